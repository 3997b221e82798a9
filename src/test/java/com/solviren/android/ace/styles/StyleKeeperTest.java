package com.solviren.android.ace.styles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.solviren.android.ace.config.AceConfiguration;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.maps.MapManager;
import com.solviren.android.standin.server.StandInServer;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The map's street, satellite and night styles: StyleKeeper picks one from the settings, and the
 * map the app builds loads it from the style service.
 */
@RunWith(RobolectricTestRunner.class)
public class StyleKeeperTest {

    private FragmentActivity mActivity;
    private AceConfiguration mConfig;
    private StyleKeeper mKeeper;
    private String mBase;

    @Before
    public void setUp() {
        mBase = StandInServer.start(0);
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Context context = mActivity.getApplicationContext();
        mConfig = new AceConfiguration(context);
        mConfig.setSatelliteLayerOn(false);
        mKeeper = new StyleKeeper(mConfig, EndpointProvider.getInstance(context));
    }

    @After
    public void tearDown() {
        mConfig.setSatelliteLayerOn(false);
        StandInServer.stop();
    }

    @Test
    public void nightGivesTheNightStreetStyleAndSatelliteWinsOverNight() {
        assertEquals(StyleKeeper.Style.STREET, mKeeper.getActiveStyleIdentifier(false));
        assertEquals(StyleKeeper.Style.NIGHT_STREET, mKeeper.getActiveStyleIdentifier(true));
        assertEquals(mBase + "/styles/night.json?appVersion=" + mConfig.getAppVersionCode(),
                mKeeper.getActiveStyle(true).getEverywhereElseUrl());

        mConfig.setSatelliteLayerOn(true);

        assertEquals(StyleKeeper.Style.SATELLITE, mKeeper.getActiveStyleIdentifier(false));
        assertEquals(StyleKeeper.Style.SATELLITE, mKeeper.getActiveStyleIdentifier(true));
    }

    @Test
    public void mapLoadsTheKeptStyleWithTheSourcesTheAppDrawsInto() throws InterruptedException {
        FrameLayout container = new FrameLayout(mActivity);
        container.setId(View.generateViewId());
        mActivity.setContentView(container);
        MapManager mapManager = new MapManager.Builder()
                .setContext(mActivity)
                .setMapFragment(container.getId(), mActivity.getSupportFragmentManager(),
                        mKeeper.getActiveStyle(false), "token")
                .build();

        Style street = awaitStyle(mapManager, "/styles/street.json");
        assertNotNull(street.getSourceAs("route_ribbon"));
        assertTrue(street.getSource("map_marker_selected") instanceof GeoJsonSource);

        mapManager.setActiveMapStyle(mKeeper.getActiveStyle(true));

        Style night = awaitStyle(mapManager, "/styles/night.json");
        assertNotNull(night.getSourceAs("traffic-flow"));
    }

    private static Style awaitStyle(MapManager mapManager, String path) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Style style = mapManager.getMapboxMap() == null ? null : mapManager.getMapboxMap().getStyle();
            if (style != null && style.isFullyLoaded() && style.getUri().contains(path)) {
                return style;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("style " + path + " did not load");
    }
}
