/*
 * A linear layout whose children can be long-pressed and dragged as a floating, tinted bitmap copy
 * drawn in its own window above the screen. Each addView overload shown attaches the shared
 * long-click listener, which calls startDrag. callOnTouchEvent records every touch position, moves
 * the floating copy on move events and ends the drag on any action other than down or move. A
 * DragListener, if set, hears start, each move and stop. A touch event must have set mX and mY
 * before startDrag, because the grab offset is computed from them.
 */
package com.solviren.android.ace.dragndrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A linear layout which supports draging and dropping of its child views.
 */
public class DragLayout extends LinearLayout {

    private final OnLongClickListener mOnLongClick = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return startDrag(v);
        }
    };

    /**
     * Window manager and params for the floating copy, which lives in a separate window rather
     * than in this layout.
     */
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mWindowParams;

    private final ImageView    mDragView;

    private boolean            mIsDragging;
    private View               mOriginalView;
    private DragListener       mDragListener;

    /**
     * Reused buffer for getLocationInWindow, holding x then y.
     */
    private final int[]        mLoc;
    /**
     * Offset from the touch point to the dragged view's top-left corner, negative when the touch
     * is inside the view; it keeps the copy under the finger at the same grab point.
     */
    private int                mOffsetX;
    private int                mOffsetY;
    /**
     * Latest touch position in this layout's coordinates, written by callOnTouchEvent.
     */
    private int                mX;
    private int                mY;

    private View               mViewBelow;

    /**
     * Background of mViewBelow before it was highlighted, restored when the highlight moves or the
     * drag ends.
     */
    private Drawable           mOriginalBackgroundBelow;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        mWindowParams = new WindowManager.LayoutParams();
        mWindowParams.gravity = Gravity.TOP | Gravity.LEFT;
        mWindowParams.height = LayoutParams.WRAP_CONTENT;
        mWindowParams.width = LayoutParams.WRAP_CONTENT;
        // The window takes neither focus nor touches, so move and up events still reach this
        // layout; the layout flags allow it to be placed anywhere on screen.
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        mWindowParams.format = PixelFormat.TRANSLUCENT;
        mWindowParams.windowAnimations = 0;
        mWindowParams.horizontalMargin = 0f;
        mWindowParams.verticalMargin = 0f;
        // Slightly transparent so the content under the dragged copy stays visible.
        mWindowParams.alpha = 0.9f;

        mDragView = new ImageView(context);
        mDragView.setColorFilter(0x805d9adc);

        mLoc = new int[2];

        // The layout takes focus only if none of its descendants want it.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    /**
     * Moves the floating copy to the touch position plus the grab offset. The listener is told
     * first, with layout-relative coordinates; returns whether a drag was active.
     */
    private boolean drag() {
        boolean dragging = mIsDragging;
        if (dragging) {
            if (mDragListener != null) {
                mDragListener.onDrag(mX, mY, mOriginalView);
            }

            // Example: view at window x 40, touched at x 100 gives offset -60; moving to x 130
            // places the copy at 70.
            mWindowParams.x = mX + mOffsetX;
            mWindowParams.y = mY + mOffsetY;
            String.format("drag to (%d, %d)", mWindowParams.x, mWindowParams.y);
            mWindowManager.updateViewLayout(mDragView, mWindowParams);
        }
        return dragging;
    }

    /**
     * Ends an active drag and returns whether one was active. The listener runs before
     * mOriginalView is cleared, so it still receives the dragged view; the bitmap made by
     * startDrag is then recycled.
     */
    private boolean stopDrag() {
        boolean stopping = mIsDragging;
        if (stopping) {
            mIsDragging = false;
            if (mDragListener != null) {
                mDragListener.onStopDrag(mX, mY, mOriginalView);
            }
            mOriginalView = null;
            mWindowManager.removeView(mDragView);
            mDragView.setVisibility(View.GONE);
            ((BitmapDrawable) mDragView.getDrawable()).getBitmap().recycle();
            mDragView.setImageDrawable(null);
        }
        return stopping;
    }

    @Override
    public void addView(View child) {
        child.setOnLongClickListener(mOnLongClick);
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        child.setOnLongClickListener(mOnLongClick);
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int width, int height) {
        child.setOnLongClickListener(mOnLongClick);
        super.addView(child, width, height);
    }

    /**
     * Visually selects the child view that is below the current drag view.
     */
    public void colorViewBelow(int y) {
        // y is in this layout's coordinates. A null child keeps the current highlight; once
        // dragging ends, the saved background is restored.
        if (mIsDragging) {
            View viewBelow = getChildViewAtY(y);
            if (viewBelow != null && viewBelow != mViewBelow) {
                if (mViewBelow != null) {
                    mViewBelow.setBackgroundDrawable(mOriginalBackgroundBelow);
                }
                mOriginalBackgroundBelow = viewBelow.getBackground();
                viewBelow.setBackgroundColor(0xffcccccc);
                mViewBelow = viewBelow;
            }
        } else {
            if (mViewBelow != null) {
                mViewBelow.setBackgroundDrawable(mOriginalBackgroundBelow);
                mViewBelow = null;
            }
        }
    }

    /**
     * Returns the index of the given view.
     */
    public int getChildPositionAtView(View view) {
        // Compares by identity, not equals.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (view == getChildAt(i)) {
                return i;
            }
        }
        return -1; // view is not a child
    }

    /**
     * Returns the index of the childview at the specified
     * y position, or -1 if no child is found.
     */
    public int getChildPositionAtY(int y) {
        // Picks the first child, in index order, whose bottom is at or below y. Example: bottoms
        // 50, 100, 150 give 2 for y 120, 0 for y 10 and -1 for y 200.
        int posY = -1;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getBottom() >= y) {
                posY = i;
                break;
            }
        }
        return posY;
    }

    /**
     * Returns the childview at the specified y position, or null
     * no child is found.
     */
    public View getChildViewAtY(int y) {
        // A -1 position makes getChildAt return null.
        return getChildAt(getChildPositionAtY(y));
    }

    public DragListener getDragListener() {
        return mDragListener;
    }

    /**
     * The index is read after removal. Example: children A, B, C with A moved to 2 become B, C, A.
     * Re-adding also reattaches the long-click listener.
     */
    public void moveChildView(final View view, final int toIndex) {
        removeView(view);
        addView(view, toIndex);
    }

    /**
     * Moves the child view from the given position to the position at index.
     */
    public void moveChildView(final int fromIndex, final int toIndex) {
        // An out-of-range index yields null, and then nothing moves.
        View view = getChildAt(fromIndex);
        if (view != null) {
            removeView(view);
            addView(view, toIndex);
        } else {
            new StringBuilder().append("attempted to move non-existent view at position ").append(fromIndex);
        }
    }

    /**
     * Called on when a touch event for the drag view is detected. Returns true to indicate that the event was consumed by this
     * method. Returns false to indicate it was not consumed and will be handled by another component.
     * 
     * @param event
     * @return true if the event was consumed, false otherwise.
     */
    public boolean callOnTouchEvent(MotionEvent event) {
        boolean eventHandled = false;
        int action = event.getAction();

        // The position is stored on every action, including down, so a long press that follows can
        // compute its grab offset.
        mX = (int) event.getX();
        mY = (int) event.getY();
        event.toString();

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            break;

        case MotionEvent.ACTION_MOVE:
            eventHandled = drag();
            break;

        // Up, cancel and all other actions end the drag.
        default:
            eventHandled = stopDrag();
            break;
        }

        return eventHandled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The short circuit means the base class sees the event only when no drag consumed it.
        boolean eventHandled = callOnTouchEvent(event) || super.onTouchEvent(event);
        return eventHandled;
    }

    /**
     * Reverses the entire order of the child views..
     */
    public void reverseChildViews() {
        // Walks from the last index down, moving each child to the end. Example: A, B, C goes to
        // A, B, C, then A, C, B, then C, B, A.
        for (int i = getChildCount(); --i >= 0;) {
            View view = getChildAt(i);
            removeView(view);
            addView(view, -1);
        }
    }

    public void setDragListener(DragListener dragListener) {
        mDragListener = dragListener;
    }

    /**
     * Returns false and changes nothing when a drag is already running.
     */
    public boolean startDrag(View view) {
        boolean dragWasStarted = !mIsDragging;
        if (dragWasStarted) {
            view.getLocationInWindow(mLoc);

            // mLoc is in window coordinates while mX and mY are relative to this layout.
            mOffsetX = -(mX - mLoc[0]);
            mOffsetY = -(mY - mLoc[1]);
            mWindowParams.x = mLoc[0];
            mWindowParams.y = mLoc[1];
            String.format("start drag at (%d, %d) with offset (%d, %d)", mWindowParams.x, mWindowParams.y,
                    mOffsetX, mOffsetY);

            mIsDragging = true;

            view.setDrawingCacheEnabled(true);
            // The drawing cache is copied before being disabled, because disabling it discards the
            // cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(false));
            view.setDrawingCacheEnabled(false);
            mDragView.setImageBitmap(bitmap);
            mDragView.setVisibility(View.VISIBLE);

            mWindowManager.addView(mDragView, mWindowParams);
            mOriginalView = view;

            if (mDragListener != null) {
                mDragListener.onStartDrag(mX, mY, view);
            }
        }
        return dragWasStarted;
    }

}
