package com.solviren.android.ace;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.ads.BottomMapAdDisplayer;
import com.solviren.android.ace.ads.fullscreenads.FullScreenAds;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ApplicationState;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.favorites.FavoritesManager;
import com.solviren.android.ace.geocoding.AddressCachingGeocoder;
import com.solviren.android.ace.layers.LayersManager;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.mapcontrol.PlacementAwareVisibleMapComputer;
import com.solviren.android.ace.markers.CurrentLocationDisplayable;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.WaypointCreationUtil;
import com.solviren.android.ace.navigation.display.FollowModeUtil;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteBestfitCalculator;
import com.solviren.android.ace.navigation.display.RouteNavigationDisplay;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.search.ResultInfo;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.search.ResultsGroup;
import com.solviren.android.ace.search.SearchManager;
import com.solviren.android.ace.search.SearchResultsHandler;
import com.solviren.android.ace.settings.IconAndThemeFragment;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.share.MapState;
import com.solviren.android.ace.share.TinyUrlHandler;
import com.solviren.android.ace.styles.StyleKeeper;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.traffic.TrafficController;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.BadLocationEggoUtil;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.ErrorEggoDisplayer;
import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.ace.ui.directions.DirectionsFormFragment;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.infosheet.InfoSheetView;
import com.solviren.android.ace.ui.utilitybelt.BeltPageView;
import com.solviren.android.ace.ui.utilitybelt.BeltStackView;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.ace.util.LatLngToAddressConverter;
import com.solviren.android.ace.util.PermissionUtil;
import com.solviren.android.common.network.volley.VolleyErrorClassifier;
import com.solviren.android.common.util.LocationProviderChecker;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;

public class MainActivity extends AceOfBaseActivity implements ConfigurationChangeListener,
        InterstitialHelper.InterstitialConfirmListener, InterstitialHelper.InterstitialQualificationChecker,
        DirectionsFormFragmentCallbacks, SearchBarFragmentCallbacks, MenuController, AppStatusKeeper.AppStateProvider,
        IndividualMapDisplayer.Callbacks, MyMapDetailsFragmentCallbacks, AboutLegalFragment.AboutLegalFragmentCallbacks,
        SettingsFragmentCallbacks, SettingsItemFragmentCallbacks, ResultListFragment.ResultListFragmentCallbacks,
        CameraAndLocationMarkerManager.FollowListener, LayersListHolder.LayersListChangedListener,
        DebugFeatureOverridesFragment.DebugFeatureOverridesCallback, RouteOverviewDisplay.RouteOverviewCallback,
        OverviewNarrativeFragmentCallbacks {

    private static final long LANDSCAPE_INITIALIZATION_DELAY = 20; //ms
    private App mApp;
    private BottomMapAdDisplayer mBottomMapAdDisplayer;
    private StyleKeeper mStyleKeeper;
    private TrafficController mTrafficController;
    private BeltPageView mTrafficPage;
    private FavoritesManager mFavoritesManager;

    protected DrawerLayout mDrawerLayout;
    protected Eggo mEggo;
    private ErrorEggoDisplayer mBadLocationErrorEggo;

    private boolean mAutoExpandedInfosheetDetails;

    private MapManager mMapManager;
    private PlacementAwareVisibleMapComputer mVisibleMapChecker;

    private RouteOverviewDisplay mRouteOverviewDisplay;
    private RouteNavigationDisplay mRouteNavigationDisplay;
    private SearchManager mSearchManager;
    private IndividualMapDisplayer mIndividualMyMapDisplayer;
    private LayersManager mLayersManager;
    private FullScreenAds mFullScreenAdsServ;
    private SearchBarFragment mSearchBarFragment;
    private CameraAndLocationMarkerManager mCameraAndLocationMarkerManager;
    private TinyUrlHandler mTinyUrlHandler;

    protected BeltStackView mBeltStackView;
    protected InfoSheetView mInfoSheetView;

    private void enableMainMenu() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    private void enableTopBar() {
        findViewById(R.id.search_bar).setVisibility(View.VISIBLE);
    }

    private void ensureGpsErrorEggoIsCorrectForLocation(Location relayedLocation) {
        // An imprecise fix while the error is already showing re-shows it so the text matches the
        // current bad-location reasons; the reasons are computed once for tracking and again for
        // the text.
        if (mBadLocationErrorEggo.errorEggoIsShowing()
                && !LocationPrecisionValidator.getStandardLocationPrecision().isPreciseLocation(relayedLocation)) {
            mBadLocationErrorEggo.hideErrorEggo();
            Set<LocationPrecisionValidator.BadLocationReason> badLocationReason =
                    LocationPrecisionValidator.getStandardLocationPrecision()
                    .getBadLocationReason(relayedLocation);
            mBadLocationErrorEggo.showErrorEggo(getApplicationContext(),
                    BadLocationEggoUtil.getBadLocationEggoText(
                            LocationPrecisionValidator.getStandardLocationPrecision()
                    .getBadLocationReason(relayedLocation), getResources()));
            BadLocationEggoUtil.trackBadLocationEggoShown(relayedLocation, badLocationReason, getResources());
        } else if (mBadLocationErrorEggo.errorEggoIsShowing()
                && LocationPrecisionValidator.getStandardLocationPrecision().isPreciseLocation(relayedLocation)) {
            mBadLocationErrorEggo.hideErrorEggo();
            resetGpsButtonVisibility(false);
        }
    }

    private void ensureLandscapeStateCorrect(boolean showResultsImmediately, boolean animate) {
        // A split is attempted only when the current state calls for it; otherwise the map is
        // restored to the portrait layout, even if it was never split.
        if (isLandscapeSplitAppropriateForExistingState()) {
            try {
                splitMapForLandscapeLayout(showResultsImmediately, animate);
            } catch (IllegalStateException e) {
                // Wrap the exception with the split screen reason to explain how the illegal
                // state was reached.
                throw new IllegalStateException(reasonForSplitScreen(), e);
            }

        } else {
            restoreMapForPortraitLayout();
        }
    }

    private void ensureLandscapeStateCorrectWithDelay(final boolean showResultsImmediately, final boolean animate) {
        // Run the landscape state update on the main thread after a short delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                applyLandscapeStateWithDelay(showResultsImmediately, animate);
            }
        }, LANDSCAPE_INITIALIZATION_DELAY);
    }

    /**
     * Returns a new list with only addresses whose display point is on the visible map; an empty
     * input gives an empty list and the input is left untouched.
     */
    private List<Address> extractCurrentlyVisibleAddresses(List<Address> addresses) {
        List<Address> currentlyVisibleAddresses = new ArrayList<>();
        for (Address addr : addresses) {
            if (mVisibleMapChecker.isCurrentlyVisible(addr.getDisplayGeoPoint())){
                currentlyVisibleAddresses.add(addr);
            }
        }
        return currentlyVisibleAddresses;
    }

    private void fetchLatestReverseGeocodeForCurrentLocation(LatLng currentLocation) {
        // Throws on a null location before any request is made.
        ParamUtil.validateParamNotNull(currentLocation);
        LatLngToAddressConverter.forConvertingCurrentLocation(mFavoritesManager)
                .reverseGeocodeAddressFromPosition(currentLocation, new LatLngToAddressConverter.LatLngToAddressListener() {
            @Override
            public void onSuccess(Address address) {
                // The infosheet is replaced only if it still shows the current location, so a late
                // geocode reply never overrides something the user opened since.
                if (mInfoSheetView.getCurrentDisplayable() instanceof CurrentLocationDisplayable) {
                    mInfoSheetView.show(
                            new CurrentLocationDisplayable(invokeGetMostUpToDateCurrentLocationAddress(MainActivity.this)));
                }
            }

            @Override
            public void onFailure(VolleyErrorClassifier.RequestFailureReason reason) {
                // Do nothing.
            }
        });
    }

    private AboutLegalFragment getAboutLegalFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        AboutLegalFragment aboutLegalFragment = (AboutLegalFragment)
                fragmentManager.findFragmentByTag("about_legal_fragment_tag");
        return aboutLegalFragment;
    }

    /**
     * Returns null, not an empty collection, when no overview is shown or it has no routes;
     * callers must handle null.
     */
    private Collection<LatLng> getBestFitPointsForCurrentRoute() {
        if (mRouteOverviewDisplay.routeOverviewDisplayed()) {
            List<Route> routes = mRouteOverviewDisplay.getRoutesCurrentlyDisplayed();
            if (routes != null) {
                return RouteBestfitCalculator.computeBestFitPointsForSameWaypointRoutes(routes);
            }
        }
        return null;
    }

    private DebugFeatureOverridesFragment getDebugFeatureOverridesFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        DebugFeatureOverridesFragment debugFeatureOverridesFragment = (DebugFeatureOverridesFragment)
                fragmentManager.findFragmentByTag("debug_feature_overrides_fragment_tag");
        return debugFeatureOverridesFragment;
    }

    private DirectionsFormFragment getDirectionsFormFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        DirectionsFormFragment directionsFormFragment = (DirectionsFormFragment)
                fragmentManager.findFragmentByTag("directions_form_fragment_tag");
        return directionsFormFragment;
    }

    private RouteOptions.RouteType getExistingRouteType() {
        if (mRouteOverviewDisplay.routeOverviewDisplayed()) {
            List<Route> routes = mRouteOverviewDisplay.getRoutesCurrentlyDisplayed();
            if (routes != null) {
                // All displayed routes share one set of options here, so the first route's type
                // stands for them; a non-null but empty list would throw.
                return routes.get(0).getOptions().getType();
            }
        }
        if (mApp.getNavigationManager().isNavigating()) {
            return mApp.getNavigationManager().routeCurrentlyNavigating().getOptions().getType();
        }
        // Null when neither an overview nor navigation is active.
        return null;
    }

    private int getFollowingZoom() {
        return FollowModeUtil.getFollowingZoom(mApp.getNavigationManager());
    }

    private IconAndThemeFragment getIconChooserFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        IconAndThemeFragment iconAndThemeFragment = (IconAndThemeFragment)
                fragmentManager.findFragmentByTag("icon_chooser_fragment_tag");
        return iconAndThemeFragment;
    }

    /**
     * Throws IllegalArgumentException if the stop cannot be routed and IllegalStateException if
     * there is no route; navigation takes priority over the overview when both exist.
     */
    private Pair<List<Address>, RouteOptions> getInfoForAddToRoute(Address newStop) {
        ParamUtil.validateParamTrue("address not suitable for adding to route",
                WaypointCreationUtil.suitableForRouting(newStop));

        List<Address> currentStops;
        RouteOptions routeOptions;
        if (mApp.getNavigationManager().isNavigating()) {
            // While navigating the stops start from the current location and include only those
            // not yet reached.
            currentStops = WaypointCreationUtil.extractAddresses(mApp.getNavigationManager().currentLocToRemainingStops());
            routeOptions = mApp.getNavigationManager().routeCurrentlyNavigating().getOptions();
        } else if (mRouteOverviewDisplay.routeOverviewDisplayed()) {
            currentStops = WaypointCreationUtil.extractAddresses(mRouteOverviewDisplay.getRoutesCurrentlyDisplayed().get(0)
                    .getNormalizedStops().getWaypoints());
            routeOptions = mRouteOverviewDisplay.getRoutesCurrentlyDisplayed().get(0).getOptions();
        } else {
            throw new IllegalStateException("trying to add to route but have no route");
        }

        // The new stop is appended, so it becomes the final destination; the list comes back from
        // extractAddresses and is assumed mutable.
        currentStops.add(newStop);
        return Pair.of(currentStops, routeOptions);
    }

    private AceEventData.InfoSheetShowMethodType getInfosheetShowMethodForLogging(AceSlidingDrawer.StateChangeReason stateChangeReason) {
        AceEventData.InfoSheetShowMethodType showMethod;
        if (stateChangeReason ==  AceSlidingDrawer.StateChangeReason.INFOSHEET_CLICK) {
            showMethod = AceEventData.InfoSheetShowMethodType.CLICK;
        } else if (stateChangeReason == AceSlidingDrawer.StateChangeReason.INFOSHEET_SWIPE) {
            showMethod = AceEventData.InfoSheetShowMethodType.SWIPE;
        } else if (stateChangeReason == AceSlidingDrawer.StateChangeReason.EXTERNAL_CHANGE && !mAutoExpandedInfosheetDetails) {
            showMethod = AceEventData.InfoSheetShowMethodType.DETAILS_LINK;
        } else {
            showMethod = AceEventData.InfoSheetShowMethodType.AUTOMATIC;
        }
        return showMethod;
    }

    private List<ResultInfo> getLayersResultInfo(List<ResultsGroup> onMapLayerResults) {
        List<ResultInfo> infoList = new ArrayList<>();
        for (ResultsGroup results : onMapLayerResults) {
            infoList.add(new ResultInfo.LayerInfo(results, results.getDisplayName()));
        }
        return infoList;
    }

    private MapState getMapState() {
        MapState.MapStateBuilder mapStateBuilder = new MapState.MapStateBuilder();
        // The zoom is rounded to whole levels, for example 12.6 becomes 13.
        return mapStateBuilder.setCenter(mMapManager.getCenter())
                .setZoom(Math.round(mMapManager.getZoom()))
                .setWidth(mMapManager.getMapViewWidth())
                .setHeight(mMapManager.getMapViewHeight())
                .setType(MapState.translateStyleToMapType(
                                mStyleKeeper.getActiveStyleIdentifier(NightModeKeeper.INSTANCE.isNightModeEnabled())))
                .setTrafficOn(mTrafficController.isAnyTrafficEnabled())
                .build();
    }

    private Address getMostUpToDateCurrentLocationAddress() {
        LatLngToAddressConverter latLngToAddressConverter =
                LatLngToAddressConverter.forConvertingCurrentLocation(mFavoritesManager);
        AddressCachingGeocoder geocoder = mApp.getCachingGeocoder();
        Location currentLocation = mApp.getLocationService().getLastKnownLocation();
        // Null when no location is known yet; a cached reverse geocode is preferred, else an
        // address is built from the raw position.
        if (currentLocation != null){
            Address cachedReverseGeoCode = geocoder.getCachedReverseGeocode(currentLocation);
            return cachedReverseGeoCode != null ?
                    latLngToAddressConverter.cleanupAddress(cachedReverseGeoCode) //address previously geocoded
                    : latLngToAddressConverter.createAddressFromPosition(currentLocation); //default first time address
        } else {
            return null;
        }
    }

    private PermissionUtil.PermissionListener getOnLaunchLocationPermissionListener() {
        return new PermissionUtil.PermissionListener() {
            @Override
            public void onGranted() {
                LocationProviderChecker locationProviderChecker =
                        LocationProviderChecker.forContext(MainActivity.this);
                // A location is relayed only when GPS is on; the enable-GPS dialog check runs
                // whether or not it is.
                if (locationProviderChecker.hasGpsEnabled()){
                    Location location = MainActivity.getApp2(MainActivity.this).getLocationService().getLastKnownLocation();
                    MainActivity.relayLocationUpdate(MainActivity.this, location);
                }
                invokeCheckAndShowEnableGpsDialog(MainActivity.this);
            }

            @Override
            public void onDenied() {
            }
        };
    }

    private List<ResultsGroup> getOnMapLayerResults() {
        List<ResultsGroup> layerResults = new ArrayList<>();
        for (Pair<String, List<Address>> layerResult : mLayersManager.getResults()) {
            // Each layer group holds only the addresses on the visible map; a layer with none on
            // screen still adds an empty group.
            List<Address> currentlyVisibleAddresses = extractCurrentlyVisibleAddresses(layerResult.f());
            ResultsGroup results = new ResultsGroup.Builder(currentlyVisibleAddresses)
                    .displayName(layerResult.e())
                    .build();
            layerResults.add(results);
        }
        return layerResults;
    }

    private List<ResultInfo> getOnMapResultsAndTrackingInfo() {
        List<ResultInfo> resultsAndTrackingInfo = new ArrayList<>();
        // The search group, when there is one, always comes before the layer groups.
        if (mSearchManager != null && mSearchManager.hasResult()) {
            resultsAndTrackingInfo.add(getSearchResultInfo(getSearchResultsToShow()));
        }
        List<ResultsGroup> onMapLayerResults = getOnMapLayerResults();
        resultsAndTrackingInfo.addAll(getLayersResultInfo(onMapLayerResults));

        return resultsAndTrackingInfo;
    }

    private SearchManager getSearchManager() {
        // Created lazily on first use; callers that read mSearchManager directly must allow for
        // null.
        if (mSearchManager == null) {
            mSearchManager = new SearchManager(getResources(), mMapManager, mVisibleMapChecker, mCameraAndLocationMarkerManager,
                    mEggo, AddressDisplayUtil.forResources(getResources()),
                    this::canShowSearchResults);
            mSearchManager.setResultsHandler(new SearchResultsHandler() {
                @Override
                public void beforeMoveMap() {
                    getCameraAndLocationMarkerManager(MainActivity.this).stopFollowing();
                }

                @Override
                public void noResultsShown() {
                    // Clears the search field only on resultsCleared; with no results the query
                    // text stays in the bar.
                    getSearchBarFragment(MainActivity.this).setState(false, true, false, null);
                    invokeUpdateResultsListIfVisible(MainActivity.this);
                }

                @Override
                public void restoreQuery(String query) {
                    getSearchBarFragment(MainActivity.this).setSearchField(query);
                    // Putting the query back alone does not search; initiateSearch must follow
                    // setSearchField.
                    getSearchBarFragment(MainActivity.this).initiateSearch();
                }

                @Override
                public void resultsCleared() {
                    getSearchBarFragment(MainActivity.this).setSearchField("");
                    getSearchBarFragment(MainActivity.this).setState(false, false, false, null);
                    removeResultsListIfNoContent();
                    invokeUpdateResultsListIfVisible(MainActivity.this);
                }

                @Override
                public void resultsShown(int numberOfResults, boolean searchAhead) {
                    new StringBuilder().append("resultsShown(): ").append(numberOfResults);
                    getSearchBarFragment(MainActivity.this).setState(false, true, true, null);
                    invokeUpdateResultsListIfVisible(MainActivity.this);
                }
            });
        }
        return mSearchManager;
    }

    private ResultInfo getSearchResultInfo(ResultsGroup multipleLocationResults) {
        // Search-info details only when a search is displayed; otherwise the group is shown as a
        // single location.
        if (mSearchManager != null && mSearchManager.isSearchDisplayed()) {
            return new ResultInfo.SearchResultInfo(multipleLocationResults, mSearchManager.getBasicInfoForCurrentSearch());
        } else {
            return new ResultInfo.SingleLocationInfo(multipleLocationResults);
        }
    }

    private ResultsGroup getSearchResultsToShow() {
        Pair<String, List<Address>> results = mSearchManager.getSearchResult();
        List<Address> addrResults = results.f();
        // Only a map search is cut down to the visible area; other searches keep every result.
        if (mSearchManager.isMapSearchDisplayed()) {
            addrResults = extractCurrentlyVisibleAddresses(addrResults);
        }
        ResultsGroup.Builder builder = new ResultsGroup.Builder(addrResults)
                .displayName(results.e());

        // Restricted results get a show-more entry in the group.
        if (mSearchManager.areResultsRestricted()) {
            builder.displayShowMoreOption();
        }
        return builder.build();
    }

    private SettingsFragment getSettingsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SettingsFragment settingsFragment =
                (SettingsFragment) fragmentManager.findFragmentByTag("settings_fragment_tag");
        return settingsFragment;
    }

    /**
     * Handles back press, and returns whether Main should also call super or not. If handled,
     * then don't call super.
     */
    private boolean handleBackPress() {
        // Called before the state is read, on every back press whatever branch is taken.
        mBottomMapAdDisplayer.handleAppStateChanged();
        ApplicationState state = getAppState();

        final boolean callSuper;

        // Order matters: checks run top to bottom and the first matching component wins, so
        // overlays such as the menu and settings must be tested before infosheet, navigation and
        // route overview underneath them.
        if (state.hasAnyOf(ApplicationState.Component.SPLASH_SCREEN, ApplicationState.Component.ONBOARDING)) {
            // we need onBackPressed() so we can let OS handle activity exit
            callSuper = true;
        } else if (state.has(ApplicationState.Component.FULL_PAGE_AD)) {
            // A full-page ad takes the back press first; super runs only if closeAd() reports it
            // did not close one.
            callSuper = !mFullScreenAdsServ.closeAd();
        } else {
            if (state.has(ApplicationState.Component.MAIN_MENU)) {
                closeMenu();
                callSuper = false;
            } else if (state.has(ApplicationState.Component.SETTINGS)) {
                callSuper = !getSettingsFragment().onBackPressed();
            } else if (state.has(ApplicationState.Component.ABOUT_LEGAL)) {
                callSuper = !getAboutLegalFragment().onBackPressed();
            } else if (state.has(ApplicationState.Component.FEATURE_OVERRIDES)) {
                callSuper = !getDebugFeatureOverridesFragment().onBackPressed();
            } else if (state.has(ApplicationState.Component.ICON_CHOOSER)) {
                callSuper = !getIconChooserFragment().onBackPressed();
            } else if (state.hasAnyOf(ApplicationState.Component.LAYERS_PANEL, ApplicationState.Component.TRAFFIC_PANEL,
                    ApplicationState.Component.GOTO_PANEL, ApplicationState.Component.AUDIO_PANEL)) {
                // close all belt page, open page fragments
                mBeltStackView.getPresenter().closeAllPages();
                callSuper = false;
            } else if (state.hasAnyOf(ApplicationState.Component.INFOSHEET, ApplicationState.Component.INFOBAR_PLACE, ApplicationState.Component.INFOBAR_TRAFFIC)) {
                // remove info sheet or infobar
                infoBarStepBack();
                callSuper = false;
            } else if (state.has(ApplicationState.Component.NAVIGATION)) {
                mRouteNavigationDisplay.handleBackPressed();
                callSuper = false;
            } else if (state.has(ApplicationState.Component.ROUTE_OVERVIEW)) {
                mRouteOverviewDisplay.handleBackPressed();
                callSuper = false;
            } else if (state.has(ApplicationState.Component.DIRECTIONS_FORM)) {
                callSuper = !getDirectionsFormFragment().onBackPressed();
            } else if (state.has(ApplicationState.Component.RESULTS_LIST)) {
                handleUserCloseResultListFragment();
                callSuper = false;
            } else if (state.has(ApplicationState.Component.RECENTS_FAVORITES_SEARCH_AHEAD_PAGE)) {
                callSuper = !mSearchBarFragment.onBackPressed();
            } else if (state.has(ApplicationState.Component.INDIVIDUAL_MYMAP)) {
                mIndividualMyMapDisplayer.handleBackPressed();
                callSuper = false;
            } else {
                callSuper = true;
            }
        }
        // Inverted so true means the press was consumed here and the caller must not call super;
        // only splash, onboarding, an unclosed ad, a panel that declines the press or no matching
        // component let super run.
        return !callSuper;
    }

    static TinyUrlHandler getTinyUrlHandler(MainActivity mainActivity) {
        return mainActivity.mTinyUrlHandler;
    }

    static BeltPageView openPageFromView(MainActivity mainActivity, View view) {
        return mainActivity.openPage(view);
    }

    static TrafficController getTrafficController(MainActivity mainActivity) {
        return mainActivity.mTrafficController;
    }

    static void publishUtilityBeltEventFor(MainActivity mainActivity, AceEventAction event,
            boolean isEntering, Map additionalParams) {
        mainActivity.publishUtilityBeltTrackingEvent(event, isEntering, additionalParams);
    }

    static BeltPageView getTrafficPage(MainActivity mainActivity) {
        return mainActivity.mTrafficPage;
    }

    static void removeDroppedPinFor(MainActivity mainActivity) {
        mainActivity.removeDroppedPin();
    }

    static PlacementAwareVisibleMapComputer getVisibleMapChecker(MainActivity mainActivity) {
        return mainActivity.mVisibleMapChecker;
    }

    static void removeResultsListFor(MainActivity mainActivity) {
        mainActivity.removeResultsListIfNoContent();
    }
}
