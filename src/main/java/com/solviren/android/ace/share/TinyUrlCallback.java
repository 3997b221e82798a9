package com.solviren.android.ace.share;

import com.solviren.android.common.model.MarkerData;

/**
 * This interface has a single method and can be implemented with a lambda.
 */
public interface TinyUrlCallback {

    /**
     * Callback triggered in cases where we have now retrieved the tinyurl
     */
    public void onUrlRetrieved(MarkerData markerData, String tinyUrl);

}
