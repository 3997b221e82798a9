/*
 * Wraps the share_chooser layout, a RelativeLayout whose only bound child is the GridView
 * shareGrid. inflate creates the view tree and calls bind. bind finds the grid by ID and throws a
 * NullPointerException naming share_grid when it is absent.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

public final class ShareChooserBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView shareGrid;

  private ShareChooserBinding(@NonNull RelativeLayout rootView, @NonNull GridView shareGrid) {
    this.rootView = rootView;
    this.shareGrid = shareGrid;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false, since addView is called on parent when
   * attaching.
   */
  @NonNull
  public static ShareChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is a single lookup, so any failure names share_grid. A root that is not a RelativeLayout
   * fails the cast instead.
   */
  @NonNull
  public static ShareChooserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID below.
    int id;
    missingId: {
      id = R.id.share_grid;
      GridView shareGrid = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (shareGrid == null) {
        break missingId;
      }

      return new ShareChooserBinding((RelativeLayout) rootView, shareGrid);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
