package com.solviren.android.ace.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.databinding.SlidingDrawerContentBinding;
import com.solviren.android.ace.ui.infosheet.InfoSheetView;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Sliding drawer that contains the info sheet. AceSlidingDrawer can slide to three states:
 * <ul>
 *     <li>{@link com.solviren.android.ace.ui.AceSlidingDrawer.AceSlidingDrawerState#CLOSED} -
 *     drawer is completely out of view.</li>
 *     <li>{@link com.solviren.android.ace.ui.AceSlidingDrawer.AceSlidingDrawerState#BAR} -
 *     drawer shows title area (frontmost part of the infosheet).</li>
 *     <li>{@link com.solviren.android.ace.ui.AceSlidingDrawer.AceSlidingDrawerState#SHEET} -
 *     drawer shows the entire infosheet.</li>
 * </ul>
 */
public class AceSlidingDrawer extends LinearLayout {

    public enum AceSlidingDrawerState {
        CLOSED,
        /* Just the title area shows */
        BAR,
        SHEET
    }

    private final ObjectAnimator mObjectAnimator;

    /**
     * Current AceSlidingDrawer state.
     */
    private AceSlidingDrawerState mState;

    /**
     * Contains all the information pertaining to the current infosheet.  Contained in the
     * sliding drawer.
     */
    protected InfoSheetView mInfoSheetView;

    private OnAceSlidingDrawerStateListener mOnAceSlidingDrawerStateListener;

    /**
     * Dimension resource id of the info bar height.
     */
    private int mInfoBarHeightDimen = R.dimen.info_bar_height;

    public AceSlidingDrawer(Context context) {
        this(context, null);
    }

    public AceSlidingDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AceSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mState = AceSlidingDrawerState.CLOSED;

        SlidingDrawerContentBinding contentBinding =
            SlidingDrawerContentBinding.inflate(LayoutInflater.from(context), this, true);
        mInfoSheetView = contentBinding.mainInfoSheet;

        // The short system animation time is used despite the variable name.
        int mediumAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        /* Start with the drawer collapsed */
        mObjectAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, 0).setDuration(mediumAnimTime);
        // CLOSED puts the drawer fully below its own height, or below the display height before
        // layout.
        setTranslationY(getAnimationEndTranslationForState(mState));
        mState = AceSlidingDrawerState.CLOSED;
        configureGestureBehaviorForOrientation();
        setVisibility(View.VISIBLE);
    }

    private void animateToState(final AceSlidingDrawerState state, final StateChangeReason stateChangeReason) {
        if(mObjectAnimator.isRunning()) {
            mObjectAnimator.cancel();
        }

        // Starts from the current translation so a cancelled animation continues smoothly from
        // where it stopped.
        mObjectAnimator.setFloatValues(getTranslationY(), getAnimationEndTranslationForState(state));

        AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mOnAceSlidingDrawerStateListener != null) {
                    mOnAceSlidingDrawerStateListener.onStateChanged(mState, stateChangeReason);
                }
                // The listener removes itself so listeners from earlier runs don't fire on later
                // animations.
                mObjectAnimator.removeListener(this);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (mOnAceSlidingDrawerStateListener != null) {
                    // mState is set before the animation starts, so both callbacks report the
                    // target state.
                    mOnAceSlidingDrawerStateListener.onStateChangeStart(mState, stateChangeReason);
                }
            }
        };

        mObjectAnimator.addListener(animatorListenerAdapter);
        mObjectAnimator.start();
    }

    public void collapseSheet(StateChangeReason stateChangeReason) {
        if (mState == AceSlidingDrawerState.SHEET) {
            // Wide device mode has no BAR state, so a collapsing sheet closes fully.
            if (OrientationUtil.forView(this).displayInWideDeviceMode()) {
                setState(AceSlidingDrawerState.CLOSED, true, stateChangeReason);
            } else {
                setState(AceSlidingDrawerState.BAR, true, stateChangeReason);
            }
        }
    }

    /**
     * Determine and return the available InfoSheet height.
     * NOTE: if the view height isn't yet established this
     * falls back to the display's overall height.
     */
    private int getInfoSheetHeight() {
        int height = getHeight();

        // Before layout the height is 0, so the display height is used; onSizeChanged then
        // corrects the position.
        if (height == 0) {
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            height = dm.heightPixels;
        }

        return height;
    }

    private int getInfoBarHeight() {
        Resources resources = getResources();
        int height = resources.getDimensionPixelSize(mInfoBarHeightDimen);
        return height;
    }

    /**
     * Return AdSpace height if present, otherwise 0.
     * @return AdSpace height
     */
    private int getAdSpaceHeight() {
        FrameLayout adSpace = (FrameLayout) getRootView().findViewById(R.id.ad_space);
        int adSpaceHeight = 0;
        if (adSpace != null) {
            // Ad space counts only once it has been laid out with a nonzero height, and then its
            // dimension resource is used, not its measured height.
            if (adSpace.getHeight() > 0) {
                adSpaceHeight = getResources().getDimensionPixelSize(R.dimen.bottom_ad_height);
            }
        }
        return adSpaceHeight;
    }

    /**
     * Calculates end-state y-axis AceSlidingDrawer for requested AceSlidingDrawerState
     */
    private int getAnimationEndTranslationForState(AceSlidingDrawerState state) {
        int endTranslation = 0;
        switch (state) {
            case CLOSED:
                endTranslation = getInfoSheetHeight();
                break;
            case BAR:
                // The bar's top edge sits one bar height plus any ad space above the bottom, e.g.
                // 1000 - 120 - 50 = 830 px.
                int totalInfoBarHeight = getInfoSheetHeight() - getInfoBarHeight();
                endTranslation = totalInfoBarHeight - getAdSpaceHeight();
                break;
            case SHEET:
                endTranslation = 0;
                break;
        }
        return endTranslation;
    }

    public AceSlidingDrawerState getState() {
        return mState;
    }

    public void goToState(final AceSlidingDrawerState state) {
        // Jumps without animation and leaves mState and listeners untouched.
        setTranslationY(getAnimationEndTranslationForState(state));
    }

    public void init(final IAceConfiguration configuration) {
        ParamUtil.validateParamsNotNull(configuration);

        mInfoSheetView.init(configuration);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configureGestureBehaviorForOrientation();

        // In wide device mode a BAR becomes the full SHEET; otherwise a SHEET collapses back to the BAR.
        if (mState == AceSlidingDrawerState.BAR && OrientationUtil.forView(this).displayInWideDeviceMode()) {
            setState(AceSlidingDrawerState.SHEET, false, StateChangeReason.ORIENTATION_CHANGE);
        } else if (mState == AceSlidingDrawerState.SHEET && !OrientationUtil.forView(this).displayInWideDeviceMode()) {
            setState(AceSlidingDrawerState.BAR, false, StateChangeReason.ORIENTATION_CHANGE);
        }

        // Place the InfoSheet below the top margin of the container view
        if (mInfoSheetView != null) {
            // Assumes the drawer sits inside a RelativeLayout; another parent throws a
            // ClassCastException here.
            RelativeLayout.LayoutParams drawerLayoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
            drawerLayoutParams.setMargins(drawerLayoutParams.leftMargin,
                (int) getResources().getDimension(R.dimen.info_sheet_sliding_drawer_top_margin),
                drawerLayoutParams.rightMargin, drawerLayoutParams.bottomMargin);

            // The new size is only known after the next layout, so the position is reapplied then
            // and the listener removed after one run.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ensureCurrentState();

                    ViewTreeObserver observer = getViewTreeObserver();
                    observer.removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Positions depend on this view's height, so the translation is recomputed whenever it
        // changes. A move still running ends first, else it would end at the old height's place.
        if (mObjectAnimator.isRunning()) {
            mObjectAnimator.end();
        }
        ensureCurrentState();
    }

    /**
     * Verify that the current state is what is displayed onscreen.  Useful to call if the container
     * is resized and the drawer needs to update itself in relationship to its container.
     */
    private void ensureCurrentState() {
        setTranslationY(getAnimationEndTranslationForState(mState));
    }

    public void setBarHeight(final int infoBarHeight) {
        // Takes a dimension resource id, not a pixel height; getInfoBarHeight resolves it.
        mInfoBarHeightDimen = infoBarHeight;
        mInfoSheetView.setBarHeight(infoBarHeight);
    }

    private void setState(AceSlidingDrawerState state, Boolean animated, StateChangeReason stateChangeReason) {
        // When no animation is running, mState is first resynced from the actual translation so
        // the comparison below uses what is on screen.
        if (!mObjectAnimator.isRunning()) {
            validateState();
        }
        // BAR is applied again even when it is already the current state.
        if (state != mState || state == AceSlidingDrawerState.BAR) {
            mState = state;
            if (animated) {
                animateToState(state, stateChangeReason);
            } else {
                goToState(state);
                if (mOnAceSlidingDrawerStateListener != null) {
                    mOnAceSlidingDrawerStateListener.onStateChanged(mState, stateChangeReason);
                }
            }
        }
    }

    public void setState(AceSlidingDrawerState state) {
        setState(state, true, StateChangeReason.EXTERNAL_CHANGE);
    }

    public void setStateChangedListener(final OnAceSlidingDrawerStateListener listener) {
        mOnAceSlidingDrawerStateListener = listener;
    }

    /**
     * Determine the current drawer state from the rendered position.  Useful if the UI hierarchy
     * is put into an unpredictable state and it isn't possible to simply
     * respond to state change reactively.
     */
    public void validateState() {
        float translationY = getTranslationY();
        float infoSheetHeight = getInfoSheetHeight();

        AceSlidingDrawerState currentState;
        // Exact float comparisons: a drawer stopped mid-animation at any other offset reads as
        // SHEET.
        if (translationY == infoSheetHeight) {
            currentState = AceSlidingDrawerState.CLOSED;
        } else if (translationY == infoSheetHeight - getInfoBarHeight() - getAdSpaceHeight()) {
            currentState = AceSlidingDrawerState.BAR;
        } else {
            currentState = AceSlidingDrawerState.SHEET;
        }

        mState = currentState;
    }

    private void configureGestureBehaviorForOrientation() {
        InfoSheetView.InfosheetGestureCallbacks infosheetGestureCallbacks;
        if (OrientationUtil.forView(this).displayInWideDeviceMode()) {
            // In wide device mode gestures are disabled, since the drawer there has no BAR state
            // to move through.
            infosheetGestureCallbacks = null;
        } else {
            infosheetGestureCallbacks = new InfosheetGestureCallbacksHandler();
        }
        mInfoSheetView.setInfosheetGestureCallbacks(infosheetGestureCallbacks);
    }

    private class InfosheetGestureCallbacksHandler implements InfoSheetView.InfosheetGestureCallbacks {

        /**
         * Clicking a full sheet collapses it; otherwise the drawer opens to the full sheet if there
         * are more details to show.
         * {@link com.solviren.android.ace.ui.AceSlidingDrawer.AceSlidingDrawerState}
         */
        @Override
        public void onInfosheetClick() {
            if (mState == AceSlidingDrawerState.SHEET) {
                collapseSheet(StateChangeReason.INFOSHEET_CLICK);
            } else if (mInfoSheetView.hasMoreDetails()) {
                setState(AceSlidingDrawerState.SHEET, true, StateChangeReason.INFOSHEET_CLICK);
            }
        }

        @Override
        public void onInfosheetSwipeDown() {
            // Swiping down in CLOSED does nothing.
            switch (mState) {
                case BAR:
                    setState(AceSlidingDrawerState.CLOSED, true, StateChangeReason.INFOSHEET_SWIPE);
                    break;
                case SHEET:
                    collapseSheet(StateChangeReason.INFOSHEET_SWIPE);
                    break;
            }
        }

        @Override
        public void onInfosheetSwipeUp() {
            // Swiping up opens the sheet only from the bar, and only when there are extra details
            // to show.
            if (mState == AceSlidingDrawerState.BAR && mInfoSheetView.hasMoreDetails()) {
                setState(AceSlidingDrawerState.SHEET, true, StateChangeReason.INFOSHEET_SWIPE);
            }
        }
    }

    public interface OnAceSlidingDrawerStateListener {
        public void onStateChangeStart(AceSlidingDrawerState state, StateChangeReason stateChangeReason);
        public void onStateChanged(AceSlidingDrawerState state, StateChangeReason stateChangeReason);
    }

    public enum StateChangeReason {
        /** Due to interaction with InfoSheet bar */
        INFOSHEET_CLICK,
        /** Due to interaction with InfoSheet swipe */
        INFOSHEET_SWIPE,
        /** Due to some external event/api call to the AceSlidingDrawer itself */
        EXTERNAL_CHANGE,
        /** Due to device orientation changes */
        ORIENTATION_CHANGE}
}
