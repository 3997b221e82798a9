package com.solviren.android.vector;

/**
 * Whether a camera animation is running; updateAnimation checks this every frame.
 */
enum AnimationType {
    /**
     * No animation currently active.
     */
    ANIMATE_NONE,

    /**
     * Camera animation.
     */
    ANIMATE_CAMERA
}
