/*
 * Wraps the narrative layout, whose root is itself a ListView. bind does no child lookup by id; it
 * checks the root for null, casts it, and stores the same object as both the root and the list
 * field.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;

/**
 * Holds the views of narrative_view.xml, whose root is the narrative list itself.
 */
public final class NarrativeViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Always the same object as rootView, because bind assigns both from the one view.
   */
  @NonNull
  public final ListView narrativeList;

  private NarrativeViewBinding(@NonNull ListView rootView, @NonNull ListView narrativeList) {
    this.rootView = rootView;
    this.narrativeList = narrativeList;
  }

  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static NarrativeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NarrativeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.narrative_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NarrativeViewBinding bind(@NonNull View rootView) {
    // Explicit because @NonNull is not enforced at run time; a null root fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any ListView is accepted, since no id is checked; a non-ListView root throws
    // ClassCastException.
    ListView narrativeList = (ListView) rootView;

    return new NarrativeViewBinding((ListView) rootView, narrativeList);
  }
}
