package com.solviren.android.ace;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MenuInflater;
import android.view.View;

import com.solviren.android.ace.ads.AdsConfiguration;
import com.solviren.android.ace.carousel.CarouselConfiguration;
import com.solviren.android.ace.carousel.CarouselItem;
import com.solviren.android.ace.route.RouteManager;
import com.solviren.android.ace.ui.CarouselView;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.NavBar;
import com.solviren.android.ace.util.Cancelable;
import com.solviren.android.guidance.GuidanceResult;
import com.solviren.android.maps.ACEMapView;
import com.solviren.android.maps.BubbleView;
import com.solviren.android.maps.Projection;
import com.solviren.android.model.Address;
import com.solviren.android.model.LatLng;
import com.solviren.android.model.Location;
import com.solviren.android.network.NetworkHandler;

import java.util.Date;
import java.util.List;

/**
 * This is the interface for the main map view for ACE.
 *
 */
public interface IMapView extends NetworkHandler {

    /**
     * Search for the location provided
     *
     * @param search The location to search for
     */
    public void search(String search);

    /**
     * Shows the directions mode
     */
    public void showDirectionsMode();

    /**
     * Shows the directions mode
     * @param address The end location of the directions given
     */
    public void showDirectionsMode(Address address);

    /**
     * Turn the OSM Bugs on or off
     *
     * @param enabled If true the bugs will be turned on
     */
    void toggleOSMBugs(boolean enabled);

    /**
     * Turn on or off the traffic layer
     * @param enabled true to turn on
     */
    void toggleTraffic(boolean enabled);

    /**
     * Handles reverse geocode of the MapView for current location
     */
    public void mapLocation(Address reverseGeocodeAddress);

    /**
     * This is called when a items in the options menu is clicked
     * @param type The type of button that was clicked
     */
    public void optionsMenuButtonClicked(int type);

    /**
     * Enables or disables the navigation buttons
     * 
     * @param enabled Set to true to enable the buttons
     */
    public void adjustNavigationButtons(boolean enabled);

    /**
     * Show the map form and hide other parts of the interface
     */
    public void showMapForm();

    /**
     * Set the proper visibility of the Directions From/To and Swap
     * buttons that flip when switched in portrait mode.  Is used when the
     * screen is rotated.
     */
    public void setCorrectFlipListVisibility();

    /**
     * Returns the Eggo that contains the user's position
     * @return The eggo with the position
     */
    public Eggo getEggo();

    /**
     * Summons the ChromeView and shows the rending of the location provided
     * in the details window of the MapTray
     * @param address The location to show in the details window
     * @param name The name to display on the card
     */
    public void showDetailsView(Address address, String name, Drawable markerIcon, ViewMode preferredChromeViewMode);

    /**
     * Creates an alert with and OK button that is dismissed when clicked
     * @param title The title of of the alert
     * @param text The message of the alet
     */
    public void showAlert(String title, String text);

    /**
     * Clears any in-flight requests
     */
    public void clearInflightRequest();

    /**
     * Requests to be added to the suggestion list for
     * auto completion in the search bar
     *
     * @param reverseGeocodeAddress The name of the search location
     */
    public void addSuggestion(String reverseGeocodeAddress);

    /**
     * Get the last active search string
     * @return The last active search string
     */
    public String getLastSearch();


    /**
     * Get a list of suggestions
     *
     * @return The list of suggestions
     */
    public List<String> getSuggestionList(boolean search);

    /**
     * Adds a location in the MapView to favorites
     *
     * @param name The name of the location
     * @param address the address of the location
     */
    public void addFavorite(String name, Address address);

    /**
     * Remove a location from favorites
     *
     * @param address The address of the location to remove
     */
    public void removeFavorite(Address address);

    /**
     * Requests the favorite locations
     * @return A list of favorites
     */
    public List<String> getFavorites();

    /**
     * Requests the favorite address by name
     *
     * @param name The name of the favorite
     * @return The full data for the favorite
     */
    public Address getFavorite(String name);

    /*
     * Return the center coordinates
     */
    public LatLng getLocation();

    /*
     * Restore original search results
     */
    public void restoreOriginalSearchQuery();

    /**
     * Perform a search in the background
     * @param query
     */
    public void searchInBackground(String query);

    /*
     * Return the zoom level
     */
    public int getZoomLevel();

    /**
     * Shows the ChromeView passed in
     *
     * @param mode The chrome view to show
     */
    public void showView(ViewMode mode);

    /**
     * Report which chrome view is currently shown. Use these before switching modes.
     */
    public boolean isMapChromeShowing();

    public boolean isDirectionsChromeShowing();

    /**
     * @return the last known "current location"
     */
    Location getCurrentLocation();

    /**
     * Returns the context to this widget.
     */
    Context getContext();

    /**
     * Shows a standard ACE dialog.
     * @see com.solviren.android.ace.util.Cancelable
     * @param id
     * @param cancelable
     */
    public void showDialog(int id, Cancelable cancelable);

    /**
     * Dismisses the dialog with id {@code id}
     * @param id
     */
    public void dismissDialog(int id);

    /**
     * Clears the map of all pins
     */
    void clearMap();
    /**
     * Clear the Search on the Map
     */
    void clearSearch();

    /**
     * Removes only the destination marker. clearMap removes every pin.
     */
    public void clearDestinationPOI();

    public void dismissMultiPoiView();

    /**
     * True when the map uses OSM data. The OSM bug layer and the open data warning depend on this.
     */
    public boolean isOSM();

    /**
     * @return The menu inflater for the current Activity.
     */
    MenuInflater getMenuInflater();

    /**
     * Starts the activity specified
     * @param i The intent to start
     */
    void startActivity(Intent i);

    /**
     * key matches the carousel keys built from the CAROUSEL_ prefixes.
     */
    CarouselItem getCarouselItem(String key);

    Application getApplication();

    /**
     * item is the same carousel index that IAceConfiguration.getCarouselSearch takes.
     */
    void editLocation(int item);

    void quit();

    /**
     * setGridRoute controls whether the result also replaces the displayed route. Other calls
     * leave the current route as it is.
     */
    void handleRouteResult(GuidanceResult result, boolean setGridRoute);

    public BubbleView getBubbleView();

    /**
     * True while saved state is being restored. Callers can check it to skip actions, such as new
     * searches, that the restore would repeat.
     */
    public boolean inRestoreState();

    public boolean isRouteDisplayed();

    void newRoute();

    /**
     * Marks that a menu item activity is open, so that returning from it can be told apart from an
     * ordinary resume.
     */
    void setInMenuItemActivity(boolean value);

    /**
     * Recomputes the map center offsets using the DUAL_*_CENTER_OFFSET values. Call it after the
     * size or orientation changes.
     */
    void calculateCenterOffsets();

    /**
     * Places the widgets for the current layout. Call it after a rotation or a change of display
     * mode.
     */
    void attachWidgetsToTheRightPlace();

    void clickedNavListButton();

    /**
     * Called once the keyboard for the map input field has closed, so the layout can be restored.
     */
    void mapInputKeyboardDismissed();

    public boolean isScreenOn();

    AdsConfiguration getAdsConfiguration();

    public CarouselConfiguration getCarouselConfiguration();

    Projection getProjection();

    /**
     * The time the configuration was last refreshed. It can be compared with the check interval.
     */
    Date getConfigurationUpdatedDate();

    NavBar getNavBar();

    CarouselView getCarouselView();

    /**
     * Size of the map view in pixels. The overlay heights and center offsets are measured against
     * it.
     */
    int getHeight();

    int getWidth();

    /**
     * id is an Android view resource id.
     */
    View getView(int id);

    RouteManager getRouteManager();

    ACEMapView getMapView();

    /**
     * The chrome view currently showing, as last set by showView.
     */
    ViewMode getActiveViewMode();
}
