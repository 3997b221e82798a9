/*
 * Caps a FrameLayout's measured size at an optional maximum width and height read from dimension
 * resources. Only the five-argument constructor sets the caps; the XML-style constructors pass
 * nulls, which leaves the layout unbounded. onMeasure shrinks each incoming spec size that exceeds
 * its cap before delegating to FrameLayout.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A {@link android.widget.FrameLayout} that has a maximum width and height.
 */
public class BoundedFrameLayout extends FrameLayout {

    private Integer mMaxHeight;
    private Integer mMaxWidth;

    public BoundedFrameLayout(Context context) {
        this(context, null);
    }

    public BoundedFrameLayout(Context context,
                              AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoundedFrameLayout(Context context,
                              AttributeSet attrs,
                              int defStyle) {
        this(context, attrs, defStyle, null, null);
    }

    public BoundedFrameLayout(Context context, AttributeSet attrs, int defStyle, Integer maxWidthResourceId, Integer maxHeightResourceId) {
        super(context, attrs, defStyle);
        if (maxWidthResourceId != null) {
            mMaxWidth = context.getResources().getDimensionPixelSize(maxWidthResourceId);
        }
        if (maxHeightResourceId != null) {
            mMaxHeight = context.getResources().getDimensionPixelSize(maxHeightResourceId);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxWidth != null) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // A cap applies only when it is positive and smaller than the offered size, and the
            // original mode is kept, so an AT_MOST 800 spec with a 600 cap becomes AT_MOST 600. An
            // UNSPECIFIED spec whose size is above the cap is rewritten the same way.
            if (mMaxWidth > 0 && mMaxWidth < widthSize)
            {
                int widthMode = MeasureSpec.getMode(widthMeasureSpec);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, widthMode);
            }
        }

        if (mMaxHeight != null) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (mMaxHeight > 0 && mMaxHeight < heightSize)
            {
                int heightMode = MeasureSpec.getMode(heightMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, heightMode);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
