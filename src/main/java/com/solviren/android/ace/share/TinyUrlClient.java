/*
 * Posts a map share description to a short-link service and returns the key the service assigns. A
 * TinyUrlInfo bundles the map state, the address info, a title and a current-location flag.
 * TinyUrlInfoInfoMarshaller places what TinyUrlJsonBuilder builds from these under a single json
 * field, and createRequestBody turns that object into the request text. TinyUrlRequest sends this
 * body, and on a response TinyUrlResponseUnmarshaller extracts data.key as the string passed to
 * the listener. The URL overload of newRequest converts its argument to a Uri and delegates to the
 * Uri overload.
 */
package com.solviren.android.ace.share;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.ace.R;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.JsonObjectMarshaller;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class TinyUrlClient extends BaseNetworkClient<TinyUrlClient.TinyUrlInfo, String> {

    public static final String CURRENT_LOCATION_MARKER_GROUP_KEY = "MY_LOCATION_MARKER";


    /**
     * The body is marshalled inside the TinyUrlRequest constructor, so marshalling errors surface
     * when newRequest is called, not when the request runs.
     */
    public Request newRequest(Uri requestUri, TinyUrlInfo postData,
                              Response.Listener<String> listener, Response.ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(requestUri, postData, postData, errorListener);

        return new TinyUrlRequest(requestUri.toString(), postData,
                listener, errorListener);
    }

    @Override
    public Request newRequest(URL requestUrl, TinyUrlInfo postData,
                              Response.Listener<String> listener, Response.ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(requestUrl, postData, postData, errorListener);

        // Converting through the string form lets both overloads share one construction path.
        return newRequest(Uri.parse(requestUrl.toString()), postData, listener, errorListener);
    }

    /**
     * Package-level entry to the body builder that needs no request object.
     */
    static String buildRequestBody(TinyUrlInfo tinyUrlInfo) {
        return createRequestBody(tinyUrlInfo);
    }

    private static String createRequestBody(TinyUrlInfo postData) {
        final JsonObjectMarshaller<TinyUrlInfo> reqMarshaller = new TinyUrlInfoInfoMarshaller();
        JSONObject obj = reqMarshaller.marshal(postData);
        // For a non-null result the instanceof test holds, so the text comes from the
        // instrumentation helper's toString.
        return !(obj instanceof JSONObject) ? obj.toString() : JSONObjectInstrumentation.toString(obj);
    }

    private static class TinyUrlRequest extends UnmarshalledJsonObjectRequest<String> {

        public TinyUrlRequest(String url, TinyUrlInfo tinyUrlInfo,
                              Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(url, buildRequestBody(tinyUrlInfo), listener, errorListener);
        }

        @Override
        protected String unmarshal(JSONObject jsonObject) throws UnmarshallingException {
            JsonObjectUnmarshaller<String> unmarshaller = new TinyUrlResponseUnmarshaller();
            return unmarshaller.unmarshal(jsonObject);
        }
    }

    private static class TinyUrlInfoInfoMarshaller implements JsonObjectMarshaller<TinyUrlInfo> {
        private static final String JSON_FIELD = "json";

        @Override
        public JSONObject marshal(TinyUrlInfo tinyUrlInfo) {

            try {
                // The body is an object with one json field, holding whatever TinyUrlJsonBuilder
                // builds from the address, map state, title and current-location flag.
                return new JSONObject().put(JSON_FIELD, new TinyUrlJsonBuilder(
                        TinyUrlInfo.addressInfoOf(tinyUrlInfo),
                        TinyUrlClient.TinyUrlInfo.mapStateOf(tinyUrlInfo),
                        tinyUrlInfo.getTitle(),
                        tinyUrlInfo.isForCurrentLocation()
                ).build());
            } catch (JSONException ex) {
                // JSON errors are rethrown unchecked, so they propagate out of request
                // construction.
                throw new RuntimeException("failed to marshall TinyUrl info", ex);
            }

        }
    }

    private static class TinyUrlResponseUnmarshaller implements JsonObjectUnmarshaller<String> {

        private static final String DATA_FIELD = "data";
        private static final String KEY_FIELD = "key";

        @Override
        public String unmarshal(JSONObject jsonObject) throws UnmarshallingException {
            try {
                // Expects a response shaped like {"data": {"key": ...}}. If the data object or the
                // key is missing, getJSONObject or getString throws JSONException, which is
                // rethrown as UnmarshallingException.
                return jsonObject.getJSONObject(DATA_FIELD).getString(KEY_FIELD);
            } catch (JSONException e) {
                throw new UnmarshallingException("Exception parsing TinyUrl response", e);
            }
        }
    }

    public static class TinyUrlInfo {
        private final MapState mMapState;
        private final String mTitle;
        private final TinyUrlAddressInfo mAddressInfo;
        private final boolean mIsForCurrentLocation;

        public TinyUrlInfo(Context context, EndpointProvider endpointProvider,
                           MapState mapState, boolean isForCurrentLocation,
                           TinyUrlAddressInfo addressInfo) {

            // All inputs except the flag must be non-null, and a missing addressInfo gets its own
            // message.
            ParamUtil.validateParamsNotNull(context, mapState, endpointProvider);
            ParamUtil.validateParamNotNull("MarkerData has no address!",
                    addressInfo);

            this.mMapState = mapState;
            this.mIsForCurrentLocation = isForCurrentLocation;
            // A title is set only for current-location shares, where it comes from the
            // shared_location string. Otherwise it is null and reaches TinyUrlJsonBuilder as null.
            this.mTitle = isForCurrentLocation ? context.getString(R.string.shared_location) : null;
            this.mAddressInfo = addressInfo;
        }

        /**
         * These static accessors hand the marshaller the private getters' values.
         */
        static TinyUrlAddressInfo addressInfoOf(TinyUrlInfo tinyUrlInfo) {
            return tinyUrlInfo.getAddressInfo();
        }

        static MapState mapStateOf(TinyUrlInfo tinyUrlInfo) {
            return tinyUrlInfo.getMapState();
        }

        private TinyUrlAddressInfo getAddressInfo() {
            return mAddressInfo;
        }

        private MapState getMapState() {
            return mMapState;
        }

        protected String getTitle() {
            return mTitle;
        }

        protected boolean isForCurrentLocation() {
            return mIsForCurrentLocation;
        }
    }

}
