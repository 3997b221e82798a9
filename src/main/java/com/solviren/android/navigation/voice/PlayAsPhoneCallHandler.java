package com.solviren.android.navigation.voice;

import android.media.AudioManager;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Defines a class that can handle playing tts text as a phone call, with differing methods depending on device
 * as appropriate.
 */
public abstract class PlayAsPhoneCallHandler {
    /**
     * Audio manager that can be controlled.
     */
    protected AudioManager mAudioManager;

    public PlayAsPhoneCallHandler(AudioManager mAudioManager) {
        ParamUtil.validateParamsNotNull(mAudioManager);
        this.mAudioManager = mAudioManager;
    }

    /**
     * Defines something that can be called to be notified if an attempt to start playing a media source as a phone
     * call has failed, or is ready.
     */
    public static interface PreparationCallback {

        void onErrorPreparingToSpeak();

        void onReadyToSpeak();
    }

    /**
     * The implementation should end by calling exactly one of the callback methods.
     */
    abstract void prepareToSpeakAsPhoneCall(PreparationCallback callback);

    abstract void resetToNormalMode();
}
