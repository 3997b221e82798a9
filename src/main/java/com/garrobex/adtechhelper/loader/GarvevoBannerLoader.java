/*
 * Connects an AOLBannerView to the banner SDK by registering a view callback on the banner, whose
 * success, failure and resize callbacks drive what the banner shows. On success it sets hardware
 * acceleration for the new ad from the signals it receives and shows the container. On failure it
 * hides the banner and reports the failure. On a resize request it resizes the banner and picks an
 * inline or overlay resize from the banner's placement type. Whether the banner may be shown is
 * decided by a chain of three filters built here.
 */
package com.garrobex.adtechhelper.loader;

import android.view.View;
import android.widget.RelativeLayout;

import com.garvevo.mobilesdk.publisher.ErrorCause;
import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garvevo.mobilesdk.commons.threading.SafeRunnable;
import com.garvevo.mobilesdk.publisher.view.GarvevoBannerViewCallback;
import com.garvevo.mobilesdk.publisher.view.BannerResizeBehavior;
import com.garvevo.mobilesdk.publisher.view.BannerResizeProperties;
import com.garvevo.mobilesdk.publisher.view.BannerResizeType;
import com.garvevo.mobilesdk.publisher.view.OpenLandingPageListener;
import com.garrobex.adtechhelper.AOLAdController;
import com.garrobex.adtechhelper.loader.filter.BannerVisibilityFilterChain;
import com.garrobex.adtechhelper.loader.filter.ExpiredFilter;
import com.garrobex.adtechhelper.loader.filter.OrientationFilter;
import com.garrobex.adtechhelper.loader.filter.PageViewFrequencyFilter;
import com.garrobex.adtechhelper.manifest.Identifier;
import com.garrobex.adtechhelper.manifest.Manifest;
import com.garrobex.adtechhelper.manifest.Placement;
import com.garrobex.adtechhelper.view.AOLBannerView;

import java.util.Arrays;

/**
 * The GarvevoBannerLoader utilizes the Garvevo mobile SDK to load a banner ad into an AOLBannerView, and reacts to the SDK's
 * banner callbacks by showing, hiding or resizing the banner.
 *
 */
public class GarvevoBannerLoader extends GarvevoContainerLoader {

    final static SDKLogger logger = SDKLogger.getInstance(GarvevoBannerLoader.class);

    AOLBannerView banner;
    
    /**
     * Each view change in this callback is posted through banner.post, so it runs on the banner's
     * UI thread rather than on the calling thread.
     */
    private GarvevoBannerViewCallback viewCallback = new GarvevoBannerViewCallback() {

        @Override
        public void onAdSuspend() {
            logger.d("onAdSuspend");
        }

        @Override
        public void onAdResume() {
            logger.d("onAdResume");
        }

        @Override
        public void onAdLeave() {
            logger.d("onAdLeave");
        }
        
        @Override
        public void onAdSuccessWithSignal(int... signals) {
            super.onAdSuccessWithSignal();
            logger.d("onAdSuccessWithSignal");

            // Reset to enabled for every new ad, so a flag set by the previous ad's signals does
            // not carry over.
            banner.setHardwareAccelerationEnabledForCurrentAd(true);
            
            if (signals != null && signals.length > 0) {
                logger.d("Received signal(s): " + Arrays.toString(signals));

                for (int signal : signals) {
                    // Signals are compared by enum ordinal. Any matching entry disables
                    // acceleration, and null or empty signals leave it enabled.
                    if (signal == Signal.HARDWARE_ACCELERATION_DISABLED.ordinal()) {
                        logger.d("Disabling hardware acceleration.");
                        banner.setHardwareAccelerationEnabledForCurrentAd(false);
                    }
                }
            }

            banner.post(new SafeRunnable() {
                @Override public void safeRun() {
                    showContainer();
                }
            });
        }

        @Override
        public void onAdFailureWithSignal(ErrorCause cause, int... signals) {
            super.onAdFailureWithSignal(cause, signals);
            logger.d("onAdFailureWithSignal");
            
            banner.post(new SafeRunnable() {
                @Override
                public void safeRun() {
                    // The banner is hidden first, and then the failure is reported through the
                    // base loader.
                    banner.setVisibility(View.GONE);
                    notifyLoadFailed();
                }
            });
        }

        // not used at this time
        @Override
        public void onAdDidResize(BannerResizeProperties brp) {
            
        }

        @Override
        public BannerResizeBehavior onAdWillResize(BannerResizeProperties brp) {
            logger.d("onAdWillResize");
            
            // Width and height are read now and applied later on the UI thread. The cast relies on
            // the banner having RelativeLayout params, which it has when AOLAdLoader placed it in
            // its RelativeLayout.
            final int height = brp.getHeight();
            final int width = brp.getWidth();
            banner.post(new SafeRunnable() {
                @Override public void safeRun() {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                    params.height = height;
                    params.width = width;
                    banner.setLayoutParams(params);
                }
            });
            
            // Starts from the SDK's proposed resize type and then overrides it. Placement type 0,
            // where AOLAdLoader puts the content between the banners, gives INLINE; any other
            // type, where the banners sit over the content, gives OVERLAY. The behavior is
            // returned before the posted layout change has run.
            BannerResizeBehavior behavior = new BannerResizeBehavior(brp.getResizeType(), 0l);
            
            if (banner.getBannerPlacemetType() == 0) {
                behavior.setResizeType(BannerResizeType.INLINE);
            } else {
                behavior.setResizeType(BannerResizeType.OVERLAY);
            }
            
            return behavior;
        }

        // not used at this time
        @Override
        public void onCustomMediation() {
            
        }

        // not used at this time
        @Override
        public boolean shouldInterceptLandingPageOpening(String url, OpenLandingPageListener.NonModalLandingPageHandlerCallback callback) {
            return false;
        }
    };
	
	/**
	 * Keeps the banner under its own type, turns acceleration on for the first ad, and gives the
	 * view the controller.
	 */
	public GarvevoBannerLoader(AOLBannerView banner, AOLAdController adController, Manifest manifest, Identifier identifier, Placement placement) {
		super(banner, adController, manifest, identifier, placement);
		
		this.banner = banner;
		banner.setHardwareAccelerationEnabledForCurrentAd(true);
		banner.setAOLAdController(adController);
	}
	
	@Override
	public BannerVisibilityFilterChain createFilterChain() {

		// Filters are added in this order: page-view frequency, orientation, expiry.
		return new BannerVisibilityFilterChain.Builder()
		.addFilter(new PageViewFrequencyFilter())
		.addFilter(new OrientationFilter())
		.addFilter(new ExpiredFilter())
		.build();
		
	}
	
	@Override
	protected void showContainer() {
		super.showContainer();
		logger.d("onAdLoaded");
	}
	
	@Override
	protected void bindViewCallback() {
		// Only registers the shared callback on the banner; no ad is requested here.
		banner.setViewCallback(viewCallback);
	}

}
