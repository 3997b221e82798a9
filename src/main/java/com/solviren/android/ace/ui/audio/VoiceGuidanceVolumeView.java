/*
 * Builds a drawer of voice guidance controls through the inflated layout binding: four volume
 * radio buttons, speech rate and pitch sliders, a Bluetooth hands-free checkbox, a test button and
 * a troubleshooting link. The constructor inflates the layout and wires the listeners, but
 * initialize must then supply the configuration; it loads the stored values into the controls and
 * fetches the TTS controller that the listeners speak through. A chosen volume goes out through a
 * VolumeChangeListener, while rate, pitch and checkbox changes are written straight to the
 * configuration. While attached, the view follows theme changes and polls the device volume every
 * two seconds to refresh a label.
 */
package com.solviren.android.ace.ui.audio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.android.material.slider.Slider;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.config.VoiceControl;
import com.solviren.android.ace.databinding.ViewVolumeDrawerBinding;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.ui.ViewUtil;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.MathUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.voice.GuidanceTtsController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drawer view allowing users to adjust various voice guidance settings.
 */
public class VoiceGuidanceVolumeView extends LinearLayout implements ThemeChangePublicationService.ThemeChangeListener {
    /**
     * Polling period for the device volume label: two seconds, or 2000 ms, converted once from
     * TimeUnit and narrowed to int for postDelayed.
     */
    private static final int MASTER_VOLUME_UPDATE_FREQUENCY_MS = (int) TimeUnit.SECONDS.toMillis(2);

    /**
     * Tolerance around 1.0 within which a rate or pitch counts as normal; a value of 1.02 differs
     * by 0.02, lies outside it and is announced as above, while 0.98 is announced as below.
     */
    private static final float MAX_INVISIBLE_CHANGE_ON_SLIDER = 0.009f;

    private ViewVolumeDrawerBinding mBinding;
    private IAceConfiguration mAceConfiguration;
    private GuidanceTtsController mGuidanceTtsController;
    private VolumeChangeListener mVolumeChangeListener;
    /**
     * Read by MasterVolumeUpdate after each poll; it is true from attach until detach, and a false
     * value keeps the next poll from being posted.
     */
    private boolean mShouldScheduleNextVolumeCheck = false;

    public VoiceGuidanceVolumeView(Context context) {
        this(context, null);
    }

    public VoiceGuidanceVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; layout attributes are applied before inflation, then listeners
     * and volume tags are set, but the configuration and TTS controller those listeners use stay
     * unset until initialize runs.
     */
    public VoiceGuidanceVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeLayoutParameters(attrs);

        // Inflating with this view as the parent attaches the drawer children directly to this
        // LinearLayout.
        mBinding = ViewVolumeDrawerBinding.inflate(LayoutInflater.from(context), this);

        setupClickListeners();
        setButtonTags();
    }

    /**
     * Reads android:gravity and android:orientation from the XML attributes, falling back to
     * centered and vertical when they are absent or when attrs is null.
     */
    private void initializeLayoutParameters(AttributeSet attrs) {
        setGravity(ViewUtil.getAttributeIntValue(attrs, "gravity", Gravity.CENTER));
        setOrientation(ViewUtil.getAttributeIntValue(attrs, "orientation", VERTICAL));
    }

    /**
     * The range bounds are set before each value, so the stored rate and pitch are placed against
     * the VoiceControl limits rather than the layout defaults.
     */
    private void initializeSliders() {
        mBinding.speechRateSlider.setValueFrom(VoiceControl.MIN_SPEECH_RATE);
        mBinding.speechRateSlider.setValueTo(VoiceControl.MAX_SPEECH_RATE);
        mBinding.speechRateSlider.setValue(mAceConfiguration.getVoiceSpeechRate());

        mBinding.pitchSlider.setValueFrom(VoiceControl.MIN_SPEECH_PITCH);
        mBinding.pitchSlider.setValueTo(VoiceControl.MAX_SPEECH_PITCH);
        mBinding.pitchSlider.setValue(mAceConfiguration.getVoicePitch());
    }

    /**
     * Returns a new list on each call, ordered off, soft, medium, loud; it is used to recolor the
     * buttons by their checked state.
     */
    private List<RadioButton> getVolumeButtons() {
        List<RadioButton> volumeButtons = new ArrayList<>();
        volumeButtons.add(mBinding.offButton);
        volumeButtons.add(mBinding.softButton);
        volumeButtons.add(mBinding.mediumButton);
        volumeButtons.add(mBinding.loudButton);

        return volumeButtons;
    }

    /**
     * Does nothing when no listener is set, so volume clicks still recolor the buttons and speak.
     */
    private void notifyListener(int newLevel) {
        if (mVolumeChangeListener != null) {
            mVolumeChangeListener.onVolumeChange(newLevel);
        }
    }

    /**
     * The tag read here is the Volume set in setButtonTags. A radio button is checked before its
     * click listener runs, so the recolor marks the new choice. The listener is notified before
     * the name is spoken, so a listener that stores the level has already done so.
     */
    private void onVolumeButtonClicked(final View v) {
        VoiceControl.Volume volume = (VoiceControl.Volume)v.getTag();

        updateTextColors(ThemeKeeper.INSTANCE.getActiveTheme(), NightModeKeeper.INSTANCE.isNightModeEnabled());
        notifyListener(VoiceControl.Volume.getLevelForVolume(getResources(), volume));
        mGuidanceTtsController.speakLowImportance(volume.name());
    }

    /**
     * Each volume button carries its Volume constant as a tag, which onVolumeButtonClicked reads
     * back instead of comparing view ids.
     */
    private void setButtonTags() {
        mBinding.offButton.setTag(VoiceControl.Volume.OFF);
        mBinding.softButton.setTag(VoiceControl.Volume.SOFT);
        mBinding.mediumButton.setTag(VoiceControl.Volume.MEDIUM);
        mBinding.loudButton.setTag(VoiceControl.Volume.LOUD);
    }

    /**
     * Shows the TTS warning only when the controller reports a TTS failure, and removes it from
     * the layout (GONE) otherwise; initialize must have set the controller first.
     */
    private void setTtsWarningState() {
        mBinding.ttsInitializationWarning.setVisibility(
                mGuidanceTtsController.isUnableToSpeakDueToTtsFailure() ? VISIBLE : GONE);
    }

    /**
     * Each listener here uses mAceConfiguration or mGuidanceTtsController, both set in initialize,
     * so initialize must run before the user can touch the controls.
     */
    private void setupClickListeners() {
        mBinding.testAudioButton.setOnClickListener(v -> mGuidanceTtsController.speakLowImportance(getResources().getString(R.string.audio_test_string)));
        mBinding.offButton.setOnClickListener(v -> onVolumeButtonClicked(v));
        mBinding.softButton.setOnClickListener(v -> onVolumeButtonClicked(v));
        mBinding.mediumButton.setOnClickListener(v -> onVolumeButtonClicked(v));
        mBinding.loudButton.setOnClickListener(v -> onVolumeButtonClicked(v));

        // Publishes a tracking event with the stored volume and with whether speech goes out as a
        // phone call (Bluetooth HFP on) or normally, then opens the troubleshooting page; the
        // view's context must be an Activity for the cast to succeed.
        mBinding.audioHelpLink.setOnClickListener(v -> {
            EventData.ParamValue volumeParam = EventParameterUtil
                    .getValueForVolume(mAceConfiguration.getVoiceVolumeLevel(), getResources());

            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.VOICE_TROUBLESHOOT_CLICKED)
                    .data(AceEventData.AceEventParam.GUIDANCE_VOLUME, volumeParam)
                    .data(AceEventData.AceEventParam.SPEECH_MECHANISM, mAceConfiguration.isBtHfpEnabled() ?
                            AceEventData.SpeechMechanism.PHONE_CALL : AceEventData.SpeechMechanism.NORMAL));

            UiUtil.launchWebsite(
                    (Activity) getContext(),
                    EndpointProvider.getInstance(getContext()).get(ServiceUris.Property.AUDIO_TROUBLESHOOTING_URL));
        });

        // A click toggles the checkbox before this listener runs, so isChecked already holds the
        // new state that gets saved.
        mBinding.hfpCheckbox.setOnClickListener(v -> mAceConfiguration.setBtHfpEnabled(mBinding.hfpCheckbox.isChecked()));

        // Rate changes arrive through the detector rather than on every slider step, so the
        // setting is saved and one announcement is spoken per drag or per settled tap.
        SliderUpdateDetector.attachUpdateDetector(mBinding.speechRateSlider, rate -> {
            mAceConfiguration.setVoiceSpeechRate(rate);

            int annunciationId;
            if (MathUtil.approximatelyEqual(rate, 1.0, MAX_INVISIBLE_CHANGE_ON_SLIDER)) {
                annunciationId = R.string.audio_rate_normal;
            } else if (rate > 1.0f) {
                annunciationId = R.string.audio_rate_above;
            } else {
                annunciationId = R.string.audio_rate_below;
            }

            mGuidanceTtsController.speakLowImportance(getResources().getString(annunciationId));
        });

        // Follows the same flow as the rate slider: it saves the pitch, then announces normal,
        // above or below relative to 1.0.
        SliderUpdateDetector.attachUpdateDetector(mBinding.pitchSlider, pitch -> {
            mAceConfiguration.setVoicePitch(pitch);

            int annunciationId;
            if (MathUtil.approximatelyEqual(pitch, 1.0, MAX_INVISIBLE_CHANGE_ON_SLIDER)) {
                annunciationId = R.string.audio_pitch_normal;
            } else if (pitch > 1.0f) {
                annunciationId = R.string.audio_pitch_above;
            } else {
                annunciationId = R.string.audio_pitch_below;
            }

            mGuidanceTtsController.speakLowImportance(getResources().getString(annunciationId));
        });
    }

    /**
     * The flag is set before run, so the first poll schedules the next one; run updates the label
     * at once and then every two seconds.
     */
    private void startVolumeUpdateLoop() {
        mShouldScheduleNextVolumeCheck = true;
        MasterVolumeUpdate.INSTANCE
                .attachParent(this)
                .run();
    }

    /**
     * Only clears the flag; a poll that is already posted still runs once and then stops
     * rescheduling.
     */
    private void stopVolumeUpdateLoop() {
        mShouldScheduleNextVolumeCheck = false;
    }

    /**
     * A volume of zero gets the alert color and the no-volume label; any other percentage is shown
     * in black and formatted into the label, so 45 produces the label with 45 in it.
     */
    private void updateMasterVolumeText(int volume) {
        if (volume == 0) {
            mBinding.masterVolumeHelp.setTextColor(getResources().getColor(R.color.mq_alert));
            mBinding.masterVolumeHelp.setText(getResources().getString(R.string.master_volume_label_none));
        } else {
            mBinding.masterVolumeHelp.setTextColor(Color.BLACK);
            mBinding.masterVolumeHelp.setText(getResources().getString(R.string.master_volume_label, volume));
        }
    }

    /**
     * Uses a single color for every state of the active track and the thumb.
     */
    private void updateSliderColors(Slider slider, int color) {
        slider.setTrackActiveTintList(ColorStateList.valueOf(color));
        slider.setThumbTintList(ColorStateList.valueOf(color));
    }

    /**
     * The checked volume button gets the vail color and the others get mq_green; both sliders use
     * mq_green.
     */
    private void updateTextColors(final AceTheme activeTheme, boolean isNightModeOn) {
        Resources resources = getResources();
        int primaryTextColor = resources.getColor(R.color.mq_green);
        int selectedTextColor = resources.getColor(R.color.vail);

        for (RadioButton button : getVolumeButtons()) {
            button.setTextColor(button.isChecked() ? selectedTextColor : primaryTextColor);
        }

        updateSliderColors(mBinding.speechRateSlider, primaryTextColor);
        updateSliderColors(mBinding.pitchSlider, primaryTextColor);
    }

    @Override
    public void applyTheme() {
        updateTextColors(ThemeKeeper.INSTANCE.getActiveTheme(), NightModeKeeper.INSTANCE.isNightModeEnabled());
    }

    /**
     * Each time the view is attached, it registers for theme changes, starts polling and applies
     * the current theme.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeChangePublicationService.register(this);
        startVolumeUpdateLoop();
        applyTheme();
    }

    /**
     * Undoes the attach steps before the superclass handles the detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        stopVolumeUpdateLoop();
        super.onDetachedFromWindow();
    }

    /*
     * Must be called before the view will be in a functional state.
     */
    public void initialize(final IAceConfiguration configuration) {
        ParamUtil.validateParamNotNull(configuration);

        mAceConfiguration = configuration;
        // The controller is fetched with this configuration and is used by every speaking listener
        // and by the volume poll, which skips its update while the controller is still null.
        mGuidanceTtsController = GuidanceTtsController.getInstance(getContext(), mAceConfiguration);

        // Maps the stored integer level back to a Volume; when it matches none of the four
        // constants, no button is checked.
        VoiceControl.Volume level = VoiceControl.Volume.getVolumeForLevel(getResources(),
                mAceConfiguration.getVoiceVolumeLevel());

        if (VoiceControl.Volume.OFF.equals(level)) {
            mBinding.volumeRadioGroup.check(mBinding.offButton.getId());
        } else if (VoiceControl.Volume.SOFT.equals(level)) {
            mBinding.volumeRadioGroup.check(mBinding.softButton.getId());
        } else if (VoiceControl.Volume.MEDIUM.equals(level)) {
            mBinding.volumeRadioGroup.check(mBinding.mediumButton.getId());
        } else if (VoiceControl.Volume.LOUD.equals(level)) {
            mBinding.volumeRadioGroup.check(mBinding.loudButton.getId());
        }

        initializeSliders();
        // Runs after the radio check so that the chosen button gets the selected color.
        updateTextColors(ThemeKeeper.INSTANCE.getActiveTheme(), NightModeKeeper.INSTANCE.isNightModeEnabled());
        mBinding.hfpCheckbox.setChecked(mAceConfiguration.isBtHfpEnabled());
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setVolumeChangeListener(VolumeChangeListener volumeChangeListener) {
        mVolumeChangeListener = volumeChangeListener;
    }

    /**
     * Receives the integer level for the chosen Volume, as given by Volume.getLevelForVolume.
     */
    public interface VolumeChangeListener {
        void onVolumeChange(int newLevel);
    }

    /**
     * Debounces one slider. A tap that sets a value waits 500 ms before it reports, the start of a
     * drag cancels that wait, and the end of a drag reports at once. Example: a tap at 0 ms
     * reports at 500 ms, while a tap followed by a drag starting at 200 ms reports only when the
     * finger lifts.
     */
    private static class SliderUpdateDetector implements Slider.OnChangeListener, Slider.OnSliderTouchListener {
        private static final int DRAGGING_START_DELAY_IN_MILLIS = 500;

        @FunctionalInterface
        interface ValueChangeCallback {
            void onValueChange(float newValue);
        }

        public static void attachUpdateDetector(Slider slider, ValueChangeCallback callback) {
            ParamUtil.validateParamsNotNull(slider, callback);

            SliderUpdateDetector updateDetector = new SliderUpdateDetector(slider, callback);
            slider.addOnChangeListener(updateDetector);
            slider.addOnSliderTouchListener(updateDetector);
        }

        /**
         * Delayed notifications are posted to the main looper, so the slider read and the callback
         * into the view run on the main thread.
         */
        private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

        /**
         * True between touch start and touch stop; while it is set, value changes schedule
         * nothing.
         */
        private final AtomicBoolean mDragging = new AtomicBoolean(false);
        private final Slider mSlider;
        private final ValueChangeCallback mCallback;

        /**
         * Reads the slider when it runs, so the reported value is the latest one rather than the
         * value present when the notification was scheduled.
         */
        private final Runnable mNotifyListenersOfValueChange = new Runnable() {
            @Override
            public void run() {
                mCallback.onValueChange(mSlider.getValue());
            }
        };

        private SliderUpdateDetector(Slider slider, ValueChangeCallback callback) {
            mSlider = slider;
            mCallback = callback;
        }

        private void cancelScheduledNotifications() {
            mMainThreadHandler.removeCallbacks(mNotifyListenersOfValueChange);
        }

        /**
         * Removing first keeps at most one notification pending, so each new tap restarts the 500
         * ms wait.
         */
        private void scheduleChangeNotification() {
            mMainThreadHandler.removeCallbacks(mNotifyListenersOfValueChange);
            mMainThreadHandler.postDelayed(
                    mNotifyListenersOfValueChange, DRAGGING_START_DELAY_IN_MILLIS);
        }

        @SuppressLint("RestrictedApi")
        public void onStartTrackingTouch(Slider slider) {
            cancelScheduledNotifications();
            // Started actually dragging
            mDragging.set(true);
        }

        /**
         * Clears the dragging flag and reports the final value immediately.
         */
        @SuppressLint("RestrictedApi")
        public void onStopTrackingTouch(Slider slider) {
            mDragging.set(false);
            mNotifyListenersOfValueChange.run();
        }

        @SuppressLint("RestrictedApi")
        public void onValueChange(Slider slider, float value, boolean fromUser) {
            if (fromUser && !mDragging.get()) {
                // If a user set a value, but are not dragging the Slider, then we need wait to make
                // sure that they aren't actually dragging it but just haven't moved the mouse yet.
                scheduleChangeNotification();
            }
        }
    }

    /**
     * A single shared poller for the device volume label. attachParent points it at the most
     * recently attached view and holds that view weakly, so the poller does not keep the view
     * alive.
     */
    private enum MasterVolumeUpdate implements Runnable {
        INSTANCE;

        private WeakReference<VoiceGuidanceVolumeView> mParentRef;
        /**
         * The last percentage shown; null forces the next poll to write the label.
         */
        private Integer mLastValueUsedForUpdate;

        /**
         * Skips the update until initialize has set the controller. The percentage is truncated to
         * an int and the label changes only when that value changes; for example, 45.7 and then
         * 45.2 both give 45, and only the first writes the label.
         */
        private void updateTextIfNeeded(VoiceGuidanceVolumeView parent) {
            if (parent.mGuidanceTtsController != null) {
                int currentVolume = (int) parent.mGuidanceTtsController.getVolumePercentOfMax();
                if (mLastValueUsedForUpdate == null || currentVolume != mLastValueUsedForUpdate) {
                    mLastValueUsedForUpdate = currentVolume;
                    parent.updateMasterVolumeText(currentVolume);
                }
            }
        }

        /**
         * Resetting the last value makes the newly attached view's label refresh on the first run.
         */
        public MasterVolumeUpdate attachParent(VoiceGuidanceVolumeView parent) {
            mLastValueUsedForUpdate = null;
            mParentRef = new WeakReference<>(parent);
            return MasterVolumeUpdate.this;
        }

        /**
         * Stops for good once the view has been collected or its flag is cleared; otherwise it
         * reposts itself on the view every two seconds.
         */
        @Override
        public void run() {
            VoiceGuidanceVolumeView parent = mParentRef.get();
            if (parent != null) {
                updateTextIfNeeded(parent);

                if (parent.mShouldScheduleNextVolumeCheck) {
                    parent.postDelayed(this, MASTER_VOLUME_UPDATE_FREQUENCY_MS);
                }
            }
        }
    }
}
