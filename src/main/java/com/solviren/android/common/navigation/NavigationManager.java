/*
 * Central entry point that wires together a navigator, a TTS controller, a route data service, a
 * notification handler and a reroute listener, and exposes them to callers. get creates the single
 * instance lazily from the global App. Submitting a route starts the notification handler, gives
 * the route to the navigator, announces the audio connection type, then starts the navigator and
 * subscribes it to location updates. Pause and stop unsubscribe it and fire the matching guidance
 * events. An internal listener stops navigation when a destination-reached event carries true.
 * Most other methods forward to the navigator, its guidance manager, the route service or the TTS
 * controller.
 */
package com.solviren.android.common.navigation;

import android.content.Context;

import com.solviren.android.ace.config.App;
import com.solviren.android.common.distance.DistanceFormatter;
import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.GuidanceManager;
import com.solviren.android.guidance.Maneuver;
import com.solviren.android.guidance.MqGuidanceResult;
import com.solviren.android.guidance.RouteOptions;

import java.util.List;

public class NavigationManager {

    /**
     * Set on the first get and then reused; the context passed to later calls is ignored.
     */
    private static NavigationManager sInstance;

    private App mApp;

    private final Context mContext;

    private GuidanceInterfaces mGuidanceInterfaces;
    private Navigator mNavigator;
    /**
     * Registered with the guidance interfaces in the constructor and never removed here.
     */
    private final NavigationListener mNavigationListener;
    private NavigationServiceNotificationHandler mNotificationHandler;
    private GuidanceTtsController mTtsController;
    private RerouteListener mRerouteListener;
    private RouteDataService mRouteDataService;

    /**
     * Pulls the TTS controller, App, route service and guidance interfaces from their shared
     * instances, and creates a notification handler for this navigator.
     */
    NavigationManager(Context context, Navigator navigator) {
        this(context, GuidanceTtsController.getInstance(context, App.app.getConfig()), navigator, App.app,
            new NavigationServiceNotificationHandler(context, navigator), RouteDataService.getInstance(),
            GuidanceInterfaces.get());
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the first caller's
     * context and App's current formatter and loggers are used for the navigator.
     */
    public static synchronized NavigationManager get(Context context) {
        if (sInstance == null) {
            Navigator navigator = Navigator.getInstance(App.app.getDistanceFormatter(),
                context.getResources(), App.app.getDebugLogger(), App.app.getGuidanceEventLogger());
            sInstance = new NavigationManager(context, navigator);
        }
        return sInstance;
    }

    private GuidanceManager getGuidanceManager() {
        return mNavigator.getGuidanceManager();
    }

    /**
     * The order matters: the pending flag is cleared and the navigator started with the traffic
     * setting, then seeded with the last known location so it has a position before the next
     * update, and only then added as a location listener.
     */
    private void handleNavigationBeginning() {
        mApp.getConfig().setMyLocationEnabled(true);
        mNavigator.setRoutePending(false);
        mNavigator.start(mApp.getConfig().useTrafficInfluencedRoutes());
        mNavigator.onLocationChange(mApp.getLocationService().getLastKnownLocation());
        mApp.getLocationService().addListener(mNavigator);
    }

    /**
     * The navigator is stopped only if it is navigating, but the location listener is removed
     * either way, so both pause and stop detach it.
     */
    private void handleNavigationEnding() {
        if (mNavigator.isNavigating()) {
            mNavigator.stop();
        }
        mApp.getLocationService().removeListener(mNavigator);
    }

    /**
     * Finds the nearest point on the route polyline and compares its distance to a tolerance
     * derived from the fix's accuracy; the comparison is strict, so a distance equal to the
     * tolerance counts as outside it.
     */
    public static boolean isWithinOffRouteTolerance(Location location, List<LatLng> routeShape) {
        int[] closestPointIndex = new int[1];
        LatLng closestPoint = GeoUtil.closestPoint(location, routeShape, routeShape.size(), closestPointIndex);
        double distanceToLineFromLocation = GeoUtil.distanceTo(location, closestPoint);
        return distanceToLineFromLocation < GuidanceManager.getOffRouteTolerance(location.getAccuracy(), false);
    }

    /**
     * The route is set before handleNavigationBeginning so that the navigator starts with the new
     * route and options.
     */
    private void startNavigation(MqGuidanceResult mqGuidanceResult, RouteOptions routeOptions) {
        ParamUtil.validateParamNotNull("must have guidance result to start navigation", mqGuidanceResult);
        setRoute(mqGuidanceResult, routeOptions);
        mTtsController.announceAudioConnectionType();
        handleNavigationBeginning();
    }

    public void addNavigationListener(GuidanceInterfaces.Navigation listener) {
        mGuidanceInterfaces.addNavigationListener(listener);
    }

    public void addNavigationStateChangeListener(NavigationStateChangeListener listener) {
        getGuidanceManager().addNavigationStateChangedListener(listener);
    }

    public void addNetworkListener(GuidanceInterfaces.Network listener) {
        mGuidanceInterfaces.addNetworkListener(listener);
    }

    public void addReRouteListener(GuidanceInterfaces.ReRoute listener) {
        mGuidanceInterfaces.addReRouteListener(listener);
    }

    public void cancelRouteRequest() {
        mRouteDataService.cancelRouteRequest();
    }

    public void destroy() {
        if (mNavigator != null) {
            mNavigator.destroy();
        }
    }

    /**
     * @return the most current lat/long estimate from GuidanceManager
     */
    public LatLng getClosestLL() {
        return getGuidanceManager().getClosestLL();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 0-based link index GuidanceManager believes to be current
     */
    public int getCurrentLink() {
        return getGuidanceManager().getCurrentLink();
    }

    public int getCurrentShapeIndex() {
        return getGuidanceManager().getCurrentShapeIndex();
    }

    /**
     * Return distance between current location and route line in meters.  Zero if on line
     */
    public double getDistanceFromRoute() {
        return getGuidanceManager().getDistanceFromRoute();
    }

    Location getLastKnownLocation() {
        return mApp.getLocationService().getLastKnownLocation();
    }

    public List<Long> getLinkListFromShapeIndex(int startShapeIndex, int numLinks) {
        return getGuidanceManager().getLinkListFromShapeIndex(startShapeIndex, numLinks);
    }

    /**
     * @return list of maneuvers for the current guidance
     */
    public List<Maneuver> getManeuvers() {
        return getGuidanceManager().getManeuvers();
    }

    /**
     * @return bearing in degrees of the route
     */
    public float getRouteHeading() {
        return getGuidanceManager().getRouteHeading();
    }

    /**
     * Reads from the shared RouteDataService instance, not the one passed to the constructor.
     */
    public RouteStateInfo getRouteStateInfo() {
        return RouteDataService.getInstance().getRouteStateInfo();
    }

    /**
     * @return estimated seconds to destination
     */
    public double getTimeToArrivalInSeconds() {
        return mNavigator.getTimeToArrivalInSeconds();
    }

    public boolean isCapableOfSpeaking() {
        return mTtsController.isCapableOfSpeaking();
    }

    /**
     * @return true if within maneuver zone of next maneuver
     */
    public boolean isInManeuverZone() {
        return getGuidanceManager().isInManeuverZone();
    }

    public boolean isNavigating() {
        return mNavigator.isNavigating();
    }

    /**
     * @return true if we are currently OffRoute
     */
    public boolean isOffRoute() {
        return mNavigator.isOffRoute();
    }

    public boolean isPedestrianRoute() {
        return mNavigator.isPedestrianRoute();
    }

    public boolean isRunningRerouteRequest() {
        return mRouteDataService.isRunningRerouteRequest();
    }

    /**
     * @return true if TTS engine is currently speaking
     */
    public boolean isSpeaking() {
        return mTtsController.isSpeaking();
    }

    public void mute(boolean mute) {
        mTtsController.mute(mute);
    }

    public void onPause() {
        mNavigator.onPause();
    }

    public void onResume() {
        mNavigator.onResume();
    }

    /**
     * Navigation is ended before listeners receive navigationPaused, so they see an already
     * stopped navigator.
     */
    public void pauseNavigation() {
        handleNavigationEnding();
        mGuidanceInterfaces.callNavigationPaused();
    }

    public boolean removeNavigationListener(GuidanceInterfaces.Navigation listener) {
        return mGuidanceInterfaces.removeNavigationListener(listener);
    }

    public void removeNavigationStateChangeListener(NavigationStateChangeListener listener) {
        getGuidanceManager().removeNavigationStateChangedListener(listener);
    }

    public boolean removeNetworkListener(GuidanceInterfaces.Network listener) {
        return mGuidanceInterfaces.removeNetworkListener(listener);
    }

    public boolean removeReRouteListener(GuidanceInterfaces.ReRoute listener) {
        return mGuidanceInterfaces.removeReRouteListener(listener);
    }

    public void requestAlternateRoutes(List<Address> addresses, int numAlternates, RouteOptions routeOptions) {
        mRouteDataService.requestAlternateRoutes(addresses, numAlternates, routeOptions);
    }

    public void requestGuidance(List<Address> addresses, RouteOptions routeOptions, boolean reverseAddresses) {
        mRouteDataService.requestGuidance(addresses, routeOptions, reverseAddresses);
    }

    public void requestGuidanceFromSession(String containerId) {
        mRouteDataService.requestGuidanceFromSession(containerId);
    }

    public void requestManeuverEvent() {
        mNavigator.requestManeuverEvent();
    }

    /**
     * Goes to whichever reroute listener is current, including one set later through
     * setRerouteListener.
     */
    public void requestTrafficCheck(List<Long> links, boolean fromStart) {
        mRerouteListener.makeTrafficRequest(links, fromStart);
    }

    public void resumeNavigation() {
        // Restarts with the route the navigator already holds; no route is set again.
        handleNavigationBeginning();
        mGuidanceInterfaces.callNavigationResumed();
    }

    /**
     * Sets the distance formatter the navigator will use to create strings from maneuver advice objects. This will be
     * determined by the user's preferences.
     *
     * @param distanceFormatter the distance formatter to use for formatting maneuver advice objects
     */
    public void setDistanceFormatter(DistanceFormatter distanceFormatter) {
        // Both receive the formatter, so reroute messages and navigator advice use the same units.
        mRerouteListener.setDistanceFormatter(distanceFormatter);
        mNavigator.setDistanceFormatter(distanceFormatter);
    }

    public void setNetworkListenerFirstCallback(GuidanceInterfaces.Network listener) {
        mGuidanceInterfaces.setNetworkListenerFirstCallback(listener);
    }

    /**
     * Replaces the listener obtained in the constructor; traffic checks and formatter updates then
     * go to the new one.
     */
    void setRerouteListener(RerouteListener rerouteListener) {
        mRerouteListener = rerouteListener;
    }

    void setRoute(MqGuidanceResult guidanceResult, RouteOptions routeOptions) {
        mNavigator.setRoute(guidanceResult);
        mNavigator.setRouteOptions(routeOptions);
    }

    void setRoutePending(boolean pending) {
        mNavigator.setRoutePending(pending);
    }

    public void speakCurrentManeuver() {
        mNavigator.respeakAdvice();
    }

    public void stopNavigation(boolean inaccurateLocation) {
        // After detaching the navigator, listeners receive navigationCanceled with the given flag.
        handleNavigationEnding();
        mGuidanceInterfaces.callNavigationCanceled(inaccurateLocation);
    }

    void submitReroute(MqGuidanceResult mqGuidanceResult, RouteOptions routeOptions) {
        // A reroute takes the full submit path, restarting the notification handler and navigation
        // with the new result.
        submitRoute(mqGuidanceResult, routeOptions);
    }

    public void submitRoute(MqGuidanceResult mqGuidanceResult, RouteOptions routeOptions) {
        ParamUtil.validateParamNotNull("must have guidance result to submit route", mqGuidanceResult);
        // The notification handler starts before navigation begins.
        mNotificationHandler.start();
        startNavigation(mqGuidanceResult, routeOptions);
    }

    NavigationManager(Context context, GuidanceTtsController ttsController, Navigator navigator, App app,
                      NavigationServiceNotificationHandler navigationServiceNotificationHandler,
                      RouteDataService mapquestRouteDataService, GuidanceInterfaces guidanceInterfaces) {
        ParamUtil.validateParamsNotNull(context, ttsController, navigator, app,
            navigationServiceNotificationHandler, mapquestRouteDataService, guidanceInterfaces);
        // Keeps the application context, so what getContext returns is never an activity.
        mContext = context.getApplicationContext();
        mApp = app;
        mTtsController = ttsController;
        mNavigator = navigator;
        mNotificationHandler = navigationServiceNotificationHandler;
        mRouteDataService = mapquestRouteDataService;
        mGuidanceInterfaces = guidanceInterfaces;
        // The internal listener is registered before the reroute listener is obtained.
        mNavigationListener = new NavigationListener();
        mGuidanceInterfaces.addNavigationListener(mNavigationListener);
        // This is done last because it receives this manager, so every field is already assigned.
        mRerouteListener = RerouteListener.get(mApp, this, mNavigator, mRouteDataService);
    }

    private class NavigationListener implements GuidanceInterfaces.Navigation {
        public void navigationStopped() {
        }

        @Override
        public void navigationStarted() {
        }

        public void navigationPositionUpdated(GuidanceUpdate guidanceUpdate) {
        }

        public void navigationPaused() {
        }

        public void navigationResumed() {
        }

        public void navigationRouteStatusChanged(boolean onRoute) {
        }

        public void navigationManeuverUpdated(int maneuverIndex) {
        }

        public void navigationDestinationReached(boolean autoStopConfig) {
            // Only a true value stops navigation; that path reports inaccurateLocation as false,
            // and the resulting navigationCanceled reaches this listener too, where it does
            // nothing.
            if (autoStopConfig) {
                stopNavigation(false);
            }
        }

        public void navigationRouteUpdated() {
        }

        public void navigationCanceled(boolean inaccurateLocation) {
        }
    }

    /**
     * A holder for route options, stop addresses and the guidance result, with no setters;
     * getLocations returns the stored list itself.
     */
    public static class RouteStateInfo {

        private List<Address> mLocations;
        private MqGuidanceResult mMqGuidanceResult;
        private RouteOptions mRouteOptions;

        RouteStateInfo(RouteOptions options, List<Address> locations, MqGuidanceResult mqGuidanceResult) {
            mRouteOptions = options;
            mLocations = locations;
            mMqGuidanceResult = mqGuidanceResult;
        }

        public List<Address> getLocations() {
            return mLocations;
        }

        public MqGuidanceResult getMqGuidanceResult() {
            return mMqGuidanceResult;
        }

        public RouteOptions getRouteOptions() {
            return mRouteOptions;
        }
    }
}
