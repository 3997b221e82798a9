/*
 * Lays out a list of rideshare options under the same header used for route comparisons. The
 * constructor inflates the layout, binds the toolbar and recycler, and attaches a
 * ComparisonViewHeaderView as the recycler's header. Clicks from the header, toolbar and option
 * rows are all passed to one Callbacks object. The current sort order is kept in mSortOrder so
 * later setOptions calls sort the same way. setCallbacks must run before any click, since
 * mCallbacks starts as null.
 */
package com.solviren.android.ace.ui.route.rideshare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.survey.model.RideshareOption;
import com.solviren.android.ace.ui.AceToolbar;
import com.solviren.android.ace.ui.BentoBoxView;
import com.solviren.android.ace.ui.WeatherAndSortView;
import com.solviren.android.ace.ui.route.ComparisonViewHeaderView;
import com.solviren.android.ace.ui.route.RouteSortOrder;
import com.solviren.android.common.view.ViewUtil;
import com.solviren.android.commoncore.model.LatLng;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Display a list of RideshareOptions for a route. This is rendered as nearly identically as possible to a normal route
 * comparison view.
 * To get {@link Callbacks} use {@link #setCallbacks}.
 * To pass in {@link RideshareOption}s, use {@link #setOptions}
 */

public class RideshareComparisonView extends LinearLayout {

    /**
     * Assigned by the view binder during construction. It is protected so the binder in this
     * package can write it.
     */
    protected AceToolbar mHeaderToolbar;

    protected RideshareOptionRecycler mRideshareRecycler;

    private ComparisonViewHeaderView mComparisonViewHeader;

    /**
     * Null until setCallbacks runs. After that, setCallbacks never leaves it null.
     */
    Callbacks mCallbacks;

    /**
     * The last order chosen through setSortOrder or the header's sort control.
     */
    RouteSortOrder mSortOrder;

    public RideshareComparisonView(Context context) {
        this(context, null);
    }

    public RideshareComparisonView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RideshareComparisonView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        // Orientation and background come from XML attributes when they are given, and otherwise
        // default to vertical and the vail colour.
        initializeLayoutParameters(attributeSet);
        // Inflation must come before binding, and binding before header setup, because the
        // recycler field stays null until ButterKnife.bind fills it.
        inflate(getContext(), R.layout.view_rideshare_option_comparison, this);
        ButterKnife.bind(this);
        mComparisonViewHeader = initComparisonView();
        mRideshareRecycler.initMarginalsAdapter(mComparisonViewHeader);
        mRideshareRecycler.setOptionSelectionListener(new RideshareOptionView.Callbacks() {
            @Override
            public void onRequestCarClicked(RideshareOption rideshareOption) {
                mCallbacks.onOptionSelected(rideshareOption);
            }
        });
    }

    private void initializeLayoutParameters(AttributeSet attributeSet) {
        setOrientation(ViewUtil.getAttributeIntValue(attributeSet, "orientation", LinearLayout.VERTICAL));
        setBackgroundResource(ViewUtil.getAttributeResourceValue(attributeSet, "background", R.color.vail));
    }

    public void setSortOrder(RouteSortOrder order) {
        mSortOrder = order;
        mComparisonViewHeader.getWeatherSortView().setSortOrder(order);
    }

    /**
     * Needs a non-empty list, because get(0) reads the first option to supply the header icon when
     * it has a product image. The options are sorted by the current order, so setSortOrder should
     * be called first.
     */
    public void setOptions(List<RideshareOption> options) {
        mRideshareRecycler.setOptions(options);
        mRideshareRecycler.sortOptions(mSortOrder);
        RideshareOption sampleOption = options.get(0);
        if (sampleOption.hasProductImageUri()) {
            mComparisonViewHeader.getBentoBox().setNetworkModeIcon(sampleOption.getProductImageUri());
        }
    }

    public void setHeaderTitle(String title) {
        mHeaderToolbar.setTitleText(title);
        // The listeners are attached again on every title change. They read mCallbacks at click
        // time, so a later setCallbacks still takes effect.
        mHeaderToolbar.setOnBackButtonListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallbacks.onBackPressed();
            }
        });
        mHeaderToolbar.setOnCloseButtonListener(new OnClickListener(){
            @Override
            public void onClick(View view) {
                mCallbacks.onClosePressed();
            }
        });
    }

    public void setDestinationText(String primary, String secondary) {
        mComparisonViewHeader.getBentoBox().setDestinationText(primary, secondary);
    }

    public void setDestinationWeather(LatLng latLng) {
        mComparisonViewHeader.getWeatherSortView().setWeatherLocation(latLng);
    }

    /**
     * Passing null installs callbacks that do nothing.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks == null ? new DefaultCallbacks() : callbacks;
    }

    private ComparisonViewHeaderView initComparisonView() {
        ComparisonViewHeaderView comparisonViewHeader = new ComparisonViewHeaderView(getContext());
        // init bento box
        comparisonViewHeader.getBentoBox().setSymbolModeIcon(
                getResources().getString(R.string.sym_drive)
        );

        // Time changes from the bento box are ignored here. Destination and mode clicks go to the
        // callbacks.
        comparisonViewHeader.getBentoBox().setCallbacks(new BentoBoxView.Callbacks() {
            @Override
            public void onDestinationButtonClicked() {
                mCallbacks.onDestinationChangeRequested();
            }

            @Override
            public void onTimeChanged(DateTime departTime) {
                // deliberately not implemented here
            }

            @Override
            public void onModeIconClicked() {
                mCallbacks.onModeIconClicked();
            }
        });
        // A sort change from the header re-sorts the list and is remembered for later setOptions
        // calls.
        comparisonViewHeader.getWeatherSortView().setCallbacks(new WeatherAndSortView.Callbacks() {
            @Override
            public void onSortChanged(RouteSortOrder sortOrder) {
                mSortOrder = sortOrder;
                mRideshareRecycler.sortOptions(sortOrder);
            }
        });
        return comparisonViewHeader;
    }

    public interface Callbacks {
        void onDestinationChangeRequested();
        void onModeIconClicked();
        void onBackPressed();
        void onClosePressed();
        void onOptionSelected(RideshareOption rideshareOption);

    }

    /**
     * Callbacks that do nothing, used when setCallbacks receives null.
     */
    private class DefaultCallbacks implements Callbacks {
        @Override
        public void onDestinationChangeRequested() {
        }

        @Override
        public void onModeIconClicked() {
        }

        @Override
        public void onBackPressed() {
        }

        @Override
        public void onClosePressed() {
        }

        @Override
        public void onOptionSelected(RideshareOption rideshareOption) {
        }
    }
}
