package com.quatador.mobile.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.solviren.android.ace.EuUtil;
import com.solviren.android.ace.endpoints.EndpointController;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.tools.ServiceEndpointToolController;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.OathAnalyticsTracker;
import com.solviren.android.ace.tracking.eventmap.AmplitudeEvents;
import com.yahoo.mobile.client.android.snoopy.SnoopyRun;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OathAnalyticsTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private OathAnalyticsTracker tracker() {
        return new OathAnalyticsTracker(new EndpointProvider(new EndpointController(app, new ServiceEndpointToolController())),
                AmplitudeEvents.get(), EuUtil.get(app.getResources()));
    }

    @Before
    public void setUp() throws Exception {
        // Earlier tests may have left privacy clients whose threads are stopped.
        SnoopyRun.stop();
    }

    @After
    public void tearDown() throws Exception {
        SnoopyRun.stop();
        for (String name : new String[] {"b", "c"}) {
            Field field = Analytics.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("c") ? (Object) false : null);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> privacyParams() throws Exception {
        Method collect = Class.forName("com.quatador.mobile.privacy.PrivacyManager").getDeclaredMethod("collectParams");
        collect.setAccessible(true);
        return (Map<String, String>) collect.invoke(null);
    }

    @Test
    public void appEventReachesYi13nUnderItsSafeNameAndFlurryGuidReachesPrivacyRequests() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        OathAnalyticsTracker tracker = tracker();
        tracker.onApplicationCreated(app);

        AceTrackingEvent event = new AceTrackingEvent(AceEventAction.APP_ACTIVATED);
        assertTrue(tracker.tracks(event));
        tracker.track(event);

        String batches = SnoopyRun.awaitBatchWith(app.getFilesDir(), "ace_app_activated");
        assertTrue(batches, batches.contains("\"ace_app_activated\""));

        // The analytics client registers with the privacy manager on a pool thread.
        Map<String, String> params = privacyParams();
        for (int i = 0; i < 100 && !params.containsKey("flurry_guid"); i++) {
            Thread.sleep(50);
            params = privacyParams();
        }
        assertTrue(params.toString(), params.getOrDefault("flurry_guid", "").matches("[0-9a-f]{32}"));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void eventsAreNotTrackedInTheEu() {
        assertFalse(tracker().tracks(new AceTrackingEvent(AceEventAction.APP_ACTIVATED)));
    }
}
