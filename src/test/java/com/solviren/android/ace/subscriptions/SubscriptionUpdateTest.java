package com.solviren.android.ace.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.Purchases;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionUpdateTest {

    @After
    public void tearDown() {
        Purchases.getSharedInstance().setCustomerInfoForTesting(
                new CustomerInfo(new EntitlementInfos(Collections.emptyMap()), null));
    }

    @Test
    public void customerInfoFromTheUpdateListenerIsWhatTheAppReads() {
        SubscriptionManager manager = SubscriptionManager.initialize(
                ApplicationProvider.getApplicationContext(), "test-key", () -> "device");
        List<Boolean> adsFreeNotices = new ArrayList<>();
        manager.registerListener((subscription, available) -> {
            if (subscription == SubscriptionManager.Subscription.ADS_FREE) {
                adsFreeNotices.add(available);
            }
        });

        // The test's own purchase: RevenueCat pushes the new customer info to the update listener.
        Purchases.getSharedInstance().setCustomerInfoForTesting(new CustomerInfo(
                new EntitlementInfos(Collections.singletonMap("ads_free",
                        new EntitlementInfo("ads_free", true))), null));

        assertEquals(Collections.singletonList(true), adsFreeNotices);
        assertTrue(manager.userHas(SubscriptionManager.Subscription.ADS_FREE));
        assertTrue(manager.isCustomerSubscriptionStatusKnown());
    }
}
