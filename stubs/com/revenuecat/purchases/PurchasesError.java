// Stand-in for RevenueCat purchases (not served): an error with its code and messages.
package com.revenuecat.purchases;

public class PurchasesError {
    private final PurchasesErrorCode mCode;
    private final String mUnderlyingErrorMessage;

    public PurchasesError(PurchasesErrorCode code, String underlyingErrorMessage) {
        mCode = code;
        mUnderlyingErrorMessage = underlyingErrorMessage;
    }

    public PurchasesErrorCode getCode() {
        return mCode;
    }

    public String getMessage() {
        return mCode.name();
    }

    public String getUnderlyingErrorMessage() {
        return mUnderlyingErrorMessage;
    }

    @Override
    public String toString() {
        return "PurchasesError(code=" + mCode + ", underlyingErrorMessage=" + mUnderlyingErrorMessage + ")";
    }
}
