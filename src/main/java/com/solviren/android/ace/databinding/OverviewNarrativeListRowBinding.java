/*
 * Binds the overview_narrative_list_row layout, a RelativeLayout root with three AceTextView
 * children and a LinearLayout container, into typed fields. The inflate overloads create the row
 * and pass its root to bind. bind checks the four ids in field order and throws
 * NullPointerException naming the first absent one, so a returned binding never holds a null view.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class OverviewNarrativeListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AceTextView narrativeDistanceText;

  @NonNull
  public final AceTextView narrativeListHintText;

  @NonNull
  public final AceTextView narrativeListText;

  @NonNull
  public final LinearLayout roadShieldContainer;

  private OverviewNarrativeListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AceTextView narrativeDistanceText, @NonNull AceTextView narrativeListHintText,
      @NonNull AceTextView narrativeListText, @NonNull LinearLayout roadShieldContainer) {
    this.rootView = rootView;
    this.narrativeDistanceText = narrativeDistanceText;
    this.narrativeListHintText = narrativeListHintText;
    this.narrativeListText = narrativeListText;
    this.roadShieldContainer = roadShieldContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewNarrativeListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // row is added to a ViewGroup; the three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewNarrativeListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overview_narrative_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewNarrativeListRowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order decides only the error message: if narrativeListText and
    // roadShieldContainer are both absent, id is left at R.id.narrativeListText when the block
    // exits, and that name is thrown.
    missingId: {
      id = R.id.narrativeDistanceText;
      AceTextView narrativeDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (narrativeDistanceText == null) {
        break missingId;
      }

      id = R.id.narrativeListHintText;
      AceTextView narrativeListHintText = ViewBindings.findChildViewById(rootView, id);
      if (narrativeListHintText == null) {
        break missingId;
      }

      id = R.id.narrativeListText;
      AceTextView narrativeListText = ViewBindings.findChildViewById(rootView, id);
      if (narrativeListText == null) {
        break missingId;
      }

      id = R.id.roadShieldContainer;
      LinearLayout roadShieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (roadShieldContainer == null) {
        break missingId;
      }

      // Assumes the layout's top view is a RelativeLayout; any other root type throws
      // ClassCastException here even after all four children were found.
      return new OverviewNarrativeListRowBinding((RelativeLayout) rootView, narrativeDistanceText,
          narrativeListHintText, narrativeListText, roadShieldContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
