package com.solviren.android.ace.tracking;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.tracking.amplitude.AceAmplitudeTracker;
import com.solviren.android.ace.tracking.amplitude.AmplitudeEventParams;
import com.solviren.android.ace.tracking.amplitude.AmplitudeEvents;
import com.solviren.android.ace.tracking.util.UrlTrackingUtil;
import com.solviren.android.ace.tracking.yellowpages.RidManager;
import com.solviren.android.ace.tracking.yellowpages.YellowPagesImpressionTracker;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Creates the app's event trackers from the application's configuration and endpoints.
 */
public class TrackerFactory {

    private final App mApp;

    public TrackerFactory(App app) {
        ParamUtil.validateParamNotNull(app);
        mApp = app;
    }

    public AceAmplitudeTracker createAmplitudeTracker() {
        IAceConfiguration config = mApp.getConfig();
        return new AceAmplitudeTracker(mApp,
                EndpointProvider.getInstance(mApp).get(ServiceUris.Property.AMPLITUDE_API_KEY),
                AmplitudeEvents.get(), AmplitudeEventParams.INSTANCE, config, config,
                mApp.getPromotionService());
    }

    public BrandedCategoryTracker createBrandedCategoryTracker() {
        return new BrandedCategoryTracker(UrlTrackingUtil.get(), mApp.getLayersConfigHolder());
    }

    public YellowPagesImpressionTracker createYellowPagesTracker() {
        return new YellowPagesImpressionTracker(UrlTrackingUtil.get(), new RidManager(),
                EndpointProvider.getInstance(mApp));
    }

}
