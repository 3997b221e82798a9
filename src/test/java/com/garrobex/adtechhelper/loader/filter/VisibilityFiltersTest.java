package com.garrobex.adtechhelper.loader.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.garrobex.adtechhelper.AOLAdController;
import com.garrobex.adtechhelper.loader.GarvevoInterstitialLoader;
import com.garrobex.adtechhelper.loader.PageFrequencyStore;
import com.garrobex.adtechhelper.manifest.Identifier;
import com.garrobex.adtechhelper.manifest.IdentifierPlacement;
import com.garrobex.adtechhelper.manifest.Manifest;
import com.garrobex.adtechhelper.manifest.Placement;
import com.garrobex.adtechhelper.view.AOLAdView;
import com.garrobex.adtechhelper.view.AOLInterstitialView;
import com.garrobex.adtechhelper.view.OverlayZOrderSorter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisibilityFiltersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        Field store = PageFrequencyStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        Field levels = OverlayZOrderSorter.class.getDeclaredField("levels");
        levels.setAccessible(true);
        levels.set(null, new LinkedList<ArrayList<View>>());
    }

    private GarvevoInterstitialLoader loader(IdentifierPlacement placement) {
        placement.setPlacement(Placement.INTERSTITIAL);
        Identifier identifier = new Identifier();
        identifier.setName("filters");
        identifier.setPlacements(Collections.singletonList(placement));
        Manifest manifest = new Manifest();
        manifest.setIdentifiers(Collections.singletonList(identifier));
        AOLAdController controller = new AOLAdController() {
            @Override public Context getContext() { return app; }
            @Override public String getSiteId() { return null; }
            @Override public ViewGroup getContainer() { return null; }
            @Override public String getIdentifier() { return "filters"; }
            @Override public View getPlaceholderView() { return null; }
            @Override public void onAdConfigurationUpdated(Manifest manifest) { }
            @Override public void onAdContainerDisappeared(AOLAdView container) { }
            @Override public void onAdContainerLoaded(AOLAdView container) { }
            @Override public void onAdContainerLoadFailure(AOLAdView container) { }
        };
        return new GarvevoInterstitialLoader(new AOLInterstitialView(app), controller, manifest, identifier);
    }

    @Test
    public void pageViewFrequencyShowsTheFirstAndEveryNthPageView() {
        IdentifierPlacement placement = new IdentifierPlacement();
        placement.setDelay(3);
        GarvevoInterstitialLoader loader = loader(placement);
        PageViewFrequencyFilter filter = new PageViewFrequencyFilter();

        StringBuilder shown = new StringBuilder();
        for (int view = 1; view <= 7; view++) {
            loader.recordPageView();
            shown.append(filter.evaluate(loader) ? 'y' : 'n');
        }
        assertEquals("ynnynny", shown.toString());
    }

    @Test
    public void displayIntervalOrientationAndExpiryRules() {
        IdentifierPlacement placement = new IdentifierPlacement();
        placement.setLeft(600);
        placement.setClosable(true);
        placement.setLabel("interstitial-1");

        // the last display time is kept per identifier and read back by the next loader
        DisplayIntervalExpiredFilter interval = new DisplayIntervalExpiredFilter();
        assertTrue(interval.evaluate(loader(placement)));
        app.getSharedPreferences("filters", Context.MODE_PRIVATE).edit()
                .putLong("INTERSTITIAL_LAST_DISPLAY_TIME", System.currentTimeMillis() - 60_000L).commit();
        assertFalse(interval.evaluate(loader(placement)));
        app.getSharedPreferences("filters", Context.MODE_PRIVATE).edit()
                .putLong("INTERSTITIAL_LAST_DISPLAY_TIME", System.currentTimeMillis() - 601_000L).commit();
        assertTrue(interval.evaluate(loader(placement)));

        // portrait only: closable is the portrait switch, clickable the landscape one
        OrientationFilter orientation = new OrientationFilter();
        GarvevoInterstitialLoader portrait = loader(placement);
        portrait.onOrientationChanged(Surface.ROTATION_0);
        assertTrue(orientation.evaluate(portrait));
        GarvevoInterstitialLoader landscape = loader(placement);
        landscape.onOrientationChanged(Surface.ROTATION_90);
        assertFalse(orientation.evaluate(landscape));

        // an interstitial loader is used up once it has loaded
        GarvevoInterstitialLoader once = loader(placement);
        once.onOrientationChanged(Surface.ROTATION_0);
        assertTrue(new ExpiredFilter().evaluate(once));
        once.load();
        assertFalse(new ExpiredFilter().evaluate(once));
    }
}
