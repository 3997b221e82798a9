package com.solviren.android.ace;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.solviren.android.ace.util.Sun;
import com.solviren.android.config.IPlatformConfiguration;
import com.solviren.android.config.PlatformConfiguration;

import java.io.InputStream;
import java.util.Map;

/**
 * Android Configuration class for Ace.
 * Persists data using SharedPreferences.
 */
public class AceConfiguration extends PlatformConfiguration implements IAceConfiguration,
                                                                        IPlatformConfiguration,
                                                                        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Settings are saved in the "mq.ace.settings" preferences file through the preferences and
     * editor fields of PlatformConfiguration; config.properties supplies the read-only properties.
     */
    private static final String LOG_TAG = "mq.ace.aceconfiguration";
    private static final String CONFIG_FILE = "com/solviren/android/ace/config.properties";

    private Context context; 
    /**
     * Cached drawable id of the chosen position icon; -1 means not cached, so getPositionIcon
     * looks it up again from the saved index.
     */
    private int positionIcon = -1; 


    public AceConfiguration(Context context) {
        super(context, "mq.ace.settings");
        this.context = context;
        loadProperties();
    }

    private void loadProperties() {
        try
        {
            // load the inputStream into the configuration properties
            ClassLoader loader = getClass().getClassLoader();
            InputStream in = loader.getResourceAsStream(CONFIG_FILE);
            // If the resource is missing, the stream is null and load throws; the catch only logs
            // it, so getProperty then finds none of the file's keys.
            configProperties.load(in);
        }catch (Exception ex)
        {
            Log.e(LOG_TAG, "Error loading properties: " + ex.getMessage());
        }
    }

    /**
     *   Saves the specified state as the user preference.
     */
    @Override
    public void setPositionIcon(int id) {
        // Compares a drawable resource id with a saved index, which are different kinds of number;
        // in practice they are rarely equal, so the write almost always happens.
        if(getPositionIconDrawable(id) != getPositionIconIndex()){
            // The index is saved as a string, and getPositionIconIndex parses it back; both sides
            // must keep the string form or parseInt fails on existing data.
            editor.putString(Keys.POSITION_ICON, id+"");
            editor.commit();
        }
    }

    /**
     *  Gets the ID of the last position icon selected as the users preference.
     *  Default is car.
     */
    @Override
    public int getPositionIconIndex(){
        // Index 1 is the car. A stored value that is not a number throws NumberFormatException.
        return Integer.parseInt(preferences.getString(Keys.POSITION_ICON, "1"));
    }
    
    @Override
    public int getPositionIconDrawable(int id) {
        // Valid indexes are 0 to 13; anything else falls back to the car icon. Every call also
        // overwrites the cached positionIcon, even for a lookup that is not the user's choice.
        switch(id){
            case 0:
                positionIcon = R.drawable.position_battleship;
                break;
            case 1:
                positionIcon = R.drawable.position_car;
                break;
            case 2: 
                positionIcon = R.drawable.position_cat;
                break;
            case 3:
                positionIcon = R.drawable.position_footprint;
                break;
            case 4: 
                positionIcon = R.drawable.position_handdog;
                break;
            case 5: 
                positionIcon = R.drawable.position_horse;
                break;
            case 6: 
                positionIcon = R.drawable.position_jet;
                break;
            case 7: 
                positionIcon = R.drawable.position_rabbit;
                break;
            case 8:
                positionIcon = R.drawable.position_robot;
                break;
            case 9:
                positionIcon = R.drawable.position_tank;
                break;
            case 10:
                positionIcon = R.drawable.position_tophat;
                break;
            case 11:
                positionIcon = R.drawable.position_tornado;
                break;
            case 12:
                positionIcon = R.drawable.position_ufo;
                break;
            case 13:
                positionIcon = R.drawable.position_wavingman;
                break;
            default: 
                positionIcon = R.drawable.position_car;
                break;
           
        }
        
        return positionIcon; 
    }
    

    /**
     *  Gets a selectable user icon associated as a drawable id.
     */
    @Override
    public int getPositionIcon(){
        // Returns the cache when set, so a plain getPositionIconDrawable call made for some other
        // index changes what this returns until the preference changes.
        return positionIcon > -1 ? positionIcon : getPositionIconDrawable(getPositionIconIndex());
    }
    
    /* -------------------------------------------------
            SharedPreferences Listeners
       ------------------------------------------------- */

    /**
     * Whenever the position icon preference changes, clear the cached drawable
     * so that it is looked up again from the saved setting.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The superclass handler must run first so the platform settings it tracks stay current
        // before this class reacts.
        super.onSharedPreferenceChanged(sharedPreferences,key);
        // Compares key against the constant, not key.equals on a null; a null key passed in would
        // throw here.
        if(key.equals(Keys.POSITION_ICON)) {
            positionIcon = -1;
        }
        
    }

  /**
   *                                       Interface methods implemented
   */

    @Override
    public String getMapFormText(){
        return preferences.getString(Keys.STATE_MAP_FORM_TEXT, "");
    }

    @Override
    public void setMapFormText(String mapFormText){
        editor.putString(Keys.STATE_MAP_FORM_TEXT, mapFormText);
        editor.commit();
    }    

    @Override
    public String getDirFormFromText(){
        // When nothing is saved, the "from" field shows the localised current-location text rather
        // than being empty.
        return preferences.getString(Keys.STATE_DIR_FORM_FROM_TEXT, context.getString(R.string.currentLocation));
    }

    @Override
    public String getDirFormToText(){
        return preferences.getString(Keys.STATE_DIR_FORM_TO_TEXT, "");
    }
    
    @Override
    public boolean isDirFormVisible(){
        // default to off; by default we want the map form visible
        return preferences.getBoolean(Keys.STATE_DIR_FORM_VISIBLE, false);
    }
    
    @Override
    public boolean isMapFormVisible(){
        // default to true; by default we want the map form visible
        return preferences.getBoolean(Keys.STATE_MAP_FORM_VISIBLE, true);
    }
    
    @Override
    public void setDirFormVisible(boolean formVisible){
        editor.putBoolean(Keys.STATE_DIR_FORM_VISIBLE, formVisible);
        editor.commit();
    }

    @Override
    public void setMapFormVisible(boolean formVisible){
        editor.putBoolean(Keys.STATE_MAP_FORM_VISIBLE, formVisible);
        editor.commit();
    }

    @Override
    public void setDirFormFromText(String mapFormText){
        editor.putString(Keys.STATE_DIR_FORM_FROM_TEXT, mapFormText);
        editor.commit();
    }

    @Override
    public void setDirFormToText(String mapFormText){
        editor.putString(Keys.STATE_DIR_FORM_TO_TEXT, mapFormText);
        editor.commit();
    }
    
    @Override
    public boolean isDirResultsVisible(){
        //default to off
        return preferences.getBoolean(Keys.STATE_DIR_RESULTS_VISIBLE, false);
    }
    
    @Override
    public void setDirResultsVisible(boolean resultsVisible){
        editor.putBoolean(Keys.STATE_DIR_RESULTS_VISIBLE, resultsVisible);
        editor.commit();
    }

    @Override
    public String getRouteData() {
        // Null, not an empty string, means no saved route, so callers must check for null.
        return preferences.getString(Keys.STATE_ROUTE_DATA, null);
    }

    @Override
    public String getSearchData() {
        return preferences.getString(Keys.STATE_SEARCH_DATA, null);
    }

    @Override
    public void setRouteData(String data) {
        editor.putString(Keys.STATE_ROUTE_DATA, data);
        editor.commit();
        
    }
    
    @Override
    public void setSearchData(String data) {
        editor.putString(Keys.STATE_SEARCH_DATA, data);
        editor.commit();
    }
    
    @Override
    public boolean isTrafficOn(){
        return preferences.getBoolean(Keys.STATE_TRAFFIC_ON, false);
    }
    
    @Override
    public void setTrafficOn(boolean trafficOn) {
        editor.putBoolean(Keys.STATE_TRAFFIC_ON, trafficOn);
        editor.commit();
    }


  @Override
  public boolean isOSMBugsOn() {
    return preferences.getBoolean(Keys.STATE_OSM_BUGS_ON, false);
  }


  @Override
  public void setOSMBugsOn(boolean osmBugsOn) {
    editor.putBoolean(Keys.STATE_OSM_BUGS_ON, osmBugsOn);
    editor.commit();
  }

  @Override
  public String getCarouselItemsSelected() {
    return preferences.getString(Keys.CAROUSEL_SELECTED_ITEMS, "");
  }

  @Override
  public String getItemsInCarousel() {
    // Default category list for the carousel, comma separated, used until the user saves their own
    // order.
    String defaultItemsInCarousel = "hotels,restaurants,shopping,gasstations,airports,coffee,postoffices,grocerystores,parking,schools,hospitals,movietheaters,icecream,bars,pharmacies,lubeandoil";
    return preferences.getString(Keys.CAROUSEL_ITEMS_SAVED, defaultItemsInCarousel);
  }
  
  @Override
    public void setCarouselItemsSelected(String data) {
        editor.putString(Keys.CAROUSEL_SELECTED_ITEMS, data);
    editor.commit();
    }
  
  @Override
    public void setItemsInCarousel(String data) {
        editor.putString(Keys.CAROUSEL_ITEMS_SAVED, data);
    editor.commit();
    }
  
  @Override
    public String getCarouselSearch(int categoryId) {
      // Each category has its own key, e.g. category 7 is stored under "CAROUSEL_SEARCH_7".
      return preferences.getString(AceConfiguration.Keys.CAROUSEL_SEARCH + categoryId, "");
    }
  
  @Override
    public void setCarouselSearch(String data, int categoryId) {
        editor.putString(AceConfiguration.Keys.CAROUSEL_SEARCH + categoryId,data);
    editor.commit();
    }
  
  /**
   * Returns whether or not the carousel was open in the map mode
   */
  @Override
  public boolean isCarouselOpen() {
      return preferences.getBoolean(Keys.CAROUSEL_OPEN_MAPS, true);
  }

    /**
     * Set whether or not the carousel was open in map mode.
     * This can then be used when you switch view corresponding to the user's preference
     */
  @Override
  public void setCarouselOpen(boolean carouselOpen) {
      editor.putBoolean(Keys.CAROUSEL_OPEN_MAPS, carouselOpen);
      editor.commit();
  }

  /**
   * A simple boolean check to see if you are currently navigating or not.
   */
  @Override
  public boolean isNavigating(){
      return preferences.getBoolean(Keys.STATE_NAVIGATING, false);
  }

  @Override
  public void setNavigating(boolean navigating) {
      editor.putBoolean(Keys.STATE_NAVIGATING, navigating);
      editor.commit();
  }

  /**
   * Return the serialized string of route locations(aka stops)
   */
  @Override
  public String getRouteLocations() {
      return preferences.getString(Keys.STATE_ROUTE_LOCATIONS, null);
  }

  @Override
  public void setRouteLocations(String routeLocations){
      editor.putString(Keys.STATE_ROUTE_LOCATIONS, routeLocations);
      editor.commit();
  }

  @Override
  public String getRouteOptions(){
      return preferences.getString(Keys.STATE_ROUTE_OPTIONS, null);
  }

  @Override
  public void setRouteOptions(String routeOptions) {
      editor.putString(AceConfiguration.Keys.STATE_ROUTE_OPTIONS, routeOptions);
      editor.commit();
  }

  /**
   * Return the number of carousel hits
   */
    @Override
    public int carouselSearchHits() {
        // Defaults to 100 hits when never set.
        return preferences.getInt(AceConfiguration.Keys.CAROUSEL_SEARCH_HITS, 100);
    }

    /**
     * Set the number of carousel hits
     */
    @Override
    public void setCarouselSearchHits(int hits) {
        editor.putInt(AceConfiguration.Keys.CAROUSEL_SEARCH_HITS, hits);
        editor.commit();
    }
    
    /**
     * Return the number of results for a search
     */
  @Override
    public int searchHits() {
        return preferences.getInt(AceConfiguration.Keys.SEARCH_HITS, 100);
    }

    /**
     * Set the number of results for a search
     */
    @Override
    public void setSearchHits(int hits) {
        editor.putInt(AceConfiguration.Keys.SEARCH_HITS, hits);
        editor.commit();
    }
    
    /**
     * Debugging help, in case you forget
     */
    @Override
    public void dump() {
        StringBuilder output = new StringBuilder()
            .append("Dumping shared preferences...\n");
        Map<String,?> props = preferences.getAll();
        // Prints every stored key with its value and value type, e.g. "SEARCH_HITS = 100
        // (Integer)".
        for (Map.Entry<String,?> pair : props.entrySet()) {
            Object val = pair.getValue();
            if (val == null) {
                output.append(String.format("%s = <null>%n", pair.getKey()));
            } else {
                output.append(String.format("%s = %s (%s)%n",
                  pair.getKey(), String.valueOf(val), val.getClass().getSimpleName()));
            }
        }
        output.append("Dump complete\n");
        Log.d(LOG_TAG, output.toString());
    }

    /**
     * Warning for loss of GPS
     */
    @Override
    public int getGPSWarningNav() {
        // GPS-loss settings default to 10, 1 and 25 meters respectively when never set.
        return preferences.getInt(AceConfiguration.Keys.GPS_WARNING_NAV, 10);
    }

    @Override
    public void setGPSWarningNav(int warn) {
        editor.putInt(AceConfiguration.Keys.GPS_WARNING_NAV, warn);
        editor.commit();
    }


    /**
     * Geo location service is off in normal mode (non-navigation)
     */
    @Override
    public int getGPSOffNonNav() {
        return preferences.getInt(Keys.GPS_OFF_NON_NAV, 1);
    }

    @Override
    public void setGPSOffNonNav(int off) {
        editor.putInt(Keys.GPS_OFF_NON_NAV, off);
        editor.commit();
    }

    /**
     * Minimum meters of no GPS reception before warning
     */
    @Override
    public int getGPSWarningNavMeters() {
        return preferences.getInt(AceConfiguration.Keys.GPS_WARNING_NAV_METERS, 25);
    }

    @Override
    public void setGPSWarningNavMeters(int meters) {
        editor.putInt(AceConfiguration.Keys.GPS_WARNING_NAV_METERS, meters);
        editor.commit();
    }

    /**
     * Determines if the position icon that was set as the user's preference is
     * rotatable, i.e. cut off at the bottom and would look strange going upside down when
     * turning 180 degrees while navigating.
     */
    @Override
    public boolean isIconRotatable() {
        boolean rotatable = false; 
        int icon = getPositionIconIndex(); 
        // Only car (1), footprint (3), jet (6) and tank (9) return true; index 0, the rest, and
        // unknown indexes return false.
        switch(icon) {
            case 0:
                rotatable = false;
                break;
            case 1:
            case 3:
            case 6:
            case 9: 
                rotatable = true; 
                break; 
            case 2: 
            case 4: 
            case 5:   
            case 7:  
            case 8:  
            case 10: 
            case 11:  
            case 12:  
            case 13:  
            case 14:
            default: 
                rotatable = false; 
                break; 
           
        }
        return rotatable;
    }

    /**
     * Has the user agreed to accept the state laws for north up in navigation mode
     */
    @Override
    public boolean isLegalNavNorthUpDisclaimerAccepted(){
        return preferences.getBoolean(Keys.LEGAL_NAV_NORTH_UP_DISCLAIMER_ACCEPTED, false);
    }

    /**
     * Sets whether the user has accepted the state laws for north up in navigation mode
     */
    @Override
    public void setLegalNavNorthUpDisclaimerAccepted(boolean northUpAccepted){
        editor.putBoolean(Keys.LEGAL_NAV_NORTH_UP_DISCLAIMER_ACCEPTED, northUpAccepted);
        editor.commit();
    }

    /**
     * Returns whether or not the user has already been warned about the open-source data warning message
     */
    @Override
    public boolean isOpenDataWarningMessage(){
        return preferences.getBoolean(AceConfiguration.Keys.OPEN_DATA_WARNING_MESSAGE, false);
    }

    @Override
    public void setOpenDataWarningMessage(boolean showWarning){
        // Writes only when the value changes, avoiding a commit and a change callback for a no-op.
        if(isOpenDataWarningMessage() != showWarning){
            editor.putBoolean(AceConfiguration.Keys.OPEN_DATA_WARNING_MESSAGE, showWarning);
            editor.commit();
        }
    }


    /**
     * Returns whether or not the user has already been warned about the kindle fire warning
     */
    @Override
    public boolean isKindleFireWarningMessage() {
        return preferences.getBoolean(AceConfiguration.Keys.KINDLE_FIRE_WARNING_MESSAGE, false);
    }

    @Override
    public void setKindleFireWarningMessage(boolean showWarning) {
        if (isKindleFireWarningMessage() != showWarning) {
            editor.putBoolean(Keys.KINDLE_FIRE_WARNING_MESSAGE, showWarning);
            editor.commit();
        }
    }

    /**
     *  Returns the walking distance threshold before warning the user about high walking distances.
     *  Defaults to 1.
     */
    @Override
    public int getWalkingThreshhold() {
        // Stored as a string, likely to match a preference screen that saves text; a non-numeric
        // value makes parseInt throw.
        String available = preferences.getString(Keys.WALKING_THRESHHOLD, "1");
        return Integer.parseInt(available);
    }
    
    @Override
    public void setWalkingThreshhold(int distance) {
        editor.putString(Keys.WALKING_THRESHHOLD, "" + distance);
        editor.commit();
    }

    /**
     *  Gets the users preference for the ETA display option.
     */
    @Override
    public int getETAOptionValue(){
        // Stored as a string like the walking threshold; defaults to option 0.
        String available = preferences.getString(AceConfiguration.Keys.ETA_OPTION_PREFERENCE, "0");
        return Integer.parseInt(available);
    }

    /**
     * Sets the users preference for the ETA display view
     */
    @Override
    public void setETAOptionValue(int value){
        editor.putString(AceConfiguration.Keys.ETA_OPTION_PREFERENCE, "" + value);
        editor.commit();
    }

    /* ---------------------------------------------------------------------------------------
     *  Version check keys
     *
     * --------------------------------------------------------------------------------------- */
    @Override
    public String getCheckUrl() {
        return getProperty("check.url");
    }

    @Override
    public long getLastCheck() {
        // 0 means no check has been made yet, so the first comparison with the current time always
        // finds the interval passed.
        return preferences.getLong(Keys.CHECK_LAST_TIME, 0);
    }

    @Override
    public void setLastCheck(long lastCheck) {
        editor.putLong(Keys.CHECK_LAST_TIME, lastCheck);
        editor.commit();
    }

    @Override
    public int timeInBetweenChecks() {
        // Minutes between checks, default 120.
        return preferences.getInt(Keys.MINUTES_BETWEEN_CHECKS, 120);
    }

    @Override
    public void setTimeInBetweenChecks(int between) {
        editor.putInt(Keys.MINUTES_BETWEEN_CHECKS, between);
        editor.commit();
    }

    /**
     * Gets the user's preferred route type, according to traffic.
     */
    @Override
    public boolean useTrafficInfluencedRoutes(){
        boolean useTrafficInfluencedRoutes = true;
        // getBoolean throws ClassCastException if the key holds a non-boolean value; the catch
        // then returns the default true.
        try {
            useTrafficInfluencedRoutes =
                    preferences.getBoolean(Keys.USE_TRAFFIC_INFLUENCED_ROUTES, true);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return useTrafficInfluencedRoutes;
    }

    /**
     * If we should use traffic influenced routes.
     */
    @Override
    public void setUseTrafficInfluencedRoutes(boolean useTrafficInfluencedRoutes) {
        editor.putBoolean(Keys.USE_TRAFFIC_INFLUENCED_ROUTES, useTrafficInfluencedRoutes);
        editor.commit();
    }

    /**
     *  Whether traffic cameras should be shown; defaults to true.
     */
    @Override
    public boolean showTrafficCamera() {
        // This reads the SHOW_TRAFFIC_CAMERA key; the constant's name refers to a red-line layer,
        // but the stored key is the camera one.
        boolean showTrafficInRedLine = true;
        try {
            showTrafficInRedLine =
                    preferences.getBoolean(Keys.SHOW_TRAFFIC_IN_RED_LINE_LAYER, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return showTrafficInRedLine;
    }

    @Override
    public Sun.SunState getSunState(){
        // Falls back to the LIGHT state's value when nothing is saved.
        return Sun.SunState.fromValue(preferences.getString(Keys.SUN_STATE, Sun.SunState.LIGHT.value()));
    }

    @Override
    public void setSunState(Sun.SunState sunState) {
        editor.putString(Keys.SUN_STATE, sunState.value());
        editor.commit();
    }

    /**
     * Local class defining the keys to save to shared preferences for Ace
     */
    private static class Keys {
    private static final String STATE_MAP_FORM_TEXT = "STATE_MAP_FORM_TEXT";
    private static final String STATE_DIR_FORM_FROM_TEXT = "STATE_DIR_FORM_FROM_TEXT";
    private static final String STATE_DIR_FORM_TO_TEXT = "STATE_DIR_FORM_TO_TEXT";
    private static final String STATE_MAP_FORM_VISIBLE = "STATE_MAP_FORM_VISIBLE";     
    private static final String STATE_DIR_FORM_VISIBLE = "STATE_DIR_FORM_VISIBLE";
    private static final String STATE_DIR_RESULTS_VISIBLE = "STATE_DIR_RESULTS_VISIBLE";
    private static final String STATE_ROUTE_DATA = "STATE_ROUTE_DATA";
    private static final String STATE_SEARCH_DATA = "STATE_SEARCH_DATA";
    private static final String STATE_TRAFFIC_ON = "STATE_TRAFFIC_ON";
    private static final String STATE_OSM_BUGS_ON = "STATE_OSM_BUGS_ON";
    /**
     * Constant names and stored key strings differ in several places; the strings are what
     * existing saved data uses, so changing them loses users' settings.
     */
    private static final String CAROUSEL_SELECTED_ITEMS= "CAROUSEL_ITEMS_ON";
    private static final String CAROUSEL_ITEMS_SAVED = "ITEMS_IN_CAROUSEL";
    private static final String CAROUSEL_SEARCH = "CAROUSEL_SEARCH_";
    private static final String CAROUSEL_OPEN_MAPS = "CAROUSEL_OPEN_MAPS";
    private static final String STATE_NAVIGATING = "STATE_NAVIGATING"; 
    private static final String STATE_ROUTE_LOCATIONS = "STATE_ROUTE_LOCATIONS"; 
    private static final String STATE_ROUTE_OPTIONS = "STATE_ROUTE_OPTIONS";
    private static final String CAROUSEL_SEARCH_HITS = "CAROUSEL_SEARCH_HITS";
    private static final String SEARCH_HITS = "SEARCH_HITS";
    private static final String POSITION_ICON = "position_icon";
    private static final String GPS_WARNING_NAV = "GPS_WARNING_NAV";
    private static final String GPS_OFF_NON_NAV = "GPS_OFF_NON_NAV";
    private static final String GPS_WARNING_NAV_METERS = "GPS_WARNING_NAV_METERS";
    private static final String LEGAL_NAV_NORTH_UP_DISCLAIMER_ACCEPTED = "LEGAL_NAV_NORTH_UP_DISCLAIMER_ACCEPTED";
    private static final String OPEN_DATA_WARNING_MESSAGE = "OPEN_DATA_WARNING_MESSAGE";
    private static final String KINDLE_FIRE_WARNING_MESSAGE = "KINDLE_FIRE_WARNING_MESSAGE";
    private static final String WALKING_THRESHHOLD = "WALKING_ALERT_THRESHHOLD";
    private static final String ETA_OPTION_PREFERENCE = "ETA_OPTION_PREFERENCE";
    private static final String USE_TRAFFIC_INFLUENCED_ROUTES = "USE_TRAFFIC_INFLUENCED_ROUTES";
    private static final String SHOW_TRAFFIC_IN_RED_LINE_LAYER = "SHOW_TRAFFIC_CAMERA";
    private static final String CHECK_LAST_TIME = "LAST_CHECK";
    private static final String MINUTES_BETWEEN_CHECKS = "BETWEEN_CHECKS";
    private static final String SUN_STATE = "SUN_STATE";

    }


}
