/*
 * Binds the header block of the my maps screen: a RelativeLayout root and twelve child views,
 * including a toolbar, a SwitchCompat toggle, several text views and layout containers. inflate
 * builds the tree and passes its root to bind. bind looks up all twelve children by id in a fixed
 * order and throws on the first one missing. The binding is therefore built only when every header
 * view exists, and its fields are final after construction.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceToolbar;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of my_maps_top_content.xml.
 */
public final class MyMapsTopContentBinding {
  /**
   * The header's root, exposed only through getRoot and typed as RelativeLayout, so callers get it
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconMymap;

  @NonNull
  public final AceToolbar mainHeader;

  @NonNull
  public final AceTextView myMapsAuthor;

  @NonNull
  public final FrameLayout myMapsAuthorAndDateSpacing;

  @NonNull
  public final RelativeLayout myMapsInfoLayout;

  @NonNull
  public final AceTextView myMapsLastUpdatedDate;

  @NonNull
  public final SwitchCompat myMapsListToggle;

  @NonNull
  public final AceTextView myMapsNotes;

  @NonNull
  public final LinearLayout myMapsShareDetails;

  @NonNull
  public final View myMapsShareDetailsDivider;

  @NonNull
  public final LinearLayout myMapsSwitchLayout;

  @NonNull
  public final AceTextView myMapsTitle;

  /**
   * Private; bind is the only caller, and the argument order here must line up with that call,
   * because several parameters share a type.
   */
  private MyMapsTopContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconMymap,
      @NonNull AceToolbar mainHeader, @NonNull AceTextView myMapsAuthor,
      @NonNull FrameLayout myMapsAuthorAndDateSpacing, @NonNull RelativeLayout myMapsInfoLayout,
      @NonNull AceTextView myMapsLastUpdatedDate, @NonNull SwitchCompat myMapsListToggle,
      @NonNull AceTextView myMapsNotes, @NonNull LinearLayout myMapsShareDetails,
      @NonNull View myMapsShareDetailsDivider, @NonNull LinearLayout myMapsSwitchLayout,
      @NonNull AceTextView myMapsTitle) {
    this.rootView = rootView;
    this.iconMymap = iconMymap;
    this.mainHeader = mainHeader;
    this.myMapsAuthor = myMapsAuthor;
    this.myMapsAuthorAndDateSpacing = myMapsAuthorAndDateSpacing;
    this.myMapsInfoLayout = myMapsInfoLayout;
    this.myMapsLastUpdatedDate = myMapsLastUpdatedDate;
    this.myMapsListToggle = myMapsListToggle;
    this.myMapsNotes = myMapsNotes;
    this.myMapsShareDetails = myMapsShareDetails;
    this.myMapsShareDetailsDivider = myMapsShareDetailsDivider;
    this.myMapsSwitchLayout = myMapsSwitchLayout;
    this.myMapsTitle = myMapsTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMapsTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMapsTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflater a container for layout params
    // without adding the view.
    View root = inflater.inflate(R.layout.my_maps_top_content, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMapsTopContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With twelve checks, the first missing one in this order is the one reported. For example,
      // if my_maps_notes and my_maps_title are both missing, only my_maps_notes appears in the
      // message.
      id = R.id.icon_mymap;
      ImageView iconMymap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconMymap == null) {
        break missingId;
      }

      id = R.id.main_header;
      // main_header must be an AceToolbar in the layout, or this cast throws ClassCastException.
      AceToolbar mainHeader = (AceToolbar) ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.my_maps_author;
      AceTextView myMapsAuthor = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (myMapsAuthor == null) {
        break missingId;
      }

      id = R.id.my_maps_author_and_date_spacing;
      FrameLayout myMapsAuthorAndDateSpacing = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (myMapsAuthorAndDateSpacing == null) {
        break missingId;
      }

      id = R.id.my_maps_info_layout;
      RelativeLayout myMapsInfoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (myMapsInfoLayout == null) {
        break missingId;
      }

      id = R.id.my_maps_last_updated_date;
      AceTextView myMapsLastUpdatedDate = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (myMapsLastUpdatedDate == null) {
        break missingId;
      }

      id = R.id.my_maps_list_toggle;
      // The toggle must be the appcompat SwitchCompat, not the platform Switch, for this cast to
      // succeed.
      SwitchCompat myMapsListToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (myMapsListToggle == null) {
        break missingId;
      }

      id = R.id.my_maps_notes;
      AceTextView myMapsNotes = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (myMapsNotes == null) {
        break missingId;
      }

      id = R.id.my_maps_share_details;
      LinearLayout myMapsShareDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (myMapsShareDetails == null) {
        break missingId;
      }

      id = R.id.my_maps_share_details_divider;
      // No cast here: the divider is held as a plain View, so any view type with this id is
      // accepted.
      View myMapsShareDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (myMapsShareDetailsDivider == null) {
        break missingId;
      }

      id = R.id.my_maps_switch_layout;
      LinearLayout myMapsSwitchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (myMapsSwitchLayout == null) {
        break missingId;
      }

      id = R.id.my_maps_title;
      AceTextView myMapsTitle = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (myMapsTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the arguments follow the constructor's parameter order
      // exactly.
      return new MyMapsTopContentBinding((RelativeLayout) rootView, iconMymap, mainHeader,
          myMapsAuthor, myMapsAuthorAndDateSpacing, myMapsInfoLayout, myMapsLastUpdatedDate,
          myMapsListToggle, myMapsNotes, myMapsShareDetails, myMapsShareDetailsDivider,
          myMapsSwitchLayout, myMapsTitle);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
