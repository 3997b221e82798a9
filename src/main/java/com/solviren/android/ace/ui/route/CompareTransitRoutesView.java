/*
 * Shows a scrollable list of alternative transit routes between a header and a footer. The header
 * holds the bento box and the weather/sort controls, and the footer holds agency attribution and a
 * feedback form. The view keeps no route data of its own: its adapter reads the count, items,
 * units and sort preference from CompareTransitRoutesPresenter. Each update method changes
 * presenter state and then calls notifyDataSetChanged. User actions from the toolbar, header,
 * footer and rows go to a Callbacks object. The presenter holds the view only while it is in a
 * window, through takeView on attach and dropView on detach.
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
import com.solviren.android.ace.route.survey.model.TravelPath;
import com.solviren.android.ace.ui.AceToolbar;
import com.solviren.android.ace.ui.BentoBoxView;
import com.solviren.android.ace.ui.FeedbackFormView;
import com.solviren.android.ace.ui.WeatherAndSortView;
import com.solviren.android.ace.ui.listadapters.MarginalsRecyclerViewAdapter;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.common.util.DeprecationUtil;

import org.joda.time.DateTime;

public class CompareTransitRoutesView extends RelativeLayout {

    protected RecyclerView mTransitRoutesView;

    protected AceToolbar mHeader;

    /**
     * The adapter powering mTransitRoutesView.
     */
    RecyclerView.Adapter mRoutesAdapter;

    Callbacks mCallbacks;

    CompareTransitRoutesPresenter mPresenter;
    private ComparisonViewHeaderView mComparisonViewHeader;
    private ComparisonViewFooterView mComparisonViewFooter;

    /**
     * The order matters here. The presenter must be set before the header and footer are built,
     * because both read from it. The layout must be inflated and bound before mHeader is used. The
     * header and footer must exist before the adapter that wraps them. A null callbacks falls back
     * to the no-op DefaultCallbacks.
     */
    public CompareTransitRoutesView(Context context, String summary, CompareTransitRoutesPresenter presenter, Callbacks callbacks) {
        super(context);
        ParamUtil.validateParamsNotNull(context, summary, presenter, callbacks);
        mPresenter = presenter;
        mCallbacks = callbacks == null ? new DefaultCallbacks() : callbacks;
        inflateLayout();
        mHeader.setTitleText(summary);
        mComparisonViewHeader = initComparisonViewHeader();
        mComparisonViewFooter = initComparisonViewFooter();
        mRoutesAdapter = createRouteModesAdapter(mComparisonViewHeader,
                mComparisonViewFooter,
                LayoutInflater.from(context).inflate(R.layout.view_transit_modes_empty_cell,
                        this,
                        false));
        mTransitRoutesView.setAdapter(mRoutesAdapter);
        // Without a layout manager the RecyclerView lays out no items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTransitRoutesView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Rebuilds the presenter's list from the new result using the departure time now shown in the
     * bento box. It then refreshes the mode icon, because the means may have changed, and redraws
     * the list.
     */
    public void updateMeans(RouteMeansResult routeMeansResult) {
        mPresenter.updateListFromMeans(routeMeansResult, mComparisonViewHeader.getBentoBox().getDepartureTime());
        updateBentoBoxModeIcon(mComparisonViewHeader.getBentoBox());
        mRoutesAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the presenter's list and redraws, leaving zero route rows.
     */
    public void clearResults() {
        mPresenter.clearList();
        mRoutesAdapter.notifyDataSetChanged();
    }

    /**
     * Only changes the displayed time. No routes are fetched here; updateMeans reads this value
     * back later.
     */
    public void setDepartureTime(DateTime departureTime) {
        mComparisonViewHeader.getBentoBox().setDepartureTime(departureTime);
    }

    public ComparisonViewHeaderView getComparisonViewHeader() {
        return mComparisonViewHeader;
    }

    protected void onBackClicked() {
        mCallbacks.onBackClicked();
    }

    protected void onCloseClicked() {
        mCallbacks.onCloseClicked();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers with the presenter first, then redraws so the rows match the presenter's
        // current data.
        mPresenter.takeView(this);
        mRoutesAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the view from the presenter before the base class detach runs, mirroring
        // onAttachedToWindow.
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    /**
     * Sets the bento box's destination text. This is separate from the toolbar title, which comes
     * from the constructor's summary.
     */
    protected void setSummary(String summary, String detail) {
        mComparisonViewHeader.getBentoBox().setDestinationText(summary, detail);
    }


    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_compare_transit_routes, this, true);
        // Binding fills mTransitRoutesView and mHeader and wires the toolbar buttons. It must
        // follow inflation because it finds the views by id.
        ButterKnife.bind(this);
    }

    /**
     * Seeds the bento box with the mode icon, a time selector and the presenter's departure time.
     * It forwards the bento box's events to mCallbacks and sends sort changes to the presenter.
     */
    private ComparisonViewHeaderView initComparisonViewHeader() {
        ComparisonViewHeaderView comparisonViewHeader = new ComparisonViewHeaderView(getContext());
        updateBentoBoxModeIcon(comparisonViewHeader.getBentoBox());
        comparisonViewHeader.getBentoBox().showTimeSelector();
        comparisonViewHeader.getBentoBox().setDepartureTime(mPresenter.getDepartureTime());
        comparisonViewHeader.getBentoBox().setCallbacks(new BentoBoxView.Callbacks() {
            @Override
            public void onModeIconClicked() {
                mCallbacks.onModeIconClicked();
            }

            @Override
            public void onDestinationButtonClicked() {
                mCallbacks.onDestinationChangeRequested();
            }

            @Override
            public void onTimeChanged(DateTime dateTime) {
                mCallbacks.onDepartureTimeChanged(dateTime);
            }
        });
        comparisonViewHeader.getWeatherSortView().setSortOrder(mPresenter.getSortOrderPreference());
        comparisonViewHeader.getWeatherSortView().setCallbacks(new WeatherAndSortView.Callbacks() {
            @Override
            public void onSortChanged(RouteSortOrder sortOrder) {
                // The preference is stored before the redraw, so the rows are rebound only after
                // the presenter holds the new order.
                mPresenter.setRouteSortOrderPreference(sortOrder);
                mRoutesAdapter.notifyDataSetChanged();
            }
        });
        return comparisonViewHeader;
    }

    private ComparisonViewFooterView initComparisonViewFooter() {
        final ComparisonViewFooterView comparisonViewFooter = new ComparisonViewFooterView(getContext());
        // Agency attribution is filled once, from what the presenter holds at construction.
        comparisonViewFooter.setAgencyTextViewContent(mPresenter.buildAgencies());
        comparisonViewFooter.setFeedbackFormCallback(new FeedbackFormView.Callbacks() {
            @Override
            public void onFeedbackClicked() {
                mCallbacks.onTransitFeedbackClicked();
            }
        });
        return comparisonViewFooter;
    }

    /**
     * Uses the REGULAR network image of the presenter's current RouteMeans when it has one.
     * Otherwise it falls back to a glyph string drawn in the symbol font.
     */
    private void updateBentoBoxModeIcon(BentoBoxView bentoBox) {
        RouteMeans routeMeans = mPresenter.getRouteMeans();
        if (routeMeans.hasImage(RouteMeans.ImageType.REGULAR)) {
            bentoBox.setNetworkModeIcon(routeMeans.getImage(RouteMeans.ImageType.REGULAR));
        } else {
            bentoBox.setSymbolModeIcon(mPresenter.getRouteMeans().getSymbolFontSymbolString());
        }
    }

    /**
     * Places the header, footer and empty cell around the route rows. The overridden methods
     * supply only the non-marginal rows, and their positions index the presenter's transit paths.
     */
    private RecyclerView.Adapter createRouteModesAdapter(final ComparisonViewHeaderView comparisonViewHeader,
                                                         final View comparisonViewFooter,
                                                         final View emptyCellView) {
        return new MarginalsRecyclerViewAdapter(comparisonViewHeader,
                comparisonViewFooter,
                emptyCellView,
                getContext(),
                true) {
            @Override
            public RecyclerView.ViewHolder onCreateNonMarginalViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each
                // new cell.
                CompareTransitRoutesCellView compareViewCellView = new CompareTransitRoutesCellView(CompareTransitRoutesView.this.getContext());
                return new RecyclerView.ViewHolder(compareViewCellView) {
                };
            }

            @Override
            public void onBindNonMarginalViewHolder(RecyclerView.ViewHolder holder, int position) {
                final TravelPath transitPath = mPresenter.getTransitPath(position);
                ((CompareTransitRoutesCellView) holder.itemView).updateUi(transitPath, mPresenter.getUnits(), position + 1);
                // The listener is replaced on every bind, so a recycled row reports the path now
                // bound to it.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallbacks.onTransitRouteClicked(transitPath);
                    }
                });
                DeprecationUtil.setRippleLocation(holder, R.id.rows);
            }

            @Override
            public int getNonMarginalItemCount() {
                return mPresenter.getTransitPathCount();
            }
        };
    }

    /**
     * Receives actions from the toolbar, the bento box, the footer's feedback form and the route
     * rows.
     */
    public interface Callbacks {
        void onBackClicked();

        void onCloseClicked();

        void onTransitRouteClicked(TravelPath transitPath);

        void onDestinationChangeRequested();

        void onDepartureTimeChanged(DateTime departureTime);

        void onModeIconClicked();

        void onTransitFeedbackClicked();
    }

    /**
     * Empty handlers used when no callbacks are given, so the forwarding methods need no null
     * checks.
     */
    private static class DefaultCallbacks implements Callbacks {
        @Override
        public void onBackClicked() {
        }

        @Override
        public void onCloseClicked() {
        }

        @Override
        public void onModeIconClicked() {
        }

        @Override
        public void onTransitRouteClicked(TravelPath transitPath) {
        }

        @Override
        public void onDestinationChangeRequested() {
        }

        @Override
        public void onDepartureTimeChanged(DateTime departureTime) {
        }

        @Override
        public void onTransitFeedbackClicked() {
        }
    }
}
