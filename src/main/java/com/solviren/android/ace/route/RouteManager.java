/*
 * Drives the whole route flow on screen: it asks the navigation manager for routes or guidance,
 * turns the answers into overview views and map ribbons, and then runs the turn-by-turn screen
 * with its maneuver pager, ETA and mini maneuver. submitRoute starts a request. Results and
 * failures come back through the Network callbacks, and the navigation lifecycle through the
 * Navigation callbacks, both registered in the constructor. Most methods share mLocations,
 * mOptions, mGuidanceResult, mLastSuccessfulRoute and mTabFactory; reset clears the route and
 * guidance state, and navCanceled also clears the locations and options. Once destroy has run,
 * mIsDestroyed makes late results return early.
 */
package com.solviren.android.ace.route;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.compass.CompassOverlay;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.event.mapstate.EventBusMapStateTransitionBroadcaster;
import com.solviren.android.ace.event.mapstate.MapStateTransitionBroadcaster;
import com.solviren.android.ace.event.mapstate.MapStateTransitionEvent;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.platformservices.Congestion;
import com.solviren.android.ace.platformservices.Route;
import com.solviren.android.ace.route.survey.TrackingServiceErrorReporter;
import com.solviren.android.ace.route.tracking.GenericRouteInfo;
import com.solviren.android.ace.route.tracking.RouteTrackingHelper;
import com.solviren.android.ace.route.tracking.RouteTrackingListener;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.ErrorEggoDisplayer;
import com.solviren.android.ace.ui.EtaView;
import com.solviren.android.ace.ui.GuidanceSummaryView;
import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.ace.ui.RouteDestinationView;
import com.solviren.android.ace.ui.RouteSummaryView;
import com.solviren.android.ace.ui.RouteTabContentFactory;
import com.solviren.android.ace.ui.RouteTabView;
import com.solviren.android.ace.ui.TabContentAnimator;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.dialog.LoadingDialog;
import com.solviren.android.ace.ui.navigation.MiniManeuverView;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.ui.text.AceToggleableTextView;
import com.solviren.android.ace.util.CongestionConversionUtil;
import com.solviren.android.ace.util.GuidanceErrorMessageUtil;
import com.solviren.android.ace.util.MarkerUtil;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.ace.util.PermissionUtil;
import com.solviren.android.ace.util.ResourcesBasedCurrentLocationHelper;
import com.solviren.android.ace.util.RouteBoundingBoxCalculator;
import com.solviren.android.ace.util.RouteErrorReason;
import com.solviren.android.ace.util.RouteOptionsUtil;
import com.solviren.android.ace.util.SettingsHelper;
import com.solviren.android.ace.util.SnackbarHelper;
import com.solviren.android.common.config.DistanceUnits;
import com.solviren.android.common.log.ServiceErrorReporter;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.navigation.GuidanceInterfaces;
import com.solviren.android.common.navigation.GuidanceTtsController;
import com.solviren.android.common.navigation.GuidanceUpdate;
import com.solviren.android.common.navigation.NavigationManager;
import com.solviren.android.common.util.AddressClassifier;
import com.solviren.android.common.util.AddressDisplayUtil;
import com.solviren.android.common.util.AddressSpecificity;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.common.util.DistanceUtil;
import com.solviren.android.common.util.LocationProviderChecker;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.Maneuver;
import com.solviren.android.guidance.MqGuidanceResult;
import com.solviren.android.guidance.RouteOptions;
import com.solviren.android.guidance.model.Conditionsahead;
import com.solviren.android.guidance.model.Extrouteoptions;
import com.solviren.android.guidance.model.Guidance;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MapMarker;
import com.solviren.android.maps.MarkerGroupController;
import com.solviren.android.ribbon.RouteRibbonDisplayer;
import com.solviren.android.ribbon.RouteRibbonInfo;
import com.solviren.android.ribbon.RouteTrafficSection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * All API requests for a route flow through here.
 */
public class RouteManager implements ThemeChangePublicationService.ThemeChangeListener, GuidanceInterfaces.Network, GuidanceInterfaces.Navigation {

    /**
     * Use this callback to perform some other action when the cancel button is clicked.
     */
    public interface CancelRouteListener {
        /**
         * Called when the cancelable loading dialog of an alternate routes request is canceled,
         * and when the route error dialog is canceled or dismissed. The default instance does
         * nothing, so callers never need a null check.
         */
        public void onRouteCanceled();
    }

    /**
     * Implemented by the caller to frame the map. It gets the two bounding box corners after a
     * route result, or the guidance's best-fit points after a guidance overview.
     */
    public interface MapController {
        public void moveMapToBestfitRoutePoints(Collection<LatLng> points);
    }

    /**
     * Fixed ids let findOrCreateRouteDestinationView and the reInflate methods find the one view
     * placed in each layout and swap it for a rebuilt copy.
     */
    private static final int ROUTE_DESTINATION_VIEW_ID = 50001233;
    /**
     * Both RouteSummaryView and GuidanceSummaryView carry this id, so reInflateSummaryView checks
     * which of the two types the found view is before copying it.
     */
    private static final int SINGLE_ROUTE_SUMMARY_VIEW_ID = 50001234;

    /**
     * Use this callback to perform some other action when an alternate route is shown.
     */
    public interface AlternateRouteShownListener {
        /**
         * Called from AltRouteTabChangeListener each time the selected tab changes, with the route
         * of the newly selected tab.
         */
        public void onAlternateRouteShown(Route alternateRoute);
    }

    /**
     * Notified from the lifecycle handlers. navStarted reports a start unless a reroute request is
     * running, navCanceled reports a stop, navPaused a pause, and navResumed a resume, but only
     * when guidance is present.
     */
    public interface RouteManagerCallbacks {
        public void onNavigationStarted();

        public void onNavigationStopped();

        public void onNavigationPaused();

        public void onNavigationResumed();
    }

    /**
     * Applied in handleVolleyRouteError to the timeout that the retry will use, so each failed
     * attempt waits longer: 60000 ms becomes 90000, then 135000. The compound assignment truncates
     * the result back to an int.
     */
    private static final float VOLLEY_TIMEOUT_MULTIPLIER = 1.5f;
    /**
     * One minute, 60000 ms. This is the timeout of the first alternate routes request sent by
     * submitRoute.
     */
    private static final int VOLLEY_DEFAULT_TIMEOUT = (int) TimeUnit.MINUTES.toMillis(1);

    /**
     * Caps the number of tabs at three. addRouteTabs also gives the trailing spacer a weight of
     * one for each tab missing below this count.
     */
    private static final int MAX_ROUTES = 3;
    /**
     * getFollowingDefaultZoomLevel picks 17 for pedestrian route options and 16 for anything else,
     * including null options.
     */
    private static final int DEFAULT_ZOOM_LEVEL = 16;
    private static final int DEFAULT_ZOOM_LEVEL_PEDESTRIAN = 17;

    /**
     * Radius used by isKnownToBeAtStartingLocation. When the last known location is closer than
     * this to the first address, navigation starts without asking where to start from: 10 m when
     * walking, 65 m otherwise.
     */
    private static final int MAX_DISTANCE_FROM_START_FOR_WALKING_METERS = 10;
    private static final int MAX_DISTANCE_FROM_START_FOR_DRIVING_METERS = 65;

    /**
     * checkForAndReportRouteConditionsMismatch reports an error only when the shape length and the
     * summed traffic length differ by more than this many meters.
     */
    private static final double CONDITIONS_VS_ROUTE_ERROR_TOLERANCE_METERS = 0.1;

    /**
     * Trips shorter than this will be considered 0 length and not queried
     * in {@link #isKnownToBeZeroLengthTripOrHasUnknownLength(java.util.List)}
     */
    private static final double MIN_TRIP_LENGTH_MILES = 0.001;

    // tabs for the alternate routes
    private TabHost mRouteSelectionView;

    // contains one of route or guidance summary views, when in overview state
    private FrameLayout mRouteSummaryLayout;

    /**
     * Holds at most one RouteDestinationView under ROUTE_DESTINATION_VIEW_ID.
     * findOrCreateRouteDestinationView creates it when it is first needed.
     */
    private FrameLayout mRouteDestinationLayout;

    // contains the route summary during driving/active navigation state
    private View mNavigationContainer;

    // the actual maneuver viewpager container
    private View mManeuverContainer;
    /**
     * Its adapter is a ManeuverPagerAdapter only while the pager is enabled. disableViewPager sets
     * it to null, which is why handleGuidanceUpdate and updateActiveManeuver check the adapter
     * before using it.
     */
    private ViewPager mManeuverViewPager;
    /**
     * Kept so that enableViewPager can remove the previous listener before adding a new one.
     * Without this, every navigation start would stack another listener on the same pager.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Shows the ETA text, the progress bar and the traffic bar. It is hidden in the overview and
     * shown when navigation begins.
     */
    private EtaView mEtaView;

    // the view that shows the 'end navigation' button and 'list' button at the bottom in nav state
    private View mNavigationButtonsView;

    // the actual list button in nav state, used to toggle between 'show maneuvers' (aka reveal the viewpager)
    // and 'show narrative list'
    private AceTextView mNavListButton;

    // shows the upcoming maneuver during navigation
    private MiniManeuverView mMiniManeuver;

    // the factory for the alternate route tab views
    private RouteTabContentFactory mTabFactory;

    /**
     * Slides the list button to the center when the mini maneuver hides, and back to the left when
     * it shows. Both animations are loaded once in the constructor and reused.
     */
    private Animation mCenterListButton;
    private Animation mUncenterListButton;

    // lets the route manager communicate with the main activity
    private MainActivity mActivity;

    /**
     * Application context, used for resources and for building views. Dialogs and window flags go
     * through mActivity instead.
     */
    private Context mContext;

    /**
     * The same application context cast to App. It provides the config, the location service and
     * the distance formatter.
     */
    private App mApp;

    /**
     * All route, guidance and traffic requests go through it. It answers through the Network and
     * Navigation methods this class implements.
     */
    private NavigationManager mNavigationManager;

    // so the route manager knows what the screen is showing (full screen map or map + list) and change it appropriately
    private OrientationUtil mOrientationUtil;

    // tag of the loading dialog currently shown, if any
    private String mLoadingDialogTag;

    /**
     * Told of a route success, a guidance success and a reset, so it can adjust the surrounding
     * screen.
     */
    private RouteStatusListener mListener;

    // for displaying various kinds of errors
    private ErrorEggoDisplayer mErrorEggoDisplayer;

    // displays a special warning when someone enters a non-specific address
    private NonspecificAddressWarningDisplayer mNonspecificAddressWarningDisplayer;

    // the last route result received
    private Route mLastSuccessfulRoute;

    /**
     * destroy sets this to null; the result handlers check mIsDestroyed before they use it.
     */
    private MapManager mMapManager;
    private CompassOverlay mCompassOverlay;
    /**
     * Holds the route markers under the group name ROUTE_POI_OVERLAY. getDestination reads the
     * last marker of that group.
     */
    private MarkerGroupController mMarkerGroupController;
    /**
     * Shows and dismisses the loading dialog by tag. Some other dialogs are built through
     * DialogHelper.forActivity instead.
     */
    private DialogHelper mDialogHelper;
    private SnackbarHelper mSnackbarHelper;
    /**
     * Opens the app's settings page from the snackbar shown when location permission is denied.
     * destroy sets it to null.
     */
    private SettingsHelper mSettingsHelper;

    /**
     * Frames the map on the route's best-fit points after a route or guidance overview is built.
     */
    private final MapController mMapController;

    /**
     * This allows all the route summary and destination views to display the same text when going from
     * route summary to guidance summary.
     */
    private List<Address> mLocations;
    /**
     * Options of the current request. navCanceled sets it to null, and getRouteOptions then falls
     * back to options built from the app config.
     */
    private RouteOptions mOptions;

    /**
     * Passed through to the destination view's text, so the view can show a back action instead of
     * edit.
     */
    private boolean mShowBackInsteadOfEdit;

    // whether the current reroute error has already been spoken
    private boolean mRerouteErrorWasSpoken;

    /**
     * True if nav screen is active and we are using a view pager as the primary means of viewing maneuvers and moving
     * the map to their display coords.
     */
    private boolean mViewPagerEnabled;

    /**
     * Given to each newly created RouteDestinationView and used as the edit action of the
     * nonspecific address warning, so it has to be set before either of those is shown.
     */
    private RouteDestinationView.RouteOverviewDestinationControllerListener mDestinationControllerListener;
    /**
     * Told by updateActiveManeuver when the active maneuver index really changes.
     */
    private ManeuverSelectedListener mSelectedListener;
    /**
     * No-op default, so every call site of onRouteCanceled can call it directly.
     * setCancelRouteListener puts a new no-op back when it is given null.
     */
    private CancelRouteListener mCancelRouteListener = new CancelRouteListener() {
        @Override
        public void onRouteCanceled() {
        }
    };

    // ref to the guidance response for special purposes
    private MqGuidanceResult mGuidanceResult;

    /**
     * The previous state, passed together with each new one in broadcastUpdatedMapState. It starts
     * at MAP.
     */
    private MapStateTransitionEvent.MapViewState mLastStateBroadcasted = MapStateTransitionEvent.MapViewState.MAP;

    /**
     * Set once {@link #destroy()} has been called.
     */
    private boolean mIsDestroyed;

    /**
     * Whether or not it is safe to immediately set up navigation and start it (skipping the route overview).
     */
    private boolean mAutoStart;

    /**
     * Reports data problems such as missing shape points or missing traffic info, tagged as
     * guidance service errors.
     */
    private ServiceErrorReporter mErrorReporter = new TrackingServiceErrorReporter(AceEventData.ServiceType.GUIDANCE);

    /**
     * Maneuver the map was last moved to from the maneuver view pager.
     */
    private int mCurrentPosition = -1;

    /**
     * Maneuver that is currently active according to navigation.
     */
    private int mActiveManeuverIndex;

    /**
     * Distance left until we arrive at the maneuver at {@link #mActiveManeuverIndex}
     */
    private double mDistanceUntilActiveManeuver;

    /**
     * Name of the route prior to starting navigation. This is cleared when a new guidance request starts.
     */
    private String mRouteName;

    /**
     * Highlights the selected maneuver on the map.
     */
    private ManeuverHighlight mManeuverHighlight;

    /**
     * Sends each map state change as a pair of old and new state.
     */
    private MapStateTransitionBroadcaster mMapStateTransitionBroadcaster;

    // start of the conditions ahead for the latest traffic update
    private LatLng mConditionsAheadBeginning;

    /**
     * Controls camera following. A user swipe on the pager stops it, and while it follows,
     * updateActiveManeuver keeps the pager on the active maneuver.
     */
    private final CameraAndLocationMarkerManager mCameraAndMarkerManager;

    //so that the number of the destination can be known even if the route entails passing multiple destinations
    private int mNumberOfRouteLocationsPassed;

    // ids of the route ribbons shown in the alternate routes overview
    private List<String> mOverviewRouteRibbonIds;
    /**
     * The 1-based number of the chosen route and the number of routes shown.
     * requestGuidanceFromSession caches them so the session callbacks can hand them on to a retry.
     */
    private int mLastRouteSelected;
    private int mLastRoutesDisplayedCount;
    /**
     * Set through setCanceledRoute and cleared in handleNavigationEnding.
     */
    private boolean mRouteCanceled;
    /**
     * True only inside manuallySetManeuverViewPagerSelection. Page change handlers read it to tell
     * a selection made in code from a user swipe.
     */
    private boolean mManualViewPagerChange;

    private boolean mAdIsWaiting;

    /**
     * Finds the views in the activity layout, applies the theme and registers with the theme
     * service and the navigation manager. Registration with the navigation manager comes last, so
     * its callbacks only arrive once every view field is set.
     */
    public RouteManager(MainActivity activity,
                           OrientationUtil orientationUtil,
                           MapManager mapManager,
                           CameraAndLocationMarkerManager cameraAndLocationMarkerManager,
                           CompassOverlay compassOverlay,
                           MarkerGroupController markerGroupController,
                           DialogHelper dialogHelper,
                           SnackbarHelper snackbarHelper,
                           SettingsHelper settingsHelper,
                           RouteStatusListener listener,
                           EtaView.EtaControllerListener etaControllerListener,
                           RouteManagerCallbacks routeManagerCallbacks,
                           AlternateRouteShownListener alternateRouteShownListener,
                           NavigationManager navigationManager,
                           Eggo eggo,
                           MapController mapController) {

        // Stored before anything else because mute, called further down, forwards to it.
        mNavigationManager = navigationManager;

        // Only these three arguments are checked for null here.
        ParamUtil.validateParamsNotNull(orientationUtil, alternateRouteShownListener, mapController);

        mActivity = activity;
        // mContext and mApp both come from the application context, while views are looked up on
        // the activity itself.
        mContext = mActivity.getApplicationContext();
        mOrientationUtil = orientationUtil;
        mSnackbarHelper = snackbarHelper;
        mSettingsHelper = settingsHelper;
        mMapManager = mapManager;
        mCompassOverlay = compassOverlay;
        mMarkerGroupController = markerGroupController;
        mDialogHelper = dialogHelper;
        mApp = (App) activity.getApplicationContext();
        mManeuverHighlight = new ManeuverHighlight(mapManager, activity);
        mMapStateTransitionBroadcaster = new EventBusMapStateTransitionBroadcaster();
        mCameraAndMarkerManager = cameraAndLocationMarkerManager;
        mMapController = mapController;
        // The search bar. It is hidden during the route overview and guidance, and reset shows it
        // again.
        mMapToolbar = activity.findViewById(R.id.search_bar);

        mListener = listener;
        mNavigationContainer = mActivity.findViewById(R.id.actual_navigation_container);
        // Looked up inside the navigation container rather than in the whole activity.
        mMiniManeuver = (MiniManeuverView) mNavigationContainer.findViewById(R.id.navigation_mini_maneuver);
        mEtaView = (EtaView) activity.findViewById(R.id.eta_container);
        mRouteSelectionView = (TabHost) activity.findViewById(R.id.tabbed_route_selection_view);
        mRouteSummaryLayout = (FrameLayout) activity.findViewById(R.id.route_summary_layout);
        mManeuverContainer = activity.findViewById(R.id.maneuver_container);
        mManeuverViewPager = (ViewPager) activity.findViewById(R.id.maneuverViewPager);
        mNavigationButtonsView = activity.findViewById(R.id.navigation_container_bottom_view);
        mNavListButton = (AceTextView) activity.findViewById(R.id.navigation_list_btn);
        mRouteDestinationLayout = (FrameLayout) activity.findViewById(R.id.destination_view_layout);
        mErrorEggoDisplayer = new ErrorEggoDisplayer(eggo);
        mNonspecificAddressWarningDisplayer = new EggoBasedNonspecificAddressWarningDisplayer(mContext, eggo);
        mRerouteErrorWasSpoken = false;

        // maneuver view pager
        mEtaView.setEtaControllerListener(etaControllerListener);
        mViewPagerEnabled = false;

        // animations
        mCenterListButton = AnimationUtils.loadAnimation(activity, R.anim.slide_to_center_from_left);
        mUncenterListButton = AnimationUtils.loadAnimation(activity, R.anim.slide_to_left_from_center);

        // mute
        mute(mApp.getConfig().getVoiceVolumeLevel() == 0);
        mManualViewPagerChange = false;

        mCallbacks = routeManagerCallbacks;
        mAlternateRouteShownListener = alternateRouteShownListener;

        // theme changes
        ThemeChangePublicationService.register(this);
        // Colors the navigation buttons once now; later theme changes arrive through applyTheme,
        // because this object is registered as a listener.
        applyTheme();

        // From here on, navigation and network callbacks reach this object until unRegister is
        // called.
        mNavigationManager.addNavigationListener(this);
        mNavigationManager.addNetworkListener(this);
    }

    /**
     * Builds the markers from a deep copy of mLocations, so setting the first and last display
     * points to the route shape's ends leaves mLocations unchanged. It needs at least one address;
     * with only one, both points land on the same copy and the end point wins.
     */
    private void addLocationMarkers(LatLng startPoint, LatLng endPoint) {
        ParamUtil.validateParamsNotNull(startPoint, endPoint);

        List<Address> locations = AddressUtil.deepCopy(mLocations);
        locations.get(0).setDisplayGeoPoint(startPoint);
        locations.get(locations.size() - 1).setDisplayGeoPoint(endPoint);
        List<MapMarker> markers = MarkerUtil.createRouteLocationMarkers(mContext, locations, "ROUTE_POI_OVERLAY");
        mMarkerGroupController.addMarkers(markers);
    }

    /**
     * Every tab shares the one factory. The tag taken from TAB_TAG_ARRAY decides which route the
     * factory's content shows, and getActiveRouteIndex maps the current tag back to that index.
     */
    private void addRouteSummaryTab(String tabTag, String routeText, RouteTabContentFactory factory) {
        RouteTabView routeTabView = new RouteTabView(mContext);
        routeTabView.setText(routeText);
        TabHost.TabSpec tabSpec = mRouteSelectionView.newTabSpec(tabTag).setIndicator(routeTabView).setContent(factory);
        mRouteSelectionView.addTab(tabSpec);
    }

    /**
     * Adds route tabs (up to 3), and adds a spacer which gets weight if there is space to share with
     * the route tabs.
     */
    private void addRouteTabs() {
        // Declared outside the loop so that its final value gives the number of tabs that were
        // added.
        int i = 0;
        // Adds one tab for each route in the factory, up to MAX_ROUTES.
        for (; i < Math.min(MAX_ROUTES, mTabFactory.getRouteCount()); i++) {
            String tabTag = RouteTabContentFactory.TAB_TAG_ARRAY.get(i);
            // Titles are 1-based: the second route gets the route title followed by 2.
            String routeText = mContext.getString(R.string.route_title) + (i + 1);
            addRouteSummaryTab(tabTag, routeText, mTabFactory);
        }

        int routeCount = i;

        // the spacer after the last tab takes the weight of the missing tabs plus the extra spacer weight
        TypedValue value = new TypedValue();
        mContext.getResources().getValue(R.dimen.route_tab_spacer_extra_weight, value, true);
        // Example: two routes and an extra weight of 0.5 give a spacer weight of 1.5; three routes
        // leave only the extra weight. The spacer is skipped only when this sum is not positive.
        float amount = (float) (MAX_ROUTES - routeCount) + value.getFloat();
        if (amount > 0) {
            addSpacerTab(amount);
        }
    }

    /**
     * The Space goes into the tab widget, a LinearLayout, so its layout params are LinearLayout
     * params and the weight can be set after the view is added.
     */
    private void addSpacerTab(float amount) {
        Space tabSpacer = new Space(mContext);
        mRouteSelectionView.getTabWidget().addView(tabSpacer);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabSpacer.getLayoutParams();
        params.weight = amount;
    }


    /**
     * Runs only in dev mode and only for routes under 60 miles. It compares the length of the
     * shape with the summed length of the traffic sections, both in meters, and reports which one
     * is longer when they differ by more than the tolerance.
     */
    private void checkForAndReportRouteConditionsMismatch(double routeDistanceMi, List<LatLng> shapePoints, List<RouteTrafficSection> routeTrafficSections) {
        if (mApp.getConfig().isDevModeEnabled()) {
            double routeDistanceWorkingUnitsMi;
            // Route distance is in the configured units. Kilometers are converted so that the 60
            // limit is always in miles: a route of 80 km is about 49.7 mi and gets checked.
            if (mApp.getConfig().getUnits() == DistanceUnits.KILOMETERS) {
                routeDistanceWorkingUnitsMi = routeDistanceMi * 0.6213712096214294;
            } else {
                routeDistanceWorkingUnitsMi = routeDistanceMi;
            }

            if (routeDistanceWorkingUnitsMi < 60) {
                float shapePointLengthMeters = computeShapePointLengthInMeters(shapePoints);
                float conditionsLengthMeters = computeTrafficLengthInMeters(routeTrafficSections);
                float absLengthDiff = Math.abs(shapePointLengthMeters - conditionsLengthMeters);
                if (absLengthDiff > CONDITIONS_VS_ROUTE_ERROR_TOLERANCE_METERS) {
                    if (shapePointLengthMeters > conditionsLengthMeters) {
                        mErrorReporter.reportError("conditions did not reach to end of route", "missed by " + absLengthDiff + " out of " + shapePointLengthMeters + " meters");
                    }
                    else {
                        mErrorReporter.reportError("conditions exceed route length", "exceeded by " + absLengthDiff + " beyond " + shapePointLengthMeters + " meters");
                    }
                }
            }
        }
    }

    /**
     * Requests location permission.
     * <p/>
     * A check will be made to determine if GPS is enabled and a precise location is known, otherwise
     * a prompt or message dialog will be shown.
     *
     * @param action - Action to perform if a precise location is known.
     */
    private void checkForLocationAndStartNavigation(final StartNavigationAction action) {
        final LocationProviderChecker locationProviderChecker = LocationProviderChecker.forContext(mActivity);
        PermissionUtil permissionUtil = PermissionUtil.forActivity(mActivity);
        // The listener runs once the permission result is known. On denial a snackbar offers the
        // app's settings; on grant, GPS status and location precision decide what happens next.
        permissionUtil.checkLocationPermission(new PermissionUtil.PermissionListener() {

            @Override
            public void onDenied() {
                Snackbar snack = mSnackbarHelper.buildSnackbar(R.string.navigation_location_permission_denied_msg);
                snack.a(R.string.allow, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSettingsHelper.openApplicationDetailSettings();
                    }
                });
                snack.k();

                EventPublicationService.publish(new AceTrackingEvent(AceEventAction.START_NAVIGATION_NO_GPS_PERMISSION_MESSAGE_SHOWN));
            }

            @Override
            public void onGranted() {
                // With GPS switched off, the user is prompted to open the location settings and
                // the action is not run.
                if (locationProviderChecker.hasGpsEnabled()) {
                    LocationPrecisionValidator locationValidator = LocationPrecisionValidator.getStandardLocationPrecision();
                    Location currentLocation = mApp.getLocationService().getLastKnownLocation();
                    // A last location that fails the standard precision check stops here with a
                    // message dialog; only a precise location runs the action.
                    if (locationValidator.isPreciseLocation(currentLocation)) {
                        // The nonspecific address warning is hidden before navigation starts.
                        hideNonSpecificDestinationEggo();
                        action.startNavigation();
                    } else {
                        mDialogHelper.messageDialog(R.string.navigation_location_access_dialog_title, R.string.navigation_unable_to_fetch_location).show();

                        EventPublicationService.publish(new AceTrackingEvent(AceEventAction.START_NAVIGATION_NO_GPS_SIGNAL_MESSAGE_SHOWN));
                    }
                } else {
                    showEnableGpsPrompt();
                }
            }
        });
    }

    /**
     * Confirms that the route is possible (e.g. device has GPS hardware) before confirming that the first
     * address for the route is actually the phone's current location before performing the given start
     * navigation action.
     * <p/>
     * If the route is not possible, then the user will be given a message dialog explaining it. The
     * action then won't be performed.
     *
     * @param action - Action to perform as long as the route is possible and the first address for the route
     *               is known to be the current location.
     */
    private void checkForPrerequisitesAndStartNavigation(StartNavigationAction action) {
        // prior to this being called, mLocations shouldn't ever
        // be null, so check just in case so we don't crash
        if (mLocations == null) {
            // Logged instead of thrown, so the start click does nothing rather than crash.
            ErrorLoggingException logEx = new ErrorLoggingException("attempting to start navigation but no locations");
            ErrorConditionLogger.logException(logEx);
            return;
        }

        final LocationProviderChecker locationProviderChecker = LocationProviderChecker.forContext(mActivity);
        // Without GPS hardware, the user is offered the directions list instead of navigation.
        if (locationProviderChecker.hasGpsHardware()) {
            confirmStartPointAndStartNavigation(action);
        } else {
            showNoGpsHardwareDialog();
        }
    }

    /**
     * Setting the ribbon ids to null matters: AltRouteTabChangeListener throws if a tab changes
     * while they are null.
     */
    private void clearRouteHighlights() {
        mOverviewRouteRibbonIds = null;
        mMapManager.getRouteRibbonDisplayer().removeAllRouteRibbons();
    }

    /**
     * Sums the distances between consecutive shape points, so fewer than two points give 0. A NaN
     * segment is replaced by 0 only when its two points are equal.
     */
    private static float computeShapePointLengthInMeters(List<LatLng> shapePoints) {
        float len = 0f;
        for (int i = 0; i < shapePoints.size() - 1; ++i) {
            LatLng p1 = new LatLng(shapePoints.get(i));
            LatLng p2 = new LatLng(shapePoints.get(i + 1));
            float segDist = GeoUtil.distanceTo(p1, p2);
            if (Float.isNaN(segDist) && p1.equals(p2)) {
                segDist = 0f;
            }
            len += segDist;
        }

        return len;
    }

    /**
     * Section lengths are in miles and are converted at 1609.344 m per mile: sections of 0.5 and
     * 0.25 mi give 1207.008 m.
     */
    private static float computeTrafficLengthInMeters(List<RouteTrafficSection> routeTrafficSections) {
        float miles = 0;
        for (RouteTrafficSection trafficSection : routeTrafficSections) {
            miles += trafficSection.getLengthInMiles();
        }
        return miles * 1609.344f;
    }

    /**
     * When the first address is the current location placeholder, holds only a latitude and
     * longitude, or lies within the start radius of the last known location, this goes straight to
     * the location check. Otherwise a dialog with three entries lets the user route from here to
     * the start, route from here to the destination, or view the list.
     */
    private void confirmStartPointAndStartNavigation(final StartNavigationAction action) {
        //unless the route starts at the current location or we already appear to be near the start point,
        //ask the user how to proceed
        if (!isRouteLocationCurrentLocationPlaceholder(mLocations.get(0)) && !isKnownToBeAtStartingLocation(mLocations.get(0))) {
            DialogHelper.forActivity(mActivity)
                    .listDialog(R.string.navigation_non_current_location_title)
                    .entries(Arrays.asList(mActivity.getString(R.string.navigation_non_current_location_here_to_start),
                            mActivity.getString(R.string.navigation_non_current_location_here_to_dest),
                            mActivity.getString(R.string.navigation_non_current_location_view_directions)))
                    .show(new DialogHelper.ListDialogListener() {

                        @Override
                        public void onEntrySelected(int position, String value) {
                            // Each case works on a deep copy, so mLocations stays as it is while
                            // redoRoute builds a new route from the copy.
                            List<Address> addresses = AddressUtil.deepCopy(mLocations);
                            switch (position) {
                                case 0: // here => <start>
                                    EventPublicationService.publish(AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_HERE_TO_START_CLICKED);
                                    Address currentLocation = ResourcesBasedCurrentLocationHelper.forResources(mActivity.getResources()).createCurrentLocationPlaceholder();
                                    // Inserting at index 0 keeps the old start as a stop: A, B
                                    // becomes here, A, B.
                                    addresses.add(0, currentLocation);
                                    mActivity.redoRoute(addresses, mOptions);
                                    break;
                                case 1: // here => destination
                                    EventPublicationService.publish(AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_HERE_TO_DEST_CLICKED);
                                    currentLocation = ResourcesBasedCurrentLocationHelper.forResources(mActivity.getResources()).createCurrentLocationPlaceholder();
                                    addresses = AddressUtil.deepCopy(mLocations);
                                    // Replacing index 0 drops the old start: A, B becomes here, B.
                                    addresses.set(0, currentLocation);
                                    mActivity.redoRoute(addresses, mOptions);
                                    break;
                                case 2: // list
                                    EventPublicationService.publish(AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_VIEW_LIST_CLICKED);
                                    // Shows a list view and marks the summary's list toggle as
                                    // active without running the toggle's own action.
                                    showAnyListViewAndUpdateButtonState();
                                    break;
                            }

                        }

                        @Override
                        public void onUserDismiss() {
                            EventPublicationService.publish(AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_DISMISSED);
                        }
                    });
            // Published right after the dialog is shown; the user's choice is tracked separately
            // in the dialog listener.
            EventPublicationService.publish(AceEventAction.START_NAVIGATION_NON_CURRENT_LOCATION_MESSAGE_SHOWN);
        } else {
            checkForLocationAndStartNavigation(action);
        }
    }

    /**
     * Builds a new list of the same size, one converted entry for each input entry; the input list
     * itself is left as it is.
     */
    private List<Conditionsahead.CongestionInfo> convertCongestionToImperial(List<Conditionsahead.CongestionInfo> congestionInfos) {
        List<Conditionsahead.CongestionInfo> convertedCongestion = new ArrayList<>(congestionInfos.size());
        for (Conditionsahead.CongestionInfo info : congestionInfos) {
            Conditionsahead.CongestionInfo imperialInfo = createImperialCongestionInfo(info);
            convertedCongestion.add(imperialInfo);
        }

        return convertedCongestion;
    }

    /**
     * Traffic sections are built from lengths in miles, so with kilometer units the lengths are
     * converted first. With miles, the list is passed on as it is.
     */
    private List<RouteTrafficSection> convertGuidanceCongestionInfoToTrafficSections(List<Conditionsahead.CongestionInfo> guidanceCongestionInfo) {
        List<Conditionsahead.CongestionInfo> workingUnitsCongestionInfo = guidanceCongestionInfo;

        if (mApp.getConfig().getUnits() == DistanceUnits.KILOMETERS) {
            workingUnitsCongestionInfo = convertCongestionToImperial(guidanceCongestionInfo);
        }
        return CongestionConversionUtil.extractCongestionSeverityInfo(workingUnitsCongestionInfo);
    }

    /**
     * Converts the congestion info of a platform route into guidance congestion info.
     *
     * @return list of Conditionsahead.CongestionInfo data
     */
    private List<Conditionsahead.CongestionInfo> convertPlatformCongestionInfoToGuidanceCongestionInfo(List<Congestion> routeCongestionData) {
        // Keeps the order of the platform congestion list, one guidance entry per platform entry.
        List<Conditionsahead.CongestionInfo> congestionInfo = new ArrayList<Conditionsahead.CongestionInfo>();
        for (Congestion congestion : routeCongestionData) {
            congestionInfo.add(getCongestionInfo(congestion));
        }
        return congestionInfo;
    }

    private Conditionsahead.CongestionInfo createImperialCongestionInfo(Conditionsahead.CongestionInfo kilometerInfo) {
        // Copies the entry and multiplies only its length by the kilometer-to-mile factor: 10 km
        // becomes about 6.21 mi. Seconds and severity are copied as they are.
        return Conditionsahead.CongestionInfo.newBuilder(kilometerInfo).setLength(kilometerInfo.getLength() * 0.6213712f).build();
    }

    // ---------------------------------------------
    // view pager/maneuver for guidance view
    // ---------------------------------------------

    private void disableViewPager() {
        // Hides the container and detaches the adapter, so later code finds a null adapter. Both
        // reset and handleNavigationEnding call this.
        mManeuverContainer.setVisibility(View.GONE);
        mManeuverViewPager.setAdapter(null);
        mManeuverViewPager.removeAllViews();
        mViewPagerEnabled = false;
    }

    private void dismissLoadingDialog() {
        // The tag is set back to null after dismissal, so a second call, or a call with no dialog
        // open, does nothing.
        if (mLoadingDialogTag != null) {
            mDialogHelper.dismissDialog(mLoadingDialogTag);
            mLoadingDialogTag = null;
        }
    }

    /**
     * Routes whose shape has two points or fewer are reported and skipped, so the ribbon list can
     * be shorter than the route list. The returned ribbon ids are later looked up by tab index in
     * AltRouteTabChangeListener.
     */
    private void displayAllAlternateRouteRibbons(List<Route> routes, int initialSelectedIndex) {
        // Requires the initial index to be below routes.size() - 1; with index 0, that means at
        // least two routes.
        ParamUtil.validateParamTrue(initialSelectedIndex < routes.size() - 1);
        List<RouteRibbonInfo> routeRibbonInfos = new ArrayList<>();
        for (Route route : routes) {
            if (route.getShape().getPoints() != null && route.getShape().getPoints().size() > 2) {
                routeRibbonInfos.add(getRouteRibbonInfoForRoute(route));
            } else {
                mErrorReporter.reportError("alternate route had no shape points", ReflectionToStringBuilder.d(route));
            }
        }

        mOverviewRouteRibbonIds = mMapManager.getRouteRibbonDisplayer().showRouteRibbons(routeRibbonInfos, initialSelectedIndex);
    }

    /**
     * Works only when a guidance result is present. It builds a fresh adapter from the result's
     * maneuvers and locations, replaces any earlier page change listener and adds a tap detector.
     * The return value and mViewPagerEnabled both say whether the pager was enabled.
     */
    private boolean enableViewPager() {
        if (mGuidanceResult != null && mContext != null) {
            // guidance result present so create new adapter
            final ManeuverPagerAdapter maneuverAdapter = new ManeuverPagerAdapter(mContext, mApp.getDistanceFormatter(), mGuidanceResult.getManeuvers(), mGuidanceResult.getLocationsList());

            maneuverAdapter.setManeuverSelectedListener(new ManeuverSelectedListener() {

                @Override
                public void maneuverSelected(int position) {
                    // Selecting a maneuver inside the adapter moves the pager without smooth
                    // scrolling.
                    mManeuverViewPager.setCurrentItem(position, false);
                }
            });

            mManeuverViewPager.setAdapter(maneuverAdapter);
            if (mPageChangeListener != null) {
                mManeuverViewPager.removeOnPageChangeListener(mPageChangeListener);
            }
            mPageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Ignores pages past the end of the maneuver list and any selection made while
                    // there is no guidance.
                    if (hasGuidance() && position < mGuidanceResult.getManeuvers().size()) {
                        if (position != mCurrentPosition) {
                            // Logs only a real change of position. The flag passed is true for a
                            // user swipe and false for a selection made in code.
                            maneuverAdapter.logManeuverChangeEvent(!mManualViewPagerChange, position, mGuidanceResult.getManeuvers().get(position));
                        }

                        // stop following if the user swiped the view pager on their own
                        if (!mManualViewPagerChange) {
                            mCameraAndMarkerManager.stopFollowing();
                        }

                        handleViewPagerManeuverSelected(position);
                    }
                }
            };
            mManeuverViewPager.addOnPageChangeListener(mPageChangeListener);

            // Only a confirmed single tap, not a swipe, repeats the spoken maneuver, and each
            // repeat is tracked.
            final GestureDetector tapGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    mNavigationManager.speakCurrentManeuver();
                    EventPublicationService.publish(new AceTrackingEvent(AceEventAction.MANEUVER_CAROUSEL_REPEAT_REQUESTED));
                    return true;
                }
            });

            // tapping the carousel repeats the current maneuver
            mManeuverViewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return tapGestureDetector.onTouchEvent(event);
                }
            });

            mViewPagerEnabled = true;
            return true;
        }

        mViewPagerEnabled = false;
        return false;
    }

    private Collection<Address> filterCurrentLocations(List<Address> locations) {
        // Returns the addresses in the list that the helper treats as the current location;
        // updateCurrentLocation changes them in place.
        return ResourcesBasedCurrentLocationHelper.forResources(mContext.getResources()).currentLocations(locations);
    }

    /**
     * Reuses the view with the fixed id if there is one. Otherwise it clears the layout and adds a
     * new view wired to the destination listener, so the layout never holds more than this one
     * child.
     */
    private RouteDestinationView findOrCreateRouteDestinationView() {
        RouteDestinationView view = (RouteDestinationView) mRouteDestinationLayout.findViewById(ROUTE_DESTINATION_VIEW_ID);
        if (view == null) {
            view = new RouteDestinationView(mContext);
            view.setId(ROUTE_DESTINATION_VIEW_ID);
            view.setRouteOverviewDestinationControllerListener(mDestinationControllerListener);
            mRouteDestinationLayout.removeAllViews();
            mRouteDestinationLayout.addView(view);
        }
        return view;
    }

    /**
     * A negative index becomes 0, and an index above the maneuver count becomes the last index.
     * setNavigationSelection still checks the result against the size.
     */
    private int fixManuverIndex(int index) {
        int size = mGuidanceResult.getManeuvers().size();

        if (index < 0) {
            index = 0;
        } else if (index > size) {
            index = size - 1;
        }
        return index;
    }

    /**
     * Null outside the alternate routes overview, because mTabFactory is only set there and reset
     * clears it.
     */
    private Route getActiveRoute() {
        if (mTabFactory != null) {
            return mTabFactory.getRoute(getActiveRouteIndex());
        }

        return null;
    }

    /**
     * Gives -1 when the current tag is not in TAB_TAG_ARRAY. Callers that track a 1-based number
     * add one, so they would log 0 in that case.
     */
    private int getActiveRouteIndex() {
        String currentTabTag = mRouteSelectionView.getCurrentTabTag();
        return RouteTabContentFactory.TAB_TAG_ARRAY.indexOf(currentTabTag);
    }

    /**
     * The night palette uses a fixed resource color; otherwise the active theme's primary color is
     * used.
     */
    private int getBackgroundColorForNavView(boolean displayingNightPalette) {
        return displayingNightPalette ? DeprecationUtil.getColor(mContext.getResources(), R.color.night) : ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.PRIMARY_THEME_COLOR);
    }

    private Collection<LatLng> getBestFitPointsForGuidance(MqGuidanceResult guidanceResult) {
        ParamUtil.validateParamNotNull(guidanceResult);

        return guidanceResult.getBestFitPoints();
    }

    /**
     * Reduces the route and its addresses to the two corners of their largest bounding box, which
     * is enough for the map to fit all of them.
     */
    private Collection<LatLng> getBestFitPointsForRoute(Route route) {
        ParamUtil.validateParamNotNull(route);

        BoundingBox routeBestFitBox = RouteBoundingBoxCalculator.computeMaxBoundingBox(route, mLocations);
        return Arrays.asList(routeBestFitBox.getUpperLeft(), routeBestFitBox.getLowerRight());
    }

    private Conditionsahead.CongestionInfo getCongestionInfo(Congestion congestion) {
        // The length is narrowed to float, and the numeric severity is mapped through
        // getSeverityFromInt.
        return Conditionsahead.CongestionInfo.newBuilder()
                .setLength((float) congestion.getLength())
                .setSeconds(congestion.getSeconds())
                .setSeverity(getSeverityFromInt(congestion.getSeverity()))
                .build();
    }

    /**
     * Depends on mOptions, so it gives 16 whenever the options are null.
     */
    private int getDefaultZoomLevel() {
        return getFollowingDefaultZoomLevel(mOptions);
    }

    /**
     * Static so that other classes can use the same zoom rule without a RouteManager.
     */
    public static int getFollowingDefaultZoomLevel(RouteOptions options) {
        return (options == null) || (options.getType() != Extrouteoptions.ExtRouteOptions.RouteType.PEDESTRIAN) ? DEFAULT_ZOOM_LEVEL : DEFAULT_ZOOM_LEVEL_PEDESTRIAN;
    }

    private int getNavListTextColorForButton(boolean displayingNightPalette) {
        return displayingNightPalette ? DeprecationUtil.getColor(mContext.getResources(), R.color.vail) : ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.PRIMARY_THEME_COLOR);
    }

    private int getNavListTextColorForHeader(boolean displayingNightPalette) {
        return displayingNightPalette ? ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.DARK_BACKGROUND_READABLE_COLOR) : DeprecationUtil.getColor(mContext.getResources(), R.color.charcoal);
    }

    /**
     * Percent of the route already covered, worked out from the distance left. With a 10 mile
     * route and 2.5 mi left, (1 - 0.25) * 100 = 75. More distance left than the route is long
     * gives 0, and no guidance result gives 100.
     */
    private int getProgressPercentage(double distance) {
        if (mGuidanceResult == null) {
            return 100;

        } else if (distance > mGuidanceResult.getRouteDistance()) {
            return 0;

        } else {
            return (int) (((1.0 - (distance / mGuidanceResult.getRouteDistance())) * 100));
        }
    }

    /**
     * Turns platform congestion into guidance congestion and then into traffic sections in miles.
     * A route without conditions gets an empty section list and an error report. The ribbon is
     * always drawn as a driving route.
     */
    private RouteRibbonInfo getRouteRibbonInfoForRoute(Route route) {
        List<RouteTrafficSection> conditionsSegments;
        if (!route.hasConditionsAhead()) {
            mErrorReporter.reportError("driving route doesn't have traffic condition info", ReflectionToStringBuilder.d(route));
            conditionsSegments = Collections.emptyList();
        } else {
            List<Conditionsahead.CongestionInfo> guidanceCongestionInfo = convertPlatformCongestionInfoToGuidanceCongestionInfo(route.getConditionsAhead().getCongestionInfo());
            conditionsSegments = convertGuidanceCongestionInfoToTrafficSections(guidanceCongestionInfo);
        }

        List<LatLng> shapePoints = route.getShape().getPoints();
        checkForAndReportRouteConditionsMismatch(route.getDistance(), shapePoints, conditionsSegments);
        return new RouteRibbonInfo(RouteSegmenter.getRouteSegments(shapePoints, conditionsSegments, null), RouteRibbonDisplayer.RouteType.DRIVING);
    }

    private Conditionsahead.CongestionInfo.Severity getSeverityFromInt(int platformSeverity) {
        // Maps platform severity numbers 0 to 5 onto guidance severities. Any other number,
        // negatives included, becomes NO_SPEEDS.
        switch (platformSeverity) {
            case 5:
                return Conditionsahead.CongestionInfo.Severity.CLOSED;
            case 4:
                return Conditionsahead.CongestionInfo.Severity.SPARE2;
            case 3:
                return Conditionsahead.CongestionInfo.Severity.SPARE1;
            case 2:
                return Conditionsahead.CongestionInfo.Severity.STOP_AND_GO;
            case 1:
                return Conditionsahead.CongestionInfo.Severity.SLOW;
            case 0:
                return Conditionsahead.CongestionInfo.Severity.FREE_FLOW;
            default:
                return Conditionsahead.CongestionInfo.Severity.NO_SPEEDS;
        }
    }

    /**
     * Ignored after destroy. Otherwise it closes the loading dialog and offers a retry with the
     * same timeout.
     */
    private void handleAlternateRouteError(List<Address> addresses, int timeout, RouteErrorReason errorReason) {
        if (mIsDestroyed) {
            return;
        }

        dismissLoadingDialog();

        showRouteErrorDialog(addresses, timeout, errorReason);
    }

    /**
     * Sorts the routes by duration, draws all their ribbons with the first one selected, builds
     * the tab factory and its listener, and rebuilds the tabs. numRoutes is captured so the start
     * callback can track how many routes were offered.
     */
    private void handleAlternateRoutesOverview(Route route) {
        List<Route> sortedRoutes = route.getSortedRoutes(new Route.RouteDurationComparator());
        final int numRoutes = sortedRoutes.size();
        RouteTrackingHelper.logRouteOverviewScreen(numRoutes);
        displayAllAlternateRouteRibbons(sortedRoutes, 0);
        mTabFactory = new RouteTabContentFactory(mContext, mOrientationUtil, sortedRoutes);
        mTabFactory.setControllerListener(new RouteTabContentFactory.RouteControlListener() {
            @Override
            public void hideManeuverList(int routeNumber) {
                trackNarrativeListToggle(AceEventData.DirectionsViewType.MAP);
                hideListView();
            }

            @Override
            public void showManeuverList(Route route, int routeNumber) {
                trackNarrativeListToggle(AceEventData.DirectionsViewType.LIST);
                showListView(route);
            }

            @Override
            public void startNavigation(final Route route, final int routeIndex) {
                // routeIndex from the factory is 0-based; it is reported 1-based.
                recordStartClicked(new GenericRouteInfo.DirectionsGenericInfo(route), routeIndex + 1, numRoutes);
                checkForPrerequisitesAndStartNavigation(new StartNavigationAction() {
                    @Override
                    public void startNavigation() {
                        mRouteName = route.getName();
                        // With mAutoStart set, the guidance result starts navigation straight away
                        // instead of showing another overview.
                        mAutoStart = true;
                        requestGuidanceFromSession(route.getSessionId(),
                                                   routeIndex + 1,
                                                   numRoutes);
                    }
                });
            }
        });

        // A TabHost found through findViewById has to be set up before tabs can be added to it.
        mRouteSelectionView.setup();

        // clear tabs left from a previous route
        if (mRouteSelectionView.getTabContentView().getChildCount() > 0) {
            mRouteSelectionView.clearAllTabs();
        }

        // The listener is detached while the tabs are added, because adding the first tab selects
        // it; that selection would otherwise be logged and would touch the ribbons.
        mRouteSelectionView.setOnTabChangedListener(null);
        addRouteTabs();
        mRouteSelectionView.setOnTabChangedListener(new AltRouteTabChangeListener());
        // The animator starts from the current tab view, so AltRouteTabChangeListener can animate
        // from it to the next one.
        mTabContentAnimator = new TabContentAnimator(mRouteSelectionView.getCurrentView(), mRouteSelectionView.getCurrentTab());

        mRouteSummaryLayout.setVisibility(View.GONE);
        mRouteSelectionView.setVisibility(View.VISIBLE);
    }

    /**
     * Ignored after destroy. Otherwise it closes the loading dialog and shows an error whose retry
     * requests guidance again for the same locations and options.
     */
    private void handleGuidanceErrorUpdate(List<Address> locations, RouteOptions options, RouteErrorReason errorReason) {
        if (mIsDestroyed) {
            return;
        }

        dismissLoadingDialog();

        String message = "Failed to generate guidance for locations: " + locations;
        showGuidanceErrorDialog(locations, options, errorReason);
    }

    /**
     * If the session fails, then for non-session expired issues, allow them to re-try again without having to get route options again,
     * otherwise notify them that the session has expired and that they will have to retry again from scratch.
     *
     * @param guidanceRequestSessionId the ID of the guidance request session
     * @param locations                the list of locations
     * @param options                  the route options
     * @param selectedRouteIndex       the index of the selected route
     * @param availableRoutesCount     the number of routes that are available
     * @param errorReason              the reason for the failure that is used to classify the problem
     */
    private void handleGuidanceFromSessionError(String guidanceRequestSessionId, List<Address> locations, RouteOptions options, int selectedRouteIndex, int availableRoutesCount, RouteErrorReason errorReason) {
        if (mIsDestroyed) {
            return;
        }

        dismissLoadingDialog();

        String message = "Failed to generate guidance from session id: " + guidanceRequestSessionId;
        // A request error, or a response error that is not an expired session, offers a retry of
        // the same session. An expired session shows a toast instead and resubmits the whole route
        // with auto start off.
        if (!errorReason.isSuccessfulError() || !errorReason.getSuccessfulError().isSessionExpiredError()) {
            showGuidanceFromSessionErrorDialog(guidanceRequestSessionId, selectedRouteIndex, availableRoutesCount, errorReason);
        } else {
            Toast.makeText(mContext, R.string.stale_route_session_text, Toast.LENGTH_LONG).show();

            submitRoute(locations, options, false, false, AceEventData.RouteRequestSource.SESSION_ID_REFRESH);
        }
    }

    /**
     * Returns true only when a reroute result should still be shown, which means this object is
     * not destroyed and navigation is still running. It also closes the loading dialog in that
     * case.
     */
    private boolean handleGuidanceRerouteDiscarded() {
        if (mIsDestroyed) {
            return false; //don't try and do anything from the rerouted request
        }

        dismissLoadingDialog();

        return mNavigationManager.isNavigating();
    }

    private void handleGuidanceRerouteErrorUpdate(RouteErrorReason errorReason) {
        //avoid ui clobbering
        if (handleGuidanceRerouteDiscarded()) {
            // The error eggo is shown only once while an error is showing, and the error is spoken
            // only once. mRerouteErrorWasSpoken is cleared by a successful reroute or by
            // navigationRouteStatusChanged with false.
            if (!mErrorEggoDisplayer.errorEggoIsShowing()) {
                mErrorEggoDisplayer.showErrorEggo(mContext,
                                                  GuidanceErrorMessageUtil.getErrorTextFromFailureReason(mContext.getResources(), true, errorReason));
            }

            if (!mRerouteErrorWasSpoken) {
                GuidanceTtsController
                        .getInstance(mContext, mApp.getConfig())
                        .navigationPrimarySpeak(GuidanceErrorMessageUtil.getErrorTextFromFailureReason(mContext.getResources(), true, errorReason));

                mRerouteErrorWasSpoken = true;
            }
        }
    }

    /**
     * The error state is cleared in every case. The new route replaces the current one only when
     * the last known location is within the off-route tolerance of its shape; otherwise the result
     * is dropped and the old route stays on screen.
     */
    private void handleGuidanceRerouteSuccessUpdate(MqGuidanceResult guidanceResult) {
        dismissLoadingDialog();

        // hide egg for reroute error since we are golden again
        mErrorEggoDisplayer.hideErrorEggo();
        mRerouteErrorWasSpoken = false;

        // only take the new route if we are still close enough to it
        if (NavigationManager.isWithinOffRouteTolerance(mApp.getLocationService().getLastKnownLocation(), guidanceResult.getShapePoints())) {
            sharedLogicBetweenStartAndResumeFromDestroyed(guidanceResult);

            handleNavigationBeginning();
        }
    }

    /**
     * Overview for a single guidance result, with start, list and map actions. Start submits the
     * guidance already fetched to navigation rather than requesting it again.
     */
    private void handleGuidanceRouteOverview(MqGuidanceResult guidanceResult) {
        RouteTrackingHelper.logRouteOverviewScreen(1);
        RouteSummaryView.RouteSummaryControlListener controlListener = new RouteSummaryView.RouteSummaryControlListener() {
            @Override
            public void onStartNavigationClick() {
                // The click can come after the guidance was reset; that case is logged and nothing
                // starts.
                if (mGuidanceResult == null) {
                    ErrorLoggingException logex = new ErrorLoggingException("guidance start clicked but no guidance result");
                    ErrorConditionLogger.logException(logex);
                    return;
                }
                recordStartClicked(new GenericRouteInfo.GuidanceGenericInfo(mGuidanceResult), 1, 1);
                checkForPrerequisitesAndStartNavigation(new StartNavigationAction() {
                    @Override
                    public void startNavigation() {
                        mNavigationManager.submitRoute(mGuidanceResult, mOptions);
                    }

                });
            }

            @Override
            public void onViewListClick() {
                trackNarrativeListToggle(AceEventData.DirectionsViewType.LIST);
                showListView();
            }

            @Override
            public void onViewMapClick() {
                trackNarrativeListToggle(AceEventData.DirectionsViewType.MAP);
                hideListView();
            }
        };

        RouteAdvisement routeAdvisement = new RouteAdvisement.Builder(mContext, guidanceResult).build();
        handleGuidanceRouteOverview(guidanceResult, controlListener, routeAdvisement, null, null);

        Collection<LatLng> points = getBestFitPointsForGuidance(guidanceResult);
        mMapController.moveMapToBestfitRoutePoints(points);
        showNonSpecificAddressEggoIfAppropriate();
    }

    /**
     * Sets up the shared guidance screen, and stops if that fails. It then shows an overview, or,
     * when navigation is already running or auto start is set, submits the route to navigation at
     * once.
     */
    private void handleGuidanceSuccessUpdate(MqGuidanceResult guidanceResult, int selectedIndex, int availableRoutesCount) {
        ParamUtil.validateParamNotNull("guidance result required for handleGuidanceSuccessUpdate", guidanceResult);

        if (!sharedLogicBetweenStartAndResumeFromDestroyed(guidanceResult)) {
            ErrorLoggingException logEx = new ErrorLoggingException("aborting handleGuidanceSuccessUpdate");
            ErrorConditionLogger.logException(logEx);
            return;
        }

        //avoid showing a route overview and just launch navigation if we can
        if (!mNavigationManager.isNavigating() && !mAutoStart) {
            handleGuidanceRouteOverview(guidanceResult);
        } else {
            mNavigationManager.submitRoute(mGuidanceResult, mOptions);
        }
    }

    /**
     * Stores the engine's active maneuver and the distance left to it, and pushes both to the
     * pager adapter if there is one. Unlike updateActiveManeuver, it never moves the pager.
     */
    private void handleGuidanceUpdate(GuidanceUpdate update) {
        mActiveManeuverIndex = update.mManeuverIndex;
        mDistanceUntilActiveManeuver = update.mDistanceTilNextManeuver;

        ManeuverPagerAdapter adapter = (ManeuverPagerAdapter) mManeuverViewPager.getAdapter();
        if (adapter != null) {
            adapter.updateActiveManeuver(mActiveManeuverIndex, mDistanceUntilActiveManeuver);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Keeps the screen on, broadcasts NAVIGATION, hides the overview views, enables the pager and
     * starts camera following. Following is north-up or by bearing depending on config, at zoom 16
     * or 17 depending on the route type.
     */
    private void handleNavigationBeginning() {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        broadcastUpdatedMapState(MapStateTransitionEvent.MapViewState.NAVIGATION);
        mCompassOverlay.setHideCompassWhenNorthIsUp(false);

        mRouteSelectionView.setVisibility(View.GONE);
        mRouteSummaryLayout.setVisibility(View.GONE);
        mRouteDestinationLayout.setVisibility(View.GONE);

        // Enabled before the container is shown, so the pager already has its adapter when it
        // appears. With no guidance result, the container is shown empty.
        enableViewPager();
        mManeuverContainer.setVisibility(View.VISIBLE);
        mNavigationButtonsView.setVisibility(View.VISIBLE);
        mEtaView.setVisibility(View.VISIBLE);

        CameraAndLocationMarkerManager.FollowType followMode = mApp.getConfig().isLockedNorth() ? CameraAndLocationMarkerManager.FollowType.NORTH_UP : CameraAndLocationMarkerManager.FollowType.MATCH_BEARING;
        mCameraAndMarkerManager.startFollowing(followMode, getDefaultZoomLevel(), mApp.getConfig().shouldEnterPerspectiveViewInNav());
    }

    /**
     * Undoes handleNavigationEnding's counterpart: the screen may sleep again, the compass hides
     * when north is up, and the pager, mini maneuver, buttons and ETA are hidden.
     */
    private void handleNavigationEnding() {
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mCompassOverlay.setHideCompassWhenNorthIsUp(true);

        disableViewPager();

        hideManeuvers(false);
        mNavigationButtonsView.setVisibility(View.GONE);
        mEtaView.setVisibility(View.GONE);

        mRouteCanceled = false;
    }

    /**
     * Builds the single route summary for a route without alternates. Its start action requests
     * guidance for the route's session, and its list and map actions toggle the narrative list.
     */
    private void handleNoAlternatesRouteOverview(Route route) {
        RouteTrackingHelper.logRouteOverviewScreen(1);

        RouteSummaryView.RouteSummaryControlListener controlListener = new RouteSummaryView.RouteSummaryControlListener() {

            @Override
            public void onStartNavigationClick() {
                recordStartClicked(new GenericRouteInfo.DirectionsGenericInfo(route), 1, 1);
                checkForPrerequisitesAndStartNavigation(new StartNavigationAction() {
                    @Override
                    public void startNavigation() {
                        mRouteName = route.getName();
                        requestGuidanceFromSession(route.getSessionId());
                        mAutoStart = true;
                    }
                });
            }

            @Override
            public void onViewListClick() {
                trackNarrativeListToggle(AceEventData.DirectionsViewType.LIST);
                showListView(route);
            }

            @Override
            public void onViewMapClick() {
                trackNarrativeListToggle(AceEventData.DirectionsViewType.MAP);
                hideListView();
            }

        };

        // The advisement is built from the route itself and passed to the summary builder.
        RouteAdvisement routeAdvisement = new RouteAdvisement.Builder(mContext, route).build();

        RelativeLayout routeSummaryView = new RouteSummaryView.Builder(mContext, mOrientationUtil, route).controlListener(controlListener).routeSummaryType(RouteSummaryView.RouteSummaryType.SINGLE_ROUTE).routeAdvisement(routeAdvisement).build();
        routeSummaryView.setId(SINGLE_ROUTE_SUMMARY_VIEW_ID);
        mRouteSummaryLayout.removeAllViews();
        mRouteSummaryLayout.addView(routeSummaryView);
        mRouteSelectionView.setVisibility(View.GONE);
        mRouteSummaryLayout.setVisibility(View.VISIBLE);

        // Old ribbons are cleared before the single route's ribbon is drawn.
        clearRouteHighlights();
        showOverviewSingleRouteHighlight(route);
    }

    /**
     * Overview shown on pause. It is titled with the route name kept from before navigation, and
     * its button resumes navigation.
     */
    private void handlePausedGuidanceRouteOverview(MqGuidanceResult guidanceResult) {
        RouteTrackingHelper.logRoutePausedOverviewScreen();
        RouteSummaryView.RouteSummaryControlListener controlListener = new RouteSummaryView.RouteSummaryControlListener() {
            @Override
            public void onStartNavigationClick() {
                resumeNavigation();
            }

            @Override
            public void onViewListClick() {
                trackNarrativeListToggle(AceEventData.DirectionsViewType.LIST);
                showListView();
            }

            @Override
            public void onViewMapClick() {
                trackNarrativeListToggle(AceEventData.DirectionsViewType.MAP);
                hideListView();
            }
        };
        handleGuidanceRouteOverview(guidanceResult, controlListener, null, mRouteName, mContext.getResources().getString(R.string.nav_hud_resume));
    }

    /**
     * Ignored after destroy or when the locations were cleared. It resets, stores the route, then
     * shows the alternate route tabs, sends a direct guidance request when auto start is set, or
     * shows the single route summary. The destination view shows the last location. During
     * navigation the map waits for a maneuver event; otherwise it is fitted to the route's
     * bounding box.
     */
    private void handleRouteSuccess(Route route) {
        if (mIsDestroyed || mLocations == null) {
            return;
        }

        dismissLoadingDialog();

        // reset so we don't display old ui
        reset();

        mLastSuccessfulRoute = route;
        if (CollectionUtils.d(route.getAlternateRoutes())) {
            handleAlternateRoutesOverview(route);
        } else if (mAutoStart) {
            mRouteName = route.getName();
            requestGuidanceFromSession(route.getSessionId());
        } else {
            handleNoAlternatesRouteOverview(route);
        }

        if (mOrientationUtil.displayInWideDeviceMode()) {
            showListView(route);
        }

        mEtaView.setVisibility(View.GONE);
        mMapToolbar.setVisibility(View.GONE);
        mListener.onRouteSuccess(route);

        // no more nav ctl buttons since we are just showing overview
        mNavigationButtonsView.setVisibility(View.GONE);
        mNavigationContainer.setVisibility(View.VISIBLE);

        // The index of the last location doubles as its destination number; updateDestinationView
        // reads indexes above 1 as having stops in between.
        int lastIndex = mLocations.size() - 1;
        Address destination = mLocations.get(lastIndex);
        updateDestinationView(destination, lastIndex);
        mRouteDestinationLayout.setVisibility(View.VISIBLE);

        // The first shape point anchors the start marker.
        LatLng startPoint = route.getShape().getPoints().get(0);
        addLocationMarkers(startPoint);

        if (mNavigationManager.isNavigating()) {
            postRouteUpdate();
        } else {
            mManeuverContainer.setVisibility(View.GONE);
            Collection<LatLng> points = getBestFitPointsForRoute(route);
            mMapController.moveMapToBestfitRoutePoints(points);
        }

        showNonSpecificAddressEggoIfAppropriate();
    }

    private void handleTrafficError(List<Long> links) {
        String message = "Failed to update traffic for links: " + links;
    }

    /**
     * A valid traffic reroute is handled as a reroute success. Otherwise, for a non-pedestrian
     * route with at least one congestion entry, the ribbon and the ETA traffic are redrawn on the
     * current route. In dev mode a toast shows the route selection type and the next check
     * interval.
     */
    private void handleTrafficSuccess(MqGuidanceResult updatedGuidance) {
        if (updatedGuidance.isTrafficReroute() && updatedGuidance.isValid()) {
            handleGuidanceRerouteSuccess(updatedGuidance, true);
        } else if (mGuidanceResult != null && updatedGuidance.hasConditionsAhead() && updatedGuidance.getConditionsAhead().getCongestionInfoCount() != 0) {
            if (updatedGuidance.getRouteType() != Extrouteoptions.ExtRouteOptions.RouteType.PEDESTRIAN) {
                updateRouteWithNewTraffic(updatedGuidance);
                mEtaView.updateTraffic(mGuidanceResult.getRouteDistance(), updatedGuidance.hasConditionsAhead() ? updatedGuidance.getConditionsAhead().getCongestionInfoList() : null);
            }
        }

        if (mApp.getConfig().isDevModeEnabled()) {
            if (mGuidanceResult != null) {
                Guidance.RouteSelection routeSelection = mGuidanceResult.getRouteSelection();
                if (routeSelection.hasType()) {
                    String message = "Route selection type: " + routeSelection.getType() + ". Checking again in " + mGuidanceResult.getConditionsAhead().getNextCheckInterval() + " seconds";
                    Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    /**
     * Moves the map only for a new position, then picks the bottom controls. Wide mode hides the
     * buttons. Otherwise the buttons show, and the mini maneuver shows the next maneuver when the
     * selected page is the active maneuver, the pager is enabled and the narrative list is hidden;
     * in other cases it hides.
     */
    private void handleViewPagerManeuverSelected(int position) {
        // user selected or follow selected maneuver
        if (position != mCurrentPosition) {
            updateMapForManeuver(position);
        }

        if (mOrientationUtil.displayInWideDeviceMode()) {
            mNavigationButtonsView.setVisibility(View.GONE);
        }
        // not wide mode
        else if (mMiniManeuver != null) {
            mNavigationButtonsView.setVisibility(View.VISIBLE);
            // the active maneuver is shown in the carousel, so show the upcoming one in the mini maneuver
            if ((position == mActiveManeuverIndex) && mViewPagerEnabled && (!mActivity.isDirectionsNarrativeFragmentShown()) && (mNavListButton.getText() != mContext.getString(R.string.nav_retmap))) {
                showMiniManeuver();
            }
            // otherwise hide the mini maneuver
            else {
                hideMiniManeuver(true);
            }
        }
    }

    /**
     * Works like the alternate route error, except that the retry timeout grows by the multiplier
     * on each failure: 60000, then 90000, then 135000 ms.
     */
    private void handleVolleyRouteError(List<Address> addresses, int timeout, RouteErrorReason errorReason) {
        if (mIsDestroyed) {
            return;
        }

        dismissLoadingDialog();
        timeout *= VOLLEY_TIMEOUT_MULTIPLIER;
        showRouteErrorDialog(addresses, timeout, errorReason);
    }

    private boolean hideListView() {
        // Returns the activity's answer on whether a narrative list was hidden.
        return mActivity.hideAnyNarrativeList();
    }

    /**
     * Does nothing when the view is already gone. Animated hiding also slides the list button back
     * to the center; hiding without animation only sets the view to GONE and leaves the button
     * where it is.
     */
    private void hideMiniManeuver(boolean animateMiniManeuver) {
        if (mMiniManeuver.getVisibility() != View.GONE) {
            if (animateMiniManeuver) {
                mMiniManeuver.hide();
                mNavListButton.startAnimation(mCenterListButton);
            } else {
                mMiniManeuver.setVisibility(View.GONE);
            }
        }
    }

    private void hideNonSpecificDestinationEggo() {
        mNonspecificAddressWarningDisplayer.hideNonspecificAddressWarning();
    }

    private void initializeProgressBar() {
        // A new navigation starts with the progress bar at 0.
        mEtaView.setProgress(0);
    }

    /**
     * False with no last known location or when the address has no display point. Otherwise true
     * when the distance is under 10 m for walking or 65 m otherwise; for example, 40 m away while
     * driving counts as being at the start.
     */
    private boolean isKnownToBeAtStartingLocation(Address nonFinalDestAddress) {
        boolean isKnown = false;

        Location lastKnownLocation = mApp.getLocationService().getLastKnownLocation();
        if (lastKnownLocation != null) {
            LatLng nonFinalDest = nonFinalDestAddress.getDisplayGeoPoint();
            boolean usingWalking = mOptions != null && mOptions.getType() == Extrouteoptions.ExtRouteOptions.RouteType.PEDESTRIAN;
            double distance = usingWalking ? MAX_DISTANCE_FROM_START_FOR_WALKING_METERS : MAX_DISTANCE_FROM_START_FOR_DRIVING_METERS;
            isKnown = null != nonFinalDest && GeoUtil.distanceTo(lastKnownLocation, nonFinalDest) < distance;
        }

        return isKnown;
    }

    /**
     * Uses the approximate straight-line distance over all the addresses. Under 0.001 mi, about
     * 1.6 m, the trip counts as zero length, and submitRoute then requests plain guidance instead
     * of alternate routes.
     */
    private boolean isKnownToBeZeroLengthTripOrHasUnknownLength(List<Address> addresses) {
        // a route is 0 length if one or more addresses are screwy, have no geo
        double crowDistance = DistanceUtil.getApproximateCrowFliesDistance(addresses);

        return crowDistance < MIN_TRIP_LENGTH_MILES;
    }

    /**
     * Either the placeholder itself or an address holding only a latitude and longitude counts as
     * the current location.
     */
    private boolean isRouteLocationCurrentLocationPlaceholder(Address routeStartAddress) {
        ResourcesBasedCurrentLocationHelper currentLocationHelper = ResourcesBasedCurrentLocationHelper.forResources(mActivity.getResources());

        return currentLocationHelper.isCurrentLocationPlaceholder(routeStartAddress) || AddressClassifier.isLatLngOnlyAddress(routeStartAddress);
    }

    private boolean isSpeaking() {
        return mNavigationManager.isSpeaking();
    }

    /**
     * Tears down navigation and the route: it resets the UI, drops the options and the locations,
     * broadcasts MAP and notifies the callbacks. With mLocations null, later route and guidance
     * results are ignored.
     */
    private void navCanceled() {
        handleNavigationEnding();
        hideListView();
        reset();
        setRouteOptions(null);
        mLocations = null;
        mErrorEggoDisplayer.hideErrorEggo();
        broadcastUpdatedMapState(MapStateTransitionEvent.MapViewState.MAP);
        mCallbacks.onNavigationStopped();
        resetIntermediateRouteDestinationsPassed();
    }

    /**
     * Shows the paused overview, built from the current guidance result, before the navigation
     * views are removed.
     */
    private void navPaused() {
        mRouteDestinationLayout.setVisibility(View.VISIBLE);
        handlePausedGuidanceRouteOverview(mGuidanceResult);

        handleNavigationEnding();
        mCallbacks.onNavigationPaused();
    }

    /**
     * Without guidance there is nothing to resume, so navigation is stopped. Otherwise the
     * navigation views come back, the active maneuver is selected again, and passing the full
     * route distance sets the progress bar to 0.
     */
    private void navResumed() {
        if (hasGuidance()) {
            handleNavigationBeginning();
            int activeManeuverIndex = getActiveManeuverIndex();
            setNavigationSelection(activeManeuverIndex);
            updateProgressBar(mGuidanceResult.getRouteDistance());

            RouteTrackingHelper.logNavigationResume(mNavigationManager.isCapableOfSpeaking(), mGuidanceResult.getRouteTimeSeconds());
            mCallbacks.onNavigationResumed();
        } else {
            stopNavigation();
        }
    }

    /**
     * Callbacks hear of a start only when it does not come from a reroute request.
     */
    private void navStarted() {
        handleNavigationBeginning();
        initializeProgressBar();
        if (!mNavigationManager.isRunningRerouteRequest()) {
            mCallbacks.onNavigationStarted();
        }
    }

    private void postRouteUpdate() {
        // Asks the navigation manager for a maneuver event, so the pager and map get in step with
        // a route that arrives mid-navigation.
        mNavigationManager.requestManeuverEvent();
    }

    /**
     * Rebuilds the destination view from the old one, for example after a configuration change,
     * and keeps the fixed id. With no old view, nothing happens.
     */
    private void reInflateRouteDestinationView() {
        RouteDestinationView oldView = (RouteDestinationView) mRouteDestinationLayout.findViewById(ROUTE_DESTINATION_VIEW_ID);
        if (oldView != null) {
            RouteDestinationView newView = new RouteDestinationView(oldView);
            newView.setId(ROUTE_DESTINATION_VIEW_ID);
            mRouteDestinationLayout.removeAllViews();
            mRouteDestinationLayout.addView(newView);
        }
    }

    /**
     * Rebuilds the tabs after a configuration change and restores the selected tab while the
     * listener is detached, so the restore is not logged as a tab change; the toggle state is then
     * synced by hand.
     */
    private void reInflateRouteSelectionView() {
        // cache the current tab
        int currTab = mRouteSelectionView.getCurrentTab();

        if (mRouteSelectionView.getTabContentView().getChildCount() > 0) {
            mRouteSelectionView.clearAllTabs();
        }

        mRouteSelectionView.setOnTabChangedListener(null);
        addRouteTabs();
        // restore the previously selected tab
        mRouteSelectionView.setCurrentTab(currTab);
        updateListMapToggleForSelectedTab();
        mRouteSelectionView.setOnTabChangedListener(new AltRouteTabChangeListener());
    }

    /**
     * Replaces the current summary with a copy of the same type, built with its copy constructor,
     * and keeps the fixed id. With no summary, or one of another type, nothing happens.
     */
    private void reInflateSummaryView() {
        View currentSummary = mRouteSummaryLayout.findViewById(SINGLE_ROUTE_SUMMARY_VIEW_ID);
        if (currentSummary != null) {
            if (currentSummary instanceof GuidanceSummaryView) {
                RelativeLayout view = new GuidanceSummaryView((GuidanceSummaryView) currentSummary);
                view.setId(SINGLE_ROUTE_SUMMARY_VIEW_ID);
                mRouteSummaryLayout.removeAllViews();
                mRouteSummaryLayout.addView(view);
            } else if (currentSummary instanceof RouteSummaryView) {
                RelativeLayout view = new RouteSummaryView((RouteSummaryView) currentSummary);
                view.setId(SINGLE_ROUTE_SUMMARY_VIEW_ID);
                mRouteSummaryLayout.removeAllViews();
                mRouteSummaryLayout.addView(view);
            }
        }
    }

    /**
     * Needs the route options to know whether it is a walking route; without them the start is
     * logged as an error and not tracked.
     */
    private void recordStartClicked(GenericRouteInfo routeInfo, int chosenRouteNumber, int totalRouteAlternatesCount) {
        if (mOptions == null) {
            ErrorLoggingException logEx = new ErrorLoggingException("cannot record start clicked, insufficient info");
            ErrorConditionLogger.logException(logEx);
            return;
        }
        boolean walkingRoute = Extrouteoptions.ExtRouteOptions.RouteType.PEDESTRIAN.equals(mOptions.getType());
        RouteTrackingListener.get().logNavigationStartedByUser(
                mActivity.getResources(), chosenRouteNumber, totalRouteAlternatesCount, routeInfo, mApp.getConfig().getUnits(), walkingRoute,
                mNonspecificAddressWarningDisplayer.didDisplayNonspecificAddressWarning(),
                mOptions.getAvoids());
    }

    /**
     * Refreshes the current location points in mLocations, requests alternates, and shows a
     * cancelable loading dialog. Canceling it aborts the request and tells the cancel listener.
     */
    private void requestAlternateRoutes(List<Address> locations, int timeout) {
        updateCurrentLocation(mLocations);

        mNavigationManager.requestAlternateRoutes(locations, timeout, getRouteOptions());
        showLoadingDialog(R.string.mapquestit_dialog_message, new LoadingDialog.CancelListener() {
            @Override
            public void onCanceled() {
                mNavigationManager.cancelRouteRequest();
                mCancelRouteListener.onRouteCanceled();
            }
        });
    }

    private void requestGuidance(List<Address> locations, RouteOptions options, boolean isGuidanceState) {
        // Stamps the last known position onto current location addresses before sending them.
        updateCurrentLocation(locations);

        mNavigationManager.requestGuidance(locations, options, isGuidanceState);
    }

    private void requestGuidanceFromSession(String guidanceRequestSessionId) {
        // A single route counts as route 1 of 1 for retries and tracking.
        requestGuidanceFromSession(guidanceRequestSessionId, 1, 1);
    }

    /**
     * Clears the route, guidance and pager state, the ROUTE_POI_OVERLAY markers and the ribbons,
     * hides the navigation container and shows the toolbar. It leaves mLocations and mOptions in
     * place, so callers set or clear those themselves.
     */
    private void reset() {
        mGuidanceResult = null;
        mLastSuccessfulRoute = null;
        mTabFactory = null;
        mCurrentPosition = -1;
        mActiveManeuverIndex = 0;
        mEtaView.setProgress(0);
        mManeuverHighlight.clear();
        hideNonSpecificDestinationEggo();
        clearRouteHighlights();
        mActivity.removeMarkersByGroup("ROUTE_POI_OVERLAY");
        mNavigationContainer.setVisibility(View.GONE);

        if (mMiniManeuver != null) {
            hideMiniManeuver(false);
        }

        mMapToolbar.setVisibility(View.VISIBLE);
        mListener.onRouteReset();
        disableViewPager();
    }

    private void resetIntermediateRouteDestinationsPassed() {
        // Called from navCanceled, so a new route starts counting passed stops from zero.
        mNumberOfRouteLocationsPassed = 0;
    }

    private void resumeNavigation() {
        mNavigationManager.resumeNavigation();
    }


    /**
     * Sets the list/map toggle button of the visible route summary without triggering its action.
     */
    private void setListToggleButtonState(boolean active) {
        // Looks for the toggle in the current tab's content when the tabs are visible, otherwise
        // in the single summary. When neither is visible, nothing changes.
        View currentRouteActionsContainer = null;
        if (mRouteSelectionView.getVisibility() == View.VISIBLE) {
            currentRouteActionsContainer = mRouteSelectionView.getCurrentView();
        } else if (mRouteSummaryLayout.getVisibility() == View.VISIBLE) {
            currentRouteActionsContainer = mRouteSummaryLayout;
        }

        if (currentRouteActionsContainer != null) {
            AceToggleableTextView toggleListBtn = (AceToggleableTextView) currentRouteActionsContainer.findViewById(R.id.route_summary_toggle_list_button);
            toggleListBtn.setActiveWithoutAction(active);
        }
    }

    /**
     * Makes the maneuver at this index the active one.
     *
     * @param position the index of the maneuver
     */
    private void setNavigationSelection(int position) {
        try {
            if (hasGuidance()) {
                final List<Maneuver> maneuvers = mGuidanceResult.getManeuvers();
                int maneuverIndex = fixManuverIndex(position);

                if (maneuverIndex < maneuvers.size()) {
                    Maneuver immineteManeuver = maneuvers.get(maneuverIndex);
                    if (immineteManeuver != null) {
                        // For the maneuver that is already active, the live distance left is kept;
                        // for any other maneuver, that maneuver's own full distance is used.
                        double distanceToManeuver = maneuverIndex == mActiveManeuverIndex ? mDistanceUntilActiveManeuver : immineteManeuver.getDistance().doubleValue();
                        updateActiveManeuver(maneuverIndex, distanceToManeuver);
                    }
                }
            }
        } catch (Exception e) {
            //don't explode
        }
    }

    //logic shared by starting navigation and resuming it after being destroyed
    //returns true if process went ok, false otherwise
    private boolean sharedLogicBetweenStartAndResumeFromDestroyed(MqGuidanceResult guidanceResult) {
        // Returns false when destroyed, when the locations were cleared, or when the shape has
        // fewer than two points.
        if (mIsDestroyed || mLocations == null) {
            return false;
        }

        if (guidanceResult.getShapePoints() == null || guidanceResult.getShapePoints().size() < 2) {
            mErrorReporter.reportError("guidance result had no shape", ToStringBuilder.b(guidanceResult));
            return false;
        }

        dismissLoadingDialog();

        // reset so we don't display old ui
        reset();

        mGuidanceResult = guidanceResult;
        // The locations are taken from the guidance result and replace the ones that were
        // submitted.
        mLocations = guidanceResult.getLocationsList();

        showRouteHighlight(guidanceResult);

        // without a display point for the destination, place its marker at the end of the route shape
        int lastIndex = mLocations.size() - 1;
        Address regularDestination = mLocations.get(lastIndex);
        if (regularDestination.getDisplayGeoPoint() == null) {
            List<LatLng> shape = guidanceResult.getShapePoints();
            addLocationMarkers(shape.get(0), shape.get(shape.size() - 1));
        } else {
            // With a display point, only the start marker is moved to the first shape point.
            addLocationMarkers(guidanceResult.getShapePoints().get(0));
        }
        updateDestinationView(regularDestination, lastIndex);

        double timeLeftSeconds = mNavigationManager.getTimeToArrivalInSeconds();
        // -1 from the navigation manager means there is no arrival time yet, so the route's total
        // time is used.
        if (timeLeftSeconds == -1 && mGuidanceResult != null) {
            timeLeftSeconds = mGuidanceResult.getRouteTimeSeconds();
        }
        // An empty congestion list is used when the guidance has no conditions ahead.
        List<Conditionsahead.CongestionInfo> congestion = (mGuidanceResult == null || !mGuidanceResult.hasConditionsAhead()) ? new ArrayList<Conditionsahead.CongestionInfo>() : mGuidanceResult.getConditionsAhead().getCongestionInfoList();
        updateEta(timeLeftSeconds, mGuidanceResult.getRouteDistance());
        mEtaView.updateTraffic(mGuidanceResult.getRouteDistance(), congestion);

        mMapToolbar.setVisibility(View.GONE);
        mListener.onGuidanceSuccess();

        // no more nav ctl buttons since we are just showing overview
        mNavigationButtonsView.setVisibility(View.GONE);
        mNavigationContainer.setVisibility(View.VISIBLE);

        if (mOrientationUtil.displayInWideDeviceMode()) {
            showAnyListView();
        }

        return true;
    }

    /**
     * Prefers the guidance list, then the selected alternate route, then the last route result.
     * With none of them, nothing is shown.
     */
    private void showAnyListView() {
        //help ensure we at least show something in list view even if something bizarre is happening
        if (mGuidanceResult != null) {
            showListView();
        } else if (getActiveRoute() != null) {
            showListView(getActiveRoute());
        } else if (mLastSuccessfulRoute != null) {
            showListView(mLastSuccessfulRoute);
        }
    }

    /**
     * Confirming opens the system location settings; canceling or dismissing does nothing. The
     * prompt being shown is tracked.
     */
    private void showEnableGpsPrompt() {
        DialogHelper dialogHelper = DialogHelper.forActivity(mActivity);

        dialogHelper.cancelConfirmDialog(R.string.gps_disabled_title, R.string.gps_disabled_message)
                .confirmText(R.string.enable_gps)
                .show(new DialogHelper.ConfirmationDialogListener() {
            @Override
            public void onUserConfirm() {
                Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mActivity.startActivity(gpsOptionsIntent);
            }

            @Override
            public void onUserCancel() {
            }

            @Override
            public void onUserDismiss() {
            }
        });

        EventPublicationService.publish(AceEventAction.START_NAVIGATION_GPS_DISABLED_MESSAGE_SHOWN);
    }

    /**
     * Tracks the error, then offers a retry that requests guidance again for the same locations
     * and options.
     */
    private void showGuidanceErrorDialog(final List<Address> locations, final RouteOptions options, RouteErrorReason errorReason) {
        trackGetDirectionsErrorShown(errorReason);
        View.OnClickListener retryAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGuidance(locations, options, false);

            }
        };

        showRouteErrorDialog(
                retryAction,
                GuidanceErrorMessageUtil.getErrorTextFromFailureReason(
                        mContext.getResources(), false, errorReason));
    }

    /**
     * The retry repeats the same session request with the same route number and count, so tracking
     * stays consistent.
     */
    private void showGuidanceFromSessionErrorDialog(final String guidanceRequestSessionId, final int routesSelected, final int availableRoutesCount, RouteErrorReason errorReason) {
        trackStartNavigationErrorShown(errorReason);
        View.OnClickListener retryAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGuidanceFromSession(guidanceRequestSessionId, routesSelected, availableRoutesCount);

            }
        };

        showRouteErrorDialog(retryAction, GuidanceErrorMessageUtil.getErrorTextFromFailureReason(
                mContext.getResources(), false, errorReason));
    }

    private void showListView() {
        mActivity.showGuidanceNarrativeList();
    }

    /**
     * Dismisses any earlier loading dialog first, so only one tag is ever tracked.
     */
    private void showLoadingDialog(int messageId, LoadingDialog.CancelListener cancelListener) {
        dismissLoadingDialog();

        mLoadingDialogTag = mDialogHelper.loadingDialog(messageId).show(cancelListener);
    }

    /**
     * Shows the pager and hides the destination view. In wide mode the buttons hide; otherwise the
     * mini maneuver can appear only when animation is asked for and the pager shows the active
     * maneuver.
     */
    public void showManeuvers(boolean shouldAnimateNavMin) {
        //Show maneuvers overlay
        mManeuverContainer.setVisibility(View.VISIBLE);

        if (mOrientationUtil.displayInWideDeviceMode()) {
            mNavigationButtonsView.setVisibility(View.GONE);
        } else {
            if (shouldAnimateNavMin) {
                // show the minimaneuver if the active maneuver is the current page
                if ((getActiveManeuverIndex() == mManeuverViewPager.getCurrentItem()) && (mNavListButton.getText() != mContext.getString(R.string.nav_map)) && (mNavListButton.getText() != mContext.getString(R.string.nav_retmap))) {
                    showMiniManeuver();
                }
            }
        }

        mRouteDestinationLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the maneuver after the active one. When the active one is the last, for example index
     * 4 of 5, it hides instead. Text and symbol come from the pager adapter, so the pager has to
     * be enabled.
     */
    private void showMiniManeuver() {

        // there is no maneuver after the active one to show
        if (mActiveManeuverIndex + 1 >= mGuidanceResult.getManeuvers().size()) {
            hideMiniManeuver(true);
        } else {
            ManeuverPagerAdapter adapter = (ManeuverPagerAdapter) mManeuverViewPager.getAdapter();
            Maneuver mm = mGuidanceResult.getManeuvers().get(mActiveManeuverIndex + 1);
            String mmDirections = adapter.getMiniNarrativeText(mm);

            mMiniManeuver.setText(mmDirections);
            mMiniManeuver.setImageDrawable(adapter.getManeuverSymbol(mm));

            if (mMiniManeuver.getVisibility() != View.VISIBLE) {
                mNavListButton.startAnimation(mUncenterListButton);
                mMiniManeuver.show();
            }
        }

    }

    /**
     * Confirming shows the directions list and marks the list toggle active; closing does nothing.
     * The dialog being shown is tracked.
     */
    private void showNoGpsHardwareDialog() {
        mDialogHelper.cancelConfirmDialog(R.string.no_gps_title, R.string.no_gps_message)
                .confirmText(R.string.no_gps_directions_list_button)
                .cancelText(R.string.no_gps_close_button)
                .show(new DialogHelper.ConfirmationDialogListener() {
            @Override
            public void onUserConfirm() {
                showAnyListViewAndUpdateButtonState();
            }

            @Override
            public void onUserCancel() {
            }

            @Override
            public void onUserDismiss() {
            }
        });
        EventPublicationService.publish(new AceTrackingEvent(AceEventAction.START_NAVIGATION_NO_GPS_HARDWARE_MESSAGE_SHOWN));
    }

    /**
     * Checks every address after the start. If any is nonspecific, the warning shows the totals
     * and offers an edit action through the destination listener. Fewer than two locations is
     * logged as an error.
     */
    private void showNonSpecificAddressEggoIfAppropriate() {
        if (mLocations != null && mLocations.size() > 1) {
            List<Address> nonspecificAddresses = AddressSpecificity.getAllNonSpecificAddresses(mLocations.subList(1, mLocations.size()));
            if (nonspecificAddresses.size() > 0) {
                mNonspecificAddressWarningDisplayer.displayNonspecificAddressWarning(
                        mLocations.size(),
                        nonspecificAddresses.size(),
                        () -> mDestinationControllerListener.onEditRouteClick());
            }
        } else {
            String message = mLocations != null ? "mLocations size: " + mLocations.size() : "mLocations is null.";
            ErrorLoggingException logex = new ErrorLoggingException("There should at least be an origin and a destination for a route.\t" + message);
            ErrorConditionLogger.logException(logex);
        }
    }

    /**
     * Needs more than two shape points, the same rule used for alternate routes; otherwise it
     * reports an error and draws nothing.
     */
    private void showOverviewSingleRouteHighlight(Route route) {
        if (route.getShape().getPoints() != null && route.getShape().getPoints().size() > 2) {
            RouteRibbonInfo ribbonInfo = getRouteRibbonInfoForRoute(route);
            mMapManager.getRouteRibbonDisplayer().showRouteRibbon(ribbonInfo);
        } else {
            mErrorReporter.reportError("single route had no shape points", ReflectionToStringBuilder.d(route));
        }
    }

    /**
     * Tracks the error, then offers a retry that requests alternate routes again with the given
     * timeout.
     */
    private void showRouteErrorDialog(final List<Address> locations, final int timeout, RouteErrorReason errorReason) {
        trackGetDirectionsErrorShown(errorReason);
        View.OnClickListener retryAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAlternateRoutes(locations, timeout);

            }
        };

        showRouteErrorDialog(
                retryAction,
                GuidanceErrorMessageUtil.getErrorTextFromFailureReason(
                        mContext.getResources(), false, errorReason));
    }

    /**
     * Cancel and dismiss both close the loading dialog and notify the cancel listener; confirm
     * runs the retry with a null view.
     */
    private void showRouteErrorDialog(final View.OnClickListener retryClickListener, String errorMessage) {
        String message = "errorMessage:" + errorMessage;
        DialogHelper.forActivity(mActivity)
                .cancelConfirmDialog(mContext.getResources().getString(R.string.route_failure_title), errorMessage)
                .symbol(R.string.sym_alert)
                .confirmText(R.string.retry)
                .show(new DialogHelper.ConfirmationDialogListener() {
                    @Override
                    public void onUserCancel() {
                        dismissLoadingDialog();
                        mCancelRouteListener.onRouteCanceled();
                    }

                    @Override
                    public void onUserConfirm() {
                        retryClickListener.onClick(null);
                    }

                    @Override
                    public void onUserDismiss() {
                        dismissLoadingDialog();
                        mCancelRouteListener.onRouteCanceled();
                    }
                });
    }

    /**
     * Pedestrian guidance draws a walking ribbon. Missing traffic info is reported only for
     * driving routes, and such a ribbon is drawn without traffic sections.
     */
    private void showRouteHighlight(MqGuidanceResult guidanceResult) {
        List<LatLng> shapePoints = guidanceResult.getShapePoints();

        RouteRibbonDisplayer.RouteType routeType;
        if (guidanceResult.getRouteType() == Extrouteoptions.ExtRouteOptions.RouteType.PEDESTRIAN) {
            routeType = RouteRibbonDisplayer.RouteType.WALKING;
        } else {
            routeType = RouteRibbonDisplayer.RouteType.DRIVING;
        }

        List<RouteTrafficSection> trafficSections;
        if (!guidanceResult.hasConditionsAhead()) {
            if (RouteRibbonDisplayer.RouteType.DRIVING.equals(routeType)) {
                mErrorReporter.reportError("guidance result doesn't have traffic condition info for driving route", ReflectionToStringBuilder.d(guidanceResult));
            }
            trafficSections = Collections.emptyList();
        } else {
            trafficSections = convertGuidanceCongestionInfoToTrafficSections(guidanceResult.getConditionsAhead().getCongestionInfoList());
        }
        mMapManager.getRouteRibbonDisplayer().showRouteRibbon(new RouteRibbonInfo(RouteSegmenter.getRouteSegments(shapePoints, trafficSections, null), routeType));
    }

    /**
     * Tracks that an error was shown for a directions request.
     */
    private void trackGetDirectionsErrorShown(RouteErrorReason errorReason) {
        AceTrackingEvent.Builder eventBuilder = new AceTrackingEvent.Builder(AceEventAction.GET_DIRECTIONS_ERROR_SHOWN);
        // Request errors carry the request failure parameters. Response errors carry the URL, the
        // body when there is one, and a reason: the status code for guidance errors, otherwise the
        // combined directions messages.
        if (errorReason.isRequestError()) {
            EventParameterUtil.addParametersForRequestFailure(eventBuilder, errorReason.getRequestErrorInfo());
        } else {
            eventBuilder.data(AceEventData.AceEventParam.REQUESTED_URL, EventData.CustomValue.fromString(errorReason.getSuccessfulError().getRequestUrl()));
            if (errorReason.getSuccessfulError().getRequestBody() != null) {
                eventBuilder.data(AceEventData.AceEventParam.REQUESTED_JSON, EventData.CustomValue.fromString(errorReason.getSuccessfulError().getRequestBody()));
            }
            eventBuilder.data(AceEventData.AceEventParam.REQUEST_ERROR_TYPE, AceEventData.RequestErrorType.RESPONSE_ERROR);


            RouteErrorReason.SuccessfulErrorInfo errorInfo = errorReason.getSuccessfulError();
            if (errorInfo instanceof RouteErrorReason.SuccessfulGuidanceErrorInfo) {
                String errorCodeStr = "Status Code: " + ((RouteErrorReason.SuccessfulGuidanceErrorInfo) errorInfo).getCodeValue();
                eventBuilder.data(AceEventData.AceEventParam.RESPONSE_API_ERROR_REASON, EventData.CustomValue.fromString(errorCodeStr));
            } else {
                // Any response error that is not a guidance error is cast to the directions kind
                // here.
                RouteErrorReason.SuccessfulDirectionsErrorInfo realErrorInfo = (RouteErrorReason.SuccessfulDirectionsErrorInfo) errorInfo;
                eventBuilder.data(AceEventData.AceEventParam.RESPONSE_API_ERROR_REASON, EventData.CustomValue.fromString(realErrorInfo.getCombinedMessages()));
            }
        }
        EventPublicationService.publish(eventBuilder.build());
    }

    private void trackStartNavigationErrorShown(RouteErrorReason errorReason) {
        AceTrackingEvent.Builder eventBuilder = new AceTrackingEvent.Builder(AceEventAction.START_NAVIGATION_ERROR_SHOWN);
        // Response errors are cast to the guidance kind and tracked with their URL and status
        // code.
        if (errorReason.isRequestError()) {
            EventParameterUtil.addParametersForRequestFailure(eventBuilder, errorReason.getRequestErrorInfo());
        } else {
            RouteErrorReason.SuccessfulGuidanceErrorInfo errorInfo = (RouteErrorReason.SuccessfulGuidanceErrorInfo) errorReason.getSuccessfulError();
            eventBuilder.data(AceEventData.AceEventParam.REQUESTED_URL, EventData.CustomValue.fromString(errorInfo.getRequestUrl()));
            eventBuilder.data(AceEventData.AceEventParam.REQUEST_ERROR_TYPE, AceEventData.RequestErrorType.RESPONSE_ERROR);
            String errorCodeStr = "Status Code: " + errorInfo.getCodeValue();
            eventBuilder.data(AceEventData.AceEventParam.RESPONSE_API_ERROR_REASON, EventData.CustomValue.fromString(errorCodeStr));
        }
        EventPublicationService.publish(eventBuilder.build());
    }

    /**
     * Stores the new active maneuver and updates the adapter. While the camera follows, it moves
     * the pager there as a change made in code; when the pager already shows it, it updates the
     * mini maneuver, or hides the buttons in wide mode; otherwise it hides the mini maneuver. The
     * selected listener fires only when the index really changed.
     */
    private void updateActiveManeuver(int selectedIndex, double distanceToManeuver) {
        int index = mActiveManeuverIndex;
        mActiveManeuverIndex = selectedIndex;
        mDistanceUntilActiveManeuver = distanceToManeuver;
        ManeuverPagerAdapter adapter = (ManeuverPagerAdapter) mManeuverViewPager.getAdapter();

        if (adapter != null) {
            adapter.updateActiveManeuver(mActiveManeuverIndex, mDistanceUntilActiveManeuver);
            adapter.notifyDataSetChanged();

            // keep the carousel on the active maneuver while the camera follows the position
            if (mCameraAndMarkerManager.isActuallyFollowing()) {
                manuallySetManeuverViewPagerSelection(mActiveManeuverIndex, true);
            } else if (mManeuverViewPager.getCurrentItem() == mActiveManeuverIndex) {
                if (mOrientationUtil.displayInWideDeviceMode()) {
                    mNavigationButtonsView.setVisibility(View.GONE);
                } else {
                    showMiniManeuver();
                }
            } else if (mMiniManeuver.getVisibility() == View.VISIBLE) {
                mMiniManeuver.setVisibility(View.GONE);
            }
        }

        if (index != mActiveManeuverIndex && mSelectedListener != null) {
            mSelectedListener.maneuverSelected(mActiveManeuverIndex);
        }
    }

    /**
     * Writes the last known position onto the current location addresses in place and returns the
     * same list. With no known position, the list is left as it is.
     */
    private List<Address> updateCurrentLocation(List<Address> locations) {
        Location location = mApp.getLocationService().getLastKnownLocation();
        if (location != null) {
            Collection<Address> currentLocs = filterCurrentLocations(locations);
            for (Address loc : currentLocs) {
                loc.setDisplayGeoPoint(location);
            }
        }

        return locations;
    }

    /**
     * destinationIndex - 1 stops lie between the start and the destination. Index 3 gives 2 stops
     * and a plural count; index 1 gives none, so the destination's secondary text is shown
     * instead.
     */
    private void updateDestinationView(Address destination, int destinationIndex) {
        int intermediateStops = destinationIndex - 1;
        String label = AddressDisplayUtil.forResources(mContext.getResources()).getPrimaryStringInfoOnlyFormat(destination);
        String details;
        if (intermediateStops > 0) {
            details = mApp.getResources().getQuantityString(R.plurals.nav_stops, intermediateStops, intermediateStops);
        } else {
            details = AddressDisplayUtil.getSecondaryStringInfoOnlyFormat(destination);
        }
        findOrCreateRouteDestinationView().setText(label, details, mShowBackInsteadOfEdit);
    }

    private void updateEta(double secondsRemaining, double distanceRemaining) {
        // The ETA view formats the seconds and distance left.
        mEtaView.setEtaText(secondsRemaining, distanceRemaining);
    }

    /**
     * Syncs the list/map toggle with whether the narrative list is shown.
     */
    private void updateListMapToggleForSelectedTab() {
        setListToggleButtonState(mActivity.isDirectionsNarrativeFragmentShown());
    }

    /**
     * Handler for onPageSelected event also handles updating the map before and after scrolling during nav
     * (for example when swiping the carousel).
     */
    private void updateMapForManeuver(int position) {
        // Records the position, centers the camera on the maneuver's start unless the change was
        // made in code, and highlights the maneuver.
        if (hasGuidance()) {
            mCurrentPosition = position;
            Maneuver maneuver = mGuidanceResult.getManeuvers().get(position);

            LatLng startPt = new LatLng(maneuver.getStartPoint());

            String msg = "Current position: " + mCurrentPosition + ", " + mActiveManeuverIndex;

            // only animate the map when the selection is NOT from a manual view pager change
            if (!mManualViewPagerChange) {
                mCameraAndMarkerManager.animateToCenter(startPt, null);
            }

            mManeuverHighlight.displayForManeuver(maneuver);
        }
    }

    private void updateProgressBar(double distance) {
        int newProgress = getProgressPercentage(distance);
        mEtaView.setProgress(newProgress);
    }

    /**
     * Redraws the driving ribbon for the current route's shape with the new traffic, starting from
     * the conditions point stored from the traffic response. With a shape of two points or fewer,
     * it reports an error instead.
     */
    private void updateRouteWithNewTraffic(MqGuidanceResult newTrafficGuidance) {
        if (mGuidanceResult.getShapePoints() != null && mGuidanceResult.getShapePoints().size() > 2) {
            List<RouteTrafficSection> routeTrafficSections;
            if (newTrafficGuidance.hasConditionsAhead()) {
                List<Conditionsahead.CongestionInfo> congestionInfoList = newTrafficGuidance.getConditionsAhead().getCongestionInfoList();
                routeTrafficSections = convertGuidanceCongestionInfoToTrafficSections(congestionInfoList);
            } else {
                routeTrafficSections = Collections.emptyList();
            }
            checkForAndReportRouteConditionsMismatch(mGuidanceResult.getRouteDistance(), mGuidanceResult.getShapePoints(), routeTrafficSections);
            mMapManager.getRouteRibbonDisplayer().showRouteRibbon(new RouteRibbonInfo(RouteSegmenter.getRouteSegments(mGuidanceResult.getShapePoints(), routeTrafficSections, mConditionsAheadBeginning), RouteRibbonDisplayer.RouteType.DRIVING));
        } else {
            mErrorReporter.reportError("no shape points available to update on traffic success", ReflectionToStringBuilder.d(mGuidanceResult));
        }
    }

    @Override
    public void applyTheme() {
        // Called at construction and on every theme change.
        changeNavButtonColors(NightModeKeeper.INSTANCE.isNightModeEnabled());
    }

    /**
     * The pair sent is always the last state broadcast and the new one, which then becomes the
     * last state.
     */
    public void broadcastUpdatedMapState(MapStateTransitionEvent.MapViewState updatedMapState) {
        mMapStateTransitionBroadcaster.broadcastUpdate(mLastStateBroadcasted, updatedMapState);
        mLastStateBroadcasted = updatedMapState;
    }

    /**
     * Broadcasts MAP and logs the route's end before asking the navigation manager to stop.
     */
    public void cancelRoute() {
        broadcastUpdatedMapState(MapStateTransitionEvent.MapViewState.MAP);
        RouteTrackingHelper.logRouteDestroyed();
        stopNavigation();
    }

    /**
     * Update navigation button colors based on night mode
     *
     * @param isNightMode if night mode, the colors will be set to night mode colors
     */
    public void changeNavButtonColors(boolean isNightMode) {
        // The list button's background and text colors depend on whether it shows the
        // return-to-map text, and on night mode.
        if (mNavListButton.getText().equals(mContext.getString(R.string.nav_retmap))) {
            DeprecationUtil.setBackground(mNavListButton, DeprecationUtil.getDrawable(mContext, isNightMode ? R.drawable.black_background_light_ripple : R.drawable.white_background_dark_ripple));
            mNavListButton.setTextColor(getNavListTextColorForHeader(isNightMode));
        } else {
            DeprecationUtil.setBackground(mNavListButton, DeprecationUtil.getDrawable(mContext, isNightMode ? R.drawable.dark_readable_bg_light_ripple : R.drawable.white_background_dark_ripple));
            mNavListButton.setTextColor(getNavListTextColorForButton(isNightMode));
        }
        mNavigationButtonsView.setBackgroundColor(getBackgroundColorForNavView(isNightMode));
    }

    /**
     * Clears the map highlights and warnings related to the current route
     */
    public void clearRoutes() {
        mManeuverHighlight.clear();
        hideNonSpecificDestinationEggo();
        clearRouteHighlights();
        broadcastUpdatedMapState(MapStateTransitionEvent.MapViewState.MAP);
    }

    /**
     * After this, mIsDestroyed makes the result handlers return early. The navigation manager
     * listeners are removed separately, in unRegister.
     */
    public void destroy() {
        reset();

        mMapManager = null;
        mIsDestroyed = true;
        ThemeChangePublicationService.unregister(this);
        mSettingsHelper = null;
        mSnackbarHelper = null;
    }

    /**
     * Return the index of the maneuver according to the navigation engine.
     *
     * @return index of the active maneuver
     */
    public int getActiveManeuverIndex() {
        return mActiveManeuverIndex;
    }

    /**
     * Returns the points that should be used to fit the bounding box to the map. If no guidance
     * or route result exists, <code>null</code> is returned.
     * <p/>
     * NOTE: Make sure to return a copy of these points if anything other than passing them to the map
     * will be attempted, so that they aren't accidentally modified.
     *
     * @return A collection of {@link LatLng} points that should be inscribed in a bounding box
     */
    public Collection<LatLng> getBestFitPointsForCurrentRoute() {
        // A route overview takes precedence over guidance. The result is null when neither exists.
        if (hasRoute()) {
            if (mLastSuccessfulRoute != null) {
                return getBestFitPointsForRoute(mLastSuccessfulRoute);
            } else {
                ErrorLoggingException logEx = new ErrorLoggingException("hasRoute() returns true but mLastSuccessfulRoute is null");
                ErrorConditionLogger.logException(logEx);
                return null;
            }
        } else if (hasGuidance()) {
            if (mGuidanceResult != null) {
                return getBestFitPointsForGuidance(mGuidanceResult);
            } else {
                ErrorLoggingException logEx = new ErrorLoggingException("hasGuidance() returns true but mGuidanceResult is null");
                ErrorConditionLogger.logException(logEx);
            }
        }

        return null;
    }

    public MapMarker getDestination() {
        final List<MapMarker> markers = mMarkerGroupController.getMarkersByGroup("ROUTE_POI_OVERLAY");

        // With fewer than two markers there is only a start, so there is no destination marker.
        if (markers.size() > 1) {
            return markers.get(markers.size() - 1);
        }
        return null;
    }

    public List<Maneuver> getGuidanceManeuvers() {
        return hasGuidance() ? mGuidanceResult.getManeuvers() : new ArrayList<Maneuver>();
    }

    /**
     * Drops the stops already passed: with start, A, B, C and one passed, it returns start, B, C.
     * A start that is the current location is replaced by a fresh placeholder. The list is empty
     * when the locations are missing, or when the count passed has reached the last location.
     */
    public List<Address> getRemainingLocations() {
        if (mLocations == null) {
            ErrorLoggingException logEx = new ErrorLoggingException("Some how mLocations was reset to null, but we're trying to get the remaining locations.");
            ErrorConditionLogger.logException(logEx);
            return Collections.emptyList();
        }
        if (mLocations.size() < 2 || mNumberOfRouteLocationsPassed >= mLocations.size() - 1) {
            ErrorLoggingException logEx = new ErrorLoggingException("A started route should have at least two locations and the intermediate route stops passed "
                    + "should be less than total destinations. " + "Total locations (includes start point) = " + mLocations.size() + "\nRoute stops passed = "
                    + mNumberOfRouteLocationsPassed);
            ErrorConditionLogger.logException(logEx);

            return Collections.emptyList();
        }

        List<Address> remainingLocations = AddressUtil.deepCopy(mLocations);
        // intermediate stops already reached follow the start point and are dropped
        remainingLocations.subList(1, mNumberOfRouteLocationsPassed + 1).clear();

        // replace a start point that is the current location with a fresh current location placeholder
        if (isRouteLocationCurrentLocationPlaceholder(remainingLocations.get(0))) {
            remainingLocations.set(0, ResourcesBasedCurrentLocationHelper.forResources(mContext.getResources()).createCurrentLocationPlaceholder());
        }
        return remainingLocations;
    }

    public RouteOptions getRouteOptions() {
        if (mOptions == null) {
            // Falls back to options built from the app config, so callers always get a value.
            return RouteOptionsUtil.routeOptionsFromAppConfig(mApp.getConfig());
        } else {
            return mOptions;
        }
    }

    public Extrouteoptions.ExtRouteOptions.RouteType getRouteType() {
        if (mOptions != null) {
            return mOptions.getType();
        }
        return null;
    }

    /**
     * -1 only when there is no pager.
     */
    public int getVisibleManeuver() {
        if (mManeuverViewPager != null) {
            return mManeuverViewPager.getCurrentItem();
        }

        return -1;
    }

    @Override
    public void handleAltRouteGuidanceError(List<Address> addresses, int timeout, RouteErrorReason errorReason) {
        handleAlternateRouteError(addresses, timeout, errorReason);
    }

    @Override
    public void handleAltRouteGuidanceSuccess(Route route) {
        handleRouteSuccess(route);
    }

    @Override
    public void handleAltRouteVolleyError(List<Address> addresses, int timeout, RouteErrorReason errorReason) {
        handleVolleyRouteError(addresses, timeout, errorReason);
    }

    /**
     * Handler for clicking on GPS btn in nav UI (which in practice will cause the map to follow position).
     */
    public void handleGpsButtonClick() {
        // Selects the active maneuver again, which also moves the pager back to it when the camera
        // is following.
        if (hasGuidance() && mNavigationManager.isNavigating()) {
            int maneuverIndex = getActiveManeuverIndex();
            setNavigationSelection(maneuverIndex);

        }
    }

    @Override
    public void handleGuidanceError(List<Address> locations, RouteOptions options, RouteErrorReason errorReason) {
        handleGuidanceErrorUpdate(locations, options, errorReason);
    }

    @Override
    public void handleGuidanceErrorFromSession(List<Address> locations, RouteOptions options, String guidanceRequestSessionId, RouteErrorReason errorReason) {
        // Passes on the cached route number and count, so a retry repeats the same selection.
        handleGuidanceFromSessionError(guidanceRequestSessionId, locations, options, mLastRouteSelected, mLastRoutesDisplayedCount, errorReason);
    }

    @Override
    public void handleGuidanceRequestStarted(boolean guidanceStateBeforeRequest) {
        // No loading dialog is shown while the error eggo is showing or has been suppressed by the
        // user. The route name from before navigation is cleared.
        if (!mErrorEggoDisplayer.errorEggoIsShowing() && !mErrorEggoDisplayer.errorEggoSuppressedByUser()) {
            showLoadingDialog(R.string.loading_dialog_message, null);
        }
        mRouteName = null;
    }

    @Override
    public void handleGuidanceRerouteError(List<Address> addresses, RouteOptions options, RouteErrorReason errorReason) {
        handleGuidanceRerouteErrorUpdate(errorReason);
    }

    @Override
    public void handleGuidanceRerouteSuccess(MqGuidanceResult guidanceResult, boolean guidanceStateBeforeRequest) {
        handleGuidanceRerouteSuccessUpdate(guidanceResult);
    }

    /**
     * A plain guidance request counts as route 1 of 1.
     */
    @Override
    public void handleGuidanceSuccess(MqGuidanceResult guidanceResult, RouteOptions options) {
        ParamUtil.validateParamNotNull("must have guidance result for guidance success", guidanceResult);
        handleGuidanceSuccessUpdate(guidanceResult, 1, 1);
    }

    @Override
    public void handleGuidanceSuccessFromSession(MqGuidanceResult guidanceResult, RouteOptions options, String guidanceRequestSessionId) {
        ParamUtil.validateParamNotNull("must have guidance result for guidance success", guidanceResult);
        // Passes on the route number and count cached when the session was requested.
        handleGuidanceSuccessUpdate(guidanceResult, mLastRouteSelected, mLastRoutesDisplayedCount);
    }

    @Override
    public void handleTrafficRequestError(List<Long> links) {
        handleTrafficError(links);
    }

    @Override
    public void handleTrafficRequestSuccess(MqGuidanceResult updatedGuidance, LatLng startOfConditionsAheadSinceItIsNoLongerInTheResponse) {
        // Stored before handling, so updateRouteWithNewTraffic can start the traffic sections from
        // this point.
        mConditionsAheadBeginning = startOfConditionsAheadSinceItIsNoLongerInTheResponse;
        handleTrafficSuccess(updatedGuidance);
    }

    /**
     * True only with a guidance result that has at least one maneuver.
     */
    public boolean hasGuidance() {
        return mGuidanceResult != null && mGuidanceResult.getManeuvers() != null && mGuidanceResult.getManeuvers().size() > 0;
    }

    public boolean hasRoute() {
        return getActiveRoute() != null || mLastSuccessfulRoute != null;
    }

    /**
     * True only when the navigation container is visible and either the tabs or the single summary
     * is visible too.
     */
    public boolean hasRouteOverviewDisplayed() {
        boolean routeSummaryShowing =
                mRouteSelectionView.getVisibility() == View.VISIBLE ||
                        mRouteSummaryLayout.getVisibility() == View.VISIBLE;

        return mNavigationContainer.getVisibility() == View.VISIBLE && routeSummaryShowing;
    }

    /**
     * Hides the mini maneuver view and also the maneuver pager (if it is visible)
     *
     * @param shouldAnimateNavMin - whether or not the mini maneuver is animated and the list button moves as well
     */
    public void hideManeuvers(boolean shouldAnimateNavMin) {
        // The mini maneuver is hidden only while it is visible; the pager container is then hidden
        // as well.
        if (mMiniManeuver != null && mMiniManeuver.getVisibility() == View.VISIBLE) {
            hideMiniManeuver(shouldAnimateNavMin);

        }

        if (mManeuverContainer != null) {
            mManeuverContainer.setVisibility(View.GONE);
        }
    }

    public boolean isShowingRouteOptionsScreen() {
        return mRouteSummaryLayout.isShown() || mRouteSelectionView.isShown();
    }

    /**
     * Selects a maneuver in the view pager without it being treated as a user swipe.
     */
    public void manuallySetManeuverViewPagerSelection(int selection, boolean animateMap) {
        synchronized (this) {
            mManualViewPagerChange = true;

            if (selection == 0 && mManeuverViewPager.getCurrentItem() == 0) {
                // selecting the current item of a ViewPager does not result in a page change, so we fake that here
                handleViewPagerManeuverSelected(0);
            } else {
                mManeuverViewPager.setCurrentItem(selection, animateMap);
            }

            mManualViewPagerChange = false;
        }
    }

    public void mute(boolean muted) {
        mNavigationManager.mute(muted);
    }

    @Override
    public void navigationCanceled(boolean canceledByUser) {
        // wipe everything and start from scratch
        navCanceled();

        if (canceledByUser) {
            mActivity.closeDirectionsForm();
        }
    }

    @Override
    public void navigationDestinationReached(boolean finalDestination) {
        // The final arrival goes to the activity with the destination marker; an intermediate
        // arrival raises the counter used by getRemainingLocations.
        if (finalDestination) {
            mActivity.onNavigationDestinationReached(getDestination());
        } else {
            mNumberOfRouteLocationsPassed++;
        }
    }

    @Override
    public void navigationManeuverUpdated(int maneuverPosition) {
        // Negative positions from navigation are treated as the first maneuver.
        if (maneuverPosition < 0) {
            maneuverPosition = 0;
        }
        if (hasGuidance()) {
            setNavigationSelection(maneuverPosition);
        }
    }

    @Override
    public void navigationPaused() {
        navPaused();
    }

    @Override
    public void navigationPositionUpdated(GuidanceUpdate guidanceUpdate) {
        // Each update moves the active maneuver, the progress bar, the ETA and the speed limit
        // together.
        if (guidanceUpdate != null) {
            handleGuidanceUpdate(guidanceUpdate);
            updateProgressBar(guidanceUpdate.mDistanceTilArrival);
            updateEta(guidanceUpdate.mTimeTilArrival, guidanceUpdate.mDistanceTilArrival);
            mActivity.getSpeedLimitController().onSpeedLimitChanged(guidanceUpdate.mSpeedInfo);
        }
    }

    @Override
    public void navigationResumed() {
        navResumed();
    }

    @Override
    public void navigationRouteStatusChanged(boolean navigationRouteStatus) {
        // False clears the error state and allows the next reroute error to be spoken, and the
        // current maneuver is spoken.
        if (!navigationRouteStatus) {
            mNavigationManager.speakCurrentManeuver();
            mErrorEggoDisplayer.hideErrorEggo();
            mRerouteErrorWasSpoken = false;
        }
    }

    @Override
    public void navigationRouteUpdated() {
        mActivity.updateAfterReRoute();
    }

    @Override
    public void navigationStarted() {
        // A start without guidance is ignored.
        if (hasGuidance()) {
            navStarted();
            mActivity.enableSpeeds();
        }
    }

    @Override
    public void navigationStopped() {
        // Marks the list toggle active and turns speed display off.
        setListToggleButtonState(true);
        mActivity.disableSpeeds();
    }

    /**
     * Hides the list before the views are rebuilt, then rebuilds whichever overview is visible.
     * Wide mode reopens a list and hides the buttons; otherwise the buttons come back while
     * navigating.
     */
    public void onConfigurationChanged() {
        // need to switch to list/dismiss it before doing the UI swap
        hideListView();

        reInflateRouteDestinationView();
        if (mNavigationContainer.getVisibility() == View.VISIBLE) {
            if (mRouteSummaryLayout.getVisibility() == View.VISIBLE) {
                reInflateSummaryView();
            } else if (mRouteSelectionView.getVisibility() == View.VISIBLE) {
                reInflateRouteSelectionView();
            }
        }

        // this logic is for re-opening the list when in tablet mode after rotating the screen.
        if (mOrientationUtil.displayInWideDeviceMode()) {
            showAnyListView();
            mNavigationButtonsView.setVisibility(View.GONE);
        } else {
            if (mNavigationManager.isNavigating()) {
                mNavigationButtonsView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void pauseNavigation() {
        mNavigationManager.pauseNavigation();
    }

    public void requestTrafficCheck(List<Long> linkIds, boolean checkOnLastLocation) {
        mNavigationManager.requestTrafficCheck(linkIds, checkOnLastLocation);
    }

    /**
     * Restores locations, options and guidance from the navigation manager after the screen was
     * recreated, rebuilds the views and resumes. The pager is moved only when the current link
     * index is above 0, since a fresh pager already starts at 0.
     */
    public void resumeInProgressRoute() {
        NavigationManager.RouteStateInfo routeStateInfo = mNavigationManager.getRouteStateInfo();

        mLocations = routeStateInfo.getLocations();
        mOptions = routeStateInfo.getRouteOptions();
        mGuidanceResult = routeStateInfo.getMqGuidanceResult();

        // reset inside this call sets the guidance field to null, but the same result is stored
        // again right after, so resuming still has it.
        sharedLogicBetweenStartAndResumeFromDestroyed(mGuidanceResult);
        navResumed();

        int currManIndex = mNavigationManager.getCurrentLink();
        if (currManIndex > 0) {
            //for updating the UI after recreate so index of the viewpager is in sync with navigation status
            manuallySetManeuverViewPagerSelection(currManIndex, false);
        }

        mActivity.enableSpeeds();
    }

    /**
     * A null listener is replaced by a no-op, so the field is never null.
     */
    public void setCancelRouteListener(CancelRouteListener listener) {
        if (listener != null) {
            mCancelRouteListener = listener;
        } else {
            mCancelRouteListener = new CancelRouteListener() {
                @Override
                public void onRouteCanceled() {
                }
            };
        }
    }

    public void setCanceledRoute(boolean cancel) {
        mRouteCanceled = cancel;
    }

    public void setDestinationControllerListener(RouteDestinationView.RouteOverviewDestinationControllerListener listener) {
        mDestinationControllerListener = listener;
    }

    public void setManeuverSelectedListener(ManeuverSelectedListener listener) {
        mSelectedListener = listener;
    }

    public void setRouteOptions(RouteOptions options) {
        mOptions = options;
    }

    public void showAnyListViewAndUpdateButtonState() {
        showAnyListView();
        setListToggleButtonState(true);
    }

    public void showViewPager() {
        mManeuverContainer.setVisibility(View.VISIBLE);
    }

    public void stopNavigation() {
        mNavigationManager.stopNavigation(false);
    }

    /**
     * Entry point for a new route; it needs at least two addresses and the options. A
     * non-pedestrian request with exactly two addresses that isn't zero length asks for alternate
     * routes; any other request asks for guidance directly.
     */
    public void submitRoute(List<Address> locations, RouteOptions routeOptions, boolean autoStart, boolean showBackInsteadOfEdit, AceEventData.RouteRequestSource source) {
        ParamUtil.validateParamNotNull("Cannot create route without addresses", locations);
        ParamUtil.validateParamTrue("Cannot create route with less than two addresses", locations.size() >= 2);
        ParamUtil.validateParamNotNull(routeOptions);

        // Clears any earlier route before the new locations and options are stored.
        reset();

        mLocations = locations;
        mOptions = routeOptions;
        mShowBackInsteadOfEdit = showBackInsteadOfEdit;
        mAutoStart = autoStart;

        List<MapMarker> markers = mMarkerGroupController.getMarkersByGroup("ROUTE_POI_OVERLAY");
        mMapManager.clearMarkers();
        mMarkerGroupController.addMarkers("ROUTE_POI_OVERLAY", markers);
        //This causes work and home to be stamped on the addresses before they go through the API
        RfcClient.resolveWorkAndHome(mLocations, mContext);

        RouteTrackingHelper.trackSubmitRoute(locations, routeOptions.getType(), source);

        if (routeOptions.getType() != Extrouteoptions.ExtRouteOptions.RouteType.PEDESTRIAN && locations.size() <= 2 &&
                !isKnownToBeZeroLengthTripOrHasUnknownLength(locations)) {
            requestAlternateRoutes(mLocations, VOLLEY_DEFAULT_TIMEOUT);
        } else {
            requestGuidance(mLocations, routeOptions, false);
        }
    }

    public void trackNarrativeListToggle(AceEventData.DirectionsViewType viewType) {
        RouteTrackingHelper.logDirectionsListToggledByUser(mGuidanceResult, getRouteOptions().getType(), getActiveRouteIndex() + 1, viewType);
    }

    public void unRegister() {
        // Stops navigation and network callbacks from reaching this object; destroy does not do
        // this.
        mNavigationManager.removeNavigationListener(this);
        mNavigationManager.removeNetworkListener(this);
    }

    /**
     * Run only once the permission, GPS and location checks have passed.
     */
    private interface StartNavigationAction {
        void startNavigation();
    }

    /**
     * Shows a loading dialog, stamps the current position onto the locations, and caches the
     * 1-based route number and count before sending the request.
     */
    private void requestGuidanceFromSession(final String guidanceRequestSessionId, int selectedRouteIndex, int availableRoutesCount) {
        showLoadingDialog(R.string.loading_dialog_message, null);

        updateCurrentLocation(mLocations);
        //cached so that a failed request can be retried and tracked
        mLastRouteSelected = selectedRouteIndex;
        mLastRoutesDisplayedCount = availableRoutesCount;

        mNavigationManager.requestGuidanceFromSession(guidanceRequestSessionId);
    }

    /**
     * Shows the directions list view for this route
     */
    private void showListView(Route route) {
        mActivity.showDirectionsNarrativeList(route);
    }

    private TabContentAnimator mTabContentAnimator;
    private AlternateRouteShownListener mAlternateRouteShownListener;
    private RouteManagerCallbacks mCallbacks;
    private View mMapToolbar;


    /**
     * Builds markers from mLocations itself and moves only the first marker to the given point;
     * the addresses keep their own display points.
     */
    private void addLocationMarkers(LatLng startPointIfNoValid) {
        ParamUtil.validateParamNotNull(startPointIfNoValid);

        List<MapMarker> markers = MarkerUtil.createRouteLocationMarkers(mContext, mLocations, "ROUTE_POI_OVERLAY");
        markers.get(0).setLatLng(startPointIfNoValid);
        mMarkerGroupController.addMarkers(markers);
    }

    /**
     * Ignored after destroy or without a result. Null advisement, title or button text are passed
     * to the builder as given. The summary replaces any earlier one, and the destination view is
     * shown beside it.
     */
    private void handleGuidanceRouteOverview(MqGuidanceResult guidanceResult, RouteSummaryView.RouteSummaryControlListener controlListener,
                                             RouteAdvisement routeAdvisement, String routeTitle, String startText) {
        if (mIsDestroyed || guidanceResult == null) {
            return;
        }

        RelativeLayout singleRouteSummaryView = new GuidanceSummaryView.Builder(mContext, mOrientationUtil, guidanceResult)
                .controlListener(controlListener)
                .routeAdvisement(routeAdvisement)
                .routeTitle(routeTitle)
                .buttonText(startText)
                .build();
        singleRouteSummaryView.setId(SINGLE_ROUTE_SUMMARY_VIEW_ID);
        mRouteSummaryLayout.removeAllViews();
        mRouteSummaryLayout.addView(singleRouteSummaryView);
        mRouteSelectionView.setVisibility(View.GONE);
        mRouteSummaryLayout.setVisibility(View.VISIBLE);
        mRouteDestinationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * When changing the selected tab, this animates the new tab content, notifies the listener of the shown
     * route and highlights that route's ribbon.
     */
    private class AltRouteTabChangeListener implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {
            // Logged 1-based, together with the factory's route count.
            RouteTrackingHelper.logAlternateRouteViewed(getActiveRouteIndex() + 1, mTabFactory.getRoutes().size());

            if (mTabContentAnimator != null) {
                mTabContentAnimator.animateNewTab(mRouteSelectionView.getCurrentView(), mRouteSelectionView.getCurrentTab());
            }

            // The shown route is reported before the toggle and ribbon are updated.
            mAlternateRouteShownListener.onAlternateRouteShown(getActiveRoute());
            updateListMapToggleForSelectedTab();

            if (mOverviewRouteRibbonIds != null) {
                // Ribbon ids are looked up by tab index; the two line up only when every route had
                // a shape to draw.
                mMapManager.getRouteRibbonDisplayer().updatedRouteRibbonSelected(mOverviewRouteRibbonIds.get(getActiveRouteIndex()));
            } else {
                throw new IllegalStateException("Changed tab but never displayed routes from before");
            }
        }
    }
}
