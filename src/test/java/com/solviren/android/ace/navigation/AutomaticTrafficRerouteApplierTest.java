package com.solviren.android.ace.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.solviren.android.maps.R;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.voice.TtsController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutomaticTrafficRerouteApplierTest {

    private final List<NavigationManager.NavigationCallback> mCallbacks = new ArrayList<>();
    private final List<NavigationManager.TrafficReroute> mApplied = new ArrayList<>();
    private final List<String> mSpoken = new ArrayList<>();

    private static void resetSingleton() throws Exception {
        Field instance = AutomaticTrafficRerouteApplier.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        resetSingleton();
        NavigationManager navigationManager = (NavigationManager) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{NavigationManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("registerNavigationCallback")) {
                        mCallbacks.add((NavigationManager.NavigationCallback) args[0]);
                    } else if (method.getName().equals("applyTrafficReroute")) {
                        mApplied.add((NavigationManager.TrafficReroute) args[0]);
                        return true;
                    }
                    return null;
                });
        TtsController ttsController = (TtsController) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{TtsController.class}, (proxy, method, args) -> {
                    if (method.getName().equals("speakHighImportance")) {
                        mSpoken.add((String) args[0]);
                    }
                    return null;
                });
        AutomaticTrafficRerouteApplier.init(RuntimeEnvironment.getApplication(), navigationManager, ttsController);
    }

    @After
    public void tearDown() throws Exception {
        resetSingleton();
    }

    private static NavigationManager.TrafficReroute rerouteSaving(final int seconds) {
        return new NavigationManager.TrafficReroute() {
            @Override
            public double getDistanceInMeters() {
                return 10000;
            }

            @Override
            public double getTimeInSeconds() {
                return 1200;
            }

            @Override
            public int getTimeSavingsInSeconds() {
                return seconds;
            }
        };
    }

    @Test
    public void aTrafficRerouteSavingFifteenMinutesIsAnnouncedAndApplied() {
        assertEquals(1, mCallbacks.size());
        NavigationManager.TrafficReroute reroute = rerouteSaving(15 * 60);

        mCallbacks.get(0).onTrafficRerouteAvailable(reroute);

        assertEquals(1, mApplied.size());
        assertTrue(mApplied.get(0) == reroute);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.traffic_detected), mSpoken.get(0));
    }

    @Test
    public void aRerouteSavingLessIsLeftAlone() {
        mCallbacks.get(0).onTrafficRerouteAvailable(rerouteSaving(15 * 60 - 1));

        assertTrue(mApplied.isEmpty());
        assertTrue(mSpoken.isEmpty());
    }
}
