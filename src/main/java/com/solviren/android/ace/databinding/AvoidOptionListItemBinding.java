/*
 * Binds one row of the avoid options list: a RelativeLayout root holding a label and a
 * SwitchCompat toggle. bind resolves the switch and the label by id and exposes the root twice, as
 * the private root and as allowOptionLayout. Callers can reach the row container, its label and
 * its toggle from one object.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class AvoidOptionListItemBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat aceToggleSwitch;

  @NonNull
  public final RelativeLayout allowOptionLayout;

  @NonNull
  public final AceTextView avoidLabel;

  private AvoidOptionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat aceToggleSwitch, @NonNull RelativeLayout allowOptionLayout,
      @NonNull AceTextView avoidLabel) {
    this.rootView = rootView;
    this.aceToggleSwitch = aceToggleSwitch;
    this.allowOptionLayout = allowOptionLayout;
    this.avoidLabel = avoidLabel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvoidOptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvoidOptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.avoid_option_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvoidOptionListItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named below.
    int id;
    missingId: {
      // The switch is checked first; if it is missing, bind throws naming R.id.ace_toggle_switch
      // even when the label is missing too.
      id = R.id.ace_toggle_switch;
      SwitchCompat aceToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aceToggleSwitch == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the switch has been found.
      RelativeLayout allowOptionLayout = (RelativeLayout) rootView;

      id = R.id.avoid_label;
      AceTextView avoidLabel = ViewBindings.findChildViewById(rootView, id);
      if (avoidLabel == null) {
        break missingId;
      }

      return new AvoidOptionListItemBinding((RelativeLayout) rootView, aceToggleSwitch,
          allowOptionLayout, avoidLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
