/*
 * A no-op user callback; override onUserChanged or onUserUpdateFailure alone, and the other
 * notification is silently dropped.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.InAppBillingUserResult;

public class InAppBillingUserAdapter implements InAppBillingUserCallback {
    @Override
    public void onUserChanged(InAppBillingUserResult result) {

    }

    @Override
    public void onUserUpdateFailure(InAppBillingResponse response) {

    }
}
