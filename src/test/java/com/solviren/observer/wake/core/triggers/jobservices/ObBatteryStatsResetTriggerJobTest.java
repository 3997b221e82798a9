package com.solviren.observer.wake.core.triggers.jobservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.Context;

import com.solviren.observer.wake.core.storage.ObWakeSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObBatteryStatsResetTriggerJobTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        context.getSharedPreferences("UnicornWakeManagerSettings", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void powerConnectedJobResetsTheSessionPowerUse() throws Exception {
        // Sessions on battery added up more than the threshold the SDK holds back at.
        context.getSharedPreferences("UnicornWakeManagerSettings", Context.MODE_PRIVATE).edit()
                .putFloat("SESSION_POWER_USAGE", 3f).commit();

        ObBatteryStatsResetTriggerJob job = Robolectric.setupService(ObBatteryStatsResetTriggerJob.class);
        assertTrue(job.onStartJob(Shadow.newInstanceOf(JobParameters.class)));

        // The job works on its own thread.
        long deadline = System.currentTimeMillis() + 10_000;
        while (ObWakeSettings.getSessionPowerUsage(context) != 0f && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(0f, ObWakeSettings.getSessionPowerUsage(context), 0f);
    }
}
