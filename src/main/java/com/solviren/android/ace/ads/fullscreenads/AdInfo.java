/*
 * Holds one full-screen ad parsed from campaign JSON: its id, placement, the page URL to load, the
 * click destination, and the tracking URLs fired on impression and on click.
 */
package com.solviren.android.ace.ads.fullscreenads;

import java.util.ArrayList;
import java.util.List;

/**
 * Some data about an Ad
 */
class AdInfo {
    public final FullScreenAdPlacement placement;
    public final String urlToShow;
    public final String urlToVisitWhenClicked;
    public final String adId;
    public final List<String> impressionTrackingUrls = new ArrayList<>();
    public final List<String> clickTrackingUrls = new ArrayList<>();

    public AdInfo(String id, FullScreenAdPlacement placement, String url, String clickUrl,
                  List<String> impressionTrackingUrls, List<String> clickTrackingUrls) {
        this.adId = id;
        this.placement = placement;
        this.urlToShow = url;
        this.urlToVisitWhenClicked = clickUrl;
        // Entries are copied, so later edits to the caller's lists don't reach this ad.
        this.impressionTrackingUrls.addAll(impressionTrackingUrls);
        this.clickTrackingUrls.addAll(clickTrackingUrls);
    }
}
