package com.solviren.android.ace.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.Purchases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Going ad-free: the subscription counts as owned only while the store reports the ads_free
 * entitlement active, and the app's listeners hear each change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionManagerTest {

    @Test
    public void adsFreeIsOwnedOnlyWhileTheStoreReportsItActiveAndListenersHearTheChanges() {
        Application app = RuntimeEnvironment.getApplication();
        SubscriptionManager manager = SubscriptionManager.initialize(app, "rev-cat-key", () -> "device-1");
        List<String> heard = new ArrayList<>();
        manager.registerListener((subscription, available) -> heard.add(subscription + "=" + available));

        manager.userHas(SubscriptionManager.Subscription.ADS_FREE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isCustomerSubscriptionStatusKnown());
        assertFalse("an unpaid customer has no ads-free", manager.userHas(SubscriptionManager.Subscription.ADS_FREE));

        Purchases.getSharedInstance().setCustomerInfoForTesting(customer(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.userHas(SubscriptionManager.Subscription.ADS_FREE));

        Purchases.getSharedInstance().setCustomerInfoForTesting(customer(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.userHas(SubscriptionManager.Subscription.ADS_FREE));

        assertEquals(java.util.Arrays.asList("ADS_FREE=true", "ADS_FREE=false"), heard);
    }

    private static CustomerInfo customer(boolean adsFreeActive) {
        return new CustomerInfo(new EntitlementInfos(Collections.singletonMap("ads_free",
                new EntitlementInfo("ads_free", adsFreeActive))), null);
    }
}
