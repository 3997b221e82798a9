package com.solviren.android.ace.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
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

/**
 * Developer mode: twenty taps on the version line of About &amp; legal store it in the configuration
 * and show the drawer's developer section.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DevModeTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    private static TextView findVersionLine(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("v.")) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findVersionLine(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void twentyTapsOnTheVersionLineTurnOnDeveloperMode() {
        App app = (App) RuntimeEnvironment.getApplication();
        app.getConfig().recordLaunch();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity activity = controller.get();
            assertEquals(View.GONE, activity.findViewById(R.id.menu_dev).getVisibility());

            activity.findViewById(R.id.menu_about_legal_row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View aboutLegal = activity.getSupportFragmentManager().findFragmentByTag("about_legal_fragment_tag").getView();
            TextView version = findVersionLine(aboutLegal);
            assertNotNull(version);

            for (int i = 0; i < 19; i++) {
                version.performClick();
            }
            assertFalse(app.getConfig().isDevModeEnabled());
            version.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(app.getConfig().isDevModeEnabled());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_dev).getVisibility());
        }
    }
}
