/*
 * Builds GET requests to the maneuver service for a set of leg tokens, adds them to the shared
 * Volley request queue, and turns the protobuf reply into a map from leg token to a list of
 * Maneuver models. The constructor reads the base URI and key from the EndpointProvider once.
 * buildUrl combines them with the tokens, and ManeuverRequest calls it while constructing itself.
 * When the response bytes arrive, parseProtocolBufferData decodes them and extractManeuvers copies
 * each leg's maneuvers into model objects.
 */
package com.solviren.android.ace.dataclient.survey.maneuver;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.protobuf.InvalidProtocolBufferException;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.route.survey.model.Maneuver;
import com.solviren.android.common.network.volley.protobuf.ProtobufRequest;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.ManeuverProto;
import com.solviren.android.guidance.model.ManeuverResponseProtos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ManeuverClient {

    // fields ---------------------------------------------------------------------------------------
    private final String mManeuverBaseUrl;
    private final String mApigeeKey;

    // constructors ---------------------------------------------------------------------------------
    public ManeuverClient(EndpointProvider endpointProvider) {
        // Both fields are final and read only here, so endpoint changes made after construction do
        // not reach this client.
        mManeuverBaseUrl = endpointProvider.get(
                ServiceUris.Property.DIRECTIONS_EDGE_URI_BASE) + "/routing/maneuvers/v1/find";
        mApigeeKey = endpointProvider.get(ServiceUris.Property.DIRECTIONS_EDGE_APIGEE_KEY);
    }

    // public methods -------------------------------------------------------------------------------
    public <SuccessAndErrorListener extends Response.Listener<Map<String,
            List<Maneuver>>> & Response.ErrorListener> ProtobufRequest<Map<String, List<Maneuver>>>
    getManeuvers(Collection<String> legTokens, final SuccessAndErrorListener successAndErrorListener) {
        // One object serves as both listeners, so it is passed in both positions of the
        // three-argument overload.
        return getManeuvers(legTokens, successAndErrorListener, successAndErrorListener);
    }

    /**
     * Fetches a list of maneuvers for given leg tokens from the maneuver service.
     * @param legTokens a collection of leg tokens to retrieve maneuvers for
     * @param successListener the listener for success
     * @param errorListener the listener for errors
     * @return the Request that was started
     */
    public ProtobufRequest<Map<String, List<Maneuver>>> getManeuvers(Collection<String> legTokens,
                               Response.Listener<Map<String, List<Maneuver>>> successListener,
                               Response.ErrorListener errorListener) {
        // Constructing the request builds the URL, so an exception from buildUrl escapes here
        // before anything is queued.
        ProtobufRequest<Map<String, List<Maneuver>>> request =
                new ManeuverRequest(legTokens, successListener, errorListener);
        // The request is queued before it is returned, so the returned handle refers to a request
        // that is already in flight, for example for cancelling it.
        NetworkHelper.requestQueue().add(request);
        return request;
    }

    private String buildUrl(Collection<String> legTokens) {
        // Runs inside the ManeuverRequest constructor, so an empty token collection is rejected by
        // ParamUtil with this message rather than sent to the service.
        ParamUtil.validateNotEmpty("At least one token is required by service.", legTokens);
        // appendQueryParameter encodes each value, so tokens a and b give legs=a%2Cb; the key is
        // appended last with the same encoding.
        return new Uri.Builder()
                .encodedPath(mManeuverBaseUrl)
                .appendQueryParameter("distanceunit", "m")
                .appendQueryParameter("legs",
                        StringUtils.join(legTokens, ","))
                .appendQueryParameter("key",
                        mApigeeKey).toString();
    }

    /**
     * Non-static inner class, so its constructor can call the outer buildUrl with this client's
     * base URL and key.
     */
    private class ManeuverRequest extends ProtobufRequest<Map<String, List<Maneuver>>> {

        // constructors -----------------------------------------------------------------------------
        public ManeuverRequest(Collection<String> legTokens,
                Response.Listener<Map<String, List<Maneuver>>> listener,
                Response.ErrorListener errorListener) {
            super(Request.Method.GET, buildUrl(legTokens), listener, errorListener);
        }

        // ProtobufRequest --------------------------------------------------------------------------
        @Override
        protected Map<String, List<Maneuver>> parseProtocolBufferData(byte[] data)
                throws InvalidProtocolBufferException {
            // parseFrom throws InvalidProtocolBufferException on malformed bytes; the exception is
            // declared and passed up to ProtobufRequest, and no partial map is returned.
            ManeuverResponseProtos.ManeuverEndpointResponse maneuverResponse = ManeuverResponseProtos.ManeuverEndpointResponse .parseFrom(data);
            // Sized from the number of legs in the reply, so a reply with no legs yields an empty
            // map, not null.
            Map<String, List<Maneuver>> result = new HashMap<String,
                    List<Maneuver>>(maneuverResponse.getLegsCount());
            for (ManeuverResponseProtos.ManeuverEndpointResponse.ManeuverResponse response : maneuverResponse.getLegsList()) {
                // Keyed by the token the reply carries; a duplicate token overwrites the earlier
                // entry, and a requested token the reply omits is simply absent.
                result.put(response.getLegToken(), extractManeuvers(response.getManeuversList()));
            }
            return result;
        }

        // helper methods ---------------------------------------------------------------------------
        private List<Maneuver> extractManeuvers(List<ManeuverProto.Maneuver> maneuverProtos) {
            // Keeps the reply's maneuver order; each model takes only the summary, type and length
            // fields.
            List<Maneuver> maneuvers = new ArrayList<Maneuver>(maneuverProtos.size());
            for (ManeuverProto.Maneuver maneuverProto : maneuverProtos) {
                maneuvers.add(new Maneuver(maneuverProto.getSummary(), maneuverProto.getType(),
                        maneuverProto.getLength()));
            }
            return maneuvers;
        }
    }
}
