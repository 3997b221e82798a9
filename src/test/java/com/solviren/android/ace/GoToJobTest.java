package com.solviren.android.ace;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.navigation.core.service.NavigationService;
import com.solviren.android.ace.ui.GoToViewAddressButton;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.standin.server.StandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Go to a saved place in one tap: tapping the saved Home on the Go-To page of the
 * utility belt or the Home widget entry routes from my location to Home, and the Home launcher
 * shortcut navigates there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GoToJobTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void allowLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @After
    public void forgetSavedPlaces() {
        RfcClient.deinit();
    }

    static void fixAt(double lat, double lng) {
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locations.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Address home() {
        Address home = new Address();
        home.setStreet("500 Elm St");
        home.setDisplayGeoPoint(new LatLng(39.7500f, -104.9700f));
        home.setFavoriteType(Address.FavoriteType.HOME);
        return home;
    }

    private static List<GoToViewAddressButton> goToButtons(View view) {
        List<GoToViewAddressButton> found = new ArrayList<>();
        if (view instanceof GoToViewAddressButton) {
            found.add((GoToViewAddressButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(goToButtons(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The shown texts of the views with this id. */
    private static List<String> texts(View view, int id) {
        List<String> found = new ArrayList<>();
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    private static boolean endsWithHome(List<String> texts) {
        return texts.stream().anyMatch(text -> text.endsWith("500 Elm St"));
    }

    @Test
    public void tappingHomeOnTheGoToPageRoutesThere() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            fixAt(39.7392, -104.9903);
            SearchJobTest.waitFor(() -> RfcClient.getInstance(activity).isLoaded());
            RfcClient.getInstance(activity).add(SearchDbModel.of(Category.Home, "Home", home()));

            activity.findViewById(R.id.utility_belt_go_to_button).performClick();
            // the rows take one tap a second, counted from the device's start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Home is the first row of the page
            goToButtons(activity.getWindow().getDecorView()).get(0).performClick();

            SearchJobTest.waitFor(() -> endsWithHome(
                    texts(activity.getWindow().getDecorView(), R.id.route_dest_primary_text)));
        }
    }

    @Test
    public void theThemesGoToRowInTheDrawerRoutesThere() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            fixAt(39.7392, -104.9903);

            activity.findViewById(R.id.search_bar_menu_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // the bundled theme's go-to place is a row of the drawer
            View row = ((ViewGroup) activity.findViewById(R.id.menu_frame)).getChildAt(0);
            assertTrue(((TextView) row.findViewById(R.id.primary_text)).getText().toString().endsWith("City Park Museum"));
            row.performClick();

            SearchJobTest.waitFor(() -> texts(activity.getWindow().getDecorView(), R.id.route_dest_primary_text)
                    .stream().anyMatch(text -> text.startsWith("City Park Museum")));
        }
    }

    @Test
    public void theHomeWidgetIntentRoutesHome() {
        // a returning user: the first launch shows the onboarding screen instead
        ((App) RuntimeEnvironment.getApplication()).getConfig().recordLaunch();
        fixAt(39.7392, -104.9903);
        RfcClient saved = RfcClient.getInstance(RuntimeEnvironment.getApplication());
        SearchJobTest.waitFor(saved::isLoaded);
        saved.add(SearchDbModel.of(Category.Home, "Home", home()));

        Intent widgetTap = MainActivity.createSavedIntent(RuntimeEnvironment.getApplication(), "saved_home");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, widgetTap).setup()) {
            MainActivity activity = controller.get();
            SearchJobTest.waitFor(() -> endsWithHome(
                    texts(activity.getWindow().getDecorView(), R.id.route_dest_primary_text)));
            // the widget's intent carries no link: it is no failed deep link
            assertFalse(org.robolectric.shadows.ShadowToast.showedToast(activity.getString(R.string.deep_link_error_toast)));
        }
    }

    @Test
    public void theHomeLauncherShortcutNavigatesHome() {
        // a returning user: the first launch shows the onboarding screen instead
        ((App) RuntimeEnvironment.getApplication()).getConfig().recordLaunch();
        fixAt(39.7392, -104.9903);
        RfcClient saved = RfcClient.getInstance(RuntimeEnvironment.getApplication());
        SearchJobTest.waitFor(saved::isLoaded);
        saved.add(SearchDbModel.of(Category.Home, "Home", home()));
        // the host hands the bound navigation service's binder to its connection
        ServiceController<NavigationService> service = Robolectric.buildService(NavigationService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), NavigationService.class),
                service.get().onBind(new Intent()));

        Intent shortcut = new Intent(Intent.ACTION_VIEW, ShortcutHelper.HOME_SHORTCUT_URI);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shortcut).setup()) {
            MainActivity activity = controller.get();
            SearchJobTest.waitFor(() -> App.app.getNavigationManager().isNavigating());
            try {
                // the maneuver panel names the destination by its saved name
                List<String> maneuver = texts(activity.getWindow().getDecorView(), R.id.primary_text);
                assertTrue(maneuver.toString(), maneuver.contains("Home"));
            } finally {
                App.app.getNavigationManager().stopNavigation();
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            service.destroy();
        }
    }
}
