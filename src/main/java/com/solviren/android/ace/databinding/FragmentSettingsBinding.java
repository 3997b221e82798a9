/*
 * Gives typed access to the views of the settings screen layout: a LinearLayout root and twenty
 * rows, each found by its id and wrapped in its own row binding. Callers either call inflate,
 * which creates R.layout.fragment_settings and passes its root to bind, or pass an existing view
 * straight to bind. bind checks the rows in a fixed order and builds an instance only when every
 * one is present. Otherwise it throws, naming the first id it could not find. Every field is
 * final, so an instance never changes after bind returns it.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so each one holds a non-null reference for every row. A layout
 * that lacks a row never yields a partly filled binding.
 */
public final class FragmentSettingsBinding {
  /**
   * Returned by getRoot, and the same object as fragmentSettings, because bind passes one cast
   * root view for both.
   */
  private final LinearLayout rootView;

  /**
   * Public alias of the root, set from the same cast in bind that produces rootView.
   */
  public final LinearLayout fragmentSettings;

  /**
   * The first of nine SettingsRowCheckboxBinding rows. The row views themselves stay reachable
   * through each nested binding.
   */
  public final SettingsRowCheckboxBinding settingsAlwaysShowSpeed;

  public final SettingsRowCheckboxBinding settingsAnalytics;

  /**
   * The first of ten SettingsRowListItemBinding rows. Like the checkbox rows, bind makes it
   * required.
   */
  public final SettingsRowListItemBinding settingsAudio;

  public final SettingsRowListItemBinding settingsClearSavedData;

  public final SettingsRowCheckboxBinding settingsCrashReporting;

  public final SettingsRowListItemBinding settingsDistanceUnits;

  /**
   * The only field that wraps a divider rather than a settings row. It is still required, so a
   * layout without settings_divider_above_private_mode makes bind throw just as a missing row
   * would.
   */
  public final IncludeListItemDividerBinding settingsDividerAbovePrivateMode;

  public final SettingsRowListItemBinding settingsGoAdsFree;

  public final SettingsRowCheckboxBinding settingsHandsfree;

  public final SettingsRowListItemBinding settingsHomeAddress;

  public final SettingsRowListItemBinding settingsIconAndTheme;

  public final SettingsRowListItemBinding settingsManageSubscription;

  public final SettingsRowListItemBinding settingsNightMode;

  public final SettingsRowCheckboxBinding settingsPerspective;

  public final SettingsRowCheckboxBinding settingsPrivateMode;

  public final SettingsRowListItemBinding settingsRestoreSubscription;

  public final SettingsRowCheckboxBinding settingsShowPoisOnMap;

  public final SettingsRowCheckboxBinding settingsShowSpeed;

  public final SettingsRowCheckboxBinding settingsTrafficBasedRoutes;

  public final SettingsRowListItemBinding settingsWorkAddress;

  /**
   * Private, so bind is the only way in, and every instance has passed all id checks. Many
   * parameters share a type, so swapping two of them in the call in bind would still compile but
   * would attach the wrong rows to the fields.
   */
  private FragmentSettingsBinding(LinearLayout rootView,
      LinearLayout fragmentSettings,
      SettingsRowCheckboxBinding settingsAlwaysShowSpeed,
      SettingsRowCheckboxBinding settingsAnalytics,
      SettingsRowListItemBinding settingsAudio,
      SettingsRowListItemBinding settingsClearSavedData,
      SettingsRowCheckboxBinding settingsCrashReporting,
      SettingsRowListItemBinding settingsDistanceUnits,
      IncludeListItemDividerBinding settingsDividerAbovePrivateMode,
      SettingsRowListItemBinding settingsGoAdsFree,
      SettingsRowCheckboxBinding settingsHandsfree,
      SettingsRowListItemBinding settingsHomeAddress,
      SettingsRowListItemBinding settingsIconAndTheme,
      SettingsRowListItemBinding settingsManageSubscription,
      SettingsRowListItemBinding settingsNightMode,
      SettingsRowCheckboxBinding settingsPerspective,
      SettingsRowCheckboxBinding settingsPrivateMode,
      SettingsRowListItemBinding settingsRestoreSubscription,
      SettingsRowCheckboxBinding settingsShowPoisOnMap,
      SettingsRowCheckboxBinding settingsShowSpeed,
      SettingsRowCheckboxBinding settingsTrafficBasedRoutes,
      SettingsRowListItemBinding settingsWorkAddress) {
    this.rootView = rootView;
    this.fragmentSettings = fragmentSettings;
    this.settingsAlwaysShowSpeed = settingsAlwaysShowSpeed;
    this.settingsAnalytics = settingsAnalytics;
    this.settingsAudio = settingsAudio;
    this.settingsClearSavedData = settingsClearSavedData;
    this.settingsCrashReporting = settingsCrashReporting;
    this.settingsDistanceUnits = settingsDistanceUnits;
    this.settingsDividerAbovePrivateMode = settingsDividerAbovePrivateMode;
    this.settingsGoAdsFree = settingsGoAdsFree;
    this.settingsHandsfree = settingsHandsfree;
    this.settingsHomeAddress = settingsHomeAddress;
    this.settingsIconAndTheme = settingsIconAndTheme;
    this.settingsManageSubscription = settingsManageSubscription;
    this.settingsNightMode = settingsNightMode;
    this.settingsPerspective = settingsPerspective;
    this.settingsPrivateMode = settingsPrivateMode;
    this.settingsRestoreSubscription = settingsRestoreSubscription;
    this.settingsShowPoisOnMap = settingsShowPoisOnMap;
    this.settingsShowSpeed = settingsShowSpeed;
    this.settingsTrafficBasedRoutes = settingsTrafficBasedRoutes;
    this.settingsWorkAddress = settingsWorkAddress;
  }

  /**
   * Returns the top-level LinearLayout, the same object as fragmentSettings, which callers add or
   * show as the screen's view.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and stays
   * detached.
   */
  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent. A non-null parent is still used for layout params. If attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a row throws here even though its root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast on the next line throws a ClassCastException before
   * any id is looked up.
   */
  public static FragmentSettingsBinding bind(View rootView) {
    LinearLayout fragmentSettings = (LinearLayout) rootView;

    // Declared outside the labeled block so that after a break it still holds the id that failed.
    // The code after the block turns that id into a resource name.
    int id;
    // Every failed lookup breaks to the throw that follows the block. The block ends in a return,
    // so the throw is reached only through a break.
    missingId: {
      // Each step assigns id before its lookup. Without that, a failure would report the id of the
      // previous, successful row.
      id = R.id.settings_always_show_speed;
      // The androidx helper searches the root's descendants by id and returns null when nothing
      // matches.
      View settingsAlwaysShowSpeed = ViewBindings.findChildViewById(rootView, id);
      if (settingsAlwaysShowSpeed == null) {
        break missingId;
      }
      // The row's own bind checks the views inside the row and may throw for one of those inner
      // ids before this method goes any further.
      SettingsRowCheckboxBinding binding_settingsAlwaysShowSpeed = SettingsRowCheckboxBinding.bind(settingsAlwaysShowSpeed);

      id = R.id.settings_analytics;
      View settingsAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (settingsAnalytics == null) {
        break missingId;
      }
      SettingsRowCheckboxBinding binding_settingsAnalytics = SettingsRowCheckboxBinding.bind(settingsAnalytics);

      id = R.id.settings_audio;
      View settingsAudio = ViewBindings.findChildViewById(rootView, id);
      if (settingsAudio == null) {
        break missingId;
      }
      SettingsRowListItemBinding binding_settingsAudio = SettingsRowListItemBinding.bind(settingsAudio);

      id = R.id.settings_clear_saved_data;
      View settingsClearSavedData = ViewBindings.findChildViewById(rootView, id);
      if (settingsClearSavedData == null) {
        break missingId;
      }
      SettingsRowListItemBinding binding_settingsClearSavedData = SettingsRowListItemBinding.bind(settingsClearSavedData);

      id = R.id.settings_crash_reporting;
      View settingsCrashReporting = ViewBindings.findChildViewById(rootView, id);
      if (settingsCrashReporting == null) {
        break missingId;
      }
      SettingsRowCheckboxBinding binding_settingsCrashReporting = SettingsRowCheckboxBinding.bind(settingsCrashReporting);

      id = R.id.settings_distance_units;
      View settingsDistanceUnits = ViewBindings.findChildViewById(rootView, id);
      if (settingsDistanceUnits == null) {
        break missingId;
      }
      SettingsRowListItemBinding binding_settingsDistanceUnits = SettingsRowListItemBinding.bind(settingsDistanceUnits);

      // The divider is found and checked exactly like the rows, in the same fixed sequence.
      id = R.id.settings_divider_above_private_mode;
      View settingsDividerAbovePrivateMode = ViewBindings.findChildViewById(rootView, id);
      if (settingsDividerAbovePrivateMode == null) {
        break missingId;
      }
      IncludeListItemDividerBinding binding_settingsDividerAbovePrivateMode = IncludeListItemDividerBinding.bind(settingsDividerAbovePrivateMode);

      id = R.id.settings_go_ads_free;
      View settingsGoAdsFree = ViewBindings.findChildViewById(rootView, id);
      if (settingsGoAdsFree == null) {
        break missingId;
      }
      SettingsRowListItemBinding binding_settingsGoAdsFree = SettingsRowListItemBinding.bind(settingsGoAdsFree);

      id = R.id.settings_handsfree;
      View settingsHandsfree = ViewBindings.findChildViewById(rootView, id);
      if (settingsHandsfree == null) {
        break missingId;
      }
      SettingsRowCheckboxBinding binding_settingsHandsfree = SettingsRowCheckboxBinding.bind(settingsHandsfree);

      id = R.id.settings_home_address;
      View settingsHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (settingsHomeAddress == null) {
        break missingId;
      }
      SettingsRowListItemBinding binding_settingsHomeAddress = SettingsRowListItemBinding.bind(settingsHomeAddress);

      id = R.id.settings_icon_and_theme;
      View settingsIconAndTheme = ViewBindings.findChildViewById(rootView, id);
      if (settingsIconAndTheme == null) {
        break missingId;
      }
      SettingsRowListItemBinding binding_settingsIconAndTheme = SettingsRowListItemBinding.bind(settingsIconAndTheme);

      id = R.id.settings_manage_subscription;
      View settingsManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (settingsManageSubscription == null) {
        break missingId;
      }
      SettingsRowListItemBinding binding_settingsManageSubscription = SettingsRowListItemBinding.bind(settingsManageSubscription);

      id = R.id.settings_night_mode;
      View settingsNightMode = ViewBindings.findChildViewById(rootView, id);
      if (settingsNightMode == null) {
        break missingId;
      }
      SettingsRowListItemBinding binding_settingsNightMode = SettingsRowListItemBinding.bind(settingsNightMode);

      id = R.id.settings_perspective;
      View settingsPerspective = ViewBindings.findChildViewById(rootView, id);
      if (settingsPerspective == null) {
        break missingId;
      }
      SettingsRowCheckboxBinding binding_settingsPerspective = SettingsRowCheckboxBinding.bind(settingsPerspective);

      // The checks run in field order, so when several rows are missing, only the first of them is
      // reported.
      id = R.id.settings_private_mode;
      View settingsPrivateMode = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivateMode == null) {
        break missingId;
      }
      SettingsRowCheckboxBinding binding_settingsPrivateMode = SettingsRowCheckboxBinding.bind(settingsPrivateMode);

      id = R.id.settings_restore_subscription;
      View settingsRestoreSubscription = ViewBindings.findChildViewById(rootView, id);
      if (settingsRestoreSubscription == null) {
        break missingId;
      }
      SettingsRowListItemBinding binding_settingsRestoreSubscription = SettingsRowListItemBinding.bind(settingsRestoreSubscription);

      id = R.id.settings_show_pois_on_map;
      View settingsShowPoisOnMap = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowPoisOnMap == null) {
        break missingId;
      }
      SettingsRowCheckboxBinding binding_settingsShowPoisOnMap = SettingsRowCheckboxBinding.bind(settingsShowPoisOnMap);

      id = R.id.settings_show_speed;
      View settingsShowSpeed = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowSpeed == null) {
        break missingId;
      }
      SettingsRowCheckboxBinding binding_settingsShowSpeed = SettingsRowCheckboxBinding.bind(settingsShowSpeed);

      id = R.id.settings_traffic_based_routes;
      View settingsTrafficBasedRoutes = ViewBindings.findChildViewById(rootView, id);
      if (settingsTrafficBasedRoutes == null) {
        break missingId;
      }
      SettingsRowCheckboxBinding binding_settingsTrafficBasedRoutes = SettingsRowCheckboxBinding.bind(settingsTrafficBasedRoutes);

      // The last lookup. Reaching the return below means all twenty ids matched.
      id = R.id.settings_work_address;
      View settingsWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (settingsWorkAddress == null) {
        break missingId;
      }
      SettingsRowListItemBinding binding_settingsWorkAddress = SettingsRowListItemBinding.bind(settingsWorkAddress);

      // The root is passed twice, once as rootView and once as fragmentSettings, which was cast at
      // the start. Both fields therefore refer to one view.
      return new FragmentSettingsBinding((LinearLayout) rootView, fragmentSettings,
          binding_settingsAlwaysShowSpeed, binding_settingsAnalytics, binding_settingsAudio,
          binding_settingsClearSavedData, binding_settingsCrashReporting,
          binding_settingsDistanceUnits, binding_settingsDividerAbovePrivateMode,
          binding_settingsGoAdsFree, binding_settingsHandsfree, binding_settingsHomeAddress,
          binding_settingsIconAndTheme, binding_settingsManageSubscription,
          binding_settingsNightMode, binding_settingsPerspective, binding_settingsPrivateMode,
          binding_settingsRestoreSubscription, binding_settingsShowPoisOnMap,
          binding_settingsShowSpeed, binding_settingsTrafficBasedRoutes,
          binding_settingsWorkAddress);
    }
    // Example: if settings_home_address is absent, the nine lookups before it succeed, id holds
    // R.id.settings_home_address, and getResourceName resolves it to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause. The message is the fixed prefix
    // followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
