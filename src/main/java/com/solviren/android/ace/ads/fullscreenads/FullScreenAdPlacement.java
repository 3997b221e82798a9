package com.solviren.android.ace.ads.fullscreenads;

public enum FullScreenAdPlacement {
    /**
     * The only placement the campaign parser accepts.
     */
    ON_LAUNCH // show during launch sequence
}
