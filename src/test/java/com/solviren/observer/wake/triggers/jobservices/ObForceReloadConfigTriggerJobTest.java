package com.solviren.observer.wake.triggers.jobservices;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.solviren.android.standin.server.StandInServer;
import com.solviren.observer.common.strategy.ObStrategy;
import com.solviren.observer.config.ObConfig;
import com.solviren.observer.config.ObConfigManager;
import com.solviren.observer.storage.ConfigStorage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObForceReloadConfigTriggerJobTest {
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
        context.getSharedPreferences("ObserverConfigStorage", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void jobFetchesTheRemoteConfigOverTheCachedOne() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        ConfigStorage.saveApiKey(context, "observer-key");
        ObConfigManager configs = new ObConfigManager(context);
        // A fresh cached config: without the job it would be used for another 30 minutes.
        configs.setCachedConfig(context, new ObConfig(ObStrategy.Setting.ON));
        assertNull(configs.getCachedConfig(context).getTimestamp());

        ObForceReloadConfigTriggerJob job = Robolectric.setupService(ObForceReloadConfigTriggerJob.class);
        assertTrue(job.onStartJob(Shadow.newInstanceOf(JobParameters.class)));

        // The job works on its own thread; the remote config carries the server's time stamp.
        long deadline = System.currentTimeMillis() + 10_000;
        while (configs.getCachedConfig(context).getTimestamp() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertNotNull(configs.getCachedConfig(context).getTimestamp());
    }
}
