package com.solviren.android.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * This is a FrameLayout which can enforce a maximum width and/or height.
 * <p/>
 * The constructor can take the resource ids as parameters.
 */
public class BoundedFrameLayout extends FrameLayout {

    /**
     * Null means no height bound; a non-null value is a pixel size resolved once from a dimension
     * resource.
     */
    private Integer mMaxHeight;

    /**
     * Null means no width bound; a non-null value is a pixel size resolved once from a dimension
     * resource.
     */
    private Integer mMaxWidth;

    public BoundedFrameLayout(Context context, AttributeSet attrs) {
        // A defStyle of 0 means no default style attribute, and no bounds are set, so this behaves
        // as a plain FrameLayout.
        this(context, attrs, 0);
    }

    public BoundedFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, null);
    }

    /**
     * @param maxWidthResource  The width resource id (optional) used to restrict the size of the FrameLayout.
     * @param maxHeightResource The height resource id (optional) used to restrict the size of the FrameLayout.
     */
    public BoundedFrameLayout(Context context, AttributeSet attrs, int defStyle, Integer maxWidthResource,
                              Integer maxHeightResource) {
        super(context, attrs, defStyle);
        // Each bound is looked up only when its resource id is given, so either one can be left
        // unbounded.
        if (maxWidthResource != null) {
            Resources resources = context.getResources();
            mMaxWidth = resources.getDimensionPixelSize(maxWidthResource);
        }
        if (maxHeightResource != null) {
            Resources resources = context.getResources();
            mMaxHeight = resources.getDimensionPixelSize(maxHeightResource);
        }
    }


    public BoundedFrameLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (mMaxWidth != null) {
            int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
            // The spec is only narrowed, never widened. A bound of 0 or less is ignored. For
            // example, a bound of 300 with a spec size of 500 gives 300, while a spec size of 200
            // stays 200.
            if (mMaxWidth > 0 && mMaxWidth < specSizeWidth) {
                // The parent's mode is kept, so an UNSPECIFIED spec stays UNSPECIFIED and its size
                // acts only as a hint.
                int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, specModeWidth);
            }
        }

        if (mMaxHeight != null) {
            int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (mMaxHeight > 0 && mMaxHeight < specSizeHeight) {
                int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, specModeHeight);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
