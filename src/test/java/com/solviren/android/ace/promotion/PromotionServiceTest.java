package com.solviren.android.ace.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.promotion.localoverrides.LocalFeatureOverridesHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Promotions are switched by the promotion config the app downloads, rolled out by percent and
 * overridden locally.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PromotionServiceTest {

    private Context mContext;
    private ConfigServer mServer;
    private final List<PromotionService.PromotionStatusChangedEvent> mEvents = new ArrayList<>();
    private final Listener mListener = new Listener();

    /** The event bus calls its subscribers by reflection: a lambda's class is out of its reach. */
    public class Listener implements PromotionStatusChangedEventListener {
        @Override
        public void onEvent(PromotionService.PromotionStatusChangedEvent event) {
            mEvents.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        mServer = new ConfigServer(mContext);
        PromotionService.registerForPromotionEvents(mListener);
    }

    @After
    public void tearDown() throws Exception {
        PromotionService.unregisterForPromotionEvents(mListener);
        mServer.stop();
    }

    @Test
    public void theDownloadedConfigSwitchesAPromotionOnAndTellsTheListeners() throws Exception {
        mServer.answer("/config/promotions", "{\"full_screen_ad\":{\"active\":true}}");
        PromotionService service = new PromotionService(mContext, "promotion_test", EndpointProvider.getInstance(mContext));
        assertFalse(service.isPromotionActive(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD));

        service.requestAsyncIsPromotionActive();
        ConfigServer.waitFor(() -> !mEvents.isEmpty());

        assertTrue(service.isPromotionActive(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD));
        assertEquals(1, mEvents.size());
        assertEquals(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD, mEvents.get(0).promotion());
        assertTrue(mEvents.get(0).isActive());
    }

    @Test
    public void aPercentRolloutCountsOnlyTheBucketsUpToThePercent() {
        Random fixedBucket = new Random() {
            @Override
            public int nextInt(int bound) {
                return 36; // bucket 37
            }
        };
        FeatureStatusStorage storage = new FeatureStatusStorage(
                mContext.getSharedPreferences("promotion_rollout_test", Context.MODE_PRIVATE), fixedBucket);

        storage.recordPromotionPercent(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD, 36);
        assertFalse(storage.isPromotionActive(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD));
        storage.recordPromotionPercent(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD, 37);
        assertTrue(storage.isPromotionActive(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD));
    }

    @Test
    public void aLocalOverrideWinsUnlessTheConfigDisablesOverrides() throws Exception {
        LocalFeatureOverridesHolder overrides = new LocalFeatureOverridesHolder(mContext);
        overrides.setLocalOverride(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD, true);
        try {
            mServer.answer("/config/promotions", "{\"disable_local_feature_overrides\":{\"active\":true}}");
            PromotionService service = new PromotionService(mContext, "promotion_override_test", EndpointProvider.getInstance(mContext));
            assertTrue(service.isPromotionActive(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD));

            service.requestAsyncIsPromotionActive();
            ConfigServer.waitFor(() -> mEvents.stream().anyMatch(e -> e.promotion() == PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD));

            assertFalse(service.isPromotionActive(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD));
        } finally {
            overrides.clearAllLocalOverrides();
        }
    }
}
