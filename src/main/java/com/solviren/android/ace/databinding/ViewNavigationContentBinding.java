/*
 * Binds the view_navigation_content layout, a LinearLayout root with eleven required descendants:
 * frames for destination and route summary, custom ETA and mini-maneuver views, a maneuver
 * container with its pager, a list button, a bottom container, and a TabHost with its tab strip
 * and content frame. Callers inflate through either inflate overload, both of which finish in
 * bind, or call bind directly on an existing tree. bind checks the children in the same order as
 * the fields and stops at the first absent one, reporting it by resource name in a
 * NullPointerException. The fields are final and set once, so a binding always reflects the tree
 * it was built from.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.navigation.display.EtaView;
import com.solviren.android.ace.navigation.display.MiniManeuverView;
import com.solviren.android.ace.ui.WrapContentViewPager;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewNavigationContentBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind fills it by casting the view it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout destinationViewLayout;

  @NonNull
  public final EtaView etaContainer;

  @NonNull
  public final RelativeLayout maneuverContainer;

  @NonNull
  public final WrapContentViewPager maneuverViewPager;

  @NonNull
  public final LinearLayout navigationContainerBottomView;

  @NonNull
  public final AceTextView navigationListBtn;

  @NonNull
  public final MiniManeuverView navigationMiniManeuver;

  @NonNull
  public final FrameLayout routeSummaryLayout;

  /**
   * The TabHost itself; its tab strip and content frame are bound separately as tabs and
   * tabcontent so callers can reach them without searching.
   */
  @NonNull
  public final TabHost tabbedRouteSelectionView;

  /**
   * Bound through the platform id android.R.id.tabcontent, not an app id.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked.
   */
  private ViewNavigationContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout destinationViewLayout, @NonNull EtaView etaContainer,
      @NonNull RelativeLayout maneuverContainer, @NonNull WrapContentViewPager maneuverViewPager,
      @NonNull LinearLayout navigationContainerBottomView,
      @NonNull AceTextView navigationListBtn, @NonNull MiniManeuverView navigationMiniManeuver,
      @NonNull FrameLayout routeSummaryLayout, @NonNull TabHost tabbedRouteSelectionView,
      @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.destinationViewLayout = destinationViewLayout;
    this.etaContainer = etaContainer;
    this.maneuverContainer = maneuverContainer;
    this.maneuverViewPager = maneuverViewPager;
    this.navigationContainerBottomView = navigationContainerBottomView;
    this.navigationListBtn = navigationListBtn;
    this.navigationMiniManeuver = navigationMiniManeuver;
    this.routeSummaryLayout = routeSummaryLayout;
    this.tabbedRouteSelectionView = tabbedRouteSelectionView;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens on the following lines, which
    // need a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_navigation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup so a break leaves it pointing at the missing view; if only
    // maneuverViewPager were absent, id would end as R.id.maneuverViewPager and the four views
    // before it would be dropped.
    missingId: {
      id = R.id.destination_view_layout;
      // The lookup searches below rootView's direct children too, so views nested in other
      // containers, such as tab widgets inside the TabHost, are still found.
      FrameLayout destinationViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationViewLayout == null) {
        break missingId;
      }

      id = R.id.eta_container;
      EtaView etaContainer = ViewBindings.findChildViewById(rootView, id);
      if (etaContainer == null) {
        break missingId;
      }

      id = R.id.maneuver_container;
      RelativeLayout maneuverContainer = ViewBindings.findChildViewById(rootView, id);
      if (maneuverContainer == null) {
        break missingId;
      }

      id = R.id.maneuverViewPager;
      WrapContentViewPager maneuverViewPager = ViewBindings.findChildViewById(rootView, id);
      if (maneuverViewPager == null) {
        break missingId;
      }

      id = R.id.navigation_container_bottom_view;
      LinearLayout navigationContainerBottomView = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainerBottomView == null) {
        break missingId;
      }

      id = R.id.navigation_list_btn;
      AceTextView navigationListBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigationListBtn == null) {
        break missingId;
      }

      id = R.id.navigation_mini_maneuver;
      MiniManeuverView navigationMiniManeuver = ViewBindings.findChildViewById(rootView, id);
      if (navigationMiniManeuver == null) {
        break missingId;
      }

      id = R.id.route_summary_layout;
      FrameLayout routeSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeSummaryLayout == null) {
        break missingId;
      }

      id = R.id.tabbed_route_selection_view;
      TabHost tabbedRouteSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (tabbedRouteSelectionView == null) {
        break missingId;
      }

      // The last two ids come from the platform's android.R, the ids a TabHost uses to find its
      // tab widget and content frame.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails with ClassCastException here,
      // after all eleven lookups succeed.
      return new ViewNavigationContentBinding((LinearLayout) rootView, destinationViewLayout,
          etaContainer, maneuverContainer, maneuverViewPager, navigationContainerBottomView,
          navigationListBtn, navigationMiniManeuver, routeSummaryLayout, tabbedRouteSelectionView,
          tabcontent, tabs);
    }
    // getResourceName turns the numeric id into a readable name for the message; it throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
