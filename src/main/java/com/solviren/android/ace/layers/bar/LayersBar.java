/*
 * Shows a horizontal, scrollable row of LayersBarButtons, one for each LayersBarItem in mBarItems.
 * When a button is selected or deselected, the bar passes the item's associated object to every
 * registered LayersBarCallbacks. The inner adapter reads mBarItems directly, so setBarItems
 * refills that same list rather than swapping it. The whole bar area is kept as a single
 * gesture-exclusion rect that onLayout resizes and onDraw hands on again. smoothScrollToPosition
 * is overridden with a ValueAnimator that scrolls in pixel deltas computed from fixed button
 * dimensions.
 */
package com.solviren.android.ace.layers.bar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solviren.android.ace.R;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A horizontal RecyclerView that displays LayersBarItems as LayersBarButtons.
 */
public class LayersBar extends RecyclerView implements LayersBarButton.LayersButtonCallbacks {

    /**
     * Single-element unmodifiable list: the list itself never changes, but onLayout mutates its
     * Rect in place.
     */
    private final List<Rect> mGestureExclusionRects;

    public LayersBar(Context context) {
        // regular RecyclerView ctor
        this(context, null);
    }

    public LayersBar(Context context, AttributeSet attrs) {
        // regular RecyclerView ctor
        this(context, attrs, 0);
    }

    public LayersBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final List<Rect> gestureExclusionRect = new ArrayList<>();
        gestureExclusionRect.add(new Rect(0, 0, 0, 0)); // replaced by onLayout.
        mGestureExclusionRects = Collections.unmodifiableList(gestureExclusionRect);

        setHasFixedSize(true);
        setAdapter(new LayersAdapter(context));
        final LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(HORIZONTAL);
        setLayoutManager(llm);
        mBarItems = new ArrayList<>();
    }

    @Override
    public void onLayerButtonDeselected(LayersBarItem barItem) {
        // mCallbacks is a CopyOnWriteArrayList, so a callback may unregister itself during this
        // loop without a ConcurrentModificationException.
        for (LayersBarCallbacks layersBarCallbacks : mCallbacks) {
            layersBarCallbacks.onLayerDeselected(barItem.getAssociatedObject());
        }
    }

    @Override
    public void onLayerButtonSelected(LayersBarItem barItem) {
        for (LayersBarCallbacks layersBarCallbacks : mCallbacks) {
            layersBarCallbacks.onLayerSelected(barItem.getAssociatedObject());
        }
    }

    @Override
    public void smoothScrollToPosition(int position) {
        final int previousScrollLocation = computeHorizontalScrollOffset();
        // Total width for all view is button width with padding
        int scrollX = (getResources().getDimensionPixelSize(R.dimen.layer_button_width)
            + getResources().getDimensionPixelSize(R.dimen.layers_bar_recycler_padding)) * position;

        // Example: with a 72px button width, 8px padding and position 3, the target is (72 + 8) *
        // 3 = 240px, animated from the current offset.
        buildScrollAnimator(position, getResources().getInteger(R.integer.layers_scroll_ms),
            previousScrollLocation, scrollX).start();
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        // Handed on again on every draw, not only when layout changes, so the latest rect is
        // always the one applied.
        DeprecationUtil.setSystemGestureExclusionRects(this, mGestureExclusionRects);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // The rect is in the view's own coordinates: bounds 0,1500,1080,1650 give
            // 0,0,1080,150, which covers the whole bar.
            mGestureExclusionRects.get(0).set(0, 0, right - left, bottom - top);
            DeprecationUtil.setSystemGestureExclusionRects(this, mGestureExclusionRects);
        }
    }

    //region Package API
    /**
     * Interface for client code that wants to be notified of user events on the Layers Bar.
     */
    public interface LayersBarCallbacks {
        void onLayerDeselected(Object associatedObject);

        void onLayerSelected(Object associatedObject);
    }

    /**
     * Allow clients to observe user events from the layers bar.
     */
    public void registerCallbacks(LayersBarCallbacks callbacks) {
        // ParamUtil rejects null up front; duplicates are not filtered, so registering the same
        // listener twice delivers two notifications per event.
        ParamUtil.validateParamsNotNull(callbacks);
        mCallbacks.add(callbacks);
    }

    /**
     * Set the data from which the user can create views for the LayersBar.
     */
    public void setBarItems(List<LayersBarItem> barItems) {
        // Clears and refills the existing list because the adapter reads mBarItems directly;
        // passing null makes addAll throw NullPointerException after the list has already been
        // cleared.
        mBarItems.clear();
        mBarItems.addAll(barItems);
    }

    public void unRegisterCallbacks(LayersBarCallbacks callbacks) {
        ParamUtil.validateParamsNotNull(callbacks);
        // Removes one matching entry; a listener that was never registered is ignored.
        mCallbacks.remove(callbacks);
    }
    //endregion

    //region Private methods
    //Allows multiple observers watching for user actions on the bar
    private Collection<LayersBarCallbacks> mCallbacks = new CopyOnWriteArrayList<>();
    private final List<LayersBarItem> mBarItems;

    private ValueAnimator buildScrollAnimator(int position, int animationDurationMs, final int startX,
                                              final int finalScrollX) {
        final ValueAnimator animator = new ValueAnimator();
        animator.setDuration(animationDurationMs);
        animator.setIntValues(startX, finalScrollX);

        // Each update scrolls by the change in animated fraction since the last update, times the
        // full distance, because scrollBy is relative. Example: start 0, target 240, fractions
        // 0.25 then 0.5 scroll 60px and then another 60px.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Fraction already applied; it starts at 0 because the view sits at startX when the
            // animator begins.
            private float mLastFraction = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();
                LayersBar.this.scrollBy((int) ((fraction - mLastFraction) * (finalScrollX - startX)), 0);
                mLastFraction = fraction;
            }
        });

        return animator;
    }
    //endregion

    private class LayersAdapter extends RecyclerView.Adapter {

        private final Context mContext;

        private LayersAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemCount() {
            // mBarItems is assigned only after setAdapter in the constructor, so a count requested
            // before then sees null and reports zero.
            return mBarItems == null ? 0 : mBarItems.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final LayersBarButton button = (LayersBarButton) holder.itemView;
            // Rebinding hands the recycled button a new item; updateForItem clears coloring left
            // over from the previous one.
            button.updateForItem(mBarItems.get(position));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each button reports clicks back to this bar, which passes them on to the registered
            // callbacks.
            final LayersBarButton v = new LayersBarButton(mContext);
            v.setLayersButtonCallbacks(LayersBar.this);
            // Empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(v) {
            };
        }
    }
}
