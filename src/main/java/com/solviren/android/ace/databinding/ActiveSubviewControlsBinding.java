/*
 * Wraps the map controls layout, a RelativeLayout root holding speed, speed limit, location
 * marker, weather, perspective, GPS and zoom widgets. inflate builds the view tree detached,
 * optionally adds it to a parent, and hands it to bind. bind resolves each of the ten child views
 * by id in a fixed order and fails on the first missing one. The resulting binding exposes every
 * child as a final field, so callers reach widgets without repeated lookups; it can only be
 * created through bind.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.button.AceOnMapSymbolButton;
import com.solviren.android.ace.ui.speed.CurrentSpeedView;
import com.solviren.android.ace.ui.speed.SpeedLimitView;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.ui.weather.WeatherOverviewView;
import com.solviren.android.maps.location.LocationMarkerView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class ActiveSubviewControlsBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; the root element itself carries this name, so no lookup is needed for
   * it.
   */
  @NonNull
  public final RelativeLayout activeSubviewControls;

  @NonNull
  public final CurrentSpeedView currentSpeedCircle;

  @NonNull
  public final AceOnMapSymbolButton gpsButton;

  @NonNull
  public final LocationMarkerView locview;

  @NonNull
  public final AceOnMapSymbolButton perspectiveButton;

  @NonNull
  public final SpeedLimitView speedLimitView;

  @NonNull
  public final WeatherOverviewView weatherFinger;

  @NonNull
  public final LinearLayout zoomControlsLayout;

  @NonNull
  public final AceTextView zoomDebugDisplay;

  @NonNull
  public final AceOnMapSymbolButton zoomInButton;

  @NonNull
  public final AceOnMapSymbolButton zoomOutButton;

  private ActiveSubviewControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activeSubviewControls, @NonNull CurrentSpeedView currentSpeedCircle,
      @NonNull AceOnMapSymbolButton gpsButton, @NonNull LocationMarkerView locview,
      @NonNull AceOnMapSymbolButton perspectiveButton, @NonNull SpeedLimitView speedLimitView,
      @NonNull WeatherOverviewView weatherFinger, @NonNull LinearLayout zoomControlsLayout,
      @NonNull AceTextView zoomDebugDisplay, @NonNull AceOnMapSymbolButton zoomInButton,
      @NonNull AceOnMapSymbolButton zoomOutButton) {
    this.rootView = rootView;
    this.activeSubviewControls = activeSubviewControls;
    this.currentSpeedCircle = currentSpeedCircle;
    this.gpsButton = gpsButton;
    this.locview = locview;
    this.perspectiveButton = perspectiveButton;
    this.speedLimitView = speedLimitView;
    this.weatherFinger = weatherFinger;
    this.zoomControlsLayout = zoomControlsLayout;
    this.zoomDebugDisplay = zoomDebugDisplay;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveSubviewControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied and the tree stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveSubviewControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand afterwards, so the method returns the layout's
    // own root rather than parent; parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.active_subview_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveSubviewControlsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named below.
    int id;
    missingId: {
      // The cast assumes the layout root is a RelativeLayout; any other root fails here with a
      // ClassCastException before any child lookup.
      RelativeLayout activeSubviewControls = (RelativeLayout) rootView;

      // Lookups run in this order and stop at the first missing view, so only that one id reaches
      // the error message even if later ones are missing too.
      id = R.id.current_speed_circle;
      CurrentSpeedView currentSpeedCircle = ViewBindings.findChildViewById(rootView, id);
      if (currentSpeedCircle == null) {
        break missingId;
      }

      id = R.id.gps_button;
      AceOnMapSymbolButton gpsButton = ViewBindings.findChildViewById(rootView, id);
      if (gpsButton == null) {
        break missingId;
      }

      id = R.id.locview;
      LocationMarkerView locview = ViewBindings.findChildViewById(rootView, id);
      if (locview == null) {
        break missingId;
      }

      id = R.id.perspective_button;
      AceOnMapSymbolButton perspectiveButton = ViewBindings.findChildViewById(rootView, id);
      if (perspectiveButton == null) {
        break missingId;
      }

      id = R.id.speed_limit_view;
      SpeedLimitView speedLimitView = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitView == null) {
        break missingId;
      }

      id = R.id.weather_finger;
      WeatherOverviewView weatherFinger = ViewBindings.findChildViewById(rootView, id);
      if (weatherFinger == null) {
        break missingId;
      }

      id = R.id.zoom_controls_layout;
      LinearLayout zoomControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomControlsLayout == null) {
        break missingId;
      }

      id = R.id.zoom_debug_display;
      AceTextView zoomDebugDisplay = ViewBindings.findChildViewById(rootView, id);
      if (zoomDebugDisplay == null) {
        break missingId;
      }

      id = R.id.zoom_in_button;
      AceOnMapSymbolButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoom_out_button;
      AceOnMapSymbolButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same instance stored as
      // activeSubviewControls.
      return new ActiveSubviewControlsBinding((RelativeLayout) rootView, activeSubviewControls,
          currentSpeedCircle, gpsButton, locview, perspectiveButton, speedLimitView, weatherFinger,
          zoomControlsLayout, zoomDebugDisplay, zoomInButton, zoomOutButton);
    }
    // Only reached via break missingId, with id left at the failed lookup; for example, a layout
    // lacking the weather widget reports the resource name of R.id.weather_finger.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
