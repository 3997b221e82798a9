/*
 * Decides, for a given context, whether a new acquisition interval is permitted.
 */
package com.solviren.android.ace.oat.dataclient;

import android.content.Context;

public interface OatTraceNetworkPolicy {

    boolean isPermitted(final Context context, long newAcquisitionInterval);
}
