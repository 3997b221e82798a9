/*
 * Binds a venue event row, rooted in a RelativeLayout, exposing its buy button, its name and its
 * primary and secondary start texts. inflate without a parent creates a detached row. The
 * three-argument form may attach the row to parent itself after inflating, so the returned root is
 * always the row and never the parent. bind checks four IDs in order and casts the root to
 * RelativeLayout only once all are present. The first missing ID ends bind with a
 * NullPointerException naming that resource.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewVenueEventBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final AceTextView name;

  @NonNull
  public final AceTextView startPrimary;

  @NonNull
  public final AceTextView startSecondary;

  private ViewVenueEventBinding(@NonNull RelativeLayout rootView, @NonNull Button buyButton,
      @NonNull AceTextView name, @NonNull AceTextView startPrimary,
      @NonNull AceTextView startSecondary) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.name = name;
    this.startPrimary = startPrimary;
    this.startSecondary = startSecondary;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVenueEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to make layout params for, so the layout
    // params from the root's XML are not created. The row gets params only when some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVenueEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_venue_event, parent, false);
    // Setting attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVenueEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buy_button;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.name;
      AceTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.start_primary;
      AceTextView startPrimary = ViewBindings.findChildViewById(rootView, id);
      if (startPrimary == null) {
        break missingId;
      }

      id = R.id.start_secondary;
      AceTextView startSecondary = ViewBindings.findChildViewById(rootView, id);
      if (startSecondary == null) {
        break missingId;
      }

      return new ViewVenueEventBinding((RelativeLayout) rootView, buyButton, name, startPrimary,
          startSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
