/*
 * Describes why a routing or traffic request failed, as one of four ErrorType values plus an
 * optional detail: a HERE RoutingError or a RequestErrorInfo from the routing lat/lng request.
 * Instances come only from the static factories, each of which fixes the type and which detail
 * field is set. The query methods then classify the failure as SDK, offline, server or no-route by
 * combining the type with the stored detail.
 */
package com.solviren.android.navigation;

import com.here.sdk.routing.RoutingError;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.network.volley.VolleyErrorClassifier;
import com.solviren.android.commoncore.util.ParamUtil;

public class RouteErrorReason {

    public enum ErrorType {

        SDK_INITIALIZATION_FAILED,

        ROUTING_LAT_LNGS_FAILURE,

        HERE_ROUTING_REQUEST_FAILED,

        HERE_ROUTES_UNSUITABLE
    }

    private final ErrorType mErrorType;

    private final RoutingError mHereRoutingError;

    private final RequestErrorInfo mRoutingLatLngsRequestErrorInfo;

    /**
     * Only the type must be non-null; either detail may be null, and each factory leaves the
     * detail it does not use null.
     */
    private RouteErrorReason(ErrorType errorType,
                             RoutingError routingError,
                             RequestErrorInfo routingLatLngsRequestErrorInfo) {
        ParamUtil.validateParamsNotNull(errorType);

        mErrorType = errorType;
        mHereRoutingError = routingError;
        mRoutingLatLngsRequestErrorInfo = routingLatLngsRequestErrorInfo;
    }

    public static RouteErrorReason forHereRouteUnsuitable() {
        return new RouteErrorReason(ErrorType.HERE_ROUTES_UNSUITABLE, null, null);
    }

    public static RouteErrorReason forRoutingLatLngFailure(RequestErrorInfo latLngRequestErrorInfo) {
        return new RouteErrorReason(ErrorType.ROUTING_LAT_LNGS_FAILURE, null, latLngRequestErrorInfo);
    }

    public static RouteErrorReason forRoutingRequestFailed(RoutingError routingError, int numHereRequestFailures) {
        // The failure count chooses the type. Example: 0 gives HERE_ROUTING_REQUEST_FAILED, while
        // 2 gives HERE_ROUTES_UNSUITABLE; in both cases the RoutingError is kept.
        ErrorType errorType = numHereRequestFailures > 0 ? ErrorType.HERE_ROUTES_UNSUITABLE : ErrorType.HERE_ROUTING_REQUEST_FAILED;
        return new RouteErrorReason(errorType, routingError, null);
    }

    public static RouteErrorReason forSdkInitFailed() {
        return new RouteErrorReason(ErrorType.SDK_INITIALIZATION_FAILED, null, null);
    }

    public static RouteErrorReason forTrafficRequestFailed(RoutingError routingError) {
        // Traffic failures always use HERE_ROUTING_REQUEST_FAILED, since there is no failure count
        // to consult.
        return new RouteErrorReason(ErrorType.HERE_ROUTING_REQUEST_FAILED, routingError, null);
    }

    /**
     * @return Indicator of whether this error was a result of SDK initialization failure.
     */
    public boolean isInternalSdkError() {
        return mErrorType.equals(ErrorType.SDK_INITIALIZATION_FAILED);
    }

    /**
     * @return Whether the routing request failed because no route was found.
     */
    public boolean isKnownRouteProblem() {
        // Only HERE_ROUTING_REQUEST_FAILED qualifies, so NO_ROUTE_FOUND built with a positive
        // failure count returns false here.
        return mErrorType.equals(ErrorType.HERE_ROUTING_REQUEST_FAILED) && mHereRoutingError == RoutingError.NO_ROUTE_FOUND;
    }

    /**
     * @return True if any reason (error type) to be offline is present, false otherwise.
     */
    public boolean isOfflineError() {
        // Checks both details regardless of the type; the null test keeps the second check from
        // running when no lat/lng error info was given.
        return mHereRoutingError == RoutingError.OFFLINE || (mRoutingLatLngsRequestErrorInfo != null && mRoutingLatLngsRequestErrorInfo.isOfflineError());
    }

    /**
     * @return True if server was unreachable or returned a server error, false otherwise.
     */
    public boolean isServerError() {
        switch (mErrorType) {
            case HERE_ROUTING_REQUEST_FAILED:
                return mHereRoutingError == RoutingError.SERVER_UNREACHABLE;

            case ROUTING_LAT_LNGS_FAILURE:
                // This case reads the lat/lng error info that forRoutingLatLngFailure stores.
                return mRoutingLatLngsRequestErrorInfo.getRequestFailureReason() == VolleyErrorClassifier.RequestFailureReason.SERVER_ERROR;

            case SDK_INITIALIZATION_FAILED:
            case HERE_ROUTES_UNSUITABLE:
                return false;

            default:
                // Unreachable with the four current types; it throws if a new ErrorType is added
                // without its own case.
                throw new RuntimeException("unhandled error type");
        }
    }

    public ErrorType getErrorType() {
        return mErrorType;
    }

    public RoutingError getHereRoutingError() {
        return mHereRoutingError;
    }

    public RequestErrorInfo getRoutingLatLngFailureInfo() {
        return mRoutingLatLngsRequestErrorInfo;
    }

}
