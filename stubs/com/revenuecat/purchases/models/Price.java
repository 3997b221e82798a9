// Stand-in for RevenueCat purchases (not served): a price with its text.
package com.revenuecat.purchases.models;

public class Price {
    private final String mFormatted;
    private final long mAmountMicros;
    private final String mCurrencyCode;

    public Price(String formatted, long amountMicros, String currencyCode) {
        mFormatted = formatted;
        mAmountMicros = amountMicros;
        mCurrencyCode = currencyCode;
    }

    public String getFormatted() {
        return mFormatted;
    }

    public long getAmountMicros() {
        return mAmountMicros;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }
}
