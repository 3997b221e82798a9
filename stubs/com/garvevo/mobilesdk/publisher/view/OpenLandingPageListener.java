// Stand-in for the Garvevo publisher ad SDK (not served): ad containers that hold their configuration and report that no ad is available.
package com.garvevo.mobilesdk.publisher.view;

/** Landing pages opened from an ad. */
public interface OpenLandingPageListener {
    /** Handed to the app when it opens a landing page itself. */
    interface NonModalLandingPageHandlerCallback {
    }
}
