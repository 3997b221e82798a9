// Stand-in for the Skyhook Wireless WPS/XPS SDK (not served): the answer to a user registration.
package com.skyhookwireless.wps;

public interface RegistrationCallback {
    void done();

    void handleSuccess();

    WPSContinuation handleError(WPSReturnCode error);
}
