package com.garrobex.adtechhelper.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.garrobex.adtechhelper.manifest.Manifest;
import com.garrobex.adtechhelper.manifest.provider.AOLManifestProvider;
import com.garrobex.adtechhelper.view.AOLAdView;
import com.garrobex.adtechhelper.view.AOLInterstitialView;
import com.garrobex.adtechhelper.view.OverlayZOrderSorter;
import com.solviren.android.standin.server.StandInServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AOLAdLoaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> told = new ArrayList<>();
    private final List<Object> subjects = new ArrayList<>();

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
        Field store = PageFrequencyStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        Field levels = OverlayZOrderSorter.class.getDeclaredField("levels");
        levels.setAccessible(true);
        levels.set(null, new LinkedList<ArrayList<View>>());
        new File(app.getFilesDir(), "cached_manifest").delete();
    }

    private final AOLAdLoaderListener listener = new AOLAdLoaderListener() {
        @Override
        public void onAdConfigurationUpdated(Manifest manifest) {
            told.add("manifest");
            subjects.add(manifest);
        }

        @Override
        public void onAdContainerLoaded(AOLAdView view) {
            told.add("loaded");
        }

        @Override
        public void onAdContainerLoadFailure(AOLAdView view) {
            told.add("failed");
            subjects.add(view);
        }

        @Override
        public void onAdContainerDisappeared(AOLAdView view) {
            told.add("disappeared");
        }
    };

    @Test
    public void interstitialOfTheManifestIsRequestedAndItsFailureReported() throws Exception {
        AOLManifestProvider.initializeDefault(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        AOLInterstitialView interstitial = new AOLInterstitialView(activity);
        root.addView(interstitial);
        activity.setContentView(root);

        AOLAdLoader loader = new AOLAdLoader(activity, "navigation", null, null, interstitial, listener);
        loader.start();
        AOLManifestProvider.getInstance().refreshManifest(null);

        for (int i = 0; i < 200 && told.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The stand-in ad SDK has no ad network, so the container's load fails and is hidden.
        assertEquals(List.of("manifest", "failed"), told);
        assertTrue(((Manifest) subjects.get(0)).findIdentifier("navigation") != null);
        assertSame(interstitial, subjects.get(1));
        assertEquals(View.GONE, interstitial.getVisibility());
        assertTrue(interstitial.getAdConfiguration() != null);
        assertEquals(1, PageFrequencyStore.getInstance().getPageViewCount("navigation-INTERSTITIAL"));

        // the host stops and starts it again, as when the user leaves the screen and comes back
        loader.stop();
        loader.start();
        shadowOf(Looper.getMainLooper()).idle();

        // the placement is loaded again, which records a second page view
        assertEquals(2, PageFrequencyStore.getInstance().getPageViewCount("navigation-INTERSTITIAL"));
    }
}
