/*
 * Shows a transit route as a vertical scrolling list, with a summary header row followed by one
 * row per route segment. The outer view owns the data: the segment list, cost, duration, formatted
 * ETA, distance units and the set of expanded rows. The inner adapter reads that data each time it
 * binds a row. setRouteSegments and setRouteSummary refresh every row, while setUnits only stores
 * the units, which reach segment rows the next time they are bound.
 */
package com.solviren.android.ace.ui.route.transit;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.util.TimeUtil;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

public class TransitRouteView extends RecyclerView {

    private String mCost;
    private String mDuration;
    private String mEta;

    private final List<BaseRouteSegment> mRouteSegments = new ArrayList<>();
    /**
     * Holds the adapter positions (not segment indexes) of rows the user expanded. Keeping them
     * here lets a row's state survive view recycling.
     */
    Set<Integer> mExpandedSegments = new HashSet<>();

    private DistanceUnits mUnits;

    /**
     * Position 0 is the header, and any position p above 0 shows segment p - 1.
     */
    class RouteSegmentsAdapter extends Adapter {

        private final Context mContext;

        private RouteSegmentsAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int rowTypeInt) {
            ViewHolder viewHolder = null;
            if (rowTypeInt == RowType.HEADER_ROW.ordinal()) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_route_overview_header, viewGroup, false);
                // ViewHolder is abstract, hence the empty anonymous subclasses.
                viewHolder = new ViewHolder(view) {
                };
            } else if (rowTypeInt == RowType.SEGMENT_ROW.ordinal()) {
                TransitRouteSegmentView view = new TransitRouteSegmentView(mContext);
                viewHolder = new ViewHolder(view) {
                };
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // The summary appears only if the root of the header layout is a RouteSegmentsHeader.
            if (position == 0 && viewHolder.itemView instanceof RouteSegmentsHeader) {
                RouteSegmentsHeader routeSegmentHeader = (RouteSegmentsHeader) viewHolder.itemView;
                routeSegmentHeader.updateViews(mCost, mDuration, mEta);
            } else if (viewHolder.itemView instanceof TransitRouteSegmentView) {
                TransitRouteSegmentView segmentView = (TransitRouteSegmentView) viewHolder.itemView;
                segmentView.updateUi(mRouteSegments.get(position - 1), mUnits);
                // With three segments the item count is 4: position 1 gets the green start icon, 2
                // the black icon and 3 the finish pin. With one segment, position 1 is both first
                // and last, and the green branch wins because it is tested first.
                if (position == 1) {
                    segmentView.updateIconBackgroundResource(R.drawable.round_mq_green_button_small);
                    segmentView.setIconDefaults();
                } else if (position == getItemCount() - 1) {
                    segmentView.setIconAsFinishPin();
                } else {
                    segmentView.updateIconBackgroundResource(R.drawable.round_black_button_small);
                    segmentView.setIconDefaults();
                }
                // The silent variants are used here, so restoring state does not change the set
                // during bind.
                if (mExpandedSegments.contains(position)) {
                    segmentView.expandSteps();
                } else {
                    segmentView.collapseSteps();
                }
                // New callbacks are set on every bind, so each one records the row's current
                // position.
                segmentView.setCallbacks(new TransitRouteSegmentView.Callbacks() {
                    @Override
                    public void onStepsExpanded() {
                        mExpandedSegments.add(position);
                    }

                    @Override
                    public void onStepsCollapsed() {
                        mExpandedSegments.remove(position);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mRouteSegments.size() + 1; // +1 for the header row
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? RowType.HEADER_ROW.ordinal() : RowType.SEGMENT_ROW.ordinal();
        }

    }

    private enum RowType {
        HEADER_ROW,
        SEGMENT_ROW
    }

    public TransitRouteView(Context context) {
        this(context, null);
    }

    public TransitRouteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransitRouteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The list's own size may change with its contents.
        setHasFixedSize(false);
        final RouteSegmentsAdapter adapter = new RouteSegmentsAdapter(context);
        setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
    }

    public void setRouteSegments(List<BaseRouteSegment> routeSegments) {
        // Copies the elements into the list this view owns, so later changes to the caller's list
        // are not seen here.
        mRouteSegments.clear();
        mRouteSegments.addAll(routeSegments);
        getAdapter().notifyDataSetChanged();
    }

    public void setRouteSummary(String cost, String duration, DateTime eta) {
        mCost = cost;
        mDuration = duration;
        // Only the ETA is formatted; cost and duration are shown as given.
        mEta = TimeUtil.buildTimeString(eta);
        getAdapter().notifyDataSetChanged();
    }

    public void setUnits(DistanceUnits units) {
        // No refresh follows, so rows show new units only when they are next bound.
        ParamUtil.validateParamNotNull("Units are required.", units);
        mUnits = units;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Keep the list at the bottom of an enclosing FrameLayout.
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            layoutParams.gravity = Gravity.BOTTOM;
            setLayoutParams(layoutParams);
        }
    }

}
