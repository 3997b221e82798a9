package com.solviren.android.ace.wearable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.wearable.MessageEvent;
import com.solviren.android.ace.WearableDestinationActivity;
import com.solviren.android.ace.WearableMessageFromPhoneListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The watch side of the wear companion: messages the phone sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WearableMessageFromPhoneTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static MessageEvent message(final String path) {
        return new MessageEvent() {
            @Override public int getRequestId() { return 1; }
            @Override public String getPath() { return path; }
            @Override public byte[] getData() { return null; }
            @Override public String getSourceNodeId() { return "phone"; }
        };
    }

    @Test
    public void destinationReachedOpensTheDestinationScreenOtherPathsDoNot() {
        WearableMessageFromPhoneListenerService service =
                Robolectric.buildService(WearableMessageFromPhoneListenerService.class).create().get();

        service.onMessageReceived(message("/mq-wearable/mq-wearable/start-navigation"));
        service.onMessageReceived(message("/mq-wearable/other"));
        assertNull(shadowOf(app).getNextStartedActivity());

        service.onMessageReceived(message("/mq-wearable/mq-wearable/destination-reached"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WearableDestinationActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        service.onMessageReceived(message("/mq-wearable/mq-wearable/stop-navigation"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
        service.onDestroy();
    }
}
