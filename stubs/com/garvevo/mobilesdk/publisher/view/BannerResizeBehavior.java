// Stand-in for the Garvevo publisher ad SDK (not served): ad containers that hold their configuration and report that no ad is available.
package com.garvevo.mobilesdk.publisher.view;

/** How the app lets a banner resize. */
public class BannerResizeBehavior {
    private BannerResizeType resizeType;
    private final long duration;

    public BannerResizeBehavior(BannerResizeType resizeType, long duration) {
        this.resizeType = resizeType;
        this.duration = duration;
    }

    public void setResizeType(BannerResizeType resizeType) {
        this.resizeType = resizeType;
    }
}
