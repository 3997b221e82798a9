package com.solviren.android.navigation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.here.sdk.routing.RoutingError;

import org.junit.Test;

/** How a failed route request is classified for the retry without country avoidance and for the messages. */
public class RouteErrorReasonTest {

    @Test
    public void noRouteFoundIsAKnownRouteProblemOnlyWhenNoRouteCameBack() {
        assertTrue(RouteErrorReason.forRoutingRequestFailed(RoutingError.NO_ROUTE_FOUND, 0).isKnownRouteProblem());
        // routes came back but were unsuitable: not the same problem
        assertFalse(RouteErrorReason.forRoutingRequestFailed(RoutingError.NO_ROUTE_FOUND, 2).isKnownRouteProblem());
        assertFalse(RouteErrorReason.forRoutingRequestFailed(RoutingError.OFFLINE, 0).isKnownRouteProblem());
    }

    @Test
    public void offlineAndServerErrorsAreTold() {
        assertTrue(RouteErrorReason.forTrafficRequestFailed(RoutingError.OFFLINE).isOfflineError());
        assertTrue(RouteErrorReason.forRoutingRequestFailed(RoutingError.SERVER_UNREACHABLE, 0).isServerError());
        assertFalse(RouteErrorReason.forHereRouteUnsuitable().isServerError());
        assertTrue(RouteErrorReason.forSdkInitFailed().isInternalSdkError());
    }
}
