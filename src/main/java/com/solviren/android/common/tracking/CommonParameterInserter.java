package com.solviren.android.common.tracking;

import android.app.Activity;

/**
 * used to add in common parameters or objects to the events before tracking.
 */
public interface CommonParameterInserter {

    void addCommonParameters(TrackingEvent.Builder builder, Activity activity);
}
