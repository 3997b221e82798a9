package com.solviren.android.vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.solviren.android.commoncore.log.L;
import com.solviren.android.standin.server.StandInServer;
import com.solviren.android.vector.fonts.FreeType;
import com.solviren.android.vector.geo.TileInfo;
import com.solviren.android.vector.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vector.scene.GeometryPrimitives;
import com.solviren.android.vector.scene.GeometryPrimitives$Primitive;
import com.solviren.android.vector.scene.IndexBufferPool;
import com.solviren.android.vector.scene.SceneState;
import com.solviren.android.vector.scene.TempVertexBufferPool;
import com.solviren.android.vector.style.AreaStyle;
import com.solviren.android.vector.style.StyleUtilities;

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

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The vector map: a tile fetched from the tile server named by the map provider config is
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
    public void tearDown() throws Exception {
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
        com.solviren.android.vector.util.CachedDownloader.getCache().emptyFileCache();
        L.setEnabled(false);
        VectorMapDrawTest.resetMapProviderConfigs();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tileFromTheServerIsDecodedAndHandedToTheScene() throws Exception {
        // L's tag lookup reads past the stack of a thread's run(), which the download threads log
        // from; logging stays off while they run.
        L.setEnabled(false);
        String baseUrl = StandInServer.start(0);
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
        // The map provider config comes from the server that ace.endpoints names.
        mManager.resume();
        mManager.fetchTiles(Collections.singletonList(tile), false);
        assertTrue(mManager.getTileUrl(tile).startsWith(baseUrl + "/tiles/3/12/"));

        assertTrue(loaded.await(20, TimeUnit.SECONDS));
        VectorTile decoded = tiles[0];
        assertEquals(8f, decoded.getScale(), 0f);
        assertEquals(1, decoded.getLinearPrimitives().size());
        assertEquals(1, decoded.getAreaPrimitives().size());
        assertEquals(6, decoded.mIndexCount);
        assertTrue(decoded.mLineVertexCount > 0);

        // resume loaded the provider config from the server, and with it the style it names.
        assertTrue(VectorSdk.get().isMapProviderConfigAvailable(DefaultMapProvider.TOM_TOM));
        GeometryPrimitives primitives = new GeometryPrimitives(decoded, mManager.getMapStyler(),
                new TempVertexBufferPool(), new IndexBufferPool(), new SceneState());
        Field primitiveList = GeometryPrimitives.class.getDeclaredField("mPrimitives");
        primitiveList.setAccessible(true);
        GeometryPrimitives$Primitive water = null;
        for (GeometryPrimitives$Primitive primitive : (List<GeometryPrimitives$Primitive>) primitiveList.get(primitives)) {
            if (primitive.mStyle instanceof AreaStyle) {
                water = primitive;
            }
        }
        assertEquals(6, water.mCount);
        assertEquals(StyleUtilities.getColor4FromHex("#a5c8f0").b, ((AreaStyle) water.mStyle).getColor().b, 0f);

    }

    @Test
    public void theStyleTheProviderConfigNamesIsDownloadedForTheNextLoad() throws Exception {
        L.setEnabled(false);
        StandInServer.start(0);
        TileConfiguration configuration = new TileConfiguration();
        configuration.mSceneTileCacheSize = TileCache.DEFAULT_SCENE_CACHE_SIZE;
        configuration.mFileCacheSize = 30.0f;
        configuration.mFileCacheDirectory = mCacheDir.newFolder("tiles").getAbsolutePath();
        mManager = new VectorTileManager(null, configuration, RuntimeEnvironment.getApplication(), DefaultMapProvider.TOM_TOM);

        mManager.resume();

        // the packaged style until one is downloaded
        assertEquals(StyleUtilities.getColor4FromHex("#f7f5ed").r, mManager.getMapStyler().getBackground(13).r, 0f);
        float served = StyleUtilities.getColor4FromHex("#eef1e8").r;
        long end = System.currentTimeMillis() + 10000;
        float loaded;
        do {
            Thread.sleep(50);
            com.solviren.android.vector.style.StyleParser next =
                    mManager.createStyleParser(com.solviren.android.vector.model.mapprovider.StyleType.MAP);
            next.pullFromCache();
            loaded = next.parseBackgroundColors().get(1).r;
        } while (loaded != served && System.currentTimeMillis() < end);
        assertEquals(served, loaded, 0f);
    }
}
