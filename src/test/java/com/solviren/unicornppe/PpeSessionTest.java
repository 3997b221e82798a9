package com.solviren.unicornppe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solviren.unicornppe.monitors.PpeCpuMonitor;
import com.solviren.unicornppe.monitors.PpePowerProfileResAveragePowerCalculator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PpeSessionTest {

    @Test
    public void stopEstimatesScanPowerAgainstTheDefaultProfileCapacity() throws Exception {
        PpeSession session = new PpeSession(
                new PpePowerProfileResAveragePowerCalculator(RuntimeEnvironment.getApplication()));
        session.start();
        session.startWiFiScanMonitor();
        Thread.sleep(20);

        Double percentage = session.stop();

        assertTrue(session.getPowerConsumption() > 0);
        assertNotNull(percentage);
        // battery.capacity of the default profile is 1000 mAh.
        assertEquals(session.getPowerConsumption() / 1000 * 100, percentage, 1e-12);
    }

    @Test
    public void anHourOfFullCpuUsesTheProfileCpuCurrent() {
        PpeCpuMonitor cpu = new PpeCpuMonitor(
                new PpePowerProfileResAveragePowerCalculator(RuntimeEnvironment.getApplication()));

        // cpu.active of the default profile is 100 mA, so one hour at 100 percent is 100 mAh.
        assertEquals(100.0, cpu.calcUsageMah(3_600_000L, 100.0), 1e-9);
    }
}
