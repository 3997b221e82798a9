package com.solviren.android.ace.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solviren.android.common.tracking.EventTrackingService;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Private mode as the settings switch it: the app drops the place trackers at once, keeps analytics
 * until they are refused too, and a refused crash report setting holds only inside private mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PrivateModeTest {

    @Test
    public void privateModeDropsTheTrackersItsSettingsRefuse() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Field field = App.class.getDeclaredField("mEventTrackingService");
        field.setAccessible(true);
        EventTrackingService trackers = (EventTrackingService) field.get(app);
        IAceConfiguration config = app.getConfig();
        assertNotNull(trackers.getTracker("AMPLITUDE_TRACKER"));
        assertNotNull(trackers.getTracker("YELLOW_PAGES_TRACKER"));

        config.setPrivateModeEnabled(true);
        assertNull(trackers.getTracker("YELLOW_PAGES_TRACKER"));
        assertNull(trackers.getTracker("BRANDED_CATEGORY_TRACKER"));
        assertNotNull(trackers.getTracker("AMPLITUDE_TRACKER"));

        config.setAnalyticsAllowed(false);
        config.setCrashReportingEnabled(false);
        assertNull(trackers.getTracker("AMPLITUDE_TRACKER"));
        assertFalse(config.crashReportingAllowed());

        config.setPrivateModeEnabled(false);
        assertNotNull(trackers.getTracker("AMPLITUDE_TRACKER"));
        assertNotNull(trackers.getTracker("BRANDED_CATEGORY_TRACKER"));
        assertTrue(config.crashReportingAllowed());
    }
}
