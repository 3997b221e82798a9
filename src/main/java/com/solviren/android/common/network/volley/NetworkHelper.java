/*
 * Holds one process-wide Volley RequestQueue and switches between two supplier states. The initial
 * supplier's getRequestQueue throws. Its first initRequestQueue stores the given queue, or builds
 * one if none is given, then replaces itself with a supplier that returns that queue and only logs
 * a warning on later init calls. So init must run before requestQueue. forceInit resets to the
 * initial state first, so it always installs the new queue.
 */
package com.solviren.android.common.network.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.solviren.android.commoncore.log.L;

public class NetworkHelper {

    interface RequestQueueSupplier {
        void initRequestQueue(Context context, RequestQueue queue);
        RequestQueue getRequestQueue();
    }

    static RequestQueue REQUEST_QUEUE;
    static RequestQueueSupplier REQUEST_QUEUE_SUPPLIER = new InitialRequestQueueSupplier();

    public static void forceInit(Context context, RequestQueue queue) {
        REQUEST_QUEUE_SUPPLIER = new InitialRequestQueueSupplier();
        // The application context is used so the static queue does not keep an Activity alive.
        REQUEST_QUEUE_SUPPLIER.initRequestQueue(context.getApplicationContext(), queue);
    }

    public static void init(Context context) {
        REQUEST_QUEUE_SUPPLIER.initRequestQueue(context.getApplicationContext(), null);
    }

    public static RequestQueue requestQueue() {
        return REQUEST_QUEUE_SUPPLIER.getRequestQueue();
    }

    static class InitialRequestQueueSupplier implements RequestQueueSupplier {

        @Override
        public void initRequestQueue(Context context, RequestQueue queue) {
            // With init, queue is always null, so a default Volley queue is built from the
            // context.
            REQUEST_QUEUE = queue == null ? createDefaultQueue(context) : queue;
            // The queue is stored before the state swap, so the new supplier already has a queue
            // to return.
            REQUEST_QUEUE_SUPPLIER = new SubsequentRequestQueueSupplier();
        }

        private RequestQueue createDefaultQueue(Context context) {
            return Volley.newRequestQueue(context);
        }

        @Override
        public RequestQueue getRequestQueue() {
            throw new IllegalStateException("Request Queue cannot be used before it is initialised");
        }
    }

    static class SubsequentRequestQueueSupplier implements RequestQueueSupplier {

        @Override
        public void initRequestQueue(Context context, RequestQueue queue) {
            // Later init calls keep the existing queue; only forceInit can replace it.
            L.w("Request Queue has already been initialized, not reinitializing");
        }

        @Override
        public RequestQueue getRequestQueue() {
            return REQUEST_QUEUE;
        }
    }
}
