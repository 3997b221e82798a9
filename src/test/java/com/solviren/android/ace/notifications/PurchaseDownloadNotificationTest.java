package com.solviren.android.ace.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.theme.retrieval.ThemePurchasePublicationService;
import com.solviren.android.ace.theme.retrieval.ThemePurchasedEvent;
import com.solviren.android.standin.server.StandInServer;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A bought theme is downloaded while the map screen is up: its "downloading" notification is
 * replaced, under the same id, by one that tells the outcome.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PurchaseDownloadNotificationTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    private static String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void aPurchasedThemeThatCannotBeFetchedEndsInAFailedNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            String downloading = app.getString(R.string.download_notification_downloading_title);

            ThemePurchasePublicationService.publish(new ThemePurchasedEvent(
                    Collections.singletonList("no_such_theme"), "no_such_theme"));
            long deadline = System.currentTimeMillis() + 10000;
            Notification shown = null;
            while ((shown == null || downloading.equals(title(shown))) && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                shown = shadowOf(notifications).size() == 0 ? null : shadowOf(notifications).getAllNotifications().get(0);
            }
            assertNotNull(shown);
            assertEquals(1, shadowOf(notifications).size());
            assertEquals(app.getString(R.string.download_notification_failed_title), title(shown));
            assertNotNull(shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }
}
