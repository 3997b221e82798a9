/*
 * Holds an operation's outcome as a status plus a message, which the service's failure helpers
 * build and pass to callbacks. The constructor swaps a null status for STATUS_ERROR, so isOk and
 * isUserCanceled can delegate to the status without a null check.
 */
package com.solviren.android.inappbilling;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.common.util.StringUtils;

/**
 * General class for in-app billing responses
 */
public class InAppBillingResponse extends AbstractModel {

    /**
     * Built from two nulls, so its status is STATUS_ERROR and isOk() returns false.
     */
    public static final InAppBillingResponse EMPTY = new InAppBillingResponse(null, null);
    public static final InAppBillingResponse OK = new InAppBillingResponse(InAppBillingResponseStatus.STATUS_OK, null);

    private final InAppBillingResponseStatus mStatus;
    private final String mMessage;

    public InAppBillingResponse(InAppBillingResponseStatus status, String message) {
        mStatus = InAppBillingResponseStatus.emptyIfNull(status);
        mMessage = StringUtils.emptyIfNull(message);
    }

    public InAppBillingResponseStatus getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isOk() {
        return mStatus.isOk();
    }

    public boolean isUserCanceled() {
        return mStatus.isUserCanceled();
    }

    /**
     * Returns the shared EMPTY instance for null, so callers always get a response whose status is
     * STATUS_ERROR.
     */
    public static InAppBillingResponse emptyIfNull(InAppBillingResponse response) {
        return (response == null) ? EMPTY : response;
    }
}
