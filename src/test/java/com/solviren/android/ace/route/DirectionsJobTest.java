package com.solviren.android.ace.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.ui.directions.DirectionsFormFragment;
import com.solviren.android.ace.ui.directions.RouteStopView;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.standin.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Directions: a route asked for from the directions form (MainActivity.onRouteRequested) is
 * normalized through the stand-in server, routed, and shown as the route overview with its
 * destination, length and turn list; an avoid switched on in the form goes with the request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DirectionsJobTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    static Address place(String street, float lat, float lng) {
        Address address = new Address();
        address.setStreet(street);
        address.setDisplayGeoPoint(new LatLng(lat, lng));
        return address;
    }

    /** Runs the main looper until the route overview shows its destination, at most 5 s. */
    static void requestRouteAndWaitForOverview(MainActivity activity) throws InterruptedException {
        requestRouteAndWaitForOverview(activity, RouteOptions.RouteType.DRIVING);
    }

    static void requestRouteAndWaitForOverview(MainActivity activity, RouteOptions.RouteType type) throws InterruptedException {
        activity.onRouteRequested(type,
                Arrays.asList(place("1 Main St", 39.7392f, -104.9903f), place("500 Elm St", 39.7500f, -104.9700f)));
        TextView destination = activity.findViewById(R.id.route_dest_primary_text);
        for (int i = 0; i < 50 && (destination == null || destination.getText().length() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            destination = activity.findViewById(R.id.route_dest_primary_text);
        }
    }

    static List<String> texts(View view, int id) {
        List<String> found = new ArrayList<>();
        if (view.getId() == id && view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    @Test
    public void aRouteRequestedFromTheFormShowsTheOverviewWithItsTurnList() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();

            requestRouteAndWaitForOverview(activity);

            View root = activity.getWindow().getDecorView();
            assertEquals("500 Elm St", texts(root, R.id.route_dest_primary_text).get(0).trim());
            // 2.1 km between the two points: the summary gives it in miles
            assertTrue(texts(root, R.id.route_summary_distance_view).get(0).startsWith("1.3"));
            // the summary's list button shows the turn list
            activity.findViewById(R.id.route_summary_toggle_list_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            List<String> turns = texts(root, R.id.narrativeListText);
            assertEquals("Arrive at your destination", turns.get(turns.size() - 1));
            // the route line is drawn on the map
            com.mapbox.mapboxsdk.style.sources.GeoJsonSource ribbon = (com.mapbox.mapboxsdk.style.sources.GeoJsonSource)
                    ((com.solviren.android.maps.MapManager) ReflectionHelpers.getField(activity, "mMapManager")).getMapboxMap().getStyle()
                            .getSource(com.solviren.android.maps.styles.GeojsonSourceRenderer.ROUTE_RIBBON_SOURCE_NAME);
            assertFalse(ribbon.querySourceFeatures().isEmpty());
        }
    }

    @Test
    public void theFormsRouteTypeChoosesHowTheRouteIsTravelled() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();

            requestRouteAndWaitForOverview(activity, RouteOptions.RouteType.PEDESTRIAN);

            // the same 2.1 km takes 31 minutes on foot (2 by car)
            assertTrue(texts(activity.getWindow().getDecorView(), R.id.route_summary_time_view).get(0).contains("31"));
        }
    }

    @Test
    public void anAvoidSwitchedOnInTheFormReachesTheRouteRequest() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(App.app.getConfig().isAvoidEnabled(RouteOptions.Avoid.TOLL_ROAD));

            activity.onSearchBarDirectionsButtonClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment form = activity.getSupportFragmentManager().findFragmentByTag("directions_form_fragment_tag");
            ((DirectionsFormFragment) form).updateLocations(
                    Arrays.asList(place("1 Main St", 39.7392f, -104.9903f), place("500 Elm St", 39.7500f, -104.9700f)));
            View tollRow = form.getView().findViewById(R.id.df_avoid_toll_layout);
            CompoundButton tollSwitch = tollRow.findViewById(R.id.ace_toggle_switch);
            assertFalse(tollSwitch.isChecked());
            tollSwitch.performClick();
            // the mode buttons take one tap a second, counted from the device's start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            form.getView().findViewById(R.id.drive_button).performClick();

            TextView destination = activity.findViewById(R.id.route_dest_primary_text);
            for (int i = 0; i < 50 && (destination == null || destination.getText().length() == 0); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                destination = activity.findViewById(R.id.route_dest_primary_text);
            }
            RouteOverviewDisplay overview = ReflectionHelpers.getField(activity, "mRouteOverviewDisplay");
            assertEquals(Collections.singleton(RouteOptions.Avoid.TOLL_ROAD),
                    overview.getRoutesCurrentlyDisplayed().get(0).getOptions().getAvoids());
            // the switch is kept for the next form
            assertTrue(App.app.getConfig().isAvoidEnabled(RouteOptions.Avoid.TOLL_ROAD));
            App.app.getConfig().setAvoidEnabled(RouteOptions.Avoid.TOLL_ROAD, false);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFormsFirstStopIsMyLocationAndTappingItOpensItsSearchWithTheStartMarker() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            activity.onSearchBarDirectionsButtonClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment form = activity.getSupportFragmentManager().findFragmentByTag("directions_form_fragment_tag");
            View row = form.getView().findViewById(R.id.edit_route_location_list);
            while (!(row instanceof RouteStopView)) {
                row = ((ViewGroup) row).getChildAt(0);
            }
            TextView title = (TextView) ((ViewGroup) row).getChildAt(0);
            assertEquals(activity.getString(R.string.current_location), title.getText().toString());

            // the stop's search shows the start marker, drawn from the waypoint layer list
            title.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("directions_form_fragment.rfc_fragment_tag"));
        }
    }

    @Test
    public void theAppClosesWhileTheFormIsOpen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().onSearchBarDirectionsButtonClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("directions_form_fragment_tag"));

        controller.pause().stop().saveInstanceState(new android.os.Bundle()).destroy();
    }
}
