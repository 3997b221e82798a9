package com.solviren.android.ace.service.location.status;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GpsLocationServiceStatusTest {

    @Test
    public void batterySavingModeDoesNotPermitGpsButSensorsOnlyDoes() {
        Context context = RuntimeEnvironment.getApplication();
        GpsLocationServiceStatus gps = new GpsLocationServiceStatus(context);

        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_BATTERY_SAVING);
        assertFalse(gps.isUserPermitted());

        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_SENSORS_ONLY);
        assertTrue(gps.isUserPermitted());
    }
}
