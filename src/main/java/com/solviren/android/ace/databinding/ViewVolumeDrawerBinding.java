/*
 * Holds typed references to the fifteen child views of the volume drawer layout, plus the view
 * they were looked up under. inflate adds that layout's views into a caller-supplied parent and
 * then hands the parent to bind, so the parent becomes the binding's root. bind looks up each view
 * by resource id in a fixed order and builds the binding only when all fifteen are found;
 * otherwise it throws, naming the first id it could not find. Callers read the public fields
 * directly, and nothing is looked up again after construction.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.text.AceTextView;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ViewVolumeDrawerBinding {
  @NonNull
  public final AceTextView audioHelpLink;

  @NonNull
  public final AceTextView audioHelpText;

  @NonNull
  public final CheckBox hfpCheckbox;

  @NonNull
  public final AceTextView hfpPrimaryText;

  @NonNull
  public final AceTextView hfpSecondaryText;

  @NonNull
  public final RadioButton loudButton;

  @NonNull
  public final AceTextView masterVolumeHelp;

  @NonNull
  public final RadioButton mediumButton;

  @NonNull
  public final RadioButton offButton;

  @NonNull
  public final Slider pitchSlider;

  @NonNull
  public final RadioButton softButton;

  @NonNull
  public final Slider speechRateSlider;

  @NonNull
  public final AceRoundedButton testAudioButton;

  @NonNull
  public final AceTextView ttsInitializationWarning;

  @NonNull
  public final RadioGroup volumeRadioGroup;

  /**
   * The view bind searched under; when it comes from inflate, this is the caller's parent rather
   * than a view created for this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Private, so an instance exists only after bind has found every view; the arguments are stored
   * as given.
   */
  private ViewVolumeDrawerBinding(@NonNull View rootView, @NonNull AceTextView audioHelpLink,
      @NonNull AceTextView audioHelpText, @NonNull CheckBox hfpCheckbox,
      @NonNull AceTextView hfpPrimaryText, @NonNull AceTextView hfpSecondaryText,
      @NonNull RadioButton loudButton, @NonNull AceTextView masterVolumeHelp,
      @NonNull RadioButton mediumButton, @NonNull RadioButton offButton,
      @NonNull Slider pitchSlider, @NonNull RadioButton softButton,
      @NonNull Slider speechRateSlider, @NonNull AceRoundedButton testAudioButton,
      @NonNull AceTextView ttsInitializationWarning, @NonNull RadioGroup volumeRadioGroup) {
    this.rootView = rootView;
    this.audioHelpLink = audioHelpLink;
    this.audioHelpText = audioHelpText;
    this.hfpCheckbox = hfpCheckbox;
    this.hfpPrimaryText = hfpPrimaryText;
    this.hfpSecondaryText = hfpSecondaryText;
    this.loudButton = loudButton;
    this.masterVolumeHelp = masterVolumeHelp;
    this.mediumButton = mediumButton;
    this.offButton = offButton;
    this.pitchSlider = pitchSlider;
    this.softButton = softButton;
    this.speechRateSlider = speechRateSlider;
    this.testAudioButton = testAudioButton;
    this.ttsInitializationWarning = ttsInitializationWarning;
    this.volumeRadioGroup = volumeRadioGroup;
  }

  /**
   * Returns the view passed to bind, which after inflate is the parent and may also hold children
   * that are not part of this layout.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVolumeDrawerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break out of the block the error can
    // name it.
    int id;
    // Each lookup that returns null breaks out of this labeled block, which skips the constructor
    // and falls through to the throw; lookups after the first failure never run.
    missingId: {
      id = R.id.audio_help_link;
      AceTextView audioHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (audioHelpLink == null) {
        break missingId;
      }

      id = R.id.audio_help_text;
      AceTextView audioHelpText = ViewBindings.findChildViewById(rootView, id);
      if (audioHelpText == null) {
        break missingId;
      }

      id = R.id.hfp_checkbox;
      CheckBox hfpCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (hfpCheckbox == null) {
        break missingId;
      }

      id = R.id.hfp_primary_text;
      AceTextView hfpPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (hfpPrimaryText == null) {
        break missingId;
      }

      id = R.id.hfp_secondary_text;
      AceTextView hfpSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (hfpSecondaryText == null) {
        break missingId;
      }

      id = R.id.loud_button;
      RadioButton loudButton = ViewBindings.findChildViewById(rootView, id);
      if (loudButton == null) {
        break missingId;
      }

      id = R.id.master_volume_help;
      AceTextView masterVolumeHelp = ViewBindings.findChildViewById(rootView, id);
      if (masterVolumeHelp == null) {
        break missingId;
      }

      id = R.id.medium_button;
      RadioButton mediumButton = ViewBindings.findChildViewById(rootView, id);
      if (mediumButton == null) {
        break missingId;
      }

      id = R.id.off_button;
      RadioButton offButton = ViewBindings.findChildViewById(rootView, id);
      if (offButton == null) {
        break missingId;
      }

      id = R.id.pitch_slider;
      Slider pitchSlider = ViewBindings.findChildViewById(rootView, id);
      if (pitchSlider == null) {
        break missingId;
      }

      id = R.id.soft_button;
      RadioButton softButton = ViewBindings.findChildViewById(rootView, id);
      if (softButton == null) {
        break missingId;
      }

      id = R.id.speech_rate_slider;
      Slider speechRateSlider = ViewBindings.findChildViewById(rootView, id);
      if (speechRateSlider == null) {
        break missingId;
      }

      id = R.id.test_audio_button;
      AceRoundedButton testAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (testAudioButton == null) {
        break missingId;
      }

      id = R.id.tts_initialization_warning;
      AceTextView ttsInitializationWarning = ViewBindings.findChildViewById(rootView, id);
      if (ttsInitializationWarning == null) {
        break missingId;
      }

      id = R.id.volume_radio_group;
      RadioGroup volumeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (volumeRadioGroup == null) {
        break missingId;
      }

      return new ViewVolumeDrawerBinding(rootView, audioHelpLink, audioHelpText, hfpCheckbox,
          hfpPrimaryText, hfpSecondaryText, loudButton, masterVolumeHelp, mediumButton, offButton,
          pitchSlider, softButton, speechRateSlider, testAudioButton, ttsInitializationWarning,
          volumeRadioGroup);
    }
    // For example, if audio_help_link and audio_help_text are found but hfp_checkbox is not, id
    // still holds R.id.hfp_checkbox here, and getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewVolumeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the annotated contract at runtime, so a null parent fails here with the message
    // parent rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so no separate addView is needed
    // and the returned view is not kept.
    inflater.inflate(R.layout.view_volume_drawer, parent);
    // Binding against parent works because the lookup searches beneath parent, and parent now
    // contains the inflated views.
    return bind(parent);
  }
}
