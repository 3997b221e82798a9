/*
 * A round readout of the current speed and its units. Its background and number color change with
 * night mode and with the speeding flag. While attached it listens for theme changes and reapplies
 * its colors. On attach and on each configuration change it repositions itself inside its
 * RelativeLayout parent: in wide mode it goes to the right edge, above an optional alignment view;
 * otherwise it goes to the bottom, left of that view. setSpeed stores the speeding flag that both
 * color helpers read.
 */
package com.solviren.android.ace.ui.speed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.ViewCurrentSpeedBinding;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.common.util.DeprecationUtil;

public class CurrentSpeedView extends RelativeLayout implements ThemeChangePublicationService.ThemeChangeListener {

    protected TextView mCurrentSpeed;
    protected TextView mCurrentSpeedUnits;
    /**
     * Pixel sizes read from dimension resources in inflateLayout. setSpeed chooses between them by
     * the length of the text.
     */
    private float mNormalTextSize;
    private float mSmallTextSize;
    /**
     * Resource id taken from the alignRelativeToView attribute, or -1 when the attribute was not
     * given.
     */
    private int mAlignmentViewId;
    private boolean mIsSpeeding;

    public CurrentSpeedView(Context context) {
        this(context, null);
    }

    private void inflateLayout() {
        ViewCurrentSpeedBinding binding = ViewCurrentSpeedBinding.inflate(LayoutInflater.from(getContext()), this);
        mCurrentSpeed = binding.currentSpeedText;
        mCurrentSpeedUnits = binding.currentSpeedUnits;
        mSmallTextSize = getResources().getDimension(R.dimen.small_speed_text_size);
        mNormalTextSize = getResources().getDimension(R.dimen.speed_text_size);
    }

    /**
     * Casts the layout params, so the parent must be a RelativeLayout. Removing the portrait rules
     * keeps a switch from portrait from leaving both sets of rules active.
     */
    private void landscape() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (hasAlignmentView()) {
            params.addRule(RelativeLayout.ABOVE, mAlignmentViewId);
        }
        bringToFront();
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.removeRule(RelativeLayout.LEFT_OF);
    }

    /**
     * Mirror of landscape: it adds the bottom and left-of rules and drops the right-edge and above
     * rules.
     */
    private void portrait() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (hasAlignmentView()) {
            params.addRule(RelativeLayout.LEFT_OF, mAlignmentViewId);
        }
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.removeRule(RelativeLayout.ABOVE);
    }

    private boolean hasAlignmentView() {
        return mAlignmentViewId != -1;
    }

    /**
     * Chooses one of four backgrounds, from night mode on or off and speeding or not.
     */
    private void setCorrectBackgroundForState() {
        boolean isNightModeEnabled = NightModeKeeper.INSTANCE.isNightModeEnabled();

        int imageId;
        if (isNightModeEnabled) {
            imageId = mIsSpeeding ? R.drawable.speed_circle_night_speeding : R.drawable.speed_circle_night_not_speeding;
        } else {
            imageId = mIsSpeeding ? R.drawable.speed_circle_speeding : R.drawable.speed_circle_not_speeding;
        }

        Drawable d = DeprecationUtil.getDrawable(getContext(), imageId);
        setBackground(d);
    }

    private void setCorrectTextColorForState() {
        boolean isNightModeEnabled = NightModeKeeper.INSTANCE.isNightModeEnabled();

        int textColorId;
        // In night mode the number is light grey whether or not the user is speeding. Only day
        // mode tells the two states apart by color.
        if (isNightModeEnabled) {
            textColorId = com.solviren.android.common.R.color.light_grey;
        } else {
            textColorId = mIsSpeeding ? R.color.current_speed_text_speeding : R.color.current_speed_text_not_speeding;
        }

        int color = DeprecationUtil.getColor(getResources(), textColorId);
        mCurrentSpeed.setTextColor(color);

    }

    private void updateOrientation() {
        OrientationUtil orientationUtil = OrientationUtil.forView(this);

        // The choice follows OrientationUtil's wide-device test, not the raw screen orientation.
        if (orientationUtil.displayInWideDeviceMode()) {
            landscape();
        } else {
            portrait();
        }
    }

    @Override
    public void applyTheme() {
        // The units text takes only the night-mode color. The speeding flag affects only the
        // number and the background.
        boolean isNightModeEnabled = NightModeKeeper.INSTANCE.isNightModeEnabled();
        setCorrectBackgroundForState();
        setCorrectTextColorForState();
        int unitTextColor = isNightModeEnabled ? com.solviren.android.common.R.color.light_grey : R.color.dark_grey;
        mCurrentSpeedUnits.setTextColor(DeprecationUtil.getColor(getResources(), unitTextColor));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeChangePublicationService.register(this);
        applyTheme();
        updateOrientation();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateOrientation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops theme events from reaching a view that is no longer shown.
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * speedStr must be non-null. Text longer than two characters uses the small size: "120" is
     * small and "65" is normal. Colors are reapplied at once because the speeding flag may have
     * changed.
     */
    public void setSpeed(String speedStr, boolean isSpeeding) {
        if(speedStr.length() > 2) {
            mCurrentSpeed.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSmallTextSize);
        } else {
            mCurrentSpeed.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
        }
        mIsSpeeding = isSpeeding;
        mCurrentSpeed.setText(speedStr);
        setCorrectBackgroundForState();
        setCorrectTextColorForState();
    }

    public void setUnits(String unitStr) {
        mCurrentSpeedUnits.setText(unitStr);
    }

    public CurrentSpeedView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CurrentSpeedView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Custom attributes are read and the array is recycled before the child layout is
        // inflated.
        TypedArray arr = context.obtainStyledAttributes(attributeSet, R.styleable.CurrentSpeedView);

        mAlignmentViewId = arr.getResourceId(R.styleable.CurrentSpeedView_alignRelativeToView, -1);
        hasAlignmentView();
        arr.recycle();

        inflateLayout();
    }

}
