package com.solviren.android.common.navigation;

import com.solviren.android.ace.platformservices.Route;
import com.solviren.android.ace.util.RouteErrorReason;
import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.MqGuidanceResult;
import com.solviren.android.guidance.RouteOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Navigation Interface used to process Guidance callbacks from shape guidance and turn by turn.
 *
 * Allows for different layers to receive tiered updates on navigation
 */
public class GuidanceInterfaces {


    /**
     * Lazily created by get(); there is one shared hub per process and it is never cleared.
     */
    private static GuidanceInterfaces sInstance;


    /**
     * Synchronized so two threads calling this at once still see a single instance.
     */
    synchronized static GuidanceInterfaces get() {
        if (sInstance == null) {
            sInstance = new GuidanceInterfaces();
        }
        return sInstance;
    }

    /**
     * Each list is a CopyOnWriteArrayList, so a listener may add or remove listeners while a call
     * loop runs. The loop keeps going over the snapshot taken when it started.
     */
    private List<Speech> mSpeechListeners;
    private List<ReRoute> mReRouteListeners;
    private List<Navigation> mNavigationListeners;
    private List<Network> mNetworkListeners;
    /**
     * Only this slot gets each Network event before the list does. It starts as a DefaultNetwork,
     * so calls made before a setter runs are silently ignored.
     */
    private Network mNetworkListenerFirstCallback;

    GuidanceInterfaces() {
        mSpeechListeners = new CopyOnWriteArrayList<Speech>();
        mReRouteListeners = new CopyOnWriteArrayList<ReRoute>();
        mNavigationListeners = new CopyOnWriteArrayList<Navigation>();
        mNetworkListeners = new CopyOnWriteArrayList<Network>();
        mNetworkListenerFirstCallback = new DefaultNetwork();
    }

    /**
     * Sets the listener that is notified of any network call backs before the
     * {@link #mNetworkListeners}.
     *
     * @param networkListener the new first network listener
     */
    public void setNetworkListenerFirstCallback(Network networkListener) {
        // This replaces the old first listener without telling it. Passing null makes every later
        // Network call throw a NullPointerException before the list is reached.
        mNetworkListenerFirstCallback = networkListener;
    }

    /**
     * Re-routing Interface to receive which and how a re-route has been requested by guidance
     */
    public interface ReRoute {
        /**
         * Guidance has determined a re-route must be attempted to get back to the external destination
         * @param destination external destination configuration that destination is past at time of re-route
         */
        void navigationNeedReroute(List<Address> destination);

        /**
         * The current location has been matched to the next segment
         * Possibly check that guided segment isn't expired by checking its expire time and the current time
         * @param expireTimeIds segment ids to check
         */
        void navigationCheckTraffic(List<Long> expireTimeIds);
    }

    /**
     * Speech Interface used to handle different measures of actually talking
     * Interface also has a callback for when the listener is removed so that
     * speech interfaces can release their resources
     */
    public interface Speech {

        /**
         * Main Type of speech will be the turn by turn advice text or failed reroute speech
         * @param advice the guidance advice to state
         */
        void navigationPrimarySpeak(String advice);

        /**
         * Secondary type of speech for respeaking previous advice or form a help prompt.
         * @param reMessage advice or prompt
         */
        void navigationSecondarySpeak(String reMessage);

        /**
         * Called by removeSpeechListener before the listener leaves the list, so it still gets
         * speech calls until it is removed.
         */
        void onRemoveSpeechListener();
    }

    /**
     * Navigation interface is for general navigation events and position updated extras
     */
    public interface Navigation {

        /**
         * Started is called when guidance has matched a location to an applied shape
         */
        void navigationStarted();

        /**
         * Navigation Stopped is called when guidance has been stopped and cleaned.
         */
        void navigationStopped();

        /**
         * Navigation has been cancelled
         * @param inApp true if shutdown was from a pause or button
         */
        void navigationCanceled(boolean inApp);

        /**
         * Position update for guidance to communicate an update of location
         * @param guidanceUpdate guidance update details
         */
        void navigationPositionUpdated(GuidanceUpdate guidanceUpdate);

        /**
         * Navigation is in a paused state
         */
        void navigationPaused();

        /**
         * Navigation is in a resumed state
         */
        void navigationResumed();

        /**
         * The route itself (region of maneuvers) has been updated
         * This is called to let the receiver know that maneuvers themselves may have moved shape indexes
         */
        void navigationRouteUpdated();

        /**
         * The maneuver in guidance update has been updated to the argument value
         * @param maneuverIndex new maneuver index
         */
        void navigationManeuverUpdated(int maneuverIndex);

        /**
         * Route status has changed by guidance for whether you are currently on the guided route
         */
        void navigationRouteStatusChanged(boolean onRoute);

        /**
         * Navigation destination was reached
         * @param entryRouteGuidance true if the destination activated was the first destination on the route
         */
        void navigationDestinationReached(boolean entryRouteGuidance);
    }

    /**
     * Network interface for receiving network traffic services and progress calls
     */
    public interface Network {

        /**
         * Route has successfully calculated
         */
        void handleGuidanceSuccess(MqGuidanceResult result, RouteOptions guidanceOptions);

        /**
         * Route has successfully calculated from session
         */
        void handleGuidanceSuccessFromSession(MqGuidanceResult result, RouteOptions guidanceOptions, String sessionId);

        /**
         * Route has failed to calculate, with the reason given of why
         */
        void handleGuidanceError(List<Address> destinations, RouteOptions guidanceOptions, RouteErrorReason errorReason);

        /**
         * Route has failed from session to calculate, with the reason given
         */
        void handleGuidanceErrorFromSession(List<Address> destinations, RouteOptions guidanceOptions, String sessionId, RouteErrorReason errorReason);

        /**
         * Reroute order success
         */
        void handleGuidanceRerouteSuccess(MqGuidanceResult result, boolean mainRoute);

        /**
         * Reroute order failed with error reason
         */
        void handleGuidanceRerouteError(List<Address> destinations, RouteOptions guidanceOptions, RouteErrorReason errorReason);

        /**
         * Report that a traffic request has succeeded
         */
        void handleTrafficRequestSuccess(MqGuidanceResult result, LatLng latLng);

        /**
         * Report about the error if request failed
         */
        void handleTrafficRequestError(List<Long> nextInterest);

        /**
         * The error call back for the alt routes request
         */
        void handleAltRouteVolleyError(List<Address> destinations, int guidance_route_index, RouteErrorReason errorReason);

        /**
         * The route guidance error call back for the current alt route at guidanceRouteIndex
         */
        void handleAltRouteGuidanceError(List<Address> destinations, int guidanceRouteIndex, RouteErrorReason errorReason);

        /**
         * The route guidance success call back for the alt route
         */
        void handleAltRouteGuidanceSuccess(Route route);

        /**
         * To state that guidance has started a request
         *
         * @param clearExistingRoutes whether existing routes should be cleared
         */
        void handleGuidanceRequestStarted(boolean clearExistingRoutes);
    }

    /**
     * Returns false when the listener was never added. Nothing is notified on removal.
     */
    public boolean removeNavigationListener(Navigation remove) {
        return mNavigationListeners.remove(remove);
    }

    /**
     * The contains check keeps a listener from being added twice, so it gets each event once. The
     * check and the add are separate steps, so two threads adding the same listener at the same
     * moment can still add it twice.
     */
    public void addNavigationListener(Navigation listener) {
        if (!mNavigationListeners.contains(listener)) {
            mNavigationListeners.add(listener);
        }
    }

    /**
     * onRemoveSpeechListener runs even if the listener was never in the list, so its resources are
     * released anyway. Passing null throws before the list is touched.
     */
    public boolean removeSpeechListener(Speech remove) {
        remove.onRemoveSpeechListener();
        return mSpeechListeners.remove(remove);
    }

    /**
     * Duplicates are ignored, so one controller is told to speak each piece of advice only once.
     */
    public void addSpeechListener(Speech listener) {
        if (!mSpeechListeners.contains(listener)) {
            mSpeechListeners.add(listener);
        }
    }

    /**
     * Only affects the list. The first-callback slot has its own setter.
     */
    public boolean removeNetworkListener(Network remove) {
        return mNetworkListeners.remove(remove);
    }

    /**
     * A listener that is also set as the first callback will be called twice for each event.
     */
    public void addNetworkListener(Network listener) {
        if (!mNetworkListeners.contains(listener)) {
            mNetworkListeners.add(listener);
        }
    }

    /**
     * Returns false when the listener was not registered.
     */
    public boolean removeReRouteListener(ReRoute remove) {
        return mReRouteListeners.remove(remove);
    }

    /**
     * Same duplicate guard as the other add methods.
     */
    public void addReRouteListener(ReRoute listener) {
        if (!mReRouteListeners.contains(listener)) {
            mReRouteListeners.add(listener);
        }
    }

    /**
     * #Speech
     */

    public void callNavigationSpeak(String advice) {
        // Calls run in the order listeners were added. An exception from one listener stops the
        // rest.
        for (Speech listener : mSpeechListeners) {
            listener.navigationPrimarySpeak(advice);
        }
    }

    /**
     * Each listener decides for itself whether to drop this call. GuidanceTtsController drops it
     * while speaking.
     */
    public void callNavigationRespeak(String reMessage) {
        for (Speech listener : mSpeechListeners) {
            listener.navigationSecondarySpeak(reMessage);
        }
    }

    /**
     * #Navigation
     */
    public void callNavigationStarted() {
        // Listeners run on the caller's thread in the order they were added.
        for (Navigation listener : mNavigationListeners) {
            listener.navigationStarted();
        }
    }

    public void callNavigationStopped() {
        for (Navigation listener : mNavigationListeners) {
            listener.navigationStopped();
        }
    }

    /**
     * The argument is passed through as navigationCanceled's inApp flag.
     */
    public void callNavigationCanceled(boolean inForeground) {
        for (Navigation listener : mNavigationListeners) {
            listener.navigationCanceled(inForeground);
        }
    }

    /**
     * The same GuidanceUpdate object goes to every listener. Its fields are public and can be
     * changed, so one listener's edits are seen by the listeners after it.
     */
    public void callPositionUpdated(GuidanceUpdate guidanceUpdate) {
        for (Navigation listener : mNavigationListeners) {
            listener.navigationPositionUpdated(guidanceUpdate);
        }
    }

    public void callNavigationPaused() {
        for (Navigation listener : mNavigationListeners) {
            listener.navigationPaused();
        }
    }

    public void callNavigationResumed() {
        for (Navigation listener : mNavigationListeners) {
            listener.navigationResumed();
        }
    }

    public void callNavigationDestinationReached(boolean entryRouteGuidance) {
        for (Navigation listener : mNavigationListeners) {
            listener.navigationDestinationReached(entryRouteGuidance);
        }
    }

    public void callRouteStatusChanged(boolean onRoute) {
        for (Navigation listener : mNavigationListeners) {
            listener.navigationRouteStatusChanged(onRoute);
        }
    }

    public void callRouteUpdated() {
        for (Navigation listener : mNavigationListeners) {
            listener.navigationRouteUpdated();
        }
    }

    /**
     * The value is passed as the new maneuver index and is not range-checked.
     */
    public void callManeuverUpdated(int index_next) {
        for (Navigation listener : mNavigationListeners) {
            listener.navigationManeuverUpdated(index_next);
        }
    }

    /**
     * #ReRoute Just pass this along to handle it in ReRoute
     */
    public void callCheckTraffic(List<Long> available_interest) {
        // The list of segment ids is handed over as is and shared by all listeners.
        for (ReRoute listener : mReRouteListeners) {
            listener.navigationCheckTraffic(available_interest);
        }
    }

    /**
     * Every ReRoute listener gets the same destination list and may start its own reroute.
     */
    public void callNeedReRoute(List<Address> destinations) {
        for (ReRoute listener : mReRouteListeners) {
            listener.navigationNeedReroute(destinations);
        }
    }

    /**
     * #Network
     */

    public void callGuidanceRequestStarted(boolean isClearExistingRoutes) {
        // Every Network call below runs the first-callback listener before the list. Listeners in
        // the list can therefore rely on state it sets up first.
        mNetworkListenerFirstCallback.handleGuidanceRequestStarted(isClearExistingRoutes);
        for (Network listener : mNetworkListeners) {
            listener.handleGuidanceRequestStarted(isClearExistingRoutes);
        }
    }

    public void callGuidanceSuccess(MqGuidanceResult result, RouteOptions guidanceOptions) {
        // A null result throws here, before any listener is called.
        ParamUtil.validateParamNotNull("guidance result must be non-null to have guidance success", result);
        mNetworkListenerFirstCallback.handleGuidanceSuccess(result, guidanceOptions);
        for (Network listener : mNetworkListeners) {
            listener.handleGuidanceSuccess(result, guidanceOptions);
        }
    }

    public void callGuidanceSuccessFromSession(MqGuidanceResult result, RouteOptions guidanceOptions, String sessionId) {
        // As above, a null result means no listener runs.
        ParamUtil.validateParamNotNull("must have guidance result on guidance success", result);

        mNetworkListenerFirstCallback.handleGuidanceSuccessFromSession(result, guidanceOptions, sessionId);
        for (Network listener : mNetworkListeners) {
            listener.handleGuidanceSuccessFromSession(result, guidanceOptions, sessionId);
        }
    }

    /**
     * No null check here, unlike the success paths. Any of these arguments may reach listeners as
     * null.
     */
    public void callGuidanceError(List<Address> destinations, RouteOptions guidanceOptions,
            RouteErrorReason routeErrorReason) {
        mNetworkListenerFirstCallback.handleGuidanceError(destinations, guidanceOptions, routeErrorReason);
        for (Network listener : mNetworkListeners) {
            listener.handleGuidanceError(destinations, guidanceOptions, routeErrorReason);
        }
    }

    /**
     * Package-private, unlike the other call methods, so only code in this package can report
     * session errors.
     */
    void callGuidanceErrorFromSession(List<Address> destinations, RouteOptions guidanceOptions,
            String sessionId, RouteErrorReason routeErrorReason) {

        mNetworkListenerFirstCallback.handleGuidanceErrorFromSession(destinations, guidanceOptions, sessionId, routeErrorReason);
        for (Network listener : mNetworkListeners) {
            listener.handleGuidanceErrorFromSession(destinations, guidanceOptions, sessionId, routeErrorReason);
        }
    }

    /**
     * The argument is passed on as the handler's mainRoute flag.
     */
    public void callGuidanceRerouteSuccess(MqGuidanceResult result, boolean isReroute) {
        mNetworkListenerFirstCallback.handleGuidanceRerouteSuccess(result, isReroute);
        for (Network listener : mNetworkListeners) {
            listener.handleGuidanceRerouteSuccess(result, isReroute);
        }
    }

    public void callGuidanceRerouteError(List<Address> destinations, RouteOptions guidanceOptions,
            RouteErrorReason routeErrorReason) {
        mNetworkListenerFirstCallback.handleGuidanceRerouteError(destinations, guidanceOptions, routeErrorReason);
        for (Network listener : mNetworkListeners) {
            listener.handleGuidanceRerouteError(destinations, guidanceOptions, routeErrorReason);
        }
    }

    public void callAltRouteGuidanceSuccess(Route route) {
        mNetworkListenerFirstCallback.handleAltRouteGuidanceSuccess(route);
        for (Network listener : mNetworkListeners) {
            listener.handleAltRouteGuidanceSuccess(route);
        }
    }

    public void callAltRouteGuidanceError(List<Address> destinations, int guidance_route_index,
            RouteErrorReason errorReason) {
        mNetworkListenerFirstCallback.handleAltRouteGuidanceError(destinations, guidance_route_index, errorReason);
        for (Network listener : mNetworkListeners) {
            listener.handleAltRouteGuidanceError(destinations, guidance_route_index, errorReason);
        }
    }

    /**
     * This maps to handleAltRouteVolleyError, the request-level failure. callAltRouteGuidanceError
     * is the per-route guidance failure.
     */
    public void callAltRouteError(List<Address> destinations, int guidance_route_index,
            RouteErrorReason errorReason) {
        mNetworkListenerFirstCallback.handleAltRouteVolleyError(destinations, guidance_route_index, errorReason);
        for (Network listener : mNetworkListeners) {
            listener.handleAltRouteVolleyError(destinations, guidance_route_index, errorReason);
        }
    }

    /**
     * Result and location are passed on without checks.
     */
    public void callTrafficRequestSuccess(MqGuidanceResult result, LatLng latlng) {
        mNetworkListenerFirstCallback.handleTrafficRequestSuccess(result, latlng);
        for (Network listener : mNetworkListeners) {
            listener.handleTrafficRequestSuccess(result, latlng);
        }
    }

    public void callTrafficRequestError(List<Long> nextInterest) {
        mNetworkListenerFirstCallback.handleTrafficRequestError(nextInterest);
        for (Network listener : mNetworkListeners) {
            listener.handleTrafficRequestError(nextInterest);
        }
    }


    /**
     * Default Network Listener to be extended as needed to only override needed callbacks
     */
    public static class DefaultNetwork implements GuidanceInterfaces.Network {

        /**
         * Every method does nothing, so a subclass only overrides the events it needs. This is
         * also the default first callback.
         */
        @Override
        public void handleGuidanceRequestStarted(boolean clearExistingRoutes) {
            // Ignore
        }

        @Override
        public void handleGuidanceSuccess(MqGuidanceResult result, RouteOptions guidanceOptions) {
            // Ignore
        }

        @Override
        public void handleGuidanceSuccessFromSession(MqGuidanceResult result, RouteOptions guidanceOptions, String sessionId) {
            // Ignore
        }

        @Override
        public void handleGuidanceError(List<Address> destinations, RouteOptions guidanceOptions,
                RouteErrorReason errorReason) {
            // Ignore
        }

        @Override
        public void handleGuidanceErrorFromSession(List<Address> destinations, RouteOptions guidanceOptions, String sessionId, RouteErrorReason errorReason) {
            // Ignore
        }

        @Override
        public void handleGuidanceRerouteSuccess(MqGuidanceResult result, boolean mainRoute) {
            // Ignore
        }

        @Override
        public void handleGuidanceRerouteError(List<Address> destinations, RouteOptions guidanceOptions,
                RouteErrorReason errorReason) {
            // Ignore
        }

        @Override
        public void handleTrafficRequestSuccess(MqGuidanceResult result, LatLng latlng) {
            // Ignore
        }

        @Override
        public void handleTrafficRequestError(List<Long> nextInterest) {
            // Ignore
        }

        @Override
        public void handleAltRouteVolleyError(List<Address> destinations, int guidance_route_index,
                RouteErrorReason errorReason) {
            // Ignore
        }

        @Override
        public void handleAltRouteGuidanceError(List<Address> destinations, int guidance_route_index,
                RouteErrorReason errorReason) {
            // Ignore
        }

        @Override
        public void handleAltRouteGuidanceSuccess(Route route) {
            // Ignore
        }
    }

    /**
     * Default Navigation Listener to be extended as needed to only override needed callbacks
     */
    public static class DefaultNavigation implements GuidanceInterfaces.Navigation {

        /**
         * Every method does nothing, for subclasses that want only a few Navigation events.
         */
        @Override
        public void navigationStarted() {
            // Ignore
        }

        @Override
        public void navigationStopped() {
            // Ignore
        }

        @Override
        public void navigationCanceled(boolean inForeground) {
            // Ignore
        }

        @Override
        public void navigationPositionUpdated(GuidanceUpdate event) {
            // Ignore
        }

        @Override
        public void navigationPaused() {
            // Ignore
        }

        @Override
        public void navigationResumed() {
            // Ignore
        }

        @Override
        public void navigationRouteStatusChanged(boolean onRoute) {
            // Ignore
        }

        @Override
        public void navigationRouteUpdated() {
            // Ignore
        }

        @Override
        public void navigationManeuverUpdated(int index_next) {
            // Ignore
        }

        @Override
        public void navigationDestinationReached(boolean entryRouteGuidance) {
            // Ignore
        }
    }
}
