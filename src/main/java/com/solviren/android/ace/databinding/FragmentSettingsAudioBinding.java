/*
 * Inflates or wraps the audio settings layout and keeps a typed reference to its single
 * VoiceGuidanceVolumeView.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.audio.VoiceGuidanceVolumeView;

import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsAudioBinding {
  private final LinearLayout rootView;

  /**
   * Its resource ID is the camelCase voiceGuidanceVolumeView, matching the field name rather than
   * the snake_case form the other IDs use.
   */
  public final VoiceGuidanceVolumeView voiceGuidanceVolumeView;

  private FragmentSettingsAudioBinding(LinearLayout rootView,
      VoiceGuidanceVolumeView voiceGuidanceVolumeView) {
    this.rootView = rootView;
    this.voiceGuidanceVolumeView = voiceGuidanceVolumeView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsAudioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsAudioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout itself; it is added to parent
    // afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsAudioBinding bind(View rootView) {
    // Keeps the last looked-up ID so a missing view can be named in the error.
    int id;
    missingId: {
      // This is the only lookup, so when it returns null the error names voiceGuidanceVolumeView.
      id = R.id.voiceGuidanceVolumeView;
      VoiceGuidanceVolumeView voiceGuidanceVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (voiceGuidanceVolumeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSettingsAudioBinding((LinearLayout) rootView, voiceGuidanceVolumeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
