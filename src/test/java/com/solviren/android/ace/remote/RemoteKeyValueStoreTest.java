package com.solviren.android.ace.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.toolbox.Volley;
import com.solviren.android.ace.endpoints.EndpointController;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.tools.ServiceEndpointToolController;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteKeyValueStoreTest {

    private Context mContext;
    private HttpServer mServer;
    private RemoteKeyValueStore mStore;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/config/remote-values", exchange -> {
            byte[] body = "{\"mapbox_token\":\"token-from-server\",\"layers_peakaboo_timeout_seconds\":\"12\"}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
        System.setProperty(ServiceUris.BASE_URL_PROPERTY, "http://127.0.0.1:" + mServer.getAddress().getPort());
        NetworkHelper.forceInit(mContext, Volley.newRequestQueue(mContext));
        mStore = new RemoteKeyValueStore(
                mContext.getSharedPreferences("remote_key_values_test", Context.MODE_PRIVATE),
                new EndpointProvider(new EndpointController(mContext, new ServiceEndpointToolController())));
    }

    @After
    public void tearDown() throws Exception {
        mServer.stop(0);
        System.clearProperty(ServiceUris.BASE_URL_PROPERTY);
        // NetworkHelper keeps its queue in static fields: leave it uninitialized for later tests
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
    public void refreshStoresTheValuesTheServerSends() throws Exception {
        assertEquals("YOUR_MAPBOX_ACCESS_TOKEN", mStore.getStringValue(KeyValueStore.StringItem.MAPBOX_TOKEN));

        mStore.attemptValueRefresh();
        long deadline = System.currentTimeMillis() + 10000;
        while (!"token-from-server".equals(mStore.getStringValue(KeyValueStore.StringItem.MAPBOX_TOKEN))
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("token-from-server", mStore.getStringValue(KeyValueStore.StringItem.MAPBOX_TOKEN));
        assertEquals(12, mStore.getIntValue(KeyValueStore.IntItem.LAYERS_PEAKABOO_TIMEOUT_SECONDS));
        assertEquals("YOUR_HERE_ACCESS_KEY_ID", mStore.getStringValue(KeyValueStore.StringItem.HERE_ACCESS_KEY_ID));
    }

    @Test
    public void unusableNumberFallsBackToTheDefault() throws Exception {
        mStore.storeValues(new JSONObject("{\"layers_peakaboo_timeout_seconds\":\"soon\",\"here_access_key_id\":null}"));

        assertEquals(5, mStore.getIntValue(KeyValueStore.IntItem.LAYERS_PEAKABOO_TIMEOUT_SECONDS));
        assertEquals("YOUR_HERE_ACCESS_KEY_ID", mStore.getStringValue(KeyValueStore.StringItem.HERE_ACCESS_KEY_ID));
    }

}
