/*
 * Lists the outcome codes reported to callbacks. isOk and isUserCanceled compare by identity, and
 * emptyIfNull gives InAppBillingResponse a non-null default status.
 */
package com.solviren.android.inappbilling;

/**
 * The following status enumerations are used to provide callback details for each operation.
 */
public enum InAppBillingResponseStatus {

    STATUS_OK,
    STATUS_USER_CANCELED,
    STATUS_ERROR,
    STATUS_BILLING_UNAVAILABLE,
    STATUS_ITEM_UNAVAILABLE,
    STATUS_DEVELOPER_ERROR,
    STATUS_ITEM_ALREADY_OWNED,
    STATUS_ITEM_NOT_OWNED,
    STATUS_VERIFICATION_FAILED;

    public boolean isOk() {
        return (this == STATUS_OK);
    }

    public boolean isUserCanceled() {
        return (this == STATUS_USER_CANCELED);
    }


    /**
     * A missing status maps to STATUS_ERROR rather than STATUS_OK, so a null is never read as
     * success.
     */
    public static InAppBillingResponseStatus emptyIfNull(InAppBillingResponseStatus status) {
        return (status == null) ? STATUS_ERROR : status;
    }

}
