// Stand-in for the Skyhook Wireless WPS/XPS SDK (not served): progress of the offline tile download.
package com.skyhookwireless.wps;

public interface TilingListener {
    WPSContinuation tilingCallback(int tileNumber, int tileTotal);
}
