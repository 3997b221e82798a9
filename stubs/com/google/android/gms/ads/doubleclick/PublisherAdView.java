// Stand-in for Google Mobile Ads (not served): the Ad Manager banner of the older SDK era; shows nothing, no ad is served.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class PublisherAdView extends BaseAdView {
    private AdSize[] mAdSizes;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        mAdSizes = adSizes;
        setAdSize(adSizes.length > 0 ? adSizes[0] : null);
    }

    public AdSize[] getAdSizes() {
        return mAdSizes;
    }

    public void loadAd(PublisherAdRequest adRequest) {
        load();
    }
}
