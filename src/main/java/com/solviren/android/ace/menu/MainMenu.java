/*
 * Builds and runs an app-wide slide-out menu: fixed rows from the inflated layout, plus "Go To"
 * rows taken from the active theme, and a dev-only section. init must run first, because it
 * inflates the binding, wires each row through MainMenuItemBuilder and registers for theme
 * changes. After that, applyTheme, updateAllMenuItems, displayLoginStatus and setDevMode can be
 * called as state changes. A row tap usually publishes a tracking event, may close the menu
 * through MenuController, and then forwards to the listener that is set or to its default. destroy
 * unregisters from theme changes.
 */
package com.solviren.android.ace.menu;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.databinding.MainMenuBinding;
import com.solviren.android.ace.debuglogger.KinesisDebugLogger;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.GoToOption;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the primary app-wide options.
 */
public class MainMenu extends RelativeLayout implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * Tag placed on every theme-supplied Go To row. removeAllCustomOptions uses it to find and
     * delete exactly those rows without touching the fixed rows from the layout.
     */
    private static final String CUSTOM_OPTION_TAG = "CUSTOM_OPTION_TAG";

    /**
     * Fallback used when no menu listener is set or null is passed, so click handlers can call
     * mListener without a null check.
     */
    private final static OnMenuItemSelectedDefaultListener DEFAULT_LISTENER = new OnMenuItemSelectedDefaultListener();
    /**
     * Fallback whose callbacks all do nothing, so dev rows can be tapped safely when no debug
     * listener has been set.
     */
    private final static OnDebugMenuItemSelectedListener DEFAULT_DEBUG_LISTENER = new DefaultOnDebugMenuItemSelectedListener();

    /**
     * Held separately for inflating and string lookups in addCustomGoToMenuItems.
     */
    private final Context mContext;
    private MenuController mMenuController;
    private PromotionService mPromotionService;
    /**
     * Rows built in init that applyThemeColors recolors whenever the theme changes. destroy clears
     * it.
     */
    private final List<View> mMenuItems;
    private OnMenuItemSelectedListener mListener = DEFAULT_LISTENER;
    private OnDebugMenuItemSelectedListener mDebugListener = DEFAULT_DEBUG_LISTENER;
    /**
     * Controls whether menuDev is shown and whether updateAllMenuItems refreshes the debug-logging
     * rows.
     */
    private boolean mDevMode;
    /**
     * Starts as the binding root but is set to the scroll view during init. Later row building,
     * findViewById lookups and scrollTo all act on the scroll view.
     */
    private View mMenuLayout;

    private MainMenuBinding mBinding;

    private LinearLayout mLoginButton;
    private LinearLayout mLogoutButton;

    /**
     * Passes null attributes so both constructors share one path. Views are not inflated here;
     * init does that.
     */
    public MainMenu(Context context) {
        this(context, null);
    }

    public MainMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Created before init so destroy and removeAllCustomOptions can safely touch the list at
        // any time.
        mMenuItems = new ArrayList<>();
    }

    /**
     * Needs mBinding, so it may only run after init has inflated the layout.
     */
    private void addCustomGoToMenuItems() {
        // Add custom theme Go To options
        ViewGroup menuRoot = mBinding.menuFrame;
        // The urgently row is the anchor, so theme rows land in the same place whatever the theme.
        int urgentlyIndex = menuRoot.indexOfChild(mBinding.menuUrgentlyRow.getRoot());
        // Insertion starts one slot above the urgently row, before the row that precedes it.
        // Example: urgently at index 5, so the first Go To row goes in at 4, pushing the old row 4
        // to 5 and urgently to 6. The next goes in at 5, and so on.
        int relativeIndex = urgentlyIndex - 1;

        AceTheme activeTheme = ThemeKeeper.INSTANCE.getActiveTheme();
        // A theme with no Go To options adds nothing and leaves the menu unchanged.
        for (GoToOption goTo : activeTheme.getGoToOptions()) {
            // Each option gets a freshly inflated row. The builder's return value is not kept, so
            // these rows are not in mMenuItems.
            View newGoToOption = View.inflate(mContext, R.layout.menu_row_item, null);
            // Tagging the row before it is added lets removeAllCustomOptions find it on the next
            // theme change.
            newGoToOption.setTag(CUSTOM_OPTION_TAG);
            menuRoot.addView(newGoToOption, relativeIndex);

            // Label is the localized "go to" prefix, a space, then the title the option builds for
            // its address.
            String goToName = mContext.getString(R.string.menu_go_to) + " "
                    + goTo.addressTitle(AddressDisplayUtil.forResources(getResources()));

            new MainMenuItemBuilder(mMenuLayout)
                    .menuItem(newGoToOption)
                    .iconText(goTo.symbol())
                    .primaryText(goToName)
                    .onClickListener(new GoToClickListener(goTo.address(), activeTheme.getTitle()))
                    .build();

            // Moving the index keeps the theme's options in their original order, each placed just
            // after the previous one.
            relativeIndex++;
        }
    }

    /**
     * Click handler for one theme Go To row. It holds the target address and the theme title used
     * for tracking.
     */
    private class GoToClickListener implements OnClickListener {

        private final Address mGoToAddress;
        private final String mGoToTypeForLogging;

        public GoToClickListener(Address goToAddress, String goToTypeForLogging) {
            mGoToAddress = goToAddress;
            mGoToTypeForLogging = goToTypeForLogging;
        }

        /**
         * A named address is logged by its name. Otherwise the address is formatted with
         * AddressDisplayUtil, so the event always carries a readable label.
         */
        private void triggerEvent() {
            String goToAddressName;
            if (mGoToAddress.hasName()) {
                goToAddressName = mGoToAddress.getData().getName();
            } else {
                Resources resources = MainMenu.this.getResources();
                goToAddressName = AddressDisplayUtil.forResources(resources).getPrimaryStringInfoOnlyFormat(mGoToAddress);
            }
            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.MAIN_MENU_GO_TO_ADDRESS)
                    .data(AceEventData.AceEventParam.GO_TO_SOURCE, mGoToTypeForLogging)
                    .data(AceEventData.AceEventParam.GO_TO_ADDRESS_NAME, goToAddressName)
                    .build());
        }

        @Override
        public void onClick(View v) {
            // The menu is closed before the listener navigates, and the event is published last.
            mMenuController.closeMenu();
            mListener.onGoToClicked(mGoToAddress);
            triggerEvent();
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden dev section takes no space in the scroll view.
     */
    private void applyDevMode() {
        mBinding.menuDev.setVisibility(mDevMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by ThemeChangePublicationService after registration and once at the end of init.
     * Colors are applied first, then old theme rows are removed before the new theme's rows are
     * inserted, so rows never pile up across theme changes.
     */
    @Override
    public void applyTheme() {
        applyThemeColors();
        removeAllCustomOptions();
        addCustomGoToMenuItems();
    }

    /**
     * Reads the theme at call time, so it reflects whatever ThemeKeeper holds when applyTheme
     * runs.
     */
    private void applyThemeColors() {
        AceTheme activeTheme = ThemeKeeper.INSTANCE.getActiveTheme();

        // Scroll view background
        View scrollView = mBinding.menuScrollView;
        // A theme background is drawn on the scroll view. Without one, the scroll view's
        // background is cleared so the previous theme's image does not linger. In both branches
        // the container color comes from the menu color resource.
        if (activeTheme.hasBackground()) {
            scrollView.setBackground(activeTheme.getBackground());
            setBackgroundColor(getResources().getColor(R.color.menu_background_image_background_color));
        } else {
            scrollView.setBackground(null);
            setBackgroundColor(getResources().getColor(R.color.menu_background_image_background_color));
        }

        // Menu icon colors
        for (View menuItem : mMenuItems) {
            // Only rows tracked in mMenuItems are recolored here.
            MainMenuItemHelper.get().setMenuItemColors(menuItem);
        }
    }

    /**
     * Shared by most fixed rows and the login/logout buttons, so all menu taps report under one
     * action keyed by link name.
     */
    private void logMenuItemClicked(AceEventData.HamburgerMenuLinkName linkName) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.HAMBURGER_LINK_CLICKED)
                .data(AceEventData.AceEventParam.HAMBURGER_LINK_NAME, linkName)
                .build());
    }

    /**
     * Matches on CUSTOM_OPTION_TAG. Calling equals on the constant means rows with a null tag are
     * simply skipped.
     */
    private void removeAllCustomOptions() {
        ViewGroup menuRoot = mBinding.menuFrame;
        // iterate backwards so removing a child does not skip the next one
        for (int i = menuRoot.getChildCount() - 1; i >= 0; i--) {
            View child = menuRoot.getChildAt(i);
            if (CUSTOM_OPTION_TAG.equals(child.getTag())) {
                // Dropping the row from the tracking list as well keeps applyThemeColors from
                // touching a detached view.
                mMenuItems.remove(child);
                menuRoot.removeView(child);
            }
        }
    }

    /**
     * A null promotion service (not yet set, or passed as null to init) counts as inactive, so the
     * promoted row stays hidden.
     */
    private boolean shouldShowPromotionItem(PromotionService.Promotion promotion) {
        return mPromotionService != null && mPromotionService.isPromotionActive(promotion);
    }

    /**
     * true shows the stop text and reveals the download row; false shows the start text and hides
     * it. The start/stop row gets no text at build time, so this call supplies it.
     */
    private void updateDebugLoggingMenuItem(boolean isActive) {
        View startStopRow = mMenuLayout.findViewById(R.id.menu_start_stop_debug_logging_button);
        int textId = isActive ? R.string.menu_stop_debug_logging : R.string.menu_start_debug_logging;
        MainMenuItemHelper.get().setMenuItemText(startStopRow, getResources().getString(textId), null);

        View downloadRow = mMenuLayout.findViewById(R.id.menu_get_debug_log_button);
        MainMenuItemHelper.get().setMenuItemIsVisible(downloadRow, isActive);
    }

    /**
     * Visibility is recomputed from the promotion service each time, both from updateAllMenuItems
     * and after the row is tapped.
     */
    private void updateUrgentlyMenuItem() {
        View menuItem = mMenuLayout.findViewById(R.id.menu_urgently_row);
        boolean isVisible = shouldShowPromotionItem(PromotionService.Promotion.URGENTLY);
        MainMenuItemHelper.get().setMenuItemIsVisible(menuItem, isVisible);
    }

    /**
     * Stops theme callbacks so a discarded menu no longer rebuilds its rows. The views themselves
     * stay attached.
     */
    public void destroy() {
        mMenuItems.clear();
        ThemeChangePublicationService.unregister(this);
    }

    /**
     * Displays logout button only if the user is logged in, else displays
     * login button.
     *
     * @param isLoggedIn whether the user is currently logged in
     */
    public void displayLoginStatus(boolean isLoggedIn) {
        // init must have run first, since the two buttons are assigned there. Exactly one of the
        // two is visible after each call.
        if (isLoggedIn) {
            mLogoutButton.setVisibility(View.VISIBLE);
            mLoginButton.setVisibility(View.GONE);
        } else {
            mLogoutButton.setVisibility(View.GONE);
            mLoginButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Initializes the menu.
     *
     * @param promotionService the promotion service providing services specific to this application
     * @param menuController    provides functions relevant to the menu
     */
    public void init(PromotionService promotionService, MenuController menuController) {

        // Stored before inflating because the row handlers and updateUrgentlyMenuItem read these
        // later.
        mPromotionService = promotionService;
        mMenuController = menuController;

        // Inflate view and get references to the inflated layout subviews
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Attaches the inflated layout to this view. Every binding field used below exists only
        // after this.
        mBinding = MainMenuBinding.inflate(layoutInflater, this, true);
        mLoginButton = mBinding.menuLoginButton;
        mLogoutButton = mBinding.menuLogoutButton;
        mMenuLayout = mBinding.getRoot();

        // The handlers call the protected methods, so a subclass can override what login and
        // logout do.
        mLoginButton.setOnClickListener(v -> onLoginClicked());
        mLogoutButton.setOnClickListener(v -> onLogoutClicked());

        // From here on, theme changes call applyTheme. destroy undoes this registration.
        ThemeChangePublicationService.register(this);

        // menu title
        View.OnClickListener goToMapListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuController.closeMenu();
                mListener.onMapSelected();
            }
        };
        mBinding.menuTitle.setOnClickListener(goToMapListener);

        // The rows built below, and later lookups by id, are found inside the scroll view.
        mMenuLayout = mBinding.menuScrollView;

        // map
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_map_row)
                .iconTextId(com.solviren.android.common.R.string.sym_map)
                .primaryTextId(R.string.menu_map)
                .onClickListener(v -> {
                    logMenuItemClicked(AceEventData.HamburgerMenuLinkName.MAP);
                    mMenuController.closeMenu();
                    mListener.onMapSelected();
                })
                .build());

        // get directions
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_get_directions_row)
                .iconTextId(com.solviren.android.common.R.string.sym_directions)
                .primaryTextId(R.string.menu_get_directions)
                .onClickListener(v -> {
                    logMenuItemClicked(AceEventData.HamburgerMenuLinkName.GET_DIRECTIONS);
                    mMenuController.closeMenu();
                    mListener.onDirectionsSelected();
                })
                .build());

        // find places
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_search_row)
                .iconTextId(com.solviren.android.common.R.string.sym_search)
                .primaryTextId(R.string.menu_search)
                .onClickListener(v -> {
                    logMenuItemClicked(AceEventData.HamburgerMenuLinkName.FIND_PLACES);
                    mMenuController.closeMenu();
                    mListener.onSearchSelected();
                })
                .build());

        // share my location
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_share_loc_row)
                .iconTextId(com.solviren.android.common.R.string.sym_share)
                .primaryTextId(R.string.menu_share_loc)
                .onClickListener(v -> {
                    logMenuItemClicked(AceEventData.HamburgerMenuLinkName.SHARE_MY_LOCATION);
                    mListener.onShareLocSelected();
                })
                .build());

        // Inserts the theme rows now; applyTheme at the end of init removes them and inserts them
        // again.
        addCustomGoToMenuItems();

        // get roadside assistance
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_urgently_row)
                .iconTextId(com.solviren.android.common.R.string.sym_support)
                .primaryTextId(R.string.menu_roadside_assistance)
                .onClickListener(v -> {
                    logMenuItemClicked(AceEventData.HamburgerMenuLinkName.ROADSIDE_ASSISTANCE);
                    mListener.onUrgentlySelected();
                    updateUrgentlyMenuItem();
                })
                .build());

        // rate this app
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_rate_row)
                .iconTextId(com.solviren.android.common.R.string.sym_star)
                .primaryTextId(R.string.menu_rate_app)
                .onClickListener(v -> {
                    logMenuItemClicked(AceEventData.HamburgerMenuLinkName.RATE_THIS_APP);
                    mListener.onRateAppSelected();
                })
                .build());

        // share this app
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_share_app_row)
                .iconTextId(com.solviren.android.common.R.string.sym_share)
                .primaryTextId(R.string.menu_share_app)
                .onClickListener(v -> {
                    logMenuItemClicked(AceEventData.HamburgerMenuLinkName.SHARE_THIS_APP);
                    mListener.onShareAppSelected();
                })
                .build());

        // send feedback
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_feedback_row)
                .iconTextId(com.solviren.android.common.R.string.sym_feedback)
                .primaryTextId(R.string.menu_send_feedback)
                .onClickListener(v -> {
                    logMenuItemClicked(AceEventData.HamburgerMenuLinkName.SEND_FEEDBACK);
                    mListener.onSendFeedbackSelected();
                })
                .build());

        // support/faq
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_support_row)
                .iconTextId(com.solviren.android.common.R.string.sym_support)
                .primaryTextId(R.string.menu_support)
                .onClickListener(v -> {
                    logMenuItemClicked(AceEventData.HamburgerMenuLinkName.HELP_AND_SUPPORT);
                    mListener.onSupportFaqSelected();
                })
                .build());

        // settings
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_settings_row)
                .iconTextId(com.solviren.android.common.R.string.sym_settings)
                .primaryTextId(R.string.menu_settings)
                .onClickListener(v -> {
                    logMenuItemClicked(AceEventData.HamburgerMenuLinkName.SETTINGS);
                    mListener.onSettingsSelected();
                })
                .build());

        // legal/about
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_about_legal_row)
                .iconTextId(com.solviren.android.common.R.string.sym_info)
                .primaryTextId(R.string.menu_about_legal)
                .onClickListener(v -> {
                    logMenuItemClicked(AceEventData.HamburgerMenuLinkName.ABOUT_AND_LEGAL);
                    mMenuController.closeMenu();
                    mListener.onAboutLegalSelected();
                })
                .build());

        // dev mode

        // feature toggle overrides
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_feature_toggle_overrides)
                .iconTextId(com.solviren.android.common.R.string.sym_elephant)
                .primaryTextId(R.string.menu_feature_toggle_overrides)
                .onClickListener(v -> {
                    mMenuController.closeMenu();
                    mDebugListener.showFeatureToggleOverridePage();
                })
                .build());

        // show endpoint chooser
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_enable_endpoint_chooser)
                .iconTextId(com.solviren.android.common.R.string.sym_rest_area)
                .primaryTextId(R.string.menu_enable_endpoint_chooser)
                .onClickListener(v -> {
                    mMenuController.closeMenu();
                    mDebugListener.onShowEndpointChooser();
                    mBinding.menuEnableEndpointChooser.getRoot().setVisibility(View.GONE);
                    mBinding.menuDisableEndpointChooser.getRoot().setVisibility(View.VISIBLE);
                })
                .build());

        // hide endpoint chooser
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_disable_endpoint_chooser)
                .iconTextId(com.solviren.android.common.R.string.sym_rest_area)
                .primaryTextId(R.string.menu_disable_endpoint_chooser)
                .isVisible(false)
                .onClickListener(v -> {
                    mMenuController.closeMenu();
                    mDebugListener.onHideEndpointChooser();
                    mBinding.menuEnableEndpointChooser.getRoot().setVisibility(View.VISIBLE);
                    mBinding.menuDisableEndpointChooser.getRoot().setVisibility(View.GONE);
                })
                .build());

        // simulate purchase themes
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_simulate_purchase_themes_button)
                .iconTextId(com.solviren.android.common.R.string.sym_heart)
                .primaryTextId(R.string.menu_simulate_purchase_all_themes)
                .onClickListener(v -> {
                    mMenuController.closeMenu();
                    mDebugListener.onSimulatePurchaseAllThemes();
                })
                .build());

        // begin/end debug logging
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_start_stop_debug_logging_button)
                .iconTextId(com.solviren.android.common.R.string.sym_bicycle)
                .onClickListener(v -> {
                    mMenuController.closeMenu();
                    mDebugListener.onToggleDebugLog();
                })
                .build());

        // show debug logger info
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_get_debug_log_button)
                .iconTextId(com.solviren.android.common.R.string.sym_bicycle)
                .primaryTextId(R.string.menu_show_debug_logger_info)
                .onClickListener(v -> {
                    mMenuController.closeMenu();
                    mDebugListener.onShowDebugLogInfo();
                })
                .build());

        // show locale info
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_show_locale_info_button)
                .iconTextId(com.solviren.android.common.R.string.sym_bicycle)
                .primaryTextId(R.string.menu_locale_info)
                .onClickListener(v -> {
                    mMenuController.closeMenu();
                    mDebugListener.onShowLocaleInfo();
                })
                .build());

        // show map debug info
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_show_map_debug_info)
                .iconTextId(com.solviren.android.common.R.string.sym_elephant)
                .primaryTextId(R.string.menu_show_map_info)
                .onClickListener(v -> mDebugListener.onToggleMapInfo())
                .build());

        // toggle spoken maneuver modes
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_toggle_maneuver_mode)
                .iconTextId(com.solviren.android.common.R.string.sym_heart)
                .primaryTextId(R.string.menu_toggle_spoken_mode)
                .onClickListener(v -> mDebugListener.onToggleSpokenManeuverMode())
                .build());

        // report error
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_report_error_button)
                .iconTextId(com.solviren.android.common.R.string.sym_alert)
                .primaryTextId(R.string.menu_simulate_error)
                .onClickListener(v -> mDebugListener.onTestErrorReporting(false))
                .build());

        // crash app
        mMenuItems.add(new MainMenuItemBuilder(mMenuLayout)
                .menuItemId(R.id.menu_crash_the_app_button)
                .iconTextId(com.solviren.android.common.R.string.sym_alert)
                .primaryTextId(R.string.menu_crash_app)
                .onClickListener(v -> mDebugListener.onTestErrorReporting(true))
                .build());

        // Dev visibility is set before the theme is applied. mDevMode is false unless setDevMode
        // ran before init.
        applyDevMode();
        applyTheme();
    }

    /**
     * Overridable hooks; the base versions log the tap and then notify the listener.
     */
    protected void onLoginClicked() {
        logMenuItemClicked(AceEventData.HamburgerMenuLinkName.LOG_IN);
        mListener.onLogInSelected();
    }

    protected void onLogoutClicked() {
        logMenuItemClicked(AceEventData.HamburgerMenuLinkName.LOG_OUT);
        mListener.onLogOutSelected();
    }

    /**
     * Forwards to mMenuLayout, so the scroll view inside scrolls rather than this container. After
     * init that is the scroll view.
     */
    @Override
    public void scrollTo(int x, int y) {
        mMenuLayout.scrollTo(x, y);
    }

    /**
     * Shows or hides the dev section of the main menu.
     */
    public void setDevMode(boolean inDevMode) {
        mDevMode = inDevMode;
        applyDevMode();
    }

    /**
     * null restores the no-op default.
     */
    public void setOnDebugMenuItemSelectedListener(OnDebugMenuItemSelectedListener listener) {
        mDebugListener = listener != null ? listener : DEFAULT_DEBUG_LISTENER;
    }

    /**
     * Set a callback to be invoked when a row menu item is selected.
     *
     * @param listener The callback that will run.
     */
    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        // null restores DEFAULT_LISTENER, keeping mListener non-null for every click handler.
        mListener = listener != null ? listener : DEFAULT_LISTENER;
    }

    /**
     * Re-evaluates the state-driven rows: the promotion row always, and the debug-logging rows
     * only in dev mode, where the config decides whether logging counts as enabled.
     */
    public void updateAllMenuItems(IAceConfiguration config) {
        updateUrgentlyMenuItem();
        if (mDevMode) {
            updateDebugLoggingMenuItem(KinesisDebugLogger.shouldDebugLogBeEnabled(config));
        }
    }

    /**
     * Used when no debug listener is set. Each callback is empty, so dev taps still close the menu
     * or swap the endpoint rows where their handlers do that, but nothing else happens.
     */
    private static class DefaultOnDebugMenuItemSelectedListener implements OnDebugMenuItemSelectedListener {

        @Override
        public void onHideEndpointChooser() {
            // display nothing, just making it overridable
        }

        @Override
        public void onShowDebugLogInfo() {
            // display nothing, just making it overridable
        }

        @Override
        public void onShowEndpointChooser() {
            // display nothing, just making it overridable
        }

        @Override
        public void onShowLocaleInfo() {
            // display nothing, just making it overridable
        }

        @Override
        public void onSimulatePurchaseAllThemes() {
            // display nothing, just making it overridable
        }

        /**
         * throwNow is true from the crash row and false from the report-error row; the default
         * ignores both.
         */
        @Override
        public void onTestErrorReporting(boolean throwNow) {
            // display nothing, just making it overridable
        }

        @Override
        public void onToggleDebugLog() {
            // display nothing, just making it overridable
        }

        @Override
        public void onToggleMapInfo() {
            // display nothing, just making it overridable
        }

        @Override
        public void onToggleSpokenManeuverMode() {
            // display nothing, just making it overridable
        }

        @Override
        public void showFeatureToggleOverridePage() {
            // display nothing, just making it overridable
        }
    }

}
