package com.solviren.android.ace;
import android.view.View;
import android.view.WindowManager;
import androidx.fragment.app.FragmentTransaction;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.ads.BottomMapAdDisplayer;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.layers.LayersManager;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.display.FollowModeUtil;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteNavigationDisplay;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.notifications.NotificationHandler;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.prompts.OnLaunchPromptCoordinator;
import com.solviren.android.ace.prompts.OnLaunchPromptDisplayer;
import com.solviren.android.ace.prompts.PromptConfigStorageAndRetriever;
import com.solviren.android.ace.search.DetailsClient;
import com.solviren.android.ace.search.DetailsPerformer;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.search.ResultsListTrackingEventGenerator;
import com.solviren.android.ace.search.SearchManager;
import com.solviren.android.ace.settings.IconAndThemeFragment;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.directions.DirectionsFormFragment;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.infosheet.InfoSheetView;
import com.solviren.android.ace.ui.util.WeatherHelper;
import com.solviren.android.ace.ui.utilitybelt.BeltPageView;
import com.solviren.android.ace.ui.utilitybelt.BeltStackView;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltView;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.PoiOnMapData;
import com.solviren.android.maps.PreciseMapTracker;
import com.solviren.android.maps.markers.Marker;
import com.solviren.android.navigation.RouteOptions;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Activity representing the main screen of the application. Manages display of various UI elements
 * such as main screen search and navigation panels, as well as fragment navigation.
 */
public class MainActivity extends AceOfBaseActivity implements
        ConfigurationChangeListener,
        InterstitialHelper.InterstitialConfirmListener,
        InterstitialHelper.InterstitialQualificationChecker,
        DirectionsFormFragmentCallbacks,
        SearchBarFragmentCallbacks,
        MenuController,
        AppStatusKeeper.AppStateProvider,
        IndividualMapDisplayer.Callbacks,
        MyMapDetailsFragmentCallbacks,
        AboutLegalFragment.AboutLegalFragmentCallbacks,
        SettingsFragmentCallbacks,
        SettingsItemFragmentCallbacks,
        ResultListFragment.ResultListFragmentCallbacks,
        CameraAndLocationMarkerManager.FollowListener,
        LayersListHolder.LayersListChangedListener,
        DebugFeatureOverridesFragment.DebugFeatureOverridesCallback,
        RouteOverviewDisplay.RouteOverviewCallback,
        OverviewNarrativeFragmentCallbacks {

    private App mApp;
    private NotificationHandler mNotificationHandler;
    private MapManager mMapManager;

    private SearchManager mSearchManager;
    private EndpointProvider mEndpointProvider;
    protected InfoSheetView mInfoSheetView;
    private CameraAndLocationMarkerManager mCameraAndLocationMarkerManager;
    private RouteNavigationDisplay mRouteNavigationDisplay;
    private RouteOverviewDisplay mRouteOverviewDisplay;
    private CurrentLocationMarkerLocationSource mMarkerLocationSource;
    private PreciseMapTracker mMapTracker;
    private SearchBarFragment mSearchBarFragment;
    private BottomMapAdDisplayer mBottomMapAdDisplayer;
    private DetailsPerformer mDetailsPerformer;
    private LayersManager mLayersManager;
    private OrientationUtil mOrientationUtil;
    protected AceSlidingDrawer mSlidingDrawer;
    protected UtilityBeltView mUtilityBelt;

    private WeatherHelper mWeatherHelper;

    private OnLaunchPromptDisplayer mOnLaunchPromptDisplayer;
    private PromptConfigStorageAndRetriever mPromptConfigKeeper;

    // Utility belt "pages"
    protected BeltStackView mBeltStackView;
    private BeltPageView mLayersPage;
    private BeltPageView mGoToPage;

    // For showing the splash screen if appropriate
    private SplashOnboardingPresenter mSplashOnboardingPresenter;

    private boolean shouldDisplayReviewEggo;

    private ResultListFragment mSearchResultsListFragment;
    private ResultsListTrackingEventGenerator mSearchResultsListTracker =
            new ResultsListTrackingEventGenerator(AceEventData.ResultsListType.MAP_RESULTS);

    private interface RouteAction {
        void performAction();
    }

    /**
     * Returns false without touching the GPS button when the map is unavailable or the camera
     * manager is not yet set. Otherwise the GPS button visibility is reset whether or not
     * following actually started.
     */
    private boolean moveCameraToLocationAndHideGpsButton() {
        if (mMapManager.isMapAvailable() && mCameraAndLocationMarkerManager != null) {
            boolean startedFollowing = mCameraAndLocationMarkerManager.startFollowing(
                    determineFollowModeBehaviorForCurrentState(), getFollowingZoom(), null);
            resetGpsButtonVisibility(true);
            return startedFollowing;
        }
        return false;
    }

    static void setGoToPage(MainActivity mainActivity, BeltPageView goToPage) {
        mainActivity.mGoToPage = goToPage;
    }

    static void selectMarkerOnMap(MainActivity mainActivity, Marker marker, boolean moveMap) {
        mainActivity.selectMarker(marker, moveMap);
    }

    static void setLayersPage(MainActivity mainActivity, BeltPageView layersPage) {
        mainActivity.mLayersPage = layersPage;
    }

    static void selectPoiOnMap(MainActivity mainActivity, PoiOnMapData pom, int icon) {
        mainActivity.selectPom(pom, icon);
    }

    static void setMapTracker(MainActivity mainActivity, PreciseMapTracker mapTracker) {
        mainActivity.mMapTracker = mapTracker;
    }

    static void updateCameraNavigationOffset(MainActivity mainActivity) {
        mainActivity.setCameraNavigationOffset();
    }

    static void setMarkerLocationSource(MainActivity mainActivity,
            CurrentLocationMarkerLocationSource markerLocationSource) {
        mainActivity.mMarkerLocationSource = markerLocationSource;
    }

    static void updateCameraOffsetForState(MainActivity mainActivity) {
        mainActivity.setCorrectCameraOffsetForState();
    }

    static void setRouteNavigationDisplay(MainActivity mainActivity, RouteNavigationDisplay routeNavigationDisplay) {
        mainActivity.mRouteNavigationDisplay = routeNavigationDisplay;
    }

    static void resetMapTouchFollowMeMinimums(MainActivity mainActivity) {
        mainActivity.setDefaultMapTouchFollowMeMinimums();
    }

    /**
     * Only relevant in wide-device mode, where the info bar can cover and uncover the side results
     * list.
     */
    private void notifyResultsListTrackerOfInfobarClose() {
        if (mOrientationUtil.displayInWideDeviceMode() && mSearchResultsListFragment != null) {
            mSearchResultsListTracker.handleResultsListUncovered();
        }
    }

    private void notifyResultsListTrackerOfInfobarOpen() {
        if (mOrientationUtil.displayInWideDeviceMode() && mSearchResultsListFragment != null) {
            mSearchResultsListTracker.handleResultsListHidden();
        }
    }

    private void openIconChooserFragment() {
        IconAndThemeFragment iconAndThemeFragment = IconAndThemeFragment.newInstance();
        getSupportFragmentManager().k()
                .d(R.id.full_height_fragment_container, iconAndThemeFragment, "icon_chooser_fragment_tag")
                .j();
    }

    private void openDebugFeatureOverridesFragment() {
        DebugFeatureOverridesFragment debugFeatureOverridesFragment = DebugFeatureOverridesFragment.newInstance();
        getSupportFragmentManager().k()
                .d(R.id.full_height_fragment_container, debugFeatureOverridesFragment,
                        "debug_feature_overrides_fragment_tag")
                .j();
    }

    private void openAboutLegalFragment() {
        // Ads are told about the state change before the full-height fragment covers the map.
        mBottomMapAdDisplayer.handleAppStateChanged();

        AboutLegalFragment aboutLegalFragment = AboutLegalFragment.newInstance(mApp.getPromotionService());

        getSupportFragmentManager().k()
                .d(R.id.full_height_fragment_container, aboutLegalFragment, "about_legal_fragment_tag")
                .j();
    }

    private void openSettingsFragment() {
        mBottomMapAdDisplayer.handleAppStateChanged();

        // Home and work are read from the local RfcClient at open time, so the fragment gets the
        // values current at that moment.
        SettingsFragment settingsFragment = SettingsFragment.newInstance(RfcClient.getInstance(this).getHome(),
                RfcClient.getInstance(this).getWork(),
                mMapManager.getMapExtentApproximate(),
                mApp.getPromotionService().isPromotionActive(PromotionService.Promotion.PRIVATE_MODE_AVAILABLE_IN_SETTINGS),
                mApp.getPromotionService().isPromotionActive(PromotionService.Promotion.PRIVATE_MODE_DESCRIPTION_IN_SETTINGS));

        getSupportFragmentManager()
                .k()
                .d(R.id.full_height_fragment_container, settingsFragment, "settings_fragment_tag")
                .j();
    }

    private void openDirectionsFormFragment(List<Address> addresses, RouteOptions options, boolean animate) {
        mBottomMapAdDisplayer.handleAppStateChanged();

        DirectionsFormFragment directionsFormFragment =
                DirectionsFormFragment.newInstance(addresses, options, mMapManager.getMapExtentApproximate(),
                        mApp.getLocationService().getLastKnownLocation());

        // Wide-device layouts never animate, even when animate is true; only narrow layouts slide
        // the form up from the bottom.
        boolean shouldAnimate = !mOrientationUtil.displayInWideDeviceMode() && animate;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().k();
        if (shouldAnimate) {
            int slideUpResource = R.animator.slide_up_from_bottom;
            int slideDownResource = R.animator.slide_down_from_top;
            // The same slide-up/slide-down pair is used for enter/exit and for the back-stack pop
            // enter/exit.
            fragmentTransaction.setCustomAnimations(slideUpResource, slideDownResource, slideUpResource,
                    slideDownResource);
        }
        fragmentTransaction
                .d(R.id.full_height_fragment_container, directionsFormFragment,
                        "directions_form_fragment_tag")
                .j();

        // Updates the main content layout with a delay, after the full height fragment is inserted.
        ensureLandscapeStateCorrectWithDelay(false, false);
    }

    private BeltPageView openPage(View root) {
        return mBeltStackView.getPresenter().openPage(root);
    }

    private void promptToDiscardRoute(final RouteAction onPromptCompletePerformer) {
        DialogHelper.forActivity(this).cancelConfirmDialog(R.string.new_route_prompt_title,
                R.string.new_route_prompt_message).confirmText(R.string.yes).cancelText(R.string.no)
                .show(new DialogHelper.ConfirmationDialogListener() {
                    @Override
                    public void onUserCancel() {
                        EventPublicationService.publish(
                                new TrackingEvent(AceEventAction.INFO_BAR_ROUTE_DISCARD_EXISTING_CANCEL));
                    }

                    @Override
                    public void onUserConfirm() {
                        EventPublicationService.publish(new TrackingEvent(
                                AceEventAction.INFO_BAR_ROUTE_DISCARD_EXISTING_CONFIRM));
                        // The existing route is cancelled before the deferred action runs, so that
                        // action always starts with no active route.
                        MainActivity.cancelExistingRoute(MainActivity.this);
                        onPromptCompletePerformer.performAction();
                    }

                    @Override
                    public void onUserDismiss() {
                        EventPublicationService.publish(
                                new TrackingEvent(AceEventAction.INFO_BAR_ROUTE_DISCARD_EXISTING_CANCEL));
                    }
                });
    }

    private void promptToDiscardOrAddToRoute(final RouteAction onPromptCompletePerformer, final Address address) {
        DialogHelper.forActivity(this).listDialog(R.string.change_route_prompt_message)
                .entries(Arrays.asList(getString(R.string.add_to_route_option), getString(R.string.get_new_route_option)))
                .show(new DialogHelper.ListDialogListener() {
                    @Override
                    public void onEntrySelected(int position, String entry) {
                        switch (position) {
                            // Index 0 matches the first entry of the list above ("add to route")
                            // and index 1 the second ("get new route"); reordering the entries
                            // means changing these cases too.
                            case 0:
                                EventPublicationService.publish(new TrackingEvent(
                                        AceEventAction.INFO_BAR_ROUTE_ADD_OR_NEW_ADD_CLICKED));
                                // The route info is read before cancelExistingRoute runs, because
                                // the existing route's stops and options are needed to build the
                                // extended route.
                                Pair newRouteInfo = MainActivity.getInfoForAddToRoute(MainActivity.this, address);

                                MainActivity.cancelExistingRoute(MainActivity.this);

                                MainActivity.launchDirectionsFormWithOptions(MainActivity.this,
                                        (List) newRouteInfo.e(), (RouteOptions) newRouteInfo.f(), true);
                                break;
                            case 1:
                                EventPublicationService.publish(new TrackingEvent(
                                        AceEventAction.INFO_BAR_ROUTE_ADD_OR_NEW_NEW_CLICKED));
                                MainActivity.cancelExistingRoute(MainActivity.this);
                                onPromptCompletePerformer.performAction();
                                break;
                            default:
                                ErrorConditionLogger.logException(
                                        new ErrorLoggingException("unexpected dialog index clicked"),
                                        "position: " + position);
                        }
                    }

                    @Override
                    public void onUserDismiss() {
                        EventPublicationService.publish(
                                new TrackingEvent(AceEventAction.INFO_BAR_ROUTE_ADD_OR_NEW_CANCELED));
                    }
                });
    }

    private void publishUtilityBeltTrackingEvent(AceEventAction control, boolean opened,
            Map<TrackingEvent.EventParam, EventData.ParamValue> extraParams) {
        TrackingEvent.Builder eventBuilder = buildUtilityBeltTrackingEvent(control, opened, extraParams);
        EventPublicationService.publish(eventBuilder);
    }

    /**
     * Builds a readable list of every condition currently forcing split screen, for example "Split
     * screen due to, SearchResultsListFragment, isNavigating". When none apply, ", Unknown" is
     * appended.
     */
    private String reasonForSplitScreen() {
        String reason = "Split screen due to";
        if (hasDirectionsFormFragment()) {
            reason += ", DIRECTIONS_FORM_FRAGMENT";
        }
        if (mSearchResultsListFragment != null) {
            reason += ", SearchResultsListFragment";
        }
        if (mSearchBarFragment.isRfcFragmentShown()) {
            reason += ", RfcFragmentShown";
        }
        if (mSearchManager != null && mSearchManager.hasResult()) {
            reason += ", SearchManager.hasResult";
        }
        if (mRouteOverviewDisplay.routeOverviewDisplayed()) {
            reason += ", routeOverviewDisplayed";
        }
        if (isNavigating()) {
            reason += ", isNavigating";
        }
        if (mSlidingDrawer.getState() != AceSlidingDrawer.AceSlidingDrawerState.CLOSED) {
            reason += ", mSlidingDrawer.getState:" + mSlidingDrawer.getState();
        }
        // Equal to the initial text only when no condition above added anything.
        if ("Split screen due to".equals(reason)) {
            reason += ", Unknown";
        }
        return reason;
    }

    private void registerHandlers() {
        mNotificationHandler = new NotificationHandler(this);
        wa.c_2.c().m(mNotificationHandler);
    }

    private void removeCameraOffset() {
        mCameraAndLocationMarkerManager.changePaddingForFollowMode(0);
    }

    private void removeDroppedPin() {
        MarkerDisplayUtil.removeDroppedPin(mMapManager.getMapMarkerController());
    }

    private void removeResultsListIfNoContent() {
        // The results list is removed only when it exists, there is no search result (or no
        // SearchManager), and no layers are active; if any layer is still active the list stays.
        if (mSearchResultsListFragment != null
                && (mSearchManager == null || !mSearchManager.hasResult())
                && mLayersManager.getActiveLayerCount() == 0) {
            hideSearchResultsList();
            ensureLandscapeStateCorrect(false, false);
        }
    }

    private void requestDetails(Address address, CategoryItem layer) {
        AddressData data = address.getData();
        // An address with neither an MqId nor a slug cannot be looked up, so no request is made
        // and any request already in flight is left alone.
        if (!data.hasMqId() && !data.hasSlug()) {
            return;
        }
        final boolean featuredPoi = isFeaturedPoi(layer);
        // Any earlier details request is cancelled first, so at most one request is outstanding
        // and a slow older response cannot overwrite a newer selection.
        mDetailsPerformer.cancelDetailsRequest();
        mDetailsPerformer.makeDetailsRequest(new DetailsClient.DetailsRequestInfo(address, featuredPoi),
                new DetailsPerformer.DetailsRequestListener() {
                    @Override
                    public void onFailure(RequestErrorInfo info) {
                        info.getOriginalException();
                    }

                    @Override
                    public void onSuccess(Address loadedAddress) {
                        // Only acts while the map is up and a marker is still selected; a response
                        // that arrives after the user deselected or the map went away is dropped.
                        if (MainActivity.getMapManager(MainActivity.this).isMapAvailable()
                                && MainActivity.getMapManager(MainActivity.this).getMapMarkerController()
                                .isMarkerSelected()) {
                            InfosheetDisplayable currentDisplayable = mInfoSheetView.getCurrentDisplayable();
                            Address associatedAddress = currentDisplayable.getAssociatedAddress();
                            // Compares by reference, so only the same Address object that was
                            // requested counts; an equal but distinct Address for another
                            // selection is ignored and its details are not shown.
                            if (associatedAddress != null && associatedAddress == loadedAddress) {
                                mInfoSheetView.show(currentDisplayable);
                                // The details link is shown only while the drawer is in its BAR
                                // state, where the info sheet is collapsed to a bar.
                                if (mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.BAR) {
                                    mInfoSheetView.showDetailsLink();
                                }
                                if (featuredPoi) {
                                    // re-check once laid out, since the selection may have changed meanwhile
                                    mInfoSheetView.post(() -> {
                                        // Every condition from the outer check is tested again
                                        // inside the posted runnable, because selection, drawer
                                        // state or map availability can change before it runs; the
                                        // drawer opens only if all still hold.
                                        if (MainActivity.getMapManager(MainActivity.this).isMapAvailable()
                                                && MainActivity.getMapManager(MainActivity.this)
                                                .getMapMarkerController().isMarkerSelected()
                                                && mInfoSheetView.getCurrentDisplayable()
                                                .getAssociatedAddress() == loadedAddress
                                                && mSlidingDrawer.getState()
                                                == AceSlidingDrawer.AceSlidingDrawerState.BAR) {
                                            MainActivity.openSlidingDrawer(MainActivity.this, true);
                                        }
                                    });
                                }
                                EventPublicationService.publish(AceTrackingEventBuilderUtils.eventWithAddress(
                                        AceEventAction.POI_DETAILS_DATA_RETRIEVED, loadedAddress));
                                // Set on the current displayable's address, which the check above
                                // proves is the loaded one, so requestDetailsFromMarker will not
                                // ask for it again.
                                associatedAddress.setDetailsLoaded(true);
                            }
                        }
                    }
                });
    }

    private void requestDetailsFromMarker(Marker marker) {
        Address address = MarkerDisplayUtil.getAssociatedAddressIfAny(marker);
        // Skips addresses whose details were already loaded and markers with no associated address
        // (null).
        if (address != null && !address.isDetailsLoaded()) {
            requestDetails(address, MarkerDisplayUtil.getAssociatedLayerIfAny(marker));
        }
    }

    private void respondToLocationUpdate(Location location) {
        // The GPS error prompt is checked on every update, even when the map is unavailable.
        ensureGpsErrorEggoIsCorrectForLocation(location);
        if (mMapManager.isMapAvailable()) {
            resetGpsButtonVisibility(false);
        }
        // Weather updates only on locations that pass the standard precision check, and only once
        // the weather helper exists.
        if (LocationPrecisionValidator.getStandardLocationPrecision().isPreciseLocation(location)
                && mWeatherHelper != null) {
            mWeatherHelper.respondToLocationChange(location);
        }
    }

    private void respondToNavigationStarted() {
        disableMainMenu();
        disableTopBar();
        // Keeps the screen on for the whole navigation session; respondToNavigationStopped clears
        // the same flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setCorrectPoisOnMapState();
        setCameraNavigationOffset();
        setInRouteMapTouchFollowMeMinimums();
        setWeatherDisplayToCorrectState();
        mUtilityBelt.getPresenter().deactivateLayersButton();
        // The perspective prompt needs both config flags: entering perspective view in navigation,
        // and showing its prompt.
        if (mApp.getConfig().shouldEnterPerspectiveViewInNav() && mApp.getConfig().shouldShowPerspectiveEggoInNav()) {
            showPerspectiveEggo();
        }
        updateUtilityBeltForState();
        setPerspectiveButtonVisible(true);
        // The review prompt is suppressed once navigation has started.
        shouldDisplayReviewEggo = false;
        ensureLandscapeStateCorrect(false, false);
        mBottomMapAdDisplayer.handleAppStateChanged();
    }

    private void respondToNavigationStopped() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        enableTopBar();
        setCorrectPoisOnMapState();
        // Padding is reset to 0 to undo the offset that setCameraNavigationOffset applied when
        // navigation started.
        removeCameraOffset();
        setDefaultMapTouchFollowMeMinimums();
        if (mWeatherHelper != null) {
            mWeatherHelper.toggleWeatherOn();
        }
        setPerspectiveButtonVisible(false);
        ensureLandscapeStateCorrect(false, false);
        enableMainMenu();
        updateUtilityBeltForState();
        // After navigation the camera returns to north-up following at the navigation manager's
        // following zoom.
        mCameraAndLocationMarkerManager.startFollowing(CameraAndLocationMarkerManager.FollowType.NORTH_UP,
                FollowModeUtil.getFollowingZoom(mApp.getNavigationManager()), Boolean.FALSE);
        mBottomMapAdDisplayer.handleAppStateChanged();
    }

    private void respondToSplashEnd() {
        // Cleared first so the splash presenter is no longer held once the splash has ended.
        mSplashOnboardingPresenter = null;
        boolean shouldHandleIntent = shouldHandleIntent(getIntent());
        boolean promptsShown = OnLaunchPromptCoordinator.get(this, mEndpointProvider, mApp.getConfig(),
                mApp.getPromotionService(), mPromptConfigKeeper, mOnLaunchPromptDisplayer)
                .showPromptsAsNeeded(shouldHandleIntent, this, () -> doPostPromptActions());
        // doPostPromptActions runs exactly once: right away when no prompt was shown, otherwise
        // through the callback after the prompts finish.
        if (!promptsShown) {
            doPostPromptActions();
        } else if (shouldHandleIntent) {
            EventPublicationService.publish(new TrackingEvent(AceEventAction.DEEP_LINK_SUSPENDED));
        }
        mBottomMapAdDisplayer.startDisplayingAdsIfAppropriate(shouldHandleIntent);
    }

}
