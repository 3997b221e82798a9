// Stand-in for RevenueCat purchases (not served): a set of packages.
package com.revenuecat.purchases;

import java.util.List;

public class Offering {
    private final String mIdentifier;
    private final List<Package> mAvailablePackages;

    public Offering(String identifier, List<Package> availablePackages) {
        mIdentifier = identifier;
        mAvailablePackages = availablePackages;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public List<Package> getAvailablePackages() {
        return mAvailablePackages;
    }
}
