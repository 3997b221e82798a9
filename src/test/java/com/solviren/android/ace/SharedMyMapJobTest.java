package com.solviren.android.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * A shared My Map: its link is resolved by the linking service to the map's id, the map
 * is fetched and shown with its title and one marker per place; a map its owner keeps private is
 * not shown, and the user is told it could not be loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SharedMyMapJobTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Intent link(String mapId) {
        // a returning user: the first launch shows the onboarding screen instead
        ((App) RuntimeEnvironment.getApplication()).getConfig().recordLaunch();
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.solviren.com/my-maps/" + mapId + "?shared=1"));
    }

    @Test
    public void aSharedMyMapLinkShowsTheMapWithItsPlaces() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link("m1")).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();

            // the map's title shows once its details are loaded
            SearchJobTest.waitFor(() -> shows(activity.getWindow().getDecorView(), "Coffee stops"));
            assertTrue(MainActivity.getIndividualMyMapDisplayer(activity).isIndividualMapShown());
            assertEquals(4, MainActivity.getMapManager(activity).getMapMarkerController().findMarkerByEntry(
                    entry -> true, MarkerDisplayUtil.Type.MYMAP_POINT.getTypeName()).size());
        }
    }

    @Test
    public void aLinkToSomeoneElsesPrivateMapShowsTheLoadingErrorAndNoMap() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link("m2")).setup()) {
            MainActivity activity = controller.get();
            String title = activity.getString(R.string.my_maps_loading_error_title);
            SearchJobTest.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title));
            assertFalse(MainActivity.getIndividualMyMapDisplayer(activity).isIndividualMapShown());
            assertTrue(MainActivity.getMapManager(activity).getMapMarkerController().findMarkerByEntry(
                    entry -> true, MarkerDisplayUtil.Type.MYMAP_POINT.getTypeName()).isEmpty());
        }
    }
}
