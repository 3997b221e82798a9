package com.solviren.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.solviren.android.standin.server.StandInServer;
import com.solviren.observer.storage.ConfigStorage;
import com.solviren.observer.wake.core.storage.ObWakeSettings;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObserverStartTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @After
    public void tearDown() {
        ObWakeSettings.clearSdkStarted(context);
        context.getSharedPreferences("ObserverConfigStorage", 0).edit().clear().commit();
    }

    @Test
    public void startRunsASessionWithTheRemoteConfigAndStopEndsIt() throws Exception {
        // INTERNET is granted at install time on a device.
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET);
        Observer.start(context, "observer-key");
        ObService.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);

        assertEquals("observer-key", ConfigStorage.getApiKey(context));
        assertTrue(ObWakeSettings.isSdkStarted(context));

        Observer.stop(context);
        assertFalse(ObWakeSettings.isSdkStarted(context));
    }

    @Test
    public void blankKeyIsRefusedBeforeAnythingIsStored() {
        try {
            Observer.start(context, " ");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertNull(ConfigStorage.getApiKey(context));
        assertFalse(ObWakeSettings.isSdkStarted(context));
    }
}
