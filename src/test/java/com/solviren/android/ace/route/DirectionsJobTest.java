package com.solviren.android.ace.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.App;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.standin.server.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Directions: a route asked for from the directions form (MainActivity.onRouteRequested) is
 * normalized through the stand-in server, routed, and shown as the route overview with its
 * destination, length and turn list.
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
            List<String> turns = texts(root, R.id.narrativeListText);
            assertEquals("Arrive at your destination", turns.get(turns.size() - 1));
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
}
