package com.solviren.android.ace.storefront;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solviren.android.ace.config.App;
import com.solviren.android.standin.server.StandInServer;

import java.io.UnsupportedEncodingException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The theme storefront, opened the way its manifest entry is reached. Its billing key is kept
 * hidden as given, so opening the store stops at the key before any billing service is asked:
 * nothing is listed and nothing can be bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StorefrontJobTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @Test
    public void theStoreStopsAtItsBillingKey() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AceStorefrontActivity.class);
        ActivityController<AceStorefrontActivity> controller = Robolectric.buildActivity(AceStorefrontActivity.class, open);
        try {
            controller.setup();
            fail("the store opened without its billing key");
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause() instanceof UnsupportedEncodingException);
        }
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
