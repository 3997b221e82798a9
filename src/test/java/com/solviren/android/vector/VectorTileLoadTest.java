package com.solviren.android.vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.solviren.android.commoncore.log.L;
import com.solviren.android.standin.server.StandInServer;
import com.solviren.android.vector.fonts.FreeType;
import com.solviren.android.vector.geo.TileInfo;
import com.solviren.android.vector.marshalling.mapprovider.MapProviderConfigsUnmarshaller;
import com.solviren.android.vector.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vector.model.mapprovider.MapProviderConfigs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The vector map job: a tile fetched from the tile server named by the map provider config is
 * decoded from its protobuf body and its geometry built for the scene.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = VectorTileLoadTest.ShadowFreeType.class,
        instrumentedPackages = "com.solviren.android.vector.fonts")
public class VectorTileLoadTest {

    /** The engine's native text library is not built here: its loading is skipped, its calls answer nothing. */
    @Implements(FreeType.class)
    public static class ShadowFreeType {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Rule
    public TemporaryFolder mCacheDir = new TemporaryFolder();

    private VectorTileManager mManager;

    @After
    public void tearDown() throws InterruptedException {
        if (mManager != null) {
            mManager.destroy();
            // The loader's download threads end once interrupted.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("DOWNLOAD-")) {
                    thread.join(5000);
                }
            }
        }
        StandInServer.stop();
        L.setEnabled(true);
        VectorSdk.get().setMapProviderConfig(DefaultMapProvider.TOM_TOM, null);
    }

    @Test
    public void tileFromTheServerIsDecodedAndHandedToTheScene() throws Exception {
        // L's tag lookup reads past the stack of a thread's run(), which the download threads log
        // from; logging stays off while they run.
        L.setEnabled(false);
        String baseUrl = StandInServer.start(0);
        String json;
        try (InputStream in = new URL(baseUrl + "/mapconfig?config=" + DefaultMapProvider.TOM_TOM.getName()).openStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        MapProviderConfigs configs = MapProviderConfigsUnmarshaller.getInstance().unmarshal(new JSONObject(json));
        VectorSdk.get().setMapProviderConfig(DefaultMapProvider.TOM_TOM, configs.get(DefaultMapProvider.TOM_TOM));

        final CountDownLatch loaded = new CountDownLatch(1);
        final VectorTile[] tiles = new VectorTile[1];
        Context context = RuntimeEnvironment.getApplication();
        TileConfiguration configuration = new TileConfiguration();
        configuration.mSceneTileCacheSize = TileCache.DEFAULT_SCENE_CACHE_SIZE;
        configuration.mFileCacheSize = 30.0f;
        configuration.mFileCacheDirectory = mCacheDir.newFolder("tiles").getAbsolutePath();
        // No surface view: the tile handed on for its scene is kept instead.
        mManager = new VectorTileManager(null, configuration, context, DefaultMapProvider.TOM_TOM) {
            @Override
            void createScenePrimitives(VectorTile tile) {
                tiles[0] = tile;
                loaded.countDown();
            }
        };
        TileInfo tile = new TileInfo(12, 1583, 655);
        mManager.sanitizeTile(tile);
        assertTrue(mManager.getTileUrl(tile).startsWith(baseUrl + "/tiles/3/12/"));
        mManager.fetchTiles(Collections.singletonList(tile), false);
        mManager.resume();

        assertTrue(loaded.await(20, TimeUnit.SECONDS));
        VectorTile decoded = tiles[0];
        assertEquals(8f, decoded.getScale(), 0f);
        assertEquals(1, decoded.getLinearPrimitives().size());
        assertEquals(1, decoded.getAreaPrimitives().size());
        assertEquals(6, decoded.mIndexCount);
        assertTrue(decoded.mLineVertexCount > 0);

    }
}
