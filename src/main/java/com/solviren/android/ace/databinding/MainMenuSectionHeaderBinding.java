/*
 * Wraps the main menu section header layout, whose root is a single ImageView with no child views
 * to look up. Binding therefore only checks and casts that root.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;

public final class MainMenuSectionHeaderBinding {
  private final ImageView rootView;

  private MainMenuSectionHeaderBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_menu_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuSectionHeaderBinding bind(@NonNull View rootView) {
    // No IDs are searched, so this explicit null check is the only guard. A root that is not an
    // ImageView fails with ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainMenuSectionHeaderBinding((ImageView) rootView);
  }
}
