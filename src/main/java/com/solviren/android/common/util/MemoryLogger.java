/*
 * Samples Java heap figures from Runtime and native-heap figures from android.os.Debug, then
 * assembles them with a caller-supplied marker into one debug message string.
 */
package com.solviren.android.common.util;

import android.os.Debug;

public class MemoryLogger {

    public static void logMemory(String memoryMarkerText) {
        long unusedFreeMemory = Runtime.getRuntime().freeMemory();
        long current = Runtime.getRuntime().totalMemory();
        long max = Runtime.getRuntime().maxMemory();
        long totalNative = Debug.getNativeHeapSize();
        long usedNative = Debug.getNativeHeapAllocatedSize();
        long freeNative = Debug.getNativeHeapFreeSize();
        // The message reports free, used and total native heap plus the maximum Java heap, all in
        // bytes.
        String debugMessage = "DEBUG ACE MEMORY USAGE: " + memoryMarkerText + "| Free: " + freeNative +
                ", Used: " + usedNative +
                ", Total: " + totalNative +
                ", Max: " + max;
    }
}
