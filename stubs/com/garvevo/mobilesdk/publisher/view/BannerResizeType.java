// Stand-in for the Garvevo publisher ad SDK (not served): ad containers that hold their configuration and report that no ad is available.
package com.garvevo.mobilesdk.publisher.view;

/** Whether a resized banner pushes the content or lies over it. */
public enum BannerResizeType {
    INLINE,
    OVERLAY
}
