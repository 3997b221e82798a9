/*
 * Binds the overview_narrative_view layout, whose root is itself the ListView, so no child lookup
 * or missing-id path exists.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;

public final class OverviewNarrativeViewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * The same object as rootView; both come from the one cast in bind.
   */
  @NonNull
  public final ListView overviewNarrativeList;

  private OverviewNarrativeViewBinding(@NonNull ListView rootView,
      @NonNull ListView overviewNarrativeList) {
    this.rootView = rootView;
    this.overviewNarrativeList = overviewNarrativeList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewNarrativeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewNarrativeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overview_narrative_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewNarrativeViewBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds silently, which would give a binding with null fields
    // instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListView throws ClassCastException here.
    ListView overviewNarrativeList = (ListView) rootView;

    return new OverviewNarrativeViewBinding((ListView) rootView, overviewNarrativeList);
  }
}
