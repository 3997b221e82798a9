/*
 * Inflates or wraps the my maps details layout and exposes its LinearLayout root and the
 * RecyclerView found beneath it. Both inflate overloads end in bind. bind looks up the required
 * child by id and either builds the binding or throws, naming the id it could not find.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of my_maps_details_fragment.xml.
 */
public final class MyMapsDetailsFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myMapItemsList;

  /**
   * Private, so every instance comes from bind, after the list view has been found non-null.
   */
  private MyMapsDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myMapItemsList) {
    this.rootView = rootView;
    this.myMapItemsList = myMapItemsList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMapsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMapsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view; adding happens just below, and only when asked.
    View root = inflater.inflate(R.layout.my_maps_details_fragment, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMapsDetailsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.my_map_items_list;
      RecyclerView myMapItemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (myMapItemsList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new MyMapsDetailsFragmentBinding((LinearLayout) rootView, myMapItemsList);
    }
    // Reached only through a break, when id still holds the failed lookup; getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
