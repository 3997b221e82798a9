/*
 * Keeps one process-wide Volley RequestQueue in static state and switches behaviour by swapping
 * the supplier object. Before init, the initial supplier makes requestQueue() throw
 * IllegalStateException. Its initRequestQueue stores either the given queue or a default queue
 * whose HTTP stack reports to an optional NetworkLogger, and then installs the subsequent
 * supplier. That supplier returns the stored queue and ignores any later init. forceInit first
 * reinstalls a fresh initial supplier, so it always replaces the queue. There is no
 * synchronization around these static fields.
 */
package com.solviren.android.commoncore.network.volley;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.Map;

public class NetworkHelper {

    /**
     * Written only by the initial supplier through setRequestQueue, and read back by the
     * subsequent supplier.
     */
    private static RequestQueue REQUEST_QUEUE;

    /**
     * Starts in the uninitialized state, in which requestQueue() throws.
     */
    private static RequestQueueSupplier REQUEST_QUEUE_SUPPLIER = new InitialRequestQueueSupplier();

    static RequestQueue currentRequestQueue() {
        return REQUEST_QUEUE;
    }

    static void setRequestQueue(RequestQueue overrideRequestQueue) {
        REQUEST_QUEUE = overrideRequestQueue;
    }

    static void setRequestQueueSupplier(RequestQueueSupplier supplier) {
        REQUEST_QUEUE_SUPPLIER = supplier;
    }

    /**
     * Replaces any previously initialized request queue with the provided one (or a default
     * queue when none is provided), even if the networking stack had been initialized before.
     *
     * @param context    Some context.  The application context will be used.
     */
    public static void forceInit(Context context, RequestQueue requestQueue) {
        // init is forced, hence we just construct a brand new supplier
        REQUEST_QUEUE_SUPPLIER = new InitialRequestQueueSupplier();
        // No logger is passed, so a default queue built by forceInit has no NetworkLogger
        // attached.
        REQUEST_QUEUE_SUPPLIER.initRequestQueue(context.getApplicationContext(), null, requestQueue);
    }

    /**
     * Creates request queue using the default cache and default parameters and initializes
     * the requestQueue variable, unless it has already been initialized.
     */
    public static void init(Context context) {
        init(context, null);
    }

    public static RequestQueue requestQueue() {
        // Throws IllegalStateException until init or forceInit has run.
        return REQUEST_QUEUE_SUPPLIER.getRequestQueue();
    }

    /**
     * Creates request queue using the default cache and default parameters and initializes
     * the requestQueue variable, unless it has already been initialized.
     */
    public static void init(Context context, NetworkLogger networkLogger) {
        // After the first call the subsequent supplier is installed, so a later init, even with a
        // different logger, has no effect.
        REQUEST_QUEUE_SUPPLIER.initRequestQueue(context.getApplicationContext(), networkLogger, null);
    }

    private interface RequestQueueSupplier {
        RequestQueue getRequestQueue();

        /**
         * A null forceRequestQueue means a default queue is built with networkLogger.
         */
        void initRequestQueue(Context appContext, NetworkLogger networkLogger, RequestQueue forceRequestQueue);
    }

    private static class SubsequentRequestQueueSupplier implements RequestQueueSupplier {
        @Override
        public RequestQueue getRequestQueue() {
            return NetworkHelper.currentRequestQueue();
        }

        @Override
        public void initRequestQueue(Context appContext, NetworkLogger networkLogger, RequestQueue forceRequestQueue) {
            // we are already initialized, do nothing here
        }
    }

    private static class InitialRequestQueueSupplier implements RequestQueueSupplier {
        @Override
        public RequestQueue getRequestQueue() {
            throw new IllegalStateException("Request Queue cannot be used before it is initialized");
        }

        @Override
        public void initRequestQueue(Context appContext, NetworkLogger networkLogger, RequestQueue forceRequestQueue) {
            // Stores the queue before swapping the supplier, so the subsequent supplier finds it
            // already set.
            NetworkHelper.setRequestQueue(forceRequestQueue == null ? createDefaultQueue(appContext, networkLogger) : forceRequestQueue);
            NetworkHelper.setRequestQueueSupplier(new SubsequentRequestQueueSupplier());
        }

        private RequestQueue createDefaultQueue(Context appContext, final NetworkLogger networkLogger) {
            // Wraps HurlStack so that each request is reported to the logger before it is sent and
            // after its response arrives.
            return Volley.newRequestQueue(appContext, new BaseHttpStack() {
                private BaseHttpStack mPassThrough = new HurlStack();

                @Override
                public HttpResponse executeRequest(Request<?> request,
                                                   Map<String, String> headers)
                        throws IOException, AuthFailureError {
                    logRequest(InitialRequestQueueSupplier.this, networkLogger, request);
                    // Latency covers only the pass-through call and not the logging around it.
                    long beforeNetworkNanoTime = System.nanoTime();
                    // If this throws, logResponse is skipped, so a failed connection gives
                    // onRequestMade with no matching onResponseReceived.
                    HttpResponse response = mPassThrough.executeRequest(request, headers);
                    logResponse(InitialRequestQueueSupplier.this, networkLogger, request, response, beforeNetworkNanoTime);
                    return response;
                }
            });
        }

        private void notifyNetworkLogger(NetworkLogger networkLogger, Request<?> request) {
            // Exceptions from the logger are swallowed so logging can't fail the request.
            if (networkLogger != null) {
                try {
                    networkLogger.onRequestMade(request);
                } catch (Exception e) {
                    // no harm if networklogger craps its drawers
                }
            }
        }

        private void notifyNetworkLogger(NetworkLogger networkLogger,
                                         Request<?> request,
                                         HttpResponse response,
                                         long beforeNetworkNanoTime) {
            if (networkLogger != null) {
                try {
                    // The builder turns nanos into seconds, so 250,000,000 ns is recorded as 0.25;
                    // no body is added here.
                    ResponseStatistics statistics = new ResponseStatistics.Builder(response.getStatusCode(),
                            System.nanoTime() - beforeNetworkNanoTime,
                            Uri.parse(request.getUrl())).build();
                    networkLogger.onResponseReceived(statistics);
                } catch (Exception e) {
                    // no harm if networklogger craps its drawers
                }
            }
        }

        /**
         * Static bridges that the anonymous stack calls with the enclosing supplier instance.
         */
        static void logRequest(InitialRequestQueueSupplier initialRequestQueueSupplier, NetworkLogger networkLogger, Request<?> request) {
            initialRequestQueueSupplier.notifyNetworkLogger(networkLogger, request);
        }

        static void logResponse(InitialRequestQueueSupplier initialRequestQueueSupplier, NetworkLogger networkLogger, Request<?> request,
                                HttpResponse response, long beforeNetworkNanoTime) {
            initialRequestQueueSupplier.notifyNetworkLogger(networkLogger, request, response, beforeNetworkNanoTime);
        }
    }
}
