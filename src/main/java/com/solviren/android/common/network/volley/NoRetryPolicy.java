/*
 * Volley retry policy with zero retries, so each request gets exactly one attempt at the given
 * timeout; the shared instance uses 5000 ms.
 */
package com.solviren.android.common.network.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

public class NoRetryPolicy extends DefaultRetryPolicy {

    public static final RetryPolicy DEFAULT_NO_RETRY_POLICY = new NoRetryPolicy(5000);

    public NoRetryPolicy(int timeoutMs) {
        super(timeoutMs,
                0, //number of retries
                1f);
    }
}
