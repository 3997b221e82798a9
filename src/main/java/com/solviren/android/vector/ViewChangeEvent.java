package com.solviren.android.vector;

import com.solviren.android.common.model.AbstractModel;

class ViewChangeEvent extends AbstractModel {

    public CameraPosition mCameraPosition;
    public boolean mAnimate;
    public MapQuest3DSurfaceView.AnimationType mType;
    public int mDuration;
    public boolean mLinear;

    /**
     * Create a new ViewChangeEvent which tells where the camera should center, the zoom level and
     * if an animation should occur.
     *
     * @param animate        true if an animation should occur
     * @param cameraPosition where the camera should be centered at the end
     * @param type           animation type
     * @param duration       transition time
     * @param linear         is this a linear interpolation or rect interpolation
     */
    public ViewChangeEvent(boolean animate, CameraPosition cameraPosition,
                           MapQuest3DSurfaceView.AnimationType type, int duration, boolean linear) {
        mAnimate = animate;
        mLinear = linear;
        mType = type;
        mDuration = duration;
        // The position is copied so later changes to the caller's object do not alter this event.
        mCameraPosition = new CameraPosition(cameraPosition);
    }
}
