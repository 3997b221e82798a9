// Stand-in for RevenueCat purchases (not served): a customer's entitlements by id.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class EntitlementInfos {
    private final Map<String, EntitlementInfo> mAll;

    public EntitlementInfos(Map<String, EntitlementInfo> all) {
        mAll = Collections.unmodifiableMap(new LinkedHashMap<>(all));
    }

    public Map<String, EntitlementInfo> getAll() {
        return mAll;
    }

    public EntitlementInfo get(String identifier) {
        return mAll.get(identifier);
    }
}
