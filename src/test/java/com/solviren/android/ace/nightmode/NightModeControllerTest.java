package com.solviren.android.ace.nightmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import com.solviren.android.commoncore.model.Location;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.service.LocationService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NightModeControllerTest {

    private static final TimeZone NEW_YORK_ZONE = TimeZone.getTimeZone("America/New_York");

    private final Calendar mNow = Calendar.getInstance(NEW_YORK_ZONE);
    private final List<LocationListener> mLocationListeners = new ArrayList<>();
    private int mChanges;
    private Context mContext;
    private LocationService mLocationService;
    private NightUtil mNightUtil;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        NightModeKeeper.INSTANCE.setNightModeEnabled(false);
        final Location newYork = new Location(40.7128, -74.0060);
        mLocationService = (LocationService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LocationService.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastKnownLocation":
                            return newYork;
                        case "addListener":
                            mLocationListeners.add((LocationListener) args[0]);
                            return true;
                        case "removeListener":
                            mLocationListeners.remove(args[0]);
                            return null;
                        default:
                            return null;
                    }
                });
        mNightUtil = new NightUtil(new NightUtil.CalendarGetter() {
            @Override
            public Calendar getCurrentCalendar() {
                return (Calendar) mNow.clone();
            }
        });
    }

    @After
    public void tearDown() {
        NightModeKeeper.INSTANCE.setNightModeEnabled(false);
    }

    private void setTime(int hour, int minute) {
        mNow.clear();
        mNow.set(2026, Calendar.JUNE, 21, hour, minute);
    }

    private NightModeController controller(NightModeType type) {
        return new NightModeController(mContext, mLocationService, mNightUtil, type,
                new NightModeController.NightModeChangeListener() {
                    @Override
                    public void onNightModeChange() {
                        mChanges++;
                    }
                });
    }

    @Test
    public void automaticModeSwitchesToNightWhenTheSunsetAlarmFires() {
        setTime(12, 0);
        NightModeController controller = controller(NightModeType.AUTOMATIC);

        assertFalse(NightModeKeeper.INSTANCE.isNightModeEnabled());
        assertEquals(0, mChanges);
        assertEquals(1, mLocationListeners.size());
        Calendar sunset = controller.getAlarm().getAlarmTime();
        assertEquals(20, sunset.get(Calendar.HOUR_OF_DAY));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(sunset.getTimeInMillis(), alarm.getTriggerAtMs());

        setTime(20, 45);
        try {
            alarm.operation.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(NightModeKeeper.INSTANCE.isNightModeEnabled());
        assertEquals(1, mChanges);
    }

    @Test
    public void automaticModeTurnsAStaleNightModeOffInDaylight() {
        NightModeKeeper.INSTANCE.setNightModeEnabled(true);
        setTime(9, 0);

        controller(NightModeType.AUTOMATIC);

        assertFalse(NightModeKeeper.INSTANCE.isNightModeEnabled());
        assertEquals(1, mChanges);
    }

    @Test
    public void manualModesForceTheModeAndSetNoAlarm() {
        setTime(12, 0);
        NightModeController controller = controller(NightModeType.ON);
        assertTrue(NightModeKeeper.INSTANCE.isNightModeEnabled());
        assertNull(controller.getAlarm());
        assertTrue(mLocationListeners.isEmpty());

        controller.updateNightModeType(NightModeType.OFF);
        assertFalse(NightModeKeeper.INSTANCE.isNightModeEnabled());
        assertEquals(2, mChanges);

        // the same type again changes nothing
        controller.updateNightModeType(NightModeType.OFF);
        assertEquals(2, mChanges);
    }

    @Test
    public void theSunriseAlarmFiringSchedulesTheSunsetAlarm() {
        setTime(3, 0);
        NightModeController controller = controller(NightModeType.AUTOMATIC);
        assertTrue(NightModeKeeper.INSTANCE.isNightModeEnabled());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm sunriseAlarm = alarms.getNextScheduledAlarm();

        setTime(6, 0);
        try {
            sunriseAlarm.operation.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(NightModeKeeper.INSTANCE.isNightModeEnabled());
        Calendar sunset = controller.getAlarm().getAlarmTime();
        assertEquals(20, sunset.get(Calendar.HOUR_OF_DAY));
        assertEquals(sunset.getTimeInMillis(), alarms.getNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void anEveningStartSetsTheAlarmForTheNextMorningsSunrise() {
        setTime(22, 0);
        NightModeController controller = controller(NightModeType.AUTOMATIC);

        assertTrue(NightModeKeeper.INSTANCE.isNightModeEnabled());
        Calendar sunrise = controller.getAlarm().getAlarmTime();
        assertTrue(sunrise.after(mNow));
        assertEquals(22, sunrise.get(Calendar.DAY_OF_MONTH));
        assertEquals(5, sunrise.get(Calendar.HOUR_OF_DAY));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE));
        assertEquals(sunrise.getTimeInMillis(), alarms.getNextScheduledAlarm().getTriggerAtMs());
    }
}
