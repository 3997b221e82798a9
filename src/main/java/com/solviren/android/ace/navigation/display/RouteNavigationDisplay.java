/*
 * Builds and maintains the on-screen state of turn-by-turn navigation: the route on the map, the
 * ETA view, the maneuver view pager, the mini maneuver, the list button and an optional narrative
 * list fragment. NavigationManager callbacks drive it. handleNavStart builds the display,
 * handleNavStop tears it down, and progress, reroute and route-change events refresh it in
 * between. Shared state decides whether the upcoming maneuver is highlighted automatically or the
 * user is exploring other maneuvers; that state is the user's list choice, the highlighted
 * maneuver index and three atomic flags. checkAndRestoreNavigationStateIfNeeded registers the
 * navigation and follow listeners and destroy removes them. A stop started from the ETA back
 * button is reported to the Callback as an edit rather than a plain clear.
 */
package com.solviren.android.ace.navigation.display;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ads.AdsService;
import com.solviren.android.ace.compass.CompassOverlay;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.ErrorEggoDisplayer;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.ribbon.RouteRibbonDisplayer;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteErrorReason;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.RoutePoints;
import com.solviren.android.navigation.RouteUnitsUtil;
import com.solviren.android.navigation.voice.GuidanceTtsController;
import com.solviren.android.navigation.voice.RerouteErrorMessageUtil;
import com.solviren.android.navigation.voice.TtsController;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controls/arranges display elements during turn-by-turn navigation.
 */
public class RouteNavigationDisplay extends NavigationManager.NavigationCallbackAdapter
    implements ThemeChangePublicationService.ThemeChangeListener, EtaView.EtaControllerListener,
               CameraAndLocationMarkerManager.FollowListener, ViewPager.OnPageChangeListener {

    /**
     * The narrative list is never held in a field: its presence under this tag in the
     * FragmentManager is what every "is the list showing" check reads.
     */
    private static final String NARRATIVE_FRAGMENT_TAG = "navigation_narrative_fragment_tag";
    /**
     * Passed to startFollowing through getFollowingDefaultZoomLevel: pedestrian routes follow at
     * 17, and every other route type or missing options use 16.
     */
    private static final int DEFAULT_ZOOM_LEVEL = 16;
    private static final int DEFAULT_ZOOM_LEVEL_PEDESTRIAN = 17;

    /**
     * Called relative to navigation state.
     */
    public interface Callback {

        /**
         * Called after the navigation view has been displayed.
         */
        void onNavigationDisplayed();

        /**
         * Called when the user edits their route while navigating.
         * @param toStops the remaining stops to be used to make the edited route.
         * @param previousRouteOptions the routing options used to make the original route.
         */
        void onNavigationEdit(@NonNull RoutePoints toStops, @NonNull RouteOptions previousRouteOptions);

        /**
         * Called after all elements for the navigation view were removed from the screen.
         */
        void onNavigationDisplayCleared();

    }

    /** Whether or not to use the textual maneuver list. */
    private boolean mUserChoseListView;

    /** True when we need to report an "edit" instead of a quit. */
    private final AtomicBoolean mStopFromEditFlag = new AtomicBoolean(false);

    /**
     * So we can tell the difference between a maneuver change initiated by swiping versus programmatically changed.
     */
    private final AtomicBoolean mProgrammaticViewPagerChangeFlag = new AtomicBoolean(false);

    /**
     * Detect when user has explored maneuvers and back to the upcoming one.
     */
    private final AtomicBoolean mExploringManeuversFlag = new AtomicBoolean(false);

    /**
     * Collaborators for the lifetime of this object; the constructor hands every one of them to
     * the parameter validator before storing it.
     */
    @NonNull private final Context mContext;
    @NonNull private final IAceConfiguration mConfig;
    @NonNull private final NavigationManager mNavigationManager;
    @NonNull private final AdsService mAdsService;
    @NonNull private final GuidanceTtsController mTtsController;
    @NonNull private final RouteRibbonDisplayer mRouteRibbonDisplayer;
    @NonNull private final RouteMarkerController mMarkerController;
    @NonNull private final CameraAndLocationMarkerManager mCameraAndMarkerManager;
    @NonNull private final LocationAccuracyWarningDisplayer mLocWarningEggoDisplayer;
    @NonNull private final DialogHelper mDialogHelper;
    @NonNull private final FragmentManager mFragmentManager;
    @NonNull private final OrientationUtil mOrientationUtil;
    @NonNull private final ErrorEggoDisplayer mRerouteErrorDisplayer;
    @NonNull private final CompassOverlay mCompassOverlay;

    // views
    @Nullable private final View mNavigationContainer;
    /**
     * These views are also passed to the validator in the constructor. The methods below
     * dereference them without null checks, and several are used directly in the constructor.
     */
    @Nullable private final EtaView mEtaView;
    @Nullable private final View mManeuverContainer;
    @Nullable private final ViewPager mManeuverViewPager;
    @Nullable private final View mNavigationButtonsView;
    /**
     * Found by id inside the navigation buttons view rather than passed in, so the layout must
     * contain these ids with these view types.
     */
    @Nullable private final AceTextView mNavigationListButton;
    @Nullable private final MiniManeuverView mMiniManeuverView;
    @Nullable private final ManeuverHalo mManeuverHalo;

    /**
     * Receives the display-shown, display-cleared and edit notifications; onNavigationEdit and
     * onNavigationDisplayCleared are only called from handleNavStop.
     */
    @NonNull private final Callback mCallback;

    /** The currently "highlighted" maneuver (either in the maneuver view pager or view pager+navigation list). */
    @Nullable private Integer mHighlightedManeuverIndex;

    /** Opaque object referencing the current loading dialog, can be null. */
    @Nullable private String mLoadingDialogTag;

    /** For saving route options when navigation is edited. */
    private RouteOptions mEditingRouteOptions;

    /** For saving remaining stops when navigation is edited. */
    private RoutePoints mNormalizedRemainingStops;

    /**
     * Wires listeners but shows nothing; nothing becomes visible until
     * checkAndRestoreNavigationStateIfNeeded finds an active session or onNavigationStarted
     * arrives.
     */
    public RouteNavigationDisplay(@NonNull Context context, @NonNull IAceConfiguration config,
                                  @NonNull NavigationManager navigationManager, @NonNull AdsService adsService,
                                  @NonNull GuidanceTtsController ttsController, @NonNull RouteRibbonDisplayer rrd,
                                  @NonNull RouteMarkerController routeMarkerController,
                                  @NonNull CameraAndLocationMarkerManager cameraAndMarkerManager,
                                  @NonNull LocationAccuracyWarningDisplayer locWarningEggoDisplayer,
                                  @NonNull DialogHelper dialogHelper, @NonNull FragmentManager fragmentManager,
                                  @NonNull OrientationUtil orientationUtil, @NonNull CompassOverlay compassOverlay,
                                  @Nullable View navigationContainer, @Nullable EtaView etaView,
                                  @Nullable View maneuverContainer, @Nullable ViewPager maneuverViewPager,
                                  @Nullable View navigationButtonsView, @Nullable ManeuverHalo maneuverHalo,
                                  @NonNull ErrorEggoDisplayer rerouteDisplayer,
                                  @NonNull Callback callback) {
        // Every argument is handed to the validator before any field is assigned or any listener
        // is attached, including the views annotated as nullable.
        ParamUtil.validateParamsNotNull(context, config, navigationManager, adsService, ttsController, rrd,
                routeMarkerController, cameraAndMarkerManager, locWarningEggoDisplayer, fragmentManager,
                orientationUtil, dialogHelper, compassOverlay, navigationContainer, etaView, maneuverContainer,
                maneuverViewPager, navigationButtonsView, maneuverHalo, rerouteDisplayer, callback);

        // Keeping the application context instead of the given one means this object does not keep
        // an Activity context alive. It is used for strings, colors, drawables, animations, the
        // pager adapter and the gesture detector.
        mContext = context.getApplicationContext();
        mConfig = config;
        mNavigationManager = navigationManager;
        mAdsService = adsService;
        mTtsController = ttsController;
        mRouteRibbonDisplayer = rrd;
        mMarkerController = routeMarkerController;
        mCameraAndMarkerManager = cameraAndMarkerManager;
        mLocWarningEggoDisplayer = locWarningEggoDisplayer;
        mDialogHelper = dialogHelper;
        mFragmentManager = fragmentManager;
        mOrientationUtil = orientationUtil;
        mRerouteErrorDisplayer = rerouteDisplayer;
        mCompassOverlay = compassOverlay;

        // views
        mNavigationContainer = navigationContainer;
        mEtaView = etaView;
        // Back and close taps on the ETA view arrive in onEtaBackClick (edit route) and
        // onEtaCloseClick (confirm exit).
        mEtaView.setEtaControllerListener(this);
        mManeuverContainer = maneuverContainer;
        mManeuverViewPager = maneuverViewPager;
        mNavigationButtonsView = navigationButtonsView;
        mNavigationListButton = (AceTextView) navigationButtonsView.findViewById(R.id.navigation_list_btn);
        // Each tap flips mUserChoseListView through handleListButtonClick, which then re-lays out
        // the list, button and mini maneuver.
        mNavigationListButton.setOnClickListener(v -> handleListButtonClick());
        mMiniManeuverView =
                (MiniManeuverView) navigationButtonsView.findViewById(R.id.navigation_mini_maneuver);
        mManeuverHalo = maneuverHalo;
        mCallback = callback;

        // Theme registration happens here, while the navigation and follow listeners are
        // registered later in checkAndRestoreNavigationStateIfNeeded; destroy removes all three.
        ThemeChangePublicationService.register(this);
    }

    // region public api

    public void checkAndRestoreNavigationStateIfNeeded() {
        // Listeners are registered before the isNavigating check, so events for a running session
        // are received. A session that is already running gets the same display that
        // onNavigationStarted would build.
        mCameraAndMarkerManager.addFollowListener(this);
        mNavigationManager.registerNavigationCallback(this);

        // If already navigating, restore the nav screens
        if (mNavigationManager.isNavigating()) {
            handleNavStart();
        }
    }

    /**
     * Undoes the registrations made in the constructor and in
     * checkAndRestoreNavigationStateIfNeeded; it does not hide any views.
     */
    public void destroy() {
        mNavigationManager.unregisterNavigationCallback(this);
        mCameraAndMarkerManager.removeFollowListener(this);
        ThemeChangePublicationService.unregister(this);
    }

    public void handleBackPressed() {
        // In portrait with the list open, back only closes the list and returns to the map view.
        // In wide mode, or with the map showing, it logs timings and asks to confirm leaving
        // navigation.
        if (hasOverviewNarrativeFragment() && !mOrientationUtil.displayInWideDeviceMode()) {
            EventPublicationService.publish(AceEventAction.NAVIGATION_DIRECTIONS_LIST_BACK_PRESSED);
            mUserChoseListView = false;
            ensureListAndButtonCorrectForState();
            ensureMiniManeuverCorrectForState(true);
        } else {
            // Elapsed time is passed as returned, while remaining time is cast to int, dropping
            // any fraction.
            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.NAVIGATION_BACK_PRESSED)
                    .data(AceEventData.AceEventParam.ROUTE_TIME_ELAPSED_IN_SECONDS,
                            mNavigationManager.timeNavigatingSoFarOnCurrentRouteSeconds())
                    .data(AceEventData.AceEventParam.ROUTE_TIME_REMAINING_IN_SECONDS,
                            (int) mNavigationManager.timeUntilArrivalSeconds()));
            // Navigation is not stopped here; only the confirm button of this dialog calls
            // stopNavigation.
            showCancelNavigationDialog();
        }
    }

    /**
     * @return true if the narrative list is currently displaying, otherwise false
     */
    public boolean isNarrativeListDisplayed() {
        // True as long as a fragment is registered under the narrative tag, in both portrait and
        // wide mode.
        return hasOverviewNarrativeFragment();
    }

    public void handleManeuverListEntryClicked(int maneuverIndex) {
        EventPublicationService.publish(AceEventAction.NAVIGATION_DIRECTIONS_LIST_MANEUVER_CLICKED);
        // In portrait the list covers the pager, so choosing an entry closes the list to reveal
        // the map centered on that maneuver. In wide mode the list stays beside the pager.
        if (!mOrientationUtil.displayInWideDeviceMode()) { // refresh the view if in portrait mode
            mUserChoseListView = false;
            ensureListAndButtonCorrectForState();
        }
        centerOnAndHighlightManeuver(maneuverIndex);

        // Runs after centering so the mini maneuver reflects the newly highlighted index.
        ensureMiniManeuverCorrectForState(true);
    }

    public void onPause() {
        mLocWarningEggoDisplayer.onPause();
    }

    public void onResume() {
        mLocWarningEggoDisplayer.onResume();
    }

    /**
     * A configuration change can switch between wide and portrait layouts, so list, button and
     * mini maneuver are re-evaluated without animation. When not navigating, these views were
     * already hidden by handleNavStop.
     */
    public void onConfigurationChanged() {
        if (!mNavigationManager.isNavigating()) {
            return;
        }

        ensureListAndButtonCorrectForState();
        ensureMiniManeuverCorrectForState(false);
    }

    // endregion public api

    // region private helper methods

    private void centerOnAndHighlightManeuver(int maneuverIndex) {
        // Setting the exploring flag stops onProgressUpdate from re-highlighting the upcoming
        // maneuver; only onStartFollowing or handleNavStop clear it again.
        mExploringManeuversFlag.set(true);
        mCameraAndMarkerManager.animateToCenter(
                mNavigationManager.routeCurrentlyNavigating().getManeuvers().get(maneuverIndex).getPoint(), null);
        // Passed as non-programmatic with no animation. If the pager reports this selection
        // through onPageSelected, it is treated as user movement; the repeated highlightManeuver
        // then returns early because the index was stored before the pager moved.
        highlightManeuver(false, maneuverIndex, false);
    }

    private void disableManeuverViewPager() {
        // Clearing the adapter makes updateManeuverViewPager, replaceManeuverViewPagerContents and
        // onPageSelected no-ops until enableManeuverViewPager runs again. Removing this listener
        // stops stray selections from reaching onPageSelected.
        mManeuverContainer.setVisibility(View.GONE);
        mManeuverViewPager.setAdapter(null);
        mManeuverViewPager.removeAllViews();
        mManeuverViewPager.removeOnPageChangeListener(this);
    }

    private void dismissLoadingDialog() {
        // The tag is nulled after dismissal, so repeated calls from reroute callbacks do nothing
        // once the dialog is gone.
        if (mLoadingDialogTag != null) {
            mDialogHelper.dismissDialog(mLoadingDialogTag);
            mLoadingDialogTag = null;
        }
    }

    private void displayRouteOnMap() {
        // Both markers and the ribbon come from the route currently navigating; removeRouteFromMap
        // is the matching teardown.
        mMarkerController.addRouteMarkers(mNavigationManager.routeCurrentlyNavigating());
        mRouteRibbonDisplayer.showRouteRibbon(RouteRibbonUtil.getRouteRibbonInfoForRoute(mNavigationManager.routeCurrentlyNavigating(), null));
    }

    private void enableManeuverViewPager() {
        // A fresh adapter is built from the current route's maneuvers at each navigation start;
        // later route changes update it in place via replaceManeuverViewPagerContents.
        ManeuverPagerAdapter adapter = new ManeuverPagerAdapter(mContext,
                mNavigationManager.routeCurrentlyNavigating().getManeuvers());
        // Selections reported by the adapter jump the pager without animation and without the
        // programmatic flag, so onPageSelected treats them as the user exploring that maneuver.
        adapter.setManeuverSelectedListener(index -> mManeuverViewPager.setCurrentItem(index, false));

        mManeuverViewPager.setAdapter(adapter);
        mManeuverViewPager.addOnPageChangeListener(this);

        // repeat maneuver on tap
        GestureDetector doubleTapDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap, one not followed by a second tap, asks the navigation
                // manager to speak the current maneuver again and logs a repeat request.
                mNavigationManager.speakCurrentManeuver();
                EventPublicationService.publish(new TrackingEvent(AceEventAction.MANEUVER_CAROUSEL_REPEAT_REQUESTED));

                return true;
            }
        });
        // The detector's result is returned to the pager's touch handling, so a tap handled by the
        // detector reports the event as consumed.
        mManeuverViewPager.setOnTouchListener((v, e) -> doubleTapDetector.onTouchEvent(e));
    }

    private void ensureListAndButtonCorrectForState() {
        // Wide mode always shows the list next to the maneuver pager and hides the button bar,
        // since the list cannot be toggled there.
        if (mOrientationUtil.displayInWideDeviceMode()) {

            if (!hasOverviewNarrativeFragment()) {
                showOverviewNarrativeFragment();
            }
            mManeuverContainer.setVisibility(View.VISIBLE);

            mNavigationButtonsView.setVisibility(View.GONE);
        } else {

            // Portrait shows either the pager or the list, chosen by mUserChoseListView, and
            // always shows the button bar. Adding or removing the fragment only when its presence
            // disagrees avoids duplicate fragments under the same tag.
            mManeuverContainer.setVisibility(mUserChoseListView ? View.GONE : View.VISIBLE);

            if (mUserChoseListView && !hasOverviewNarrativeFragment()) {
                showOverviewNarrativeFragment();
            } else if (!mUserChoseListView && hasOverviewNarrativeFragment()) {
                removeOverviewNarrativeFragment();
            }
            mNavigationButtonsView.setVisibility(View.VISIBLE);

            // The button label depends on whether the list is currently chosen, so it always names
            // the other view.
            mNavigationListButton.setText(mUserChoseListView ? mContext.getString(R.string.nav_retmap)
                                                             : mContext.getString(R.string.nav_list));
        }
        // Colors are reapplied after every layout change because they depend on both the list
        // choice and night mode.
        ensureListButtonColorCorrectForState();
    }

    private void ensureListButtonColorCorrectForState() {
        // Only portrait is styled, since the button bar is hidden in wide mode. There are four
        // cases: list or map chosen, each in night or day mode. The day drawable is the same for
        // both, while text colors differ by view.
        if (!mOrientationUtil.displayInWideDeviceMode()) {
            boolean isNightMode = NightModeKeeper.INSTANCE.isNightModeEnabled();
            if (mUserChoseListView) {
                int resId = isNightMode
                        ? R.drawable.black_background_light_ripple
                        : R.drawable.white_background_dark_ripple;
                mNavigationListButton.setBackground(DeprecationUtil.getDrawable(mContext, resId));
                mNavigationListButton.setTextColor(getNavListTextColorForHeader(isNightMode));
            } else {
                int resId = isNightMode
                        ? R.drawable.dark_readable_bg_light_ripple
                        : R.drawable.white_background_dark_ripple;
                mNavigationListButton.setBackground(DeprecationUtil.getDrawable(mContext, resId));
                mNavigationListButton.setTextColor(getNavListTextColorForButton(isNightMode));
            }
            mNavigationButtonsView.setBackgroundColor(getBackgroundColorForNavView(isNightMode));
        }
    }

    private void ensureMiniManeuverCorrectForState(boolean animate) {
        // Wide mode always hides without animation. Portrait shows the maneuver after the
        // highlighted one only if that one is not last and the map view is chosen; otherwise it
        // hides, animated if requested.
        if (mOrientationUtil.displayInWideDeviceMode()) {
            // we want to hide mini maneuver in wide mode
            hideMiniManeuver(false);
        } else if (shouldShowMiniManeuverInPortraitMode()) {
            showMiniManeuverForSubsequentManeuver(animate);
        } else {
            hideMiniManeuver(animate);
        }
    }

    private int getBackgroundColorForNavView(boolean isNightMode) {
        // Night mode uses the night color for the button bar background, day mode the green one.
        return DeprecationUtil.getColor(mContext.getResources(), isNightMode ? R.color.night : R.color.mq_green);
    }

    /**
     * Public and static so other code can use the same follow zoom. Example: PEDESTRIAN options
     * give 17; driving options or null options give 16.
     */
    public static int getFollowingDefaultZoomLevel(RouteOptions routeOptions) {
        if (routeOptions != null && routeOptions.getType() == RouteOptions.RouteType.PEDESTRIAN) {
            return DEFAULT_ZOOM_LEVEL_PEDESTRIAN;
        } else {
            return DEFAULT_ZOOM_LEVEL;
        }
    }

    /**
     * Used while the map is showing, when the button sits on the colored bar.
     */
    private int getNavListTextColorForButton(boolean isNightMode) {
        // text color for the list button while the map is displayed
        return DeprecationUtil.getColor(mContext.getResources(), isNightMode ? R.color.vail : R.color.mq_green);
    }

    /**
     * Used while the list is showing, when the button acts as the list header.
     */
    private int getNavListTextColorForHeader(boolean isNightMode) {
        // text color (depending on mode) for the header in the navigation list view.
        return DeprecationUtil.getColor(mContext.getResources(),
                isNightMode ? R.color.readable_on_light_background : R.color.charcoal);
    }

    @Nullable
    private OverviewNarrativeFragment getOverviewNarrativeFragment() {
        // Returns null when no fragment with the narrative tag is registered; callers check with
        // hasOverviewNarrativeFragment first.
        return (OverviewNarrativeFragment) mFragmentManager.findFragmentByTag(NARRATIVE_FRAGMENT_TAG);
    }

    private void handleListButtonClick() {
        // The choice is flipped first so the tracking event reports the view being switched to.
        // Example: from map, the flag becomes true and LIST is logged.
        mUserChoseListView = !mUserChoseListView;

        logDirectionsListToggledByUser(mNavigationManager.routeCurrentlyNavigating(),
                mUserChoseListView ? AceEventData.DirectionsViewType.LIST : AceEventData.DirectionsViewType.MAP);

        ensureListAndButtonCorrectForState();

        // Possibly show relevant mini maneuver
        ensureMiniManeuverCorrectForState(true);
    }

    /**
     * Shared by route-changed and traffic-changed callbacks. The old route is removed before the
     * new one is drawn, so ribbons and markers do not pile up.
     */
    private void handleNavRouteChanged() {
        // route possibly changed: reroute, traffic alongRoute change...
        removeRouteFromMap();
        displayRouteOnMap();
        mEtaView.updateTraffic(EtaCongestionUtil.getDisplayInfoForRoute(
                mNavigationManager.routeCurrentlyNavigating()));
        updateListViewIfShowing();
        replaceManeuverViewPagerContents();
        // Resetting the index stops the next highlightManeuver from returning early on an index
        // that referred to the old maneuver list, so the halo and pager are refreshed. Until then
        // the mini maneuver stays hidden.
        mHighlightedManeuverIndex = null;
    }

    private void handleNavStart() {
        displayRouteOnMap();
        // During navigation the compass stays visible even when north is up; handleNavStop
        // restores hiding.
        mCompassOverlay.setHideCompassWhenNorthIsUp(false);

        mLocWarningEggoDisplayer.activate();
        // The pager must have its adapter before onProgressUpdate below, or
        // updateManeuverViewPager and highlighting would have nothing to act on.
        enableManeuverViewPager();

        mNavigationContainer.setVisibility(View.VISIBLE);
        mEtaView.setVisibility(View.VISIBLE);

        mEtaView.updateTraffic(
                EtaCongestionUtil.getDisplayInfoForRoute(mNavigationManager.routeCurrentlyNavigating()));

        // Feeding the current progress right away fills the ETA text and, when not exploring, sets
        // mHighlightedManeuverIndex. The mini maneuver check below depends on that index.
        onProgressUpdate(mNavigationManager.currentProgress());
        ensureListAndButtonCorrectForState();
        ensureMiniManeuverCorrectForState(false);

        // The camera follows north-up when the configuration locks north, otherwise it matches the
        // bearing. Zoom comes from the route options, and perspective follows the configuration.
        mCameraAndMarkerManager.startFollowing(
                (mConfig.isLockedNorth()) ? CameraAndLocationMarkerManager.FollowType.NORTH_UP
                        : CameraAndLocationMarkerManager.FollowType.MATCH_BEARING,
                getFollowingDefaultZoomLevel(mNavigationManager.routeCurrentlyNavigating().getOptions()),
                mConfig.shouldEnterPerspectiveViewInNav());

        // Notified last, after all views, listeners and camera follow are in place.
        mCallback.onNavigationDisplayed();
    }

    private void handleNavStop() {
        // Clears the map, halo, compass override, warnings and error message before hiding views,
        // then resets list choice, highlight and exploring state so the next start begins fresh.
        removeRouteFromMap();
        mManeuverHalo.clear();
        mCompassOverlay.setHideCompassWhenNorthIsUp(true);
        mLocWarningEggoDisplayer.deactivate();
        mRerouteErrorDisplayer.hideErrorEggo();

        disableManeuverViewPager();

        mNavigationContainer.setVisibility(View.GONE);
        mManeuverContainer.setVisibility(View.GONE);
        mNavigationButtonsView.setVisibility(View.GONE);

        mEtaView.setVisibility(View.GONE);
        // Removed only if present, since the fragment exists only in wide mode or when the user
        // opened the list.
        if (hasOverviewNarrativeFragment()) {
            removeOverviewNarrativeFragment();
        }
        mUserChoseListView = false;
        mHighlightedManeuverIndex = null;
        mExploringManeuversFlag.set(false);

        // getAndSet clears the flag, so only the stop that onEtaBackClick triggered is reported as
        // an edit; a later ordinary stop clears the display normally.
        if (mStopFromEditFlag.getAndSet(false)) {
            // Both values are captured in onEtaBackClick before it calls stopNavigation. If either
            // is missing, the condition is logged and the display is reported cleared instead.
            if (mEditingRouteOptions != null && mNormalizedRemainingStops != null) {
                mCallback.onNavigationEdit(mNormalizedRemainingStops, mEditingRouteOptions);
            } else {
                // shouldn't happen
                ErrorConditionLogger.logException(
                        new ErrorLoggingException("edit flag set but we did not record data"));
                mCallback.onNavigationDisplayCleared();
            }
            // An edit returns before the interstitial, so the end-of-route ad is only requested
            // for an ordinary stop.
            return;
        }

        mCallback.onNavigationDisplayCleared();

        // The ad request waits until text-to-speech has finished or failed, so it does not start
        // while guidance is still speaking. The ad state callback is ignored.
        runWhenNotSpeaking(() -> mAdsService.showInterstitialAdIfAvailable(AdsService.InterstitialAdType.ROUTE_END,
                interstitialAdState -> {}));
    }

    private boolean hasOverviewNarrativeFragment() {
        // Presence is checked through the FragmentManager tag on each call instead of being
        // cached.
        return getOverviewNarrativeFragment() != null;
    }

    private void hideMiniManeuver(boolean animate) {
        // A hide is skipped when already gone. The animated path also slides the list button back
        // toward the center, mirroring the slide left done when the mini maneuver appears.
        if (mMiniManeuverView.getVisibility() != View.GONE) {
            if (animate) {
                mMiniManeuverView.hideWithAnimation();
                mNavigationListButton.startAnimation(
                        AnimationUtils.loadAnimation(mContext, R.anim.slide_to_center_from_left));
            } else {
                mMiniManeuverView.setVisibility(View.GONE);
            }
        }
    }

    private void highlightManeuver(boolean isProgrammatic, int maneuverIndex, boolean animate) {
        // Repeated requests for the same index do nothing, which keeps frequent progress updates
        // from resetting the pager and halo. Example: upcoming index 3 on every tick acts only the
        // first time. The Integer is unboxed for the comparison after the null check.
        if (mHighlightedManeuverIndex != null && mHighlightedManeuverIndex == maneuverIndex) {
            return;
        }
        // Stored before the pager moves, so any onPageSelected fired during the move sees the new
        // index and nested highlight calls return early.
        mHighlightedManeuverIndex = maneuverIndex;
        manuallySetManeuverViewPagerSelection(isProgrammatic, maneuverIndex, animate);
        // The halo marks the chosen maneuver on the map.
        mManeuverHalo.display(mNavigationManager.routeCurrentlyNavigating().getManeuvers().get(maneuverIndex));
    }

    private void highlightUpcomingManeuver() {
        int index = mNavigationManager.upcomingManeuverIndex();
        // Marked programmatic and animated so the resulting page change is logged as automatic and
        // does not start exploring.
        highlightManeuver(true, index, true);
    }

    /** Tracking helper function: */
    public static void logDirectionsListToggledByUser(Route route, AceEventData.DirectionsViewType toView) {
        // Publishes which view the user switched to.
        ParamUtil.validateParamsNotNull(route, toView);
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.NAVIGATION_DIRECTIONS_LIST_BUTTON_CLICKED)
                .data(AceEventData.AceEventParam.DIRECTIONS_VIEW_TYPE_GOING_TO, toView));
    }

    /**
     * Manually set the maneuverPagerIt as the currently active one, while keeping track of whether or not the change
     * was caused by a user input or not (for tracking purposes).
     * @param programmatic pass true if the maneuverPagerItem change is being requested programmatically.
     */
    private void manuallySetManeuverViewPagerSelection(boolean programmatic,
                                                       int maneuverIndex,
                                                       boolean animate) {
        // The flag is set only around setCurrentItem so onPageSelected, if it fires during the
        // call, can read it. Clearing it afterwards keeps a selection that never happened from
        // marking the next swipe as programmatic.
        mProgrammaticViewPagerChangeFlag.set(programmatic);
        mManeuverViewPager.setCurrentItem(maneuverIndex, animate);
        mProgrammaticViewPagerChangeFlag.set(false);
    }

    private void removeOverviewNarrativeFragment() {
        // Passes the fragment found under the narrative tag; callers first check that it is
        // present.
        mFragmentManager.beginTransaction()
                .remove(getOverviewNarrativeFragment())
                .commit();
    }

    private void removeRouteFromMap() {
        // Removes both markers and every ribbon, the reverse of displayRouteOnMap.
        mMarkerController.removeRouteMarkers();
        mRouteRibbonDisplayer.removeAllRouteRibbons();
    }

    private void replaceManeuverViewPagerContents() {
        // The adapter is updated in place rather than replaced, so the pager keeps its listeners.
        // Nothing happens when the pager has been disabled.
        ManeuverPagerAdapter adapter = (ManeuverPagerAdapter) mManeuverViewPager.getAdapter();
        if (adapter != null) {
            adapter.changeManeuverList(mNavigationManager.routeCurrentlyNavigating().getManeuvers());
        }
    }

    /**
     * Waits for the TTS engine to finish speaking, and then runs the provided runnable.
     */
    private void runWhenNotSpeaking(final Runnable runnable) {
        // If speech is in progress, a one-shot listener runs the task after the current message is
        // spoken or fails. It unregisters itself before running, so the task runs once. If nothing
        // is speaking, the task runs immediately.
        if (mTtsController.isSpeaking()) {
            mTtsController.addSpeechListener(new TtsController.SpeechListener() {
                @Override
                public void onErrorSpeaking(@NonNull String message,
                                            @NonNull TtsController.SpeechMechanism mechanism,
                                            @NonNull TtsController.SpeechErrorReason reason) {
                    mTtsController.removeSpeechListener(this);
                    runnable.run();
                }

                @Override
                public void onMessageSpoken(@NonNull String message,
                                            @NonNull TtsController.SpeechMechanism mechanism) {
                    mTtsController.removeSpeechListener(this);
                    runnable.run();
                }
            });
        } else {
            runnable.run();
        }
    }

    private void scrollListToUpcomingManeuver() {
        // The list is scrolled only when it exists, bringing the upcoming maneuver to the top.
        if (hasOverviewNarrativeFragment()) {
            getOverviewNarrativeFragment().scrollManeuverToTop(mNavigationManager.upcomingManeuverIndex());
        }
    }

    /**
     * Decides whether to show mini maneuver or not depending on whether the highlighted maneuver is the last
     * maneuver and whether the user has chosen to see the list view.
     * Helper to keep logic organized in {@code ensureMiniManeuverCorrectForState}
     * @return whether to show the mini maneuver in portrait mode or not.
     */
    private boolean shouldShowMiniManeuverInPortraitMode() {
        // No highlighted maneuver, as right after start or a route change, means nothing to show a
        // successor for.
        if (mHighlightedManeuverIndex == null) {
            return false;
        }
        // The last maneuver of the route has no following maneuver, and a chosen list view covers
        // the pager area, so either case hides the mini maneuver.
        return !mNavigationManager.routeCurrentlyNavigating().getManeuvers().get(mHighlightedManeuverIndex)
                       .getPlacementInRoute().isLast()
                && !mUserChoseListView;
    }

    private void showCancelNavigationDialog() {
        // Cancel and dismiss are logged the same way. Only confirm calls stopNavigation, whose
        // stop callback then reaches handleNavStop.
        mDialogHelper.cancelConfirmDialog(R.string.exit_nav_dialog_title, R.string.exit_nav_dialog_message)
                .confirmText(R.string.exit_navigation).cancelText(R.string.cancel)
                .show(new DialogHelper.ConfirmationDialogListener() {
                    @Override
                    public void onUserCancel() {
                        EventPublicationService.publish(
                                new TrackingEvent.Builder(AceEventAction.EXIT_NAVIGATION_DIALOG_CANCELED));
                    }

                    @Override
                    public void onUserConfirm() {
                        EventPublicationService.publish(
                                new TrackingEvent.Builder(AceEventAction.EXIT_NAVIGATION_DIALOG_ACCEPTED));
                        mNavigationManager.stopNavigation();
                    }

                    @Override
                    public void onUserDismiss() {
                        EventPublicationService.publish(
                                new TrackingEvent.Builder(AceEventAction.EXIT_NAVIGATION_DIALOG_CANCELED));
                    }
                });
    }

    private void showLoadingDialog() {
        // Any earlier loading dialog is dismissed first, so only one tag is tracked; the tag
        // returned by show is what dismissLoadingDialog later uses.
        dismissLoadingDialog();
        mLoadingDialogTag = mDialogHelper.loadingDialog(R.string.loading_dialog_message).show(null);
    }

    /**
     * Display the mini maneuver for the maneuver following the highlighted one. This method should not be called
     * when the last maneuver is highlighted.
     * @param animate should the display of the mini maneuver be animated
     */
    private void showMiniManeuverForSubsequentManeuver(boolean animate) {
        new StringBuilder().append("showMiniManeuverForSubsequentManeuver (")
                .append(mHighlightedManeuverIndex);
        if (mHighlightedManeuverIndex == null) {
            return;
        }
        // Shows the maneuver after the highlighted one. Example: with 6 maneuvers and index 4
        // highlighted, maneuver 5 is shown. With index 5 highlighted, 6 equals the size, so the
        // condition is logged with placement details and nothing is shown.
        int maneuverIndex = mHighlightedManeuverIndex + 1;
        if (maneuverIndex == mNavigationManager.routeCurrentlyNavigating().getManeuvers().size()) {
            // do not show mini maneuver if showing last maneuver
            ErrorConditionLogger.logException(
                    new ErrorLoggingException("tried to show mini maneuver for last maneuver"),
                    "hl: " + mHighlightedManeuverIndex
                                    + " hlpl-l: " + mNavigationManager.routeCurrentlyNavigating()
                                            .getManeuvers().get(mHighlightedManeuverIndex)
                                            .getPlacementInLeg()
                                    + " hlpl-r: " + mNavigationManager.routeCurrentlyNavigating()
                                            .getManeuvers().get(mHighlightedManeuverIndex)
                                            .getPlacementInRoute());
            return;
        }

        // The content is refreshed on every call, even when the view is already visible.
        mMiniManeuverView.display(mNavigationManager.routeCurrentlyNavigating().getManeuvers().get(maneuverIndex));

        // The show animation and the list button's slide left run only when the view becomes
        // visible, not on content refreshes.
        if (mMiniManeuverView.getVisibility() != View.VISIBLE) {
            if (animate) {
                mNavigationListButton.startAnimation(
                        AnimationUtils.loadAnimation(mContext, R.anim.slide_to_left_from_center));
                mMiniManeuverView.showWithAnimation();
            } else {
                mMiniManeuverView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showOverviewNarrativeFragment() {
        // A new fragment is added under the tag and filled through this instance directly, not
        // looked up again by tag.
        OverviewNarrativeFragment fragment = OverviewNarrativeFragment.newInstance();

        mFragmentManager.beginTransaction()
                .add(R.id.below_search_and_navigation_fragment_container, fragment, NARRATIVE_FRAGMENT_TAG)
                .commit();
        updateOverviewFragmentManeuvers(fragment);
    }

    private void updateListViewIfShowing() {
        if (hasOverviewNarrativeFragment()) {
            updateOverviewFragmentManeuvers(getOverviewNarrativeFragment());
        }
    }

    private void updateManeuverViewPager(NavigationManager.RouteProgress progress) {
        // Without an adapter, before start or after stop, progress does not touch the pager.
        ManeuverPagerAdapter adapter = (ManeuverPagerAdapter) mManeuverViewPager.getAdapter();
        if (adapter != null) {
            // Distance to the upcoming maneuver is converted from meters into the active route's
            // configured units before it is shown on the active pager item.
            double distanceUntilUpcomingDisplayedUnits = RouteUnitsUtil.metersToUnits(
                    progress.distanceUntilUpcomingManeuverMeters(), mNavigationManager.optionsForActiveRoute().getUnits());
            adapter.updateActiveManeuver(mNavigationManager.upcomingManeuverIndex(),
                    distanceUntilUpcomingDisplayedUnits);
        }
    }

    private void updateOverviewFragmentManeuvers(OverviewNarrativeFragment overviewNarrativeFragment) {
        // The list gets the current route's maneuvers and the upcoming index, then scrolls to the
        // pager's current item so list and pager show the same maneuver.
        overviewNarrativeFragment.setManeuvers(mNavigationManager.routeCurrentlyNavigating().getManeuvers(),
                mNavigationManager.upcomingManeuverIndex());
        overviewNarrativeFragment.scrollManeuverToTop(mManeuverViewPager.getCurrentItem());
    }

    // endregion private helper methods

    // region NavigationCallback api

    @Override
    public void onNavigationStarted() {
        handleNavStart();
    }

    @Override
    public void onProgressUpdate(NavigationManager.RouteProgress progress) {
        // ETA progress, time and distance update on every tick, even while the user is exploring
        // maneuvers.
        mEtaView.setProgress(progress.percentComplete());
        mEtaView.setEtaText(progress.timeUntilArrivalSeconds(), progress.distanceUntilArrivalRequestUnits());
        // update list if list showing
        boolean programmaticManeuverChanged = false;
        if (hasOverviewNarrativeFragment()) {
            // The list reports whether its current maneuver changed; only then is it scrolled, so
            // a user scrolling through the list is not pulled back on every tick.
            programmaticManeuverChanged =
                    getOverviewNarrativeFragment().setCurrentManeuver(progress.upcomingManeuverIndex());
        }
        updateManeuverViewPager(progress);
        // While exploring, the list, pager and mini maneuver keep the user's selection; they
        // resync when following restarts via onStartFollowing.
        if (!mExploringManeuversFlag.get()) {
            if (programmaticManeuverChanged) {
                scrollListToUpcomingManeuver(); // list state
            }
            highlightUpcomingManeuver(); // maneuver viewpager state
            ensureMiniManeuverCorrectForState(true);
        }
    }

    @Override
    public void onRerouteFailed(RouteErrorReason rerouteFailureReason, int reroutesSoFar) {
        // Shows a message built from the failure reason; it stays until a successful reroute, a
        // no-longer-needed notice or the stop hides it.
        mRerouteErrorDisplayer.showErrorEggo(mContext,
                RerouteErrorMessageUtil.getRerouteErrorTextFromFailureReason(
                        mContext.getResources(), rerouteFailureReason));
    }

    @Override
    public void onRerouteNoLongerNeeded() {
        // Ends a reroute the same way as success: the loading dialog from onReroutingBegin closes
        // and any earlier failure message is hidden.
        dismissLoadingDialog();
        mRerouteErrorDisplayer.hideErrorEggo();
    }

    @Override
    public void onReroutedSuccessfully() {
        dismissLoadingDialog();
        mRerouteErrorDisplayer.hideErrorEggo();
    }

    @Override
    public void onReroutingBegin() {
        // The loading dialog stays until one of the reroute outcome callbacks dismisses it.
        showLoadingDialog();
    }

    @Override
    public void onRouteChangedForAnyReason() {
        // Any route change redraws the route and refreshes ETA traffic, list and pager contents.
        handleNavRouteChanged();
    }

    @Override
    public void onRouteTrafficChanged() {
        // Traffic changes go through the same refresh as a route change, since congestion affects
        // the ribbon and ETA traffic display.
        handleNavRouteChanged();
    }

    @Override
    public void onNavigationStopped() {
        handleNavStop();
    }

    // endregion NavigationCallback api

    // region helper classes
    // region interface listeners

    @Override
    public void onStartFollowing() {
        // Resuming camera follow ends exploration. The list, pager and mini maneuver jump back to
        // the upcoming maneuver, but only during navigation because the views are torn down
        // otherwise.
        if (mNavigationManager.isNavigating()) {
            mExploringManeuversFlag.set(false);
            scrollListToUpcomingManeuver(); // list state
            highlightUpcomingManeuver(); // maneuver viewpager state
            ensureMiniManeuverCorrectForState(true);
        }
    }

    @Override
    public void onStopFollowing() {
        // Do nothing. Must implement to satisfy interface.
    }

    // endregion interface listeners

    // region ViewPager.OnPageChangeListener implementation

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // pass
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // pass
    }

    @Override
    public void onPageSelected(int index) {

        // Indexes past the current route's maneuver list are ignored, which can happen if the
        // pager still holds pages from a longer list.
        if (index >= mNavigationManager.routeCurrentlyNavigating().getManeuvers().size()) {
            return;
        }

        ManeuverPagerAdapter adapter = (ManeuverPagerAdapter) mManeuverViewPager.getAdapter();
        // A null adapter means the pager was disabled by handleNavStop, so the selection is
        // ignored.
        if (adapter == null) {
            return;
        }

        // Read-and-clear: the flag describes only the next page change, so a later swipe is logged
        // as user-initiated even if an earlier programmatic set produced no page change (the flag
        // is also cleared right after each programmatic setCurrentItem call).
        boolean programmaticMovement = mProgrammaticViewPagerChangeFlag.getAndSet(false);
        // Logged as user-initiated when the flag was not set, as for swipes and adapter taps, and
        // as automatic when highlightManeuver moved the pager.
        adapter.logManeuverChangeEvent(!programmaticMovement, index,
                mNavigationManager.routeCurrentlyNavigating().getManeuvers().get(index));

        // Only user movement enters exploring mode and centers the map. Automatic moves leave the
        // camera following.
        if (!programmaticMovement) {
            mExploringManeuversFlag.set(true);
            centerOnAndHighlightManeuver(index);
        }

        // Runs for both kinds of change so the mini maneuver always shows the successor of the
        // selected page.
        ensureMiniManeuverCorrectForState(true);
    }

    // endregion ViewPager.OnPageChangeListener implementation

    // region EtaView.EtaControllerListener implementation

    @Override
    public void onEtaBackClick() {
        // The route options and remaining stops must be saved and the edit flag set before
        // stopNavigation. handleNavStop reads them to call onNavigationEdit instead of
        // onNavigationDisplayCleared.
        EventPublicationService.publish(AceEventAction.NAVIGATION_EDIT_PRESSED);
        mStopFromEditFlag.set(true);
        mEditingRouteOptions = mNavigationManager.routeCurrentlyNavigating().getOptions();
        // The remaining stops are wrapped as a destination-only RoutePoints, used as the toStops
        // argument of the edit callback.
        mNormalizedRemainingStops = RoutePoints.to(mNavigationManager.remainingStopsInNavigation());
        mNavigationManager.stopNavigation();
    }

    @Override
    public void onEtaCloseClick() {
        // Logs the same elapsed and remaining time as a back press, then asks for confirmation
        // rather than stopping directly.
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.ETA_VIEW_EXIT_NAVIGATION_PRESSED)
                .data(AceEventData.AceEventParam.ROUTE_TIME_ELAPSED_IN_SECONDS,
                        mNavigationManager.timeNavigatingSoFarOnCurrentRouteSeconds())
                .data(AceEventData.AceEventParam.ROUTE_TIME_REMAINING_IN_SECONDS,
                        (int) mNavigationManager.timeUntilArrivalSeconds()));
        showCancelNavigationDialog();
    }

    // endregion EtaView.EtaControllerListener implementation

    // region ThemeChangeListener implementation

    @Override
    public void applyTheme() {
        // The button colors depend on night mode, so they are refreshed on a theme change; outside
        // navigation the button bar is hidden and is restyled at the next start.
        if (mNavigationManager.isNavigating()) {
            ensureListButtonColorCorrectForState();
        }
    }

    // endregion ThemeChangeListener implementation

    // endregion helper classes
}
