/*
 * ZoomButton subclass that only adds the three standard view constructors, each passing straight
 * to the superclass, so layouts can inflate it.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ZoomButton;

public class MQZoomButton extends ZoomButton {

    public MQZoomButton(Context context) {
        super(context);
    }

    public MQZoomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MQZoomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
