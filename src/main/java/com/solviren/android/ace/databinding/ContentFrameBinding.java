/*
 * Holds typed references to the views of the content_frame layout so callers can reach them
 * without repeated id lookups. inflate builds the view tree from the layout resource and hands the
 * root to bind. bind finds each required child by id, wraps the navigation container in its own
 * nested binding, and passes everything to the private constructor. A missing child makes bind
 * throw before any instance exists, so every field of a returned binding is set. Callers either
 * inflate through this class or bind a tree that was inflated elsewhere.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ads.BottomBannerAdView;
import com.solviren.android.ace.menu.MainMenu;
import com.solviren.android.ace.mymaps.ui.MyMapsTopContentView;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.utilitybelt.BeltStackView;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances cannot change: every field is final, and only bind reaches the private constructor.
 */
public final class ContentFrameBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as contentFrame.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view: bind wraps the view found under
   * actual_navigation_container with ViewNavigationContentBinding.bind, so that container's own
   * children are reached through this field.
   */
  @NonNull
  public final ViewNavigationContentBinding actualNavigationContainer;

  @NonNull
  public final BottomBannerAdView adSpace;

  @NonNull
  public final FrameLayout belowSearchAndNavigationFragmentContainer;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot refer to one
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Eggo eggoView;

  @NonNull
  public final FrameLayout fullHeightFragmentContainer;

  @NonNull
  public final MainMenu mainMenu;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final MyMapsTopContentView myMapsTopContentContainer;

  @NonNull
  public final AceSlidingDrawer slidingDrawer;

  @NonNull
  public final FrameLayout topContentContainer;

  @NonNull
  public final FrameLayout transitSplitMapDirectionsViewPlaceholder;

  @NonNull
  public final UtilityBeltView utilityBelt;

  @NonNull
  public final BeltStackView utilityBeltStack;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument is null.
   */
  private ContentFrameBinding(@NonNull FrameLayout rootView,
      @NonNull ViewNavigationContentBinding actualNavigationContainer,
      @NonNull BottomBannerAdView adSpace,
      @NonNull FrameLayout belowSearchAndNavigationFragmentContainer,
      @NonNull FrameLayout contentFrame, @NonNull DrawerLayout drawerLayout,
      @NonNull Eggo eggoView, @NonNull FrameLayout fullHeightFragmentContainer,
      @NonNull MainMenu mainMenu, @NonNull FrameLayout mapFragmentContainer,
      @NonNull MyMapsTopContentView myMapsTopContentContainer,
      @NonNull AceSlidingDrawer slidingDrawer, @NonNull FrameLayout topContentContainer,
      @NonNull FrameLayout transitSplitMapDirectionsViewPlaceholder,
      @NonNull UtilityBeltView utilityBelt, @NonNull BeltStackView utilityBeltStack) {
    this.rootView = rootView;
    this.actualNavigationContainer = actualNavigationContainer;
    this.adSpace = adSpace;
    this.belowSearchAndNavigationFragmentContainer = belowSearchAndNavigationFragmentContainer;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.eggoView = eggoView;
    this.fullHeightFragmentContainer = fullHeightFragmentContainer;
    this.mainMenu = mainMenu;
    this.mapFragmentContainer = mapFragmentContainer;
    this.myMapsTopContentContainer = myMapsTopContentContainer;
    this.slidingDrawer = slidingDrawer;
    this.topContentContainer = topContentContainer;
    this.transitSplitMapDirectionsViewPlaceholder = transitSplitMapDirectionsViewPlaceholder;
    this.utilityBelt = utilityBelt;
    this.utilityBeltStack = utilityBeltStack;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a non-null parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.content_frame, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree's root must be a FrameLayout, since it is cast to that class both for contentFrame
   * and for the constructor.
   */
  @NonNull
  public static ContentFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, when a check breaks out of the block, it still names
      // the view that was not found.
      id = R.id.actual_navigation_container;
      View actualNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (actualNavigationContainer == null) {
        break missingId;
      }
      // Wrapped at once, so the constructor receives the nested binding instead of the raw
      // container view.
      ViewNavigationContentBinding binding_actualNavigationContainer = ViewNavigationContentBinding.bind(actualNavigationContainer);

      id = R.id.ad_space;
      // Each cast assumes the view with that id has the declared class; a view of another class
      // fails with ClassCastException, not with the missing-view message.
      BottomBannerAdView adSpace = (BottomBannerAdView) ViewBindings.findChildViewById(rootView, id);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.below_search_and_navigation_fragment_container;
      FrameLayout belowSearchAndNavigationFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (belowSearchAndNavigationFragmentContainer == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches below the root, so the root itself is taken by
      // a cast.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.eggoView;
      Eggo eggoView = (Eggo) ViewBindings.findChildViewById(rootView, id);
      if (eggoView == null) {
        break missingId;
      }

      id = R.id.full_height_fragment_container;
      FrameLayout fullHeightFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullHeightFragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_menu;
      MainMenu mainMenu = (MainMenu) ViewBindings.findChildViewById(rootView, id);
      if (mainMenu == null) {
        break missingId;
      }

      id = R.id.map_fragment_container;
      FrameLayout mapFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.my_maps_top_content_container;
      MyMapsTopContentView myMapsTopContentContainer = (MyMapsTopContentView) ViewBindings.findChildViewById(rootView, id);
      if (myMapsTopContentContainer == null) {
        break missingId;
      }

      id = R.id.sliding_drawer;
      AceSlidingDrawer slidingDrawer = (AceSlidingDrawer) ViewBindings.findChildViewById(rootView, id);
      if (slidingDrawer == null) {
        break missingId;
      }

      id = R.id.top_content_container;
      FrameLayout topContentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContentContainer == null) {
        break missingId;
      }

      id = R.id.transit_split_map_directions_view_placeholder;
      FrameLayout transitSplitMapDirectionsViewPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (transitSplitMapDirectionsViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.utility_belt;
      UtilityBeltView utilityBelt = (UtilityBeltView) ViewBindings.findChildViewById(rootView, id);
      if (utilityBelt == null) {
        break missingId;
      }

      id = R.id.utility_belt_stack;
      BeltStackView utilityBeltStack = (BeltStackView) ViewBindings.findChildViewById(rootView, id);
      if (utilityBeltStack == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ContentFrameBinding((FrameLayout) rootView, binding_actualNavigationContainer,
          adSpace, belowSearchAndNavigationFragmentContainer, contentFrame, drawerLayout, eggoView,
          fullHeightFragmentContainer, mainMenu, mapFragmentContainer, myMapsTopContentContainer,
          slidingDrawer, topContentContainer, transitSplitMapDirectionsViewPlaceholder, utilityBelt,
          utilityBeltStack);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example package:id/ad_space when ad_space was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning a partial binding, so callers never see a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
