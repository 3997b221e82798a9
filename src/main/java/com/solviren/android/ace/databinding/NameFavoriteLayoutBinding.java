/*
 * Binds the favorite-naming layout: a RelativeLayout root holding a clear control, which is an
 * AceTextView, and an AceEditText field. inflate builds the tree and passes it to bind. bind
 * checks the clear control first and then the text field, throwing on the first one absent, so a
 * returned binding always has both.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceEditText;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of name_favorite_layout.xml.
 */
public final class NameFavoriteLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AceTextView nfClearButton;

  @NonNull
  public final AceEditText nfTextEdit;

  /**
   * Private; instances come only from bind, after both lookups succeed.
   */
  private NameFavoriteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AceTextView nfClearButton, @NonNull AceEditText nfTextEdit) {
    this.rootView = rootView;
    this.nfClearButton = nfClearButton;
    this.nfTextEdit = nfTextEdit;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is added below if attachToParent is set.
    View root = inflater.inflate(R.layout.name_favorite_layout, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFavoriteLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If nf_clear_button is present but nf_text_edit is missing, id ends as nf_text_edit and the
      // exception names that view.
      id = R.id.nf_clear_button;
      AceTextView nfClearButton = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (nfClearButton == null) {
        break missingId;
      }

      id = R.id.nf_text_edit;
      // nf_text_edit must be an AceEditText in the layout, or the cast throws ClassCastException.
      AceEditText nfTextEdit = (AceEditText) ViewBindings.findChildViewById(rootView, id);
      if (nfTextEdit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails.
      return new NameFavoriteLayoutBinding((RelativeLayout) rootView, nfClearButton, nfTextEdit);
    }
    // Only a break reaches here; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
