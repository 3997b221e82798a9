// Stand-in for the Skyhook Wireless WPS/XPS SDK (not served): whether a callback wants the SDK to go on.
package com.skyhookwireless.wps;

public enum WPSContinuation {
    WPS_STOP, WPS_CONTINUE
}
