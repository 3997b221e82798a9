/*
 * Turns a list of route specifications into guidance requests and reports each route result back
 * one at a time. requestGuidanceRoute builds one GuidanceInfo per RouteInfo and hands the whole
 * list to the single GuidancePerformer created in the constructor. Each successful response is
 * turned into a RouteResult by handleGuidanceSuccess and passed to Callbacks.onIndividualSuccess,
 * while each error calls onIndividualFailed. The performer is shared across calls, so
 * cancelInProgressRequests reaches whatever requests it has outstanding.
 */
package com.solviren.android.ace.route;

import android.util.Pair;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.route.survey.TrackingServiceErrorReporter;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.guidance.GuidanceClient;
import com.solviren.android.guidance.GuidanceInfo;
import com.solviren.android.guidance.GuidancePerformer;
import com.solviren.android.guidance.MqGuidanceResult;
import com.solviren.android.guidance.model.Conditionsahead;
import com.solviren.android.guidance.model.Extrouteoptions;

import java.util.ArrayList;
import java.util.List;

public class RoutePreviewObtainer {

    /**
     * Receives one callback per response or error; onIndividualFailed carries no request id, so a
     * caller cannot tell from it which route failed.
     */
    public interface Callbacks {

        void onIndividualSuccess(int requestId, RouteResult routeResult);

        void onIndividualFailed();
    }

    /**
     * Holds the data for one previewed route; being a non-static inner class with a private
     * constructor, it is only created here, in handleGuidanceSuccess.
     */
    public class RouteResult {

        private List<LatLng> mBoundingBoxPoints;
        private List<Conditionsahead.CongestionInfo> mCongestionInfos;
        private Extrouteoptions.ExtRouteOptions.RouteType mRouteType;
        private List<LatLng> mShapePoints;
        private List<Address> mStops;

        public List<LatLng> getBoundingBoxPoints() {
            return mBoundingBoxPoints;
        }

        public List<Conditionsahead.CongestionInfo> getCongestionInfos() {
            return mCongestionInfos;
        }

        public Extrouteoptions.ExtRouteOptions.RouteType getRouteType() {
            return mRouteType;
        }

        public List<LatLng> getShapePoints() {
            return mShapePoints;
        }

        public List<Address> getStops() {
            return mStops;
        }

        private RouteResult(List<LatLng> shapePoints, List<Address> stops,
                            List<Conditionsahead.CongestionInfo> congestionInfos,
                            Extrouteoptions.ExtRouteOptions.RouteType routeType, List<LatLng> boundingBoxPoints) {
            mShapePoints = shapePoints;
            mStops = stops;
            mCongestionInfos = congestionInfos;
            mRouteType = routeType;
            mBoundingBoxPoints = boundingBoxPoints;
        }
    }

    private GuidancePerformer mGuidancePerformer;

    public RoutePreviewObtainer(EndpointProvider endpointProvider) {
        // The performer is configured from the endpoint provider's guidance URL and API key, and
        // its client reports service errors tagged with the guidance service type.
        mGuidancePerformer = new GuidancePerformer(endpointProvider.getUri(ServiceUris.Property.GUIDANCE_URL),
                endpointProvider.get(ServiceUris.Property.MQ_API_KEY),
                new GuidanceClient(new TrackingServiceErrorReporter(AceEventData.ServiceType.GUIDANCE)));
    }

    private List<LatLng> getBoundingBoxPoints(MqGuidanceResult guidanceResult) {
        // Copies the best-fit points into a new list, so the RouteResult holds its own list rather
        // than the one the result returned.
        return new ArrayList<>(guidanceResult.getBestFitPoints());
    }

    private void handleGuidanceSuccess(int requestId, MqGuidanceResult guidanceResult, Callbacks callbacks) {
        List<Conditionsahead.CongestionInfo> congestionInfos;
        // When the result has no conditions ahead, an empty list is used so callers get an empty
        // list rather than null in that case.
        if (guidanceResult.hasConditionsAhead()) {
            congestionInfos = guidanceResult.getConditionsAhead().getCongestionInfoList();
        } else {
            congestionInfos = new ArrayList<>();
        }
        // requestId is the integer the performer paired with this result, passed through unchanged
        // so the caller can match it to its request.
        callbacks.onIndividualSuccess(requestId, new RouteResult(guidanceResult.getShapePoints(),
                guidanceResult.getLocationsList(), congestionInfos, guidanceResult.getRouteType(),
                getBoundingBoxPoints(guidanceResult)));
    }

    public void cancelInProgressRequests() {
        mGuidancePerformer.cancelRequest();
    }

    /**
     * Each RouteInfo becomes one GuidanceInfo in the same order, and all of them go out in a
     * single makeRequests call.
     */
    public void requestGuidanceRoute(List<RouteInfo> routeSpecs, final Callbacks callbacks) {
        List<GuidanceInfo> guidanceInfos = new ArrayList<>(routeSpecs.size());
        for (RouteInfo routeInfo : routeSpecs) {
            GuidanceInfo guidanceInfo = new GuidanceInfo.GuidanceInfoBuilder(
                    routeInfo.routeLocations(), routeInfo.routeOptions()).build();
            guidanceInfos.add(guidanceInfo);
        }
        mGuidancePerformer.makeRequests(guidanceInfos, new Response.Listener<Pair<Integer, MqGuidanceResult>>() {
            @Override
            public void onResponse(Pair<Integer, MqGuidanceResult> response) {
                handleGuidanceSuccess(response.first, response.second, callbacks);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                callbacks.onIndividualFailed();
            }
        });
    }
}
