/*
 * A setup listener whose onIabSetupFinished wraps a status and message into an
 * InAppBillingResponse for onSetupFinished, which does nothing here. INSTANCE is the default used
 * when no listener is given.
 */
package com.solviren.android.inappbilling.google;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.InAppBillingResponseStatus;

class IabServiceSetupCallback {
    public static IabServiceSetupCallback INSTANCE = new IabServiceSetupCallback();

    public void onSetupFinished(InAppBillingResponse response) {

    }

    public void onIabSetupFinished(InAppBillingResponseStatus status, String message) {
        onSetupFinished(new InAppBillingResponse(status, message));
    }
}
