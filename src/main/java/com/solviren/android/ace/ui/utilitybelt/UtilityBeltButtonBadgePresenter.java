/*
 * Holds the count for a badge button; the badge view reads it each time it redraws the badge.
 */
package com.solviren.android.ace.ui.utilitybelt;

public class UtilityBeltButtonBadgePresenter extends UtilityBeltButtonPresenter {

    private int mCount;

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }
}
