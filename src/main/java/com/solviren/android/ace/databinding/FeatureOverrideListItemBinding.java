/*
 * Inflates or wraps the feature override list item layout and keeps typed references to its name
 * label, enable checkbox and toggle. Both inflate overloads end in bind, which builds the holder
 * only when all three views are found under the root and otherwise throws naming the first missing
 * ID.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class FeatureOverrideListItemBinding {
  private final LinearLayout rootView;

  public final AceTextView featureName;

  public final CheckBox featureOverrideEnabledCheckbox;

  public final SwitchCompat featureOverrideToggle;

  private FeatureOverrideListItemBinding(LinearLayout rootView,
      AceTextView featureName, CheckBox featureOverrideEnabledCheckbox,
      SwitchCompat featureOverrideToggle) {
    this.rootView = rootView;
    this.featureName = featureName;
    this.featureOverrideEnabledCheckbox = featureOverrideEnabledCheckbox;
    this.featureOverrideToggle = featureOverrideToggle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FeatureOverrideListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FeatureOverrideListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater give the root layout params
    // suited to parent while still returning the item view itself; attaching, if asked for, is
    // done by hand below.
    View root = inflater.inflate(R.layout.feature_override_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeatureOverrideListItemBinding bind(View rootView) {
    // Keeps the last looked-up ID so a missing view can be named in the error.
    int id;
    // Views are looked up in the order name, checkbox, toggle, so a layout lacking only the toggle
    // breaks out here with id set to feature_override_toggle.
    missingId: {
      id = R.id.feature_name;
      AceTextView featureName = ViewBindings.findChildViewById(rootView, id);
      if (featureName == null) {
        break missingId;
      }

      id = R.id.feature_override_enabled_checkbox;
      CheckBox featureOverrideEnabledCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (featureOverrideEnabledCheckbox == null) {
        break missingId;
      }

      id = R.id.feature_override_toggle;
      SwitchCompat featureOverrideToggle = ViewBindings.findChildViewById(rootView, id);
      if (featureOverrideToggle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FeatureOverrideListItemBinding((LinearLayout) rootView, featureName,
          featureOverrideEnabledCheckbox, featureOverrideToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
