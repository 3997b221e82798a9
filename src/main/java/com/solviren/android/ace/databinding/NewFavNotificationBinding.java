/*
 * Binds the new_fav_notification layout, a LinearLayout root with two AceTextView children, into
 * typed fields. Both inflate overloads end in bind, which looks up each child below the root by
 * id. bind either builds the binding or throws naming the first absent id, and the private
 * constructor is reached only through bind, so a returned instance never holds a null view.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class NewFavNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AceTextView newFavNotificationButton;

  @NonNull
  public final AceTextView newFavNotificationHeader;

  private NewFavNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull AceTextView newFavNotificationButton,
      @NonNull AceTextView newFavNotificationHeader) {
    this.rootView = rootView;
    this.newFavNotificationButton = newFavNotificationButton;
    this.newFavNotificationHeader = newFavNotificationHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFavNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFavNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here supplies layout params for the root while attachToRoot false keeps it
    // detached, so bind receives the row's own root; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.new_fav_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFavNotificationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The button is checked before the header, so if both are absent only
    // new_fav_notification_button is named in the exception.
    missingId: {
      id = R.id.new_fav_notification_button;
      AceTextView newFavNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (newFavNotificationButton == null) {
        break missingId;
      }

      id = R.id.new_fav_notification_header;
      AceTextView newFavNotificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (newFavNotificationHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root found is not a LinearLayout, even when both child
      // ids were found.
      return new NewFavNotificationBinding((LinearLayout) rootView, newFavNotificationButton,
          newFavNotificationHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
