/*
 * Binds the sliding_drawer_content layout, whose root view is an InfoSheetView; no children are
 * looked up. The same InfoSheetView is stored as rootView and as mainInfoSheet, so getRoot and
 * mainInfoSheet refer to one object.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.infosheet.InfoSheetView;

public final class SlidingDrawerContentBinding {
  @NonNull
  private final InfoSheetView rootView;

  @NonNull
  public final InfoSheetView mainInfoSheet;

  private SlidingDrawerContentBinding(@NonNull InfoSheetView rootView,
      @NonNull InfoSheetView mainInfoSheet) {
    this.rootView = rootView;
    this.mainInfoSheet = mainInfoSheet;
  }

  @NonNull
  public InfoSheetView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingDrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind casts to InfoSheetView.
    // Attaching is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.sliding_drawer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingDrawerContentBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null argument, so this check throws with the message rootView
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an InfoSheetView fails here with ClassCastException.
    InfoSheetView mainInfoSheet = (InfoSheetView) rootView;

    return new SlidingDrawerContentBinding((InfoSheetView) rootView, mainInfoSheet);
  }
}
