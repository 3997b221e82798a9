/*
 * Shows route-mode comparison results in a vertical RecyclerView, with a header for destination,
 * departure time and sort order, a footer for agency text and feedback, and an empty cell. The
 * presenter owns the results, units, time zone and sort preference, and the adapter reads them
 * from it at bind time. Each public mutator therefore changes the presenter first and then calls
 * notifyDataSetChanged. User actions leave through the Callbacks interface, and the presenter
 * holds this view only while it is attached to a window.
 */
package com.solviren.android.ace.ui.route;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.ace.route.survey.model.RouteMeansResult;
import com.solviren.android.ace.route.survey.model.SurveyResult;
import com.solviren.android.ace.ui.AceToolbar;
import com.solviren.android.ace.ui.BentoBoxView;
import com.solviren.android.ace.ui.FeedbackFormView;
import com.solviren.android.ace.ui.WeatherAndSortView;
import com.solviren.android.ace.ui.listadapters.MarginalsRecyclerViewAdapter;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import org.joda.time.DateTime;

public class CompareRouteModesView extends RelativeLayout {

    /**
     * Field initializers run before the constructor body, so this one listener exists before
     * mPresenter or mCallbacks are set. It reads both through the outer instance only when a click
     * happens, and every bound cell shares it.
     */
    View.OnClickListener mRouteModeClickedListener = createRouteModeClickedListener();
    CompareRouteModesPresenter mPresenter;
    Callbacks mCallbacks;
    /**
     * This adapter has no copy of the data, so after any presenter change it needs
     * notifyDataSetChanged or the rows stay stale.
     */
    RecyclerView.Adapter mRouteModesAdapter;
    protected AceToolbar mHeader;

    protected RecyclerView mRouteModesView;

    private ComparisonViewHeaderView mComparisonViewHeader;

    private ComparisonViewFooterView mComparisonViewFooter;

    public CompareRouteModesView(Context context, CompareRouteModesPresenter presenter, Callbacks callbacks) {
        super(context, null, 0);
        ParamUtil.validateParamsNotNull(context, presenter, callbacks);
        mPresenter = presenter;
        mCallbacks = callbacks == null ? new DefaultCallbacks() : callbacks;
        inflateLayout();
        mComparisonViewHeader = initComparisonViewHeader();
        mComparisonViewFooter = initComparisonViewFooter();
        // empty cell view shown at the end of the list
        View emptyCell = LayoutInflater.from(context).inflate(R.layout.view_transit_modes_empty_cell, this, false);
        // The header, footer and empty cell are handed to the marginals adapter, which places them
        // around the presenter's result rows.
        mRouteModesAdapter = createAdapter(mComparisonViewHeader, mComparisonViewFooter, emptyCell);
        mRouteModesView.setAdapter(mRouteModesAdapter);
        LinearLayoutManager mgr = new LinearLayoutManager(context);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRouteModesView.setLayoutManager(mgr);
    }

    /**
     * The presenter is updated before the refresh so rebinding sees the new results. The time zone
     * is read after the update so the bento box gets the new survey's zone.
     */
    public void updateSurvey(SurveyResult surveyResult) {
        mPresenter.updateSurvey(surveyResult);
        mRouteModesAdapter.notifyDataSetChanged();
        mComparisonViewHeader.getBentoBox().setTimeZone(mPresenter.getTimeZone());
    }

    /**
     * Only the result rows change here; the header and footer are left as they are.
     */
    public void clearResults() {
        mPresenter.clearResults();
        mRouteModesAdapter.notifyDataSetChanged();
    }

    public void setDestinationText(String place, String suburb) {
        mComparisonViewHeader.getBentoBox().setDestinationText(place, suburb);
    }

    public void setDepartureTime(DateTime departureTime) {
        mComparisonViewHeader.getBentoBox().setDepartureTime(departureTime);
    }

    public ComparisonViewHeaderView getComparisonViewHeader() {
        return mComparisonViewHeader;
    }

    /**
     * Attaching registers this view with the presenter. Detaching drops it before calling super,
     * so the presenter releases the view while it is still attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    /**
     * Sorting after the add puts the new result at its place in the current sort order, and the
     * full refresh rebinds every row around it.
     */
    protected void addRouteMode(final RouteMeansResult resultToAdd) {
        mPresenter.addMeansResult(resultToAdd);
        mPresenter.sortRoutes();
        mRouteModesAdapter.notifyDataSetChanged();
    }

    /**
     * Inflating with attachToRoot true makes this RelativeLayout the parent, and ButterKnife.bind
     * then fills mHeader and mRouteModesView. The close and back buttons only forward to
     * mCallbacks.
     */
    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_compare_route_modes, this, true);
        ButterKnife.bind(this);
        mHeader.setOnCloseButtonListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbacks.onCloseClicked();
            }
        });
        mHeader.setOnBackButtonListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbacks.onBackClicked();
            }
        });
    }

    /**
     * Builds the list header with the time selector visible and the sort control set from the
     * stored preference.
     */
    private ComparisonViewHeaderView initComparisonViewHeader() {
        ComparisonViewHeaderView ret = new ComparisonViewHeaderView(getContext());
        ret.getBentoBox().showTimeSelector();

        ret.getWeatherSortView().setSortOrder(mPresenter.getRouteSortOrderPreference());

        ret.getWeatherSortView().setCallbacks(new WeatherAndSortView.Callbacks() {
            @Override
            public void onSortChanged(RouteSortOrder newOrder) {
                mPresenter.updateRouteSortOrderPreference(newOrder);
                mPresenter.sortRoutes();
                mRouteModesAdapter.notifyDataSetChanged();
            }
        });

        ret.getBentoBox().setCallbacks(new BentoBoxView.Callbacks() {
            @Override
            public void onModeIconClicked() { }

            @Override
            public void onDestinationButtonClicked() {
                mCallbacks.onDestinationChangeRequested();
            }

            @Override
            public void onTimeChanged(DateTime departureTime) {
                mCallbacks.onDepartureTimeChanged(departureTime);
            }
        });
        return ret;
    }

    private ComparisonViewFooterView initComparisonViewFooter() {
        ComparisonViewFooterView ret = new ComparisonViewFooterView(getContext());
        // The agency text is set once here; updateSurvey and clearResults never refresh the
        // footer.
        ret.setAgencyTextViewContent(mPresenter.buildAgencies());
        ret.setFeedbackFormCallback(new FeedbackFormView.Callbacks() {
            @Override
            public void onFeedbackClicked() {
                mCallbacks.onCompareFeedbackClicked();
            }
        });
        return ret;
    }

    private View.OnClickListener createRouteModeClickedListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because this listener is only attached in
                // onBindNonMarginalViewHolder, to cells made in onCreateNonMarginalViewHolder. The
                // callback receives the cell's means and the current sort preference.
                CompareRouteModesCellView cellView = (CompareRouteModesCellView) v;
                CompareRouteModesView.this.mCallbacks.onMeansClicked(cellView.getRouteMode().getMeans(),
                        CompareRouteModesView.this.mPresenter.getRouteSortOrderPreference());
            }
        };
    }

    /**
     * Creates and sets up the Adapter with which this object will be using for the
     * RecyclerView. Handles the binding of ViewHolders primarily.
     */
    private RecyclerView.Adapter createAdapter(final View headerView, final View footerView, final View emptyCell) {
        return new MarginalsRecyclerViewAdapter(headerView, footerView, emptyCell, getContext(), true) {
            @Override
            public void onBindNonMarginalViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The position is passed straight to getMeansResult, so it is used as an index
                // into the presenter's results.
                RouteMeansResult routeMode = mPresenter.getMeansResult(position);
                ((CompareRouteModesCellView) holder.itemView).updateUi(routeMode, mPresenter.getRouteSortOrderPreference(), mPresenter.getUnits());
                // Holders are recycled, so the shared listener and the ripple are set again on
                // every bind.
                holder.itemView.setOnClickListener(mRouteModeClickedListener);
                DeprecationUtil.setRippleLocation(holder, R.id.compare_route_modes_cell);
            }

            @Override
            public RecyclerView.ViewHolder onCreateNonMarginalViewHolder(ViewGroup parent, int viewType) {
                CompareRouteModesCellView cellView = new CompareRouteModesCellView(CompareRouteModesView.this.getContext());
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // new cell.
                return new RecyclerView.ViewHolder(cellView) {
                };
            }

            @Override
            public int getNonMarginalItemCount() {
                // Counts only the presenter's results; header, footer and empty cell are left to
                // the base adapter.
                return mPresenter.getMeansResultCount();
            }
        };
    }

    /**
     * These are the outward events of this screen: picking a means with the active sort order,
     * destination and time changes, feedback, close and back.
     */
    public static interface Callbacks {
        void onMeansClicked(RouteMeans routeMeans, RouteSortOrder sortOrder);

        void onDestinationChangeRequested();

        void onDepartureTimeChanged(DateTime newTime);

        void onCompareFeedbackClicked();

        void onCloseClicked();

        void onBackClicked();
    }

    /**
     * A no-op implementation of every callback, so listeners can call mCallbacks without checking
     * for null.
     */
    private static class DefaultCallbacks implements Callbacks {
        @Override
        public void onMeansClicked(RouteMeans routeMeans, RouteSortOrder sortOrder) {
        }

        @Override
        public void onDepartureTimeChanged(DateTime newTime) {
        }

        @Override
        public void onCompareFeedbackClicked() {
        }

        @Override
        public void onBackClicked() {
        }

        @Override
        public void onCloseClicked() {
        }

        @Override
        public void onDestinationChangeRequested() {
        }
    }
}
