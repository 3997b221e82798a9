package com.solviren.android.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.promotion.localoverrides.LocalFeatureOverridesHolder;
import com.solviren.android.ace.search.SearchManager;
import com.solviren.android.standin.server.StandInServer;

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
 * The private-mode prompt at launch (switched on by its promotion): a link the app was opened with
 * waits until the prompt is answered, "learn more" opens its page and keeps the prompt up, the
 * answer sets private mode, and an answered prompt does not come back at the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LaunchPromptJobTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    private static void waitForSearch(MainActivity activity) throws InterruptedException {
        // the reply of the stand-in server comes in on a network thread
        for (int i = 0; i < 100 && DeepLinkTest.bleeckerBeanMarkers(activity).isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void privateModePromptHoldsTheLaunchLinkUntilAnswered() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        app.getConfig().recordLaunch();
        new LocalFeatureOverridesHolder(app).setLocalOverride(PromotionService.Promotion.PRIVATE_MODE_ON_LAUNCH_PROMPT, true);
        assertFalse(app.getConfig().inPrivateMode());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:40.7284,-73.9996?q=coffee"));

        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            assertEquals(activity.getString(R.string.prompt_title), shadowOf(prompt).getTitle().toString());
            assertEquals(activity.getString(R.string.prompt_content), shadowOf(prompt).getMessage().toString());

            SearchManager search = MainActivity.invokeGetSearchManager(activity);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(search.getSearchResult().getLeft());

            // "learn more" opens the page and leaves the prompt up
            prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            Intent learnMore = shadowOf(activity).getNextStartedActivity();
            assertEquals(EndpointProvider.getInstance(activity).get(ServiceUris.Property.PRIVATE_MODE_LEARN_MORE_URL),
                    learnMore.getData().toString());
            assertTrue(prompt.isShowing());

            prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(prompt.isShowing());
            assertTrue(app.getConfig().inPrivateMode());

            waitForSearch(activity);
            assertEquals("coffee", search.getSearchResult().getLeft());
            assertFalse(DeepLinkTest.bleeckerBeanMarkers(activity).isEmpty());
        }

        ShadowDialog.reset();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                assertNotEquals(controller.get().getString(R.string.prompt_title), String.valueOf(shadowOf(shown).getTitle()));
            }
        }
    }
}
