/*
 * Binds the view_route_destination layout, a RelativeLayout root with cancel and edit buttons, a
 * marker and primary and secondary destination texts. Both inflate overloads go through bind,
 * which checks four children in order and stops with a NullPointerException on the first one
 * absent. The secondary text is looked up but never checked, so that field may be null. The root
 * is stored twice: as rootView and as viewRouteDestinationLayout.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.button.AceSymbolButton;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewRouteDestinationBinding {
  /**
   * Root of the bound tree, returned by getRoot and set from the cast argument of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AceSymbolButton cancelRouteBtn;

  @NonNull
  public final AceTextView editRouteBtn;

  @NonNull
  public final AceTextView routeDestPoiMarker;

  @NonNull
  public final AceTextView routeDestPrimaryText;

  /**
   * May be null, so callers must check it before use.
   */
  @Nullable
  public final AceTextView routeDestSecondaryText;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout viewRouteDestinationLayout;

  /**
   * Private; bind builds every instance after its checks, leaving only routeDestSecondaryText
   * possibly null.
   */
  private ViewRouteDestinationBinding(@NonNull RelativeLayout rootView,
      @NonNull AceSymbolButton cancelRouteBtn, @NonNull AceTextView editRouteBtn,
      @NonNull AceTextView routeDestPoiMarker, @NonNull AceTextView routeDestPrimaryText,
      @Nullable AceTextView routeDestSecondaryText,
      @NonNull RelativeLayout viewRouteDestinationLayout) {
    this.rootView = rootView;
    this.cancelRouteBtn = cancelRouteBtn;
    this.editRouteBtn = editRouteBtn;
    this.routeDestPoiMarker = routeDestPoiMarker;
    this.routeDestPrimaryText = routeDestPrimaryText;
    this.routeDestSecondaryText = routeDestSecondaryText;
    this.viewRouteDestinationLayout = viewRouteDestinationLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; adding the root is done by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_route_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteDestinationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    // The secondary text view is optional and may be null.
    int id;
    // id tracks the current lookup so that a break reports the right view; if editRouteBtn is
    // absent, id holds R.id.edit_route_btn.
    missingId: {
      id = R.id.cancel_route_btn;
      AceSymbolButton cancelRouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelRouteBtn == null) {
        break missingId;
      }

      id = R.id.edit_route_btn;
      AceTextView editRouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (editRouteBtn == null) {
        break missingId;
      }

      id = R.id.route_dest_poi_marker;
      AceTextView routeDestPoiMarker = ViewBindings.findChildViewById(rootView, id);
      if (routeDestPoiMarker == null) {
        break missingId;
      }

      id = R.id.route_dest_primary_text;
      AceTextView routeDestPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (routeDestPrimaryText == null) {
        break missingId;
      }

      // No break follows this lookup, so a missing secondary text yields null instead of an
      // exception.
      id = R.id.route_dest_secondary_text;
      AceTextView routeDestSecondaryText = ViewBindings.findChildViewById(rootView, id);

      // Cast of the root itself; a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout viewRouteDestinationLayout = (RelativeLayout) rootView;

      return new ViewRouteDestinationBinding((RelativeLayout) rootView, cancelRouteBtn, editRouteBtn,
          routeDestPoiMarker, routeDestPrimaryText, routeDestSecondaryText,
          viewRouteDestinationLayout);
    }
    // Only the four checked lookups can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
