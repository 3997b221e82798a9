/*
 * Shows walk, bike and drive buttons in one horizontal row and turns a click on each into a
 * directions request for the matching route type, sent to a single listener. The constructor
 * inflates the buttons, raises them and then wires their click handlers. The view registers for
 * theme changes while attached to a window and unregisters on detach. setWalkButtonState can hide
 * and disable the walk button, and the walk click handler checks the enabled state again before
 * sending a request.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.ModeButtonsBinding;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.util.OnSingleClickListener;
import com.solviren.android.navigation.RouteOptions;

public class ModeButtonView extends LinearLayout implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * May be null; every click handler checks for null, so clicks before setModeButtonListener do
     * nothing.
     */
    private ModeButtonListener mModeButtonListener;
    private final AceRoundedButton mWalkButton;
    private final AceRoundedButton mBikeButton;
    private final AceRoundedButton mDriveButton;

    public ModeButtonView(Context context) {
        this(context, null);
    }

    public ModeButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModeButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        ModeButtonsBinding binding;
        // The views are inflated into this layout, so the horizontal orientation set just above
        // lays out the three buttons.
        binding = ModeButtonsBinding.inflate(LayoutInflater.from(getContext()), this);
        mWalkButton = binding.walkButton;
        mBikeButton = binding.bikeButton;
        mDriveButton = binding.driveButton;
        // All three buttons get the same elevation of 4.
        ViewCompat.setElevation(mDriveButton, 4.0F);
        ViewCompat.setElevation(mBikeButton, 4.0F);
        ViewCompat.setElevation(mWalkButton, 4.0F);
        // Runs after the three button fields are assigned, because the handlers read them.
        setClickListeners();
    }


    private void onBikeButtonClick() {
        // Bicycle directions are requested only while the bike button is enabled.
        if (mModeButtonListener != null && mBikeButton.isEnabled()) {
            mModeButtonListener.onDirectionsRequested(RouteOptions.RouteType.BICYCLE);
        }
    }

    private void onDriveButtonClick() {
        // Unlike the walk and bike handlers, this one does not check whether the button is
        // enabled.
        if (mModeButtonListener != null) {
            mModeButtonListener.onDirectionsRequested(RouteOptions.RouteType.DRIVING);
        }
    }

    private void onWalkButtonClick() {
        // NOT_WALKABLE disables the walk button, so this check drops the click and no pedestrian
        // request is sent.
        if (mModeButtonListener != null && mWalkButton.isEnabled()) {
            mModeButtonListener.onDirectionsRequested(RouteOptions.RouteType.PEDESTRIAN);
        }
    }

    private void setClickListeners() {
        mDriveButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onDriveButtonClick();
            }
        });
        mBikeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBikeButtonClick();
            }
        });

        mWalkButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onWalkButtonClick();
            }
        });
    }

    @Override
    public void applyTheme() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeChangePublicationService.register(this);
        // applyTheme is empty here, so the registration above and this call change nothing that
        // can be seen.
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detach, in reverse order to the attach.
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * A null state makes the enum switch throw NullPointerException. NOT_WALKABLE disables the
     * button and removes it from layout with GONE. WALKABLE enables it again and resets its oval
     * background, visibility and label.
     */
    public void setWalkButtonState(WalkButtonState walkButtonState) {
        switch (walkButtonState) {
            case NOT_WALKABLE:
                mWalkButton.setEnabled(false);
                mWalkButton.setVisibility(GONE);
                break;
            case WALKABLE:
                mWalkButton.setEnabled(true);
                mWalkButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.oval_button));
                mWalkButton.setVisibility(VISIBLE);
                mWalkButton.setCenterText(getResources().getString(R.string.df_walk));
                break;
        }
    }

    public void setModeButtonListener(ModeButtonListener modeButtonListener) {
        mModeButtonListener = modeButtonListener;
    }

    public enum WalkButtonState {
        WALKABLE, NOT_WALKABLE
    }

    public interface ModeButtonListener {
        void onDirectionsRequested(RouteOptions.RouteType mode);
    }
}
