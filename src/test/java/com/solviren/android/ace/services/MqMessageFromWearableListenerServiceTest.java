package com.solviren.android.ace.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.wearable.MessageEvent;
import com.solviren.android.ace.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqMessageFromWearableListenerServiceTest {

    private static MessageEvent message(final String path) {
        return new MessageEvent() {
            @Override
            public byte[] getData() {
                return new byte[0];
            }

            @Override
            public String getPath() {
                return path;
            }

            @Override
            public int getRequestId() {
                return 0;
            }

            @Override
            public String getSourceNodeId() {
                return "watch";
            }
        };
    }

    @Test
    public void launchMessageFromTheWatchStartsTheMainScreen() {
        ServiceController<MqMessageFromWearableListenerService> controller =
                Robolectric.buildService(MqMessageFromWearableListenerService.class).create();
        try {
            controller.get().onMessageReceived(message("/mq-wearable/mq-wearable/launch-app"));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

            controller.get().onMessageReceived(message("/mq-wearable/mq-wearable/other"));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void appActivatedMessageWithoutAVersionIsHandled() {
        ServiceController<MqMessageFromWearableListenerService> controller =
                Robolectric.buildService(MqMessageFromWearableListenerService.class).create();
        try {
            controller.get().onMessageReceived(message("/mq-wearable/mq-wearable/app-activated"));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            controller.destroy();
        }
    }
}
