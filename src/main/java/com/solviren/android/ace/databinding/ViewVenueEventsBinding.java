/*
 * Binds the venue events section, a LinearLayout holding a title and a ListView of events. The
 * section field and the root are the same object, so getRoot and detailsEventsSection can be used
 * interchangeably. inflate builds the section without attaching it, optionally adds it to parent,
 * then binds the new root. bind finds the title, then the list, and throws a NullPointerException
 * naming the first ID not found.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewVenueEventsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsEventsSection;

  @NonNull
  public final AceTextView detailsEventsTitle;

  @NonNull
  public final ListView eventList;

  private ViewVenueEventsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsEventsSection, @NonNull AceTextView detailsEventsTitle,
      @NonNull ListView eventList) {
    this.rootView = rootView;
    this.detailsEventsSection = detailsEventsSection;
    this.detailsEventsTitle = detailsEventsTitle;
    this.eventList = eventList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVenueEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVenueEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_venue_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVenueEventsBinding bind(@NonNull View rootView) {
    // The root view itself is the events section.
    LinearLayout detailsEventsSection = (LinearLayout) rootView;

    // The root cast above runs before any lookup. A root that is not a LinearLayout therefore
    // fails with a ClassCastException even when both children exist.
    int id;
    missingId: {
      id = R.id.details_events_title;
      AceTextView detailsEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsEventsTitle == null) {
        break missingId;
      }

      id = R.id.event_list;
      ListView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      // rootView is cast again here. Both casts yield the same object, so the two LinearLayout
      // fields always refer to the same view.
      return new ViewVenueEventsBinding((LinearLayout) rootView, detailsEventsSection,
          detailsEventsTitle, eventList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
