/*
 * Drives the route overview screen from the route request through to leaving the screen.
 * startRouteOverviewProcess normalizes the waypoints and passes them to tryToFetchRoute. Its
 * callback sorts the routes, may offer a rewarded ad, and then calls displayRouteOverview, which
 * draws ribbons, markers and the destination header. It then shows either one summary view or up
 * to three route tabs, with an optional maneuver list fragment. Starting navigation runs a chain
 * of checks (GPS hardware, start point, location permission and signal, notification permission)
 * before exitToStartNav hands the route to RouteOverviewCallback. The inner listeners, back press,
 * configuration change and ribbon selection all share mRoutesCurrentlyDisplayed,
 * mRouteOverviewShowing, mInProgressRouteRequest, mOverviewRouteRibbonIds and mTabFactory, which
 * clearRouteOverviewDisplay resets.
 */
package com.solviren.android.ace.navigation.display;

import static com.solviren.android.ace.tracking.AceEventAction.DIRECTIONS_EDIT_BUTTON;
import static com.solviren.android.ace.tracking.AceEventAction.ROUTE_OVERVIEW_CLEAR_ROUTE_BACK_PRESSED;
import static com.solviren.android.ace.tracking.AceEventAction.ROUTE_OVERVIEW_CLEAR_ROUTE_CLICKED;
import static com.solviren.android.ace.tracking.AceEventAction.ROUTE_OVERVIEW_DIRECTIONS_LIST_BACK_PRESSED;
import static com.solviren.android.ace.tracking.AceEventAction.ROUTE_OVERVIEW_DIRECTIONS_LIST_MANEUVER_CLICKED;
import static com.solviren.android.ace.tracking.AceEventAction.ROUTE_OVERVIEW_LOAD_ROUTE_CANCELED;
import static com.solviren.android.ace.tracking.AceEventAction.START_NAVIGATION_GPS_DISABLED_MESSAGE_SHOWN;
import static com.solviren.android.ace.tracking.AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_DISMISSED;
import static com.solviren.android.ace.tracking.AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_HERE_TO_DEST_CLICKED;
import static com.solviren.android.ace.tracking.AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_HERE_TO_START_CLICKED;
import static com.solviren.android.ace.tracking.AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_MESSAGE_SHOWN;
import static com.solviren.android.ace.tracking.AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_VIEW_LIST_CLICKED;
import static com.solviren.android.ace.tracking.AceEventAction.START_NAVIGATION_NOTIFICATION_MESSAGE_CANCEL_CLICKED;
import static com.solviren.android.ace.tracking.AceEventAction.START_NAVIGATION_NOTIFICATION_MESSAGE_DISMISSED;
import static com.solviren.android.ace.tracking.AceEventAction.START_NAVIGATION_NOTIFICATION_MESSAGE_ENABLE_CLICKED;
import static com.solviren.android.ace.tracking.AceEventAction.START_NAVIGATION_NOTIFICATION_MESSAGE_SHOWN;
import static com.solviren.android.ace.tracking.AceEventAction.START_NAVIGATION_NO_GPS_HARDWARE_MESSAGE_SHOWN;
import static com.solviren.android.ace.tracking.AceEventAction.START_NAVIGATION_NO_GPS_PERMISSION_MESSAGE_SHOWN;
import static com.solviren.android.ace.tracking.AceEventAction.START_NAVIGATION_NO_GPS_SIGNAL_MESSAGE_SHOWN;
import static com.solviren.android.ace.tracking.AceEventData.RouteRequestSource.ERROR_MESSAGE_RETRY;
import static com.solviren.android.ace.tracking.AceEventData.RouteRequestSource.ROUTE_OVERVIEW_CHANGE;
import static java.util.Arrays.asList;

import android.content.Context;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TabHost;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solviren.android.common.util.ContainerUtil;

import com.google.common.collect.Lists;
import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressSpecificity;
import com.solviren.android.ace.ads.AdsService;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.navigation.RouteLocationNormalizer;
import com.solviren.android.ace.navigation.WaypointCreationUtil;
import com.solviren.android.ace.navigation.display.tracking.RouteOverviewTrackingHelper;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData.DirectionsViewType;
import com.solviren.android.ace.tracking.AceEventData.RouteRequestSource;
import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.ace.ui.RouteDestinationView;
import com.solviren.android.ace.ui.RouteTabView;
import com.solviren.android.ace.ui.TabContentAnimator;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.dialog.LoadingDialog;
import com.solviren.android.ace.ui.text.AceToggleableTextView;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.ace.util.PermissionUtil;
import com.solviren.android.ace.util.SnackbarHelper;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.LocationProviderChecker;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.service.LocationService;
import com.solviren.android.maps.ribbon.RouteRibbonDisplayer;
import com.solviren.android.navigation.Cancelable;
import com.solviren.android.navigation.DirectionsManager;
import com.solviren.android.navigation.DirectionsManager.RouteRequestCallback;
import com.solviren.android.navigation.DirectionsManager.RouteRequestInfo;
import com.solviren.android.navigation.Maneuver;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteErrorReason;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.RouteOptions.RouteType;
import com.solviren.android.navigation.RoutePoints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Logic container for Route Overview UI. Contains controller functionality for providing/navigation based button
 * actions, displaying/removing map components, etc. Ensures proper behavior for back-press, on-orientation change,
 * etc.
 */
public class RouteOverviewDisplay {


    /**
     * Keeps the map ribbons, the maneuver list and the list toggle button in step with the tab the
     * user picks. Both state checks throw because the active tab index is used to index
     * mOverviewRouteRibbonIds and the tab factory's routes. A tab change before
     * displayRouteOverview has run would have nothing to index. handleRouteRibbonSelected also
     * reaches this listener through setCurrentTab when that changes the tab.
     */
    private class AltRouteTabChangeListener implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String newTabTag) {
            if (mRoutesCurrentlyDisplayed == null) {
                throw new IllegalStateException("tab changed but no routes currently displayed");
            }
            if (mOverviewRouteRibbonIds == null) {
                throw new IllegalStateException("Changed tab but never displayed routes from before");
            }

            Route routeBeingShown = mTabFactory.getRoute(getActiveRouteIndex());
            // The position is logged 1-based against the displayed route count, so the second of
            // three tabs is logged as 2 of 3.
            RouteOverviewTrackingHelper.logAlternateRouteViewed(getActiveRouteIndex() + 1, mRoutesCurrentlyDisplayed.size());
            // The animator is only created by displayMultiRouteOverviewUi, after this listener has
            // been attached, so it can still be null here.
            if (mTabContentAnimator != null) {
                mTabContentAnimator.animateNewTab(mRouteSelectionView.getCurrentView(), mRouteSelectionView.getCurrentTab());
            }
            // Only refreshes the maneuvers of a list that is already showing; it never opens the
            // list.
            updateListViewIfShowing(routeBeingShown);
            // Each tab's content has its own toggle button, so the newly visible one is set to
            // match whether the list fragment exists.
            updateListMapToggleForSelectedTab();

            // tell the route ribbon displayer to update the selected route.
            mRouteRibbonDisplayer.updatedRouteRibbonSelected(mOverviewRouteRibbonIds.get(getActiveRouteIndex()));
        }
    }

    /**
     * Receives the choice from the ad video alert. It gets true for the positive button and false
     * for the negative one; neutral and back presses do not call it.
     */
    interface AdWatchVideoAlertCallback {
        void onComplete(boolean watchVideo);
    }

    /**
     * Passed to the nonspecific address warning. It keeps the route list it was built with, so
     * "search again" edits the routes that were shown when the warning appeared, even after
     * mRoutesCurrentlyDisplayed has been cleared or replaced.
     */
    private class InexactEggoClickCallback implements NonspecificAddressWarningDisplayer.SearchAgainCallback {

        private final List<Route> mRoutes;

        public InexactEggoClickCallback(List<Route> routes) {
            mRoutes = routes;
        }

        @Override
        public void onSearchAgain() {
            // Clears the overview and reports the first route's original stops and options through
            // onEditRoute.
            exitToEditRoute(mRoutes);
        }

    }

    /**
     * Control listener registered with the RouteSummaryView shown for a single route.
     */
    private class SingleRouteClickHandler implements RouteSummaryView.RouteSummaryControlListener {

        @Override
        public void onStartNavigationClick() {
            if (mRoutesCurrentlyDisplayed == null) {
                throw new IllegalStateException("clicked start nav but no routes currently displayed");
            }

            // The single summary view always stands for the only route, so the click is logged as
            // position 1 of 1.
            recordStartClicked(1, 1);
            attemptToStartNav(mRoutesCurrentlyDisplayed.get(0));
        }

        @Override
        public void onViewMapClick() {
            trackNarrativeListToggle(DirectionsViewType.MAP);
            // The user's choice is stored so onConfigurationChanged can restore the map view in
            // narrow mode.
            mUserChoseListView = false;
            hideListView();
        }

        @Override
        public void onViewListClick() {
            // Checked before tracking because trackNarrativeListToggle and showListView both read
            // mRoutesCurrentlyDisplayed.
            if (mRoutesCurrentlyDisplayed == null) {
                throw new IllegalStateException("clicked list view but no routes currently displayed");
            }

            trackNarrativeListToggle(DirectionsViewType.LIST);
            // Stored so that after a configuration change in narrow mode the list is shown again.
            mUserChoseListView = true;
            showListView(mRoutesCurrentlyDisplayed.get(0));
        }
    }

    private class OverviewDestinationClickListener implements
            RouteDestinationView.RouteOverviewDestinationControllerListener {

        @Override
        public void onEditRouteClick() {
            // Editing needs the displayed routes, because exitToEditRoute takes the stops and
            // options from the first one.
            if (mRoutesCurrentlyDisplayed == null) {
                throw new IllegalStateException("edit route clicked but no routes currently displayed");
            }

            EventPublicationService.publish(new TrackingEvent(DIRECTIONS_EDIT_BUTTON));
            exitToEditRoute(mRoutesCurrentlyDisplayed);
        }

        @Override
        public void onCancelRouteClick() {
            // Leaves the overview without editing. exitRouteOverview resets all state and calls
            // onExitOverview.
            EventPublicationService.publish(new TrackingEvent(ROUTE_OVERVIEW_CLEAR_ROUTE_CLICKED));
            exitRouteOverview();
        }
    }

    /**
     * Control listener registered with the tab contents shown for multiple routes.
     */
    private class TabComponentClickHandler implements RouteTabContentFactory.RouteControlListener {
        @Override
        public void startNavigation(Route route, int tabIndex) {
            if (mRoutesCurrentlyDisplayed == null) {
                throw new IllegalStateException("clicked start nav but no routes currently displayed");
            }
            // tabIndex is 0-based and is logged 1-based, so tab index 1 of three displayed routes
            // is logged as 2 of 3. The route to start comes from the tab content itself, not from
            // mRoutesCurrentlyDisplayed.
            recordStartClicked(tabIndex + 1, mRoutesCurrentlyDisplayed.size());
            attemptToStartNav(route);
        }

        @Override
        public void showManeuverList(Route route, int tabIndex) {
            if (mRoutesCurrentlyDisplayed == null) {
                throw new IllegalStateException("clicked show list but no routes currently displayed");
            }

            // Same list handling as the single-route handler; the route comes from the tab whose
            // button was pressed.
            trackNarrativeListToggle(DirectionsViewType.LIST);
            mUserChoseListView = true;
            showListView(route);
        }

        @Override
        public void hideManeuverList(int tabIndex) {
            // Hiding needs no route, but the tracking call still reads mRoutesCurrentlyDisplayed.
            trackNarrativeListToggle(DirectionsViewType.MAP);
            mUserChoseListView = false;
            hideListView();
        }

    }

    /**
     * Implemented by the host to open system screens. Device location settings open from the
     * GPS-disabled prompt, and the permission page opens from the snackbar action shown when
     * location permission is denied.
     */
    public static interface AppSettingsLauncher {

        void showDeviceLocationSettings();

        void showAllowLocPermissionsPage();

    }

    /**
     * Host hooks for the overview's outcomes. Each of exitRouteOverview, exitToEditRoute and
     * exitToStartNav runs clearRouteOverviewDisplay first and then calls one of the first three
     * methods. onChooserActuallyDisplayed is called last in displayRouteOverview.
     */
    public static interface RouteOverviewCallback {

        void onExitOverview();

        /**
         * Receives the original, unnormalized stops of the first displayed route together with its
         * options.
         */
        void onEditRoute(RoutePoints waypoints, RouteOptions options);

        void onStartNavigation(Route route);

        /**
         * Called once the route overview has actually been displayed.
         */
        void onChooserActuallyDisplayed();
    }

    /**
     * Implemented by the host map. The overview uses it to fit all displayed routes on screen and
     * to zoom to a maneuver picked from the list.
     */
    public static interface MapController {

        void zoomInOnPoint(LatLng center, float zoom);

        void moveMapToBestfitRoutePoints(Collection<LatLng> bestFitPoints);

    }

    /**
     * Holds one tab per alternate route when several are displayed. It is hidden for a single
     * route, where mRouteSummaryLayout is used instead.
     */
    private final TabHost mRouteSelectionView;
    /**
     * Holds the application context of the context passed to the constructor.
     */
    private final Context mContext;
    private final DirectionsManager mDirectionsManager;
    private final NavigationManager mNavigationManager;
    private final DialogHelper mDialogHelper;
    private final FragmentManager mFragmentManager;

    /**
     * Service used to normalize route points.
     */
    private final RouteLocationNormalizer mRouteLocationNormalizer;
    private final MapController mMapController;

    /**
     * Created by displayMultiRouteOverviewUi for the tab that is current after the tabs are built.
     * The tab change listener uses it to animate the newly shown content.
     */
    private TabContentAnimator mTabContentAnimator;

    private final RouteOverviewCallback mCallback;

    /**
     * Null unless there is an in-progress route request.
     */
    private Cancelable mInProgressRouteRequest;

    /**
     * Tags of the route ribbons currently shown on the map. These ids get generated by the route ribbon displayer
     * and are used to communicate changes with the route displayer.
     */
    private List<String> mOverviewRouteRibbonIds;

    /**
     * Stores the current routes that are shown during route overview, if any.
     */
    private List<Route> mRoutesCurrentlyDisplayed;

    /**
     * Whether or not the route overview is currently showing.
     */
    private boolean mRouteOverviewShowing;

    /**
     * Whether the user chose the list view for the current route overview.
     */
    private boolean mUserChoseListView;

    /**
     * Upper bound on route tabs. addRouteTabs also uses it to size the spacer that fills unused
     * tab slots.
     */
    private static final int MAX_ROUTES = 3;
    private final RouteMarkerController mMarkerController;
    private final RouteRibbonDisplayer mRouteRibbonDisplayer;

    private final AppSettingsLauncher mAppSettingsLauncher;
    private final FrameLayout mRouteDestinationLayout;
    private final FrameLayout mRouteSummaryLayout;
    private final LocationService mLocationService;

    /**
     * Made visible by showCommonOverviewUi and hidden again by clearRouteOverviewDisplay.
     */
    private final View mNavigationContainer;
    private final NonspecificAddressWarningDisplayer mNonspecificAddressWarningDisplayer;
    /**
     * Tag of the loading dialog currently shown, or null. showLoadingDialog sets it and
     * dismissLoadingDialog clears it.
     */
    private String mLoadingDialogTag;
    /**
     * Built for each multi-route display. It is null for single-route overviews and after the
     * overview is cleared.
     */
    private RouteTabContentFactory mTabFactory;
    private final PermissionUtil mPermissionUtil;
    private final SnackbarHelper mSnackbarHelper;
    private final OrientationUtil mOrientationUtil;
    private final IAceConfiguration mAppConfig;

    /**
     * Counts failed route requests since the last success or clear. A positive count is passed
     * with the next request, and zero is passed as null.
     */
    private int mFailuresCounter = 0;

    /**
     * Fixed ids let findViewById locate the views this class adds, so the destination view is
     * reused or replaced rather than stacked.
     */
    private static final int ROUTE_DESTINATION_VIEW_ID = 50001233;
    private static final int SINGLE_ROUTE_SUMMARY_VIEW_ID = 50001234;

    /**
     * Distances in meters below which the last known location counts as being at the route start.
     * Pedestrian routes use the smaller limit and all other route types use the larger one.
     */
    private static final int MAX_DISTANCE_FROM_START_FOR_WALKING_METERS = 10;
    private static final int MAX_DISTANCE_FROM_START_FOR_DRIVING_METERS = 65;
    /**
     * Zoom level passed to zoomInOnPoint when a maneuver is picked from the list.
     */
    private static final int ZOOM_LEVEL_EXAMINE_MANEUVER = 16;
    /**
     * The list fragment is added and found under this tag, and its presence alone decides whether
     * the list counts as showing.
     */
    private static final String NARRATIVE_FRAGMENT_TAG = "narrative_fragment_tag";

    public RouteOverviewDisplay(Context context, DirectionsManager directionsManager, NavigationManager navManager,
                                LocationService locationService, RouteLocationNormalizer routeLocationNormalizer,
                                FragmentManager fragmentManager, DialogHelper dialogHelper,
                                NonspecificAddressWarningDisplayer nonspecificAddressWarningDisplayer,
                                RouteRibbonDisplayer ribbonDisplayer, RouteMarkerController markerController,
                                MapController mapController, AppSettingsLauncher appSettingsLauncher,
                                PermissionUtil permissionUtil, SnackbarHelper snackbarHelper,
                                OrientationUtil orientationUtil,
                                IAceConfiguration appConfig, FrameLayout routeDestinationLayout,
                                View navigationContainer, TabHost routeSelectionView,
                                FrameLayout routeSummaryLayout, RouteOverviewCallback callback) {
        // The listed dependencies are validated before any field is assigned, so a missing one
        // fails construction immediately.
        ParamUtil.validateParamsNotNull(context, directionsManager, locationService, routeLocationNormalizer,
                dialogHelper,
                fragmentManager, nonspecificAddressWarningDisplayer, ribbonDisplayer, markerController, mapController,
                appSettingsLauncher, permissionUtil, snackbarHelper, orientationUtil, appConfig, routeDestinationLayout,
                navigationContainer, routeSelectionView, routeSummaryLayout, callback);
        // The application context is stored rather than the context passed in.
        mContext = context.getApplicationContext();
        mDirectionsManager = directionsManager;
        mNavigationManager = navManager;
        mDialogHelper = dialogHelper;
        mFragmentManager = fragmentManager;
        mLocationService = locationService;
        mRouteLocationNormalizer = routeLocationNormalizer;
        mNonspecificAddressWarningDisplayer = nonspecificAddressWarningDisplayer;
        mRouteRibbonDisplayer = ribbonDisplayer;
        mMarkerController = markerController;
        mMapController = mapController;
        mAppSettingsLauncher = appSettingsLauncher;
        mPermissionUtil = permissionUtil;
        mSnackbarHelper = snackbarHelper;
        mOrientationUtil = orientationUtil;
        mAppConfig = appConfig;
        mRouteDestinationLayout = routeDestinationLayout;
        mNavigationContainer = navigationContainer;
        mRouteSelectionView = routeSelectionView;
        mRouteSummaryLayout = routeSummaryLayout;
        mCallback = callback;
    }

    /**
     * Tells RouteOverviewDisplay that the user wants to close route overview and exit to normal nav/map state.
     */
    public void close() {
        exitRouteOverview();
    }

    /**
     * Should be called when user is done with service. Cleans up any resources like in-flight requests.
     */
    public void destroy() {
        // Cancels the in-flight route request, if any, and clears the normalizer. Displayed views
        // and the other overview state are left as they are.
        mRouteLocationNormalizer.clear();
        if (mInProgressRouteRequest != null) {
            mInProgressRouteRequest.cancel();
        }
    }

    private void addOverviewNarrativeFragment(List<? extends Maneuver> maneuvers) {
        // The fragment is added under NARRATIVE_FRAGMENT_TAG so hasOverviewNarrativeFragment and
        // getOverviewNarrativeFragment can find it later. The maneuvers are handed to the instance
        // after the commit call.
        OverviewNarrativeFragment fragment = OverviewNarrativeFragment.newInstance();
        mFragmentManager.beginTransaction()
                        .add(R.id.below_search_and_navigation_fragment_container, fragment, NARRATIVE_FRAGMENT_TAG)
                        .commit();
        fragment.setManeuvers(maneuvers);
    }

    /**
     * Add a summary tab to the RouteSelectionView.
     *
     * @param tag             the tab view tag.
     * @param title           the tab view title.
     * @param contentFactory- the content factory
     */
    private void addRouteSummaryTab(String tag, String title, RouteTabContentFactory contentFactory) {
        // The custom RouteTabView is used as the tab indicator, showing only the title.
        RouteTabView routeTabView = new RouteTabView(mContext);
        routeTabView.setText(title);
        mRouteSelectionView.addTab(mRouteSelectionView.newTabSpec(tag)
                                                      .setIndicator(routeTabView)
                                                      .setContent(contentFactory));
    }

    /**
     * Append alternate route tabs to the RouteSelectionView.
     */
    private void addRouteTabs() {
        // Builds tabs for at most MAX_ROUTES routes and then pads the widget with a spacer. With
        // two routes, the tabs get the tags at positions 0 and 1 of TAB_TAG_ARRAY. Their titles
        // are the route_title string followed by 1 and 2, because the pre-increment makes titles
        // 1-based while tags stay 0-based.
        int tabIndex = 0;
        int routeCount = Math.min(MAX_ROUTES, mTabFactory.getRouteCount());
        while (tabIndex < routeCount) {
            String tag = RouteTabContentFactory.TAB_TAG_ARRAY.get(tabIndex);
            addRouteSummaryTab(tag, mContext.getString(R.string.route_title) + (++tabIndex), mTabFactory);
        }
        TypedValue outValue = new TypedValue();
        mContext.getResources()
                .getValue(R.dimen.route_tab_spacer_extra_weight, outValue, true);
        // After the loop tabIndex equals the number of tabs, so the weight is the count of unused
        // slots plus the extra weight from resources. With two routes and an extra weight of 0.5
        // it is 3 - 2 + 0.5 = 1.5. The spacer is skipped only when the sum is not positive.
        float lastSpacerWeight = MAX_ROUTES - tabIndex + outValue.getFloat();
        if (lastSpacerWeight > 0) {
            addSpacerTab(lastSpacerWeight);
        }
    }

    /**
     * Add a RouteSummary spacer view as a tab to the RouteSelectionView.
     *
     * @param lastSpacerWeight weight for the spacer tab.
     */
    private void addSpacerTab(float lastSpacerWeight) {
        // The spacer is added directly to the tab widget rather than through addTab, so it has no
        // tab spec, tag or content. Its weight takes up the width of the unused tab slots.
        Space space = new Space(mContext);
        mRouteSelectionView.getTabWidget()
                           .addView(space);
        // TabWidget is a LinearLayout, so the view added to it carries LinearLayout params and the
        // cast holds.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) space.getLayoutParams();
        params.weight = lastSpacerWeight;
    }

    /**
     * Entry point for every start button. The checks run in order: GPS hardware, start point,
     * location permission, GPS enabled with a precise fix, then notification permission. Any step
     * can stop the chain with a dialog or snackbar.
     */
    private void attemptToStartNav(Route route) {
        checkForPrerequisitesAndStartNavigation(route);
    }

    private void bestFitMapForRoutes(List<Route> routes) {
        // All displayed routes come from one request, so the best-fit calculator for same-waypoint
        // routes is applied to all of them together.
        Collection<LatLng> pointsToShow = RouteBestfitCalculator.computeBestFitPointsForSameWaypointRoutes(routes);
        mMapController.moveMapToBestfitRoutePoints(pointsToShow);
    }

    /**
     * Third check in the chain. If permission is denied, a snackbar's action opens the permission
     * page and navigation does not start. If it is granted, GPS must be enabled and the last known
     * location must pass the standard precision check; otherwise a message dialog or the GPS
     * prompt is shown instead.
     */
    private void checkForLocationAndStartNavigation(final Route route) {
        final LocationProviderChecker locationProviderChecker = LocationProviderChecker.forContext(mContext);
        mPermissionUtil.checkLocationPermission(new PermissionUtil.PermissionListener() {
            @Override
            public void onDenied() {
                mSnackbarHelper.buildSnackbar(R.string.navigation_location_permission_denied_msg)
                               .setAction(R.string.allow,
                                   view -> mAppSettingsLauncher.showAllowLocPermissionsPage())
                               .show();
                EventPublicationService.publish(new TrackingEvent(START_NAVIGATION_NO_GPS_PERMISSION_MESSAGE_SHOWN));
            }

            @Override
            public void onGranted() {
                // If GPS is disabled the enable prompt is shown. Nothing in the shown code
                // restarts navigation after the user returns from settings.
                if (locationProviderChecker.hasGpsEnabled()) {
                    LocationPrecisionValidator validator = LocationPrecisionValidator.getStandardLocationPrecision();
                    Location lastLocation = mLocationService.getLastKnownLocation();
                    if (!validator.isPreciseLocation(lastLocation)) {
                        mDialogHelper.messageDialog(R.string.navigation_location_access_dialog_title,
                                                    R.string.navigation_unable_to_fetch_location)
                                     .show();
                        EventPublicationService.publish(new TrackingEvent(START_NAVIGATION_NO_GPS_SIGNAL_MESSAGE_SHOWN));
                    } else {
                        // Location is usable, so only the notification check is left before
                        // navigation starts.
                        checkForNotificationAndStartNavigation(route);
                    }
                } else {
                    showEnableGpsPrompt();
                }
            }
        });
    }

    private void checkForNotificationAndStartNavigation(Route route) {
        // Last check. A dialog asks first only when the has13 check passes, notification
        // permission is missing and config has no earlier decline recorded. Otherwise navigation
        // starts straight away.
        if (ApiUtil.has13() && !mPermissionUtil.hasNotificationPermission() && !mAppConfig.declinedNotificationPrompt()) {
            EventPublicationService.publish(START_NAVIGATION_NOTIFICATION_MESSAGE_SHOWN);
            mDialogHelper.cancelConfirmDialog(R.string.notification_permission_title,
                                              R.string.notification_permission_message)
                         .confirmText(R.string.notification_permission_enable)
                         .cancelText(R.string.notification_permission_decline)
                         .show(new DialogHelper.ConfirmationDialogListener() {
                             @Override
                             public void onUserConfirm() {
                                 EventPublicationService.publish(START_NAVIGATION_NOTIFICATION_MESSAGE_ENABLE_CLICKED);
                                 // Navigation starts whether the system then grants or denies the
                                 // permission; the request only gives the user the chance to allow
                                 // it.
                                 mPermissionUtil.checkNotificationPermission(
                                     new PermissionUtil.PermissionListener() {
                                         @Override
                                         public void onDenied() {
                                             prepareToStartNavigating(route);
                                         }

                                         @Override
                                         public void onGranted() {
                                             prepareToStartNavigating(route);
                                         }
                                     });
                             }

                             @Override
                             public void onUserCancel() {
                                 EventPublicationService.publish(START_NAVIGATION_NOTIFICATION_MESSAGE_CANCEL_CLICKED);
                                 // The decline is stored so later starts skip this prompt, and
                                 // navigation still begins.
                                 mAppConfig.recordDeclineNotificationPrompt();
                                 prepareToStartNavigating(route);
                             }

                             @Override
                             public void onUserDismiss() {
                                 EventPublicationService.publish(START_NAVIGATION_NOTIFICATION_MESSAGE_DISMISSED);
                                 // Dismissing also records the decline but does not start
                                 // navigation. The overview stays open, and the next start press
                                 // skips the prompt.
                                 mAppConfig.recordDeclineNotificationPrompt();
                             }
                         });
        } else {
            prepareToStartNavigating(route);
        }
    }

    private void checkForPrerequisitesAndStartNavigation(Route route) {
        LocationProviderChecker locationProviderChecker = LocationProviderChecker.forContext(mContext);
        // First check in the chain. Without GPS hardware, a dialog offers the directions list
        // instead of navigation.
        if (locationProviderChecker.hasGpsHardware()) {
            confirmStartPointAndStartNavigation(route);
        } else {
            showNoGpsHardwareDialog();
        }
    }

    private void clearRouteOverviewDisplay() {
        // Resets every overview field and hides every overview view, but leaves
        // mRouteOverviewShowing unchanged, so each caller sets that itself.
        // startRouteOverviewProcess also calls it before each new fetch, so old routes, ribbons
        // and markers are gone before new ones arrive.
        mRoutesCurrentlyDisplayed = null;
        mUserChoseListView = false;
        if (mInProgressRouteRequest != null) {
            // An in-flight request is canceled and forgotten, and the failure count restarts at
            // zero for the next request.
            mInProgressRouteRequest.cancel();
            mInProgressRouteRequest = null;
        }
        mFailuresCounter = 0;
        dismissLoadingDialog();
        mNonspecificAddressWarningDisplayer.hideNonspecificAddressWarning();
        mMarkerController.removeRouteMarkers();
        mRouteRibbonDisplayer.removeAllRouteRibbons();
        mTabFactory = null;

        mNavigationContainer.setVisibility(View.GONE);
        mRouteDestinationLayout.setVisibility(View.GONE);
        mRouteSelectionView.setVisibility(View.GONE);
        mRouteSummaryLayout.setVisibility(View.GONE);
        // Removes the maneuver list fragment if it is present.
        hideListView();

    }

    private void confirmStartPointAndStartNavigation(final Route route) {
        // Second check. The start is accepted if the original first waypoint is the
        // current-location placeholder, or if the last known location lies within the distance
        // limit of the normalized first waypoint. Otherwise a list dialog offers three choices.
        boolean isCurrentLocation =
            route.getOriginalStops().getWaypoints().get(0) instanceof RoutePoints.CurrentLocationPlaceholder;
        if (!isCurrentLocation && !(isKnownToBeAtStartingLocation(route.getNormalizedStops().getNormalizedWaypoints()
                                                                       .get(0), route.getOptions()))) {
            mDialogHelper.listDialog(R.string.navigation_non_current_location_title)
                         .entries(asList(
                             mContext.getString(R.string.navigation_non_current_location_here_to_start),
                             mContext.getString(R.string.navigation_non_current_location_here_to_dest),
                             mContext.getString(R.string.navigation_non_current_location_view_directions)))
                         .show(new DialogHelper.ListDialogListener() {
                             @Override
                             public void onEntrySelected(int index, String entry) {
                                 // Entry 0 puts the current location before the normalized stops
                                 // and entry 1 puts it in place of the first stop. Both refetch
                                 // with startNavImmediately true. For stops A, B, entry 0 gives
                                 // here, A, B and entry 1 gives here, B. Entry 2 opens the
                                 // directions list.
                                 switch (index) {
                                     case 0:
                                         EventPublicationService.publish(
                                             START_NAVIGATION_NON_CURRENT_LOCATION_HERE_TO_START_CLICKED);
                                         // The new process clears this overview once normalization
                                         // finishes. If the refetch returns exactly one route,
                                         // navigation is attempted at once and the checks run
                                         // again from the start.
                                         startRouteOverviewProcess(nonNormalizedPointsHereToStart(route),
                                                                   route.getOptions(),
                                                                   true,
                                                                   ROUTE_OVERVIEW_CHANGE);
                                         break;
                                     case 1:
                                         EventPublicationService.publish(
                                             START_NAVIGATION_NON_CURRENT_LOCATION_HERE_TO_DEST_CLICKED);
                                         startRouteOverviewProcess(nonNormalizedPointsHereToNext(route),
                                                                   route.getOptions(),
                                                                   true,
                                                                   ROUTE_OVERVIEW_CHANGE);
                                         break;
                                     case 2:
                                         EventPublicationService.publish(
                                             START_NAVIGATION_NON_CURRENT_LOCATION_VIEW_LIST_CLICKED);
                                         showListViewAndUpdateButton();
                                         break;
                                     default:
                                         break;
                                 }
                             }

                             @Override
                             public void onUserDismiss() {
                                 EventPublicationService.publish(START_NAVIGATION_NON_CURRENT_LOCATION_DISMISSED);
                             }
                         });
            EventPublicationService.publish(START_NAVIGATION_NON_CURRENT_LOCATION_MESSAGE_SHOWN);
        } else {
            // The start point is accepted, so the location checks come next.
            checkForLocationAndStartNavigation(route);
        }
    }

    private void dismissLoadingDialog() {
        // Does nothing when no loading dialog is tracked, so it can be called more than once.
        if (mLoadingDialogTag != null) {
            mDialogHelper.dismissDialog(mLoadingDialogTag);
            mLoadingDialogTag = null;
        }
    }


    /**
     * add ui stuff for multiple routes.
     *
     * @param routes will have at least two routes.
     */
    private void displayMultiRouteOverviewUi(List<Route> routes) {
        // Runs first so the navigation container and destination header are shown before the tabs
        // are built.
        showCommonOverviewUi(routes);

        //Create the summary factory.
        mTabFactory = new RouteTabContentFactory(mContext, mOrientationUtil, routes);
        // The factory builds each tab's content from the routes and reports its button presses to
        // TabComponentClickHandler.
        mTabFactory.setControllerListener(new TabComponentClickHandler());

        // init the routeSelectionView.
        mRouteSelectionView.setup();

        // clear all tabs and add new ones.
        if (mRouteSelectionView.getTabContentView().getChildCount() > 0) {
            // Removes tabs left over from an earlier multi-route overview before the new ones are
            // added.
            mRouteSelectionView.clearAllTabs();
        }
        // The listener is detached while tabs are rebuilt, so adding tabs, which can change the
        // current tab, does not run AltRouteTabChangeListener on half-built state. It is attached
        // again right after.
        mRouteSelectionView.setOnTabChangedListener(null);
        addRouteTabs();
        mRouteSelectionView.setOnTabChangedListener(new AltRouteTabChangeListener());

        // add animation to the tab content.
        mTabContentAnimator = new TabContentAnimator(mRouteSelectionView.getCurrentView(),
                                                     mRouteSelectionView.getCurrentTab());

        // show routeSelectionView and hide routeSummaryLayout.
        mRouteSummaryLayout.setVisibility(View.GONE);
        // The multi-route tabs replace the single summary layout; the two are never visible
        // together after this.
        mRouteSelectionView.setVisibility(View.VISIBLE);
    }

    private void displayRouteMarkers(List<Route> routeList) {
        // add route markers for the fastest (first in the sorted list) route.
        Route route = routeList.get(0);
        mMarkerController.addRouteMarkers(route);
    }

    private void displayRouteOverview(final List<Route> routes) {
        // The routes are stored before anything is drawn, because getCurrentlySelectedRoute in the
        // wide-mode step reads this field. Ribbons are drawn with the first route raised, then
        // markers, then the single or multi UI. The method ends with best fit, the nonspecific
        // stop warning and onChooserActuallyDisplayed.
        mRoutesCurrentlyDisplayed = ContainerUtil.copyOf(routes);
        RouteOverviewTrackingHelper.logRoutesPresented(routes);

        displayRouteRibbons(mRoutesCurrentlyDisplayed, 0);
        displayRouteMarkers(mRoutesCurrentlyDisplayed);

        if (routes.size() == 1) {
            displaySingleRouteOverviewUi(mRoutesCurrentlyDisplayed.get(0));
        } else {
            displayMultiRouteOverviewUi(mRoutesCurrentlyDisplayed);
        }

        if (mOrientationUtil.displayInWideDeviceMode() ) {
            // Wide mode always shows the maneuver list. At this point the selected route is the
            // first one, since the first tab is current after the tabs are built.
            showListView(Objects.requireNonNull(getCurrentlySelectedRoute()));
        }

        bestFitMapForRoutes(mRoutesCurrentlyDisplayed);
        showNonSpecificAddressEggoIfAppropriate(mRoutesCurrentlyDisplayed);
        mCallback.onChooserActuallyDisplayed();
    }

    /**
     * Display all routes in the route ribbon. The selected route indexed by selected will be displayed at elevated
     * z-index.
     *
     * @param routes   ordered list of routes to display.
     * @param selected index of the route that should appear at elevated z-index. Must be a valid route index.
     */
    private void displayRouteRibbons(List<Route> routes, int selected) {
        // Valid indices run from 0 to size - 1; for example, selected must be 0, 1 or 2 when three
        // routes are displayed.
        ParamUtil.validateParamTrue("selected must be valid", selected >= 0 && selected < routes.size());

        // display route ribbons
        mOverviewRouteRibbonIds = mRouteRibbonDisplayer.showRouteRibbons(
            Lists.transform(routes, route -> RouteRibbonUtil.getRouteRibbonInfoForWholeRoute(route)), selected);
    }

    private void displaySingleRouteOverviewUi(Route route) {
        // Shows one summary view of SINGLE_ROUTE type with a RouteAdvisement, replacing any
        // earlier view in mRouteSummaryLayout.
        showCommonOverviewUi(Collections.singletonList(route));
        // Build the summary view for the single route
        View routeSummaryView =
            new RouteSummaryView.Builder(mContext, mOrientationUtil, route)
                .controlListener(new SingleRouteClickHandler())
                .routeSummaryType(RouteSummaryView.RouteSummaryType.SINGLE_ROUTE)
                .routeAdvisement(new RouteAdvisement(mContext, route))
                .build();
        // The fixed id is assigned to the single summary view.
        routeSummaryView.setId(SINGLE_ROUTE_SUMMARY_VIEW_ID);

        mRouteSummaryLayout.removeAllViews();
        mRouteSummaryLayout.addView(routeSummaryView);

        // hide routeSelectionView and show routeSummaryLayout.
        mRouteSelectionView.setVisibility(View.GONE);
        mRouteSummaryLayout.setVisibility(View.VISIBLE);
    }

    private void exitRouteOverview() {
        // The three exit paths share this clear-and-flag sequence and differ only in the callback
        // they call.
        clearRouteOverviewDisplay();
        mRouteOverviewShowing = false;
        mCallback.onExitOverview();
    }

    private void exitToEditRoute(List<Route> routes) {
        clearRouteOverviewDisplay();
        mRouteOverviewShowing = false;
        // Only the first route's original stops and options are passed back.
        mCallback.onEditRoute(routes.get(0).getOriginalStops(), routes.get(0).getOptions());
    }

    private void exitToStartNav(Route route) {
        // The request is nulled before clearing so that clearRouteOverviewDisplay does not cancel
        // it.
        mInProgressRouteRequest = null;
        dismissLoadingDialog();
        clearRouteOverviewDisplay();
        mRouteOverviewShowing = false;
        mCallback.onStartNavigation(route);
    }

    private RouteDestinationView findOrCreateRouteDestinationView() {
        // Reuses the destination view if it is already in the layout. Otherwise it creates one
        // with the click listener and makes it the layout's only child.
        RouteDestinationView view = (RouteDestinationView) mRouteDestinationLayout.findViewById(
            ROUTE_DESTINATION_VIEW_ID);
        if (view == null) {
            view = new RouteDestinationView(mContext);
            view.setId(ROUTE_DESTINATION_VIEW_ID);
            view.setRouteOverviewDestinationControllerListener(new OverviewDestinationClickListener());
            mRouteDestinationLayout.removeAllViews();
            mRouteDestinationLayout.addView(view);
        }
        return view;
    }

    private int getActiveRouteIndex() {
        // The tab tag's position in TAB_TAG_ARRAY is the route index; List.indexOf gives -1 when
        // the current tag is not in the array.
        return RouteTabContentFactory.TAB_TAG_ARRAY.indexOf(mRouteSelectionView.getCurrentTabTag());
    }

    private Route getCurrentlySelectedRoute() {
        // Returns null when nothing is displayed. A single route needs no tab lookup because no
        // tabs are built for it.
        if (mRoutesCurrentlyDisplayed == null) {
            return null;
        } else if (mRoutesCurrentlyDisplayed.size() == 1) {
            return mRoutesCurrentlyDisplayed.get(0);
        } else {
            return mRoutesCurrentlyDisplayed.get(getActiveRouteIndex());
        }
    }

    private OverviewNarrativeFragment getOverviewNarrativeFragment() {
        Fragment fragment = mFragmentManager.findFragmentByTag(NARRATIVE_FRAGMENT_TAG);
        return (OverviewNarrativeFragment) fragment;
    }

    public String getRouteRequestedErrorTextFromFailureReason(RouteErrorReason errorReason) {
        // The checks run in a fixed order and the first match wins, so a reason flagged both
        // offline and server error gets the offline text. A reason matching none of them gets the
        // generic message.
        if (errorReason.isInternalSdkError()) {
            return mContext.getString(R.string.sdk_problem);
        } else if (errorReason.isOfflineError()) {
            return mContext.getString(R.string.no_internet_try_again);
        } else if (errorReason.isKnownRouteProblem()) {
            return mContext.getString(R.string.bad_route_service_error_message);
        } else if (errorReason.isServerError()) {
            return mContext.getString(R.string.service_error_dialog_text_not_navigating);
        }
        return mContext.getString(R.string.generic_route_service_error_message);
    }

    public void handleBackPressed() {
        // A pending fetch takes priority over everything else. Next, in narrow mode only, an open
        // maneuver list is closed. Otherwise the overview is left; wide mode always shows the
        // list, so back goes straight to leaving.
        if (mInProgressRouteRequest != null) {
            // cancel route fetch and leave route overview.
            mInProgressRouteRequest.cancel();
            handleFetchRouteCanceled();
        } else if (!mOrientationUtil.displayInWideDeviceMode() && hasOverviewNarrativeFragment() ) {
            // close maneuver list fragment.
            EventPublicationService.publish(new TrackingEvent.Builder(ROUTE_OVERVIEW_DIRECTIONS_LIST_BACK_PRESSED));
            hideListViewAndUpdateButton();
        } else {
            // return to normal map+search view.
            EventPublicationService.publish(new TrackingEvent(ROUTE_OVERVIEW_CLEAR_ROUTE_BACK_PRESSED));
            exitRouteOverview();
        }
    }

    /**
     * When a maneuver is selected:
     * 1) Get the maneuver location
     * 2) Set the zoom level
     * 3) Center the map to the maneuver location
     *
     * @param maneuverIndex index of the selected maneuver in the currently selected route
     */
    public void handleManeuverSelected(int maneuverIndex) {
        // maneuverIndex must be a valid index into the selected route's maneuvers. requireNonNull
        // throws if no route is displayed.
        EventPublicationService.publish(ROUTE_OVERVIEW_DIRECTIONS_LIST_MANEUVER_CLICKED);
        LatLng point = Objects.requireNonNull(getCurrentlySelectedRoute())
                          .getManeuvers()
                          .get(maneuverIndex)
                          .getPoint();
        mMapController.zoomInOnPoint(point, ZOOM_LEVEL_EXAMINE_MANEUVER);
        // In narrow mode the list is closed after zooming so the zoomed map is shown; wide mode
        // keeps the list open.
        if (!mOrientationUtil.displayInWideDeviceMode()) {
            hideListViewAndUpdateButton();
        }
    }

    private void handleFetchRouteCanceled() {
        // Ends a fetch without routes and leaves the overview. It runs on a back press, on a
        // loading dialog cancel and when the error dialogs close without a retry.
        EventPublicationService.publish(ROUTE_OVERVIEW_LOAD_ROUTE_CANCELED);
        mInProgressRouteRequest = null;
        dismissLoadingDialog();
        exitRouteOverview();
    }

    private void handleStartNavCanceled() {
        // Does the same clean-up as handleFetchRouteCanceled but leaves the overview open.
        EventPublicationService.publish(ROUTE_OVERVIEW_LOAD_ROUTE_CANCELED);
        mInProgressRouteRequest = null;
        dismissLoadingDialog();
    }

    /**
     * Selects the route tab that belongs to the selected route ribbon.
     *
     * @param selectedRouteTag tag of the selected route ribbon
     */
    public void handleRouteRibbonSelected(String selectedRouteTag) {
        // Tags not in the list are ignored. A tag's index matches its tab because ribbons were
        // created in displayed route order. If that tab is already current, the tab change
        // listener is not triggered.
        if (mOverviewRouteRibbonIds.contains(selectedRouteTag)) {
            int index = mOverviewRouteRibbonIds.indexOf(selectedRouteTag);

            // Set the route selection view to select route
            mRouteSelectionView.setCurrentTab(index);
        }

    }

    private boolean hasOverviewNarrativeFragment() {
        return getOverviewNarrativeFragment() != null;
    }

    private void hideListView() {
        // Does nothing when no list fragment exists, so callers need no check of their own.
        if (hasOverviewNarrativeFragment()) {
            removeOverviewNarrativeFragment();
        }
    }

    private void hideListViewAndUpdateButton() {
        // Unlike hideListView, this also clears the user's list choice and switches the toggle
        // button off.
        mUserChoseListView = false;
        hideListView();
        setListToggleButtonState(false);
    }

    private boolean isKnownToBeAtStartingLocation(RoutePoints.NormalizedWaypoint normalizedWaypoint,
                                                  RouteOptions options) {
        // The exact position is used in preference to the display position. For example, a driving
        // route whose start is 40 m from the last known location passes (under 65), while a
        // pedestrian route at 12 m fails (10 or more). A missing last known location or a waypoint
        // with neither position counts as not at the start.
        Location lastKnownLocation = mLocationService.getLastKnownLocation();
        if (lastKnownLocation != null) {
            LatLng latLng = normalizedWaypoint.getExactLatLng() != null ? normalizedWaypoint.getExactLatLng()
                                                                        : normalizedWaypoint.getDisplayLatLng();
            int maxDistance = options.getType() == RouteType.PEDESTRIAN ?
                              MAX_DISTANCE_FROM_START_FOR_WALKING_METERS :
                              MAX_DISTANCE_FROM_START_FOR_DRIVING_METERS;
            return latLng != null && GeoUtil.distanceTo(lastKnownLocation, latLng) < maxDistance;
        }
        return false;
    }

    private RoutePoints nonNormalizedPointsHereToNext(Route route) {
        // Replaces the first normalized waypoint with the current-location placeholder, so A, B, C
        // becomes here, B, C. The result goes back through normalization in
        // startRouteOverviewProcess.
        List<RoutePoints.Waypoint> waypoints = new ArrayList<>(route.getNormalizedStops().getWaypoints());
        waypoints.set(0, new RoutePoints.CurrentLocationPlaceholder());
        return RoutePoints.of(waypoints);
    }

    private RoutePoints nonNormalizedPointsHereToStart(Route route) {
        // Inserts the current-location placeholder before all normalized waypoints, so A, B, C
        // becomes here, A, B, C.
        List<RoutePoints.Waypoint> waypoints = new ArrayList<>(route.getNormalizedStops().getWaypoints());
        waypoints.add(0, new RoutePoints.CurrentLocationPlaceholder());
        return RoutePoints.of(waypoints);
    }

    /**
     * Rebuilds the destination view and shows or hides the maneuver list for the new configuration.
     */
    public void onConfigurationChanged() {
        // The destination view is rebuilt first. Then the list is set: wide mode always shows it,
        // while narrow mode follows mUserChoseListView. The list step is skipped when no route is
        // displayed.
        reInflateRouteDestinationView();
        Route currentlySelectedRoute = getCurrentlySelectedRoute();
        if (currentlySelectedRoute != null) {
            if (mOrientationUtil.displayInWideDeviceMode()) {
                showListView(currentlySelectedRoute);
            } else if (mUserChoseListView) {
                showListView(currentlySelectedRoute);
            } else {
                hideListView();
            }
        }
    }

    /**
     * Leaves the route overview and starts navigating the given route.
     */
    private void prepareToStartNavigating(Route route) {
        // Reached only after every check in the start chain has passed.
        exitToStartNav(route);
    }

    private void reInflateRouteDestinationView() {
        // Rebuilds the view from the existing one using its copy constructor. It does nothing if
        // no destination view has been created yet.
        RouteDestinationView oldView = (RouteDestinationView) mRouteDestinationLayout.findViewById(
            ROUTE_DESTINATION_VIEW_ID);
        if (oldView != null) {
            RouteDestinationView replacementView = new RouteDestinationView(oldView);
            replacementView.setId(ROUTE_DESTINATION_VIEW_ID);
            mRouteDestinationLayout.removeAllViews();
            mRouteDestinationLayout.addView(replacementView);
        }
    }

    /**
     * Record the start nav clicked tracking event
     *
     * @param routePosition                1-based position of the started route
     * @param totalNumberOfDisplayedRoutes number of routes currently displayed
     */
    private void recordStartClicked(int routePosition, int totalNumberOfDisplayedRoutes) {
        // Also logs whether the nonspecific address warning was displayed for this overview.
        RouteOverviewTrackingHelper.logUserClickedNavigationStartButton(routePosition,
                                                                        totalNumberOfDisplayedRoutes,
                                                                        mNonspecificAddressWarningDisplayer.didDisplayNonspecificAddressWarning());
    }

    private void removeOverviewNarrativeFragment() {
        // The fragment must exist before this runs; hideListView checks that before calling it.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        OverviewNarrativeFragment fragment = getOverviewNarrativeFragment();
        transaction.remove(fragment)
                   .commit();
    }

    private boolean shouldPresentRetry(RouteErrorReason errorReason) {
        // Only known route problems get the plain message dialog; every other reason offers a
        // retry.
        return !(errorReason.isKnownRouteProblem());
    }

    /**
     * Shows the UI shared by the single and multi route overviews: the navigation container and the destination
     * view.
     */
    private void showCommonOverviewUi(List<Route> routes) {
        mNavigationContainer.setVisibility(View.VISIBLE);
        // The destination is the last normalized waypoint of the first route. Its index is passed
        // so the header can count the stops between origin and destination.
        Route topRoute = routes.get(0);
        List<RoutePoints.Waypoint> waypoints = topRoute.getNormalizedStops().getWaypoints();
        int destinationIndex = waypoints.size() - 1;
        Address destinationAddress = WaypointCreationUtil.extractAddress(waypoints.get(destinationIndex));
        updateDestinationView(destinationAddress, destinationIndex);
        mRouteDestinationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Display a dialog that asks the user to enable gps and if yes, sends the user to the "enable gps" settings page.
     */
    private void showEnableGpsPrompt() {
        // Confirming only opens the location settings page; nothing here resumes navigation
        // afterwards.
        mDialogHelper.cancelConfirmDialog(R.string.gps_disabled_title, R.string.gps_disabled_message)
                     .confirmText(R.string.enable_gps)
                     .show(new DialogHelper.ConfirmationDialogListener() {
                         @Override
                         public void onUserConfirm() {
                             mAppSettingsLauncher.showDeviceLocationSettings();
                         }

                         @Override
                         public void onUserCancel() {
                             // do nothing
                         }

                         @Override
                         public void onUserDismiss() {
                             // do nothing
                         }

                     });

        EventPublicationService.publish(START_NAVIGATION_GPS_DISABLED_MESSAGE_SHOWN);
    }

    private void showListView(Route route) {
        // Opens the list with the route's maneuvers, or replaces the maneuvers if the list is
        // already open.
        if (!hasOverviewNarrativeFragment() ) {
            addOverviewNarrativeFragment(route.getManeuvers());
        } else {
            getOverviewNarrativeFragment().setManeuvers(route.getManeuvers());
        }
    }

    private void showListViewAndUpdateButton() {
        mUserChoseListView = true;
        // Throws if no route is displayed. The toggle button is set on after the list is shown.
        showListView(Objects.requireNonNull(getCurrentlySelectedRoute()));
        setListToggleButtonState(true);
    }

    private void showLoadingDialog(@StringRes int message, final LoadingDialog.CancelListener cancelListener) {
        // Any earlier loading dialog is dismissed first, so at most one tag is tracked at a time.
        dismissLoadingDialog();
        mLoadingDialogTag = mDialogHelper.loadingDialog(message).show(cancelListener);
    }

    private void showMapquestingAdAlert(final RouteOverviewDisplay.AdWatchVideoAlertCallback callback) {
        // Builds the ad alert with the ad_view_video text as its message. Only the positive and
        // negative buttons report back through the callback.
        DialogHelper.NonDismissableDialogBuilder builder =
            mDialogHelper.nonDismissibleDialog("", mContext.getString(R.string.ad_view_video));
        builder.withPositiveButton(R.string.ok, true);
        builder.withNegativeButton(R.string.cancel, true);

        builder.show(new DialogHelper.NonDismissableDialogListener() {
            @Override
            public void onNegativeButtonPressed() {
                callback.onComplete(false);
            }

            @Override
            public void onPositiveButtonPressed() {
                callback.onComplete(true);
            }

            @Override
            public void onNeutralButtonPressed() {
                // do nothing
            }

            @Override
            public void onBackButtonPressed(int code, KeyEvent keyEvent) {
                // do nothing
            }
        });
    }

    private void showNoGpsHardwareDialog() {
        // Confirming opens the directions list in place of navigation. Cancel and dismiss leave
        // the overview as it is.
        mDialogHelper.cancelConfirmDialog(R.string.no_gps_title, R.string.no_gps_message)
                     .confirmText(R.string.no_gps_directions_list_button)
                     .cancelText(R.string.no_gps_close_button)
                     .show(new DialogHelper.ConfirmationDialogListener() {
                         @Override
                         public void onUserConfirm() {
                             showListViewAndUpdateButton();
                         }

                         @Override
                         public void onUserCancel() {
                             //do nothing
                         }

                         @Override
                         public void onUserDismiss() {
                             //do nothing
                         }
                     });
        EventPublicationService.publish(new TrackingEvent(START_NAVIGATION_NO_GPS_HARDWARE_MESSAGE_SHOWN));
    }

    private void showNonSpecificAddressEggoIfAppropriate(List<Route> routes) {
        // The first route's addresses are checked, but the origin at index 0 is excluded. With
        // three addresses, only the two stops are checked, while the total of three is passed to
        // the warning. With only an origin, the sublist is empty and no warning is shown.
        Route topRoute = routes.get(0);
        List<com.solviren.android.ace.address.Address> addresses =
            WaypointCreationUtil.extractAddresses(topRoute.getNormalizedStops()
                                                          .getWaypoints());
        List<Address> stopAddresses = addresses.subList(1, addresses.size());
        List<com.solviren.android.ace.address.Address> inexactAddresses
            = AddressSpecificity.getAllNonSpecificAddresses(stopAddresses);
        if (inexactAddresses.size() > 0) {
            mNonspecificAddressWarningDisplayer.displayNonspecificAddressWarning(addresses.size(),
                                                                                 inexactAddresses.size(),
                                                                                 new InexactEggoClickCallback(routes));
        }
    }

    private void showRouteErrorDialog(RouteErrorReason reason,
                                      final Runnable retryRunnable) {
        // The error is logged before the dialog type is chosen.
        RouteOverviewTrackingHelper.logGetDirectionsErrorShown(reason);
        String errorMessage = getRouteRequestedErrorTextFromFailureReason(reason);
        if (shouldPresentRetry(reason)) {
            // The retry runnable reruns the same request, so the overview stays open while the
            // user decides.
            showRouteErrorRetryDialog(errorMessage, retryRunnable);
        } else {
            showRouteErrorMessageDialog(errorMessage);
        }
    }

    private void showRouteErrorMessageDialog(String errorMessage) {
        // Both confirming and dismissing end the fetch and leave the overview.
        mDialogHelper.messageDialog(mContext.getResources()
                                            .getString(R.string.route_failure_title), errorMessage)
                     .symbol(com.solviren.android.common.R.string.sym_alert)
                     .show(new DialogHelper.MessageDialogListener() {
                         @Override
                         public void onConfirm() {
                             handleFetchRouteCanceled();
                         }

                         @Override
                         public void onUserDismiss() {
                             handleFetchRouteCanceled();
                         }
                     });
    }

    private void showRouteErrorRetryDialog(String errorMessage, final Runnable retryRunnable) {
        // Retry reruns the request. Cancel and dismiss both leave the overview through
        // handleFetchRouteCanceled.
        mDialogHelper.cancelConfirmDialog(mContext.getResources()
                                                  .getString(R.string.route_failure_title),
                                          errorMessage)
                     .symbol(com.solviren.android.common.R.string.sym_alert)
                     .confirmText(R.string.retry)
                     .show(new DialogHelper.ConfirmationDialogListener() {
                         @Override
                         public void onUserConfirm() {
                             retryRunnable.run();
                         }

                         @Override
                         public void onUserCancel() {
                             handleFetchRouteCanceled();
                         }

                         @Override
                         public void onUserDismiss() {
                             handleFetchRouteCanceled();
                         }
                     });
    }

    private void showStartNavErrorDialog(RouteErrorReason routeFailureReason) {
        // No-op
    }

    private List<Route> sortRoutes(Collection<Route> routes) {
        // Sorts a new list with Route.RouteDurationComparator, and that order then decides the
        // first route, the raised ribbon and the tab order.
        List<Route> sortedRoutes = new ArrayList<>(routes);
        Collections.sort(sortedRoutes, new Route.RouteDurationComparator());
        return sortedRoutes;
    }

    public void startRouteOverviewProcess(final RoutePoints unnormalizedWaypoints, final RouteOptions options,
                                          final boolean startNavImmediately, final RouteRequestSource requestSource) {
        ParamUtil.validateParamsNotNull(unnormalizedWaypoints, options, requestSource);
        mRouteLocationNormalizer.start(unnormalizedWaypoints, routePoints -> {
            clearRouteOverviewDisplay();
            mRouteOverviewShowing = true;
            RouteRequestInfo requestInfo =
                new RouteRequestInfo(unnormalizedWaypoints, routePoints, options);
            tryToFetchRoute(requestInfo, startNavImmediately, requestSource);
        });
    }

    private void tryToFetchRoute(final RouteRequestInfo routeRequestInfo, final boolean startNavImmediately,
                                 final RouteRequestSource source) {


        // Every attempt is logged, including retries, which pass ERROR_MESSAGE_RETRY as the
        // source.
        RouteOverviewTrackingHelper.logSubmitRoute(WaypointCreationUtil.extractAddresses(routeRequestInfo.getOriginalStops()
                                                                                    .getWaypoints()),
                                                   routeRequestInfo.getOptions().getType(),
                                                   source);
        // The second argument is the negation of startNavImmediately. The third is
        // mFailuresCounter when positive and null otherwise, so after two failed tries the next
        // retry passes 2.
        mInProgressRouteRequest = mDirectionsManager.requestRoutes(routeRequestInfo,
                                                                   !startNavImmediately,
                                                                   mFailuresCounter > 0 ? mFailuresCounter : null,
                                                                   new RouteRequestCallback() {
                                                                       @Override
                                                                       public void onRoutesAvailable(Collection<Route> routesMap) {
                                                                           // user probably canceled
                                                                           if (!routeOverviewDisplayed()) {
                                                                               // Results arriving after an exit path has set
                                                                               // mRouteOverviewShowing to false are dropped.
                                                                               return;
                                                                           }
                                                                           if (routesMap.isEmpty()) {
                                                                               // can never happen
                                                                               throw new RuntimeException(
                                                                                   "got no routes, can never happen");
                                                                           }
                                                                           // A success clears the request and resets the
                                                                           // failure count before anything is displayed.
                                                                           mInProgressRouteRequest = null;
                                                                           mFailuresCounter = 0;

                                                                           dismissLoadingDialog();
                                                                           final List<Route> sortedRoutes =
                                                                               sortRoutes(routesMap);

                                                                           // decide if we show the ad watch video prompt
                                                                           boolean rewardedAdAvailable = App.app.getAdsService()
                                                                               .hasRewardedAdAvailable(AdsService.RewardedAdType.REWARDED_ROUTE_OVERVIEW);
                                                                           // The ad prompt appears only when a rewarded ad is
                                                                           // ready, no navigation is running and
                                                                           // startNavImmediately is false. In both branches of
                                                                           // the prompt the overview is eventually displayed.
                                                                           boolean showAdWatchPrompt = rewardedAdAvailable &&
                                                                               !mNavigationManager.isNavigating() &&
                                                                               !startNavImmediately;

                                                                           if (showAdWatchPrompt) {
                                                                               EventPublicationService.publish(new TrackingEvent(AceEventAction.VIDEO_DELAY_PROMPT_SHOWN));
                                                                               showMapquestingAdAlert(
                                                                                   watchVideo -> {
                                                                                       if (watchVideo) {
                                                                                           // displayRouteOverview is passed to showRewardedAd
                                                                                           // as a callback, so the overview appears only when
                                                                                           // the ad service runs it.
                                                                                           App.app.getAdsService().showRewardedAd(AdsService.RewardedAdType.REWARDED_ROUTE_OVERVIEW,
                                                                                                                                       () -> displayRouteOverview(
                                                                                                                                           sortedRoutes));
                                                                                       } else {
                                                                                           // Declining the prompt reports the cancel reason and
                                                                                           // displays the overview at once.
                                                                                           App.app.getAdsService().reportRewardedAdNotShown(
                                                                                               AdsService.RewardedAdType.REWARDED_ROUTE_OVERVIEW,
                                                                                               AdsService.RewardedAdNotShownReason.PROMPT_CANCEL_BUTTON_CLICKED);
                                                                                           displayRouteOverview(
                                                                                               sortedRoutes);
                                                                                       }
                                                                                   });
                                                                           } else {
                                                                               // an ad would have been offered here, so the ad was not available.
                                                                               // no ad is offered while navigating or when navigation starts right away.
                                                                               if (!startNavImmediately && !mNavigationManager.isNavigating()) {
                                                                                   // Reported only when the other two conditions would
                                                                                   // have allowed the prompt, so the only missing
                                                                                   // condition is the ad itself.
                                                                                   App.app.getAdsService().reportRewardedAdNotShown(
                                                                                       AdsService.RewardedAdType.REWARDED_ROUTE_OVERVIEW,
                                                                                       AdsService.RewardedAdNotShownReason.REWARDED_AD_NOT_AVAILABLE);
                                                                               }

                                                                               displayRouteOverview(sortedRoutes);

                                                                               // Navigation is attempted only when exactly one
                                                                               // route comes back. With several routes the user
                                                                               // picks a tab first.
                                                                               if (startNavImmediately &&
                                                                                   routesMap.size() == 1) {
                                                                                   attemptToStartNav(ContainerUtil.getOnlyElement(routesMap));
                                                                               }
                                                                           }
                                                                       }

                                                                       @Override
                                                                       public void onRoutesError(
                                                                           RouteErrorReason routeFailureReason) {
                                                                           if (!routeOverviewDisplayed()) {
                                                                               // user probably canceled, don't need to respond.
                                                                               return;
                                                                           }
                                                                           mInProgressRouteRequest = null;
                                                                           // The failure count grows before the error dialog,
                                                                           // so a retry from it passes the new count.
                                                                           mFailuresCounter++;
                                                                           // we failed.
                                                                           dismissLoadingDialog();
                                                                           // The retry reuses the same request info and
                                                                           // startNavImmediately value, with
                                                                           // ERROR_MESSAGE_RETRY as the source.
                                                                           showRouteErrorDialog(routeFailureReason,
                                                                                                   () -> tryToFetchRoute(
                                                                                                       routeRequestInfo,
                                                                                                       startNavImmediately,
                                                                                                       ERROR_MESSAGE_RETRY));
                                                                       }
                                                                   });
        // The loading dialog is shown only if a request object came back and was not already
        // canceled. Its cancel listener cancels the request and leaves the overview.
        if (mInProgressRouteRequest != null && !mInProgressRouteRequest.wasCanceled()) {
            showLoadingDialog(R.string.mapquestit_dialog_message, () -> {
                if (mInProgressRouteRequest != null) {
                    mInProgressRouteRequest.cancel();
                }
                handleFetchRouteCanceled();
            });
        }
    }

    private void updateDestinationView(Address destinationAddress, int destinationIndex) {
        // waypoints between the origin and the destination
        int intermediateStopCount = destinationIndex - 1;
        String title = AddressDisplayUtil.forResources(mContext.getResources())
                                  .getPrimaryStringInfoOnlyFormat(destinationAddress);
        String subTitle;
        if (intermediateStopCount > 0) {
            subTitle = mContext.getResources()
                               .getQuantityString(R.plurals.nav_stops, intermediateStopCount, intermediateStopCount);
        } else {
            subTitle = AddressDisplayUtil.getSecondaryStringInfoOnlyFormat(destinationAddress);
        }
        findOrCreateRouteDestinationView().setText(title, subTitle);
    }

    private void updateListMapToggleForSelectedTab() {
        // The toggle button's state follows whether the list fragment currently exists.
        setListToggleButtonState(hasOverviewNarrativeFragment());
    }

    private void updateListViewIfShowing(Route route) {
        // Only updates a list that is already open; it never opens one.
        if (hasOverviewNarrativeFragment()) {
            getOverviewNarrativeFragment().setManeuvers(route.getManeuvers());
        }
    }

    /**
     * Track the route narrative list toggle event.
     *
     * @param viewType an enum to track how the directions are currently being displayed.
     */
    public void trackNarrativeListToggle(DirectionsViewType viewType) {
        // Throws if no route is displayed. It uses the route type of the first route and the
        // 1-based active tab position.
        Objects.requireNonNull(mRoutesCurrentlyDisplayed);
        RouteType routeType = mRoutesCurrentlyDisplayed.get(0).getOptions().getType();
        RouteOverviewTrackingHelper.logOverviewDirectionsListToggledByUser(routeType,
                                                                           getActiveRouteIndex() + 1,
                                                                           viewType);
    }

    private void setListToggleButtonState(boolean listViewEnabled) {

        View routeSummaryRootView = null;

        // Visibility decides which toggle button is meant. With multiple routes it is the button
        // in the current tab's content, and with a single route it is the one in
        // mRouteSummaryLayout. If neither view is visible, nothing changes.
        if (mRouteSelectionView.getVisibility() == View.VISIBLE) {
            // if the selection view is visible that means we are showing multi routes.
            routeSummaryRootView = mRouteSelectionView.getCurrentView();
        } else if (mRouteSummaryLayout.getVisibility() == View.VISIBLE) {
            routeSummaryRootView = mRouteSummaryLayout;
        }

        if (routeSummaryRootView != null) {
            // get the toggle button from the route summary root view.
            AceToggleableTextView toggleView =
                (AceToggleableTextView) routeSummaryRootView.findViewById(R.id.route_summary_toggle_list_button);

            toggleView.setActiveWithoutAction(listViewEnabled);
        }
    }

    public List<Route> getRoutesCurrentlyDisplayed() {
        // Returns the stored list itself, or null when no overview is displayed.
        return mRoutesCurrentlyDisplayed;
    }

    public boolean routeOverviewDisplayed() {
        // True from the normalization callback in startRouteOverviewProcess until one of the three
        // exit paths sets it false.
        return mRouteOverviewShowing;
    }

    public boolean routeOverviewListDisplayed() {
        // The list counts as displayed exactly when the narrative fragment can be found by its
        // tag.
        return hasOverviewNarrativeFragment();
    }

}
