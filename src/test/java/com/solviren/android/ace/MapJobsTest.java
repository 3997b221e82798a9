package com.solviren.android.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.layers.bar.LayersBar;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.standin.server.StandInServer;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The map of the main screen as a user moves it: the zoom buttons and the compass, the satellite
 * switch of the layers page, and search results that cluster on the map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MapJobsTest {

    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;
    private MapboxMap mMap;

    @BeforeClass
    public static void startServer() throws Exception {
        // The app's request queue starts afresh, as it does in a new process: a test before this
        // one may have left its own queue, stopped, in NetworkHelper.
        java.lang.reflect.Constructor<?> initialSupplier = Class.forName(
                com.solviren.android.commoncore.network.volley.NetworkHelper.class.getName() + "$InitialRequestQueueSupplier")
                .getDeclaredConstructor();
        initialSupplier.setAccessible(true);
        java.lang.reflect.Field supplier = com.solviren.android.commoncore.network.volley.NetworkHelper.class
                .getDeclaredField("REQUEST_QUEUE_SUPPLIER");
        supplier.setAccessible(true);
        supplier.set(null, initialSupplier.newInstance());
        java.lang.reflect.Field queue = com.solviren.android.commoncore.network.volley.NetworkHelper.class
                .getDeclaredField("REQUEST_QUEUE");
        queue.setAccessible(true);
        queue.set(null, null);
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void setUp() {
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
        shadowOf(Looper.getMainLooper()).idle();
        mMap = MainActivity.getMapManager(mActivity).getMapboxMap();
        awaitStyle("/styles/street.json");
    }

    @After
    public void tearDown() {
        MainActivity.getApp(mActivity).getConfig().setSatelliteLayerOn(false);
        mController.close();
        RfcClient.deinit();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private Style awaitStyle(String path) {
        SearchJobTest.waitFor(() -> mMap.getStyle() != null && mMap.getStyle().isFullyLoaded()
                && mMap.getStyle().getUri().contains(path));
        return mMap.getStyle();
    }

    @Test
    public void zoomButtonsStepOneLevelAndTheCompassTurnsTheMapNorthUp() {
        // The map no longer follows the device's position, as after the user panned it away.
        MainActivity.getCameraAndLocationMarkerManager(mActivity).stopFollowing();
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(40.72, -74.0)).zoom(12).bearing(45).build()));
        idle();

        mActivity.findViewById(R.id.zoom_in_button).performClick();
        idle();
        assertEquals(13.0, mMap.getCameraPosition().zoom, 1e-3);

        mActivity.findViewById(R.id.zoom_out_button).performClick();
        idle();
        mActivity.findViewById(R.id.zoom_out_button).performClick();
        idle();
        assertEquals(11.0, mMap.getCameraPosition().zoom, 1e-3);

        View compass = MainActivity.getCompassOverlay(mActivity);
        assertNotNull(compass);
        ((android.view.ViewGroup) compass).getChildAt(0).performClick();
        idle();
        assertEquals(0.0, mMap.getCameraPosition().bearing, 1e-3);
    }

    /** The location permission granted and the device's providers on. */
    private android.location.LocationManager allowLocation() {
        android.app.Application app = mActivity.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager locationManager =
                (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        return locationManager;
    }

    /**
     * On the map screen the weather shows below the search bar, and a tap on it asks for the
     * weather afresh; on the turned map the compass shows there too, and a tap on it turns the map
     * north-up. Both are tapped as a finger does, where they show in the window.
     */
    @Test
    @Config(qualifiers = "w411dp-h820dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneTheWeatherAndTheCompassTakeTheirTapsBelowTheSearchBar() {
        android.app.Application app = mActivity.getApplication();
        allowLocation();
        // a returning user: the first launch shows the onboarding screen over the map
        mController.close();
        ((App) app).getConfig().recordLaunch();
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
        mMap = MainActivity.getMapManager(mActivity).getMapboxMap();
        awaitStyle("/styles/street.json");
        SearchJobTest.waitFor(() -> mActivity.findViewById(R.id.splash_screen).getVisibility() != View.VISIBLE);
        GoToJobTest.fixAt(39.7392, -104.9903);

        View searchBar = mActivity.findViewById(R.id.search_bar);
        View weather = mActivity.findViewById(R.id.weather_finger);
        TextView temperature = weather.findViewById(R.id.current_temperature);
        SearchJobTest.waitFor(() -> "28".contentEquals(temperature.getText()));
        assertClearOf(searchBar, weather);
        // the tap reaches the weather's own listener, which clears the weather and asks for it again
        List<View> tapped = new java.util.ArrayList<>();
        View.OnClickListener asksForTheWeather = shadowOf(weather).getOnClickListener();
        weather.setOnClickListener(view -> {
            tapped.add(view);
            asksForTheWeather.onClick(view);
        });
        tap(mActivity, weather);
        assertEquals(java.util.Arrays.asList(weather), tapped);
        // Denver's -2 °C in the default imperial units
        SearchJobTest.waitFor(() -> "28".contentEquals(temperature.getText()));

        MainActivity.getCameraAndLocationMarkerManager(mActivity).stopFollowing();
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(39.74, -104.99)).zoom(12).bearing(45).build()));
        idle();
        View compass = ((android.view.ViewGroup) MainActivity.getCompassOverlay(mActivity)).getChildAt(0);
        assertTrue(compass.isShown());
        assertClearOf(searchBar, compass);
        tap(mActivity, compass);
        idle();
        assertEquals(0.0, mMap.getCameraPosition().bearing, 1e-3);
    }

    /**
     * A finger's tap on the middle of the view, where it shows in the activity's window: the
     * window hands the touch to whatever lies on top there.
     */
    public static void tap(android.app.Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view shows clear of the bar over the map: their places in the window do not meet. */
    public static void assertClearOf(View bar, View view) {
        assertFalse(view + " under " + bar, android.graphics.Rect.intersects(placeInWindow(bar), placeInWindow(view)));
    }

    private static android.graphics.Rect placeInWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void nightModeSetOnGivesTheMapTheNightStyleAndOffTheStreetStyle() {
        com.solviren.android.ace.config.IAceConfiguration config = MainActivity.getApp(mActivity).getConfig();
        com.solviren.android.ace.nightmode.NightModeType before = config.getNightMode();
        try {
            config.setNightMode(com.solviren.android.ace.nightmode.NightModeType.ON);
            idle();
            awaitStyle("/styles/night.json");

            config.setNightMode(com.solviren.android.ace.nightmode.NightModeType.OFF);
            idle();
            awaitStyle("/styles/street.json");
        } finally {
            config.setNightMode(before);
        }
    }

    @Test
    public void roadConditionsSwitchedOnInTheTrafficPageAreDrawnOnTheMapAndOffCleared() {
        // lower Manhattan, zoomed in far enough for traffic
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.725, -74.0), 12));
        idle();
        mActivity.mUtilityBelt.getTrafficButton().performClick();
        idle();
        com.solviren.android.ace.ui.TextToggleView conditions = mActivity.findViewById(R.id.conditions);
        // both switches are labelled
        assertEquals(mActivity.getString(R.string.current_road_conditions),
                ((TextView) conditions.findViewById(R.id.text)).getText().toString());
        assertEquals(mActivity.getString(R.string.traffic_incidents),
                ((TextView) mActivity.findViewById(R.id.incidents).findViewById(R.id.text)).getText().toString());

        conditions.setEnabled(true);
        SearchJobTest.waitFor(() -> !trafficFeatures().isEmpty());

        conditions.setEnabled(false);
        SearchJobTest.waitFor(() -> trafficFeatures().isEmpty());
    }

    @Test
    public void theGpsButtonCentersTheMapOnTheDevicesPosition() {
        android.location.LocationManager locationManager = allowLocation();
        // the app comes back to the front with the permission granted and listens to the device
        mController.pause().resume();
        idle();
        android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(40.7284);
        fix.setLongitude(-73.9996);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(fix);
        idle();
        MainActivity.getCameraAndLocationMarkerManager(mActivity).stopFollowing();
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.74, -104.99), 10));
        idle();

        mActivity.findViewById(R.id.gps_button).performClick();

        SearchJobTest.waitFor(() -> Math.abs(mMap.getCameraPosition().target.getLatitude() - 40.7284) < 1e-3);
        assertEquals(-73.9996, mMap.getCameraPosition().target.getLongitude(), 1e-3);
    }

    @Test
    public void aDeniedLocationPermissionAfterTheGpsButtonShowsTheAllowSnackbar() {
        mActivity.findViewById(R.id.gps_button).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                shadowOf(mActivity).getLastRequestedPermission();
        assertNotNull(request);

        // the system answers the permission dialog: denied
        mActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        idle();

        assertTrue(showsText(mActivity.getWindow().getDecorView(),
                mActivity.getString(R.string.find_me_location_permission_denied_msg)));
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (showsText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void satelliteOnTheLayersPageSwitchesTheMapToTheSatelliteStyleAndBack() {
        mActivity.mUtilityBelt.getLayersButton().performClick();
        idle();
        LayersBar bar = mActivity.findViewById(R.id.layers_recycler);
        assertNotNull(bar);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        bar.layout(0, 0, 1080, bar.getMeasuredHeight());

        // The satellite item stands first on the bar.
        bar.getChildAt(0).performClick();
        idle();

        assertTrue(MainActivity.getApp(mActivity).getConfig().isSatelliteLayerEnabled());
        awaitStyle("/styles/satellite.json");

        bar.getChildAt(0).performClick();
        idle();

        assertFalse(MainActivity.getApp(mActivity).getConfig().isSatelliteLayerEnabled());
        awaitStyle("/styles/street.json");
    }

    @Test
    public void nearbyResultsClusterAndATapOnTheClusterZoomsInPastItsExpansionZoom() {
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.7284, -73.9996), 13));
        idle();
        mActivity.onSearchForText("coffee");
        SearchJobTest.waitFor(() -> !MainActivity.invokeGetSearchManager(mActivity).getSearchResult().getRight().isEmpty());
        idle();

        // Far out, Bleecker Bean and Hudson Roasters stand within one cluster's radius.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.7281, -74.0037), 10));
        idle();
        Feature cluster = null;
        PointF at = null;
        for (Feature feature : mMap.queryRenderedFeatures(new android.graphics.RectF(-10000, -10000, 10000, 10000))) {
            if (Boolean.TRUE.equals(feature.getBooleanProperty("cluster"))) {
                Point point = (Point) feature.geometry();
                PointF screen = mMap.getProjection().toScreenLocation(new LatLng(point.latitude(), point.longitude()));
                if (Math.abs(point.latitude() - 40.728) < 0.01) {
                    cluster = feature;
                    at = screen;
                }
            }
        }
        assertNotNull(cluster);

        View mapView = findMapView(mActivity.getWindow().getDecorView());
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, at.x, at.y, 0));
        idle();

        assertTrue(mMap.getCameraPosition().zoom > 10.5);
        List<Feature> apart = mMap.queryRenderedFeatures(mMap.getProjection().toScreenLocation(
                new LatLng(40.72838, -73.99963)));
        assertFalse(apart.isEmpty());
    }

    private List<Feature> trafficFeatures() {
        com.mapbox.mapboxsdk.style.sources.GeoJsonSource flow = mMap.getStyle().getSourceAs("traffic-flow");
        return flow.querySourceFeatures();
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
}
