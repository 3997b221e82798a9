package com.solviren.android.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.solviren.android.ace.config.App;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.standin.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A geo: link opened from outside reaches MainActivity through the manifest's VIEW filter, and
 * its handler centres the map on the link's point and searches its "q" on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DeepLinkTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @Test
    public void geoLinkCentresTheMapAndSearchesItsQuery() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // a returning user: the first launch shows the onboarding screen instead
        ((App) app).getConfig().recordLaunch();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:40.7,-74.0?q=coffee"));
        ResolveInfo resolved = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull(resolved);
        assertEquals(MainActivity.class.getName(), resolved.activityInfo.name);

        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup()) {
            MainActivity activity = controller.get();
            View clearButton = activity.findViewById(R.id.search_bar_close_btn);
            // the search bar offers to clear the search once the server's reply is in
            for (int i = 0; i < 50 && clearButton.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.VISIBLE, clearButton.getVisibility());
            assertTrue(MainActivity.invokeGetSearchManager(activity).isSearchDisplayed());
            LatLng center = MainActivity.getMapManager(activity).getCenter();
            assertEquals(40.7, center.getLatitude(), 1e-4);
            assertEquals(-74.0, center.getLongitude(), 1e-4);
        }
    }
}
