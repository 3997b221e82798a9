/*
 * Holds typed references to the icon and text views of the login view layout. That layout is
 * inflated straight into a caller-supplied parent, so the parent itself becomes the root, and bind
 * then finds both text views beneath it by id. A binding is built only once both lookups succeed;
 * otherwise bind throws.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class AceLoginViewLayoutBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final AceTextView aceLoginViewIcon;

  @NonNull
  public final AceTextView aceLoginViewText;

  private AceLoginViewLayoutBinding(@NonNull View rootView, @NonNull AceTextView aceLoginViewIcon,
            @NonNull AceTextView aceLoginViewText) {
    this.rootView = rootView;
    this.aceLoginViewIcon = aceLoginViewIcon;
    this.aceLoginViewText = aceLoginViewText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AceLoginViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children directly to parent, which is why
    // parent, not a newly inflated view, is passed to bind.
    inflater.inflate(R.layout.ace_login_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AceLoginViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named below.
    int id;
    missingId: {
      id = R.id.ace_login_view_icon;
      AceTextView aceLoginViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (aceLoginViewIcon == null) {
        break missingId;
      }

      id = R.id.ace_login_view_text;
      AceTextView aceLoginViewText = ViewBindings.findChildViewById(rootView, id);
      if (aceLoginViewText == null) {
        break missingId;
      }

      return new AceLoginViewLayoutBinding(rootView, aceLoginViewIcon,
          aceLoginViewText);
    }
    // Reached only through a break: if the icon is found but the text view is not, id still holds
    // R.id.ace_login_view_text and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
