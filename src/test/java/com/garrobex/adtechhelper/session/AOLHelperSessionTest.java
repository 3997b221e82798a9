package com.garrobex.adtechhelper.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AOLHelperSessionTest {

    private final AtomicInteger started = new AtomicInteger();
    private final CountDownLatch ended = new CountDownLatch(1);
    private final AOLHelperSession.AOLHelperSessionCallback callback =
            new AOLHelperSession.AOLHelperSessionCallback() {
                @Override
                public void onSessionStarted() {
                    started.incrementAndGet();
                }

                @Override
                public void onSessionEnded() {
                    ended.countDown();
                }
            };

    @After
    public void tearDown() {
        AOLHelperSession.getInstance().callbacks.remove(callback);
    }

    @Test
    public void sessionStartsOnFirstBeginAndEndsAfterTheIdleDelay() throws Exception {
        AOLHelperSession session = AOLHelperSession.getInstance();
        session.callbacks.add(callback);

        session.beginSession();
        session.beginSession();
        assertEquals(1, started.get());

        session.endSession();
        session.endSession();
        // a begin inside the idle delay continues the same session
        session.beginSession();
        assertEquals(1, started.get());
        session.endSession();

        long start = System.nanoTime();
        assertTrue(ended.await(15, TimeUnit.SECONDS));
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= 9000);
        assertEquals(1, started.get());
    }
}
