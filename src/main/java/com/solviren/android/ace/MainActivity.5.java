package com.solviren.android.ace;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.ads.BottomMapAdDisplayer;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.favorites.FavoriteFormActivity;
import com.solviren.android.ace.favorites.FavoritesManager;
import com.solviren.android.ace.intent.DeepLinkTrackingHelper;
import com.solviren.android.ace.intent.IntentActionHandler;
import com.solviren.android.ace.intent.IntentHandler;
import com.solviren.android.ace.intent.IntentHandlerFactory;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.mapcontrol.MapBestfitPaddingCalculator;
import com.solviren.android.ace.mapcontrol.PlacementAwareVisibleMapComputer;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.menu.MainMenu;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.RouteOptionsUtil;
import com.solviren.android.ace.navigation.WaypointCreationUtil;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.search.ResultsListTrackingEventGenerator;
import com.solviren.android.ace.search.SearchManager;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.directions.DirectionsFormFragment;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.utilitybelt.BeltPageView;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltView;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.markers.Marker;
import com.solviren.android.navigation.RouteOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Activity in charge of the main screen - displays the map and all the controls for the user to interact with
 * the map.
 */
public class MainActivity extends AceOfBaseActivity implements ConfigurationChangeListener, InterstitialHelper.InterstitialConfirmListener, InterstitialHelper.InterstitialQualificationChecker,
        DirectionsFormFragmentCallbacks, SearchBarFragmentCallbacks, MenuController, AppStatusKeeper.AppStateProvider, IndividualMapDisplayer.Callbacks,
        MyMapDetailsFragmentCallbacks, AboutLegalFragment.AboutLegalFragmentCallbacks, SettingsFragmentCallbacks, SettingsItemFragmentCallbacks,
        ResultListFragment.ResultListFragmentCallbacks, CameraAndLocationMarkerManager.FollowListener, LayersListHolder.LayersListChangedListener,
        DebugFeatureOverridesFragment.DebugFeatureOverridesCallback, RouteOverviewDisplay.RouteOverviewCallback,
        OverviewNarrativeFragmentCallbacks {

    private boolean mResultsShowingInPortrait; // Indicates if search results are showing in portrait mode

    /**
     * List of search results
     */
    private ResultListFragment mSearchResultsListFragment;

    /**
     * Search bar
     */
    private SearchBarFragment mSearchBarFragment;

    /**
     * Tracks using the search result list.
     */
    private ResultsListTrackingEventGenerator mSearchResultsListTracker = new ResultsListTrackingEventGenerator(AceEventData.ResultsListType.MAP_RESULTS);

    private SearchManager mSearchManager;

    private BeltPageView mAudioPage;

    private BottomMapAdDisplayer mBottomMapAdDisplayer;

    /**
     * Main menu
     */
    protected MainMenu mMainMenu;

    private OrientationUtil mOrientationUtil;
    private MapManager mMapManager;
    private PlacementAwareVisibleMapComputer mVisibleMapChecker;

    /**
     * base sliding drawer for the slidy thing
     */
    protected AceSlidingDrawer mSlidingDrawer;

    private CameraAndLocationMarkerManager mCameraAndLocationMarkerManager;

    private FavoritesManager mFavoritesManager;
    private EndpointProvider mEndpointProvider;

    /**
     * This is the belt that features going to things and looking at the map and such.
     */
    protected UtilityBeltView mUtilityBelt;

    /**
     * Only RESULT_OK is acted on; a cancelled or failed form result is dropped without saving or
     * tracking anything. startRoute decides whether the saved-favorite notification offers a route
     * action or a plain OK.
     */
    private void handleFavoriteFormResult(int resultCode, Intent result, boolean startRoute) {
        if (resultCode == RESULT_OK) {
            Address address = FavoriteFormActivity.extractAddressResult(result);
            Address.FavoriteType favoriteType = FavoriteFormActivity.extractFavoriteType(result);
            switch (favoriteType) {
                case HOME:
                    mFavoritesManager.addFavorite(address, Category.Home, favoriteType, "Home", null);
                    EventPublicationService.publish(AceTrackingEventBuilderUtils.eventWithAddress(AceEventAction.ADD_HOME_SUCCESSFUL, address));
                    mFavoritesManager.showNewFavoriteNotification(address,
                            R.string.saved_home,
                            this,
                            startRoute ? R.string.start_route : R.string.ok,
                            !startRoute ? null : new DialogHelper.MessageDialogListener() {
                                @Override
                                public void onConfirm() {
                                    // Home is read back from RfcClient at confirm time rather than
                                    // reusing the form result, so routing uses whatever home
                                    // address is stored when the user taps the button.
                                    Address home = RfcClient.getHomeAddress(MainActivity.this);
                                    // Routing is only started for an address that passes
                                    // suitableForRouting; otherwise the user gets the not-suitable
                                    // error instead of an empty or broken route.
                                    if (WaypointCreationUtil.suitableForRouting(home)) {
                                        MainActivity.invokeInitiateRouteFlagged(MainActivity.this, WaypointCreationUtil.addressesTo(home), null, true, AceEventData.RouteRequestSource.SHORTCUT_ITEM);
                                    } else {
                                        MainActivity.invokeShowPointNotSuitableForRoutingError(MainActivity.this);
                                    }

                                }

                                @Override
                                public void onUserDismiss() {
                                }
                            });
                    break;
                case WORK:
                    mFavoritesManager.addFavorite(address, Category.Work, favoriteType, "Work", null);
                    EventPublicationService.publish(AceTrackingEventBuilderUtils.eventWithAddress(AceEventAction.ADD_WORK_SUCCESSFUL, address));
                    mFavoritesManager.showNewFavoriteNotification(address,
                            R.string.saved_work,
                            this,
                            startRoute ? R.string.start_route : R.string.ok,
                            !startRoute ? null : new DialogHelper.MessageDialogListener() {
                                @Override
                                public void onConfirm() {
                                    // Work is read back from RfcClient at confirm time, the same
                                    // as the home case, so routing uses the stored work address.
                                    Address work = RfcClient.getWorkAddress(MainActivity.this);
                                    if (WaypointCreationUtil.suitableForRouting(work)) {
                                        MainActivity.invokeInitiateRouteFlagged(MainActivity.this, WaypointCreationUtil.addressesTo(work), null, true, AceEventData.RouteRequestSource.SHORTCUT_ITEM);
                                    } else {
                                        MainActivity.invokeShowPointNotSuitableForRoutingError(MainActivity.this);
                                    }

                                }

                                @Override
                                public void onUserDismiss() {
                                }
                            });
                    break;
                // Any favorite type other than HOME or WORK is logged as an error and nothing is
                // saved.
                default:
                    String message = "Unrecognized favorite type from FavoriteFormActivity: " + favoriteType;
                    ErrorConditionLogger.logException(new ErrorLoggingException(message));
                    break;
            }
        }
    }

    /**
     * The tracking event is published before the route-conflict check, so a click is recorded even
     * if the user then cancels at the discard prompt.
     */
    private void handleInfosheetRouteRequested(Address startingPoint, final InfosheetDisplayable target, final RouteOptions.RouteType type) {
        AceEventAction action = infosheetRouteRequestAction(type);
        EventPublicationService.publish(AceTrackingEventBuilderUtils.eventWithInfosheetSource(action, target)
                .data(AceEventData.AceEventParam.TRANSPORTATION_MODE, EventParameterUtil.getRoutingTypeParam(type)));
        // The actual route request is deferred into a RouteAction so that handleUserRouteAction
        // can first ask about an existing route.
        handleUserRouteAction(() -> performInfosheetRouteRequest(target, startingPoint, type), startingPoint, type);
    }

    /**
     * Handle an intent, if it is a known/supported one. Return true if it was handled.
     */
    private boolean handleIntent(Intent intent) {
        // A null handler means no handler matches this intent; that counts as a failed deep link
        // and is reported to the user and tracking.
        final IntentHandler intentHandler = IntentHandlerFactory.createIntentHandler(intent);

        if (intentHandler == null) {
            DeepLinkTrackingHelper.publishDeepLinkFailureEvent(intent);
            showDeepLinkError();
            return false;
        }

        IntentActionHandler intentActionHandler = new IntentActionHandler() {
            @Override
            public void map(LatLng location) {
                // A null location is ignored. The pin is also skipped while no map manager exists,
                // so a deep link that arrives before the map is ready drops nothing.
                if (location != null) {
                    if (MainActivity.getMapManager(MainActivity.this) == null) {
                        return;
                    }
                    MainActivity.invokeMapDropPin(MainActivity.this, location, false);
                }
            }

            @Override
            public void mapLocation(Address address) {
                if (address != null) {
                    // The mapped address is stored in the recent-searches list before being shown.
                    RfcClient.getInstance(MainActivity.this)
                            .add(SearchDbModel.of(AddressDisplayUtil.forResources(MainActivity.this.getResources()), address));
                    MainActivity.invokeGetSearchManager(MainActivity.this).mapResult(address);

                    // Addresses that arrive without details trigger a details request so the
                    // infosheet can fill in later.
                    if (!address.isDetailsLoaded()) {
                        MainActivity.requestDetailsForAddress(MainActivity.this, address, null);
                    }
                }
            }

            @Override
            public void search(String term) {
                RfcClient.getInstance(MainActivity.this)
                        .add(SearchDbModel.of(term));
                MainActivity.invokeGetSearchManager(MainActivity.this).search(term, null);
            }

            @Override
            public void route(List<Address> waypoints, List<Address> avoidances, RouteOptions.Builder routeBuilder, boolean startRouteImmediately) {
                // Both a null list and a list that fails suitableForRouting lead to the same
                // error.
                if (waypoints == null || !WaypointCreationUtil.suitableForRouting(waypoints)) {
                    // waypoints missing or not suitable for routing
                    MainActivity.invokeShowPointNotSuitableForRoutingError(MainActivity.this);
                } else {
                    // A builder from the link is kept as given apart from its units, which always
                    // come from the app config. Without a builder, all options come from the
                    // config.
                    RouteOptions.Builder optionsBuilder = routeBuilder != null ? routeBuilder : RouteOptionsUtil.fromConfig(MainActivity.getApp(MainActivity.this).getConfig());
                    if (routeBuilder != null) {
                        RouteOptionsUtil.setUnitsFromConfig(optionsBuilder, MainActivity.getApp(MainActivity.this).getConfig());
                    }
                    MainActivity.invokeInitiateRouteFlagged(MainActivity.this, waypoints, optionsBuilder.build(), startRouteImmediately, AceEventData.RouteRequestSource.DEEP_LINK);
                }
            }

            @Override
            public void setCenter(LatLng center) {
                // A null center or exactly (0, 0) is treated as absent, so a link carrying the
                // zero default does not pan the map to that point.
                if (center != null && !center.equals(new LatLng(0f, 0f))) {
                    MainActivity.getCameraAndLocationMarkerManager(MainActivity.this).animateToCenter(center, null);
                }
            }

            @Override
            public void setZoom(int zoomValue) {
                // Zero and negative zoom values are treated as absent and leave the zoom
                // unchanged.
                if (zoomValue > 0) {
                    MainActivity.getCameraAndLocationMarkerManager(MainActivity.this).animateZoom(zoomValue, null);
                }
            }

            @Override
            public void setSatellite(boolean enabled) {
                MainActivity.getApp(MainActivity.this).getConfig().setSatelliteLayerOn(enabled);
            }

            @Override
            public void setTraffic(boolean enabled) {
                MainActivity.getTrafficController(MainActivity.this).setAllTrafficEnabled(enabled);
            }

            @Override
            public void showDirectionsMode() {
                MainActivity.invokeLaunchDirectionsForm(MainActivity.this);
            }

            @Override
            public void shareLocationViaDeepLink() {
                MainActivity.invokeShareCurrentLocation(MainActivity.this);
            }

            @Override
            public void routeFromCurrentLocation(Address endPoint, boolean startRouteImmediately, boolean shortenUrl) {
                if (WaypointCreationUtil.suitableForRouting(endPoint)) {
                    // When shortenUrl is true the route is tracked as a shortcut item; otherwise
                    // it is tracked as a deep link.
                    MainActivity.invokeInitiateRouteFlagged(MainActivity.this, WaypointCreationUtil.addressesTo(endPoint), null, startRouteImmediately, shortenUrl
                            ? AceEventData.RouteRequestSource.SHORTCUT_ITEM : AceEventData.RouteRequestSource.DEEP_LINK);
                } else {
                    MainActivity.invokeShowPointNotSuitableForRoutingError(MainActivity.this);
                }
            }

            @Override
            public void promptUserToAddHome() {
                // The prompt text depends on the platform level: N_MR1 and above gets one
                // description, older versions another.
                int promptTextId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? R.string.add_home_shortcut_description_at_least_nougat_mr1 : R.string.add_home_shortcut_description_below_nougat_mr1;
                DialogHelper.forActivity(MainActivity.this).cancelConfirmDialog(R.string.add_home_shortcut_title, promptTextId)
                        .confirmText(R.string.add_home_shortcut_confirm_button)
                        .cancelText(R.string.add_shortcut_cancel_button)
                        .show(new DialogHelper.ConfirmationDialogListener() {
                            @Override
                            public void onUserConfirm() {
                                // The true flag makes the favorite form offer to start a route
                                // once home is saved.
                                MainActivity.invokeLaunchFavoriteForm(MainActivity.this, Address.FavoriteType.HOME, true);
                            }

                            @Override
                            public void onUserCancel() {

                            }

                            @Override
                            public void onUserDismiss() {

                            }
                        });
            }

            @Override
            public void promptUserToAddWork() {
                int promptTextId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? R.string.add_work_shortcut_description_at_least_nougat_mr1 : R.string.add_work_shortcut_description_below_nougat_mr1;
                DialogHelper.forActivity(MainActivity.this).cancelConfirmDialog(R.string.add_work_shortcut_title, promptTextId)
                        .confirmText(R.string.add_work_shortcut_confirm_button)
                        .cancelText(R.string.add_shortcut_cancel_button)
                        .show(new DialogHelper.ConfirmationDialogListener() {
                            @Override
                            public void onUserConfirm() {
                                MainActivity.invokeLaunchFavoriteForm(MainActivity.this, Address.FavoriteType.WORK, true);
                            }

                            @Override
                            public void onUserCancel() {

                            }

                            @Override
                            public void onUserDismiss() {

                            }
                        });
            }

            @Override
            public void enableLayer(String layerName) {
                CategoryItem item = MainActivity.getApp(MainActivity.this).getLayersListHolder().getItemMatchingKey(layerName);
                // Unknown layer names and layers that are already on are both ignored, so
                // activateCategoryItem is never called twice for one item.
                if (item == null || item.isSelected()) {
                    return; // Non existing, already done.
                }
                MainActivity.getLayersManager(MainActivity.this).activateCategoryItem(item);
            }

            @Override
            public void showLogin() {
                // Login is not supported through deep links here; it always shows the deep link
                // error.
                MainActivity.invokeShowDeepLinkError(MainActivity.this);
            }

            @Override
            public void showCreateAccount() {
                // Account creation always shows the deep link error as well.
                MainActivity.invokeShowDeepLinkError(MainActivity.this);
            }

            @Override
            public void showSharedMyMap(String uuid) {
                MainActivity.getIndividualMyMapDisplayer(MainActivity.this).tryToShowMyMap(null, uuid, true);
            }

            @Override
            public App getApp() {
                return MainActivity.getApp(MainActivity.this);
            }

            @Override
            public Activity getActivity() {
                return MainActivity.this;
            }

            @Override
            public void clearMap() {
                // closeMenu is only called once the menu exists, so a link handled before the menu
                // is built does not fail.
                if (mMainMenu != null) {
                    closeMenu();
                }
                MainActivity.invokeClearSearchManager(MainActivity.this);
                MainActivity.getIndividualMyMapDisplayer(MainActivity.this).clearIndividualMap();
                MainActivity.removeDroppedPinFor(MainActivity.this);
                closeDirectionsForm();
                // The route overview may not exist yet; it is only closed when present.
                if (MainActivity.getRouteOverviewDisplay(MainActivity.this) != null) {
                    MainActivity.getRouteOverviewDisplay(MainActivity.this).close();
                }
            }

            @Override
            public void showTrafficPanel() {
                mUtilityBelt.activateTrafficButton();
            }

            @Override
            public void showLayersPanel() {
                mUtilityBelt.activateLayersButton();
            }

            @Override
            public void showGoToPanel() {
                mUtilityBelt.activateGoToButton();
            }

            @Override
            public void onTinyUrlRetrevalError(TinyUrlErrorReason reason) {
                // Only a missing connection gets its own toast; every other reason falls back to
                // the generic deep link error.
                if (TinyUrlErrorReason.NO_INTERNET.equals(reason)) {
                    Toast.makeText(MainActivity.this, R.string.tiny_url_no_internet_toast, Toast.LENGTH_LONG).show();
                } else {
                    MainActivity.invokeShowDeepLinkError(MainActivity.this);
                }
            }

        };

        // Any exception from a handler is logged and then treated exactly like an unhandled link,
        // so a bad deep link never crashes the activity.
        try {
            boolean handled = intentHandler.handleIntent(this, intent, mEndpointProvider, intentActionHandler);
            if (!handled) {
                DeepLinkTrackingHelper.publishDeepLinkFailureEvent(intent);
                showDeepLinkError();
            }
            return handled;
        } catch (Exception e) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Exception handling intent", e));
            DeepLinkTrackingHelper.publishDeepLinkFailureEvent(intent);
            showDeepLinkError();
            return false;
        }
    }

    /**
     * Links that arrive when the current state should not handle them are ignored. They are
     * tracked as ignored only if they are a supported kind, so unknown intents produce no event.
     */
    private boolean handleIntentIfAppropriateForState(Intent intent) {
        if (shouldHandleIntent(intent)) {
            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.DEEP_LINK_OPENED)
                    .data(AceEventData.AceEventParam.DEEP_LINK_URI, intent.getDataString()));
            return handleIntent(intent);
        } else {
            if (isSupportedIntent(intent)) {
                EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.DEEP_LINK_IGNORED)
                        .data(AceEventData.AceEventParam.DEEP_LINK_URI, intent.getDataString()));
            }
            return false;
        }
    }

    /**
     * Nothing is done until the map is available, because every following step reads or moves the
     * map camera.
     */
    private void handleMapSizeChanged() {
        if (mMapManager.isMapAvailable()) {
            updateControlsForMapSize();
            mBottomMapAdDisplayer.handleMapSizeChanged();

            // While navigating, the camera offset is reapplied for the new size.
            if (isNavigating()) {
                setCameraNavigationOffset();
            }


            // fit map to markers when map size changes
            if (!mCameraAndLocationMarkerManager.isTryingToFollow()) {
                Marker selectedMarker = mMapManager.getMapMarkerController().getSelectedMarker();
                Collection<LatLng> bestFitPoints = getBestFitPointsForCurrentRoute();
                if (bestFitPoints != null) {
                    // Selected marker may not be in the route.
                    if (selectedMarker != null) {
                        // The route points are copied before the selected marker is added, so the
                        // collection returned for the route is never changed.
                        bestFitPoints = new ArrayList<>(bestFitPoints);
                        bestFitPoints.add(selectedMarker.getLatLng());
                    }

                    int[] padding = MapBestfitPaddingCalculator.get(getResources(), mVisibleMapChecker).getSelectedPinDisplayPadding();
                    mCameraAndLocationMarkerManager.animateBestFitNorthUp(bestFitPoints, padding, false, null);
                } else if (selectedMarker != null) {
                    int border = getResources().getDimensionPixelSize(R.dimen.resize_best_fit_selected_marker_border);
                    mCameraAndLocationMarkerManager.fitPointZoomOutOnly(selectedMarker.getLatLng(), border, null);
                }
            }
        }
    }

    private void handleUserCloseResultListFragment() {
        hideSearchResultsList();
        mSearchResultsListTracker.handleResultsListClosed();
        // On wide devices, closing the list falls back to the infosheet when a result exists, or
        // to an empty map when there is none. In portrait only the flag is reset.
        if (mOrientationUtil.displayInWideDeviceMode()) {
            if (mSearchManager != null && mSearchManager.hasResult()) {
                // fall back to infosheet details
                mSearchManager.softClear();
                mSearchBarFragment.initiateSearch();
            } else { // else fall back to clean map
                if (mSearchManager != null) {
                    mSearchManager.hardClear();
                }
                ensureLandscapeStateCorrect(false, false);
            }
        } else {
            mResultsShowingInPortrait = false;
        }
    }


    /**
     * An existing route of a different type can only be discarded. For the same type the user may
     * also add the new terminus to the route. With no route the action runs at once.
     */
    private void handleUserRouteAction(final RouteAction action, Address newTerminus, RouteOptions.RouteType newRouteType) {
        RouteOptions.RouteType existingRouteType = getExistingRouteType();
        if (existingRouteType != null) {
            if (existingRouteType != newRouteType) {
                // a different route type is requested
                promptToDiscardRoute(action);
            } else {
                promptToDiscardOrAddToRoute(action, newTerminus);
            }
        } else { // no existing route
            action.performAction();
        }
    }

    private boolean hasAboutLegalFragment() {
        return getAboutLegalFragment() != null;
    }

    private boolean hasDebugFeatureOverridesFragment() {
        return getDebugFeatureOverridesFragment() != null;
    }

    private boolean hasDirectionsFormFragment() {
        return getDirectionsFormFragment() != null;
    }

    private boolean hasIconChooserFragment() {
        return getIconChooserFragment() != null;
    }


    private boolean hasSearchListFragment() {
        // A result list that exists but is not visible does not count.
        return ((mSearchResultsListFragment != null) && mSearchResultsListFragment.isVisible());
    }

    private boolean hasSearchRfcFragment() {
        return mSearchBarFragment != null && mSearchBarFragment.isRfcFragmentShown();
    }

    private boolean hasSettingsFragment() {
        return getSettingsFragment() != null;
    }

    private void hideDirectionsFormFragment() {
        DirectionsFormFragment fragment = getDirectionsFormFragment();
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.animator.slide_up_from_bottom, R.animator.slide_down_from_top, R.animator.slide_up_from_bottom, R.animator.slide_down_from_top)
                    .o(fragment)
                    .j();
        }
    }

    private void hideSearchResultsList() {
        if (mSearchResultsListFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .p(mSearchResultsListFragment)
                    .j();
            // The reference is cleared so that hasSearchListFragment and a later call here see no
            // list.
            mSearchResultsListFragment = null;
        }
    }

    static void setAudioPage(MainActivity main, BeltPageView bv) {
        main.mAudioPage = bv;
    }

    static void requestDetailsForAddress(MainActivity main, Address address, CategoryItem ci) {
        main.requestDetails(address, ci);
    }

    private void infoBarStepBack() {

        // Back steps down one level at a time: an expanded sheet is collapsed first, and only from
        // the bar state is the marker deselected and the bar hidden.
        if (mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.SHEET) {
            mSlidingDrawer.collapseSheet();
        } else {
            mMapManager.getMapMarkerController().deselectSelectedMarker();
            hideInfoBar();
        }


    }

    /**
     * Maps the route type to the matching info bar tracking action.
     */
    private AceEventAction infosheetRouteRequestAction(RouteOptions.RouteType routeType) {
        switch (routeType) {
            case PEDESTRIAN:
                return AceEventAction.INFO_BAR_WALK_CLICK;
            case BICYCLE:
                return AceEventAction.INFO_BAR_BIKE_CLICK;
            case DRIVING:
                return AceEventAction.INFO_BAR_DRIVE_CLICK;
            default:
                // Any route type other than walk, bike or drive throws, so a new type must be
                // added here before it is offered on the info bar.
                throw new RuntimeException("unhandled route type " + routeType);
        }
    }

    /**
     * A deferred route step that handleUserRouteAction runs either at once or after the user
     * answers a discard prompt.
     */
    private interface RouteAction {
        void performAction();
    }
}
