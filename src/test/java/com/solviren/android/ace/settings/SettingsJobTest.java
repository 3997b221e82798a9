package com.solviren.android.ace.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.SettingsFragment;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.AceConfiguration;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.standin.server.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SettingsJobTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @After
    public void releaseSavedPlaces() {
        RfcClient.deinit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unitsChosenFromTheDrawerSettingsAreStoredAndRead() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity activity = controller.get();
            activity.findViewById(R.id.menu_settings_row).performClick();
            idle();
            SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings_fragment_tag");
            assertNotNull(settings);

            settings.getView().findViewById(R.id.settings_distance_units).performClick();
            idle();
            Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("setting_detail_fragment_key");
            assertTrue(detail instanceof UnitsFragment);

            App app = (App) RuntimeEnvironment.getApplication();
            DistanceUnits before = app.getConfig().getUnits();
            int other = before == DistanceUnits.KILOMETERS ? 0 : 1;
            ListView list = findList(detail.getView());
            list.performItemClick(list.getChildAt(other), other, other);
            idle();

            DistanceUnits chosen = other == 1 ? DistanceUnits.KILOMETERS : DistanceUnits.MILES;
            assertEquals(chosen, app.getConfig().getUnits());
            assertEquals(chosen, new AceConfiguration(app).getUnits());

            // Back on the settings list, the units row shows the new choice.
            android.widget.TextView unitsText = settings.getView().findViewById(R.id.settings_distance_units).findViewById(R.id.secondary_text);
            assertEquals(activity.getString(chosen == DistanceUnits.KILOMETERS ? R.string.units_metric_label : R.string.units_imperial_label),
                    unitsText.getText().toString());
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("setting_detail_fragment_key"));
        }
    }

    @Test
    public void checkboxRowsStoreTheirSettings() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity activity = controller.get();
            activity.findViewById(R.id.menu_settings_row).performClick();
            idle();
            SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings_fragment_tag");
            App app = (App) RuntimeEnvironment.getApplication();

            boolean trafficRoutes = app.getConfig().useTrafficInfluencedRoutes();
            settings.getView().findViewById(R.id.settings_traffic_based_routes).findViewById(R.id.checkbox).performClick();
            idle();
            assertEquals(!trafficRoutes, new AceConfiguration(app).useTrafficInfluencedRoutes());

            boolean pois = app.getConfig().shouldShowPoisOnMap();
            settings.getView().findViewById(R.id.settings_show_pois_on_map).findViewById(R.id.checkbox).performClick();
            idle();
            assertEquals(!pois, new AceConfiguration(app).shouldShowPoisOnMap());
            assertEquals(!trafficRoutes, new AceConfiguration(app).useTrafficInfluencedRoutes());
        }
    }

    @Test
    public void clearSavedDataEmptiesRecentSearches() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity activity = controller.get();
            App app = (App) RuntimeEnvironment.getApplication();
            RfcClient.getInstance(app).add(SearchDbModel.of("coffee"));
            assertTrue(hasRecent("coffee"));

            activity.findViewById(R.id.menu_settings_row).performClick();
            idle();
            SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings_fragment_tag");
            settings.getView().findViewById(R.id.settings_clear_saved_data).performClick();
            idle();
            Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("setting_detail_fragment_key");
            assertTrue(detail instanceof LocalStorageFragment);
            ListView list = findList(detail.getView());
            list.performItemClick(list.getChildAt(0), 0, 0);
            idle();

            assertFalse(hasRecent("coffee"));
            assertEquals(activity.getString(R.string.settings_message_clear_recent_searches_favorites), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void everyRowIsDrawnAndAudioOpensAndLeavesByItsBackButton() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity activity = controller.get();
            activity.findViewById(R.id.menu_settings_row).performClick();
            idle();
            SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings_fragment_tag");
            // the last row scrolls into view below the others
            assertTrue(settings.getView().findViewById(R.id.settings_work_address).getHeight() > 0);

            settings.getView().findViewById(R.id.settings_audio).performClick();
            idle();
            Fragment audio = activity.getSupportFragmentManager().findFragmentByTag("settings_audio_fragment_tag");
            assertEquals(activity.getString(R.string.settings_adjust_audio),
                    ((android.widget.TextView) audio.getView().findViewById(R.id.back_button_text_view)).getText().toString());
            audio.getView().findViewById(R.id.back_button).performClick();
            idle();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("settings_audio_fragment_tag"));
        }
    }

    private static boolean hasRecent(String name) {
        for (SearchDbModel model : RfcClient.getInstance(RuntimeEnvironment.getApplication()).getRecentsList()) {
            if (name.equals(model.getDisplayName())) {
                return true;
            }
        }
        return false;
    }

    private static ListView findList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void clearSavedDataTakesTheHomeAddressOffItsRow() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity activity = controller.get();
            Address home = new Address();
            home.setStreet("120 Bleecker St");
            home.setDisplayGeoPoint(new LatLng(40.7284f, -73.9996f));
            home.setFavoriteType(Address.FavoriteType.HOME);
            RfcClient.getInstance(activity).add(SearchDbModel.of(Category.Home, "Home", home));

            activity.findViewById(R.id.menu_settings_row).performClick();
            idle();
            SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings_fragment_tag");
            android.widget.TextView homeLabel = settings.getView().findViewById(R.id.settings_home_address).findViewById(R.id.primary_text);
            assertEquals(activity.getString(R.string.settings_edit_home_address), homeLabel.getText().toString());
            settings.getView().findViewById(R.id.settings_clear_saved_data).performClick();
            idle();
            ListView list = findList(activity.getSupportFragmentManager().findFragmentByTag("setting_detail_fragment_key").getView());
            list.performItemClick(list.getChildAt(0), 0, 0);

            // the database is emptied in the background, then the rows are drawn again
            long end = System.currentTimeMillis() + 10000;
            while (!activity.getString(R.string.settings_add_home_address).equals(homeLabel.getText().toString())
                    && System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(20);
            }
            assertEquals(activity.getString(R.string.settings_add_home_address), homeLabel.getText().toString());
        }
    }
}
