package com.yahoo.mobile.client.android.snoopy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YSNSnoopyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        SnoopyRun.stop();
    }

    @Test
    public void installReferrerAndLoggedEventReachTheYi13nBatch() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // The store sends this broadcast to the manifest's receiver on install.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=partner42"));
        shadowOf(Looper.getMainLooper()).idle();

        YSNSnoopy.getInstance().start(YSNSnoopy.YSNTypeSafeMap.create(app, "flurry-key", 1197000001L));
        Map<String, Object> params = new HashMap<>();
        params.put("sec", "navigation");
        YSNSnoopy.getInstance().logEvent("route_started", true, params, 0);
        // Reserved for lifecycle events: dropped.
        YSNSnoopy.getInstance().logEvent("app_route_started", true, params, 0);

        String batches = SnoopyRun.awaitBatchWith(app.getFilesDir(), "route_started");
        assertTrue(batches, batches.contains("\"route_started\""));
        assertTrue(batches, batches.contains("utm_source=partner42"));
        assertTrue(batches, batches.contains("navigation"));
        assertTrue(batches, !batches.contains("app_route_started"));
    }

    @Test
    public void timedEventReportsItsDurationNotTheClock() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        YSNSnoopy.getInstance().start(YSNSnoopy.YSNTypeSafeMap.create(app, "flurry-key", 1197000001L));
        YSNSnoopy.getInstance().dispatchEvent("route_timed", YSNSnoopy.YSNEventType.TIMED_START, 0, true,
                null, null, 2, null, YSNSnoopy.YSNEventTrigger.UNCATEGORIZED);
        YSNSnoopy.getInstance().dispatchEvent("route_timed", YSNSnoopy.YSNEventType.TIMED_END, 0, true,
                null, null, 2, null, YSNSnoopy.YSNEventTrigger.UNCATEGORIZED);

        String batches = SnoopyRun.awaitBatchWith(app.getFilesDir(), "evtimed");
        Matcher evtimed = Pattern.compile("\"evtimed\":\"?(\\d+)").matcher(batches);
        assertTrue(batches, evtimed.find());
        // Started a moment ago: far below a minute, not milliseconds since 1970.
        assertTrue(evtimed.group(), Long.parseLong(evtimed.group(1)) < 60000);
    }
}
