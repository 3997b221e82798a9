package com.solviren.android.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.maps.styles.MapStyle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The precise map tracker reports a new extent only after a large enough zoom or a pan out of
 * its margin.
 */
@RunWith(RobolectricTestRunner.class)
public class PreciseMapTrackerTest {

    private MapManager mMapManager;
    private final List<LatLngExtent> mReported = new ArrayList<>();
    private PreciseMapTracker mTracker;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        mMapManager = new MapManager.Builder()
                .setContext(activity)
                .setMapFragment(container.getId(), activity.getSupportFragmentManager(),
                        new MapStyle.Builder("mapbox://styles/test/street").build(), "token")
                .build();
        shadowOf(Looper.getMainLooper()).idle();
        mMapManager.getMapboxMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.0, -74.0), 12));
        mTracker = new PreciseMapTracker(mMapManager, mReported::add, 100, 30, 1f, () -> false);
        mTracker.activate();
    }

    @Test
    public void smallZoomInsideTheMarginIsNotReported() {
        mMapManager.getMapboxMap().moveCamera(CameraUpdateFactory.zoomTo(12.05));
        mTracker.handleMapExtentChanged();

        assertTrue(mReported.isEmpty());
    }

    @Test
    public void zoomBeyondTheThresholdReportsTheNewExtent() {
        mMapManager.getMapboxMap().moveCamera(CameraUpdateFactory.zoomTo(14));
        mTracker.handleMapExtentChanged();

        assertEquals(1, mReported.size());
        assertEquals(14, mTracker.getZoom());
        assertTrue(mReported.get(0).getMaxLat() < 40.1);
    }

    @Test
    public void smallPanInsideTheMarginIsNotReported() {
        // about 8 px at zoom 12, well inside the 30 px interior margin
        mMapManager.getMapboxMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(40.002, -74.0)));
        mTracker.handleMapExtentChanged();

        assertTrue(mReported.isEmpty());
    }

    @Test
    public void panOutOfTheMarginIsReported() {
        mMapManager.getMapboxMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(40.5, -74.0)));
        mTracker.handleMapExtentChanged();

        assertEquals(1, mReported.size());
    }
}
