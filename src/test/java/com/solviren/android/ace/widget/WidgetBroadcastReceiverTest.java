package com.solviren.android.ace.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.solviren.android.ace.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tap on a widget entry opens the map screen on that saved place or nearby layer; other data
 * opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetBroadcastReceiverTest {

    private Intent tap(String data) {
        Application app = RuntimeEnvironment.getApplication();
        new WidgetBroadcastReceiver().onReceive(app, new Intent().setData(Uri.parse(data)));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void savedAndNearbyEntriesOpenTheMapScreenWithTheirKey() {
        Intent saved = tap("saved_home");
        assertEquals(MainActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals("saved_home", saved.getDataString());
        assertEquals("saved_home", saved.getStringExtra("saved_key"));

        Intent nearby = tap("layer_gas");
        assertEquals(MainActivity.class.getName(), nearby.getComponent().getClassName());
        assertEquals("layer_gas", nearby.getStringExtra("layer_key"));

        assertNull(tap("something_else"));
    }
}
