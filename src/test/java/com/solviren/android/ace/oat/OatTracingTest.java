package com.solviren.android.ace.oat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.solviren.android.ace.oat.controller.OatController;
import com.solviren.android.ace.oat.dataclient.OatDatabaseClient;
import com.solviren.android.ace.oat.receivers.ActiveUpdateAlarmReceiver;
import com.solviren.android.ace.oat.receivers.BatteryStatusReceiver;
import com.solviren.android.ace.oat.receivers.LocationUpdateReceiver;
import com.solviren.android.ace.oat.service.OatConfigurationLoader;
import com.solviren.android.ace.oat.service.OatConfigurationLoader$OatConfigurationAlarmReceiver;
import com.solviren.android.common.oat.model.TrackingLocation;
import com.solviren.android.commoncore.network.volley.NetworkHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The OAT trace as the system drives it through the manifest's receivers: passive fixes go into the
 * location store under the packaged configuration, and a low battery stops the trace until it is fine.
 * The store keeps fixes at least the configured time apart and merges a fix near the last two.
 * With no configuration URL, the packaged configuration sets the active-update and refresh alarms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OatTracingTest {

    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        for (Class<?> singleton : new Class<?>[]{OatController.class, OatConfigurationLoader.class}) {
            Field instance = singleton.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private void passiveFix(double lat, double lng, long time) {
        Location location = new Location(LocationManager.PASSIVE_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(time);
        new LocationUpdateReceiver().onReceive(mApp,
                new Intent().putExtra(LocationManager.KEY_LOCATION_CHANGED, location));
    }

    private void battery(String action) {
        new BatteryStatusReceiver().onReceive(mApp, new Intent(action));
    }

    @Test
    public void passiveFixesAreTracedExceptWhileTheBatteryIsLow() {
        battery(Intent.ACTION_BATTERY_OKAY);

        passiveFix(40.70, -74.00, 1_000_000);
        battery(Intent.ACTION_BATTERY_LOW);
        passiveFix(40.71, -74.01, 1_120_000);
        battery(Intent.ACTION_BATTERY_OKAY);
        passiveFix(40.75, -73.98, 1_240_000);

        List<TrackingLocation> traced = new OatDatabaseClient(mApp).retrieveLocations();
        assertEquals(2, traced.size());
        assertEquals(1_000_000, traced.get(0).getUtcTimeMillis());
        assertEquals(1_240_000, traced.get(1).getUtcTimeMillis());
        assertEquals(40.75f, traced.get(1).getLatitude(), 0.0001f);
    }

    /** Whether an alarm that broadcasts to the receiver is set to go off later than the given time from now. */
    private boolean alarmSetFor(Class<?> receiver, Duration laterThan) {
        ShadowAlarmManager alarms = shadowOf(mApp.getSystemService(AlarmManager.class));
        return alarms.getScheduledAlarms().stream().anyMatch(alarm -> alarm.getTriggerAtMs() > SystemClock.elapsedRealtime() + laterThan.toMillis()
                && receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()));
    }

    @Test
    public void thePackagedConfigurationSetsTheActiveUpdateAndRefreshAlarms() throws InterruptedException {
        battery(Intent.ACTION_BATTERY_OKAY);
        assertTrue(alarmSetFor(ActiveUpdateAlarmReceiver.class, Duration.ofMinutes(1)));

        NetworkHelper.init(mApp); // as App does at start
        new OatConfigurationLoader$OatConfigurationAlarmReceiver().onReceive(mApp, new Intent());
        for (int i = 0; i < 100 && !alarmSetFor(OatConfigurationLoader$OatConfigurationAlarmReceiver.class, Duration.ofMinutes(1)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(alarmSetFor(OatConfigurationLoader$OatConfigurationAlarmReceiver.class, Duration.ofMinutes(1)));
    }

    @Test
    public void aFixTooSoonIsDroppedAndOneNearTheLastTwoMovesTheLastOnesTime() {
        battery(Intent.ACTION_BATTERY_OKAY);

        passiveFix(40.7000, -74.0000, 1_000_000);
        passiveFix(40.7100, -74.0100, 1_030_000);
        passiveFix(40.7001, -74.0001, 1_120_000);
        passiveFix(40.7002, -74.0000, 1_240_000);
        passiveFix(40.7500, -73.9800, 1_360_000);

        List<TrackingLocation> traced = new OatDatabaseClient(mApp).retrieveLocations();
        assertEquals(3, traced.size());
        assertEquals(1_000_000, traced.get(0).getUtcTimeMillis());
        assertEquals(1_240_000, traced.get(1).getUtcTimeMillis());
        assertEquals(40.7001f, traced.get(1).getLatitude(), 0.00001f);
        assertEquals(1_360_000, traced.get(2).getUtcTimeMillis());
    }
}
