// Stand-in for the legacy AdMob SDK (not served): a banner view; no ad is served, so each load reports NO_FILL to the listener.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final AdSize mAdSize;
    private final String mAdUnitId;
    private AdListener mAdListener;

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        mAdSize = adSize;
        mAdUnitId = adUnitId;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mAdListener != null) {
                mAdListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
            }
        });
    }

    @Override
    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    @Override
    public void stopLoading() {
    }
}
