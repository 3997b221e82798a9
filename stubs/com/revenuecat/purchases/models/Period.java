// Stand-in for RevenueCat purchases (not served): a subscription period.
package com.revenuecat.purchases.models;

public class Period {
    public enum Unit {
        DAY, WEEK, MONTH, YEAR, UNKNOWN
    }

    private final int mValue;
    private final Unit mUnit;

    public Period(int value, Unit unit) {
        mValue = value;
        mUnit = unit;
    }

    public int getValue() {
        return mValue;
    }

    public Unit getUnit() {
        return mUnit;
    }
}
