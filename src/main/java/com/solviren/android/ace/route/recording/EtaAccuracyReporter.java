/*
 * Callback that takes one finished, validated AccuracyReport for delivery.
 */
package com.solviren.android.ace.route.recording;

public interface EtaAccuracyReporter {

    void sendReport(AccuracyReport thisCompletedRoute);
}
