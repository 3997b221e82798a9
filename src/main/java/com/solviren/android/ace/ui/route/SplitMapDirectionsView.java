/*
 * Hosts a content view supplied by a subclass, together with a toolbar, and lays them out in one
 * of two ways: a sliding layer when the inflated layout has one, or a fixed-width side-by-side
 * arrangement otherwise. The constructor stores the toolbar strings and sizing settings so that
 * inflateLayout can rebuild the whole view tree, which onConfigurationChanged does whenever the
 * orientation changes. The presenter takes the content view on each inflation and on window
 * attach, and drops it on detach. Resize, expand, back and close events all reach the Callbacks.
 */
package com.solviren.android.ace.ui.route;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceToolbar;
import com.solviren.android.common.presenter.BasePresenter;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.common.view.slidinglayer.SlidingLayer;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.math.Fraction;

/**
 * A widget containing a {@link SlidingLayer} and {@link AceToolbar} that manages sliding and transitions
 * on rotation.
 */
public abstract class SplitMapDirectionsView extends FrameLayout {

    protected SlidingLayer mSlidingLayer;

    protected AceToolbar mToolbar;

    protected View mContentView;

    /**
     * Holds the orientation the current views were inflated for, so a configuration change that
     * keeps the same orientation does not rebuild them.
     */
    protected Integer mInflatedOrientation;

    private BasePresenter mPresenter;

    protected Callbacks mCallbacks;

    private String mTitle;

    private String mSubtitle;

    private String mMarkerString;

    private boolean mCanExpandFull;

    private int mCollapsedHeightDimen;

    private int mSideBySideDimen;

    private Fraction mPreviewWeightFraction;

    public interface Callbacks {
        void onResized(int size);
        void onExpandedState();
        void onBackClicked();
        void onCloseClicked();
    }

    /**
     * No-op implementation that the constructor falls back to when callbacks is null.
     */
    protected static class DefaultCallbacks implements SplitMapDirectionsView.Callbacks {
        public void onResized(int determinedHeight){}
        
        public void onExpandedState(){}

        public void onBackClicked(){}
        
        public void onCloseClicked(){}
    }

    public SplitMapDirectionsView(Context context,
            BasePresenter presenter,
            Callbacks callbacks,
            String title,
            String subTitle,
            String markerString,
            boolean canExpandFull,
            int collapsedHeightDimen,
            int sideBySideDimen,
            Fraction previewWeightFraction) {
        super(context);

        // The preview weight must lie strictly between 0 and 1. For example, 1/3 gives about 0.333
        // and passes, while 0/1 or 1/1 is rejected.
        float previewWeight = previewWeightFraction.floatValue();
        ParamUtil.validateParamTrue(previewWeight < 1f && previewWeight > 0f);
        ParamUtil.validateParamsNotNull(context, presenter, callbacks);

        mPresenter = presenter;
        mCallbacks = callbacks == null ? new DefaultCallbacks(): callbacks;
        mTitle = title;
        mSubtitle = subTitle;
        mMarkerString = markerString;
        mCanExpandFull = canExpandFull;
        mCollapsedHeightDimen = collapsedHeightDimen;
        mSideBySideDimen = sideBySideDimen;
        mPreviewWeightFraction = previewWeightFraction;
        // Inflation runs inside this constructor, so getContentView is called before a subclass
        // constructor body runs, and fields that the subclass sets there are still unassigned.
        inflateLayout(getResources().getConfiguration().orientation);
    }

    protected abstract View getContentView();

    protected void onBackClicked() {
        mCallbacks.onBackClicked();
    }

    protected void onCloseClicked() {
        mCallbacks.onCloseClicked();
    }

    public void setToolbar(String title, String subTitle, String markerString) {
        mToolbar.setTitleText(title);
        mToolbar.setSubtitleText(subTitle);
        mToolbar.setIcon(markerString);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with dropView in onDetachedFromWindow; inflateLayout also calls takeView for each
        // new content view.
        mPresenter.takeView(mContentView);
    }

    @Override
    protected void onDetachedFromWindow() {
        mPresenter.dropView(mContentView);
        super.onDetachedFromWindow();
    }

    @SuppressWarnings("ConstantConditions")
    private void inflateLayout(int orientation) {
        // A sliding layer is used when the inflated layout has one; otherwise the content is shown side by side
        mSlidingLayer = null;
        // Clearing the children lets a rebuild after rotation start from an empty frame instead of
        // stacking a second layout onto the old one.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.view_map_directions_split, this, true);
        // Binding has to follow inflation because it looks the views up among the freshly inflated
        // children.
        ButterKnife.bind(this);

        setToolbar(mTitle, mSubtitle, mMarkerString);

        mInflatedOrientation = orientation;
        mContentView = getContentView();
        mPresenter.takeView(mContentView);

        if(mSlidingLayer != null) {
            mSlidingLayer.setLayerContent(mContentView);
            mSlidingLayer.setListener(new SlidingLayer.LayerSlidingListener() {
                @Override
                public void slideStateChanged(int stateTo) {
                    mCallbacks.onResized(stateTo);
                }

                @Override
                public void onSlideStateExpanded() {
                    mCallbacks.onExpandedState();
                }
            });
            mSlidingLayer.init(mCanExpandFull, mCollapsedHeightDimen, mPreviewWeightFraction);
            mSlidingLayer.setUpDownButtonIcons(
                    getContext().getResources().getString(R.string.sym_up_arrow),
                    getContext().getResources().getString(R.string.sym_down_arrow),
                    FontProvider.get().getFont(FontProvider.FontType.SYMBOL),
                    getContext().getResources().getDimensionPixelSize(R.dimen.sliding_layer_button_text_size));
        } else {
            // toolbar: set width to same as content view
            int width = getResources().getDimensionPixelSize(mSideBySideDimen);
            // Keeps the toolbar's current height but forces its width to the side-by-side
            // dimension. For example, a 320px dimension gives a 320px-wide toolbar and a
            // 320px-wide content view.
            mToolbar.setLayoutParams(new LinearLayout.LayoutParams(width, mToolbar.getLayoutParams().height));

            // content view: set width
            mContentView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));

            FrameLayout container = (FrameLayout)findViewById(R.id.overview_content_frame);
            container.addView(mContentView);
            container.requestLayout();
            // In this arrangement onResized receives the width in pixels, whereas the sliding
            // listener passes its state value to the same callback.
            mCallbacks.onResized(width);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (configHasDifferentOrientation(newConfig)) {
            inflateLayout(newConfig.orientation);
        }
    }

    protected boolean configHasDifferentOrientation(Configuration config) {
        // A null orientation counts as different. Otherwise the Integer is unboxed and compared
        // numerically with the new int orientation.
        return mInflatedOrientation == null || mInflatedOrientation != config.orientation;
    }
}
