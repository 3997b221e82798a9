/*
 * Shows the audio settings page: it inflates a layout whose voice guidance volume view is loaded
 * from the app configuration and writes volume changes back through a preference-updating
 * listener. The system back path (onBackPressed) and the on-screen back button each publish their
 * own tracking event, then ask the hosting callbacks to close the page. Those callbacks are cast
 * to AudioFragmentCallbacks, so the host must implement that interface.
 */
package com.solviren.android.ace.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.ui.AbstractFragment;
import com.solviren.android.ace.ui.audio.PreferenceUpdatingVolumeChangeListener;
import com.solviren.android.ace.ui.audio.VoiceGuidanceVolumeView;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;

/**
 * Fragment holds a VolumeView that allows the user to
 * select desired audio volume for the app.
 */
public class AudioSettingsFragment extends AbstractFragment {

    /**
     * Reads the configuration from the application object, so it needs the fragment to be attached
     * to an activity whose application is App.
     */
    private IAceConfiguration getAceConfiguration() {
        return ((App) getActivity().getApplicationContext()).getConfig();
    }

    public static AudioSettingsFragment newInstance() {
        return new AudioSettingsFragment();
    }

    private void trackBackPressed() {
        EventPublicationService.publish(new TrackingEvent(
                AceEventAction.AUDIO_SETTINGS_PAGE_BACK_PRESSED));
    }

    private void trackUpPressed() {
        EventPublicationService.publish(new TrackingEvent(
                AceEventAction.AUDIO_SETTINGS_PAGE_UP_PRESSED));
    }

    /**
     * Returns true only when a host callback took the exit. With no callbacks it returns false,
     * leaving the back press to the caller. The tracking event is published in both cases.
     */
    public boolean onBackPressed() {
        trackBackPressed();
        if (getCallbacks() != null) {
            ((AudioFragmentCallbacks) getCallbacks()).onAudioFragmentExitPressed();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_settings_audio, container, false);

        VoiceGuidanceVolumeView voiceGuidanceVolumeView = (VoiceGuidanceVolumeView) rootView.findViewById(R.id.voiceGuidanceVolumeView);
        // The view is initialized before its listener is attached, and both get the same
        // configuration through getAceConfiguration.
        voiceGuidanceVolumeView.initialize(getAceConfiguration());
        voiceGuidanceVolumeView.setVolumeChangeListener(new PreferenceUpdatingVolumeChangeListener(getAceConfiguration()));

        ViewGroup backButton = (ViewGroup) rootView.findViewById(R.id.back_button);
        backButton.setOnClickListener(view -> {
            trackUpPressed();
            if (getCallbacks() != null) {
                ((AudioFragmentCallbacks) getCallbacks()).onAudioFragmentExitPressed();
            }
        });

        TextView backButtonText = (TextView) rootView.findViewById(R.id.back_button_text_view);
        backButtonText.setText(R.string.settings_adjust_audio);

        return rootView;
    }
}
