package com.solviren.android.ace.ads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.promotion.PromotionService.Promotion;
import com.solviren.android.ace.promotion.localoverrides.LocalFeatureOverridesHolder;
import com.solviren.android.standin.server.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, qualifiers = "w411dp-h820dp")
public class BottomBannerAdJobTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @After
    public void clearOverrides() {
        new LocalFeatureOverridesHolder(RuntimeEnvironment.getApplication()).clearAllLocalOverrides();
    }

    @Test
    public void mapScreenShowsTheBottomBannerForAnUnpaidUser() {
        // Not the first launch, so the splash leads straight to the map; the bottom ad features are
        // switched on through the app's own feature overrides (AdMobAdsService starts its ads only
        // once a native, rewarded, interstitial or app-open ad feature is on).
        App app = (App) RuntimeEnvironment.getApplication();
        app.getConfig().recordLaunch();
        LocalFeatureOverridesHolder overrides = new LocalFeatureOverridesHolder(app);
        overrides.setLocalOverride(Promotion.GOOGLE_NATIVE_MAP_BOTTOM_AD, true);
        overrides.setLocalOverride(Promotion.GOOGLE_BANNER_MAP_BOTTOM_AD, true);
        shadowOf(Looper.getMainLooper()).idle();

        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            BottomBannerAdView adSpace = controller.get().findViewById(R.id.ad_space);
            assertTrue(adSpace.isShowingAd());
        }
    }
}
