package com.solviren.android.ace.navigation.recording;

/**
 * Receives each completed route comparison that passed the recorder's delay check.
 */
public interface EtaAccuracyReporter {

    /**
     * Called when an accuracy report is ready to be sent off to a tracking service
     *
     * @param report data wrapping a "route vs navigation" comparison
     */
    void sendReport(AccuracyReport report);

}
