package com.solviren.android.ace.dragndrop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.solviren.android.ace.util.AceUiUtil;

/**
 * ScrollView that allows to drag/drop its items.
 */
public class DragScrollView extends ScrollView {

    private LinearLayout       mContainer;
    private final DragLayout   mDragLayout;
    private final DragListener mDragListener = new DragListener() {

        // Scroll step in pixels, shared between drag events and the repeating scroll runnable.
        // Setting it to 0 stops the runnable at its next run.
        private int mScrollByY;
        // True while a scroll runnable is posted and still repeating.
        private boolean mScrollPosted;

        @Override
        public void onDrag(int x, int y, View view) {
            mDragLayout.colorViewBelow(getScrollY() + y - mDragLayout.getTop());
            // Scrolling starts within 200 px of the bottom edge or within 100 px of the top.
            // getHeight() is in this view's own coordinates, like y.
            int region = 200;
            if (y > getHeight() - region) {
                // scroll down
                mScrollByY = 1;
            } else if (y < region / 2) {
                // scroll up
                mScrollByY = -1;
            } else {
                // don't touch
                mScrollByY = 0;
            }
            if (mScrollByY != 0 && !mScrollPosted) {
                // Only one repeating runnable is posted at a time; it reads mScrollByY.
                mScrollPosted = true;
                post(new Runnable() {

                    @Override
                    public void run() {
                        if (mScrollByY != 0) {
                            smoothScrollBy(0, mScrollByY);
                            // accelerate
                            if (mScrollByY > -4 && mScrollByY < 4) {
                                mScrollByY += mScrollByY;
                            }
                            postDelayed(this, 200);
                        } else {
                            mScrollPosted = false;
                        }
                    }
                });
            }
            // forward event to client DragListener
            if (mClientDragListener != null) {
                mClientDragListener.onDrag(x, y, view);
            }
        }

        @Override
        public void onStartDrag(int x, int y, View view) {
            // prevent scolling up and down
            setAncestorScrollingEnabled(false);
            mDragLayout.colorViewBelow(getScrollY() + y - mDragLayout.getTop());
            mScrollByY = 0;
            // forward event to client DragListener
            if (mClientDragListener != null) {
                mClientDragListener.onStartDrag(x, y, view);
            }
        }

        @Override
        public void onStopDrag(int x, int y, View view) {
            // re-enable scolling up and down
            setAncestorScrollingEnabled(true);
            mDragLayout.colorViewBelow(getScrollY() + y - mDragLayout.getTop());
            mScrollByY = 0;
            // This y is the drop point inside the scroll view. getChildPositionAtY adds the scroll
            // offset itself.
            int viewBelow = getChildPositionAtY(y);
            int childPosition = getChildPositionAtView(view);
            // forward event to client DragListener
            if (mClientDragListener != null) {
                mClientDragListener.onStopDrag(x, y, view);
            }

            // only update when position actually has change
            if (viewBelow >= 0 && viewBelow != childPosition) {
                mDragLayout.moveChildView(view, viewBelow);

                // notify drop listener if available
                if (mDropListener != null) {
                    if (childPosition >= 0) {
                        mDropListener.onDrop(childPosition, viewBelow);
                    }
                }
            }
        }
    };
    private DragListener mClientDragListener;
    private DropListener mDropListener;

    public DragScrollView(Context context) {
        this(context, null);
    }

    public DragScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // We will use a linear layout as the container for our header view and child drag view.
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);

        // The inner layout gets the same attrs and style as this view, and a generated id.
        mDragLayout = new DragLayout(context, attrs, defStyle);
        mDragLayout.setId(AceUiUtil.generateViewId());
        mDragLayout.setDragListener(mDragListener);
        mDragLayout.setOrientation(LinearLayout.VERTICAL);
        
        mContainer.addView(mDragLayout);
        // ScrollView takes a single child, so headers and draggable children both sit inside this
        // container.
        super.addView(mContainer);
    }

    /**
     * Add a child view to this drag and drop scroll layout.
     * 
     * @param child
     */
    public void addChildView(View child) {
        mDragLayout.addView(child);
    }

    /**
     * Add a child view at the specified index.
     * 
     * @param child
     * @param index
     */
    public void addChildViewAt(View child, int index) {
        mDragLayout.addView(child, index);
    }

    /**
     * Add a header view to this view.
     * 
     * @param header
     */
    public void addHeaderView(View header) {
        // Headers go at index 0 of the container, above the drag layout, so a later header appears
        // above earlier ones.
        mContainer.addView(header, 0);
    }

    /**
     * Returns the index of the given child view, or -1 if it is not a child.
     */
    public int getChildPositionAtView(View view) {
        return mDragLayout.getChildPositionAtView(view);
    }

    public int getChildPositionAtY(int y) {
        // add the scroll offset and remove the header height to get the position within the drag layout
        int oy = y + getScrollY() - mDragLayout.getTop();
        return mDragLayout.getChildPositionAtY(oy);
    }

    /**
     * Returns the child view at the given index within the DragLayout View.
     * 
     * @param index
     *            The index of the child view.
     * @return The child view at this index.
     */
    public View getChildViewAt(int index) {
        return mDragLayout.getChildAt(index);
    }

    /**
     * Returns the child view count of the DragLayout object within this
     * view.
     * 
     * @return The child view count.
     */
    public int getChildViewCount() {
        return mDragLayout.getChildCount();
    }

    /**
     * @return The drag listener.
     */
    public DragListener getDragListener() {
        return mClientDragListener;
    }

    /**
     * Returns the parent container of all child views that are drag-and-dropable.
     */
    public ViewGroup getChildViewParent() {
        return mDragLayout;
    }

    /**
     * Moves the child view from the given position to the position at index.
     */
    public void moveChildView(final int fromIndex, final int toIndex) {
        mDragLayout.moveChildView(fromIndex, toIndex);
    }

    /**
     * Once a drag is active, move and end events are taken here before any child sees them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Detect if we should handle a drag event.
        boolean handledByDraggingLayout = mDragLayout.callOnTouchEvent(event);

        // If the dragging layout doesn't handle the event, let the super class handle it.
        boolean handledByScrollView = handledByDraggingLayout || super.onInterceptTouchEvent(event);
        return handledByScrollView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Detect if we should handle a drag event.
        boolean handledByDraggingLayout = mDragLayout.callOnTouchEvent(event);

        // If the dragging layout doesn't handle the event, let the super class handle it.
        boolean handledByScrollView = handledByDraggingLayout || super.onTouchEvent(event);
        return handledByScrollView;
    }

    public void removeAllChildViews() {
        mDragLayout.removeAllViews();
    }

    public void removeChildView(View child) {
        mDragLayout.removeView(child);
    }

    public void removeChildViewAt(int index) {
        mDragLayout.removeViewAt(index);
    }

    public void removeChildViews(int start, int count) {
        mDragLayout.removeViews(start, count);
    }

    /**
     * Reverses the child views.
     */
    public void reverseChildViews() {
        mDragLayout.reverseChildViews();
    }

    public void setDragListener(DragListener dragListener) {
        mClientDragListener = dragListener;
    }

    public void setDropListener(DropListener dropListener) {
        mDropListener = dropListener;
    }

    public void startDrag(View child) {
        // Drag offsets come from the last touch event this view's layout received.
        mDragLayout.startDrag(child);
    }

    /**
     * Enables/disables all ancestor scrollviews to enable/disable scrolling.
     * 
     * @param enable
     */
    private void setAncestorScrollingEnabled(boolean enable) {
        // Only the nearest LockableScrollView ancestor is changed; the walk stops there.
        ViewParent ancestor = getParent();
        while (ancestor != null) {
            if (ancestor instanceof LockableScrollView) {
                ((LockableScrollView) ancestor).setScrollingEnabled(enable);
                break;
            }
            ancestor = ancestor.getParent();
        }
    }
}
