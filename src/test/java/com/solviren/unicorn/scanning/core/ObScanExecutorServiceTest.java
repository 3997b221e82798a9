package com.solviren.unicorn.scanning.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solviren.observer.common.scan.ObScanner;
import com.solviren.observer.common.strategy.ObScanStrategy;
import com.solviren.observer.common.strategy.ObStrategy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObScanExecutorServiceTest {
    private final List<String> events = new CopyOnWriteArrayList<>();

    private static ObScanStrategy strategy(final long scanPeriodMs) {
        return new ObScanStrategy() {
            private long period = scanPeriodMs;
            private Setting setting = Setting.ON;

            @Override public long getScanPeriodMs() { return period; }
            @Override public void setScanPeriodMs(long scanPeriodMs) { period = scanPeriodMs; }
            @Override public Setting getSetting() { return setting; }
            @Override public void setSetting(Setting setting) { this.setting = setting; }
            @Override public boolean shouldStrategyRun() { return ObStrategy.DefaultImpls.shouldStrategyRun(this); }
        };
    }

    private class RecordingScanner extends ObScanner {
        private final String name;
        private final boolean failOnStart;

        RecordingScanner(String name, long scanPeriodMs, boolean failOnStart) {
            super(strategy(scanPeriodMs));
            this.name = name;
            this.failOnStart = failOnStart;
        }

        @Override
        public void start() throws Exception {
            events.add(name + ".start");
            if (failOnStart) {
                throw new IllegalStateException("no radio");
            }
        }

        @Override
        public void stop() {
            events.add(name + ".stop");
        }
    }

    @Test
    public void runsEveryScannerForItsPeriodAndStopsIt() throws Exception {
        long begin = System.nanoTime();
        new ObScanExecutorService(Arrays.<ObScanner>asList(
                new RecordingScanner("wifi", 200, false),
                new RecordingScanner("cell", 50, false))).execute();
        long elapsedMs = (System.nanoTime() - begin) / 1_000_000;

        assertEquals(4, events.size());
        assertTrue(events.indexOf("wifi.start") < events.indexOf("wifi.stop"));
        assertTrue(events.indexOf("cell.start") < events.indexOf("cell.stop"));
        // Scanners run side by side, so the session lasts about the longest period.
        assertTrue("elapsed " + elapsedMs, elapsedMs >= 200 && elapsedMs < 2000);
    }

    @Test
    public void scannerThatFailsToStartIsStillStopped() throws Exception {
        new ObScanExecutorService(Collections.<ObScanner>singletonList(
                new RecordingScanner("bt", 10, true))).execute();
        assertEquals(Arrays.asList("bt.start", "bt.stop"), events);
    }

    @Test
    public void scanPeriodLongerThanTheSessionBoundIsRefused() throws Exception {
        try {
            new ObScanExecutorService(Collections.<ObScanner>singletonList(
                    new RecordingScanner("gps", 9001, false))).execute();
            fail("expected IllegalArgumentException");
        } catch (IllegalArgumentException expected) {
            assertTrue(events.isEmpty());
        }
    }

    @Test
    public void refusedScannerListLeavesNoPoolThreadBehind() throws Exception {
        final AtomicReference<Thread> worker = new AtomicReference<>();
        ObScanner quick = new RecordingScanner("cell", 10, false) {
            @Override
            public void start() throws Exception {
                worker.set(Thread.currentThread());
                super.start();
            }
        };
        try {
            new ObScanExecutorService(Arrays.<ObScanner>asList(
                    quick, new RecordingScanner("gps", 9001, false))).execute();
            fail("expected IllegalArgumentException");
        } catch (IllegalArgumentException expected) {
            // The first scanner was already submitted when the second was refused.
        }
        for (int i = 0; i < 200 && worker.get() == null; i++) {
            Thread.sleep(10);
        }
        worker.get().join(2000);
        assertTrue("pool thread still alive", !worker.get().isAlive());
    }
}
