/*
 * Holds typed references to the views of the speed limit layout, so callers read them as fields
 * instead of looking each one up by ID. The two-argument inflate adds the layout's views straight
 * into the given parent and then binds with that parent as root, so getRoot returns the parent
 * itself, not a new view. bind checks ten child IDs in a fixed order and builds the object only
 * when all of them are found. The first one missing stops the search, and its resource name goes
 * into a NullPointerException. All fields are final and set once in the private constructor, so an
 * instance can be had only through bind or inflate.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewSpeedLimitBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent, which is why it is typed
   * as a plain View and not a layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameTitle;

  @NonNull
  public final AceTextView schoolZoneBadge;

  @NonNull
  public final AceTextView schoolZoneText;

  @NonNull
  public final AceTextView speedLimit;

  @NonNull
  public final AceTextView speedLimitKph;

  @NonNull
  public final RelativeLayout speedLimitSign;

  @NonNull
  public final AceTextView speedLimitTitle;

  @NonNull
  public final AceTextView speedLimitTitleMetric;

  @NonNull
  public final AceTextView speedLimitUnknown;

  @NonNull
  public final FrameLayout speedValueFrame;

  private ViewSpeedLimitBinding(@NonNull View rootView, @NonNull FrameLayout frameTitle,
      @NonNull AceTextView schoolZoneBadge, @NonNull AceTextView schoolZoneText,
      @NonNull AceTextView speedLimit, @NonNull AceTextView speedLimitKph,
      @NonNull RelativeLayout speedLimitSign, @NonNull AceTextView speedLimitTitle,
      @NonNull AceTextView speedLimitTitleMetric, @NonNull AceTextView speedLimitUnknown,
      @NonNull FrameLayout speedValueFrame) {
    this.rootView = rootView;
    this.frameTitle = frameTitle;
    this.schoolZoneBadge = schoolZoneBadge;
    this.schoolZoneText = schoolZoneText;
    this.speedLimit = speedLimit;
    this.speedLimitKph = speedLimitKph;
    this.speedLimitSign = speedLimitSign;
    this.speedLimitTitle = speedLimitTitle;
    this.speedLimitTitleMetric = speedLimitTitleMetric;
    this.speedLimitUnknown = speedLimitUnknown;
    this.speedValueFrame = speedValueFrame;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeedLimitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflating because bind(parent) below needs a non-null root to search.
    // A null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the inflated views to parent. Its return value is ignored
    // because binding then searches parent for the IDs.
    inflater.inflate(R.layout.view_speed_limit, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSpeedLimitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id set to the view
    // that was not found. For example, if frame_title exists but school_zone_badge does not, id
    // holds school_zone_badge's ID when control reaches the throw.
    missingId: {
      id = R.id.frame_title;
      FrameLayout frameTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameTitle == null) {
        break missingId;
      }

      id = R.id.school_zone_badge;
      AceTextView schoolZoneBadge = ViewBindings.findChildViewById(rootView, id);
      if (schoolZoneBadge == null) {
        break missingId;
      }

      id = R.id.school_zone_text;
      AceTextView schoolZoneText = ViewBindings.findChildViewById(rootView, id);
      if (schoolZoneText == null) {
        break missingId;
      }

      id = R.id.speed_limit;
      AceTextView speedLimit = ViewBindings.findChildViewById(rootView, id);
      if (speedLimit == null) {
        break missingId;
      }

      id = R.id.speed_limit_kph;
      AceTextView speedLimitKph = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitKph == null) {
        break missingId;
      }

      id = R.id.speed_limit_sign;
      RelativeLayout speedLimitSign = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitSign == null) {
        break missingId;
      }

      id = R.id.speed_limit_title;
      AceTextView speedLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitTitle == null) {
        break missingId;
      }

      id = R.id.speed_limit_title_metric;
      AceTextView speedLimitTitleMetric = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitTitleMetric == null) {
        break missingId;
      }

      id = R.id.speed_limit_unknown;
      AceTextView speedLimitUnknown = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitUnknown == null) {
        break missingId;
      }

      id = R.id.speed_value_frame;
      FrameLayout speedValueFrame = ViewBindings.findChildViewById(rootView, id);
      if (speedValueFrame == null) {
        break missingId;
      }

      return new ViewSpeedLimitBinding(rootView, frameTitle, schoolZoneBadge, schoolZoneText,
          speedLimit, speedLimitKph, speedLimitSign, speedLimitTitle, speedLimitTitleMetric,
          speedLimitUnknown, speedValueFrame);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // runs only on failure, so a successful bind does no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
