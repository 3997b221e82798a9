/*
 * Binds the audio drawer layout, a ScrollView root that must contain a VoiceGuidanceVolumeView.
 * bind makes a single lookup and either returns a binding holding the root and that view or throws
 * a NullPointerException with the missing view's resource name. Both inflate overloads end in
 * bind.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.audio.VoiceGuidanceVolumeView;

import androidx.viewbinding.ViewBindings;

public final class LayersBarAudioDrawerBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final VoiceGuidanceVolumeView voiceGuidanceVolumeView;

    private LayersBarAudioDrawerBinding(@NonNull ScrollView rootView,
            @NonNull VoiceGuidanceVolumeView voiceGuidanceVolumeView) {
        this.rootView = rootView;
        this.voiceGuidanceVolumeView = voiceGuidanceVolumeView;
    }

    @NonNull
    public static LayersBarAudioDrawerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.voiceGuidanceVolumeView;

        // The lookup searches beneath the root by ID; a null result skips construction and falls
        // through to the error below.
        VoiceGuidanceVolumeView voiceGuidanceVolumeView = (VoiceGuidanceVolumeView) ViewBindings.findChildViewById(rootView, id);
        if (voiceGuidanceVolumeView != null) {
            // The ScrollView cast happens only after the child is found, so a missing child is
            // reported before a wrong root type would be.
            return new LayersBarAudioDrawerBinding((ScrollView) rootView, voiceGuidanceVolumeView);
        }

        // With only one lookup, id here is always R.id.voiceGuidanceVolumeView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayersBarAudioDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayersBarAudioDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added to parent by hand, so the returned root is this layout's
        // ScrollView whether or not it is attached.
        View root = inflater.inflate(R.layout.layers_bar_audio_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
