/*
 * Assigns slide animations when the visible tab changes, keeping the last shown view and its index
 * between calls. Moving to a higher index slides the old view out left and the new one in from the
 * right; an equal or lower index reverses both directions.
 */
package com.solviren.android.ace.ui;

import android.view.View;

import com.solviren.android.ace.ui.util.AnimationUtil;

public class TabContentAnimator {

    private int mCurrentTabIndex;
    private View mCurrentTabView;
    private View mPreviousTabView;

    public TabContentAnimator(View initialView, int initialIndex) {
        mCurrentTabIndex = initialIndex;
        mCurrentTabView = initialView;
        // The previous view starts as the initial one, so the first switch animates that view out.
        mPreviousTabView = mCurrentTabView;
    }

    public void animateNewTab(View selectedTabView, int newTabIndex) {
        mCurrentTabView = selectedTabView;
        if( mCurrentTabIndex < newTabIndex ) {
            mPreviousTabView.setAnimation(AnimationUtil.outToLeftAnimation());
            mCurrentTabView.setAnimation(AnimationUtil.inFromRightAnimation());
        } else {
            mPreviousTabView.setAnimation(AnimationUtil.outToRightAnimation());
            mCurrentTabView.setAnimation(AnimationUtil.inFromLeftAnimation());
        }
        mPreviousTabView = mCurrentTabView;
        mCurrentTabIndex = newTabIndex;
    }
}
