/*
 * Carries an InAppBillingResponse together with an optional cause, so a failed billing operation
 * can be thrown and later reported as a status and message. Each constructor funnels into the
 * three-argument one, which builds a new response from the status and message.
 */
package com.solviren.android.inappbilling.google;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.InAppBillingResponseStatus;

/**
 * Used when an operation executed with the in-app billing service fails.
 * Can be constructed with any of the data needed for an {@link com.solviren.android.inappbilling.InAppBillingResponse}
 */
class GoogleInAppBillingException extends Exception {
    private final InAppBillingResponse mResponse;

    /**
     * Status and message are both null here; only the cause is kept.
     */
    public GoogleInAppBillingException(Exception cause) {
        this(null, null, cause);
    }

    /**
     * A null response is replaced through emptyIfNull before its status and message are copied, so
     * this constructor does not dereference null.
     */
    public GoogleInAppBillingException(InAppBillingResponse response) {
        this(
            InAppBillingResponse.emptyIfNull(response).getStatus(),
            InAppBillingResponse.emptyIfNull(response).getMessage(),
            null
        );
    }

    public GoogleInAppBillingException(InAppBillingResponseStatus status, String message) {
        this(status, message, null);
    }

    public GoogleInAppBillingException(InAppBillingResponse response, Exception cause) {
        this(
            InAppBillingResponse.emptyIfNull(response).getStatus(),
            InAppBillingResponse.emptyIfNull(response).getMessage(),
            cause
        );
    }

    public GoogleInAppBillingException(InAppBillingResponseStatus status, String message, Exception cause) {

        super(cause);
        // The response is always built afresh, so getResponse never returns the instance a caller
        // passed in.
        mResponse = new InAppBillingResponse(status, message);
    }

    public InAppBillingResponse getResponse() {
        return mResponse;
    }
}
