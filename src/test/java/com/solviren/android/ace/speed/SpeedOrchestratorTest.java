package com.solviren.android.ace.speed;

import static com.solviren.android.ace.navigation.TestRoute.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.navigation.TestRoute;
import com.solviren.android.ace.ui.speed.CurrentSpeedView;
import com.solviren.android.ace.ui.speed.SpeedLimitView;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.service.LocationService;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.RoutePoints;
import com.solviren.android.navigation.distance.DistanceUnits;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class SpeedOrchestratorTest {

    private final List<NavigationManager.NavigationCallback> mNavigationCallbacks = new ArrayList<>();
    private final List<LocationListener> mLocationListeners = new ArrayList<>();
    private SpeedLimitView mSpeedLimitView;
    private CurrentSpeedView mCurrentSpeedView;

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(SpeedOrchestratorTest.class.getClassLoader(), new Class<?>[]{type}, handler);
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mSpeedLimitView = new SpeedLimitView(activity);
        mCurrentSpeedView = new CurrentSpeedView(activity);
        IAceConfiguration config = fake(IAceConfiguration.class, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getUnits":
                    return DistanceUnits.MILES;
                case "shouldShowSpeedAndSpeedLimit":
                    return true;
                case "shouldAlwaysShowSpeed":
                    return false;
                default:
                    return null;
            }
        });
        LocationService locationService = fake(LocationService.class, (proxy, method, args) -> {
            if (method.getName().equals("addListener")) {
                return mLocationListeners.add((LocationListener) args[0]);
            } else if (method.getName().equals("removeListener")) {
                mLocationListeners.remove(args[0]);
            }
            return null;
        });
        RoutePoints stops = RoutePoints.of(Arrays.asList(stop(40.0f, -75.0f), stop(40.5f, -74.0f)));
        final Route route = new TestRoute(stops, RouteOptions.RouteType.DRIVING,
                new LatLng(40.0f, -75.0f), new LatLng(40.5f, -74.0f));
        NavigationManager navigationManager = fake(NavigationManager.class, (proxy, method, args) -> {
            if (method.getName().equals("registerNavigationCallback")) {
                mNavigationCallbacks.add((NavigationManager.NavigationCallback) args[0]);
            } else if (method.getName().equals("routeCurrentlyNavigating")) {
                return route;
            }
            return null;
        });
        new SpeedOrchestrator(mSpeedLimitView, mCurrentSpeedView, config, locationService, navigationManager);
    }

    private void drive(float metersPerSecond) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Location fix = new Location(40.1, -74.9, 0, System.currentTimeMillis(), 5f);
        fix.mElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        fix.setSpeed(metersPerSecond);
        for (LocationListener listener : new ArrayList<>(mLocationListeners)) {
            listener.onLocationChange(fix);
        }
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void duringNavigationMySpeedIsShownAgainstTheSpeedLimit() {
        assertEquals(1, mNavigationCallbacks.size());
        NavigationManager.NavigationCallback navigation = mNavigationCallbacks.get(0);

        navigation.onNavigationStarted();
        assertEquals(View.VISIBLE, mSpeedLimitView.getVisibility());
        assertEquals(View.VISIBLE, mSpeedLimitView.findViewById(R.id.speed_limit_unknown).getVisibility());
        assertEquals(1, mLocationListeners.size());

        // 30 mph limit, driving 45 mph: speeding
        navigation.onSpeedInfoUpdate(new NavigationManager.SpeedInfoHolder(13.4112f, null, null));
        assertEquals("30", text(mSpeedLimitView, R.id.speed_limit));
        drive(20.1168f);
        assertEquals(View.VISIBLE, mCurrentSpeedView.getVisibility());
        assertEquals("45", text(mCurrentSpeedView, R.id.current_speed_text));

        // a 50 mph limit: not speeding, and with a known limit the speed is hidden
        navigation.onSpeedInfoUpdate(new NavigationManager.SpeedInfoHolder(22.352f, null, null));
        assertEquals("50", text(mSpeedLimitView, R.id.speed_limit));
        assertEquals(View.INVISIBLE, mCurrentSpeedView.getVisibility());

        navigation.onNavigationStopped();
        assertEquals(View.GONE, mSpeedLimitView.getVisibility());
        assertEquals(View.INVISIBLE, mCurrentSpeedView.getVisibility());
        assertTrue(mLocationListeners.isEmpty());
    }
}
