/*
 * Binds the info_sheet layout, whose LinearLayout root holds an InfoBarView and a DetailsView,
 * into one object of final references. inflate creates the layout without attaching it, adds it to
 * the parent only when asked, then hands the root to bind. bind resolves the two children by id
 * and throws NullPointerException naming the first one it cannot find.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.InfoBarView;
import com.solviren.android.ace.ui.infosheet.DetailsView;

import androidx.viewbinding.ViewBindings;

/**
 * Wraps the InfoBarView and DetailsView.
 */
public final class InfoSheetBinding {
  private final LinearLayout rootView;

  public final LinearLayout barAndDetailsHolder;

  public final InfoBarView infoSheetBar;

  public final DetailsView infoSheetDetails;

  private InfoSheetBinding(LinearLayout rootView, LinearLayout barAndDetailsHolder,
      InfoBarView infoSheetBar, DetailsView infoSheetDetails) {
    this.rootView = rootView;
    this.barAndDetailsHolder = barAndDetailsHolder;
    this.infoSheetBar = infoSheetBar;
    this.infoSheetDetails = infoSheetDetails;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static InfoSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoSheetBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The holder is the root view itself, so it is taken by cast rather than looked up, and
      // barAndDetailsHolder and getRoot() return the same object; a root that is not a
      // LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout barAndDetailsHolder = (LinearLayout) rootView;
      id = R.id.info_sheet_bar;
      InfoBarView infoSheetBar = ViewBindings.findChildViewById(rootView, id);
      if (infoSheetBar == null) {
        break missingId;
      }

      id = R.id.info_sheet_details;
      DetailsView infoSheetDetails = ViewBindings.findChildViewById(rootView, id);
      if (infoSheetDetails == null) {
        break missingId;
      }

      return new InfoSheetBinding((LinearLayout) rootView, barAndDetailsHolder, infoSheetBar,
          infoSheetDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
