/*
 * Tells a listener the result of a user change, or the response when updating the user fails.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.InAppBillingUserResult;

public interface InAppBillingUserCallback {
    void onUserChanged(InAppBillingUserResult result);
    void onUserUpdateFailure(InAppBillingResponse response);
}
