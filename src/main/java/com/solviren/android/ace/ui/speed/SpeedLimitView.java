/*
 * A speed-limit sign that shows either a number or an unknown placeholder, an optional school-zone
 * label and badge, and a title and units laid out for miles or for metric. The sign background and
 * text colors follow night mode and are reapplied on theme changes while the view is attached. A
 * tap anywhere on the view publishes a tracking event. Callers set the displayed state through
 * setSpeedLimit or setSpeedLimitUnknown, setSchoolZone and setUnits, and none of these reads night
 * mode again.
 */
package com.solviren.android.ace.ui.speed;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.ViewSpeedLimitBinding;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.navigation.distance.DistanceUnits;

public class SpeedLimitView extends RelativeLayout implements ThemeChangePublicationService.ThemeChangeListener {

    // Threshold at which we switch display sizes.
    private static final int TWO_DIGIT_THRESHOLD = 99;

    protected TextView mSpeedLimitTitle;
    protected TextView mSpeedLimitTitleMetric;
    protected TextView mSpeedLimit;
    protected TextView mSchoolZone;
    protected TextView mSpeedLimitUnknown;
    protected TextView mSpeedLimitKph;
    protected RelativeLayout mSpeedLimitSign;
    protected TextView mSchoolZoneBadge;

    public SpeedLimitView(Context context) {
        this(context, null);
    }

    private void inflateLayout() {
        ViewSpeedLimitBinding binding = ViewSpeedLimitBinding.inflate(LayoutInflater.from(getContext()), this);
        mSpeedLimitTitle = binding.speedLimitTitle;
        mSpeedLimitTitleMetric = binding.speedLimitTitleMetric;
        mSpeedLimit = binding.speedLimit;
        mSchoolZone = binding.schoolZoneText;
        mSpeedLimitUnknown = binding.speedLimitUnknown;
        mSpeedLimitKph = binding.speedLimitKph;
        mSpeedLimitSign = binding.speedLimitSign;
        mSchoolZoneBadge = binding.schoolZoneBadge;

        // The listener covers the whole view. It routes to a protected method, so a subclass can
        // change what a tap does.
        setOnClickListener(view -> onSpeedLimitViewClick());
    }

    @Override
    public void applyTheme() {
        boolean isNightModeEnabled = NightModeKeeper.INSTANCE.isNightModeEnabled();

        int backgroundImage = isNightModeEnabled ? R.drawable.speed_limit_sign_night : R.drawable.speed_limit_sign;
        mSpeedLimitSign.setBackground(DeprecationUtil.getDrawable(getContext(), backgroundImage));
        // All six text views share one color, chosen only by night mode.
        int textColor = isNightModeEnabled ? R.color.vail : R.color.charcoal;
        mSpeedLimit.setTextColor(DeprecationUtil.getColor(getResources(), textColor));
        mSpeedLimitTitle.setTextColor(DeprecationUtil.getColor(getResources(), textColor));
        mSpeedLimitTitleMetric.setTextColor(DeprecationUtil.getColor(getResources(), textColor));
        mSpeedLimitKph.setTextColor(DeprecationUtil.getColor(getResources(), textColor));
        mSchoolZone.setTextColor(DeprecationUtil.getColor(getResources(), textColor));
        mSpeedLimitUnknown.setTextColor(DeprecationUtil.getColor(getResources(), textColor));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    protected void onSpeedLimitViewClick() {
        EventPublicationService.publish(new TrackingEvent(AceEventAction.SPEED_LIMIT_CLICKED));
    }

    public void setSchoolZone(boolean isSchoolZone) {
        // The label and the badge always share one visibility. GONE also frees their space in the
        // layout.
        int visibility = isSchoolZone ? VISIBLE : GONE;
        mSchoolZone.setVisibility(visibility);
        mSchoolZoneBadge.setVisibility(visibility);
    }

    public void setSpeedLimit(int speedLimit) {
        // The unused view is made INVISIBLE, not GONE, so it keeps its space and the sign does not
        // shift. setSpeedLimitUnknown reverses the pair.
        mSpeedLimit.setVisibility(VISIBLE);
        mSpeedLimitUnknown.setVisibility(INVISIBLE);
        mSpeedLimit.setText(Integer.toString(speedLimit));

        // Three-digit limits get the smaller size: 100 is above 99 and goes small, while 65 keeps
        // the normal size.
        if (speedLimit > TWO_DIGIT_THRESHOLD) {
            mSpeedLimit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.speed_limit_value_text_size_small));
        } else {
            mSpeedLimit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.speed_limit_value_text_size));
        }
    }

    public void setSpeedLimitUnknown() {
        mSpeedLimitUnknown.setVisibility(View.VISIBLE);
        mSpeedLimit.setVisibility(View.INVISIBLE);
    }

    /**
     * Any unit other than MILES is treated as metric. The school-zone label is anchored below the
     * value frame for miles, or below the kph label for metric, so it sits under whichever content
     * is shown.
     */
    public void setUnits(DistanceUnits units) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSchoolZone.getLayoutParams();

        if (units == DistanceUnits.MILES) {
            mSpeedLimitTitle.setVisibility(VISIBLE);
            mSpeedLimitTitleMetric.setVisibility(GONE);
            mSpeedLimitKph.setVisibility(GONE);
            // addRule with BELOW replaces the earlier BELOW anchor, so switching units back and
            // forth does not pile up rules.
            params.addRule(RelativeLayout.BELOW, R.id.speed_value_frame);
        } else {
            mSpeedLimitTitle.setVisibility(GONE);
            mSpeedLimitTitleMetric.setVisibility(VISIBLE);
            mSpeedLimitKph.setVisibility(VISIBLE);
            params.addRule(RelativeLayout.BELOW, R.id.speed_limit_kph);
        }

        // The params are set back on the view so the new anchor takes effect on the next layout.
        mSchoolZone.setLayoutParams(params);
    }

    public SpeedLimitView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * No custom attributes are read here. Only the child layout and the click listener are set up.
     */
    public SpeedLimitView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflateLayout();
    }

}
