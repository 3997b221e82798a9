/*
 * Uploads a location trace as JSON to a trace receiver by HTTP POST and reports the outcome
 * through a listener. The trace is marshalled, the URL is built from system properties with
 * defaults, and OkHttp sends the request asynchronously. UploadListenerDelegatingCallback then
 * maps the HTTP status and the JSON body's status code to success, forbidden or error and calls
 * the matching listener method on OkHttp's callback thread, not the caller's.
 */
package com.solviren.tracking.dataclient;

import android.util.Log;

import com.solviren.tracking.ArgumentValidator;
import com.solviren.tracking.logging.LogUtil;
import com.solviren.tracking.marshalling.LocationTraceMarshaller;
import com.solviren.tracking.model.LocationTrace;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** A client that can upload {@link LocationTrace}s to a trace receiver. */
public class TraceReceiverClient {

    /**
     * System property names that override the upload URL's scheme, host and port; they are read
     * again on every upload.
     */
    public static final String TRACE_SCHEME_PROPERTY_NAME = "com.solviren.tracking.DEFAULT_TRACE_SCHEME";
    public static final String TRACE_HOST_PROPERTY_NAME = "com.solviren.tracking.DEFAULT_TRACE_HOST";
    public static final String TRACE_PORT_PROPERTY_NAME = "com.solviren.tracking.DEFAULT_TRACE_PORT";

    private static final String LOGGING_TAG = LogUtil.generateLoggingTag(TraceReceiverClient.class);
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final int FORBIDDEN_RESPONSE_CODE = 403;
    private static final Set<Integer> SUCCESS_RESPONSE_CODES = buildSuccessResponseCodes();

    private OkHttpClient mHttpClient;
    private LocationTraceMarshaller mTraceMarshaller;

    /**
     * Public constructor.
     *
     * @param traceMarshaller the {@link LocationTraceMarshaller} to use in serializing {@link LocationTrace}s.
     */
    public TraceReceiverClient(LocationTraceMarshaller traceMarshaller) {
        mHttpClient = new OkHttpClient();
        ArgumentValidator.assertNotNull(traceMarshaller, "A trace marshaller is required.");
        mTraceMarshaller = traceMarshaller;
    }

    /**
     * Upload a {@link LocationTrace} to the trace receiver.
     *
     * @param locationTrace the {@link LocationTrace} to upload.
     * @param accessKey the key passed to the trace receiver with the upload.
     * @param uploadListener an {@link UploadListener} to respond to the results of the trace upload.
     */
    public void uploadLocationTrace(LocationTrace locationTrace, String accessKey, UploadListener uploadListener) {
        // Marshalling and URL building happen on the caller's thread; only the network call is
        // asynchronous.
        makeRequest(mTraceMarshaller.marshalLocationTrace(locationTrace), createTraceUploadUrl(accessKey), uploadListener);
    }

    HttpUrl createTraceUploadUrl(String apiKey) {
        String scheme = System.getProperty(TRACE_SCHEME_PROPERTY_NAME, "https");
        String host = System.getProperty(TRACE_HOST_PROPERTY_NAME, "trace-receiver.example");
        // Without a port property the port follows the scheme: https gives 443 and anything else,
        // such as http, gives 80, while a non-numeric port property makes Integer.parseInt throw
        // NumberFormatException. The key becomes a URL-encoded query parameter.
        return new HttpUrl.Builder()
                .scheme(scheme)
                .host(host)
                .encodedPath("/tracking/v2/store")
                .addQueryParameter("key", apiKey)
                .port(Integer.parseInt(System.getProperty(TRACE_PORT_PROPERTY_NAME, "https".equals(scheme) ? "443" : "80")))
                .build();
    }

    void makeRequest(String trackingLocationJson, HttpUrl requestUrl, UploadListener uploadListener) {
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, trackingLocationJson);
        Request okHttpRequest = new Request.Builder()
                .url(requestUrl)
                .post(requestBody)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();
        // enqueue returns at once; later OkHttp calls either onResponse or onFailure on this
        // callback.
        mHttpClient.newCall(okHttpRequest).enqueue(new UploadListenerDelegatingCallback(uploadListener));
    }

    private static Set<Integer> buildSuccessResponseCodes() {
        Set<Integer> successResponseCodes = new HashSet<>();
        // A body status code of 0 or 200 both count as success.
        successResponseCodes.add(0);
        successResponseCodes.add(200);
        return Collections.unmodifiableSet(successResponseCodes);
    }

    /**
     * Internal result of classifying a response before it is turned into a listener call.
     */
    static enum UploadOutcome {
        SUCCESS,
        FORBIDDEN,
        ERROR;
    }

    /**
     * Split out so a caller can react to a 403 on its own; UploadListener adds success and
     * failure.
     */
    public static interface ForbiddenUploadListener {
        void onUploadForbidden();
    }

    public static interface UploadListener extends ForbiddenUploadListener {
        void onUploadSucceeded();
        void onUploadFailed(Exception e);
    }

    /**
     * Every method is a no-op, so a subclass can override just the events it needs.
     */
    public static class DefaultUploadListener implements UploadListener {
        @Override public void onUploadSucceeded() { }
        @Override public void onUploadFailed(Exception e) { }
        @Override public void onUploadForbidden() { }
    }

    static class UploadListenerDelegatingCallback implements Callback {
        private UploadListener mUploadListener;

        public UploadListenerDelegatingCallback(UploadListener uploadListener) {
            mUploadListener = uploadListener;
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            UploadOutcome requestOutcome;
            try {
                requestOutcome = determineRequestOutcome(response);
            } catch (JSONException | IOException jsonException) {
                // Covers an unreadable body and malformed JSON or a missing
                // StoreTraceResponse.info.statuscode path; the listener gets the exception and no
                // outcome is logged.
                mUploadListener.onUploadFailed(jsonException);
                return; // can't do a whole lot if parsing fails
            }

            Log.d(LOGGING_TAG, "Trace upload outcome: " + requestOutcome);

            switch (requestOutcome) {
                case SUCCESS:
                    mUploadListener.onUploadSucceeded();
                    break;
                case FORBIDDEN:
                    mUploadListener.onUploadForbidden();
                    break;
                case ERROR:
                    // ERROR carries no exception, so listeners must accept a null argument here.
                    mUploadListener.onUploadFailed(null);
                    break;
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Log.w(LOGGING_TAG, "Failed to upload location trace.", e);
            // Called for transport failures such as no connection or a timeout, where no HTTP
            // response exists.
            mUploadListener.onUploadFailed(e);
        }

        static UploadOutcome determineRequestOutcome(Response response) throws IOException, JSONException {
            UploadOutcome requestOutcome;
            // When isSuccessful() is true, the outcome comes from the body's statuscode: 0 or 200 is SUCCESS,
            // 403 is FORBIDDEN, anything else is ERROR. When isSuccessful() is false, only code() == 403 gives
            // FORBIDDEN.
            if (response.isSuccessful()) {
                // string() reads the whole body and closes it, so only the other two branches
                // close it explicitly. For example, HTTP 200 with a body statuscode of 403 yields
                // FORBIDDEN.
                int responseBodyStatusCode = parseBodyStatusCode(response.body().string());
                if (SUCCESS_RESPONSE_CODES.contains(responseBodyStatusCode)) {
                    requestOutcome = UploadOutcome.SUCCESS;
                } else if (responseBodyStatusCode == FORBIDDEN_RESPONSE_CODE) {
                    requestOutcome = UploadOutcome.FORBIDDEN;
                } else {
                    requestOutcome = UploadOutcome.ERROR;
                }
            } else if (response.code() == FORBIDDEN_RESPONSE_CODE) {
                // Error bodies are closed unread to release the connection.
                response.body().close();
                requestOutcome = UploadOutcome.FORBIDDEN;
            } else {
                response.body().close();
                requestOutcome = UploadOutcome.ERROR;
            }
            return requestOutcome;
        }

        private static int parseBodyStatusCode(String body) throws JSONException {
            // Expects a body like {"StoreTraceResponse":{"info":{"statuscode":200}}}; any missing
            // level throws JSONException.
            return new JSONObject(body)
                    .getJSONObject("StoreTraceResponse")
                    .getJSONObject("info")
                    .getInt("statuscode");
        }
    }
}
