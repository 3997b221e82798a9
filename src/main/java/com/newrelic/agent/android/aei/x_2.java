/*
 * Static helper that returns the process ID recorded in an ApplicationExitInfo.
 */
package com.newrelic.agent.android.aei;

import android.app.ApplicationExitInfo;

public abstract class x_2 {
    public static int a(ApplicationExitInfo info) {
        return info.getPid();
    }
}
