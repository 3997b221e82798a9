/*
 * Declares the contract for requesting routes. A caller builds a RouteRequestInfo and passes it
 * with a callback to requestRoutes, which returns a Cancelable for the request. The outcome
 * reaches the callback's routes or error method. The nested enums list congestion levels,
 * containment statuses and containable road kinds.
 */
package com.solviren.android.navigation;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;

public interface DirectionsManager {

    enum RouteCongestionLevel {
        LOW,
        MODERATE,
        HEAVY,
        UNKNOWN
    }

    Cancelable requestRoutes(RouteRequestInfo requestInfo,
                             boolean withRouteDescriptiveText,
                             Integer maxRoutes,
                             RouteRequestCallback callback);

    enum ContainStatus {
        YES, MAYBE, NO
    }

    enum Containable {
        HIGHWAY, TOLL, TRANSPONDER_TOLL, FERRY, UNPAVED, COUNTRY_CROSSING, SEASONALLY_CLOSED_ROAD, CLOSED_ROAD, NOTABLE_HOV_LANE
    }

    interface RouteRequestCallback {

        void onRoutesAvailable(Collection<Route> routes);

        void onRoutesError(RouteErrorReason errorReason);
    }

    class RouteRequestInfo {

        private final RoutePoints mOriginalStops;

        private final RoutePoints mNormalizedStops;

        private final RouteOptions mOptions;

        /**
         * Rejects null arguments and original and normalized stops whose waypoint counts differ.
         * It also rejects normalized stops that do not report their addresses as normalized.
         */
        public RouteRequestInfo(RoutePoints originalStops, RoutePoints normalizedStops, RouteOptions options) {
            ParamUtil.validateParamsNotNull(originalStops, normalizedStops, options);
            ParamUtil.validateParamTrue("original and normalized must match", originalStops.getWaypoints().size() == normalizedStops.getWaypoints().size());
            ParamUtil.validateParamTrue("normalized must be normalized", normalizedStops.areAddressesNormalized());
            mOriginalStops = originalStops;
            mNormalizedStops = normalizedStops;
            mOptions = options;
        }

        /**
         * Counted from the normalized stops rather than the original ones.
         */
        public int getNumberOfDestinations() {
            return mNormalizedStops.numberOfDestinations();
        }

        public RoutePoints getNormalizedStops() {
            return mNormalizedStops;
        }

        public RouteOptions getOptions() {
            return mOptions;
        }

        public RoutePoints getOriginalStops() {
            return mOriginalStops;
        }
    }

}
