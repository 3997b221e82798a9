package com.solviren.android.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.layers.bar.LayersBarButton;
import com.solviren.android.standin.server.StandInServer;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Category layers: the Coffee layer picked on the Layers page of the utility belt searches
 * its category around the map and keeps the places it finds as the layer's results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LayersJobTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void startAsANewProcess() {
        // App loads the remote layers configuration once a process; an earlier test's app did
        ReflectionHelpers.setStaticField(App.class, "sOneTimeSetupDone", false);
    }

    /** The layer button whose label reads {@code label}, or null. */
    private static LayersBarButton layerButton(View view, String label) {
        if (view instanceof LayersBarButton) {
            TextView text = view.findViewById(R.id.label);
            return text != null && label.contentEquals(text.getText()) ? (LayersBarButton) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LayersBarButton found = layerButton(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theCoffeeLayerFindsTheCoffeePlacesAroundTheMap() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity.getMapManager(activity).getMapCameraManager().animate(
                    CameraUpdateFactory.newLatLngZoom(new LatLng(40.7284, -73.9996), 13), 0, null);
            shadowOf(Looper.getMainLooper()).idle();

            activity.findViewById(R.id.utility_belt_layers_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // the page shows the layer list once it is loaded; the user swipes the bar along to Coffee
            SearchJobTest.waitFor(() -> {
                activity.findViewById(R.id.layers_recycler).scrollBy(100, 0);
                return layerButton(activity.getWindow().getDecorView(), "Coffee") != null;
            });
            layerButton(activity.getWindow().getDecorView(), "Coffee").performClick();

            SearchJobTest.waitFor(() -> !MainActivity.getLayersManager(activity).getResults().isEmpty());
            Pair<String, List<Address>> coffee = MainActivity.getLayersManager(activity).getResults().get(0);
            assertEquals("Coffee", coffee.getLeft());
            assertEquals(1, MainActivity.getLayersManager(activity).getActiveLayerCount());
            assertTrue(coffee.getRight().stream()
                    .anyMatch(place -> "Bleecker Bean Coffee".equals(place.getData().getName())));
        }
    }

    @Test
    public void theGasWidgetEntrySwitchesOnTheGasLayer() {
        // a returning user: the first launch shows the onboarding screen instead
        ((App) org.robolectric.RuntimeEnvironment.getApplication()).getConfig().recordLaunch();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // the app's process is up before the widget is tapped: its bundled layers are loaded
        SearchJobTest.waitFor(() -> ((App) app).getLayersListHolder().hasItemMatchingKey("layer_gas"));
        new com.solviren.android.ace.widget.WidgetBroadcastReceiver().onReceive(app,
                new android.content.Intent().setData(android.net.Uri.parse("layer_gas")));
        android.content.Intent widgetTap = shadowOf(app).getNextStartedActivity();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, widgetTap).setup()) {
            MainActivity activity = controller.get();
            SearchJobTest.waitFor(() -> MainActivity.getLayersManager(activity).getActiveLayerCount() == 1);
            assertTrue(MainActivity.getApp(activity).getLayersListHolder().getItemMatchingKey("layer_gas").isSelected());
        }
    }
}
