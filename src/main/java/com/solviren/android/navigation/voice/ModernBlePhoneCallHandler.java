package com.solviren.android.navigation.voice;

import android.annotation.TargetApi;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Speaks as a phone call on Android 12 and later, where the communication device is chosen explicitly
 * instead of starting Bluetooth SCO.
 */
@TargetApi(31)
public class ModernBlePhoneCallHandler extends PlayAsPhoneCallHandler {

    public ModernBlePhoneCallHandler(AudioManager am) {
        super(am);
    }

    @Override
    void prepareToSpeakAsPhoneCall(PreparationCallback callback) {
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        for (AudioDeviceInfo device : mAudioManager.getAvailableCommunicationDevices()) {
            int type = device.getType();
            if ((type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || type == AudioDeviceInfo.TYPE_BLE_HEADSET)
                    && mAudioManager.setCommunicationDevice(device)) {
                callback.onReadyToSpeak();
                return;
            }
        }
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        callback.onErrorPreparingToSpeak();
    }

    @Override
    public void resetToNormalMode() {
        mAudioManager.clearCommunicationDevice();
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
    }
}
