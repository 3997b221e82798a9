/*
 * Callback pair told of each outgoing request and the statistics of its response.
 */
package com.solviren.android.commoncore.network.volley;

import com.android.volley.Request;

public interface NetworkLogger {

    void onRequestMade(Request<?> request);

    void onResponseReceived(ResponseStatistics statistics);
}
