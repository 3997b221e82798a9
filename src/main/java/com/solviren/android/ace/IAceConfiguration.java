/*
 * Declares the ACE configuration contract on top of IPlatformConfiguration. It covers update-check
 * timing, search hit counts, per-slot carousel searches, traffic and map-layer toggles,
 * position-icon choice, GPS warning levels, sun state, and saved form, route, search and
 * navigation state. Most members come in getter and setter pairs over the same value type, while
 * storage and defaults are left to implementations.
 */
package com.solviren.android.ace;

import com.solviren.android.ace.util.Sun;
import com.solviren.android.config.IPlatformConfiguration;

/**
 *  Interface for ACE-Other configuration stored data.
 *
 */
public interface IAceConfiguration extends IPlatformConfiguration {

    public long getLastCheck();

    public void setLastCheck(long lastcheck);

    /**
     * This value is read-only here: the interface declares no setter for the check URL, unlike the
     * last-check time.
     */
    public String getCheckUrl();


    /**
     * The method takes nothing and returns nothing, so its only effect is whatever an
     * implementation does with its own state.
     */
    public void dump();

    /**
     * These getters drop the get prefix, as in timeInBetweenChecks, searchHits and
     * carouselSearchHits, while their setters keep set, so pair them by the rest of the name.
     */
    public int timeInBetweenChecks();

    public void setTimeInBetweenChecks(int checks);

    public int searchHits();

    public void setSearchHits(int hits);

    public int carouselSearchHits();

    public void setCarouselSearchHits(int hits);

    public String getCarouselSearch(int item);

    /**
     * The search text comes before the slot index, while the getter takes only the index.
     */
    public void setCarouselSearch(String search, int item);

    /**
     * This method takes an item number, unlike getPositionIcon below, which takes none.
     */
    public int getPositionIconDrawable(int item);

    public boolean useTrafficInfluencedRoutes();

    public void setUseTrafficInfluencedRoutes(boolean traffic);

    public boolean isTrafficOn();

    public void setTrafficOn(boolean traffic);

    /**
     * The traffic camera flag has only a getter, while traffic and OSM bugs each have a setter as
     * well.
     */
    public boolean showTrafficCamera();

    public boolean isOSMBugsOn();

    public void setOSMBugsOn(boolean bugs);

    public boolean isDirFormVisible();

    public void setDirFormVisible(boolean visible);

    public boolean isMapFormVisible();

    public void setMapFormVisible(boolean visible);

    public boolean isDirResultsVisible();

    public void  setDirResultsVisible(boolean visible);

    public String  getDirFormToText();

    public void  setDirFormToText(String toText);

    public String  getMapFormText();

    public void  setMapFormText(String mapText);

    public String  getDirFormFromText();

    public void  setDirFormFromText(String fromText);

    /**
     * Route, search, location and option data are all passed as Strings, so any structure inside
     * them is encoded outside this interface.
     */
    public String getRouteData();

    public void setRouteData(String routeData);

    public void setSearchData(String searchData);

    public String getSearchData();

    public String getRouteLocations();

    public void setRouteLocations(String routeLocations);

    public String getRouteOptions();

    public void setRouteOptions(String routeOptions);

    public void setNavigating(boolean navigating);

    public boolean isNavigating();

    public int getWalkingThreshhold();

    public void setWalkingThreshhold(int threshhold);

    public int getPositionIcon();

    public void setPositionIcon(int position_key);

    /**
     * The index and rotatable reads have no setters here, so their values come from the
     * implementation alone.
     */
    public int getPositionIconIndex();

    public boolean isIconRotatable();

    public int getGPSWarningNav();

    public void setGPSWarningNav(int gps_warning_nav);

    public int getGPSWarningNavMeters();

    public void setGPSWarningNavMeters(int gps_warning_nav_meters);

    public int getGPSOffNonNav();

    public void setGPSOffNonNav(int gps_off_non_nav);

    /**
     * @return The sun state
     */
    public Sun.SunState getSunState();

    /**
     * @param state The sun state
     */
    public void setSunState(Sun.SunState state);

    public int getETAOptionValue();

    public void setETAOptionValue(int eta_key);

    public boolean isLegalNavNorthUpDisclaimerAccepted();

    public void setLegalNavNorthUpDisclaimerAccepted(boolean legalNavNorthUpDisclaimerAccepted);

    public boolean isOpenDataWarningMessage();

    public void setOpenDataWarningMessage(boolean openDataWarningMessage);

    public boolean isKindleFireWarningMessage();

    public void setKindleFireWarningMessage(boolean kindleFireWarningMessage);

    public boolean isCarouselOpen();

    public void setCarouselOpen(boolean carouselOpen);

    /**
     * Carousel selections are passed as a single String, so any list of items has to be encoded
     * into one string.
     */
    public String getCarouselItemsSelected();

    public void setCarouselItemsSelected(String items);

    public String getItemsInCarousel();

    public void setItemsInCarousel(String items);
}
