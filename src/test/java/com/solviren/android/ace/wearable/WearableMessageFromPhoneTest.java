package com.solviren.android.ace.wearable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.wearable.MessageEvent;
import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.WearableDestinationActivity;
import com.solviren.android.ace.WearableMessageFromPhoneListenerService;
import com.solviren.android.ace.services.MqMessageFromWearableListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The watch side of the wear companion: its launcher and the messages the phone sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WearableMessageFromPhoneTest {
    private static final String LAUNCH_APP = "/mq-wearable/mq-wearable/launch-app";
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
    @Config(qualifiers = "watch", shadows = WatchHost.ShadowBuilder.class)
    public void openOnPhoneSendsTheLaunchMessageThatStartsTheMainScreenOnThePhone() throws Exception {
        WatchHost.reset();
        Activity watch = Robolectric.buildActivity(Class.forName(WatchHost.launcherActivity()).asSubclass(Activity.class)).setup().get();
        watch.findViewById(R.id.open_on_phone).performClick();
        for (int i = 0; i < 50 && !WatchHost.MESSAGES.contains(LAUNCH_APP); i++) {
            Thread.sleep(100);
        }
        assertTrue(WatchHost.MESSAGES.contains(LAUNCH_APP));
        assertTrue(watch.isFinishing());

        ServiceController<MqMessageFromWearableListenerService> phone =
                Robolectric.buildService(MqMessageFromWearableListenerService.class).create();
        phone.get().onMessageReceived(message(WatchHost.MESSAGES.get(WatchHost.MESSAGES.indexOf(LAUNCH_APP))));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        phone.destroy();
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
