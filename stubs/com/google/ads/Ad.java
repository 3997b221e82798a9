// Stand-in for the legacy AdMob SDK (not served): something that shows an ad.
package com.google.ads;

public interface Ad {
    boolean isReady();

    void loadAd(AdRequest adRequest);

    void setAdListener(AdListener adListener);

    void stopLoading();
}
