/*
 * Callback pair for one display attempt: success, or failure with a message.
 */
package com.solviren.android.ads.presenter;

public interface AdDisplayListener {

    void onAdDisplayed();

    void onAdDisplayFailed(String message);
}
