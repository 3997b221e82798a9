/*
 * Binds the icons_and_themes_list_item layout: a LinearLayout root holding a CheckedTextView and
 * an ImageView, both found by id. inflate creates the layout and passes it to bind. bind checks
 * the checked text first and the icon second, and builds the binding only when both exist.
 * Otherwise it throws with the first missing id's resource name.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

public final class IconsAndThemesListItemBinding {
  private final LinearLayout rootView;

  public final CheckedTextView listItemCheckedTextView;

  public final ImageView listItemIcon;

  private IconsAndThemesListItemBinding(LinearLayout rootView,
      CheckedTextView listItemCheckedTextView, ImageView listItemIcon) {
    this.rootView = rootView;
    this.listItemCheckedTextView = listItemCheckedTextView;
    this.listItemIcon = listItemIcon;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static IconsAndThemesListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IconsAndThemesListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned rather than parent, since attachToRoot is false. addView
    // then runs only when attachToParent is true and parent is not null.
    View root = inflater.inflate(R.layout.icons_and_themes_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconsAndThemesListItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Assigned before its lookup, so a missing checked text view is reported by its own id.
      id = R.id.list_item_checked_text_view;
      CheckedTextView listItemCheckedTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckedTextView == null) {
        break missingId;
      }

      // Reached only when the checked text view was found. If both are missing, only
      // list_item_checked_text_view is named.
      id = R.id.list_item_icon;
      ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children are found.
      return new IconsAndThemesListItemBinding((LinearLayout) rootView, listItemCheckedTextView,
          listItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message ends with the resolved name of the missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
