// Stand-in for the Garvevo publisher ad SDK (not served): ad containers that hold their configuration and report that no ad is available.
package com.garvevo.mobilesdk.publisher.view;

/** The size an ad asks its banner to take. */
public class BannerResizeProperties {
    private final int width;
    private final int height;
    private final BannerResizeType resizeType;

    public BannerResizeProperties(int width, int height, BannerResizeType resizeType) {
        this.width = width;
        this.height = height;
        this.resizeType = resizeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public BannerResizeType getResizeType() {
        return resizeType;
    }
}
