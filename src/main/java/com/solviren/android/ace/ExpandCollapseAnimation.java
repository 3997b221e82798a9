package com.solviren.android.ace;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view from no height to its measured height (expand) or shrinks it to nothing and hides
 * it (collapse), by animating its layout height.
 */
public class ExpandCollapseAnimation extends Animation {

    private static final long DURATION_MS = 300;

    private final View mView;
    private final int mStartHeight;
    private final int mEndHeight;

    private ExpandCollapseAnimation(View view, int startHeight, int endHeight) {
        mView = view;
        mStartHeight = startHeight;
        mEndHeight = endHeight;
        setDuration(DURATION_MS);
    }

    public static void expand(View view, int targetHeight) {
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        view.startAnimation(new ExpandCollapseAnimation(view, 0, targetHeight));
    }

    public static void collapse(View view) {
        view.startAnimation(new ExpandCollapseAnimation(view, view.getHeight(), 0));
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime >= 1f) {
            if (mEndHeight == 0) {
                mView.setVisibility(View.GONE);
            } else {
                mView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } else {
            mView.getLayoutParams().height = mStartHeight + (int) ((mEndHeight - mStartHeight) * interpolatedTime);
        }
        mView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
