/*
 * A bar of five buttons (layers, go-to, traffic, audio and clear) that are inflated through a view
 * binding and paired with a UtilityBeltPresenter built for this view. Callers and the presenter
 * drive the bar through matching activate, deactivate, show and hide methods, set the count on the
 * layers badge, and update the audio symbol from a volume level. init(config) sets the first audio
 * symbol from the stored volume. While the view is attached it listens for theme changes and
 * switches its background between the day and night drawables.
 */
package com.solviren.android.ace.ui.utilitybelt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.config.VoiceControl;
import com.solviren.android.ace.databinding.ViewUtilityBeltBinding;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.ViewUtil;
import com.solviren.android.commoncore.util.ParamUtil;

public class UtilityBeltView extends LinearLayout implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * Typed as the badge variant so that setLayerCount can call setCount on it, while
     * getLayersButton still hands it out as a plain UtilityBeltButtonView.
     */
    protected UtilityBeltButtonBadgeView mLayersButton;

    protected UtilityBeltButtonView mGoToButton;

    protected UtilityBeltButtonView mTrafficButton;

    protected UtilityBeltButtonView mAudioButton;

    protected UtilityBeltButtonView mClearButton;

    /**
     * Built at the end of construction and kept for the view's whole life; hideAudioButton sends
     * deactivation through it, and getPresenter exposes it to callers.
     */
    private final UtilityBeltPresenter mPresenter;

    public UtilityBeltView(Context context) {
        this(context, null);
    }

    public UtilityBeltView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. Background, full-width wrap-height layout params, centered
     * gravity and top padding are set before the children are inflated. The presenter is built
     * only after every button field is assigned, so the view it receives already has its buttons.
     */
    public UtilityBeltView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundResource(R.drawable.utility_belt);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        ViewUtil.setPaddingTop(this, ViewUtil.getDimensionPixelOffset(this, R.dimen.top_border));

        // Inflates with this view as parent, and the binding's fields give typed references to the
        // five buttons.
        ViewUtilityBeltBinding binding = ViewUtilityBeltBinding.inflate(LayoutInflater.from(context), this);
        mLayersButton = binding.utilityBeltLayersButton;
        mGoToButton = binding.utilityBeltGoToButton;
        mTrafficButton = binding.utilityBeltTrafficButton;
        mAudioButton = binding.utilityBeltAudioButton;
        mClearButton = binding.utilityBeltClearButton;

        mPresenter = new UtilityBeltPresenter(this);
    }

    /**
     * Reads the configured voice volume level and reuses updateAudioButtonIcon, so the starting
     * symbol follows the same level-to-symbol mapping as later updates.
     */
    private void initializeVolumeButton(IAceConfiguration config) {
        int volume = config.getVoiceVolumeLevel();
        updateAudioButtonIcon(volume);
    }

    public void activateAudioButton() {
        mAudioButton.activate();
    }

    public void activateClearButton() {
        mClearButton.activate();
    }

    public void activateGoToButton() {
        mGoToButton.activate();
    }

    public void activateLayersButton() {
        mLayersButton.activate();
    }

    public void activateTrafficButton() {
        mTrafficButton.activate();
    }

    @Override
    public void applyTheme() {
        // Runs on attach and on each theme change notice, and picks the night background only when
        // NightModeKeeper reports night mode enabled.
        setBackgroundResource(NightModeKeeper.INSTANCE.isNightModeEnabled() ? R.drawable.utility_belt_night
                : R.drawable.utility_belt);
    }

    public void deactivateAudioButton() {
        mAudioButton.deactivate();
    }

    public void deactivateClearButton() {
        mClearButton.deactivate();
    }

    public void deactivateGoToButton() {
        mGoToButton.deactivate();
    }

    public void deactivateLayersButton() {
        mLayersButton.deactivate();
    }

    public void deactivateTrafficButton() {
        mTrafficButton.deactivate();
    }

    public UtilityBeltButtonView getAudioButton() {
        return mAudioButton;
    }

    public UtilityBeltButtonView getClearButton() {
        return mClearButton;
    }

    public UtilityBeltButtonView getGoToButton() {
        return mGoToButton;
    }

    public UtilityBeltButtonView getLayersButton() {
        return mLayersButton;
    }

    public UtilityBeltPresenter getPresenter() {
        return mPresenter;
    }

    public UtilityBeltButtonView getTrafficButton() {
        return mTrafficButton;
    }

    /**
     * Deactivation goes through the presenter rather than the button itself. Then GONE takes the
     * button out of the layout, so the remaining buttons reflow around the centered gravity.
     */
    public void hideAudioButton() {
        mPresenter.deactivateAudioButton();
        mAudioButton.setVisibility(GONE);
    }

    /**
     * Only changes visibility, and the button's active state stays as it was.
     */
    public void hideClearButton() {
        mClearButton.setVisibility(GONE);
    }

    /**
     * Deactivated before it is hidden, so showGoToButton later brings it back in the inactive
     * state.
     */
    public void hideGoToButton() {
        mGoToButton.deactivate();
        mGoToButton.setVisibility(GONE);
    }

    /**
     * Needs a configuration and only uses it to set the audio symbol from the stored volume level.
     */
    public void init(IAceConfiguration config) {
        ParamUtil.validateParamNotNull(config);
        initializeVolumeButton(config);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and applying the theme at once means a night-mode change made
        // while the view was detached still shows.
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before the superclass call, so the service stops notifying this view once
        // it leaves the window.
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    public void setLayerCount(int layerCount) {
        mLayersButton.setCount(layerCount);
    }

    public void showAudioButton() {
        mAudioButton.setVisibility(VISIBLE);
    }

    public void showClearButton() {
        mClearButton.setVisibility(VISIBLE);
    }

    public void showGoToButton() {
        mGoToButton.setVisibility(VISIBLE);
    }

    public void updateAudioButtonIcon(int volume) {
        // Maps the raw level to a Volume bucket using resources. Each check calls equals on the
        // constant, so a null result raises no exception and, like any bucket other than OFF, SOFT
        // or MEDIUM, gets the loud symbols.
        final VoiceControl.Volume volumeForLevel = VoiceControl.Volume.getVolumeForLevel(getResources(), volume);
        if (VoiceControl.Volume.OFF.equals(volumeForLevel)) {
            // Each bucket sets a primary and a secondary symbol string on the audio button.
            mAudioButton.setSymbol(com.solviren.android.common.R.string.sym_volume_off_primary,
                    com.solviren.android.common.R.string.sym_volume_off_secondary);
        } else if (VoiceControl.Volume.SOFT.equals(volumeForLevel)) {
            mAudioButton.setSymbol(com.solviren.android.common.R.string.sym_volume_soft_primary,
                    com.solviren.android.common.R.string.sym_volume_soft_secondary);
        } else if (VoiceControl.Volume.MEDIUM.equals(volumeForLevel)) {
            mAudioButton.setSymbol(com.solviren.android.common.R.string.sym_volume_medium_primary,
                    com.solviren.android.common.R.string.sym_volume_medium_secondary);
        } else {
            mAudioButton.setSymbol(com.solviren.android.common.R.string.sym_volume_loud_primary,
                    com.solviren.android.common.R.string.sym_volume_loud_secondary);
        }

    }
}
