/*
 * Binds info_sheet_hours, a LinearLayout whose only required child is a CollapsibleView for the
 * hours, and wraps it with the root in a final holder. inflate creates the tree detached, attaches
 * it when asked and passes it to bind. bind throws NullPointerException with the resource name if
 * details_hours is absent.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.infosheet.CollapsibleView;

import androidx.viewbinding.ViewBindings;

/**
 * Displays place hours
 */
public final class InfoSheetHoursBinding {
  private final LinearLayout rootView;

  public final CollapsibleView detailsHours;

  private InfoSheetHoursBinding(LinearLayout rootView, CollapsibleView detailsHours) {
    this.rootView = rootView;
    this.detailsHours = detailsHours;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static InfoSheetHoursBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoSheetHoursBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_sheet_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoSheetHoursBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.details_hours;
      CollapsibleView detailsHours = ViewBindings.findChildViewById(rootView, id);
      if (detailsHours == null) {
        break missingId;
      }

      // With a single lookup, this return is reached only when details_hours was found; a root
      // that is not a LinearLayout fails here with ClassCastException.
      return new InfoSheetHoursBinding((LinearLayout) rootView, detailsHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
