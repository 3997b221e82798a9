package com.solviren.android.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.solviren.android.ace.config.App;
import com.solviren.android.standin.server.StandInServer;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The search bar's menu button opens the drawer menu; choosing Settings there closes it and
 * shows the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MainMenuTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @Test
    public void menuButtonOpensTheDrawerAndSettingsOpensItsScreen() {
        ((App) RuntimeEnvironment.getApplication()).getConfig().recordLaunch();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity activity = controller.get();
            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

            activity.findViewById(R.id.search_bar_menu_btn).performClick();
            runFrames(activity);
            assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.main_menu)));
            // signed out: only Log in shows, with its label; the developer rows stay hidden
            View logIn = activity.findViewById(R.id.menu_login_button);
            assertTrue(logIn.isShown());
            assertEquals(activity.getString(R.string.menu_log_in),
                    ((TextView) logIn.findViewById(R.id.ace_login_view_text)).getText().toString());
            assertFalse(activity.findViewById(R.id.menu_logout_button).isShown());
            assertFalse(activity.findViewById(R.id.menu_crash_the_app_button).isShown());

            activity.findViewById(R.id.menu_settings_row).performClick();
            runFrames(activity);
            assertFalse(drawer.isDrawerOpen(activity.findViewById(R.id.main_menu)));
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("settings_fragment_tag") instanceof SettingsFragment);
        }
    }

    /** The drawer slides in the frames the window draws: draw them for a second. */
    private static void runFrames(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(frame));
        }
    }
}
