// Stand-in for the Skyhook Wireless WPS/XPS SDK (not served): periodic position answers.
package com.skyhookwireless.wps;

public interface WPSPeriodicLocationCallback {
    void done();

    WPSContinuation handleError(WPSReturnCode error);

    WPSContinuation handleWPSPeriodicLocation(WPSLocation location);
}
