/*
 * Binds the route_options layout, a LinearLayout root with six included avoid-option items for the
 * country, ferry, highway, seasonal, toll and unpaved entries. bind finds each included view by
 * its df_avoid_* id and delegates to AvoidOptionListItemBinding.bind, so every field is a nested
 * binding rather than a plain view. The six lookups run in field order. The first failure, whether
 * a missing include or a failure inside one, stops the whole bind.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

public final class RouteOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view found under df_avoid_country_layout; the item's own views are reached
   * through this binding's fields.
   */
  @NonNull
  public final AvoidOptionListItemBinding dfAvoidCountryLayout;

  @NonNull
  public final AvoidOptionListItemBinding dfAvoidFerryLayout;

  @NonNull
  public final AvoidOptionListItemBinding dfAvoidHighwayLayout;

  @NonNull
  public final AvoidOptionListItemBinding dfAvoidSeasonalLayout;

  @NonNull
  public final AvoidOptionListItemBinding dfAvoidTollLayout;

  @NonNull
  public final AvoidOptionListItemBinding dfAvoidUnpavedLayout;

  private RouteOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AvoidOptionListItemBinding dfAvoidCountryLayout,
      @NonNull AvoidOptionListItemBinding dfAvoidFerryLayout,
      @NonNull AvoidOptionListItemBinding dfAvoidHighwayLayout,
      @NonNull AvoidOptionListItemBinding dfAvoidSeasonalLayout,
      @NonNull AvoidOptionListItemBinding dfAvoidTollLayout,
      @NonNull AvoidOptionListItemBinding dfAvoidUnpavedLayout) {
    this.rootView = rootView;
    this.dfAvoidCountryLayout = dfAvoidCountryLayout;
    this.dfAvoidFerryLayout = dfAvoidFerryLayout;
    this.dfAvoidHighwayLayout = dfAvoidHighwayLayout;
    this.dfAvoidSeasonalLayout = dfAvoidSeasonalLayout;
    this.dfAvoidTollLayout = dfAvoidTollLayout;
    this.dfAvoidUnpavedLayout = dfAvoidUnpavedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step after inflation so that bind always gets the LinearLayout root,
    // not parent; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.route_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteOptionsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step checks the include first and then binds its contents. A missing
    // df_avoid_country_layout reports that id. Any exception from AvoidOptionListItemBinding.bind
    // propagates before ferry and later items are looked up.
    missingId: {
      id = R.id.df_avoid_country_layout;
      View dfAvoidCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfAvoidCountryLayout == null) {
        break missingId;
      }
      // Each include gets its own binding because all six share one item layout and thus the same
      // inner ids; searching those ids from rootView would only ever find the first match.
      AvoidOptionListItemBinding binding_dfAvoidCountryLayout = AvoidOptionListItemBinding.bind(dfAvoidCountryLayout);

      id = R.id.df_avoid_ferry_layout;
      View dfAvoidFerryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfAvoidFerryLayout == null) {
        break missingId;
      }
      AvoidOptionListItemBinding binding_dfAvoidFerryLayout = AvoidOptionListItemBinding.bind(dfAvoidFerryLayout);

      id = R.id.df_avoid_highway_layout;
      View dfAvoidHighwayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfAvoidHighwayLayout == null) {
        break missingId;
      }
      AvoidOptionListItemBinding binding_dfAvoidHighwayLayout = AvoidOptionListItemBinding.bind(dfAvoidHighwayLayout);

      id = R.id.df_avoid_seasonal_layout;
      View dfAvoidSeasonalLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfAvoidSeasonalLayout == null) {
        break missingId;
      }
      AvoidOptionListItemBinding binding_dfAvoidSeasonalLayout = AvoidOptionListItemBinding.bind(dfAvoidSeasonalLayout);

      id = R.id.df_avoid_toll_layout;
      View dfAvoidTollLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfAvoidTollLayout == null) {
        break missingId;
      }
      AvoidOptionListItemBinding binding_dfAvoidTollLayout = AvoidOptionListItemBinding.bind(dfAvoidTollLayout);

      id = R.id.df_avoid_unpaved_layout;
      View dfAvoidUnpavedLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfAvoidUnpavedLayout == null) {
        break missingId;
      }
      AvoidOptionListItemBinding binding_dfAvoidUnpavedLayout = AvoidOptionListItemBinding.bind(dfAvoidUnpavedLayout);

      // Six arguments of the same type: swapping two still compiles but mislabels items, so the
      // order must follow the constructor's parameter list.
      return new RouteOptionsBinding((LinearLayout) rootView, binding_dfAvoidCountryLayout,
          binding_dfAvoidFerryLayout, binding_dfAvoidHighwayLayout, binding_dfAvoidSeasonalLayout,
          binding_dfAvoidTollLayout, binding_dfAvoidUnpavedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
