// Stand-in for RevenueCat purchases (not served): the offerings by id.
package com.revenuecat.purchases;

import java.util.Map;

public class Offerings {
    private final Offering mCurrent;
    private final Map<String, Offering> mAll;

    public Offerings(Offering current, Map<String, Offering> all) {
        mCurrent = current;
        mAll = all;
    }

    public Offering getCurrent() {
        return mCurrent;
    }

    public Map<String, Offering> getAll() {
        return mAll;
    }

    public Offering getOffering(String identifier) {
        return mAll.get(identifier);
    }
}
