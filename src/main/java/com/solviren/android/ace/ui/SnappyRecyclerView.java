/*
 * Replaces free flinging in a horizontal list with a snap. Each fling scrolls so that either the
 * last or the first visible item is centered, depending on its direction, and records that item's
 * position. animateToPosition and setPosition also set that position, which holds the target of
 * the latest request rather than the scroll's actual progress.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class SnappyRecyclerView extends RecyclerView {

    private int mCurrentItemPos;

    public SnappyRecyclerView(Context context) {
        this(context, null);
    }

    public SnappyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnappyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void animateToPosition(int position) {
        mCurrentItemPos = position;
        smoothScrollToPosition(position);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {

        // The cast requires a LinearLayoutManager to be set.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        int firstItem = layoutManager.findFirstVisibleItemPosition();

        View firstView = layoutManager.findViewByPosition(firstItem);
        View lastView = layoutManager.findViewByPosition(lastItem);
        // Returning true consumes the fling, so nothing scrolls when the visible views are not
        // available.
        if (firstView == null || lastView == null) {
            return true;
        }

        // offsets that would center the respective item views
        int lastOffset = (getWidth() - lastView.getWidth()) / 2;
        int firstOffset = firstView.getWidth() + ((getWidth() - firstView.getWidth()) / 2);
        int lastLeft = lastView.getLeft();
        int firstRight = firstView.getRight();

        // E.g. width 1000 and items 600 wide: the last view centers when its left edge is at 200,
        // and the first when its right edge is at 600 + 200 = 800; a firstRight of 300 scrolls by
        // −500.
        int deltaLeft = lastLeft - lastOffset;
        int deltaRight = firstOffset - firstRight;

        // A positive velocityX snaps to the last visible item; zero or a negative velocity snaps
        // to the first.
        if (velocityX > 0) {
            smoothScrollBy(deltaLeft, 0);
            mCurrentItemPos = lastItem;
        } else {
            smoothScrollBy(-deltaRight, 0);
            mCurrentItemPos = firstItem;
        }
        return true;
    }

    public int getCurrentItemPosition() {
        return mCurrentItemPos;
    }

    public void setPosition(int index) {
        mCurrentItemPos = index;
        scrollToPosition(index);
    }
}
