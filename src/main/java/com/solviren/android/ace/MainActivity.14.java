package com.solviren.android.ace;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.ads.BottomMapAdDisplayer;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.distribution.UpdateNotificationInterface;
import com.solviren.android.ace.eggo.EggoEventHandler;
import com.solviren.android.ace.favorites.FavoritesManager;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.layers.LayersManager;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.mapcontrol.PlacementAwareVisibleMapComputer;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.ace.menu.MainMenu;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.RouteOptionsUtil;
import com.solviren.android.ace.navigation.WaypointCreationUtil;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteNavigationDisplay;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.nightmode.NightModeController;
import com.solviren.android.ace.promotion.Interstitial;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.search.ResultsListTrackingEventGenerator;
import com.solviren.android.ace.search.SearchManager;
import com.solviren.android.ace.searchahead.SearchAheadResult;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils;
import com.solviren.android.ace.tracking.LocationAcquiredTracker;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.infosheet.InfoSheetView;
import com.solviren.android.ace.ui.util.WeatherHelper;
import com.solviren.android.ace.ui.utilitybelt.BeltPageView;
import com.solviren.android.ace.ui.utilitybelt.BeltStackView;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltView;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.ace.util.AddressQueryUtil;
import com.solviren.android.ace.util.LatLngToAddressConverter;
import com.solviren.android.ace.util.OnDemandLocationRetriever;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.ace.util.ResourcesBasedCurrentLocationHelper;
import com.solviren.android.ace.util.SettingsHelper;
import com.solviren.android.ace.util.SnackbarHelper;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.location.LocationListener;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.markers.Marker;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.RoutePoints;
import java.util.Collections;
import java.util.List;

public class MainActivity extends AceOfBaseActivity implements ConfigurationChangeListener, InterstitialHelper.InterstitialConfirmListener, InterstitialHelper.InterstitialQualificationChecker, DirectionsFormFragmentCallbacks, SearchBarFragmentCallbacks, MenuController, AppStatusKeeper.AppStateProvider, IndividualMapDisplayer.Callbacks, MyMapDetailsFragmentCallbacks, AboutLegalFragment.AboutLegalFragmentCallbacks, SettingsFragmentCallbacks, SettingsItemFragmentCallbacks, ResultListFragment.ResultListFragmentCallbacks, CameraAndLocationMarkerManager.FollowListener, LayersListHolder.LayersListChangedListener, DebugFeatureOverridesFragment.DebugFeatureOverridesCallback, RouteOverviewDisplay.RouteOverviewCallback, OverviewNarrativeFragmentCallbacks {

    protected MainMenu mMainMenu;

    protected Eggo mEggo;
    protected InfoSheetView mInfoSheetView;
    protected DrawerLayout mDrawerLayout;
    protected AceSlidingDrawer mSlidingDrawer;

    protected BeltStackView mBeltStackView;
    protected UtilityBeltView mUtilityBelt;

    private SearchManager mSearchManager;
    private SearchBarFragment mSearchBarFragment;
    private ResultListFragment mSearchResultsListFragment;
    private ResultsListTrackingEventGenerator mSearchResultsListTracker = new ResultsListTrackingEventGenerator(AceEventData.ResultsListType.MAP_RESULTS);

    private App mApp;
    private BottomMapAdDisplayer mBottomMapAdDisplayer;
    private EggoEventHandler mEggoEventHandler;
    private FavoritesManager mFavoritesManager;
    private LayersManager mLayersManager;
    private LocationAcquiredTracker mLocationAcquiredTracker;
    private MapManager mMapManager;
    private NightModeController mNightModeController;
    private OnDemandLocationRetriever mOnDemandLocationRetriever;
    private OrientationUtil mOrientationUtil;
    private LocationListener mPrimaryLocationListener;
    private boolean mResultsShowingInPortrait;
    private RouteNavigationDisplay mRouteNavigationDisplay;
    private RouteOverviewDisplay mRouteOverviewDisplay;
    private UpdateNotificationInterface mUpdateNotificationManager;
    private PlacementAwareVisibleMapComputer mVisibleMapChecker;
    private WeatherHelper mWeatherHelper;

    @Override
    protected void onPause() {
        super.onPause();
        // The order here is the reverse of onResume: each listener or registration added there is
        // removed here, so none stays attached while the activity is paused.
        wa.c_2.c().p(this);
        mNightModeController.onPause();
        if (mUpdateNotificationManager != null) {
            mUpdateNotificationManager.unregisterManagers();
        }
        if (mWeatherHelper != null) {
            mWeatherHelper.onPause();
        }
        mApp.getLayersListHolder().unregisterListener(this);
        if (mRouteNavigationDisplay != null) {
            mRouteNavigationDisplay.onPause();
        }
        // These are the same listener instances added in onResume. mLocationAcquiredTracker is
        // fetched again on every resume, so the one removed is the one last added.
        mApp.getLocationService().removeListener(mInfoSheetView);
        mApp.getLocationService().removeListener(mLocationAcquiredTracker);
        mApp.getLocationService().removeListener(mPrimaryLocationListener);
        mEggoEventHandler.unregisterFromEvents();
        mBottomMapAdDisplayer.pauseAdsRefresh();
    }

    @Override
    public void onResultsItemSelected(Address address) {
        // In wide mode the list stays visible next to the info bar. Only the narrow layout hides
        // it when an item is picked.
        if (!mOrientationUtil.displayInWideDeviceMode()) {
            hideSearchResultsList();
        }

        mSearchResultsListTracker.handleItemSelected(address);

        mResultsShowingInPortrait = false;

        // A list item with no matching marker is logged, not thrown. The map is still adjusted and
        // the selection is still recorded below.
        Marker marker = MarkerDisplayUtil.getMarkerMatchByAddress(address, mMapManager.getMapMarkerController());
        if (marker != null) {
            selectMarker(marker, false);
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("Selected search result from list but no corresponding marker on map"));
        }

        // The map moves only when the selected point may lie outside the visible map area, so
        // selecting an item already in view keeps the camera still.
        if (!mVisibleMapChecker.isGuaranteedVisibleForCurrentMap(address.getDisplayGeoPoint())) {
            getSearchManager().adjustMap(Collections.singletonList(address), true);
        }

        // Each selected result is added to the RfcClient store through SearchDbModel.
        RfcClient.getInstance(this).add(SearchDbModel.of(AddressDisplayUtil.forResources(getResources()), address));
    }

    @Override
    public void onResultsListClosed() {
        if (mSearchResultsListFragment != null) {
            handleUserCloseResultListFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The orientation is requested again on every resume, so any change made to it while
        // paused is reset.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        mNightModeController.onResume();
        // The map-ready work is queued rather than run at once, because the map may not be
        // available yet when the activity resumes.
        mMapManager.runWhenMapReady(this::handleMapReady);
        setWeatherDisplayToCorrectState();
        mApp.getLayersListHolder().registerListener(this);
        if (mRouteNavigationDisplay != null) {
            mRouteNavigationDisplay.onResume();
        }
        mApp.getLocationService().addListener(mInfoSheetView);
        mLocationAcquiredTracker = LocationAcquiredTracker.getInstance(mApp.getLocationService());
        mApp.getLocationService().addListener(mLocationAcquiredTracker);
        // The GPS error eggo is updated from the last known location before the primary listener
        // is attached, so it is correct before any new location update arrives.
        ensureGpsErrorEggoIsCorrectForLocation(mApp.getLocationService().getLastKnownLocation());
        mApp.getLocationService().addListener(mPrimaryLocationListener);
        mEggoEventHandler.registerForEvents();
        mBottomMapAdDisplayer.resumeAdsRefreshIfAppropriate();
    }

    @Override
    public void onRfcFragmentClosing(boolean transitionToNewFragment) {
        mBottomMapAdDisplayer.handleAppStateChanged();
        // While the directions form is open, the search state and landscape layout are left alone.
        if (hasDirectionsFormFragment()) {
            return;
        }
        // When another fragment replaces this one, clearing is skipped so its search state
        // survives the change. The search manager is cleared only if the info drawer is also
        // closed.
        if (!transitionToNewFragment) {
            if (mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.CLOSED) {
                clearSearchManager();
            }
            ensureLandscapeStateCorrect(false, false);
        }
    }

    @Override
    public void onRfcFragmentOpening() {
        // The results list and any open belt pages are closed first, so the RFC fragment is the
        // only one shown.
        if (mSearchResultsListFragment != null) {
            hideSearchResultsList();
        }

        clearUtilityBeltSelectionsAndClosePages();

        ensureLandscapeStateCorrect(false, false);
    }

    @Override
    public void onRouteRequested(RouteOptions.RouteType routeType, List<Address> locations) {
        runRoute(locations, routeType, AceEventData.RouteRequestSource.DIRECTIONS_FORM);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The rethrow keeps the original exception as its cause and adds the directions-form flag
        // and the app state, so a failing state save records which screen was active.
        try {
            super.onSaveInstanceState(outState);
        } catch (IllegalStateException ex) {
            throw new IllegalStateException("Has directions fragment: " + hasDirectionsFormFragment() + ", " +
                    "app state: " + getAppState(), ex);
        }
    }

    @Override
    public void onSearchBarDirectionsButtonClick() {
        clearUtilityBeltSelectionsAndClosePages();
        TrackingEvent aceDfOpenEvent = new TrackingEvent(AceEventAction.DF_OPEN_DIRECTIONS_FORM);
        EventPublicationService.publish(aceDfOpenEvent);
        launchDirectionsForm();
    }

    @Override
    public void onSearchBarLayerResultListButtonClick() {
        TrackingEvent.Builder eventBuilder = new TrackingEvent.Builder(AceEventAction.SEARCH_LIST_VIEW_CLICKED);
        EventPublicationService.publish(eventBuilder);
        showSearchResultsList();
    }

    @Override
    public void onSearchClick() {
        mBottomMapAdDisplayer.handleAppStateChanged();
        hideInfoBar();
    }

    @Override
    public void onSearchForText(String text) {
        TrackingEvent.Builder builder = new TrackingEvent.Builder(AceEventAction.SEARCH_BAR_SUBMIT)
                .data(AceEventData.AceEventParam.SEARCH_TERM, EventData.CustomValue.fromString(text))
                .data(AceEventData.AceEventParam.SEARCH_TERM_LENGTH, EventData.CustomValue.fromInt(text.length()));
        EventPublicationService.publish(builder);
        mSearchBarFragment.setSearchField(text);
        mSearchBarFragment.setState(true, null, null, null);
        getSearchManager().search(text, null);
        // we also need to display the list in these scenarios
        if (mOrientationUtil.displayInWideDeviceMode()) {
            showSearchResultsList();
        }
    }

    @Override
    public void onSearchResultsListButtonClick() {
        clearUtilityBeltSelectionsAndClosePages();
        showSearchResultsList();
    }

    @Override
    public void onSearchSelectLayer(CategoryItem categoryItem) {
        // The event is named from the state before toggling: a selected item logs a deselect and
        // is then turned off.
        TrackingEvent.Builder eventBuilder = new TrackingEvent.Builder(categoryItem.isSelected() ?
                AceEventAction.LAYER_CATEGORY_DESELECTED : AceEventAction.LAYER_CATEGORY_SELECTED)
                .data(AceEventData.AceEventParam.LAYER_CATEGORY, EventData.CustomValue.fromString(categoryItem.getLayersLabel()))
                .data(AceEventData.AceEventParam.LAYER_CATEGORY_SELECTED_FROM, AceEventData.LayerSelectedFrom.SEARCH_BAR);
        AceTrackingEventBuilderUtils.addLayerItem(eventBuilder, categoryItem);
        EventPublicationService.publish(eventBuilder.build());
        if (categoryItem.isSelected()) {
            mLayersManager.deactivateCategoryItem(categoryItem);
        } else {
            mLayersManager.activateCategoryItem(categoryItem);
        }
        mUtilityBelt.getPresenter().activateLayersButton();
        // A layer toggle drops any search results. The null check allows for a toggle made before
        // a search manager exists.
        if (mSearchManager != null) {
            mSearchManager.hardClear();
        }
    }

    @Override
    public void onSearchSelectResult(SearchAheadResult result) {
        // Every branch below works with the map through markers, camera or search, so the
        // selection is dropped and logged until the map exists.
        if (!mMapManager.isMapAvailable()) {
            ErrorConditionLogger.logException(
                    new ErrorLoggingException("Cannot handle result selected because map not available yet"));
            return;
        }

        // On narrow layouts the suggestion fragment covers the map and is hidden. In wide mode it
        // stays and the results list is shown beside it.
        if (!mOrientationUtil.displayInWideDeviceMode()) {
            mSearchBarFragment.hideRfcFragment(true);
        }

        // An absent address is read as empty input, so it never counts as free text and falls
        // through to the later checks.
        String userInput = ((result.getAddress() != null) ? result.getAddress().getUserInput() : "");
        // The current-location placeholder is excluded from free text below, so choosing it
        // resolves the device position instead of searching the placeholder's label.
        boolean isCurrentLocation = ((result.getAddress() != null) && ResourcesBasedCurrentLocationHelper.forResources(getResources()).isCurrentLocationPlaceholder(result.getAddress()));
        boolean containsLatLng = AddressQueryUtil.isIdQuery(result.getQuery());
        boolean containsMainAddress = (result.getAddress() != null) && result.getAddress().isResolved();
        boolean hasAddress = (result.getAddress() != null) && !gd.e_2.k(AddressDisplayUtil.getAddressAsSingleLine(result.getAddress()));
        boolean hasFreeText = !gd.e_2.k(userInput) && !isCurrentLocation;
        boolean containsOnlySic = AddressQueryUtil.isSicQuery(result.getQuery());

        // The search bar is switched to its searched state only for the kinds of results handled
        // as a search or a mapped address. A current-location result, or an id query with no other
        // content, leaves the bar as it was.
        if (containsMainAddress || hasAddress || containsOnlySic || hasFreeText) {
            mSearchBarFragment.setState(true, null, null, null);
        }

        final AddressDisplayUtil addrUtil = AddressDisplayUtil.forResources(getResources());

        final SearchManager searchMgr = getSearchManager();
        // The branch order sets precedence when several flags are true. Current location wins,
        // then an id query, then a SIC-only query, then a resolved address, then a non-empty
        // single-line address, then free text.
        if (isCurrentLocation) {
            ResolveCurrentLocationUiUtil.resolveCurrentLocation(SnackbarHelper.forView(mMainMenu), SettingsHelper.forContext(this), mOnDemandLocationRetriever,
                    LatLngToAddressConverter.forConvertingCurrentLocation(mFavoritesManager), new ResolveCurrentLocationUiUtil.GeocodeCurrentLocationCallback() {
                        @Override
                        public void onFailure() {
                            // Both outcomes clear the search manager and reset the search bar to
                            // empty and inactive, so a failed lookup does not leave the
                            // placeholder text in the field.
                            searchMgr.softClear();
                            // Inside the anonymous callback the activity is reached through
                            // MainActivity.this, not the captured searchMgr, so these calls use
                            // the search bar fragment that is current when the callback runs.
                            MainActivity.getSearchBarFragment(MainActivity.this).setSearchField("");
                            MainActivity.getSearchBarFragment(MainActivity.this).setState(false, false, false, null);
                        }

                        @Override
                        public void onSuccess(Location location, Address geocodeAddressForCurrent) {
                            searchMgr.softClear();
                            MainActivity.invokeMoveCameraToLocationAndHideGpsButton(MainActivity.this);
                            MainActivity.invokeShowInfoBarForCurrentLocation(MainActivity.this, location, false);
                            MainActivity.getSearchBarFragment(MainActivity.this).setSearchField("");
                            MainActivity.getSearchBarFragment(MainActivity.this).setState(false, false, false, null);
                        }
                    });
        } else if (containsLatLng) {
            searchMgr.softClear();
            // The user input is overwritten with the display string before mapping, so the mapped
            // result shows that text rather than the raw query.
            result.getAddress().setUserInput(addrUtil.getDisplayString(result));
            searchMgr.mapResult(result.getAddress());

            if (mOrientationUtil.displayInWideDeviceMode()) {
                showSearchResultsList();
            }

            // The address data is replaced with a fresh object that keeps only the name and the
            // numeric id taken from the query. The details request then works from that id alone.
            // The name must be read before setData, or it would be lost.
            String addressName = result.getAddress().getData().getName();
            result.getAddress().setData(new AddressData());
            result.getAddress().getData().setName(addressName);
            result.getAddress().getData().setId(AddressQueryUtil.extractNumberPortionFromIdQuery(result.getQuery()));
            requestDetails(result.getAddress(), null);
        } else if (containsOnlySic) {
            searchMgr.search(result.getQuery(), addrUtil.getDisplayString(result));

            if (mOrientationUtil.displayInWideDeviceMode()) {
                showSearchResultsList();
            }
        } else if (containsMainAddress) {
            searchMgr.softClear();
            searchMgr.mapResult(result.getAddress());

            if (mOrientationUtil.displayInWideDeviceMode()) {
                showSearchResultsList();
            }
        } else if (hasAddress) {
            // A resolved address took the earlier branch, so this one sends the single-line form
            // as a text search and passes the name as the display label only when one exists.
            searchMgr.search(AddressDisplayUtil.getAddressAsSingleLine(result.getAddress()), result.getAddress().hasName() ? result.getAddress().getData().getName() : null);

            if (mOrientationUtil.displayInWideDeviceMode()) {
                showSearchResultsList();
            }
        } else if (hasFreeText) {
            searchMgr.search(userInput, addrUtil.getDisplayString(result));

            if (mOrientationUtil.displayInWideDeviceMode()) {
                showSearchResultsList();
            }
        } else {
            // This is reached when none of the flags hold, for example a result with no address
            // and a query that is neither an id nor a SIC query.
            ErrorConditionLogger.logException(new ErrorLoggingException("cannot handle result " + result));
        }
    }

    @Override
    public void onShowMoreResultsClicked() {
        mSearchResultsListTracker.handleShowMoreResultsClicked();
        // mSearchManager is used directly with no null check, so this assumes a search has already
        // created it.
        mSearchManager.showAllSearchResults();
        mEggo.hideEggo();
    }

    @Override
    public void onStartFollowing() {
        resetGpsButtonVisibility();
        EventPublicationService.publish(AceEventAction.START_FOLLOWING);
    }

    @Override
    public void onStartNavigation(Route route) {
        mApp.getNavigationManager().startNavigation(route);
        respondToNavigationStarted();
    }

    @Override
    public void onStartSearch() {
        mEggo.hideEggo();
    }

    @Override
    public void onStopFollowing() {
        resetGpsButtonVisibility();
        EventPublicationService.publish(AceEventAction.STOP_FOLLOWING);
    }

    @Override
    public void openMenu() {
        mMainMenu.updateAllMenuItems(mApp.getConfig());
        mDrawerLayout.G(mMainMenu);
        clearUtilityBeltSelectionsAndClosePages();
        TrackingEvent event = new TrackingEvent(AceEventAction.MAIN_MENU_OPEN);
        EventPublicationService.publish(event);
    }

    @Override
    public boolean qualifies(Interstitial interstitial) {
        // every interstitial qualifies
        interstitial.ordinal();
        return true;
    }

    public void resetGpsButtonVisibility() {
        resetGpsButtonVisibility(true);
    }

    public void showInfoBar(Marker marker) {
        notifyResultsListTrackerOfInfobarOpen();
        MarkerDisplayUtil.Type type = MarkerDisplayUtil.type(marker);

        // The sheet is cleared and the bar height is set before show, so the new content is laid
        // out at the height for its marker type. Traffic markers use their own height.
        mInfoSheetView.clear();
        if (MarkerDisplayUtil.Type.TRAFFIC.equals(type)) {
            mSlidingDrawer.setBarHeight(R.dimen.traffic_info_bar_height);
        } else {
            mSlidingDrawer.setBarHeight(R.dimen.info_bar_height);
        }
        showDrawer(mOrientationUtil.displayInWideDeviceMode());

        InfosheetDisplayable displayable = createDisplayableFrom(marker);
        mInfoSheetView.show(displayable);

        // Walking and the details request both need an address. Markers without one get only the
        // basic sheet.
        if (displayable.hasAddress()) {
            mInfoSheetView.setWalkEnabled(determineIfRouteWalkable(mApp.getLocationService().getLastKnownLocation(), displayable.getAssociatedAddress()));
            requestDetails(displayable.getAssociatedAddress(), MarkerDisplayUtil.getAssociatedLayerIfAny(marker));
        }
    }

    private void initiateRoute(List<Address> locations, RouteOptions routeOptions, boolean navigateImmediately, AceEventData.RouteRequestSource routeRequestSource) {
        // A null routeOptions is filled in from the app config, so callers may pass null to use
        // the configured defaults.
        if (routeOptions == null) {
            routeOptions = RouteOptionsUtil.fromConfig(mApp.getConfig()).build();
        }

        // The recents and work or home entries are updated before the overview process starts,
        // using the same location list.
        updateRecentsEntriesForRouteLocations(locations);
        RfcClient.resolveWorkAndHome(locations, getApplicationContext());

        mRouteOverviewDisplay.startRouteOverviewProcess(
                RoutePoints.of(WaypointCreationUtil.get(this).toWaypoints(locations)),
                routeOptions,
                navigateImmediately,
                routeRequestSource);
    }

    private boolean isFeaturedPoi(CategoryItem categoryItem) {
        // The item must be non-null, have details and be branded to count as featured.
        return (categoryItem != null) && (categoryItem.getDetails() != null) && categoryItem.isBranded();
    }

    private BeltPageView openPage(int index) {
        return mBeltStackView.getPresenter().openPage(index);
    }
}
