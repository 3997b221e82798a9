/*
 * Maps the integer response codes from the billing service to the library's own status values.
 * Each constant holds its code and overrides toInAppBillingResponseStatus. A static SparseArray
 * built from values() gives lookup by code, and codes with no constant fall back to RESULT_ERROR.
 */
package com.solviren.android.inappbilling.google;

import android.util.SparseArray;

import com.solviren.android.inappbilling.InAppBillingResponseStatus;

/**
 * Map of google's in-app billing response codes to an {@link InAppBillingResponseStatus}.
 */
public enum GoogleResponseCode {

    RESULT_OK(0) {
        @Override
        public InAppBillingResponseStatus toInAppBillingResponseStatus() {
            return InAppBillingResponseStatus.STATUS_OK;
        }
    },
    RESULT_USER_CANCELED(1) {
        @Override
        public InAppBillingResponseStatus toInAppBillingResponseStatus() {
            return InAppBillingResponseStatus.STATUS_USER_CANCELED;
        }
    },
    RESULT_BILLING_UNAVAILABLE(3) {
        @Override
        public InAppBillingResponseStatus toInAppBillingResponseStatus() {
            return InAppBillingResponseStatus.STATUS_BILLING_UNAVAILABLE;
        }
    },
    RESULT_ITEM_UNAVAILABLE(4) {
        @Override
        public InAppBillingResponseStatus toInAppBillingResponseStatus() {
            return InAppBillingResponseStatus.STATUS_ITEM_UNAVAILABLE;
        }
    },
    RESULT_DEVELOPER_ERROR(5) {
        @Override
        public InAppBillingResponseStatus toInAppBillingResponseStatus() {
            return InAppBillingResponseStatus.STATUS_DEVELOPER_ERROR;
        }
    },
    RESULT_ERROR(6) {
        @Override
        public InAppBillingResponseStatus toInAppBillingResponseStatus() {
            return InAppBillingResponseStatus.STATUS_ERROR;
        }
    },
    RESULT_ITEM_ALREADY_OWNED(7) {
        @Override
        public InAppBillingResponseStatus toInAppBillingResponseStatus() {
            return InAppBillingResponseStatus.STATUS_ITEM_ALREADY_OWNED;
        }
    },
    RESULT_ITEM_NOT_OWNED(8) {
        @Override
        public InAppBillingResponseStatus toInAppBillingResponseStatus() {
            return InAppBillingResponseStatus.STATUS_ITEM_NOT_OWNED;
        }
    };

    private final int mCode;
    /**
     * Enum constants are initialised before other static fields, so values() is complete when this
     * initialiser runs.
     */
    private static final SparseArray<GoogleResponseCode> CODE_MAP = buildResponseCodeMap();


    GoogleResponseCode(final int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * Each constant supplies its own mapping, so a new constant fails to compile until it
     * overrides this method.
     */
    public abstract InAppBillingResponseStatus toInAppBillingResponseStatus();

    public static GoogleResponseCode of(int code) {
        // Codes missing from the map resolve to RESULT_ERROR. So of(7) gives
        // RESULT_ITEM_ALREADY_OWNED, while of(2) or of(-1001) gives RESULT_ERROR, because no
        // constant uses those codes.
        return CODE_MAP.get(code, GoogleResponseCode.RESULT_ERROR);
    }

    public static InAppBillingResponseStatus toInAppBillingStatus(int code) {
        // For example, 1 maps to STATUS_USER_CANCELED and 42 maps to STATUS_ERROR.
        return of(code).toInAppBillingResponseStatus();
    }

    /*package private*/ static SparseArray<GoogleResponseCode> buildResponseCodeMap() {
        // Builds a new array on each call; if two constants shared a code, the later one in
        // declaration order would win.
        final SparseArray<GoogleResponseCode> result = new SparseArray<>();
        for (final GoogleResponseCode element : values()) {
            result.put(element.mCode, element);
        }
        return result;
    }
}
