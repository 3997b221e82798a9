/*
 * Requests traffic data for given parameters and passes the result to Callbacks.onLoaded.
 */
package com.solviren.android.ace.traffic;

public interface TrafficRequestPerformer<I, O> {

    void requestUpdatedInfo(I requestParams, Callbacks<O> callbacks);

    void cancelCheck();

    public interface Callbacks<O> {

        void onLoaded(O response);

    }

}
