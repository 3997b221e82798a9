package com.solviren.android.mapquest3d;

import com.solviren.android.common.model.AbstractModel;

/**
 * Event to be sent when the view is changing.
 */
class ViewChangeEvent extends AbstractModel
{
    
    /**
     * True if animation should be used.
     */
    public boolean m_animate;
    
    /**
     * Duration in milliseconds.
     */
    public int m_duration;
    
    /**
     * True to use linear interpolation.
     */
    public boolean m_linear;
    
    /**
     * Camera properties to animate towards.
     */
    public CameraPosition m_cameraPosition;
    
    /**
     * Animation type to use.
     */
    public MapQuest3DSurfaceView.AnimationType m_type;
    
    /**
     * @param animate Use animation if true.
     * @param position Position to animate to.
     * @param type Type of animation.
     * @param duration Duration in milliseconds.
     * @param linear True to use linear interpolation.
     */
    public ViewChangeEvent(final boolean animate, final CameraPosition position, final MapQuest3DSurfaceView.AnimationType type, final int duration, final boolean linear)
    {
        m_animate = animate;
        m_linear = linear;
        m_type = type;
        m_duration = duration;
        // The position is copied so later changes to the caller's object do not alter this event.
        m_cameraPosition = new CameraPosition(position);
    }
}
