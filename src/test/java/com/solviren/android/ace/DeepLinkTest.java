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

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.search.SearchManager;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.standin.server.StandInServer;

import java.util.Collection;

import org.junit.AfterClass;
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
 * its handler centres the map on the link's point and searches its "q" on the stand-in server,
 * whose places near that point are shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DeepLinkTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    static Collection<?> bleeckerBeanMarkers(MainActivity activity) {
        return MainActivity.getMapManager(activity).getMapMarkerController().findMarkerByEntry(entry ->
                entry.second instanceof Address && "Bleecker Bean Coffee".equals(((Address) entry.second).getData().getName()));
    }

    @Test
    public void geoLinkCentresTheMapAndSearchesItsQuery() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // a returning user: the first launch shows the onboarding screen instead
        ((App) app).getConfig().recordLaunch();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:40.7284,-73.9996?q=coffee"));
        ResolveInfo resolved = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull(resolved);
        assertEquals(MainActivity.class.getName(), resolved.activityInfo.name);

        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup()) {
            MainActivity activity = controller.get();
            SearchManager search = MainActivity.invokeGetSearchManager(activity);
            // the reply of the stand-in server comes in on a network thread; the place found is a marker on the map
            for (int i = 0; i < 100 && bleeckerBeanMarkers(activity).isEmpty(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("coffee", search.getSearchResult().getLeft());
            assertEquals(1, bleeckerBeanMarkers(activity).size());
            assertTrue(search.isSearchDisplayed());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.search_bar_close_btn).getVisibility());
            LatLng center = MainActivity.getMapManager(activity).getCenter();
            assertEquals(40.7284, center.getLatitude(), 1e-4);
            assertEquals(-73.9996, center.getLongitude(), 1e-4);
        }
    }
}
