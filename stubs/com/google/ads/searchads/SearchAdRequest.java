// Stand-in for the legacy AdMob SDK (not served): a search ad request with its query and colours.
package com.google.ads.searchads;

import com.google.ads.AdRequest;

public class SearchAdRequest extends AdRequest {
    private String mQuery;
    private String mCustomChannels;
    private int mBackgroundColor;
    private int mHeaderTextColor;
    private int mDescriptionTextColor;
    private int mAnchorTextColor;

    public void setQuery(String query) {
        mQuery = query;
    }

    public void setCustomChannels(String channelIds) {
        mCustomChannels = channelIds;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public void setHeaderTextColor(int color) {
        mHeaderTextColor = color;
    }

    public void setDescriptionTextColor(int color) {
        mDescriptionTextColor = color;
    }

    public void setAnchorTextColor(int color) {
        mAnchorTextColor = color;
    }
}
