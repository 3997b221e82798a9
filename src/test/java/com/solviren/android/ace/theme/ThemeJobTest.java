package com.solviren.android.ace.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.SettingsFragment;
import com.solviren.android.ace.config.AceConfiguration;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.settings.IconAndThemeFragment;
import com.solviren.android.ace.theme.storage.SharedPrefsThemeInfoStorage;
import com.solviren.android.standin.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ThemeJobTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void positionIconPickedInTheSettingsIsStoredAndAppliedWithItsTheme() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity activity = controller.get();
            activity.findViewById(R.id.menu_settings_row).performClick();
            idle();
            SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings_fragment_tag");
            settings.getView().findViewById(R.id.settings_icon_and_theme).performClick();
            idle();
            Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("setting_detail_fragment_key");
            assertTrue(detail instanceof IconAndThemeFragment);

            App app = (App) RuntimeEnvironment.getApplication();
            AceTheme theme = ThemeKeeper.INSTANCE.getActiveTheme();
            PositionIcon before = app.getConfig().getPositionIcon();
            int child = theme.getPositionIcons().get(0).getText().equals(before.getText()) ? 1 : 0;
            PositionIcon wanted = theme.getPositionIcons().get(child);
            assertNotEquals(before.getText(), wanted.getText());

            ExpandableListView list = (ExpandableListView) detail.getView().findViewById(R.id.icons_and_themes_list);
            int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, child));
            list.performItemClick(list.getChildAt(flat), flat, list.getItemIdAtPosition(flat));
            idle();

            assertEquals(wanted.getText(), app.getConfig().getPositionIcon().getText());
            assertEquals(wanted.getText(), new AceConfiguration(app).getPositionIcon().getText());
            assertEquals(theme.getId(), ThemeKeeper.INSTANCE.getActiveThemeId());
            assertEquals(theme.getId(), new SharedPrefsThemeInfoStorage(app).loadThemeInfo().activeThemeId());
        }
    }

    @Test
    public void theThemeListShowsEachThemeOnceAfterTheScreenTurns() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity activity = controller.get();
            activity.findViewById(R.id.menu_settings_row).performClick();
            idle();
            SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings_fragment_tag");
            settings.getView().findViewById(R.id.settings_icon_and_theme).performClick();
            idle();

            controller.recreate();
            idle();
            Fragment detail = controller.get().getSupportFragmentManager().findFragmentByTag("setting_detail_fragment_key");
            ExpandableListView list = (ExpandableListView) detail.getView().findViewById(R.id.icons_and_themes_list);
            assertEquals(ThemeKeeper.INSTANCE.getAllThemes().size(), list.getExpandableListAdapter().getGroupCount());
        }
    }
}
