/*
 * Wraps the inflated directions form, whose root is a FrameLayout, and exposes its ad view,
 * buttons, slider, drag-and-drop list, lockable scroll view and toolbar as typed fields. inflate
 * builds the tree and calls bind. bind looks up each child by id in a fixed order and takes df
 * straight from the root. It creates the binding only when every lookup succeeds; otherwise it
 * throws an exception naming the first missing id.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ads.LargeNativeAdView;
import com.solviren.android.ace.dragndrop.DragNDropListView;
import com.solviren.android.ace.dragndrop.LockableScrollView;
import com.solviren.android.ace.ui.AceTextButton;
import com.solviren.android.ace.ui.AceToolbar;
import com.solviren.android.ace.ui.button.AceSymbolButton;

import androidx.viewbinding.ViewBindings;

public final class DirectionsFormBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LargeNativeAdView adFrameLayout;

  /**
   * Same object as the private rootView, stored again under this public name, so anything done
   * through df affects the view returned by getRoot.
   */
  @NonNull
  public final FrameLayout df;

  @NonNull
  public final AceTextButton dfAddButton;

  @NonNull
  public final FrameLayout dfOptionsSelectionContainer;

  @NonNull
  public final AceSymbolButton dfReverseButton;

  @NonNull
  public final LinearLayout dfViewSlider;

  @NonNull
  public final DragNDropListView editRouteLocationList;

  @NonNull
  public final LockableScrollView lockScroll;

  @NonNull
  public final AceToolbar mainHeader;

  /**
   * Private, so instances come only from bind; rootView and df receive the same reference.
   */
  private DirectionsFormBinding(@NonNull FrameLayout rootView,
      @NonNull LargeNativeAdView adFrameLayout, @NonNull FrameLayout df,
      @NonNull AceTextButton dfAddButton, @NonNull FrameLayout dfOptionsSelectionContainer,
      @NonNull AceSymbolButton dfReverseButton, @NonNull LinearLayout dfViewSlider,
      @NonNull DragNDropListView editRouteLocationList, @NonNull LockableScrollView lockScroll,
      @NonNull AceToolbar mainHeader) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.df = df;
    this.dfAddButton = dfAddButton;
    this.dfOptionsSelectionContainer = dfOptionsSelectionContainer;
    this.dfReverseButton = dfReverseButton;
    this.dfViewSlider = dfViewSlider;
    this.editRouteLocationList = editRouteLocationList;
    this.lockScroll = lockScroll;
    this.mainHeader = mainHeader;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static DirectionsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root but is not attached to here; a null parent is
    // allowed only with attachToParent false, because the next step calls parent.addView.
    View root = inflater.inflate(R.layout.directions_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectionsFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_frame_layout;
      // A null result means no child carries this id and triggers the break; a view of another
      // class under this id fails the cast with ClassCastException instead.
      LargeNativeAdView adFrameLayout = (LargeNativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      // Taken by casting the root itself, with no lookup and no null check, so it can never cause
      // the missing-view exception; a root that is not a FrameLayout throws ClassCastException
      // here, before any later lookup runs.
      FrameLayout df = (FrameLayout) rootView;

      id = R.id.df_add_button;
      AceTextButton dfAddButton = (AceTextButton) ViewBindings.findChildViewById(rootView, id);
      if (dfAddButton == null) {
        break missingId;
      }

      id = R.id.df_options_selection_container;
      FrameLayout dfOptionsSelectionContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dfOptionsSelectionContainer == null) {
        break missingId;
      }

      id = R.id.df_reverse_button;
      AceSymbolButton dfReverseButton = (AceSymbolButton) ViewBindings.findChildViewById(rootView, id);
      if (dfReverseButton == null) {
        break missingId;
      }

      id = R.id.df_view_slider;
      LinearLayout dfViewSlider = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dfViewSlider == null) {
        break missingId;
      }

      id = R.id.edit_route_location_list;
      DragNDropListView editRouteLocationList = (DragNDropListView) ViewBindings.findChildViewById(rootView, id);
      if (editRouteLocationList == null) {
        break missingId;
      }

      id = R.id.lock_scroll;
      LockableScrollView lockScroll = (LockableScrollView) ViewBindings.findChildViewById(rootView, id);
      if (lockScroll == null) {
        break missingId;
      }

      id = R.id.main_header;
      AceToolbar mainHeader = (AceToolbar) ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      // All eight looked-up views are non-null at this point, and the root is passed twice, once
      // as rootView and once as df.
      return new DirectionsFormBinding((FrameLayout) rootView, adFrameLayout, df, dfAddButton,
          dfOptionsSelectionContainer, dfReverseButton, dfViewSlider, editRouteLocationList,
          lockScroll, mainHeader);
    }
    // For example, if lock_scroll is absent, id equals R.id.lock_scroll at the break, main_header
    // is never checked, and the message carries lock_scroll's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
