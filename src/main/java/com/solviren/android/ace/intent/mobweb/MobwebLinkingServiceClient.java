/*
 * Builds Volley GET requests to the mobweb linking service. newRequest appends the key as the
 * "url" query parameter and the client id as "clientid" to the base URL. The nested request wraps
 * the raw network response in a MobwebLinkingServiceResponse and hands it to the success listener.
 * The nested request-data class carries the key and client id and rejects blank values when it is
 * constructed.
 */
package com.solviren.android.ace.intent.mobweb;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.net.URL;

public class MobwebLinkingServiceClient
        extends BaseNetworkClient<MobwebLinkingServiceClient.MobwebLinkingRequestData, MobwebLinkingServiceResponse> {

    private static final String URL_PARAM = "url";
    private static final String CLIENT_ID_PARAM = "clientid";

    /**
     * Uri.Builder percent-encodes both values; for example, key "/h/abc" with client id "x"
     * appends "?url=%2Fh%2Fabc&clientid=x" to the base URL.
     */
    private Uri getMobwebLinkingServiceUrl(String baseLinkingServiceUrl, String key, String clientId) {

        Uri.Builder serviceUriBuilder = Uri.parse(baseLinkingServiceUrl).buildUpon();
        serviceUriBuilder.appendQueryParameter(URL_PARAM, key);
        serviceUriBuilder.appendQueryParameter(CLIENT_ID_PARAM, clientId);

        return serviceUriBuilder.build();
    }

    @Override
    public Request newRequest(URL baseUrl, MobwebLinkingRequestData requestData, Response.Listener listener,
            Response.ErrorListener errorListener) {
        String fullUrl =
                getMobwebLinkingServiceUrl(baseUrl.toString(), requestData.getKey(), requestData.getClientId())
                        .toString();
        return new MobwebLinkingServiceRequest(fullUrl, listener, errorListener);
    }

    public static class MobwebLinkingServiceRequest extends Request<MobwebLinkingServiceResponse> {

        private final Response.Listener mListener;

        public MobwebLinkingServiceRequest(String pUrl, Response.Listener pListener,
                Response.ErrorListener pErrorListener) {
            super(Request.Method.GET, pUrl, pErrorListener);
            mListener = pListener;
        }

        @Override
        protected void deliverResponse(MobwebLinkingServiceResponse pResponse) {
            mListener.onResponse(pResponse);
        }

        @Override
        protected Response<MobwebLinkingServiceResponse> parseNetworkResponse(NetworkResponse response) {
            // Every received body is wrapped as a success here; a service-side error status is
            // detected later through the response's hasError flag, not as a Volley error.
            return VolleyUtil.responseSuccess(new MobwebLinkingServiceResponse(response), response);
        }

    }

    public static class MobwebLinkingRequestData {

        private final String mKey;
        private final String mClientId;

        public MobwebLinkingRequestData(String key, String clientId) {
            // Fails fast when either value is blank, so an empty configured client id surfaces
            // here, before any request is built.
            ParamUtil.validateParamsNotBlank(key, clientId);
            mKey = key;
            mClientId = clientId;
        }

        public String getClientId() {
            return mClientId;
        }

        public String getKey() {
            return mKey;
        }

    }

}
