/*
 * Draws one leg of a transit route: its start time, an HTML description, a mode icon, a connecting
 * line and an expandable list of maneuver steps. The views are bound by ButterKnife during
 * construction. updateUi must run before anything else, because it stores the segment that
 * updateViewMoreText later reads. Expanding and collapsing change only the height of the step list
 * and the label of the "view more" text. Taps reach the registered Callbacks through
 * onExpandCollapseClick, while the public expandSteps and collapseSteps stay silent.
 */
package com.solviren.android.ace.ui.route.transit;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.survey.VehicleUtil;
import com.solviren.android.ace.route.survey.model.Maneuver;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.util.AceUiUtil;
import com.solviren.android.ace.util.TimeUtil;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.guidance.model.Common;

import java.util.Collections;
import java.util.List;

public class TransitRouteSegmentView extends FrameLayout implements ThemeChangePublicationService.ThemeChangeListener {

    protected TextView mStartTimeView;
    protected TextView mDescriptionView;
    protected TextView mViewMoreTextView;
    protected ManeuversView mManeuverView;
    protected TextView mModeIcon;
    protected View mSegmentLineView;

    /**
     * True while the step list is shown at full height; only expandSteps and collapseSteps change
     * it.
     */
    private boolean mStepsExpanded;
    private BaseRouteSegment mRouteSegment;
    /**
     * Starts as a no-op implementation, so the notify paths can call it without a null check.
     */
    private Callbacks mCallbacks = new DefaultCallbacks();

    protected void onExpandCollapseClick() {
        if (mStepsExpanded) {
            collapseSteps(true);
        } else {
            expandSteps(true);
        }
    }

    public TransitRouteSegmentView(Context context) {
        this(context, null);
    }

    public TransitRouteSegmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransitRouteSegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout();
    }

    /**
     * A null argument is ignored, which leaves the previous callbacks in place (the no-op default
     * at first).
     */
    public void setCallbacks(Callbacks callbacks) {
        if (callbacks != null) {
            mCallbacks = callbacks;
        }
    }

    /**
     * The line style follows the vehicle type: dashed for FOOT, black for the railcar, automobile
     * and bus types, and transparent for null. Any other type leaves the line background as it
     * was. The visibility set here is then overridden by updateViewMoreText, which shows the text
     * only for FOOT and AUTOMOBILE.
     */
    public void updateUi(BaseRouteSegment segment, DistanceUnits units) {
        mRouteSegment = segment;

        mStartTimeView.setText(TimeUtil.buildTimeString(segment.getStartTime()).toLowerCase());
        mDescriptionView.setText(Html.fromHtml(segment.getDescription()));
        mManeuverView.update(extractManeuvers(segment), units);

        Common.VehicleType vehicleType = segment.getVehicleType();
        mModeIcon.setText(getContext().getString(AceUiUtil.getMarkerSymbolId(vehicleType)));

        if (vehicleType == Common.VehicleType.FOOT) {
            DeprecationUtil.setBackground(mSegmentLineView, getContext().getResources()
                    .getDrawable(R.drawable.dashed_vertical_line));
            mViewMoreTextView.setVisibility(VISIBLE);
        } else if (vehicleType == Common.VehicleType.METRO_RAILCAR ||
                vehicleType == Common.VehicleType.REGIONAL_RAILCAR ||
                vehicleType == Common.VehicleType.AUTOMOBILE ||
                vehicleType == Common.VehicleType.BUS) {
            mSegmentLineView.setBackgroundResource(android.R.color.black);
            mViewMoreTextView.setVisibility(VISIBLE);
        } else if (vehicleType == null) {
            mSegmentLineView.setBackgroundResource(android.R.color.transparent);
            mViewMoreTextView.setVisibility(GONE);
        }

        updateViewMoreText();
    }

    private List<Maneuver> extractManeuvers(BaseRouteSegment segment) {
        List<Maneuver> maneuvers = Collections.emptyList();
        // Only walking and driving-type segments show steps; every other type gets an empty list.
        if (segment.getVehicleType() == Common.VehicleType.FOOT ||
                VehicleUtil.isDrivingType(segment.getVehicleType())) {
            maneuvers = segment.getManeuvers();

            // The last maneuver is left out.
            if (!maneuvers.isEmpty()) {
                // subList returns a view of the list rather than a copy. Four maneuvers give the
                // first three, and a single maneuver gives an empty list.
                maneuvers = maneuvers.subList(0, maneuvers.size() - 1);
            }
        }
        return maneuvers;
    }

    public void updateIconBackgroundResource(int resId) {
        mModeIcon.setBackgroundResource(resId);
    }

    /**
     * Used for the first and middle rows. Because the height is set back to the symbol dimension,
     * it undoes the wrap-content height that setIconAsFinishPin leaves on a recycled view.
     */
    public void setIconDefaults() {
        mModeIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.vail));
        mModeIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.route_segment_symbol_size));
        ViewGroup.LayoutParams params = mModeIcon.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.route_segment_symbol_size);
        mModeIcon.setLayoutParams(params);
    }

    /**
     * Background resource 0 removes any background, so the pin shows as a black glyph with its own
     * size and a wrap-content height.
     */
    public void setIconAsFinishPin() {
        mModeIcon.setBackgroundResource(0);
        mModeIcon.setText(getContext().getString(R.string.sym_finish_pin));
        mModeIcon.setTextColor(Color.BLACK);
        mModeIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.transit_route_segment_finish_pin_size));
        ViewGroup.LayoutParams params = mModeIcon.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mModeIcon.setLayoutParams(params);
    }

    /**
     * Does not notify the callbacks, so callers can restore saved state without triggering them.
     */
    public void expandSteps() {
        expandSteps(false);
    }

    public void collapseSteps() {
        collapseSteps(false);
    }

    @Override
    public void applyTheme() {
        int viewMoreColor = ThemeKeeper.INSTANCE.getActiveTheme()
                .getColor(AceColor.LIGHT_READABLE_PRIMARY_THEME_COLOR);
        mViewMoreTextView.setTextColor(viewMoreColor);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers first and then applies the current theme right away, so a theme change made
        // while detached is still picked up.
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the registration in onAttachedToWindow.
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_route_segment, this, true);
        // Every other method relies on the fields and click listeners that this binding fills in.
        ButterKnife.bind(this);
    }

    private void expandSteps(boolean notify) {
        // Without steps nothing changes: the state stays collapsed and no callback fires.
        if (mManeuverView.hasSteps()) {
            mStepsExpanded = true;
            // The current width is kept, and the height is set to wrap content so that every step
            // shows.
            mManeuverView.setLayoutParams(new LinearLayout.LayoutParams(
                    mManeuverView.getLayoutParams().width, ViewGroup.LayoutParams.WRAP_CONTENT));
            updateViewMoreText();
            if (notify) {
                mCallbacks.onStepsExpanded();
            }
        }
    }

    private void collapseSteps(boolean notify) {
        // Unlike expanding, collapsing needs no steps; a height of 0 hides the list.
        mStepsExpanded = false;
        mManeuverView.setLayoutParams(new LinearLayout.LayoutParams(
                mManeuverView.getLayoutParams().width, 0));
        updateViewMoreText();
        if (notify) {
            mCallbacks.onStepsCollapsed();
        }
    }

    /**
     * Walking and automobile segments get a bold minus or plus in front of their own collapse or
     * expand label; every other type hides the text.
     */
    private void updateViewMoreText() {
        String minus = getResources().getString(R.string.minus_character);
        String plus = getResources().getString(R.string.plus_character);

        Common.VehicleType vehicleType = mRouteSegment.getVehicleType();
        if (vehicleType == Common.VehicleType.FOOT) {
            if (mStepsExpanded) {
                updateViewMoreString(minus, R.string.walking_collapse_steps);
            } else {
                updateViewMoreString(plus, R.string.walking_expand_steps);
            }
            mViewMoreTextView.setVisibility(VISIBLE);
        } else if (vehicleType == Common.VehicleType.AUTOMOBILE) {
            if (mStepsExpanded) {
                updateViewMoreString(minus, R.string.driving_collapse_steps);
            } else {
                updateViewMoreString(plus, R.string.driving_expand_steps);
            }
            mViewMoreTextView.setVisibility(VISIBLE);
        } else {
            mViewMoreTextView.setVisibility(GONE);
        }
    }

    /**
     * Renders the bold symbol, a space and then the label as HTML; with symbol S and label L the
     * markup is <b>S</b> L.
     */
    private void updateViewMoreString(String symbol, int stringId) {
        String resId = getContext().getString(stringId);
        mViewMoreTextView.setText(Html.fromHtml("<b>" + symbol + "</b> " + resId));
    }

    /**
     * Called only when the user toggles the steps by tapping, not when the state is set from code.
     */
    public interface Callbacks {
        void onStepsExpanded();

        void onStepsCollapsed();
    }

    private static class DefaultCallbacks implements Callbacks {
        public void onStepsExpanded() {
        }

        public void onStepsCollapsed() {
        }
    }

}
