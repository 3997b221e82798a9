package com.garrobex.adtechhelper.manifest.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.garrobex.adtechhelper.manifest.CloseButton;
import com.garrobex.adtechhelper.manifest.IdentifierPlacement;
import com.garrobex.adtechhelper.manifest.Manifest;
import com.garrobex.adtechhelper.manifest.Placement;
import com.garrobex.adtechhelper.manifest.parser.ManifestParser;
import com.solviren.android.standin.server.StandInServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AOLManifestProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BlockingQueue<Object> delivered = new LinkedBlockingQueue<>();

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
        Field instance = AOLManifestProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AOLManifestProvider provider = (AOLManifestProvider) instance.get(null);
        if (provider != null) {
            Field timer = AOLManifestProvider.class.getDeclaredField("refreshTimer");
            timer.setAccessible(true);
            if (timer.get(provider) != null) {
                ((Timer) timer.get(provider)).cancel();
            }
            instance.set(null, null);
        }
        new File(app.getFilesDir(), "cached_manifest").delete();
    }

    private AOLManifestProvider start() {
        AOLManifestProvider.initializeDefault(app);
        AOLManifestProvider provider = AOLManifestProvider.getInstance();
        provider.addCallback(new ManifestProviderCallback() {
            @Override
            public void onManifest(Manifest manifest) {
                delivered.add(manifest == null ? "none" : manifest);
            }

            @Override
            public void onError(Throwable error) {
                delivered.add(error);
            }
        });
        return provider;
    }

    @Test
    public void remoteManifestIsDeliveredAndCached() throws Exception {
        start().refreshManifest(null);

        Object result = delivered.poll(20, TimeUnit.SECONDS);
        assertTrue(String.valueOf(result), result instanceof Manifest);
        Manifest manifest = (Manifest) result;
        assertTrue(manifest.isEnabled());
        IdentifierPlacement interstitial = manifest.findIdentifier("navigation").findPlacement(Placement.INTERSTITIAL);
        assertEquals("nav-interstitial-1", interstitial.getLabel());
        assertEquals(8, interstitial.getTop());
        assertEquals(2, interstitial.getDuration());
        assertTrue(interstitial.isClosable());
        assertEquals(CloseButton.Position.LEFT, interstitial.getCloseButton().getPosition());
        assertEquals("ads.local", manifest.getMetadata().get(interstitial.getTag()));

        Manifest cached = null;
        for (int i = 0; i < 50 && cached == null; i++) {
            Thread.sleep(100);
            cached = new ManifestCache(app).readManifest();
        }
        assertNotNull(cached);
        assertEquals("nav-interstitial-1",
                cached.findIdentifier("navigation").findPlacement(Placement.INTERSTITIAL).getLabel());
    }

    @Test
    public void offlineTheCachedManifestIsDeliveredAndOnlyVersionThreeIsCached() throws Exception {
        ManifestCache cache = new ManifestCache(app);
        Manifest old = new ManifestParser().parse("{\"version\": 2, \"identifiers\": {}}");
        cache.writeManifest(old);
        assertEquals(null, new ManifestCache(app).readManifest());

        cache.writeManifest(new ManifestParser().parse(
                "{\"version\": 3, \"enabled\": false, \"identifiers\": {\"search\": {\"bottom\": {\"mobilePlacementId\": \"s1\"}}}}"));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        start().refreshManifest(null);

        Object result = delivered.poll(20, TimeUnit.SECONDS);
        assertTrue(String.valueOf(result), result instanceof Manifest);
        assertEquals(false, ((Manifest) result).isEnabled());
        assertEquals("s1", ((Manifest) result).findIdentifier("search").findPlacement(Placement.BOTTOM).getLabel());
    }
}
