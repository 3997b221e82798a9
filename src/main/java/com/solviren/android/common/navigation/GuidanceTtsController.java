/*
 * Picks the audio output for spoken guidance (Bluetooth headset, USB audio or phone speaker),
 * keeps a matching AudioDeviceSpeechInterface, and forwards speech from GuidanceInterfaces to it.
 * The constructor picks the first type, builds the device, registers itself as a speech listener
 * and registers two broadcast receivers. The receivers re-check the hardware and pass the result
 * to setCurrentAudioConnectionType, which replaces the device and notifies change listeners, one
 * of which shows a toast. Removing this object as a speech listener shuts the device down and
 * unregisters both receivers.
 */
package com.solviren.android.common.navigation;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.widget.Toast;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.speech.audiodevice.AudioDeviceSpeechInterface;
import com.solviren.android.ace.speech.audiodevice.BtHfpAudioDevice;
import com.solviren.android.ace.speech.audiodevice.PhoneSpeakerAudioDevice;
import com.solviren.android.commoncore.util.ParamUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Controller for navigation speech.
 *
 * Handles primary and secondary speech between guidance and audio devices to deliver proper service
 * Notifies receiver if connection type changes
 * Handles connection verification for speaker, usb, and bt forwarding
 */
public class GuidanceTtsController implements GuidanceInterfaces.Speech {

    /**
     * Raw broadcast action and extra names; both receivers compare actions with equalsIgnoreCase.
     */
    private static final String BT_CONNECTION_ACTION = "android.bluetooth.device.action.ACL_CONNECTED";
    private static final String BT_DISCONNECT_ACTION = "android.bluetooth.device.action.ACL_DISCONNECTED";
    private static final String USB_STATE_CHANGE_ACTION = "android.hardware.usb.action.USB_STATE";
    private static final String USB_CONNECTED_INTENT_EXTRA = "connected";


    /**
     * Process-wide instance; getInstance builds it once.
     */
    private static GuidanceTtsController sInstance;

    /**
     * Holds the application context weakly, so every method checks get() and skips its work when
     * it is null.
     */
    private WeakReference<Context> mContextWeakRef;
    private AudioDeviceSpeechInterface mCurrentDevice;
    /**
     * Never null after construction; setCurrentAudioConnectionType compares against it to skip
     * repeat events.
     */
    private AudioConnectionType mCurrentAudioConnectionType;
    private List<AudioConnectionTypeChangeListenerInterface> mAudioConnectionTypeChangeListeners;
    private IAceConfiguration mConfig;

    // listens for state changes from usb
    private final BroadcastReceiver mUsbDeviceConnectionReceiver = new BroadcastReceiver() {
        public void onReceive(Context contextOutside, Intent intent) {
            final String action = intent.getAction();
            if (USB_STATE_CHANGE_ACTION.equalsIgnoreCase(action)) {
                // The extra is true for any attached USB device, so the type only switches to USB
                // when an audio-class device is actually present.
                if (intent.getExtras().getBoolean(
                        USB_CONNECTED_INTENT_EXTRA)) { // usb device was attached to device, not necessarily a receiver
                    if (isConnectedToAudioUsb()) {
                        setCurrentAudioConnectionType(AudioConnectionType.USB);
                    }
                } else { // no usb device, not even a receiver
                    // On USB detach, a connected headset keeps Bluetooth; otherwise output falls
                    // back to the speaker.
                    setCurrentAudioConnectionType((isConnectedToAudioBt()) ? AudioConnectionType.BLUETOOTH_HFP : AudioConnectionType.SPEAKER);
                }
            }
        }
    };

    // listens for state changes from BT
    private final BroadcastReceiver mBtDeviceConnectionReceiver = new BroadcastReceiver() {
        public void onReceive(final Context contextOutside, Intent intent) {
            final String action = intent.getAction();
            if (BT_CONNECTION_ACTION.equalsIgnoreCase(action)) { // connected to a bluetooth device
                // An ACL connection counts as Bluetooth HFP only when the headset profile is
                // connected.
                if (isConnectedToAudioBt()) {
                    setCurrentAudioConnectionType(AudioConnectionType.BLUETOOTH_HFP);
                }
            } else if (BT_DISCONNECT_ACTION.equalsIgnoreCase(action)
                    || BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) { // disconnected from a bluetooth device or headset profile changed
                // A still connected headset wins, then USB if audio USB is still attached, then speaker.
                setCurrentAudioConnectionType((isConnectedToAudioBt()) ? AudioConnectionType.BLUETOOTH_HFP
                        : (isConnectedToAudioUsb()) ? AudioConnectionType.USB : AudioConnectionType.SPEAKER);
            }
        }
    };

    /**
     * The arguments are used only on the first call; later calls return the existing instance and
     * ignore them.
     */
    public static synchronized GuidanceTtsController getInstance(Context context, IAceConfiguration config) {
        if (sInstance == null) {
            sInstance = new GuidanceTtsController(context.getApplicationContext(), config);
        }
        return sInstance;
    }


    private GuidanceTtsController(Context context, IAceConfiguration config) {
        ParamUtil.validateParamsNotNull(context, config);
        mContextWeakRef = new WeakReference<Context>(context);
        mAudioConnectionTypeChangeListeners = new CopyOnWriteArrayList<AudioConnectionTypeChangeListenerInterface>();
        mConfig = config;

        // initialize device connection type based on info present at creation
        if (isConnectedToAudioBt()) {
            mCurrentAudioConnectionType = AudioConnectionType.BLUETOOTH_HFP;
        } else if (isConnectedToAudioUsb()) {
            mCurrentAudioConnectionType = AudioConnectionType.USB;
        } else {
            mCurrentAudioConnectionType = AudioConnectionType.SPEAKER;
        }
        mCurrentDevice = AudioConnectionType.getDevice(mCurrentAudioConnectionType, mConfig, context);

        // Registering here means GuidanceInterfaces speech calls reach this object as soon as it
        // exists.
        GuidanceInterfaces.get().addSpeechListener(this);

        context.registerReceiver(mUsbDeviceConnectionReceiver, new IntentFilter(USB_STATE_CHANGE_ACTION));

        IntentFilter btIntentFilter = new IntentFilter();
        btIntentFilter.addAction(BT_CONNECTION_ACTION);
        btIntentFilter.addAction(BT_DISCONNECT_ACTION);
        btIntentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        context.registerReceiver(mBtDeviceConnectionReceiver, btIntentFilter);

        // register a listener to announce speech device connection type changes
        addAudioChangeListener(new AudioConnectionTypeChangeListenerInterface() {
            @Override
            public void onChange(AudioConnectionType currentAudioConnectionType) {
                GuidanceTtsController.this.announceAudioConnectionType();
            }
        });
    }


    private boolean isConnectedToAudioBt() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // All three checks must pass: an adapter exists, it is enabled, and the headset profile
        // reports STATE_CONNECTED.
        if (bluetoothAdapter != null
            && bluetoothAdapter.isEnabled()
            && bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED) {
            return true;
        }

        return false;
    }

    /**
     * Checks whether there is an audio device connected to the devices usb host.
     *
     * @return true if there is an audio device connected to the usb host; false otherwise
     */
    private boolean isConnectedToAudioUsb() {
        if (mContextWeakRef.get() == null) {
            return false;
        }
        HashMap<String, UsbDevice> deviceHashMap;
        UsbManager usbManager = (UsbManager) mContextWeakRef.get().getSystemService(Context.USB_SERVICE);

        if (usbManager == null) {
            return false;
        }

        try {
            // A NullPointerException from getDeviceList is treated as no USB audio.
            deviceHashMap = usbManager.getDeviceList();
        } catch (NullPointerException e) {
            return false;
        }

        for (UsbDevice current : deviceHashMap.values()) {
            // Only the device-level class is compared; the first audio-class device found ends the
            // loop with true.
            if (current.getDeviceClass() == UsbConstants.USB_CLASS_AUDIO) {
                return true;
            }
        }
        return false;
    }


    private void setCurrentAudioConnectionType(AudioConnectionType currentAudioConnectionType) {
        // A null type is rejected before anything changes.
        ParamUtil.validateParamNotNull(currentAudioConnectionType);
        // Don't update listeners if there wasn't a change in the device type or there's no where
        // to announce changes to.
        if (mContextWeakRef.get() == null
            || mCurrentAudioConnectionType.equals(currentAudioConnectionType)) {
            return;
        }

        mCurrentAudioConnectionType = currentAudioConnectionType;

        // replace the audio device with one for the new connection type
        mCurrentDevice.shutdown(mContextWeakRef.get());
        mCurrentDevice = AudioConnectionType.getDevice(mCurrentAudioConnectionType, mConfig,
                                                       mContextWeakRef.get());

        // Listeners run after the swap, so anything they call already uses the new device.
        for (AudioConnectionTypeChangeListenerInterface actcli : mAudioConnectionTypeChangeListeners) {
            actcli.onChange(mCurrentAudioConnectionType);
        }
    }

    public void addAudioChangeListener(AudioConnectionTypeChangeListenerInterface audioConnectionTypeChangeListener) {
        ParamUtil.validateParamNotNull(audioConnectionTypeChangeListener);
        // The same listener object is stored at most once.
        if (!mAudioConnectionTypeChangeListeners.contains(audioConnectionTypeChangeListener)) {
            mAudioConnectionTypeChangeListeners.add(audioConnectionTypeChangeListener);
        }
    }

    public void announceAudioConnectionType() {
        String audioConnectionTypeString = getCurrentAudioConnectionType();
        // No toast is shown when the output is the speaker, so returning to the speaker is silent.
        if (mContextWeakRef.get() != null && !mContextWeakRef.get()
                                                             .getString(R.string.speaker_type)
                                                             .equals(audioConnectionTypeString)) {
            Toast.makeText(mContextWeakRef.get().getApplicationContext(), audioConnectionTypeString,
                           Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Clean up operations and remove all listeners
     */
    public void destroy() {
        // Only the audio change listeners are removed, including the announce listener; the
        // receivers and the speech registration are released in onRemoveSpeechListener.
        mAudioConnectionTypeChangeListeners.clear();
    }

    /**
     * Returns a human readable String representing the audio connection.
     *
     * Ex: The speaker is in use so "Speaker" is returned.
     *
     * @return the currently used audio-out output device type, or null if there is no context.
     */
    public String getCurrentAudioConnectionType() {
        if (mContextWeakRef.get() != null) {
            // Starts with the speaker label, so that label is used if no case matches.
            String speakerString = mContextWeakRef.get().getString(R.string.speaker_type);
            switch (mCurrentAudioConnectionType) {
                case SPEAKER:
                    speakerString = mContextWeakRef.get().getString(R.string.speaker_type);
                    break;
                case USB:
                    speakerString = mContextWeakRef.get().getString(R.string.usb_type);
                    break;
                case BLUETOOTH_HFP:
                    speakerString = mContextWeakRef.get().getString(R.string.bluetooth_type);
                    break;
            }
            return speakerString;
        } else {
            return null;
        }
    }

    public String getCurrentAudioConnectionTypeLabel() {
        if (mContextWeakRef.get() != null) {
            String audioStateLabel = mContextWeakRef.get().getString(R.string.audio_state_label);
            String audioOutputLabel = mContextWeakRef.get().getString(R.string.speaker_type);
            switch (mCurrentAudioConnectionType) {
                case SPEAKER:
                    audioOutputLabel = mContextWeakRef.get().getString(R.string.speaker_type);
                    break;
                case USB:
                    audioOutputLabel = mContextWeakRef.get().getString(R.string.usb_type);
                    break;
                case BLUETOOTH_HFP:
                    audioOutputLabel = mContextWeakRef.get().getString(R.string.bluetooth_type);
                    break;
            }
            // Fills the format resource with the state label and the output name, e.g. the state
            // label followed by the Bluetooth name.
            return mContextWeakRef.get().getString(R.string.audio_state_message_format,
                                                   audioStateLabel, audioOutputLabel);
        }
        return null;
    }

    /**
     * The value comes straight from the current device, so it changes when the connection type
     * changes.
     */
    public double getVolumePercentOfMax() {
        return mCurrentDevice.getVolumePercentOfMax();
    }

    boolean isCapableOfSpeaking() {
        return mCurrentDevice.isCapableOfSpeaking();
    }

    boolean isSpeaking() {
        return mCurrentDevice.isSpeaking();
    }

    void mute(boolean muteFlag) {
        mCurrentDevice.mute(muteFlag);
    }

    /**
     * #Speech Listeners
     */
    public void navigationPrimarySpeak(String textFromGuidance) {
        // Primary advice is always passed to the device, even while it is speaking.
        mCurrentDevice.say(textFromGuidance);
    }


    public void navigationSecondarySpeak(String reMessage) {
        // Secondary messages are dropped while the device is speaking, so a respeak never cuts
        // into current advice.
        if (!isSpeaking()) {
            mCurrentDevice.say(reMessage);
        }
    }

    @Override
    public void onRemoveSpeechListener() {
        // GuidanceInterfaces.removeSpeechListener calls this before removing the listener. If the
        // context is gone, the device and receivers are left as they are.
        if (mContextWeakRef.get() != null) {
            mCurrentDevice.shutdown(mContextWeakRef.get());

            mContextWeakRef.get().unregisterReceiver(mUsbDeviceConnectionReceiver);
            mContextWeakRef.get().unregisterReceiver(mBtDeviceConnectionReceiver);

        }
    }


    public interface AudioConnectionTypeChangeListenerInterface {
        void onChange(AudioConnectionType audioConnectionType);
    }

    public enum AudioConnectionType {
        USB, BLUETOOTH_HFP, SPEAKER;


        /**
         * USB and SPEAKER both get a PhoneSpeakerAudioDevice; any other value, including null,
         * also falls through to the speaker device.
         */
        public static AudioDeviceSpeechInterface getDevice(AudioConnectionType currentAudioConnectionType,
                                                           IAceConfiguration config, Context context) {
            if (AudioConnectionType.BLUETOOTH_HFP.equals(currentAudioConnectionType)) {
                return new BtHfpAudioDevice(config, context);
            } else if (AudioConnectionType.USB.equals(currentAudioConnectionType)) {
                return new PhoneSpeakerAudioDevice(config, context);
            } else {
                return new PhoneSpeakerAudioDevice(config, context);
            }
        }

    }



}
