/*
 * Adds or removes three trackers on an EventTrackingService by tag, following a PrivateModeConfig.
 * The constructor creates each tracker once from the TrackerFactory and applies the current
 * configuration at once. onConfigChange applies it again, so the same instances are added back
 * after removal. The Amplitude tracker follows analyticsAllowed, and the branded category and
 * Yellow Pages trackers follow inPrivateMode. initAndAddTrackers validates all three arguments and
 * then constructs.
 */
package com.solviren.android.ace.config;

import com.solviren.android.ace.tracking.BrandedCategoryTracker;
import com.solviren.android.ace.tracking.TrackerFactory;
import com.solviren.android.ace.tracking.amplitude.AceAmplitudeTracker;
import com.solviren.android.ace.tracking.yellowpages.YellowPagesImpressionTracker;
import com.solviren.android.common.tracking.EventTrackingService;
import com.solviren.android.commoncore.util.ParamUtil;

public class TrackerStateManager {

    private EventTrackingService mTrackerService;
    private PrivateModeConfig mPrivateModeConfig;
    private AceAmplitudeTracker mAmplitudeTracker;
    private BrandedCategoryTracker mBrandedCategoryTracker;
    private YellowPagesImpressionTracker mYellowPagesImpressionTracker;

    /**
     * Each tag is the key for both addTracker and removeTracker, so the two calls must use the
     * same string.
     */
    private static final String AMPLITUDE_TRACKER_TAG = "AMPLITUDE_TRACKER";
    private static final String BRANDED_CATEGORY_TRACKER_TAG = "BRANDED_CATEGORY_TRACKER";
    private static final String YELLOW_PAGES_TRACKER_TAG = "YELLOW_PAGES_TRACKER";

    /* default */ TrackerStateManager(EventTrackingService trackerService, PrivateModeConfig privateModeConfig, TrackerFactory trackerFactory) {
        mTrackerService = trackerService;
        mPrivateModeConfig = privateModeConfig;

        // Trackers are built once and kept even while removed, so re-adding uses the same
        // instance.
        mAmplitudeTracker = trackerFactory.createAmplitudeTracker();
        mBrandedCategoryTracker = trackerFactory.createBrandedCategoryTracker();
        mYellowPagesImpressionTracker = trackerFactory.createYellowPagesTracker();

        // Applied in the constructor, so the service matches the configuration as soon as the
        // manager exists.
        updateTrackersForCurrentConfig();
    }

    static TrackerStateManager initAndAddTrackers(EventTrackingService trackerService, PrivateModeConfig config, TrackerFactory trackerFactory) {

        ParamUtil.validateParamsNotNull(trackerService, config, trackerFactory);

        return new TrackerStateManager(trackerService, config, trackerFactory);
    }

    private void updateTrackersForCurrentConfig() {
        // The two checks are independent: with analytics allowed and private mode on, Amplitude is
        // added while the branded and Yellow Pages trackers are removed.
        if (mPrivateModeConfig.analyticsAllowed()) {
            mTrackerService.addTracker(AMPLITUDE_TRACKER_TAG, mAmplitudeTracker);
        } else {
            mTrackerService.removeTracker(AMPLITUDE_TRACKER_TAG);
        }

        // Private mode removes the branded and Yellow Pages trackers. Otherwise both are added,
        // each under its own tag.
        if (mPrivateModeConfig.inPrivateMode()) {
            mTrackerService.removeTracker(BRANDED_CATEGORY_TRACKER_TAG);
            mTrackerService.removeTracker(YELLOW_PAGES_TRACKER_TAG);
        } else {
            mTrackerService.addTracker(BRANDED_CATEGORY_TRACKER_TAG, mBrandedCategoryTracker);
            mTrackerService.addTracker(YELLOW_PAGES_TRACKER_TAG, mYellowPagesImpressionTracker);
        }
    }

    /**
     * Re-reads both flags and adds or removes all three trackers again, whichever setting changed.
     */
    void onConfigChange() {
        updateTrackersForCurrentConfig();
    }

    /**
     * Returns the instance whether or not it is currently registered with the service.
     */
    AceAmplitudeTracker getAmplitudeTracker() {
        return mAmplitudeTracker;
    }
}
