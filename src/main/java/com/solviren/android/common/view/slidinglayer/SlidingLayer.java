/*
 * A FrameLayout that inflates its own layout and moves a sliding layer between three display
 * states: collapsed, partial and expanded. The down button steps one state toward expanded and the
 * up button one state toward collapsed. After each step the buttons are repositioned for the new
 * state. Each goTo method rewrites the layout params of the sliding frame and the spacer, then
 * reports the new content height, or the expansion, to the listener. init must run before either
 * button is pressed, because the partial state reads the weight fraction that init stores; init
 * also shows the partial state first.
 */
package com.solviren.android.common.view.slidinglayer;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.common.util.ResourceHelper;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.math.Fraction;

public class SlidingLayer extends FrameLayout {
    /**
     * Decides whether the down button stays visible in the partial state, which is the only way to
     * reach EXPANDED.
     */
    private boolean mCanExpandFull;

    FrameLayout mContentFrame;

    FrameLayout mContentSpacer;

    TextView mDownButton;

    /**
     * A dimension resource id, not a pixel count; getCollapsedSliderSizeInPixels resolves it.
     */
    private int mCollapsedHeightDimen;
    /**
     * Starts as COLLAPSED, but init switches straight to PARTIAL.
     */
    private DisplayState mDisplayState = DisplayState.COLLAPSED;

    /**
     * A no-op default, so the notify methods do nothing until setListener is called; the null
     * checks in the notify methods cover setListener(null).
     */
    private LayerSlidingListener mListener = new DefaultLayerSlidingListener();
    private final ResourceHelper mResourceHelper;
    /**
     * Its numerator and denominator become the LinearLayout weights of the layer and the spacer in
     * the partial state.
     */
    private Fraction mPreviewWeightFraction;

    LinearLayout mSlidingLayerContainer;

    FrameLayout mSlidingLayer;

    TextView mUpButton;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mResourceHelper = new ResourceHelper(context);
        // The layout and every child view are looked up by resource name through ResourceHelper.
        int resId = mResourceHelper.getLayout("view_sliding_layer");
        LayoutInflater.from(getContext()).inflate(resId, this, true);
        mSlidingLayerContainer = (LinearLayout) mResourceHelper.findView(this, "sliding_layer_view");
        mSlidingLayer = (FrameLayout) mResourceHelper.findView(this, "sliding_layer_frame");
        mContentFrame = (FrameLayout) mResourceHelper.findView(this, "sliding_layer_content");
        mContentSpacer = (FrameLayout) mResourceHelper.findView(this, "content_spacer");
        mDownButton = (TextView) mResourceHelper.findView(this, "down_button");
        mUpButton = (TextView) mResourceHelper.findView(this, "up_button");
        mDownButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openOneStep();
            }
        });
        mUpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOneStep();
            }
        });
    }

    /**
     * EXPANDED goes to PARTIAL and PARTIAL goes to COLLAPSED; COLLAPSED is left as it is.
     */
    private void closeOneStep() {
        if (mDisplayState == DisplayState.EXPANDED) {
            goToPartial();
            realignButtonsPartial();
        } else if (mDisplayState == DisplayState.PARTIAL) {
            goToCollapsed();
            realignButtonsCollapsed();
        }
    }

    private void goToCollapsed() {
        mDisplayState = DisplayState.COLLAPSED;
        mDownButton.setVisibility(View.VISIBLE);
        mUpButton.setVisibility(View.GONE);
        // update the root linear layout
        FrameLayout.LayoutParams slidingLayerContainerParams = (FrameLayout.LayoutParams) mSlidingLayerContainer.getLayoutParams();
        // Changes the existing params object in place to clear the margin set by goToPartial; the
        // requestLayout call below applies it.
        slidingLayerContainerParams.bottomMargin = 0;
        // update the sliding layer
        LinearLayout.LayoutParams newSlidingLayerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getCollapsedSliderSizeInPixels());
        mSlidingLayer.setLayoutParams(newSlidingLayerParams);
        mSlidingLayer.requestLayout();
        // update the spacer
        LinearLayout.LayoutParams newSpacerParams = new LinearLayout.LayoutParams(0, 0, 0);
        mContentSpacer.setLayoutParams(newSpacerParams);
        mContentSpacer.requestLayout();
        // request layout
        requestLayout();
        // The reported height is the collapsed size minus the half-button margin; for example, a
        // 120 px size and a 12 px margin report 108.
        notifyListenerSlideStateChanged(getCollapsedSliderSizeInPixels() - getResources().getDimensionPixelOffset(mResourceHelper.getDimen("sliding_layer_divider_half_button_margin")));
    }

    private void goToExpanded() {
        mDisplayState = DisplayState.EXPANDED;
        mDownButton.setVisibility(View.GONE);
        mUpButton.setVisibility(View.VISIBLE);
        // update the sliding layer
        LinearLayout.LayoutParams newSlidingLayerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mSlidingLayer.setLayoutParams(newSlidingLayerParams);
        mSlidingLayer.requestLayout();
        // update the spacer
        LinearLayout.LayoutParams newSpacerParams = new LinearLayout.LayoutParams(0, 0, 0);
        mContentSpacer.setLayoutParams(newSpacerParams);
        mContentSpacer.requestLayout();
        // request layout
        requestLayout();
        notifyListenerSlideStateExpanded();
    }

    private void goToPartial() {
        mDisplayState = DisplayState.PARTIAL;
        mDownButton.setVisibility(mCanExpandFull ? View.VISIBLE : View.GONE);
        mUpButton.setVisibility(View.VISIBLE);
        // update the root linear layout
        FrameLayout.LayoutParams slidingLayerContainerParams = (FrameLayout.LayoutParams) mSlidingLayerContainer.getLayoutParams();
        // Resolved from a named dimension resource, so the margin is in pixels for the current
        // screen.
        slidingLayerContainerParams.bottomMargin = getResources().getDimensionPixelOffset(mResourceHelper.getDimen("sliding_layer_bottom_margin"));
        // update the sliding layer
        LinearLayout.LayoutParams newSlidingLayerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, mPreviewWeightFraction.getNumerator());
        mSlidingLayer.setLayoutParams(newSlidingLayerParams);
        mSlidingLayer.requestLayout();
        // update the spacer
        LinearLayout.LayoutParams newSpacerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, mPreviewWeightFraction.getDenominator() - mPreviewWeightFraction.getNumerator());
        mContentSpacer.setLayoutParams(newSpacerParams);
        mContentSpacer.requestLayout();
        // The content height is only known after the next layout pass, so the report waits for it;
        // the listener removes itself after the first call and reports once.
        mContentFrame.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                notifyListenerSlideStateChanged(view.getHeight());
                view.removeOnLayoutChangeListener(this);
            }
        });
        // request layout
        requestLayout();
    }

    /**
     * COLLAPSED goes to PARTIAL and PARTIAL goes to EXPANDED; EXPANDED is left as it is.
     */
    private void openOneStep() {
        if (mDisplayState == DisplayState.COLLAPSED) {
            goToPartial();
            realignButtonsPartial();
        } else if (mDisplayState == DisplayState.PARTIAL) {
            goToExpanded();
            realignButtonsExpanded();
        }
    }

    /**
     * Builds new RelativeLayout params from the button's current size. The -1 acts as a true rule
     * value, which centres the down button, the only button visible when collapsed.
     */
    private void realignButtonsCollapsed() {
        RelativeLayout.LayoutParams downButtonParams = new RelativeLayout.LayoutParams(mDownButton.getWidth(),
                mDownButton.getHeight());
        downButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mDownButton.setLayoutParams(downButtonParams);
    }

    private void realignButtonsExpanded() {
        RelativeLayout.LayoutParams upButtonParams = new RelativeLayout.LayoutParams(mUpButton.getWidth(),
                mUpButton.getHeight());
        upButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mUpButton.setLayoutParams(upButtonParams);
    }

    /**
     * In the partial state both buttons show, so the down button moves to the right edge and the
     * up button to the left.
     */
    private void realignButtonsPartial() {
        RelativeLayout.LayoutParams downButtonParams = new RelativeLayout.LayoutParams(mDownButton.getWidth(),
                mDownButton.getHeight());
        downButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        mDownButton.setLayoutParams(downButtonParams);
        RelativeLayout.LayoutParams upButtonParams = new RelativeLayout.LayoutParams(mUpButton.getWidth(),
                mUpButton.getHeight());
        upButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        mUpButton.setLayoutParams(upButtonParams);
    }

    /**
     * The collapsed height is the caller's dimension plus the divider height, both in pixels.
     */
    public int getCollapsedSliderSizeInPixels() {
        return getResources().getDimensionPixelOffset(mCollapsedHeightDimen) + getResources().getDimensionPixelOffset(mResourceHelper.getDimen("sliding_layer_divider_height"));
    }

    public DisplayState getDisplayState() {
        return mDisplayState;
    }

    /**
     * The fraction must lie strictly between 0 and 1, so values such as 0/3 or 1/1 fail the
     * ParamUtil check. goToPartial then runs without realignButtonsPartial.
     */
    public void init(boolean canExpandFull, int collapsedHeightDimen, Fraction previewWeightFraction) {
        float previewWeight = previewWeightFraction.floatValue();
        ParamUtil.validateParamTrue(previewWeight < 1 && previewWeight > 0);
        mCanExpandFull = canExpandFull;
        mCollapsedHeightDimen = collapsedHeightDimen;
        mPreviewWeightFraction = previewWeightFraction;
        goToPartial();
    }

    public void notifyListenerSlideStateChanged(int contentHeight) {
        if (mListener != null) {
            mListener.slideStateChanged(contentHeight);
        }
    }

    public void notifyListenerSlideStateExpanded() {
        if (mListener != null) {
            mListener.onSlideStateExpanded();
        }
    }

    /**
     * Removes any earlier content, so the frame holds only the view passed in.
     */
    public void setLayerContent(View content) {
        mContentFrame.removeAllViews();
        mContentFrame.addView(content);
    }

    public void setListener(LayerSlidingListener listener) {
        mListener = listener;
    }

    /**
     * The icons are text glyphs drawn in the given typeface, with the size taken as raw pixels.
     */
    public void setUpDownButtonIcons(String up, String down, Typeface typeface, int dimension) {
        mUpButton.setText(up);
        mUpButton.setTypeface(typeface);
        mUpButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
        mDownButton.setText(down);
        mDownButton.setTypeface(typeface);
        mDownButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
    }

    public static enum DisplayState {
        COLLAPSED, PARTIAL, EXPANDED
    }

    public static interface LayerSlidingListener {
        void onSlideStateExpanded();

        void slideStateChanged(int contentHeight);
    }

    /**
     * Ignores both callbacks, so the state changes run without side effects.
     */
    private class DefaultLayerSlidingListener implements LayerSlidingListener {
        @Override
        public void onSlideStateExpanded() {
        }

        @Override
        public void slideStateChanged(int contentHeight) {
        }
    }
}
