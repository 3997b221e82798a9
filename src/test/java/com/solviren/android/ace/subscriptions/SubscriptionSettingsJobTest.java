package com.solviren.android.ace.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.Purchases;
import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.standin.server.StandInServer;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The subscription rows of the settings screen: an unpaid customer is offered restore, which finds
 * nothing; once the store reports the ads-free entitlement, restore finds it and manage opens the
 * store's management page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SubscriptionSettingsJobTest {

    private static final Uri MANAGEMENT = Uri.parse("https://store.example/subscriptions/manage");

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestDialogMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void restoreFindsTheAdsFreeSubscriptionOnlyOnceTheStoreReportsIt() {
        App app = (App) RuntimeEnvironment.getApplication();
        app.getConfig().recordLaunch();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity activity = controller.get();
            activity.findViewById(R.id.menu_settings_row).performClick();
            idle();

            View restore = activity.findViewById(R.id.settings_restore_subscription);
            assertEquals(View.VISIBLE, restore.getVisibility());
            restore.performClick();
            idle();
            assertEquals(activity.getString(R.string.restore_complete_not_found), latestDialogMessage());
            assertFalse(app.getSubscriptionManager().userHas(SubscriptionManager.Subscription.ADS_FREE));

            Purchases.getSharedInstance().setCustomerInfoForTesting(new CustomerInfo(new EntitlementInfos(
                    Collections.singletonMap("ads_free", new EntitlementInfo("ads_free", true))), MANAGEMENT));
            restore.performClick();
            idle();
            assertEquals(activity.getString(R.string.restore_complete_success), latestDialogMessage());
            assertTrue(app.getSubscriptionManager().userHas(SubscriptionManager.Subscription.ADS_FREE));

            while (shadowOf(activity).getNextStartedActivity() != null) {
                // launch-time starts are not looked at
            }
            activity.findViewById(R.id.settings_manage_subscription).performClick();
            Intent manage = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, manage.getAction());
            assertEquals(MANAGEMENT, manage.getData());
        }
    }
}
