/*
 * Turns request and route failures into tracking events and publishes them. reportError adds
 * request-failure parameters. reportRouteError logs a mapped error type, an optional attempt
 * number, and detail that depends on the error type. Both reject null arguments before building
 * the event.
 */
package com.solviren.android.ace;

import com.here.sdk.routing.RoutingError;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.RouteErrorReason;

public class ServiceErrorPublishingUtil {

    /**
     * A known route problem wins and is logged as INVALID_ROUTE whatever its error type. Any type
     * not listed below throws, so a new ErrorType needs a case here before it can be reported.
     */
    private static AceEventData.RouteErrorType getRouteErrorLoggingType(RouteErrorReason reason) {
        if (reason.isKnownRouteProblem()) {
            return AceEventData.RouteErrorType.INVALID_ROUTE;
        }
        switch (reason.getErrorType()) {
            case SDK_INITIALIZATION_FAILED:
                return AceEventData.RouteErrorType.SDK_INITIALIZATION_ERROR;
            case ROUTING_LAT_LNGS_FAILURE:
                return AceEventData.RouteErrorType.ROUTING_LAT_LNGS_ERROR;
            case HERE_ROUTING_REQUEST_FAILED:
                return AceEventData.RouteErrorType.ROUTE_REQUEST_ERROR;
            case HERE_ROUTES_UNSUITABLE:
                return AceEventData.RouteErrorType.ROUTE_RESPONSE_UNSUITABLE;
            default:
                throw new RuntimeException("unhandled route error reason");
        }
    }

    public static void reportError(AceEventAction event, RequestErrorInfo errorInfo) {
        ParamUtil.validateParamsNotNull(event, errorInfo);
        TrackingEvent.Builder builder = new TrackingEvent.Builder(event);
        EventParameterUtil.addParametersForRequestFailure(builder, errorInfo);
        EventPublicationService.publish(builder);
    }

    public static void reportRouteError(AceEventAction event, RouteErrorReason reason) {
        reportRouteError(event, reason, null);
    }

    /**
     * A null attemptNum omits TRY_NUMBER. Example: a HERE_ROUTING_REQUEST_FAILED reason with no
     * routing error on attempt 2 logs ROUTE_REQUEST_ERROR, TRY_NUMBER 2 and a HERE reason of
     * "none".
     */
    public static void reportRouteError(AceEventAction event, RouteErrorReason reason, Integer attemptNum) {
        ParamUtil.validateParamsNotNull(event, reason);
        TrackingEvent.Builder builder = new TrackingEvent.Builder(event);
        builder.data(AceEventData.AceEventParam.ROUTE_ERROR_TYPE, getRouteErrorLoggingType(reason));
        if (attemptNum != null) {
            builder.data(AceEventData.AceEventParam.TRY_NUMBER, EventData.CustomValue.fromInt(attemptNum));
        }
        // The detail is chosen by error type alone, so it is still added when the logged type is
        // INVALID_ROUTE.
        if (reason.getErrorType() == RouteErrorReason.ErrorType.ROUTING_LAT_LNGS_FAILURE) {
            EventParameterUtil.addParametersForRequestFailure(builder, reason.getRoutingLatLngFailureInfo());
        } else if (reason.getErrorType() == RouteErrorReason.ErrorType.HERE_ROUTING_REQUEST_FAILED) {
            RoutingError routingError = reason.getHereRoutingError();
            String errorString = (routingError == null ? "none" : routingError.toString());
            builder.data(AceEventData.AceEventParam.HERE_ROUTE_ERROR_REASON, EventData.CustomValue.fromString(errorString));
        }
        EventPublicationService.publish(builder.build());
    }

}
