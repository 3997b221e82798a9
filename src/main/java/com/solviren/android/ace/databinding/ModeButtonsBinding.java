/*
 * Binds the bike, drive and walk buttons that the mode_buttons layout adds straight into a
 * caller's container. Unlike the other bindings, inflate always attaches to the parent and then
 * binds the parent itself. getRoot therefore returns the container passed in, not a view from the
 * layout.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceRoundedButton;

import androidx.viewbinding.ViewBindings;

public final class ModeButtonsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AceRoundedButton bikeButton;

  @NonNull
  public final AceRoundedButton driveButton;

  @NonNull
  public final AceRoundedButton walkButton;

  private ModeButtonsBinding(@NonNull View rootView, @NonNull AceRoundedButton bikeButton,
      @NonNull AceRoundedButton driveButton, @NonNull AceRoundedButton walkButton) {
    this.rootView = rootView;
    this.bikeButton = bikeButton;
    this.driveButton = driveButton;
    this.walkButton = walkButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is marked nullable but is required. A null parent throws here, before inflating,
    // because the layout's views need a container to go into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. Its return value is ignored because
    // the buttons are then looked up from parent.
    inflater.inflate(R.layout.mode_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static ModeButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The three buttons are checked in order. If bike_button is absent, the message names it even
    // when the other two are also missing.
    missingId: {
      id = R.id.bike_button;
      AceRoundedButton bikeButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
      if (bikeButton == null) {
        break missingId;
      }

      id = R.id.drive_button;
      AceRoundedButton driveButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
      if (driveButton == null) {
        break missingId;
      }

      id = R.id.walk_button;
      AceRoundedButton walkButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
      if (walkButton == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View. This binding therefore works with a container
      // of any type.
      return new ModeButtonsBinding(rootView, bikeButton, driveButton, walkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
