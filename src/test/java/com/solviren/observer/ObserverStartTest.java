package com.solviren.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;

import com.solviren.android.standin.server.StandInServer;
import com.solviren.observer.storage.ConfigStorage;
import com.solviren.observer.wake.core.storage.ObWakeSettings;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObserverStartTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private static String sBaseUrl;

    @BeforeClass
    public static void startServer() {
        sBaseUrl = StandInServer.start(0);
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
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        onWifi(true);
        int reportsBefore = reportsReceived();
        Observer.start(context, "observer-key");
        ObService.executor.submit(() -> { }).get(30, TimeUnit.SECONDS);

        assertEquals("observer-key", ConfigStorage.getApiKey(context));
        assertTrue(ObWakeSettings.isSdkStarted(context));
        // The scanners the config's strategies run (device and host app here) were reported.
        assertEquals(reportsBefore + 1, reportsReceived());

        Observer.stop(context);
        assertFalse(ObWakeSettings.isSdkStarted(context));
    }

    @Test
    public void scanIsNotReportedWithoutWifi() throws Exception {
        // The report strategy asks for Wi-Fi unless the config says otherwise.
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        onWifi(false);
        int reportsBefore = reportsReceived();
        Observer.start(context, "observer-key");
        ObService.executor.submit(() -> { }).get(30, TimeUnit.SECONDS);

        assertTrue(ObWakeSettings.isSdkStarted(context));
        assertEquals(reportsBefore, reportsReceived());
        Observer.stop(context);
    }

    @Test
    public void intervalAlarmWakesTheReceiverToScanAndReportAgain() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        onWifi(true);
        Observer.start(context, "observer-key");
        ObService.executor.submit(() -> { }).get(30, TimeUnit.SECONDS);
        int reportsBefore = reportsReceived();

        // The alarm the interval trigger set up goes off: its broadcast reaches the wake receiver.
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        // The receiver works on its own threads.
        long deadline = System.currentTimeMillis() + 30_000;
        while (reportsReceived() == reportsBefore && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertEquals(reportsBefore + 1, reportsReceived());
        Observer.stop(context);
    }

    private void onWifi(boolean wifi) {
        // The battery broadcast is sticky on a device; the strategies read it.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(network);
    }

    private static int reportsReceived() throws Exception {
        try (InputStreamReader reader = new InputStreamReader(
                new URL(sBaseUrl + "/observer/report").openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject().get("received").getAsInt();
        }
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
