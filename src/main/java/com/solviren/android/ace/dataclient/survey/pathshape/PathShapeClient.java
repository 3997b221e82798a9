/*
 * Builds GET requests for the path shape of each given leg token, adds them to the shared Volley
 * request queue, and converts the protobuf reply into a map from leg token to PathShapeInfo. The
 * constructor reads the base URI and key once. buildLegUrlString turns them into the request URL,
 * and PathShapeRequest calls it while constructing itself. When the reply arrives,
 * parseProtocolBufferData builds each leg's info from two lists: shape points taken from the proto
 * coordinates, and congestion entries whose severity goes through CongestionConversionUtil and
 * whose length goes through GeoUtil.metersToMiles.
 */
package com.solviren.android.ace.dataclient.survey.pathshape;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.protobuf.InvalidProtocolBufferException;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.route.survey.model.PathShapeInfo;
import com.solviren.android.ace.util.CongestionConversionUtil;
import com.solviren.android.common.network.volley.protobuf.ProtobufRequest;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.guidance.model.CoordinateProto;
import com.solviren.android.guidance.model.PathShapeProtos;
import com.solviren.android.maps.models.CongestionInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PathShapeClient {

    /**
     * Service base URI plus the fixed geometry path, used as an already-encoded path when the URL
     * is built.
     */
    private final String mPathShapeBaseUrl;
    private final String mApigeeKey;

    public PathShapeClient(EndpointProvider endpointProvider) {
        // Read once; final fields mean later endpoint changes are not seen by this client.
        mPathShapeBaseUrl = endpointProvider.get(ServiceUris.Property.DIRECTIONS_EDGE_URI_BASE) + "/routing/pathshape/v1/geometry";
        mApigeeKey = endpointProvider.get(ServiceUris.Property.DIRECTIONS_EDGE_APIGEE_KEY);
    }

    public <SuccessAndErrorListener extends Response.Listener<Map<String, PathShapeInfo>> & Response.ErrorListener> ProtobufRequest<Map<String, PathShapeInfo>> getPathShape(Collection<String> legTokens, final SuccessAndErrorListener successAndErrorListener) {
        // The same object serves as success and error listener, so it is passed twice to the
        // three-argument overload.
        return getPathShape(legTokens, successAndErrorListener, successAndErrorListener);
    }

    /**
     * Fetches a list path shapes corresponding to provided leg tokens
     * @param legTokens a collection of leg tokens to retrieve geometry instructions for
     * @param successListener the listener for success
     * @param errorListener the listener for errors
     * @return the started request, already added to the application's request queue
     */
    public ProtobufRequest<Map<String, PathShapeInfo>> getPathShape(Collection<String> legTokens, Response.Listener<Map<String, PathShapeInfo>> successListener, Response.ErrorListener errorListener) {
        // The constructor builds the URL, so URL construction and its debug log happen here,
        // before the request is queued.
        ProtobufRequest<Map<String, PathShapeInfo>> request = new PathShapeRequest(legTokens, successListener, errorListener);
        // Queued before return, so the caller receives a request that is already running.
        NetworkHelper.requestQueue().add(request);
        return request;
    }

    /**
     * Static and driven only by its parameters, so it touches no client state; an empty collection
     * is not rejected and StringUtils.join turns it into an empty legs value.
     */
    protected static String buildLegUrlString(String geometryBaseUrl, String apigeeKey, Collection<String> legTokens) {
        Uri.Builder b = new Uri.Builder()
                .encodedPath(geometryBaseUrl)
                .appendQueryParameter("distanceunit", "m")
                .appendQueryParameter("legs", StringUtils.join(legTokens, ","));
        // logged before the key is appended so the key stays out of the log
        L.d("PathShape Geometry Url: " + b.toString());
        // Added as the last parameter, after the logged URL was rendered; appendQueryParameter
        // encodes the key value.
        b.appendQueryParameter("key", apigeeKey);
        return b.toString();
    }

    /**
     * Inner class so its constructor can read the outer client's base URL and key.
     */
    private class PathShapeRequest extends ProtobufRequest<Map<String, PathShapeInfo>> {

        public PathShapeRequest(Collection<String> legTokens, Response.Listener<Map<String,
                PathShapeInfo>> listener, Response.ErrorListener errorListener) {
            super(Request.Method.GET, buildLegUrlString(mPathShapeBaseUrl, mApigeeKey, legTokens), listener, errorListener);
        }

        @Override
        protected Map<String, PathShapeInfo> parseProtocolBufferData(byte[] data) throws
                InvalidProtocolBufferException {
            // Malformed bytes make parseFrom throw InvalidProtocolBufferException, which is
            // declared and handed back to ProtobufRequest instead of a partial result.
            PathShapeProtos.PathShapeEndpointResponse pathShapeResponse = PathShapeProtos.PathShapeEndpointResponse.parseFrom
                    (data);
            // Sized from the reply's shape count; a reply with no shapes yields an empty map.
            Map<String, PathShapeInfo> result = new HashMap<String, PathShapeInfo>(pathShapeResponse
                    .getPathShapesCount());
            for (PathShapeProtos.PathShape pathShapeValue : pathShapeResponse.getPathShapesList()) {
                PathShapeInfo pathInfo = new PathShapeInfo(
                        buildShapePoints(pathShapeValue.getGeometryList()),
                        buildCongestionInfo(pathShapeValue.getCongestionInfoList()));
                // A repeated leg token replaces the earlier entry, and tokens missing from the
                // reply have no key in the map.
                result.put(pathShapeValue.getLegToken(), pathInfo);
            }
            return result;
        }

        private List<LatLng> buildShapePoints(List<CoordinateProto.Coordinate> protoCoordinates) {
            List<LatLng> result = new ArrayList<LatLng>(protoCoordinates.size());
            for (CoordinateProto.Coordinate protoCoordinate : protoCoordinates) {
                // Each coordinate is narrowed from double to float before LatLng.toValidClamp sees
                // it, so precision beyond float's range is lost; point order follows the proto
                // list.
                LatLng sanitizedCoordinate = LatLng.toValidClamp((float) protoCoordinate.getLatitude(), (float) protoCoordinate.getLongitude());
                result.add(sanitizedCoordinate);
            }
            return result;
        }

        private List<CongestionInfo> buildCongestionInfo(List<PathShapeProtos.PathShape.CongestionInfo> protoCongestion) {
            // One CongestionInfo per proto entry, in reply order; an empty proto list gives an
            // empty list.
            List<CongestionInfo> result = new ArrayList<CongestionInfo>(protoCongestion.size());
            for (PathShapeProtos.PathShape.CongestionInfo entry : protoCongestion) {
                CongestionInfo congestionInfo = new CongestionInfo(
                        CongestionConversionUtil.convertCongestionSeverity(entry.getSeverity()),
                        (float) GeoUtil.metersToMiles(entry.getLength()));
                result.add(congestionInfo);
            }
            return result;
        }
    }
}
