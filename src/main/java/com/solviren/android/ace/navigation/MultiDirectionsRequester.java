/*
 * Requests routes for a list of inputs strictly one after another. Each request starts only from
 * the previous request's success or error callback, with the next list index carried along.
 * Results are reported one at a time: the first route on success, a bare failure otherwise. A
 * failure does not stop the remaining requests. Only the latest request handle is held, and that
 * is what cancelAllInProgress cancels.
 */
package com.solviren.android.ace.navigation;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.Cancelable;
import com.solviren.android.navigation.DirectionsManager;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteErrorReason;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.mutable.MutableObject;

/**
 * Accepts a list of locations for which to request routes, then executes those requests one at a time,
 * reporting the result of each request as it completes.
 */
public class MultiDirectionsRequester {

    private final DirectionsManager mDirectionsManager;
    /**
     * Holds the handle of the current request and is replaced as each next request starts. It
     * keeps the last handle after the list is exhausted.
     */
    private final MutableObject<Cancelable> mInProgressRouteRequest = new MutableObject<>();

    public MultiDirectionsRequester(DirectionsManager directionsManager) {
        ParamUtil.validateParamNotNull(directionsManager);
        mDirectionsManager = directionsManager;
    }

    /**
     * Calls cancel only on the stored handle. Before any request has started it is null, and this
     * does nothing.
     */
    public void cancelAllInProgress() {
        Cancelable cancelable = mInProgressRouteRequest.getValue();
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    public void getDirections(List<DirectionsManager.RouteRequestInfo> routeRequestInfoList, Callbacks callbacks) {
        ParamUtil.validateParamsNotNull(routeRequestInfoList, callbacks);
        // Starts at index 0; an empty list reports nothing because the recursion stops at once.
        doSequentialRouteRequest(0, routeRequestInfoList, callbacks);
    }

    private void doSequentialRouteRequest(final int index, final List<DirectionsManager.RouteRequestInfo> routeInfoList,
                                                 final Callbacks callbacks) {
        // The recursion ends when the index reaches the list size. No separate completion callback
        // is sent.
        if (index < routeInfoList.size()) {
            DirectionsManager.RouteRequestInfo reqInfo = routeInfoList.get(index);
            mInProgressRouteRequest.setValue(mDirectionsManager.requestRoutes(reqInfo, false, null,
                    new DirectionsManager.RouteRequestCallback() {
                @Override
                public void onRoutesAvailable(Collection<Route> routes) {
                    // Only the first route in the collection's iteration order is reported; the
                    // collection is copied into a list so it can be indexed.
                    callbacks.onIndividualSuccess(index, new ArrayList<>(routes).get(0));
                    continueSequentialRequest(MultiDirectionsRequester.this, index + 1, routeInfoList, callbacks);
                }

                @Override
                public void onRoutesError(RouteErrorReason reason) {
                    callbacks.onIndividualFailed();
                    // An error moves on to the next index instead of ending the sequence. When
                    // every request answers, N inputs give N callbacks.
                    continueSequentialRequest(MultiDirectionsRequester.this, index + 1, routeInfoList, callbacks);
                }
            }));
        }
    }

    /**
     * Static helper that takes the requester explicitly; the anonymous callbacks pass
     * MultiDirectionsRequester.this to reach the private method.
     */
    static void continueSequentialRequest(MultiDirectionsRequester requester, int i,
                                                 List<DirectionsManager.RouteRequestInfo> routeRequestInfoList,
                                                 Callbacks callbacks) {
        requester.doSequentialRouteRequest(i, routeRequestInfoList, callbacks);
    }

    public interface Callbacks {
        /**
         * index is the position in the list passed to getDirections; the failure callback carries
         * neither an index nor a reason.
         */
        void onIndividualSuccess(int index, Route route);
        void onIndividualFailed();
    }
}
