package com.solviren.observer.wake.triggers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import com.solviren.observer.wake.core.storage.ObWakeSettings;
import com.solviren.observer.wake.triggers.boot.ObBootTrigger;
import com.solviren.unicornppe.PpeSession;
import com.solviren.unicornppe.monitors.PpePowerProfileResAveragePowerCalculator;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObWakeTriggersTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<Context> told = new ArrayList<>();
    private final PpeSession session =
            new PpeSession(new PpePowerProfileResAveragePowerCalculator(context));

    @After
    public void tearDown() {
        ObWakeSettings.clearSdkStarted(context);
    }

    @Test
    public void handledTriggerConsumesWakeUpsOnlyWhileStopped() {
        ObHandledTrigger trigger = new ObHandledTrigger(told::add);
        Intent wake = new Intent(ObWakeIntents.ACTION_INTERVAL);

        ObWakeSettings.setSdkStarted(context);
        assertFalse(trigger.handle(context, wake, session));
        assertTrue(told.isEmpty());

        ObWakeSettings.clearSdkStarted(context);
        assertTrue(trigger.handle(context, wake, session));
        assertEquals(1, told.size());
    }

    @Test
    public void bootRestartsTheSdkOnlyIfItWasNotStopped() {
        ObBootTrigger trigger = new ObBootTrigger(told::add);
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);

        // A boot after Observer.stop is consumed and starts nothing.
        assertTrue(trigger.handle(context, boot, session));
        assertTrue(told.isEmpty());

        ObWakeSettings.setSdkStarted(context);
        assertTrue(trigger.handle(context, boot, session));
        assertEquals(1, told.size());
        assertFalse(trigger.handle(context, new Intent(ObWakeIntents.ACTION_INTERVAL), session));
    }

    @Test
    public void leaderTriggerStandsDownOnlyForAnotherApp() {
        ObLeaderTrigger trigger = new ObLeaderTrigger(told::add);
        Intent own = new Intent(ObWakeIntents.ACTION_NEW_LEADER)
                .putExtra(ObWakeIntents.EXTRA_LEADER_PACKAGE, context.getPackageName());
        Intent other = new Intent(ObWakeIntents.ACTION_NEW_LEADER)
                .putExtra(ObWakeIntents.EXTRA_LEADER_PACKAGE, "other.app");

        assertFalse(trigger.handle(context, new Intent(ObWakeIntents.ACTION_NETWORK), session));
        assertTrue(trigger.handle(context, own, session));
        assertTrue(told.isEmpty());
        assertTrue(trigger.handle(context, other, session));
        assertEquals(1, told.size());
    }
}
