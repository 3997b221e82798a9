// Stand-in for the Garvevo publisher ad SDK (not served): ad containers that hold their configuration and report that no ad is available.
package com.garvevo.mobilesdk.publisher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.garvevo.mobilesdk.publisher.configuration.BaseAdConfiguration;

/**
 * An ad container: keeps its configuration, counts the touches it gets and can hold touches back
 * from its content.
 */
public class BaseGarvevoContainer extends RelativeLayout {
    private BaseAdConfiguration adConfiguration;
    private boolean interceptingTouch;
    private int touches;

    public BaseGarvevoContainer(Context context) {
        super(context);
    }

    public BaseGarvevoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseGarvevoContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseAdConfiguration getAdConfiguration() {
        return adConfiguration;
    }

    public void setAdConfiguration(BaseAdConfiguration adConfiguration) {
        this.adConfiguration = adConfiguration;
    }

    public void interceptTouch(boolean intercept) {
        interceptingTouch = intercept;
    }

    public int getTouches() {
        return touches;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touches++;
        }
        return interceptingTouch || super.onInterceptTouchEvent(event);
    }

    public void setHardwareAccelerationEnabledForCurrentAd(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    /** Ends the current ad. */
    public void stop() {
        removeAllViews();
    }
}
