/*
 * Builds Volley GET requests for the guidance service and turns each protobuf reply into an
 * MqGuidanceResult. The URL overload of newRequest validates its arguments and hands off to the
 * Uri overload, which wraps everything in a GuidanceRequest with a 20-second retry policy.
 * GuidanceRequest keeps the GuidanceInfo it was built from, because parsing needs it to attach the
 * request's addresses to the result. On a parse failure it also uses that info to report the
 * addresses, URL and guidance session id through the client's ServiceErrorReporter. A parsed
 * result goes to the success listener; a failed parse becomes a Volley error response.
 */
package com.solviren.android.guidance;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.solviren.android.common.log.ServiceErrorReporter;
import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;
import com.solviren.android.guidance.model.Guidance;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Volley Network client for guidance related requests. 
 */
public class GuidanceClient extends BaseNetworkClient<GuidanceInfo, MqGuidanceResult> {


    /**
     * 20 seconds converted to milliseconds, 20000, cast to int because DefaultRetryPolicy takes an
     * int timeout.
     */
    private static final int SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(20);
    /**
     * Shared by every GuidanceRequest this client creates, since GuidanceRequest is an inner
     * class, and used only on the parse-failure path.
     */
    private ServiceErrorReporter mServiceErrorReporter;

    /**
     *
     * @param serviceErrorReporter error reporter to report exceptions that happen
     */
    public GuidanceClient(ServiceErrorReporter serviceErrorReporter){
        // Rejecting a null reporter here lets the parse-failure path call it without a null check.
        ParamUtil.validateParamsNotNull(serviceErrorReporter);
        mServiceErrorReporter = serviceErrorReporter;
    }

    /**
     * Entry point inherited from BaseNetworkClient; it checks all four arguments and converts the
     * URL to a Uri through its string form.
     */
    @Override
    public Request<?> newRequest(URL url, GuidanceInfo guidanceInfo, Response.Listener<MqGuidanceResult> listener, Response.ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(url, guidanceInfo, listener, errorListener);
        return newRequest(Uri.parse(url.toString()), guidanceInfo, listener, errorListener);
    }

    /**
     * Performs no null checks itself, so a direct caller must pass non-null arguments; only the
     * URL overload validates them.
     */
    public Request<?> newRequest(Uri uri, GuidanceInfo guidanceInfo, Response.Listener<MqGuidanceResult> listener, Response.ErrorListener errorListener) {
        Request<?> req = new GuidanceRequest(uri, guidanceInfo, listener, errorListener);
        // Keeps Volley's default retry count and backoff multiplier and changes only the
        // per-attempt timeout to 20000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return req;
    }

    /**
     * Non-static so each request can reach the enclosing client's mServiceErrorReporter.
     */
    public class GuidanceRequest extends Request<MqGuidanceResult> {

        private GuidanceInfo mGuidanceInfo;
        private Response.Listener<MqGuidanceResult> mListener;

        public GuidanceRequest(Uri uri, GuidanceInfo guidanceInfo, Response.Listener<MqGuidanceResult> listener, Response.ErrorListener errorListener) {
            // Always a GET with no body, so every guidance parameter must already be encoded in
            // the Uri; the GuidanceInfo is kept only for parsing.
            super(Method.GET, uri.toString(), errorListener);
            mGuidanceInfo = guidanceInfo;
            mListener = listener;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Copies the base headers into a new map instead of changing the map the superclass
            // returned.
            Map<String, String> headers = new HashMap<>(super.getHeaders());
            headers.put("Accept-Encoding", "gzip");
            return headers;
        }

        @Override
        protected Response<MqGuidanceResult> parseNetworkResponse(NetworkResponse response) {

            MqGuidanceResult mqGuidanceResult;
            try {

                // Response.success(...).result is just response.data, so the raw body bytes are
                // parsed as a GuidanceResult; the parsed cache headers are not used here.
                Guidance.GuidanceResult guidance = Guidance.GuidanceResult.parseFrom(
                        Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response)).result);

                // For a traffic reroute, the result is flagged as a traffic response, and the
                // addresses are attached only when the reply carries a route selection with a
                // reason other than NO_REROUTE. A reply with reason NO_REROUTE, or with no route
                // selection, yields a traffic result without user locations.
                if(mGuidanceInfo.getRequestType() == GuidanceRouteUrl.GuidanceRequestType.TRAFFICREROUTE) {

                    MqGuidanceResult.Builder builder = new MqGuidanceResult.Builder(guidance)
                            .setIsTrafficResponse(true);

                    //plug in the user locations only if we actually got a reroute back from guidance
                    if (guidance.hasRouteSelection() &&
                            guidance.getRouteSelection().hasReasonType() &&
                            guidance.getRouteSelection().getReasonType() != Guidance.RouteSelection.RerouteReason.NO_REROUTE) {
                        builder.userLocations(mGuidanceInfo.getAddresses());
                    }
                    mqGuidanceResult = builder.build();

                } else {
                    // Every other request type always gets the request's addresses as user
                    // locations.
                    mqGuidanceResult = new MqGuidanceResult.Builder(guidance)
                            .userLocations(mGuidanceInfo.getAddresses())
                            .build();
                }
            } catch (InvalidProtocolBufferException e) {

                // Logs locally before the remote report below, so the failure is recorded even if
                // reporting fails.
                ErrorConditionLogger.logException(new ErrorLoggingException("Error parsing guidance response", e));

                //gather the addresses for error reporting
                String addresses = "";
                // The string stays empty when there are no addresses. Otherwise each address adds
                // its name, street, locality, region code, country code, postal code and display
                // geo point, joined by ", " and followed by one space.
                if(mGuidanceInfo != null && !mGuidanceInfo.getAddresses().isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for(Address address : mGuidanceInfo.getAddresses()) {
                        builder.append(address.getData().getName());
                        builder.append(", ");
                        builder.append(address.getStreet());
                        builder.append(", ");
                        builder.append(address.getLocality());
                        builder.append(", ");
                        builder.append(address.getRegionCode());
                        builder.append(", ");
                        builder.append(address.getCountryCode());
                        builder.append(", ");
                        builder.append(address.getPostalCode());
                        builder.append(", ");
                        builder.append(address.getDisplayGeoPoint());
                        builder.append(" ");
                    }
                    addresses = builder.toString();
                }

                //add the url for error reporting
                mServiceErrorReporter.attachServiceUrl(getUrl());

                //report to service error reporter for remote logs
                mServiceErrorReporter.reportError("Error parsing guidance response", "addresses: " + addresses + ", session id: " + mGuidanceInfo.getGuidanceSessionId());

                // Returning an error response sends the failure to the error listener instead of
                // the success listener.
                return VolleyUtil.responseError(e);
            }

            // Reached only when the body parsed, so mqGuidanceResult is always assigned here.
            return VolleyUtil.responseSuccess(mqGuidanceResult, response);
        }

        /**
         * The listener is skipped when null, which can only happen when the Uri overload was
         * called directly with a null listener.
         */
        @Override
        protected void deliverResponse(MqGuidanceResult mqGuidanceResult) {
            if(mListener != null) {
                mListener.onResponse(mqGuidanceResult);
            }
        }
    }
}
