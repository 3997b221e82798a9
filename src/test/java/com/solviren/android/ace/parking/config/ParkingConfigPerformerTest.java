package com.solviren.android.ace.parking.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.toolbox.Volley;
import com.solviren.android.ace.endpoints.EndpointController;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.tools.ServiceEndpointToolController;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.standin.server.StandInServer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Parking: the areas with parking data come from the parking config service, and
 * a map position inside one of them finds its box.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingConfigPerformerTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @After
    public void tearDown() throws Exception {
        Constructor<?> initialSupplier = Class.forName(NetworkHelper.class.getName() + "$InitialRequestQueueSupplier")
                .getDeclaredConstructor();
        initialSupplier.setAccessible(true);
        Field supplier = NetworkHelper.class.getDeclaredField("REQUEST_QUEUE_SUPPLIER");
        supplier.setAccessible(true);
        supplier.set(null, initialSupplier.newInstance());
        Field queue = NetworkHelper.class.getDeclaredField("REQUEST_QUEUE");
        queue.setAccessible(true);
        queue.set(null, null);
    }

    @Test
    public void configFromTheServiceFindsTheBoxOfAParkingStreetAndNoneElsewhere() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NetworkHelper.forceInit(context, Volley.newRequestQueue(context));
        ParkingConfigPerformer performer = new ParkingConfigPerformer(
                new EndpointProvider(new EndpointController(context, new ServiceEndpointToolController())));
        final ParkingBoundsConfig[] result = new ParkingBoundsConfig[1];
        final boolean[] failed = new boolean[1];
        performer.getParkingConfig(new ParkingConfigPerformer.ParkingConfigCallbacks() {
            @Override
            public void onSuccess(ParkingBoundsConfig config) {
                result[0] = config;
            }

            @Override
            public void onFailure() {
                failed[0] = true;
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (result[0] == null && !failed[0] && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no parking config", result[0]);

        // on Bleecker St, lower Manhattan, and in LoDo, Denver
        BoundingBox manhattan = result[0].getBounds(new LatLng(40.7284f, -73.9995f));
        assertNotNull(manhattan);
        assertTrue(manhattan.getUpperLeft().getLatitude() > manhattan.getLowerRight().getLatitude());
        assertTrue(manhattan.getUpperLeft().getLongitude() < manhattan.getLowerRight().getLongitude());
        assertNotNull(result[0].getBounds(new LatLng(39.753f, -105.0f)));
        // Philadelphia has no parking data
        assertNull(result[0].getBounds(new LatLng(39.9526f, -75.1652f)));
    }

    @Test
    public void badEntryKeepsTheBoxesReadBeforeIt() throws Exception {
        JSONObject json = new JSONObject("{\"parkingBounds\":["
                + "{\"boundingBox\":{\"maxLat\":41,\"minLng\":-75,\"minLat\":40,\"maxLng\":-73}},"
                + "{\"boundingBox\":{\"maxLat\":41}}]}");
        ParkingBoundsConfig config = new ParkingConfigUnmarshaller().unmarshal(json);

        BoundingBox box = config.getBounds(new LatLng(40.5f, -74f));
        assertNotNull(box);
        assertEquals(41f, box.getUpperLeft().getLatitude(), 0f);
        assertEquals(-75f, box.getUpperLeft().getLongitude(), 0f);
        assertNull(config.getBounds(new LatLng(42f, -74f)));
    }
}
