/*
 * Binds one share_item view: a LinearLayout row with an image and a name text view. The inflate
 * overloads build the row and pass it to bind, and bind can also be applied to a row inflated
 * elsewhere. A missing child produces a NullPointerException naming its ID.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ShareItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView entryImage;

  @NonNull
  public final AceTextView entryName;

  private ShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView entryImage,
      @NonNull AceTextView entryName) {
    this.rootView = rootView;
    this.entryImage = entryImage;
    this.entryName = entryName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the row root is returned, then attaches it only if
   * attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * entry_image is looked up first, so if both children are missing the message names entry_image.
   * The root must be a LinearLayout for the cast.
   */
  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID below.
    int id;
    missingId: {
      id = R.id.entry_image;
      ImageView entryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (entryImage == null) {
        break missingId;
      }

      id = R.id.entry_name;
      AceTextView entryName = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (entryName == null) {
        break missingId;
      }

      return new ShareItemBinding((LinearLayout) rootView, entryImage, entryName);
    }
    // id is assigned before each lookup, so it names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
