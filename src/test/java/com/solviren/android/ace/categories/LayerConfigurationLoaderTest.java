package com.solviren.android.ace.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.android.volley.toolbox.Volley;
import com.solviren.android.ace.R;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.layers.Icon;
import com.solviren.android.ace.theme.storage.InternalStorageHelper;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.FileUtil;
import com.solviren.android.standin.server.StandInServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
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
        mBody = bundled.replace("\"key\": \"layer_gas\"", "\"key\": \"layer_fuel\"").replace("\"version\": \"1\"", "\"version\": \"2\"");

        LayerConfigurationLoader loader = newLoader();
        await(() -> keys(loader.getLayersCategoriesConfig()).contains("layer_gas"));

        loader.startLoadingConfiguration();
        await(() -> keys(loader.getLayersCategoriesConfig()).contains("layer_fuel"));

        LayersCategoriesConfiguration config = loader.getLayersCategoriesConfig();
        assertEquals("2", config.getVersion());
        assertTrue(keys(config).contains("layer_fuel"));
        assertFalse(keys(config).contains("layer_gas"));
    }

    @Test
    public void aFailedDownloadKeepsTheBundledLayerList() throws Exception {
        mStatus = 500;
        mBody = "{}";

        LayerConfigurationLoader loader = newLoader();
        await(() -> keys(loader.getLayersCategoriesConfig()).contains("layer_gas"));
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBrandedLayerIconsAreCutFromTheDownloadedSprite() throws Exception {
        String baseUrl = StandInServer.start(0);
        try {
            InternalStorageHelper storage = new InternalStorageHelper(mContext);
            storage.getFile("layers_config.json").delete();
            LayerConfigurationLoader loader = new LayerConfigurationLoader(mContext, storage, baseUrl + "/config/layers");
            loader.startLoadingConfiguration();
            await(() -> {
                List<CategoryItem> branded = loader.getLayersCategoriesConfig().getBrandedCategoryItems();
                return !branded.isEmpty() && branded.get(0).getSelectedPoiIcon().bitmap != null
                        && branded.get(0).getPoiIcon().bitmap != null && branded.get(0).getLayersIcon().bitmap != null
                        && branded.get(0).getSelectedLayersIcon().bitmap != null;
            });

            CategoryItem item = loader.getLayersCategoriesConfig().getBrandedCategoryItems().get(0);
            Set<Integer> colours = new HashSet<>();
            for (Icon icon : new Icon[] {item.getLayersIcon(), item.getSelectedLayersIcon(), item.getPoiIcon(), item.getSelectedPoiIcon()}) {
                Bitmap bitmap = icon.bitmap;
                assertEquals(icon.width, bitmap.getWidth());
                assertEquals(icon.height, bitmap.getHeight());
                // each icon is one whole cell of the sprite: one colour from corner to corner
                assertEquals(bitmap.getPixel(0, 0), bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() - 1));
                colours.add(bitmap.getPixel(0, 0));
            }
            assertEquals(4, colours.size());
            File cached = new File(storage.getFile("/icons"), "v" + loader.getLayersCategoriesConfig().getIconVersion()
                    + "/LAYERS_" + item.getKey());
            await(cached::exists);
        } finally {
            StandInServer.stop();
        }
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

    @Test
    public void aDownloadedLayerWithoutIconsIsTakenWithoutACrash() throws Exception {
        mStatus = 200;
        mBody = "{\"version\": \"2\", \"carouselConfg\": {\"genericCarouselItems\": [{\"key\": \"layer_fuel\", \"searchTerm\": \"gas\"}]}}";

        LayerConfigurationLoader loader = newLoader();
        await(() -> keys(loader.getLayersCategoriesConfig()).contains("layer_gas"));
        loader.startLoadingConfiguration();

        await(() -> keys(loader.getLayersCategoriesConfig()).contains("layer_fuel"));
    }
}
