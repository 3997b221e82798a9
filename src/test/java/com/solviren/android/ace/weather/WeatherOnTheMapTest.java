package com.solviren.android.ace.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.standin.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

/** Weather on the map: once the device knows where it is, the map shows the weather there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WeatherOnTheMapTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void theMapShowsTheWeatherWhereTheDeviceIs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        ShadowLocationManager locationManager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();

            android.location.Location fix = new android.location.Location(LocationManager.NETWORK_PROVIDER);
            fix.setLatitude(39.7392);
            fix.setLongitude(-104.9903);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            locationManager.simulateLocation(fix);

            View finger = activity.findViewById(R.id.weather_finger);
            TextView temperature = finger.findViewById(R.id.current_temperature);
            for (int i = 0; i < 50 && !"28".contentEquals(temperature.getText()); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Denver's -2 °C in the default imperial units
            assertEquals(View.VISIBLE, finger.getVisibility());
            assertEquals("28", temperature.getText().toString());
        }
    }
}
