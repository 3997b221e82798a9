// Stand-in for the Skyhook Wireless WPS/XPS SDK (not served): the result codes the SDK reports.
package com.skyhookwireless.wps;

public enum WPSReturnCode {
    WPS_OK, WPS_ERROR_SCANNER_NOT_FOUND, WPS_ERROR_WIFI_NOT_AVAILABLE, WPS_ERROR_NO_WIFI_IN_RANGE,
    WPS_ERROR_UNAUTHORIZED, WPS_ERROR_SERVER_UNAVAILABLE, WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED,
    WPS_ERROR
}
