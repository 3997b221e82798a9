/*
 * Binds the toggle_background layout, whose LinearLayout root doubles as tabsLayout and contains
 * the AceTextView toggleText. inflate creates the tree and forwards the root to bind. bind casts
 * the root and looks up toggle_text by ID, throwing a NullPointerException that names it when it
 * is absent.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ToggleBackgroundBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final AceTextView toggleText;

  private ToggleBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabsLayout, @NonNull AceTextView toggleText) {
    this.rootView = rootView;
    this.tabsLayout = tabsLayout;
    this.toggleText = toggleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root itself reaches bind. Attaching via addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.toggle_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if toggle_text exists. tabsLayout needs no ID check because it is
      // the root itself.
      LinearLayout tabsLayout = (LinearLayout) rootView;

      id = R.id.toggle_text;
      AceTextView toggleText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      return new ToggleBackgroundBinding((LinearLayout) rootView, tabsLayout, toggleText);
    }
    // Only the toggle_text lookup can break the block, so id always holds that ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
