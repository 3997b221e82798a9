/*
 * Shows a list of RideshareOption items in a vertical RecyclerView whose adapter wraps the rows
 * with a marginals view. initMarginalsAdapter must run before setOptions or sortOptions, because
 * both notify whatever getAdapter returns. The options list and the row listener live in fields
 * that the adapter reads later, when it counts, creates and binds rows. sortOptions reorders the
 * list held in mOptions, which is the caller's own list object.
 */
package com.solviren.android.ace.ui.route.rideshare;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.ace.route.survey.RideshareOptionComparator;
import com.solviren.android.ace.route.survey.model.RideshareOption;
import com.solviren.android.ace.ui.listadapters.MarginalsRecyclerViewAdapter;
import com.solviren.android.ace.ui.route.RouteSortOrder;

import java.util.Collections;
import java.util.List;

/**
 * Displays rideshare options in a recycler view.
 */
public class RideshareOptionRecycler extends RecyclerView {

    /**
     * Held by reference, not copied, and read directly for the item count and each bound row, so
     * it must be set before the adapter first counts items.
     */
    List<RideshareOption> mOptions;
    /**
     * Read only when a row view is created, so rows built before setOptionSelectionListener keep
     * the earlier listener; a null listener becomes a no-op in the row.
     */
    RideshareOptionView.Callbacks mRideshareOptionViewCallbacks;

    public RideshareOptionRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RideshareOptionRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(lm);
    }

    public void setOptions(List<RideshareOption> options) {
        mOptions = options;
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Sets up this recycler's adapter with the given marginals view.
     *
     * @param marginalsView The marginals view.
     */
    public void initMarginalsAdapter(View marginalsView) {
        setAdapter(createAdapter(marginalsView));
    }

    public void setOptionSelectionListener(RideshareOptionView.Callbacks listener) {
        mRideshareOptionViewCallbacks = listener;
    }

    public void sortOptions(RouteSortOrder sortOrder) {
        // Sorts the shared list in place, so the caller's list order changes too, then rebinds
        // every row to show the new order.
        Collections.sort(mOptions, new RideshareOptionComparator(sortOrder));
        getAdapter().notifyDataSetChanged();
    }

    private Adapter createAdapter(View marginalsView) {
        return new MarginalsRecyclerViewAdapter(marginalsView, null, null, getContext(), true) {

            @Override
            public void onBindNonMarginalViewHolder(ViewHolder holder, int index) {
                // The index is used directly as a position in mOptions.
                RideshareOption rideshareOption = mOptions.get(index);
                ((RideshareOptionView) holder.itemView).update(rideshareOption);
            }

            @Override
            public ViewHolder onCreateNonMarginalViewHolder(ViewGroup parent, int viewType) {
                RideshareOptionView v = new RideshareOptionView(getContext());
                v.setCallbacks(mRideshareOptionViewCallbacks);
                // An empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract.
                return new ViewHolder(v) {
                };
            }

            @Override
            public int getNonMarginalItemCount() {
                return mOptions.size();
            }
        };
    }
}
