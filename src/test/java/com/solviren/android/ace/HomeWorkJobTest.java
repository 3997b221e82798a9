package com.solviren.android.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.AceConstants;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.favorites.FavoriteFormActivity;
import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.localstorage.SearchDb;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.ui.GoToViewAddressButton;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.standin.server.StandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Set Home: with no Home saved, its row on the Go-To page opens the favourite form; the
 * place picked there comes back to the map and is saved as Home. A Home already saved is published
 * to the trackers once when the app starts with tracking allowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeWorkJobTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @After
    public void forgetSavedPlaces() {
        RfcClient.deinit();
    }

    private static GoToViewAddressButton firstGoToButton(View view) {
        if (view instanceof GoToViewAddressButton) {
            return (GoToViewAddressButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GoToViewAddressButton found = firstGoToButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeSetThroughTheFavouriteFormIsSaved() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity.getMapManager(activity).getMapCameraManager().animate(
                    CameraUpdateFactory.newLatLngZoom(new LatLng(40.7284, -73.9996), 13), 0, null);
            shadowOf(Looper.getMainLooper()).idle();
            SearchJobTest.waitFor(() -> RfcClient.getInstance(activity).isLoaded());

            activity.findViewById(R.id.utility_belt_go_to_button).performClick();
            // the rows take one tap a second, counted from the device's start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            firstGoToButton(activity.getWindow().getDecorView()).performClick();
            Intent formIntent = shadowOf(activity).getNextStartedActivity();
            assertEquals(FavoriteFormActivity.class.getName(), formIntent.getComponent().getClassName());

            try (ActivityController<FavoriteFormActivity> form = Robolectric.buildActivity(FavoriteFormActivity.class, formIntent).setup()) {
                // the suggestion picked while typing in the form is the new Home
                ViewGroup content = form.get().findViewById(android.R.id.content);
                SearchJobTest.findEditText(content).setText("bleecker bean");
                ListView suggestions = content.findViewById(R.id.rfc_search_ahead);
                SearchJobTest.waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);
                suggestions.layout(0, 0, 320, 480);
                suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0,
                        suggestions.getAdapter().getItemId(0));
                SearchJobTest.waitFor(() -> form.get().isFinishing());
                assertEquals(Activity.RESULT_OK, shadowOf(form.get()).getResultCode());
                shadowOf(activity).receiveResult(formIntent, Activity.RESULT_OK, shadowOf(form.get()).getResultIntent());
            }
            shadowOf(Looper.getMainLooper()).idle();

            SearchJobTest.waitFor(() -> RfcClient.getInstance(activity).getHome() != null);
            Address home = RfcClient.getInstance(activity).getHome().getAddress();
            assertEquals("120 Bleecker St", home.getStreet());
            assertEquals(Address.FavoriteType.HOME, home.getFavoriteType());
        }
    }

    public static class Published {
        final List<TrackingEvent> homes = new ArrayList<>();

        public void onEvent(TrackingEvent event) {
            if (event.action() == AceEventAction.EXISTING_HOME_ADDRESS_DISCOVERED) {
                homes.add(event);
            }
        }
    }

    @Test
    public void savedHomeIsPublishedOnceWhenTheAppStartsWithTrackingAllowed() {
        App app = (App) RuntimeEnvironment.getApplication();
        // the user answered the sharing-info message (opted in by default)
        app.getSharedPreferences(AceConstants.SETTINGS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("SHARING_INFO_MESSAGE_DISPLAYED", true).commit();
        assertTrue(app.getConfig().settingsAllowTrackingOfUser());
        Address saved = new Address();
        saved.setStreet("120 Bleecker St");
        saved.setDisplayGeoPoint(new com.solviren.android.commoncore.model.LatLng(40.7284f, -73.9996f));
        saved.setFavoriteType(Address.FavoriteType.HOME);
        SearchDb db = new SearchDb(app);
        db.open();
        db.add(SearchDbModel.of(Category.Home, "Home", saved));
        db.close();
        // a fresh start: the saved places load from the database
        RfcClient.deinit();
        Published published = new Published();
        EventBus.getDefault().register(published);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            SearchJobTest.waitFor(() -> RfcClient.getInstance(controller.get()).isLoaded());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, published.homes.size());
            assertTrue(app.getConfig().areExistingAddressesPublished());

            // the saved places load again: nothing more is published
            RfcClient.deinit();
            SearchJobTest.waitFor(() -> RfcClient.getInstance(controller.get()).isLoaded());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, published.homes.size());
            assertTrue(app.getConfig().areExistingAddressesPublished());
        } finally {
            EventBus.getDefault().unregister(published);
        }
    }
}
