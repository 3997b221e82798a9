package com.solviren.android.ace.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.toolbox.Volley;
import com.solviren.android.ace.R;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.theme.storage.InternalStorageHelper;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.FileUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The layer list: the bundled configuration is in place first, then the downloaded one replaces
 * it; a failed download keeps the bundled one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayerConfigurationLoaderTest {

    private Context mContext;
    private HttpServer mServer;
    private volatile int mStatus;
    private volatile String mBody;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        NetworkHelper.forceInit(mContext, Volley.newRequestQueue(mContext));
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/config/layers", exchange -> {
            byte[] body = mBody.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(mStatus, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
    }

    @After
    public void tearDown() throws Exception {
        mServer.stop(0);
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
    public void theDownloadedLayerListReplacesTheBundledOne() throws Exception {
        String bundled = FileUtil.readRawResourceAsString(mContext, R.raw.fallback_layers_config);
        mStatus = 200;
        mBody = bundled.replace("\"key\": \"gas\"", "\"key\": \"fuel\"").replace("\"version\": \"1\"", "\"version\": \"2\"");

        LayerConfigurationLoader loader = newLoader();
        await(() -> keys(loader.getLayersCategoriesConfig()).contains("gas"));

        loader.startLoadingConfiguration();
        await(() -> keys(loader.getLayersCategoriesConfig()).contains("fuel"));

        LayersCategoriesConfiguration config = loader.getLayersCategoriesConfig();
        assertEquals("2", config.getVersion());
        assertTrue(keys(config).contains("fuel"));
        assertFalse(keys(config).contains("gas"));
    }

    @Test
    public void aFailedDownloadKeepsTheBundledLayerList() throws Exception {
        mStatus = 500;
        mBody = "{}";

        LayerConfigurationLoader loader = newLoader();
        await(() -> keys(loader.getLayersCategoriesConfig()).contains("gas"));
        LayersCategoriesConfiguration bundled = loader.getLayersCategoriesConfig();

        loader.startLoadingConfiguration();
        // the request is answered (and handled) once the queue is idle again
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(bundled, loader.getLayersCategoriesConfig());
    }

    private LayerConfigurationLoader newLoader() {
        InternalStorageHelper storage = new InternalStorageHelper(mContext);
        storage.getFile("layers_config.json").delete();
        LayerConfigurationLoader loader = new LayerConfigurationLoader(mContext, storage,
                "http://" + mServer.getAddress().getAddress().getHostAddress() + ":" + mServer.getAddress().getPort() + "/config/layers");
        return loader;
    }

    private static List<String> keys(LayersCategoriesConfiguration config) {
        List<String> keys = new ArrayList<>();
        for (CategoryItem item : config.getGenericCategoryItems()) {
            keys.add(item.getKey());
        }
        return keys;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
