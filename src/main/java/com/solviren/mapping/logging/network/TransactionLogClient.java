/*
 * Builds one GET request that logs a transaction to a logging endpoint. Callers fill a
 * TransactionLogInfo through its Builder, and build() runs the final parameter checks. newRequest
 * then turns that info and a base URL into a query-string URL with buildUri and wraps it in a
 * TransactionLogRequest. That request gives its listener no response body: parsing produces a null
 * Void result, and delivery passes that on. The URL overload converts its argument to an Android
 * Uri and delegates to the Uri overload.
 */
package com.solviren.mapping.logging.network;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.net.URL;
import java.util.concurrent.TimeUnit;

public class TransactionLogClient extends BaseNetworkClient<TransactionLogClient.TransactionLogInfo, Void> {

    /**
     * Query parameter names; buildUri pairs each with one TransactionLogInfo value, except the
     * transaction type, which always gets the fixed value below.
     */
    private static final String API_KEY_PARAM_KEY = "key";
    private static final String DEVICE_ID_PARAM_KEY = "id";
    private static final String LAT_PARAM_KEY = "lat";
    private static final String LNG_PARAM_KEY = "lng";
    private static final String SDK_VERISON_PARAM_KEY = "v";
    private static final String SCALE_PARAM_KEY = "s";
    private static final String STYLE_TYPE_PARAM_KEY = "t";
    private static final String TIMESTAMP_PARAM_KEY = "timestamp";
    private static final String TRANSACTION_TYPE_PARAM_KEY = "transaction";
    private static final String TRANSACTION_TYPE_PARAM_VALUE = "log";

    /**
     * Holds the values sent with one log request; instances come only from Builder, since the
     * constructor is private.
     */
    public static class TransactionLogInfo {

        private final String mApiKey;
        private final String mDeviceId;
        private final String mScale;
        private final String mSdkVersion;
        private final com.mapbox.mapboxsdk.geometry.LatLng mLatLng;
        private final String mStyleLoggingKey;

        public String getApiKey() {
            return mApiKey;
        }

        public String getDeviceId() {
            return mDeviceId;
        }

        public com.mapbox.mapboxsdk.geometry.LatLng getLatLng() {
            return mLatLng;
        }

        public String getScale() {
            return mScale;
        }

        public String getSdkVersion() {
            return mSdkVersion;
        }

        public String getStyleLoggingKey() {
            return mStyleLoggingKey;
        }

        /**
         * Both ParamUtil checks run here, so build() also catches values that were never set on
         * the Builder, such as a missing scale or location; sdkVersion is the only value with no
         * check.
         */
        private TransactionLogInfo(String apiKey, String did, String styleLoggingKey, String scale, String sdkVersion, LatLng latLng) {
            ParamUtil.validateParamsNotBlank(apiKey, did, scale);
            ParamUtil.validateParamsNotNull(latLng, styleLoggingKey);
            mApiKey = apiKey;
            mDeviceId = did;
            mStyleLoggingKey = styleLoggingKey;
            mScale = scale;
            mSdkVersion = sdkVersion;
            mLatLng = latLng;
        }

        /**
         * Collects values for one TransactionLogInfo; each setter returns this for chaining, and
         * every build() call creates a new info from the current fields.
         */
        public static class Builder {

            private String mApiKey;
            private String mDeviceId;
            private String mScale;
            private String mStyleKey;
            private String mSdkVersion;
            private LatLng mLatLng;

            public TransactionLogInfo build() {
                return new TransactionLogInfo(mApiKey, mDeviceId, mStyleKey, mScale, mSdkVersion, mLatLng);
            }

            public Builder setApiKey(String apiKey) {
                ParamUtil.validateParamsNotBlank(apiKey);
                mApiKey = apiKey;
                return this;
            }

            public Builder setDeviceId(String did) {
                ParamUtil.validateParamsNotBlank(did);
                mDeviceId = did;
                return this;
            }

            public Builder setLatLng(com.mapbox.mapboxsdk.geometry.LatLng latLng) {
                ParamUtil.validateParamsNotNull(latLng);
                mLatLng = latLng;
                return this;
            }

            public Builder setScale(String scale) {
                ParamUtil.validateParamsNotBlank(scale);
                mScale = scale;
                return this;
            }

            /**
             * A null argument keeps any version set earlier rather than clearing it.
             */
            public Builder setSdkVersion(String sdkVersion) {
                if (sdkVersion != null) {
                    mSdkVersion = sdkVersion;
                }
                return this;
            }

            /**
             * Nothing is checked here; the constructor's not-null check on the style key applies
             * when build() runs.
             */
            public Builder setStyleLoggingKey(String styleLoggingKey) {
                mStyleKey = styleLoggingKey;
                return this;
            }
        }
    }

    /**
     * GET request whose listener receives only a signal that the call succeeded.
     */
    private static class TransactionLogRequest extends Request<Void> {

        private final Response.Listener<Void> mListener;

        public TransactionLogRequest(String url, Response.Listener<Void> listener, Response.ErrorListener errorListener) {
            super(Method.GET, url, errorListener);
            // deliverResponse calls the listener without a null check, so it is checked here.
            ParamUtil.validateParamNotNull(listener);
            mListener = listener;
        }

        @Override
        protected Response<Void> parseNetworkResponse(NetworkResponse response) {
            // The response body is not read; the result value handed on is null.
            return VolleyUtil.responseSuccess(null, response);
        }

        @Override
        protected void deliverResponse(Void response) {
            mListener.onResponse(response);
        }
    }

    /**
     * Appends parameters in a fixed order: transaction, key, id, t, s, v, lat, lng, timestamp.
     * Latitude and longitude are written with String.valueOf on the doubles. The timestamp is
     * wall-clock time truncated to whole seconds, so 12,345 ms becomes 12.
     */
    private Uri buildUri(Uri baseUrl, TransactionLogInfo transactionLogInfo) {
        Uri.Builder uriBuilder = baseUrl.buildUpon();
        uriBuilder.appendQueryParameter(TRANSACTION_TYPE_PARAM_KEY, TRANSACTION_TYPE_PARAM_VALUE)
                  .appendQueryParameter(API_KEY_PARAM_KEY, transactionLogInfo.getApiKey())
                  .appendQueryParameter(DEVICE_ID_PARAM_KEY, transactionLogInfo.getDeviceId())
                  .appendQueryParameter(STYLE_TYPE_PARAM_KEY, transactionLogInfo.getStyleLoggingKey())
                  .appendQueryParameter(SCALE_PARAM_KEY, transactionLogInfo.getScale())
                  .appendQueryParameter(SDK_VERISON_PARAM_KEY, transactionLogInfo.getSdkVersion())
                  .appendQueryParameter(LAT_PARAM_KEY, String.valueOf(transactionLogInfo.getLatLng().getLatitude()))
                  .appendQueryParameter(LNG_PARAM_KEY, String.valueOf(transactionLogInfo.getLatLng().getLongitude()))
                  .appendQueryParameter(TIMESTAMP_PARAM_KEY, String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())));
        return uriBuilder.build();
    }

    /**
     * The URL is built when the request is created, so the timestamp records creation time rather
     * than send time.
     */
    public Request<?> newRequest(Uri serverBaseUrl, TransactionLogInfo requestParams, Response.Listener<Void> listener, Response.ErrorListener errorListener) {
        Uri transactionsUrl = buildUri(serverBaseUrl, requestParams);
        return new TransactionLogRequest(transactionsUrl.toString(), listener, errorListener);
    }

    @Override
    public Request<?> newRequest(URL serverBaseUrl, TransactionLogInfo requestParams, Response.Listener<Void> listener, Response.ErrorListener errorListener) {
        // Passes the URL through its string form so that both overloads share buildUri.
        return newRequest(Uri.parse(serverBaseUrl.toString()), requestParams, listener, errorListener);
    }
}
