// Stand-in for the Garvevo publisher ad SDK (not served): ad containers that hold their configuration and report that no ad is available.
package com.garvevo.mobilesdk.publisher.view;

import android.content.Context;

import com.garvevo.mobilesdk.publisher.ErrorCause;

/** A banner ad container. */
public class GarvevoBannerView extends BaseGarvevoContainer {
    private GarvevoBannerViewCallback viewCallback;

    public GarvevoBannerView(Context context) {
        super(context);
    }

    public void setViewCallback(GarvevoBannerViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    /** No ad network is reachable, so each load reports a failure to the view callback. */
    public void load() {
        final GarvevoBannerViewCallback callback = viewCallback;
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onAdFailureWithSignal(ErrorCause.NETWORK_CONNECTION);
                }
            });
        }
    }
}
