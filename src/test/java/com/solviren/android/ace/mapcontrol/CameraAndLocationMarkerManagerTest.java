package com.solviren.android.ace.mapcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.solviren.android.ace.LocationSource;
import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MovableMarkerDisplayer;
import com.solviren.android.maps.location.LocationMarkerView;
import com.solviren.android.maps.styles.MapStyle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The current location on the map and following it, wired as MainActivity wires them: the marker
 * displayer over the map's LocationMarkerView, the camera manager of MapManager, and the minimal
 * precision MainActivity asks of a fix.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraAndLocationMarkerManagerTest {

    private MapManager mMapManager;
    private LocationMarkerView mMarkerView;
    private FrameLayout mContainer;
    private CameraAndLocationMarkerManager mManager;
    private final FixSource mSource = new FixSource();
    private final List<String> mFollowEvents = new ArrayList<>();

    /** The device's fixes as the location source hands them on. */
    private static class FixSource implements LocationSource {
        Location mLast;
        final List<LocationCallback> mCallbacks = new ArrayList<>();

        void deliver(Location location) {
            mLast = location;
            for (LocationCallback callback : mCallbacks) {
                callback.onNewLocationReceived();
            }
        }

        @Override
        public Location getLastKnownLocation() {
            return mLast;
        }

        @Override
        public void register(LocationCallback callback) {
            mCallbacks.add(callback);
        }

        @Override
        public void unregister(LocationCallback callback) {
            mCallbacks.remove(callback);
        }
    }

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        mContainer = container;
        container.setId(View.generateViewId());
        activity.setContentView(container);
        mMapManager = new MapManager.Builder()
                .setContext(activity)
                .setMapFragment(container.getId(), activity.getSupportFragmentManager(),
                        new MapStyle.Builder("mapbox://styles/test/street").build(), "token")
                .build();
        shadowOf(Looper.getMainLooper()).idle();

        mMarkerView = new LocationMarkerView(activity);
        container.addView(mMarkerView);
        MovableMarkerDisplayer displayer = new MovableMarkerDisplayer(new MovableMarkerDisplayer.AppearanceController() {
            @Override
            public boolean shouldChangeDrawable(Location previousLocation, Location newLocation) {
                return false;
            }

            @Override
            public Drawable getCurrentDrawable(Location location) {
                return new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888));
            }
        }, mMarkerView, mMapManager);
        mManager = new CameraAndLocationMarkerManager(displayer, mSource, mMapManager.getMapCameraManager(),
                LocationPrecisionValidator.getMinimalLocationPrecision(), mMapManager);
        mManager.addFollowListener(new CameraAndLocationMarkerManager.FollowListener() {
            @Override
            public void onStartFollowing() {
                mFollowEvents.add("start");
            }

            @Override
            public void onStopFollowing() {
                mFollowEvents.add("stop");
            }
        });
    }

    private static Location fix(double lat, double lng, float accuracy, float bearing) {
        Location location = new Location(lat, lng, 0, System.currentTimeMillis(), accuracy);
        location.setBearingDegrees(bearing);
        return location;
    }

    @Test
    public void followingCentersTheCameraOnEachFixWithItsBearing() {
        mSource.deliver(fix(40.0, -74.0, 20f, 30f));

        assertTrue(mManager.startFollowing(CameraAndLocationMarkerManager.FollowType.MATCH_BEARING, 15f, false));

        CameraPosition camera = mMapManager.getMapboxMap().getCameraPosition();
        assertEquals(40.0, camera.target.getLatitude(), 1e-5);
        assertEquals(-74.0, camera.target.getLongitude(), 1e-5);
        assertEquals(15.0, camera.zoom, 1e-4);
        assertEquals(30.0, camera.bearing, 1e-4);
        assertEquals(List.of("start"), mFollowEvents);
        assertTrue(mMarkerView.isEnabled());

        mSource.deliver(fix(40.01, -74.02, 20f, 90f));

        camera = mMapManager.getMapboxMap().getCameraPosition();
        assertEquals(40.01, camera.target.getLatitude(), 1e-5);
        assertEquals(-74.02, camera.target.getLongitude(), 1e-5);
        assertEquals(90.0, camera.bearing, 1e-4);
        assertEquals(15.0, camera.zoom, 1e-4);
    }

    @Test
    public void impreciseFixEndsActualFollowingUntilAPreciseOneArrives() {
        mSource.deliver(fix(40.0, -74.0, 20f, 0f));
        mManager.startFollowing(CameraAndLocationMarkerManager.FollowType.NORTH_UP, 14f, false);

        mSource.deliver(fix(41.0, -75.0, 20000f, 0f));

        assertFalse(mManager.isActuallyFollowing());
        assertTrue(mManager.isTryingToFollow());
        assertEquals(List.of("start", "stop"), mFollowEvents);
        assertFalse(mMarkerView.isEnabled());
        assertEquals(40.0, mMapManager.getMapboxMap().getCameraPosition().target.getLatitude(), 1e-5);

        mSource.deliver(fix(40.5, -74.5, 50f, 0f));

        assertTrue(mManager.isActuallyFollowing());
        assertTrue(mMarkerView.isEnabled());
        assertEquals(40.5, mMapManager.getMapboxMap().getCameraPosition().target.getLatitude(), 1e-5);
    }

    @Test
    public void dragLongerThanTheToleranceBreaksFollowingAndAShortOneDoesNot() {
        mSource.deliver(fix(40.0, -74.0, 20f, 0f));
        mManager.startFollowing(CameraAndLocationMarkerManager.FollowType.NORTH_UP, 14f, false);
        mManager.setFollowModeBreakMinimumInPixels(30);
        View mapView = findMapView(mContainer);

        drag(mapView, 100, 100, 110, 100);
        assertTrue(mManager.isTryingToFollow());

        drag(mapView, 100, 100, 200, 100);
        assertFalse(mManager.isTryingToFollow());
        assertFalse(mManager.isActuallyFollowing());
        assertEquals(List.of("start", "stop"), mFollowEvents);
    }

    private static View findMapView(View view) {
        if (view instanceof com.mapbox.mapboxsdk.maps.MapView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findMapView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
