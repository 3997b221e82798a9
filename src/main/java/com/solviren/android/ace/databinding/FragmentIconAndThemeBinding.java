/*
 * Inflates or wraps the icon and theme layout and keeps a typed reference to its single
 * ExpandableListView.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentIconAndThemeBinding {
  private final LinearLayout rootView;

  public final ExpandableListView iconsAndThemesList;

  private FragmentIconAndThemeBinding(LinearLayout rootView,
      ExpandableListView iconsAndThemesList) {
    this.rootView = rootView;
    this.iconsAndThemesList = iconsAndThemesList;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentIconAndThemeBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  public static FragmentIconAndThemeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand afterwards rather than through the inflater, so the returned root
    // is always the inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_icon_and_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentIconAndThemeBinding bind(View rootView) {
    // Keeps the last looked-up ID so a missing view can be named in the error.
    int id;
    missingId: {
      // With only one required view, any lookup failure is reported as icons_and_themes_list.
      id = R.id.icons_and_themes_list;
      ExpandableListView iconsAndThemesList = ViewBindings.findChildViewById(rootView, id);
      if (iconsAndThemesList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentIconAndThemeBinding((LinearLayout) rootView, iconsAndThemesList);
    }
    // Resolves the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
