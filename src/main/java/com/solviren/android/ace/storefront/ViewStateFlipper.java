/*
 * Maps three named states, loading, alert and content, to child positions in a ViewFlipper and
 * switches between them. The fragment base class drives it through the show methods.
 */
package com.solviren.android.ace.storefront;

import android.view.View;
import android.widget.ViewFlipper;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Simple wrapper around a ViewFlipper that allows the flipper's state to be managed by specifying
 * the R.id.* for each of the flippers children individually
 */
class ViewStateFlipper {
    /**
     * Child positions are resolved once in the constructor, so children added, removed or
     * reordered later are not reflected.
     */
    private final int mLoadingChildViewIndex;
    private final int mAlertChildViewIndex;
    private final int mContentChildViewIndex;
    private final ViewFlipper mViewFlipper;

    public ViewStateFlipper(ViewFlipper viewFlipper,
                            int loadingChildId,
                            int alertChildId,
                            int contentChildId) {
        // The flipper is checked before the index lookups, which all call methods on it.
        ParamUtil.validateParamNotNull(viewFlipper);

        mViewFlipper = viewFlipper;
        // Each id must already belong to the flipper at construction time, or the constructor
        // throws.
        mLoadingChildViewIndex = indexOfChildId(loadingChildId);
        mAlertChildViewIndex = indexOfChildId(alertChildId);
        mContentChildViewIndex = indexOfChildId(contentChildId);
    }

    public ViewFlipper getViewFlipper() {
        return mViewFlipper;
    }

    public void showLoadingView() {
        mViewFlipper.setDisplayedChild(mLoadingChildViewIndex);
    }

    public void showAlertView() {
        mViewFlipper.setDisplayedChild(mAlertChildViewIndex);
    }

    public void showContentView() {
        mViewFlipper.setDisplayedChild(mContentChildViewIndex);
    }

    private int indexOfChildId(final int childId) {
        // findViewById searches the whole subtree. Only a direct child gets a valid index; a
        // deeper match makes indexOfChild return -1.
        final View childView = mViewFlipper.findViewById(childId);

        // A missing id fails fast here, not later when a state is shown.
        if (childView == null) {
            throw new IllegalStateException("no child View with id=" + childId);
        }

        return mViewFlipper.indexOfChild(childView);
    }
}
