package com.solviren.android.commoncore.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LTest {

    @Before
    @After
    public void enable() {
        L.setEnabled(true);
    }

    @Test
    public void messagesReachTheLogWithTheirLevelUntilLoggingIsDisabled() {
        ShadowLog.clear();
        IllegalStateException failure = new IllegalStateException("boom");

        L.w("route ready");
        L.e("no route", failure);
        L.setEnabled(false);
        L.e("dropped");

        List<ShadowLog.LogItem> items = ShadowLog.getLogs();
        assertEquals(2, items.size());
        assertEquals(Log.WARN, items.get(0).type);
        assertTrue(items.get(0).msg, items.get(0).msg.endsWith(": route ready"));
        assertEquals(Log.ERROR, items.get(1).type);
        assertTrue(items.get(1).msg.endsWith(": no route"));
        assertSame(failure, items.get(1).throwable);
    }

    @Test
    public void tagAndMethodComeFromTheCallerEvenStraightFromAThreadsRun() throws Exception {
        ShadowLog.clear();
        Thread thread = new LoggingThread();
        thread.start();
        thread.join();

        List<ShadowLog.LogItem> items = ShadowLog.getLogs();
        assertEquals(1, items.size());
        assertEquals(LoggingThread.class.getName(), items.get(0).tag);
        assertTrue(items.get(0).msg, items.get(0).msg.startsWith("run():"));
    }

    private static class LoggingThread extends Thread {
        @Override
        public void run() {
            L.w("from run");
        }
    }
}
