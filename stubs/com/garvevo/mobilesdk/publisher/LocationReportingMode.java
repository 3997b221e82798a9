// Stand-in for the Garvevo publisher ad SDK (not served): ad containers that hold their configuration and report that no ad is available.
package com.garvevo.mobilesdk.publisher;

/** Who reports the location sent with ad requests. */
public enum LocationReportingMode {
    APPLICATION,
    SDK
}
