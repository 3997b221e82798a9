package com.garrobex.adtechhelper.loader;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.garvevo.mobilesdk.publisher.ErrorCause;
import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garvevo.mobilesdk.commons.threading.SafeRunnable;
import com.garvevo.mobilesdk.publisher.view.GarvevoInterstitialViewCallback;
import com.garvevo.mobilesdk.publisher.view.OpenLandingPageListener;
import com.garrobex.adtechhelper.AOLAdController;
import com.garrobex.adtechhelper.loader.filter.BannerVisibilityFilterChain;
import com.garrobex.adtechhelper.loader.filter.DisplayIntervalExpiredFilter;
import com.garrobex.adtechhelper.loader.filter.ExpiredFilter;
import com.garrobex.adtechhelper.loader.filter.OrientationFilter;
import com.garrobex.adtechhelper.loader.filter.PageViewFrequencyFilter;
import com.garrobex.adtechhelper.manifest.Identifier;
import com.garrobex.adtechhelper.manifest.Manifest;
import com.garrobex.adtechhelper.manifest.Placement;
import com.garrobex.adtechhelper.view.AOLInterstitialView;

/**
 * Concrete implementation of GarvevoContainerLoader for interstitial types.
 */
public class GarvevoInterstitialLoader extends GarvevoContainerLoader {

    //Holds a reference to the logger.
    static final SDKLogger logger = SDKLogger.getInstance(GarvevoInterstitialLoader.class);

    // Holds a reference to the shared preferences for the respective identifier.
    private SharedPreferences preferences;

    //Holds a reference to the identifier's interstitial view.
    AOLInterstitialView interstitialView;

    //Indicates if the ad has been loaded.
    private boolean loaded;

    /**
     * Default constructor.
     *
     * @param interstitialView The interstitial view for the ad.
     * @param controller The respective controller.
     * @param manifest   The manifest data for the identifier.
     * @param identifier The current identifier.
     */
    public GarvevoInterstitialLoader(AOLInterstitialView interstitialView, AOLAdController controller, Manifest manifest, Identifier identifier) {
        super(interstitialView, controller, manifest, identifier, Placement.INTERSTITIAL);
        // The preferences file is named after the identifier, so each identifier persists its own
        // last display time.
        this.preferences = controller.getContext().getSharedPreferences(identifier.getName(), android.content.Context.MODE_PRIVATE);
        this.interstitialView = interstitialView;
        this.interstitialView.setAOLAdController(controller);

        //Update the last display time if persisted.
        super.setLastDisplayTime(this.preferences.getLong("INTERSTITIAL_LAST_DISPLAY_TIME", 0));

        this.loaded = false;
    }

    /**
     * Persists the last displayed time.
     */
    @Override
    protected void setLastDisplayTime(long lastDisplayTime) {
        logger.d("Persisting last display time: " + lastDisplayTime + " millis.");
        // The current clock time is persisted rather than the argument; the in-memory field below
        // takes the argument.
        this.preferences.edit().putLong("INTERSTITIAL_LAST_DISPLAY_TIME", System.currentTimeMillis()).apply();
        super.setLastDisplayTime(lastDisplayTime);
    }

    @Override
    public BannerVisibilityFilterChain createFilterChain() {
        return new BannerVisibilityFilterChain.Builder()
                .addFilter(new DisplayIntervalExpiredFilter())
                .addFilter(new PageViewFrequencyFilter())
                .addFilter(new OrientationFilter())
                .addFilter(new ExpiredFilter())
                .build();
    }

    @Override
    protected void bindViewCallback() {
        this.interstitialView.setViewCallback(viewCallback);
    }

    /**
     * Returns true once load() has run, even when the filters hid the ad, so each interstitial
     * loader counts as consumed after a single attempt.
     */
    @Override
    public boolean isConsumed() {
        return loaded;
    }

    @Override
    public void load() {
        super.load();
        this.loaded = true;
    }

    private GarvevoInterstitialViewCallback viewCallback = new GarvevoInterstitialViewCallback() {
        @Override
        public void onAdSuccessWithSignal(int... signal) {
            super.onAdSuccessWithSignal(signal);

            logger.d("onAdSuccessWithSignal");

            //Enable hardware acceleration by default.
            interstitialView.setHardwareAccelerationEnabledForCurrentAd(true);

            if (signal != null && signal.length > 0) {
                // toString() on an int array logs only the array's identity, not its values.
                logger.d("Received signal(s): " + signal.toString());

                for (int value : signal) {
                    // A signal is matched by its enum ordinal, so reordering the Signal constants
                    // would change what each number means.
                    if (value == Signal.HARDWARE_ACCELERATION_DISABLED.ordinal()) {
                        logger.d("Disabling hardware acceleration.");
                        interstitialView.setHardwareAccelerationEnabledForCurrentAd(false);
                    }
                }
            }

            // Show the container on the view's thread.
            interstitialView.post(new SafeRunnable() {
                @Override
                public void safeRun() {
                    showContainer();
                }
            });

        }

        @Override
        public void onAdFailureWithSignal(ErrorCause cause, int... signal) {
            super.onAdFailureWithSignal(cause, signal);

            logger.d("onAdFailureWithSignal");

            interstitialView.post(new SafeRunnable() {
                @Override
                public void safeRun() {
                    // Hide the interstitial since there is no ad to show.
                    interstitialView.setVisibility(View.GONE);
                    notifyLoadFailed();
                }
            });

        }

        @Override
        public void onCustomMediation() {
            //Do nothing.
        }

        @Override
        public void onAdLeave() {
            //Do nothing.
        }

        @Override
        public void onAdDismiss() {
            interstitialView.post(new SafeRunnable() {
                @Override
                public void safeRun() {
                    //Close the banner and remove the view.
                    interstitialView.hide();
                    ((ViewGroup) interstitialView.getParent()).removeView(interstitialView);
                }
            });
        }

        @Override
        public boolean shouldInterceptLandingPageOpening(String url, OpenLandingPageListener.NonModalLandingPageHandlerCallback callback) {
            return false;
        }
    };

}
