package com.solviren.android.common.tracking;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * Route distances and times that tracking events carry are formatted from several threads.
 */
public class FormatUtilTest {

    @Test
    public void callsFromSeveralThreadsEachKeepTheirOwnPattern() throws InterruptedException {
        final AtomicInteger wrong = new AtomicInteger();
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            final boolean twoPlaces = t % 2 == 0;
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 5000; i++) {
                    String text = twoPlaces ? FormatUtil.toTwoDecimalPlaceString(3.14159)
                            : FormatUtil.toWholeNumberString(3.14159);
                    if (!text.equals(twoPlaces ? "3.14" : "3")) {
                        wrong.incrementAndGet();
                    }
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(0, wrong.get());
    }
}
