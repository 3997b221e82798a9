package com.solviren.android.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.markers.DroppedPinDisplayable;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.standin.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Drop a pin: a long press on the map drops a pin there, the info bar names the place by
 * the reverse geocode answer, and its remove button takes the pin off the map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PinDropJobTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    private static MapView mapView(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = mapView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the middle of the view as long as a long press takes. */
    private static void longPress(View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        long up = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLongPressDropsAPinNamedByItsAddressAndRemoveTakesItAway() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity.getMapManager(activity).getMapCameraManager().animate(
                    CameraUpdateFactory.newLatLngZoom(new LatLng(40.72838, -73.99963), 16), 0, null);
            shadowOf(Looper.getMainLooper()).idle();

            longPress(mapView(activity.getWindow().getDecorView()));
            assertTrue(MarkerDisplayUtil.isDroppedPinMarkerPresent(
                    MainActivity.getMapManager(activity).getMapMarkerController()));

            SearchJobTest.waitFor(() -> {
                InfosheetDisplayable shown = activity.mInfoSheetView.getCurrentDisplayable();
                return shown instanceof DroppedPinDisplayable && ((DroppedPinDisplayable) shown).hasAddress();
            });
            assertEquals("120 Bleecker St", activity.mInfoSheetView.getCurrentDisplayable().getAssociatedAddress().getStreet());

            activity.mInfoSheetView.getInfoSheetListener().removeOnClicked();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(MarkerDisplayUtil.isDroppedPinMarkerPresent(
                    MainActivity.getMapManager(activity).getMapMarkerController()));
        }
    }
}
