/*
 * Requests guidance for an existing route session. networkCall builds a URL from the base guidance
 * URL with the session path, protobuf output format, key, session id and an optional
 * conditions-ahead distance. It POSTs that URL with its own query parameters as the form and
 * parses the response into an MqGuidanceResult that carries the stored addresses, returning null
 * if the request or the parse fails. onSuccess casts the result for the listener and
 * onNetworkError reports failure to it; the Builder keeps that listener non-null.
 */
package com.solviren.android.guidance;

import android.net.Uri;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.Cancelable;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.common.util.MemoryLogger;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.NetworkRequest;
import com.solviren.android.commoncore.network.NetworkRequestType;
import com.solviren.android.guidance.model.Guidance.GuidanceResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GuidanceFromSessionTask extends NetworkRequest implements Cancelable {

    /**
     * 20 seconds in milliseconds (20000), passed to HttpUtil as the POST timeout.
     */
    private static final int CONN_SOCKET_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(20);

    private static final String URL_PATH = "getFromRouteSession";

    private static final String ENCODING = "UTF-8";

    /**
     * Returned by getType; MODAL unless a subclass assigns another value.
     */
    protected NetworkRequestType mType = NetworkRequestType.MODAL;

    private final GuidanceTaskListener mListener;
    private final List<Address> mAddresses;
    private final String mGuidanceUrl;
    private String mKey;

    private final String mSessionId;

    //optional
    private final double mConditionsAheadDistance;

    /**
     * The builder never holds a null listener, which is why onNetworkError and onSuccess call
     * mListener without a check.
     */
    GuidanceFromSessionTask(Builder builder) {
        mGuidanceUrl = builder.mGuidanceUrl;
        mSessionId = builder.mSessionId;
        mAddresses = builder.mAddresses;
        mListener = builder.mListener;
        mConditionsAheadDistance = builder.mConditionsAheadDistance;
        mKey = builder.mKey;
    }

    @Override
    public void cancel() {
        super.cancel(true);
    }

    @Override
    public GuidanceFromSessionTask clone() {
        return new GuidanceFromSessionTask.Builder(mGuidanceUrl, mSessionId, mKey, mAddresses).listener(mListener)
                .conditionsAheadDistance(mConditionsAheadDistance).build();
    }

    @Override
    public NetworkRequestType getType() {
        return mType;
    }

    @Override
    protected Object networkCall() {
        MqGuidanceResult result = null;
        Uri.Builder uriBuilder = Uri.parse(mGuidanceUrl).buildUpon()
                .appendPath(URL_PATH)
                .appendQueryParameter("outFormat", "proto");

        uriBuilder.appendQueryParameter("key", mKey);

        uriBuilder.appendQueryParameter("sessionId", mSessionId);

        // Zero, which is the builder default, or a negative distance leaves the parameter out; a
        // distance of 1500.0 is sent as the string "1500.0".
        if (mConditionsAheadDistance > 0) {
            uriBuilder.appendQueryParameter("conditionsAheadDistance",
                    String.valueOf(mConditionsAheadDistance));
        }

        String url = uriBuilder.toString();
        L.d("Sending request for guidance from session with url: " + url);
        MemoryLogger.logMemory("Before guidance from session request");
        // The query parameters are parsed back out of the finished URL and sent again as the POST
        // parameters.
        Map<String, String> params = HttpUtil.getQueryMap(url);

        InputStream stream = null;
        try {
            // Any exception is only logged, so stream stays null and the method returns null.
            stream = HttpUtil.executePostAsStream(url, params, CONN_SOCKET_TIMEOUT);
        } catch (Exception e) {
            L.e("Error executing guidance from session request: ", e);
        }

        if (stream != null) {
            try {
                GuidanceResult guidanceResult = GuidanceResult.parseFrom(stream);

                // Attaches the stored addresses to the parsed result as user locations.
                result = new MqGuidanceResult.Builder(guidanceResult).userLocations(mAddresses).build();
                MemoryLogger.logMemory("After guidance request");
            } catch (IOException e) {
                L.e("Failed to parse guidance from session response with exception: ", e);
            } finally {
                // Runs whether or not parsing succeeded; a failure to close is logged and leaves
                // result unchanged.
                try {
                    stream.close();
                } catch (IOException e) {
                    L.e(e);
                }
            }
        }
        return result;
    }

    @Override
    public void onNetworkError() {
        L.e("failed to receive guidance response");
        mListener.onGuidanceNetworkError();
    }

    @Override
    public void onSuccess(Object result) {
        MqGuidanceResult guidanceResult = (MqGuidanceResult) result;
        mListener.onGuidanceSuccess(guidanceResult);
    }

    public static class Builder {
        final List<Address> mAddresses;
        String mGuidanceUrl;
        String mKey;
        String mSessionId;

        //optional
        double mConditionsAheadDistance;
        GuidanceTaskListener mListener;

        /**
         * The default listener does nothing, so a task built without calling listener() still has
         * a callback target.
         */
        public Builder(String guidanceUrl, String sessionId, String key, List<Address> addresses) {
            mGuidanceUrl = guidanceUrl;
            mSessionId = sessionId;
            mAddresses = addresses;
            mListener = new GuidanceTaskListener() {

                @Override
                public void onGuidanceSuccess(MqGuidanceResult result) {

                } // NPE protection

                @Override
                public void onGuidanceNetworkError() {

                } // NPE protection
            };
            mKey = key;
        }

        public GuidanceFromSessionTask build() {
            return new GuidanceFromSessionTask(this);
        }

        public Builder conditionsAheadDistance(double conditionsAheadDistance) {
            mConditionsAheadDistance = conditionsAheadDistance;
            return this;
        }

        /**
         * A null argument is ignored and the current listener is kept.
         */
        public Builder listener(GuidanceTaskListener listener) {
            if (listener != null) {
                mListener = listener;
            }
            return this;
        }
    }
}
