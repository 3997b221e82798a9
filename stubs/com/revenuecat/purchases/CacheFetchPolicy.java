// Stand-in for RevenueCat purchases (not served): where customer info may come from.
package com.revenuecat.purchases;

public enum CacheFetchPolicy {
    CACHE_ONLY, FETCH_CURRENT, NOT_STALE_CACHED_OR_CURRENT, CACHED_OR_FETCHED
}
