/*
 * Binds the icons_and_themes_list_header layout: a LinearLayout root and one AceTextView found by
 * the id list_item_header. inflate creates the layout and passes it to bind, which throws with
 * that id's resource name if the header text is missing.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class IconsAndThemesListHeaderBinding {
  private final LinearLayout rootView;

  public final AceTextView listItemHeader;

  private IconsAndThemesListHeaderBinding(LinearLayout rootView,
      AceTextView listItemHeader) {
    this.rootView = rootView;
    this.listItemHeader = listItemHeader;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static IconsAndThemesListHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IconsAndThemesListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.icons_and_themes_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconsAndThemesListHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.list_item_header;
      // Searches beneath the root. A view with this id that is not an AceTextView fails when
      // assigned.
      AceTextView listItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (listItemHeader == null) {
        break missingId;
      }

      // Casts the root only after the header is found, so a wrong root type throws here.
      return new IconsAndThemesListHeaderBinding((LinearLayout) rootView, listItemHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
