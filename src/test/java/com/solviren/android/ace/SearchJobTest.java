package com.solviren.android.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import org.apache.commons.lang3.tuple.Pair;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.ui.rfca.RfcFragment;
import com.solviren.android.standin.server.StandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Search from the map screen: a tap on the search bar opens the suggestions, typed text brings
 * search-ahead suggestions from the service, and the keyboard's search key searches the text and
 * puts the results on the map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @After
    public void forgetRecents() {
        RfcClient.deinit();
    }

    @Test
    public void typedTextGetsSuggestionsAndTheSearchKeyMapsTheResults() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity activity = controller.get();
            // the user has the map on Midtown, with no pharmacy in the middle of it
            MainActivity.getMapManager(activity).getMapCameraManager().animate(
                    CameraUpdateFactory.newLatLngZoom(new LatLng(40.7540, -73.9870), 13), 0, null);
            shadowOf(Looper.getMainLooper()).idle();

            activity.findViewById(R.id.search_bar_search_field).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            SearchBarFragment searchBar = (SearchBarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.search_bar);
            assertTrue(searchBar.isRfcFragmentShown());
            RfcFragment rfc = (RfcFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_height_fragment_container);
            assertNotNull(rfc);

            EditText field = findEditText((ViewGroup) rfc.getView());
            assertNotNull(field);
            field.setText("pharmacy");
            ListView suggestions = rfc.getView().findViewById(R.id.rfc_search_ahead);
            waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);

            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitFor(() -> !MainActivity.invokeGetSearchManager(activity).getSearchResult().getRight().isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            assertFalse(searchBar.isRfcFragmentShown());
            Pair<String, List<Address>> result = MainActivity.invokeGetSearchManager(activity).getSearchResult();
            assertEquals("pharmacy", result.getLeft());
            assertFalse(result.getRight().isEmpty());
            // a category search is a map search: the map moves to the nearest results
            assertTrue(MainActivity.invokeGetSearchManager(activity).isMapSearchDisplayed());
            // the search bar's list button opens the results list, and the map holds them as markers
            activity.findViewById(R.id.search_bar_result_list_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            List<String> rows = new java.util.ArrayList<>();
            collectTexts(activity.getWindow().getDecorView(), R.id.search_list_row_primary, rows);
            assertTrue(rows.toString(), rows.contains(result.getRight().get(0).getData().getName()));
            assertEquals(result.getRight().size(), MainActivity.getMapManager(activity).getMapMarkerController()
                    .findMarkerByEntry(entry -> entry.second instanceof Address && result.getRight().contains(entry.second)).size());
        }
    }

    @Test
    public void aPickedSuggestionIsMappedWithoutASearch() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity activity = controller.get();
            MainActivity.getMapManager(activity).getMapCameraManager().animate(
                    CameraUpdateFactory.newLatLngZoom(new LatLng(40.7284, -73.9996), 13), 0, null);
            shadowOf(Looper.getMainLooper()).idle();

            activity.findViewById(R.id.search_bar_search_field).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RfcFragment rfc = (RfcFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_height_fragment_container);
            findEditText((ViewGroup) rfc.getView()).setText("hud");
            ListView suggestions = rfc.getView().findViewById(R.id.rfc_search_ahead);
            waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);
            // the place's row shows its name, not its address
            assertEquals("Hudson Roasters", suggestions.getAdapter().getItem(0).toString());
            suggestions.layout(0, 0, 320, 480);
            // a device has been up longer than the list's one-second click throttle
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, suggestions.getAdapter().getItemId(0));
            waitFor(() -> MainActivity.invokeGetSearchManager(activity).isSingleEntryDisplayed());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            SearchBarFragment searchBar = (SearchBarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.search_bar);
            assertFalse(searchBar.isRfcFragmentShown());
            Address picked = MainActivity.invokeGetSearchManager(activity).getSearchResult().getRight().get(0);
            assertEquals("350 Hudson St", picked.getStreet());
            waitFor(picked::isDetailsLoaded);
            assertEquals("(212) 555-0102", picked.getData().getPhone());
        }
    }

    static void collectTexts(View view, int id, List<String> into) {
        if (view.getId() == id && view instanceof android.widget.TextView && view.isShown()) {
            into.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), id, into);
            }
        }
    }

    static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @Test
    public void aNonsenseSearchShowsTheNoResultsMessageBar() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity activity = controller.get();
            MainActivity.getMapManager(activity).getMapCameraManager().animate(
                    CameraUpdateFactory.newLatLngZoom(new LatLng(40.7540, -73.9870), 13), 0, null);
            shadowOf(Looper.getMainLooper()).idle();
            View bar = activity.findViewById(R.id.eggoView);
            android.widget.TextView message = bar.findViewById(R.id.eggoText);
            // no empty message bar stands under the search bar before there is a message
            assertFalse(bar.isShown());

            activity.findViewById(R.id.search_bar_search_field).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RfcFragment rfc = (RfcFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_height_fragment_container);
            EditText field = findEditText((ViewGroup) rfc.getView());
            // Robolectric runs a posted frame at once and moves its clock on by a frame, so one
            // idle would play the bar's 8 s auto-hide to its end; paused, frames wait for the clock
            org.robolectric.shadows.ShadowChoreographer.setPaused(true);
            field.setText("qwzx volcano");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitFor(() -> message.getText().length() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertTrue(bar.isShown());
            assertEquals(activity.getString(R.string.no_results_found), message.getText().toString());
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void aSearchLongerThanTheFieldOpensForEditingWithTheCursorAtTheEnd() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity activity = controller.get();
            // a search for a text longer than the 101 characters the search field keeps
            String query = org.apache.commons.lang3.StringUtils.repeat("qwzx volcano ", 10).trim();
            activity.onSearchForText(query);
            shadowOf(Looper.getMainLooper()).idle();

            activity.findViewById(R.id.search_bar_search_field).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            RfcFragment rfc = (RfcFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_height_fragment_container);
            EditText field = findEditText((ViewGroup) rfc.getView());
            assertEquals(query.substring(0, 101), field.getText().toString());
            assertEquals(101, field.getSelectionEnd());
        }
    }
}
