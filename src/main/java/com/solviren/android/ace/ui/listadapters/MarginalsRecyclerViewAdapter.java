package com.solviren.android.ace.ui.listadapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter that is used to display a list item where the item count is dictated by the result. This
 * adapter expects that there is a header view that is always present and shown with the items. In the case the items
 * list has elements, 2 additional views are shown, one for the header and one for the footer. When the items list is
 * empty, the "empty results" view/layout is shown after the header, followed by the footer unless it is hidden.
 */
public abstract class MarginalsRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * These values are the view types passed to onCreateViewHolder, so subclasses always receive
     * NON_MARGINAL_ROW (2) as the viewType.
     */
    private class RowType {
        public static final int EMPTY_RESULTS_ROW = 3;
        public static final int FOOTER_ROW = 1;
        public static final int HEADER_ROW = 0;
        public static final int NON_MARGINAL_ROW = 2;
    }

    private View mEmptyResultsView;

    private View mFooterView;

    private boolean mHideFooterIfEmpty;

    private View mHeaderView;

    public MarginalsRecyclerViewAdapter(@Nullable View headerView, @Nullable View footerView,
            @Nullable View emptyResultsView, Context context, boolean hideFooterIfEmpty) {

        // A null marginal view is replaced by a GONE placeholder, so every row type always has a
        // view to hold.
        mHeaderView = headerView == null ? createEmptyView(context) : headerView;
        mFooterView = footerView == null ? createEmptyView(context) : footerView;
        mEmptyResultsView = emptyResultsView == null ? createEmptyView(context) : emptyResultsView;
        mHideFooterIfEmpty = hideFooterIfEmpty;
    }

    private View createEmptyView(Context context) {
        View ret = new View(context);
        ret.setVisibility(View.GONE);
        return ret;
    }

    /**
     * The last position is always the footer. For example, 4 items give 6 rows and the footer at
     * position 5.
     */
    private boolean isFooterRow(int position) {
        return position + 1 == getItemCount();
    }

    private boolean isItemsListEmpty() {
        return getNonMarginalItemCount() == 0;
    }

    public abstract int getNonMarginalItemCount();

    @Override
    public int getItemCount() {
        if (isItemsListEmpty()) {
            // With hideFooterIfEmpty set, there are only 2 rows: the header at 0 and the
            // empty-results row at 1. No footer row exists.
            return mHideFooterIfEmpty ? 2 : 3;
        } else {
            // List does not include the extra row added for the footer or header above and below it.
            return 2 + getNonMarginalItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters: when the list is empty with a footer, position 1 is
        // empty-results and position 2 is the footer.
        if (position == 0) {
            return RowType.HEADER_ROW;
        } else if (isItemsListEmpty() && position == 1) {
            // Empty results row is only displayed in this position when the items list is empty.
            return RowType.EMPTY_RESULTS_ROW;
        } else if (isFooterRow(position)) {
            return RowType.FOOTER_ROW;
        } else {
            return RowType.NON_MARGINAL_ROW;
        }
    }

    public abstract void onBindNonMarginalViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    public abstract RecyclerView.ViewHolder onCreateNonMarginalViewHolder(ViewGroup viewGroup,
            int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Subclass positions are shifted down by one. For example, adapter position 3 binds item
        // 2.
        if (!isItemsListEmpty() && position != 0 && !isFooterRow(position)) {
            // Footer and header are not passed to the sub class because they never contain data.
            // This is also adjusting for the header and footer being added.
            onBindNonMarginalViewHolder(viewHolder, position - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder ret;
        switch (viewType) {
        case RowType.HEADER_ROW:
            // The same header view instance backs every header holder, so only one may be attached
            // at a time.
            ret = new RecyclerView.ViewHolder(mHeaderView) {
            };
            break;

        case RowType.FOOTER_ROW:
            ret = new RecyclerView.ViewHolder(mFooterView) {
            };
            break;

        case RowType.NON_MARGINAL_ROW:
            ret = onCreateNonMarginalViewHolder(viewGroup, viewType);
            break;

        case RowType.EMPTY_RESULTS_ROW:
            ret = new RecyclerView.ViewHolder(mEmptyResultsView) {
            };
            break;

        default:
            // An unknown view type produces a null holder.
            ret = null;
        }

        return ret;
    }

}
