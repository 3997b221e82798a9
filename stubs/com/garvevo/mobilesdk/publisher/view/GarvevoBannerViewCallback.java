// Stand-in for the Garvevo publisher ad SDK (not served): ad containers that hold their configuration and report that no ad is available.
package com.garvevo.mobilesdk.publisher.view;

import com.garvevo.mobilesdk.publisher.ErrorCause;

/** Told what happens to a banner's ad. */
public abstract class GarvevoBannerViewCallback {
    public void onAdSuccessWithSignal(int... signals) {
    }

    public void onAdFailureWithSignal(ErrorCause cause, int... signals) {
    }

    public abstract void onAdSuspend();

    public abstract void onAdResume();

    public abstract void onAdLeave();

    public abstract void onAdDidResize(BannerResizeProperties properties);

    public abstract BannerResizeBehavior onAdWillResize(BannerResizeProperties properties);

    public abstract void onCustomMediation();

    public abstract boolean shouldInterceptLandingPageOpening(String url,
            OpenLandingPageListener.NonModalLandingPageHandlerCallback callback);
}
