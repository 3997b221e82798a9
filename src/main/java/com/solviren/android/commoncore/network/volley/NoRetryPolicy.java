/*
 * Volley retry policy that sends each request only once, with a configurable socket timeout; the
 * shared default waits 5000 ms.
 */
package com.solviren.android.commoncore.network.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

public class NoRetryPolicy extends DefaultRetryPolicy {

    public static final RetryPolicy DEFAULT_NO_RETRY_POLICY = new NoRetryPolicy(5000);

    public NoRetryPolicy(int socketTimeoutMs) {
        // zero retries, backoff multiplier of one
        super(socketTimeoutMs, 0, 1.0F);
    }
}
