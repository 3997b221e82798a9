/*
 * Binds the views of the main menu layout into one object of typed, final references. The static
 * inflate methods build the tree from R.layout.main_menu and pass its root to bind. bind finds
 * each required child by ID and wraps each menu row in its own row binding. It then hands every
 * reference to the private constructor. If any required view is missing, bind stops with a
 * NullPointerException naming that ID, so a caller gets either a complete binding or none. The
 * root must be a ScrollView: it is returned by getRoot and is also stored as menuScrollView.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.menu.AceLoginView;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class MainMenuBinding {
  /**
   * This is the ScrollView given to bind. menuScrollView holds the same object, because bind takes
   * it by casting the root rather than by looking up an ID.
   */
  private final ScrollView rootView;

  /**
   * This is the only row wrapped with SubduedMenuRowItemBinding. Every other row field is a
   * MenuRowItemBinding, so this row's children are reached through a different binding class.
   */
  public final SubduedMenuRowItemBinding menuAboutLegalRow;

  /**
   * Each MenuRowItemBinding field wraps a row found by ID under the root. The row view itself
   * comes from its getRoot, and its icon and texts come from the nested binding's fields.
   */
  public final MenuRowItemBinding menuCrashTheAppButton;

  public final LinearLayout menuDev;

  public final AceTextView menuDeveloperHeader;

  public final MenuRowItemBinding menuDisableEndpointChooser;

  public final MenuRowItemBinding menuEnableEndpointChooser;

  public final MenuRowItemBinding menuFeatureToggleOverrides;

  public final MenuRowItemBinding menuFeedbackRow;

  public final LinearLayout menuFrame;

  public final LinearLayout menuFrameHeader;

  public final MenuRowItemBinding menuGetDebugLogButton;

  public final MenuRowItemBinding menuGetDirectionsRow;

  /**
   * Login and logout are two separate AceLoginView instances, and bind requires both. The layout
   * must contain each of them, or binding fails.
   */
  public final AceLoginView menuLoginButton;

  public final AceLoginView menuLogoutButton;

  public final MenuRowItemBinding menuMapRow;

  public final MenuRowItemBinding menuRateRow;

  public final MenuRowItemBinding menuReportErrorButton;

  /**
   * This is the same object as rootView. bind sets it by casting the root instead of searching, so
   * it never comes from findChildViewById.
   */
  public final ScrollView menuScrollView;

  public final MenuRowItemBinding menuSearchRow;

  public final MenuRowItemBinding menuSettingsRow;

  public final MenuRowItemBinding menuShareAppRow;

  public final MenuRowItemBinding menuShareLocRow;

  public final MenuRowItemBinding menuShowLocaleInfoButton;

  public final MenuRowItemBinding menuShowMapDebugInfo;

  public final MenuRowItemBinding menuSimulatePurchaseThemesButton;

  public final MenuRowItemBinding menuStartStopDebugLoggingButton;

  public final MenuRowItemBinding menuSupportRow;

  public final ImageView menuTitle;

  public final MenuRowItemBinding menuToggleManeuverMode;

  public final MenuRowItemBinding menuUrgentlyRow;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * null once an instance exists. The parameter order must match the argument list at the end of
   * bind.
   */
  private MainMenuBinding(@NonNull ScrollView rootView,
      @NonNull SubduedMenuRowItemBinding menuAboutLegalRow,
      @NonNull MenuRowItemBinding menuCrashTheAppButton, @NonNull LinearLayout menuDev,
      @NonNull AceTextView menuDeveloperHeader,
      @NonNull MenuRowItemBinding menuDisableEndpointChooser,
      @NonNull MenuRowItemBinding menuEnableEndpointChooser,
      @NonNull MenuRowItemBinding menuFeatureToggleOverrides,
      @NonNull MenuRowItemBinding menuFeedbackRow, @NonNull LinearLayout menuFrame,
      @NonNull LinearLayout menuFrameHeader,
      @NonNull MenuRowItemBinding menuGetDebugLogButton,
      @NonNull MenuRowItemBinding menuGetDirectionsRow, @NonNull AceLoginView menuLoginButton,
      @NonNull AceLoginView menuLogoutButton, @NonNull MenuRowItemBinding menuMapRow,
      @NonNull MenuRowItemBinding menuRateRow,
      @NonNull MenuRowItemBinding menuReportErrorButton, @NonNull ScrollView menuScrollView,
      @NonNull MenuRowItemBinding menuSearchRow, @NonNull MenuRowItemBinding menuSettingsRow,
      @NonNull MenuRowItemBinding menuShareAppRow, @NonNull MenuRowItemBinding menuShareLocRow,
      @NonNull MenuRowItemBinding menuShowLocaleInfoButton,
      @NonNull MenuRowItemBinding menuShowMapDebugInfo,
      @NonNull MenuRowItemBinding menuSimulatePurchaseThemesButton,
      @NonNull MenuRowItemBinding menuStartStopDebugLoggingButton,
      @NonNull MenuRowItemBinding menuSupportRow, @NonNull ImageView menuTitle,
      @NonNull MenuRowItemBinding menuToggleManeuverMode,
      @NonNull MenuRowItemBinding menuUrgentlyRow) {
    this.rootView = rootView;
    this.menuAboutLegalRow = menuAboutLegalRow;
    this.menuCrashTheAppButton = menuCrashTheAppButton;
    this.menuDev = menuDev;
    this.menuDeveloperHeader = menuDeveloperHeader;
    this.menuDisableEndpointChooser = menuDisableEndpointChooser;
    this.menuEnableEndpointChooser = menuEnableEndpointChooser;
    this.menuFeatureToggleOverrides = menuFeatureToggleOverrides;
    this.menuFeedbackRow = menuFeedbackRow;
    this.menuFrame = menuFrame;
    this.menuFrameHeader = menuFrameHeader;
    this.menuGetDebugLogButton = menuGetDebugLogButton;
    this.menuGetDirectionsRow = menuGetDirectionsRow;
    this.menuLoginButton = menuLoginButton;
    this.menuLogoutButton = menuLogoutButton;
    this.menuMapRow = menuMapRow;
    this.menuRateRow = menuRateRow;
    this.menuReportErrorButton = menuReportErrorButton;
    this.menuScrollView = menuScrollView;
    this.menuSearchRow = menuSearchRow;
    this.menuSettingsRow = menuSettingsRow;
    this.menuShareAppRow = menuShareAppRow;
    this.menuShareLocRow = menuShareLocRow;
    this.menuShowLocaleInfoButton = menuShowLocaleInfoButton;
    this.menuShowMapDebugInfo = menuShowMapDebugInfo;
    this.menuSimulatePurchaseThemesButton = menuSimulatePurchaseThemesButton;
    this.menuStartStopDebugLoggingButton = menuStartStopDebugLoggingButton;
    this.menuSupportRow = menuSupportRow;
    this.menuTitle = menuTitle;
    this.menuToggleManeuverMode = menuToggleManeuverMode;
    this.menuUrgentlyRow = menuUrgentlyRow;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. The inflater can then build layout params for
    // the root from the parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.main_menu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. A failed lookup in bind therefore throws with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break, it still names the view that was
    // missing, and the error path reports that ID.
    int id;
    // Each step looks up one ID and breaks out of this labeled block on the first null result. The
    // break skips every later lookup and the constructor. Reaching the end of the block means
    // every view was found, and the method returns.
    missingId: {
      id = R.id.menu_about_legal_row;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // ID. A null result here means the layout lacks the row.
      View menuAboutLegalRow = ViewBindings.findChildViewById(rootView, id);
      if (menuAboutLegalRow == null) {
        break missingId;
      }
      // The row is wrapped as soon as it is found. A row that is present but malformed inside
      // therefore fails before any later ID is checked.
      SubduedMenuRowItemBinding binding_menuAboutLegalRow = SubduedMenuRowItemBinding.bind(menuAboutLegalRow);

      id = R.id.menu_crash_the_app_button;
      View menuCrashTheAppButton = ViewBindings.findChildViewById(rootView, id);
      if (menuCrashTheAppButton == null) {
        break missingId;
      }
      // MenuRowItemBinding.bind checks the row's own children too. If this row lacked its
      // secondary_text child, the exception would name secondary_text, not
      // menu_crash_the_app_button.
      MenuRowItemBinding binding_menuCrashTheAppButton = MenuRowItemBinding.bind(menuCrashTheAppButton);

      id = R.id.menu_dev;
      // Views stored directly, not wrapped, are cast to their field type. A view with this ID but
      // of another type throws ClassCastException instead of the missing-view exception.
      LinearLayout menuDev = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuDev == null) {
        break missingId;
      }

      // R.id.menuDeveloperHeader is a camel-case ID. The layout must declare it with exactly this
      // spelling for the lookup to find it.
      id = R.id.menuDeveloperHeader;
      AceTextView menuDeveloperHeader = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (menuDeveloperHeader == null) {
        break missingId;
      }

      id = R.id.menu_disable_endpoint_chooser;
      View menuDisableEndpointChooser = ViewBindings.findChildViewById(rootView, id);
      if (menuDisableEndpointChooser == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuDisableEndpointChooser = MenuRowItemBinding.bind(menuDisableEndpointChooser);

      id = R.id.menu_enable_endpoint_chooser;
      View menuEnableEndpointChooser = ViewBindings.findChildViewById(rootView, id);
      if (menuEnableEndpointChooser == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuEnableEndpointChooser = MenuRowItemBinding.bind(menuEnableEndpointChooser);

      id = R.id.menu_feature_toggle_overrides;
      View menuFeatureToggleOverrides = ViewBindings.findChildViewById(rootView, id);
      if (menuFeatureToggleOverrides == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuFeatureToggleOverrides = MenuRowItemBinding.bind(menuFeatureToggleOverrides);

      id = R.id.menu_feedback_row;
      View menuFeedbackRow = ViewBindings.findChildViewById(rootView, id);
      if (menuFeedbackRow == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuFeedbackRow = MenuRowItemBinding.bind(menuFeedbackRow);

      id = R.id.menu_frame;
      LinearLayout menuFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuFrame == null) {
        break missingId;
      }

      id = R.id.menu_frame_header;
      LinearLayout menuFrameHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuFrameHeader == null) {
        break missingId;
      }

      id = R.id.menu_get_debug_log_button;
      View menuGetDebugLogButton = ViewBindings.findChildViewById(rootView, id);
      if (menuGetDebugLogButton == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuGetDebugLogButton = MenuRowItemBinding.bind(menuGetDebugLogButton);

      id = R.id.menu_get_directions_row;
      View menuGetDirectionsRow = ViewBindings.findChildViewById(rootView, id);
      if (menuGetDirectionsRow == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuGetDirectionsRow = MenuRowItemBinding.bind(menuGetDirectionsRow);

      id = R.id.menu_login_button;
      // The cast requires the view with this ID to be an AceLoginView itself, not a container
      // wrapping one.
      AceLoginView menuLoginButton = (AceLoginView) ViewBindings.findChildViewById(rootView, id);
      if (menuLoginButton == null) {
        break missingId;
      }

      id = R.id.menu_logout_button;
      AceLoginView menuLogoutButton = (AceLoginView) ViewBindings.findChildViewById(rootView, id);
      if (menuLogoutButton == null) {
        break missingId;
      }

      id = R.id.menu_map_row;
      View menuMapRow = ViewBindings.findChildViewById(rootView, id);
      if (menuMapRow == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuMapRow = MenuRowItemBinding.bind(menuMapRow);

      id = R.id.menu_rate_row;
      View menuRateRow = ViewBindings.findChildViewById(rootView, id);
      if (menuRateRow == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuRateRow = MenuRowItemBinding.bind(menuRateRow);

      id = R.id.menu_report_error_button;
      View menuReportErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (menuReportErrorButton == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuReportErrorButton = MenuRowItemBinding.bind(menuReportErrorButton);

      // The root itself becomes menuScrollView, so no lookup or null check happens here. A root
      // that is not a ScrollView throws ClassCastException at this point, after the earlier rows
      // have already been bound.
      ScrollView menuScrollView = (ScrollView) rootView;

      id = R.id.menu_search_row;
      View menuSearchRow = ViewBindings.findChildViewById(rootView, id);
      if (menuSearchRow == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuSearchRow = MenuRowItemBinding.bind(menuSearchRow);

      id = R.id.menu_settings_row;
      View menuSettingsRow = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingsRow == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuSettingsRow = MenuRowItemBinding.bind(menuSettingsRow);

      id = R.id.menu_share_app_row;
      View menuShareAppRow = ViewBindings.findChildViewById(rootView, id);
      if (menuShareAppRow == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuShareAppRow = MenuRowItemBinding.bind(menuShareAppRow);

      id = R.id.menu_share_loc_row;
      View menuShareLocRow = ViewBindings.findChildViewById(rootView, id);
      if (menuShareLocRow == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuShareLocRow = MenuRowItemBinding.bind(menuShareLocRow);

      id = R.id.menu_show_locale_info_button;
      View menuShowLocaleInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (menuShowLocaleInfoButton == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuShowLocaleInfoButton = MenuRowItemBinding.bind(menuShowLocaleInfoButton);

      id = R.id.menu_show_map_debug_info;
      View menuShowMapDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (menuShowMapDebugInfo == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuShowMapDebugInfo = MenuRowItemBinding.bind(menuShowMapDebugInfo);

      id = R.id.menu_simulate_purchase_themes_button;
      View menuSimulatePurchaseThemesButton = ViewBindings.findChildViewById(rootView, id);
      if (menuSimulatePurchaseThemesButton == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuSimulatePurchaseThemesButton = MenuRowItemBinding.bind(menuSimulatePurchaseThemesButton);

      id = R.id.menu_start_stop_debug_logging_button;
      View menuStartStopDebugLoggingButton = ViewBindings.findChildViewById(rootView, id);
      if (menuStartStopDebugLoggingButton == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuStartStopDebugLoggingButton = MenuRowItemBinding.bind(menuStartStopDebugLoggingButton);

      id = R.id.menu_support_row;
      View menuSupportRow = ViewBindings.findChildViewById(rootView, id);
      if (menuSupportRow == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuSupportRow = MenuRowItemBinding.bind(menuSupportRow);

      id = R.id.menu_title;
      ImageView menuTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.menu_toggle_maneuver_mode;
      View menuToggleManeuverMode = ViewBindings.findChildViewById(rootView, id);
      if (menuToggleManeuverMode == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuToggleManeuverMode = MenuRowItemBinding.bind(menuToggleManeuverMode);

      // This is the last required lookup. Passing it means all thirty child references, nested row
      // bindings included, are in hand.
      id = R.id.menu_urgently_row;
      View menuUrgentlyRow = ViewBindings.findChildViewById(rootView, id);
      if (menuUrgentlyRow == null) {
        break missingId;
      }
      MenuRowItemBinding binding_menuUrgentlyRow = MenuRowItemBinding.bind(menuUrgentlyRow);

      // Arguments follow the constructor's parameter order. The root is cast again, and this cast
      // cannot fail because the same cast already succeeded above.
      return new MainMenuBinding((ScrollView) rootView, binding_menuAboutLegalRow,
          binding_menuCrashTheAppButton, menuDev, menuDeveloperHeader,
          binding_menuDisableEndpointChooser, binding_menuEnableEndpointChooser,
          binding_menuFeatureToggleOverrides, binding_menuFeedbackRow, menuFrame, menuFrameHeader,
          binding_menuGetDebugLogButton, binding_menuGetDirectionsRow, menuLoginButton,
          menuLogoutButton, binding_menuMapRow, binding_menuRateRow, binding_menuReportErrorButton,
          menuScrollView, binding_menuSearchRow, binding_menuSettingsRow, binding_menuShareAppRow,
          binding_menuShareLocRow, binding_menuShowLocaleInfoButton, binding_menuShowMapDebugInfo,
          binding_menuSimulatePurchaseThemesButton, binding_menuStartStopDebugLoggingButton,
          binding_menuSupportRow, menuTitle, binding_menuToggleManeuverMode, binding_menuUrgentlyRow);
    }
    // Reached only through a break. getResourceName turns the stored ID into its full name, of the
    // form package:id/menu_map_row, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null return promise of bind. Callers see the failure at bind
    // time rather than when they first use a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
