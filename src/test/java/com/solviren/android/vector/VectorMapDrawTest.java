package com.solviren.android.vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.opengl.GLES20;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.standin.server.StandInServer;
import com.solviren.android.vector.fonts.FreeType;
import com.solviren.android.vector.scene.Color4;
import com.solviren.android.vector.style.StyleUtilities;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * The vector map view draws its frames through GLES20: the surface is set up and each frame is
 * cleared with the background colour of the style the map provider config names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class,
        shadows = {VectorMapDrawTest.ShadowFreeType.class, VectorMapDrawTest.RecordingGLES20.class},
        instrumentedPackages = "com.solviren.android.vector.fonts")
public class VectorMapDrawTest {

    /** The engine's native text library is not built here: its loading is skipped, its calls answer nothing. */
    @Implements(FreeType.class)
    public static class ShadowFreeType {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    /** GLES20 as Robolectric hosts it, keeping the clear colours a frame asks for. */
    @Implements(GLES20.class)
    public static class RecordingGLES20 extends ShadowGLES20 {
        static final List<float[]> CLEAR_COLORS = new ArrayList<>();

        @Implementation
        protected static void glClearColor(float red, float green, float blue, float alpha) {
            CLEAR_COLORS.add(new float[] {red, green, blue, alpha});
        }
    }

    private MapView mMapView;

    @After
    public void tearDown() throws Exception {
        if (mMapView != null) {
            mMapView.onPause();
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("DOWNLOAD-")) {
                thread.join(5000);
            }
        }
        StandInServer.stop();
        // The downloads this map made are kept in the downloader's shared cache.
        com.solviren.android.vector.util.CachedDownloader.getCache().emptyFileCache();
        RecordingGLES20.CLEAR_COLORS.clear();
        resetMapProviderConfigs();
    }

    @Test
    public void theMapViewDrawsEachFrameOnTheBackgroundOfItsProvidersStyle() {
        // L's tag lookup reads past the stack of a thread's run(), which the download threads log
        // from; logging stays off while they run.
        L.setEnabled(false);
        StandInServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        // The view loads its map provider's config from the server, and the style it names.
        mMapView = new MapView(context);
        mMapView.onResume();
        assertTrue(VectorSdk.get().isMapProviderConfigAvailable(VectorSdk.get().getDefaultMapProvider()));
        MapQuest3DRenderer renderer = ((MapQuest3DSurfaceView) mMapView.findViewById(R.id.gl_surface)).getRenderer();
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 800, 600);
        RecordingGLES20.CLEAR_COLORS.clear();
        renderer.onDrawFrame(null);

        // the style's background for every zoom from 1 on
        Color4 background = StyleUtilities.getColor4FromHex("#f7f5ed");
        assertEquals(1, RecordingGLES20.CLEAR_COLORS.size());
        float[] cleared = RecordingGLES20.CLEAR_COLORS.get(0);
        assertEquals(background.r, cleared[0], 0f);
        assertEquals(background.g, cleared[1], 0f);
        assertEquals(background.b, cleared[2], 0f);
    }

    /** The SDK keeps the first config it is given for good: a test drops the ones its maps loaded. */
    static void resetMapProviderConfigs() throws ReflectiveOperationException {
        java.lang.reflect.Field cacheField = VectorSdk.class.getDeclaredField("mMapProviderConfigCache");
        cacheField.setAccessible(true);
        Object cache = cacheField.get(VectorSdk.get());
        java.lang.reflect.Field configs = cache.getClass().getDeclaredField("mConfigs");
        configs.setAccessible(true);
        ((java.util.Map<?, ?>) configs.get(cache)).clear();
    }
}
