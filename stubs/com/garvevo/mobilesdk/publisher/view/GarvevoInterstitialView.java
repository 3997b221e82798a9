// Stand-in for the Garvevo publisher ad SDK (not served): ad containers that hold their configuration and report that no ad is available.
package com.garvevo.mobilesdk.publisher.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garvevo.mobilesdk.publisher.ErrorCause;

/** A full screen ad container. */
public class GarvevoInterstitialView extends BaseGarvevoContainer {
    private GarvevoInterstitialViewCallback viewCallback;

    public GarvevoInterstitialView(Context context) {
        super(context);
    }

    public GarvevoInterstitialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GarvevoInterstitialView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewCallback(GarvevoInterstitialViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    /** No ad network is reachable, so each load reports a failure to the view callback. */
    public void load() {
        final GarvevoInterstitialViewCallback callback = viewCallback;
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
