/*
 * Gives typed, final access to the switch, the two icons and the text of the text-icon-toggle
 * layout. inflate requires a parent, inflates the layout into it and binds with the parent as
 * root, so getRoot returns that same parent. bind looks up the four IDs in order. It either
 * returns a filled instance or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewTextIconToggleBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat aceToggleSwitch;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final AceTextView text;

  private ViewTextIconToggleBinding(@NonNull View rootView, @NonNull SwitchCompat aceToggleSwitch,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull AceTextView text) {
    this.rootView = rootView;
    this.aceToggleSwitch = aceToggleSwitch;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.text = text;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextIconToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_text_icon_toggle, parent);
    // Binding the parent rather than the inflater's result means the lookups cover every child of
    // parent. A view with a matching ID that parent already held before this call could therefore
    // be found instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewTextIconToggleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order. When two views are missing, the message names the one checked
    // first, for example ace_toggle_switch before text.
    missingId: {
      id = R.id.ace_toggle_switch;
      SwitchCompat aceToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aceToggleSwitch == null) {
        break missingId;
      }

      id = R.id.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.text;
      AceTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewTextIconToggleBinding(rootView, aceToggleSwitch, iconFirst, iconSecond, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
