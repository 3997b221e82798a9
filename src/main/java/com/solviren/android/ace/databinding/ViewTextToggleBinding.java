/*
 * Binds the switch and text view of the text-toggle layout into one object whose fields are never
 * null. inflate puts the layout into a required parent and binds that parent, so the binding's
 * root is the parent. bind can also be called directly on any view that already holds both IDs. A
 * missing ID ends bind with a NullPointerException naming that resource.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewTextToggleBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat aceToggleSwitch;

  @NonNull
  public final AceTextView text;

  private ViewTextToggleBinding(@NonNull View rootView, @NonNull SwitchCompat aceToggleSwitch,
      @NonNull AceTextView text) {
    this.rootView = rootView;
    this.aceToggleSwitch = aceToggleSwitch;
    this.text = text;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_text_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTextToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ace_toggle_switch;
      SwitchCompat aceToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aceToggleSwitch == null) {
        break missingId;
      }

      // Reached only once the switch was found. id is reassigned before the search, so a failure
      // here reports text, not ace_toggle_switch.
      id = R.id.text;
      AceTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewTextToggleBinding(rootView, aceToggleSwitch, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
