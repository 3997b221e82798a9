/*
 * Gathers the utility belt's buttons into one object, with the layers button typed as a badge
 * variant and the rest as plain button views. inflate requires a parent, inflates the belt
 * directly into it and binds that parent, so getRoot returns the parent. bind resolves the five
 * IDs in a fixed order and stops at the first one not found, reporting it by resource name in a
 * NullPointerException. Only a full set yields an instance.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltButtonBadgeView;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltButtonView;

import androidx.viewbinding.ViewBindings;

public final class ViewUtilityBeltBinding {
  /**
   * Holds whatever view bind received. With inflate that is the caller's parent, so it is typed
   * View rather than a specific layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final UtilityBeltButtonView utilityBeltAudioButton;

  @NonNull
  public final UtilityBeltButtonView utilityBeltClearButton;

  @NonNull
  public final UtilityBeltButtonView utilityBeltGoToButton;

  @NonNull
  public final UtilityBeltButtonBadgeView utilityBeltLayersButton;

  @NonNull
  public final UtilityBeltButtonView utilityBeltTrafficButton;

  private ViewUtilityBeltBinding(@NonNull View rootView,
      @NonNull UtilityBeltButtonView utilityBeltAudioButton,
      @NonNull UtilityBeltButtonView utilityBeltClearButton,
      @NonNull UtilityBeltButtonView utilityBeltGoToButton,
      @NonNull UtilityBeltButtonBadgeView utilityBeltLayersButton,
      @NonNull UtilityBeltButtonView utilityBeltTrafficButton) {
    this.rootView = rootView;
    this.utilityBeltAudioButton = utilityBeltAudioButton;
    this.utilityBeltClearButton = utilityBeltClearButton;
    this.utilityBeltGoToButton = utilityBeltGoToButton;
    this.utilityBeltLayersButton = utilityBeltLayersButton;
    this.utilityBeltTrafficButton = utilityBeltTrafficButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUtilityBeltBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before any inflation work, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_utility_belt, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUtilityBeltBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.utility_belt_audio_button;
      UtilityBeltButtonView utilityBeltAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (utilityBeltAudioButton == null) {
        break missingId;
      }

      id = R.id.utility_belt_clear_button;
      UtilityBeltButtonView utilityBeltClearButton = ViewBindings.findChildViewById(rootView, id);
      if (utilityBeltClearButton == null) {
        break missingId;
      }

      id = R.id.utility_belt_go_to_button;
      UtilityBeltButtonView utilityBeltGoToButton = ViewBindings.findChildViewById(rootView, id);
      if (utilityBeltGoToButton == null) {
        break missingId;
      }

      id = R.id.utility_belt_layers_button;
      // The layers button must be a UtilityBeltButtonBadgeView. The lookup's result is assigned to
      // that type, so a view of a different class under this ID fails with a ClassCastException
      // rather than returning null.
      UtilityBeltButtonBadgeView utilityBeltLayersButton = ViewBindings.findChildViewById(rootView, id);
      if (utilityBeltLayersButton == null) {
        break missingId;
      }

      id = R.id.utility_belt_traffic_button;
      UtilityBeltButtonView utilityBeltTrafficButton = ViewBindings.findChildViewById(rootView, id);
      if (utilityBeltTrafficButton == null) {
        break missingId;
      }

      return new ViewUtilityBeltBinding(rootView, utilityBeltAudioButton, utilityBeltClearButton,
          utilityBeltGoToButton, utilityBeltLayersButton, utilityBeltTrafficButton);
    }
    // Reached only by a break, with id still set to the lookup that failed. For example, it holds
    // utility_belt_go_to_button when audio and clear were found but go-to was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
