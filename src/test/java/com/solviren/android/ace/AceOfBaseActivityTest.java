package com.solviren.android.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solviren.android.ace.config.ActivityLifecycleListener;
import com.solviren.android.ace.config.AppStateListener;
import com.solviren.android.ace.config.AppStatusKeeper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities report their lifecycle, so the app learns when it comes to the foreground
 * and when it leaves it (App loads its layer configuration and starts its services then).
 */
@RunWith(RobolectricTestRunner.class)
public class AceOfBaseActivityTest {

    public static class Screen extends AceOfBaseActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }
    }

    private final List<String> mEvents = new ArrayList<>();
    private boolean mListening = true;

    @After
    public void tearDown() {
        mListening = false;
        AppStatusKeeper.get().setActivityLifecycleListener(null);
    }

    @Test
    public void openingAndLeavingTheAppReachesTheAppStateListeners() {
        AppStatusKeeper.get().addAppStateListener(new AppStateListener() {
            @Override
            public void appEnteringBackground() {
                if (mListening) {
                    mEvents.add("background");
                }
            }

            @Override
            public void appEnteringForeground() {
                if (mListening) {
                    mEvents.add("foreground");
                }
            }
        });
        AppStatusKeeper.get().setActivityLifecycleListener(new ActivityLifecycleListener() {
            @Override public void onActivityStart(Activity activity) { mEvents.add("start"); }
            @Override public void onActivityResume(Activity activity) { mEvents.add("resume"); }
            @Override public void onActivityPause(Activity activity) { mEvents.add("pause"); }
            @Override public void onActivityStop(Activity activity) { mEvents.add("stop"); }
        });

        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        assertTrue(AppStatusKeeper.get().isInForeground());
        assertEquals(List.of("foreground", "start", "resume"), mEvents);

        mEvents.clear();
        controller.pause().stop();
        assertFalse(AppStatusKeeper.get().isInForeground());
        assertEquals(List.of("pause", "background", "stop"), mEvents);
        controller.destroy();
    }
}
