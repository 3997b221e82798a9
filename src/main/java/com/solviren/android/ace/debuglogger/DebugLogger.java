/*
 * Merges network request logging and text logging into one logger type.
 */
package com.solviren.android.ace.debuglogger;

import com.solviren.android.commoncore.network.volley.NetworkLogger;

public interface DebugLogger extends NetworkLogger, TextLogger {
}
