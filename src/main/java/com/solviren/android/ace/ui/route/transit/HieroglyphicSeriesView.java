/*
 * Shows a trip's legs as a horizontal RecyclerView where even positions hold a
 * HieroglyphicGlyphView for a leg and odd positions hold an arrow, so glyphs and arrows alternate.
 * setTripLegs copies the legs into the view's own list and refreshes the adapter, which maps each
 * position back to a leg index. Single taps are caught by a gesture detector and forwarded as a
 * click to the nearest ancestor with a click listener.
 */
package com.solviren.android.ace.ui.route.transit;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.survey.model.TripLeg;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of HieroglyphicGlyphViews with arrows between them.
 */
public class HieroglyphicSeriesView extends RecyclerView  {
    private List<TripLeg> mLegs;
    private HieroglyphicAdapter mAdapter;
    private GestureDetector mTapDetector;

    public HieroglyphicSeriesView(Context context) {
        this(context, null);
    }

    public HieroglyphicSeriesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HieroglyphicSeriesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHasFixedSize(true);
        mAdapter = new HieroglyphicAdapter();
        setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        mTapDetector = new GestureDetector(context, new TapUpGestureListener());
        mLegs = new ArrayList<>();
    }

    public void setTripLegs(List<TripLeg> legs) {
        // Copying into the view's own list means later changes to the caller's list do not reach
        // the adapter until setTripLegs is called again.
        mLegs.clear();
        mLegs.addAll(legs);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The detector returns true for a single tap-up, the one event TapUpGestureListener
        // claims.
        if(mTapDetector.onTouchEvent(e)) {
            // forward the tap to the nearest ancestor that has a click listener
            View ancestorWithClickListener = findFirstAncestorWithClickListener();
            if(ancestorWithClickListener != null) {
                ancestorWithClickListener.performClick();
            }
        }
        // The event goes to the superclass whether or not a tap was forwarded, so scrolling keeps
        // working.
        return super.onTouchEvent(e);
    }

    /**
     * Walks up the parent chain, skipping parents that are not Views, and returns null when no
     * ancestor has a click listener.
     */
    private View findFirstAncestorWithClickListener() {
        ViewParent curParent = getParent();
        while(curParent != null) {
            if(curParent instanceof View) {
                View curParentAsView = (View) curParent;
                if(curParentAsView.hasOnClickListeners()) {
                    return curParentAsView;
                }
            }
            curParent = curParent.getParent();
        }
        return null;
    }

    private class HieroglyphicAdapter extends Adapter {

        @Override
        public int getItemViewType(int position) {
            // Even positions are glyphs (type 0) and odd ones are arrows (type 1); position 3
            // gives 3 % 2 = 1, an arrow.
            int viewType = position % 2;
            return viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder;
            switch(viewType) {
                case 1:
                    // The arrow layout is wrapped in a new FrameLayout so the holder has a single
                    // item view, which needs no binding later.
                    FrameLayout arrowContainer = new FrameLayout(parent.getContext());
                    LayoutInflater.from(getContext()).inflate(R.layout.view_glyph_arrow, arrowContainer, true);
                    holder = new ViewHolder(arrowContainer) {
                    };
                    break;
                case 0:
                default:
                    HieroglyphicGlyphView glyphView = new HieroglyphicGlyphView(parent.getContext());
                    holder = new ViewHolder(glyphView) {
                    };
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A glyph at position 4 maps to leg 4 / 2 = 2; arrow positions are left unbound
            // because their content never changes.
            int dataPos = position / 2;

            if(position % 2 == 0) {
                TripLeg leg = mLegs.get(dataPos);
                ((HieroglyphicGlyphView)holder.itemView).setLabeledGlyph(leg.getVehicleType(), leg.getRouteName());
            }
        }

        @Override
        public int getItemCount() {
            // Gives n glyphs plus n-1 arrows. For example, 3 legs give 5 items. An empty leg list
            // gives 0.
            return mLegs.isEmpty() ? 0 : (mLegs.size() * 2) - 1;
        }
    }

    private static class TapUpGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

}
