/*
 * Reports subscription state as string-valued user tracking properties, taking ownership,
 * package-loading status and purchasability from the subscription manager. Each subscription maps
 * to a tracking name in a static table, and each property key is a prefix plus that name.
 * getPropertiesToSet always sends ownership, but sends purchasability only while the user does not
 * own the subscription. getPropertiesToUnset removes the purchasability key once the user owns it.
 */
package com.solviren.android.ace.subscriptions;

import com.solviren.android.common.tracking.UserPropertyProvider;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SubscriptionPropertyProvider implements UserPropertyProvider {
    private static final String SUBSCRIPTION_PROP_PREFIX = "subscription_";
    private static final String CAN_PURCHASE_PROP_PREFIX = "subscription_can_purchase_";
    private final static Map<SubscriptionManager.Subscription, String> sSubscriptionNames;

    private final SubscriptionManager mSubscriptionManager;

    static {
        Map<SubscriptionManager.Subscription, String> names =
                new HashMap<SubscriptionManager.Subscription, String>();
        names.put(SubscriptionManager.Subscription.ADS_FREE, "ads_free");
        sSubscriptionNames = Collections.unmodifiableMap(names);
        // Ensure all subscriptions have names associated with them
        if (sSubscriptionNames.size() < SubscriptionManager.Subscription.values().length) {
            throw new RuntimeException("missing subscription tracking name");
        }
    }

    public SubscriptionPropertyProvider(SubscriptionManager subscriptionManager) {
        ParamUtil.validateParamNotNull(subscriptionManager);
        mSubscriptionManager = subscriptionManager;
    }

    @Override
    public Map<String, String> getPropertiesToSet() {
        Map<String, String> props = new HashMap<String, String>();
        // Include information on owned subscriptions
        for (SubscriptionManager.Subscription subscription : SubscriptionManager.Subscription.values()) {
            // For ADS_FREE the key is subscription_ads_free, with the value "true" or "false".
            props.put(SUBSCRIPTION_PROP_PREFIX + sSubscriptionNames.get(subscription),
                    booleanTrackingText(mSubscriptionManager.userHas(subscription)));
            // Include whether a subscription can be purchased only if we have package information
            // and the user isn't already subscribed
            if (mSubscriptionManager.hasPackageInformationLoaded() && !mSubscriptionManager.userHas(subscription)) {
                // An unowned ADS_FREE with package data loaded yields
                // subscription_can_purchase_ads_free; without package data the key is left out
                // entirely rather than sent as false.
                props.put(CAN_PURCHASE_PROP_PREFIX + sSubscriptionNames.get(subscription),
                        booleanTrackingText(mSubscriptionManager.possibleToPurchase(subscription)));
            }
        }
        return props;
    }

    @Override
    public Collection<String> getPropertiesToUnset() {
        Collection<String> props = new ArrayList<String>();
        // Only unset this information if user has purchased a subscription meaning we previously
        // set the property to true or false
        for (SubscriptionManager.Subscription subscription : SubscriptionManager.Subscription.values()) {
            if (mSubscriptionManager.userHas(subscription)) {
                props.add(CAN_PURCHASE_PROP_PREFIX + sSubscriptionNames.get(subscription));
            }
        }
        return props;
    }

    /**
     * Tracking properties are strings, so the boolean becomes lowercase true or false.
     */
    private String booleanTrackingText(boolean state) {
        return state ? "true" : "false";
    }
}
