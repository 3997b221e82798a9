/*
 * Builds the settings screen and drives it. Each row is filled from the shared configuration and
 * the subscription state, tagged with a SettingActionType, and wired to one of three click
 * listeners. Those listeners either write the configuration, show a confirmation dialog, or add a
 * child fragment over the full-height container. Home and work favorites arrive as JSON strings in
 * the arguments and are edited through an RfcFragment; the chosen entry is resolved directly,
 * through current-location lookup or through a location search, which may open a result list for
 * disambiguation before the address is saved through FavoritesManager. Configuration changes,
 * subscription availability, saved or removed favorites and dismissed dialogs all rerun initView
 * over the same root view, so every row always reflects current state. Observers are registered in
 * onCreateView and removed in onDestroyView, and back presses go to the topmost child screen in a
 * fixed order before settings is left.
 */
package com.solviren.android.ace;

import static com.solviren.android.ace.settings.SettingActionType.*;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solviren.android.common.util.ContainerUtil;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.event.database.HomeRemovedEvent;
import com.solviren.android.ace.event.database.HomeSavedEvent;
import com.solviren.android.ace.event.database.RemoveAllEvent;
import com.solviren.android.ace.event.database.SavedEvent;
import com.solviren.android.ace.event.database.WorkRemovedEvent;
import com.solviren.android.ace.event.database.WorkSavedEvent;
import com.solviren.android.ace.favorites.FavoritesManager;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.search.ResultInfo;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.search.ResultsGroup;
import com.solviren.android.ace.search.ResultsListTrackingEventGenerator;
import com.solviren.android.ace.search.SearchSequence;
import com.solviren.android.ace.search.config.SearchHolder;
import com.solviren.android.ace.search.request.SearchInfo;
import com.solviren.android.ace.search.request.SearchResponse;
import com.solviren.android.ace.search.request.SearchType;
import com.solviren.android.ace.searchahead.SearchAheadResult;
import com.solviren.android.ace.settings.AudioFragmentCallbacks;
import com.solviren.android.ace.settings.AudioSettingsFragment;
import com.solviren.android.ace.settings.IconAndThemeFragment;
import com.solviren.android.ace.settings.LocalStorageFragment;
import com.solviren.android.ace.settings.NightModeFragment;
import com.solviren.android.ace.settings.SettingActionType;
import com.solviren.android.ace.settings.SettingsItemFragment;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.settings.UnitsFragment;
import com.solviren.android.ace.subscriptions.SubscriptionManager;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils;
import com.solviren.android.ace.ui.AbstractFragment;
import com.solviren.android.ace.ui.NightModeTextUtil;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.rfca.RfcFragment;
import com.solviren.android.ace.ui.rfca.RfcFragmentCallbacks;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.ace.util.LatLngToAddressConverter;
import com.solviren.android.ace.util.OnDemandLocationRetriever;
import com.solviren.android.ace.util.PermissionUtil;
import com.solviren.android.ace.util.ResourcesBasedCurrentLocationHelper;
import com.solviren.android.ace.util.SettingsHelper;
import com.solviren.android.ace.util.SnackbarHelper;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.GsonUnmarshaller;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.common.util.LocationProviderChecker;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.navigation.distance.DistanceUnits;

import com.solviren.android.common.util.StringUtils;

import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Acts as the callback target for each child screen it opens (detail choosers, audio, Rfc search,
 * result list) and as an observer of configuration, theme and subscription changes. Child screens
 * are looked up by tag in the parent fragment manager rather than held in fields, so their
 * presence is always read fresh.
 */
public class SettingsFragment extends AbstractFragment implements ConfigurationChangeListener, ThemeChangePublicationService.ThemeChangeListener, SettingsItemFragmentCallbacks, RfcFragmentCallbacks, ResultListFragment.ResultListFragmentCallbacks, AudioFragmentCallbacks, SubscriptionManager.SubscriptionStatusListener {

    /**
     * Tags under which child screens are added to the parent fragment manager; the find and has
     * methods, the remove methods and onBackPressed all locate children only through these tags.
     */
    private static final String AUDIO_FRAGMENT_TAG = "settings_audio_fragment_tag";
    private static final String RFC_FRAGMENT_TAG = "settings_rfc_fragment_tag";
    private static final String RESULT_LIST_FRAGMENT_TAG = "result_list_fragment_tag";
    private static final String SETTING_DETAIL_FRAGMENT_TAG = "setting_detail_fragment_key";
    /**
     * Argument keys written by newInstance and read back by getArgsFromBundle; a value survives
     * only if both sides use the same key.
     */
    private static final String EXTRA_MAP_EXTENT = "map_extent";
    private static final String HOME_ARG_KEY = "home";
    private static final String WORK_ARG_KEY = "work";
    private static final String EXTRA_SHOW_PRIVATE_MODE = "show_private_mode";
    private static final String EXTRA_SHOW_PRIVATE_MODE_DESCRIPTION = "show_private_mode_description";

    /**
     * Taken from the App in onCreate; initView reads every toggle and label from it, and the
     * checkbox listener and dialogs write back to it.
     */
    private IAceConfiguration mAceConfiguration;

    /**
     * Null means no favorite of that kind, which makes the row show the add label without an
     * address; a non-null model gives the edit label plus the address on one line. Set from the
     * arguments and from successful save events, and cleared by removal events.
     */
    private SearchDbModel mHome;
    private SearchDbModel mWork;
    /**
     * Set to HOME or WORK when the matching row is tapped, read when an address is finally chosen
     * to pick the favorite category, label and tracking event, and reset to null when the add or
     * edit flow ends. If it is null when a result arrives, the result is logged as an error and
     * discarded.
     */
    private Address.FavoriteType mFavoriteTypeCurrentlyResolving;
    private SubscriptionManager mSubscriptionManager;
    /**
     * Created in onCreate, delivers results only between onResume and onPause, and is cleared in
     * onDestroyView.
     */
    private SearchSequence mSearchSequence;
    /**
     * Passed as map bounds both to the Rfc search screen and to every location search started from
     * this screen.
     */
    private LatLngExtent mCurrentMapExtent;
    /**
     * Tracks the disambiguation list as a favorites list: told when it opens, when an item is
     * picked and when it is closed.
     */
    private ResultsListTrackingEventGenerator mResultsListTrackingEventGenerator = new ResultsListTrackingEventGenerator(AceEventData.ResultsListType.FAVORITES_DISAMBIGUATION);
    /**
     * Hides the private mode row, its divider and the analytics and crash reporting rows when
     * false; the analytics and crash rows additionally need private mode to be on.
     */
    private boolean mShowPrivateMode;
    private boolean mShowPrivateModeDescription;

    /**
     * Despite its name this is a click listener; it runs after the CheckBox has toggled itself, so
     * isChecked already reports the new state the user asked for.
     */
    private class SettingsOnCheckedChangeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            boolean checked = ((CheckBox) v).isChecked();
            // The tag is the row's action, placed on the checkbox by setUpCheckboxRow before this
            // listener is attached.
            SettingActionType actionType = (SettingActionType) v.getTag();

            executeAction(actionType, checked);
        }

        /**
         * Publishes the tracking event with the new checked value first, then applies it. Most
         * toggles write straight to the configuration, but turning analytics or crash reporting
         * off writes nothing here: a confirmation dialog decides, and the checkbox meanwhile shows
         * unchecked until the dialog either writes false or redraws the rows from the unchanged
         * configuration.
         */
        private void executeAction(SettingActionType settingActionType, boolean checked) {
            IAceConfiguration config = mAceConfiguration;
            if (settingActionType.shouldLogEventOnClick()) {
                EventPublicationService.publish(new TrackingEvent.Builder(settingActionType.getEventAction())
                                                                 .data(AceEventData.AceEventParam.SETTING_IS_ENABLED, checked));
            }
            switch (settingActionType) {
                case PRIVATE_MODE_CHECK:
                    config.setPrivateModeEnabled(checked);
                    // Only enabling private mode prompts for a restart; disabling it just stores
                    // the value.
                    if (checked) {
                        showRestartDialog();
                    }
                    break;
                case PRIVATE_MODE_ANALYTICS_CHECK:
                    // Enabling analytics takes effect at once, while disabling needs the
                    // confirmation dialog to change the configuration.
                    if (checked) {
                        config.setAnalyticsAllowed(true);
                    } else {
                        showDisableAnalyticsDialog();
                    }
                    break;
                case PRIVATE_MODE_CRASH_REPORTING_CHECK:
                    // Same split as analytics: on is immediate, off waits for the dialog.
                    if (checked) {
                        config.setCrashReportingEnabled(true);
                    } else {
                        showDisableCrashReportingDialog();
                    }
                    break;
                case SHOW_SPEED_AND_LIMIT_CHECK:
                    // initView derives the always-show-speed row's visibility from this value, so
                    // that row appears or disappears only when initView runs again, for example
                    // through onConfigurationChange.
                    config.setShouldShowSpeedAndSpeedLimit(checked);
                    break;
                case ALWAYS_SHOW_SPEED_CHECK:
                    config.setShouldAlwaysShowSpeed(checked);
                    break;
                case TRAFFIC_INFLUENCED_ROUTES_CHECK:
                    config.setUseTrafficInfluencedRoutes(checked);
                    break;
                case PERSPECTIVE_VIEW_IN_NAV_CHECK:
                    config.setShouldEnterPerspectiveViewInNav(checked);
                    break;
                case SHOW_POIS_ON_MAP_CHECK:
                    config.setShouldShowPoisOnMap(checked);
                    break;
                default:
                    new StringBuilder().append("Unknown action: ").append(settingActionType);
            }
        }
    }

    /**
     * Handles taps on plain rows: publishes a tracking event when the action asks for one, then
     * dispatches on the action tag.
     */
    private class SettingsOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SettingActionType actionType = (SettingActionType) v.getTag();
            if (actionType.shouldLogEventOnClick()) {
                EventPublicationService.publish(new TrackingEvent(actionType.getEventAction()));
            }
            handleSettingsAction(actionType);
        }
    }

    /**
     * Attached only to the secondary text of checkbox rows that pass a secondary listener, which
     * in initView is the private mode row and its learn-more description.
     */
    private class SettingsSecondaryTextOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SettingActionType actionType = (SettingActionType) v.getTag();
            handleSettingsSecondaryTextClick(actionType);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App application = (App) getActivity().getApplication();
        mAceConfiguration = application.getConfig();
        mSubscriptionManager = application.getSubscriptionManager();
        // The search sequence shows its dialogs through this activity and uses the global search
        // configuration.
        mSearchSequence = new SearchSequence(DialogHelper.forActivity(getActivity()), SearchHolder.GLOBAL_SEARCH_CONFIG_PROVIDER);

        getArgsFromBundle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        initView(view);
        mAceConfiguration.registerConfigurationChangeListener(this);
        EventBus.getDefault().register(this);
        ThemeChangePublicationService.register(this);
        mSubscriptionManager.registerListener(this);
        return view;
    }

    /**
     * Sets text, colors, tags, listeners and visibility on every row from the current fields and
     * configuration, so it can be rerun over the same root view after any change. Each run creates
     * fresh listener instances and replaces the old ones on each row.
     */
    private void initView(View view) {
        SettingsOnClickListener onClickListener = new SettingsOnClickListener();
        // Go Ads Free shows only when the user lacks the ads-free subscription and it can still be
        // bought; Restore Purchases shows whenever ads-free is missing; the manage row's label and
        // primary text color switch on whether any subscription exists.
        SettingsOnCheckedChangeListener onCheckedChangeListener = new SettingsOnCheckedChangeListener();
        SettingsSecondaryTextOnClickListener secondaryTextOnClickListener = new SettingsSecondaryTextOnClickListener();

        // Manage Subscriptions - text and color depend on whether the user has any subscription
        setUpRow(
                view.findViewById(R.id.settings_manage_subscription),
                getString(mSubscriptionManager.userHasAnySubscription() ?
                          R.string.settings_manage_subscription : R.string.settings_no_subscription),
                mSubscriptionManager.userHasAnySubscription() ?
                R.color.charcoal : R.color.settings_no_subscription_text,
                null,
                null,
                MANAGE_SUBSCRIPTIONS,
                onClickListener);

        // Go Ads Free
        setUpRow(
                view.findViewById(R.id.settings_go_ads_free),
                getString(R.string.settings_go_ads_free),
                null,
                null,
                null,
                GO_ADS_FREE,
                !mSubscriptionManager.userHas(SubscriptionManager.Subscription.ADS_FREE) && mSubscriptionManager.possibleToPurchase(SubscriptionManager.Subscription.ADS_FREE),
                onClickListener);

        // Restore Purchases - only shown when the user lacks the ads-free subscription
        setUpRow(
                view.findViewById(R.id.settings_restore_subscription),
                getString(R.string.settings_restore_subscription),
                null,
                null,
                null,
                RESTORE_SUBSCRIPTIONS,
                !mSubscriptionManager.userHas(SubscriptionManager.Subscription.ADS_FREE),
                onClickListener);

        // Uses the short overload, so the caption becomes secondary text with the layout's default
        // colors and the row is always visible.
        setUpRow(
                view.findViewById(R.id.settings_icon_and_theme),
                getString(R.string.settings_icon_and_theme),
                getString(R.string.settings_icon_and_theme_caption),
                ICON_AND_THEME_CHOOSER,
                onClickListener);

        // Home Address
        int homeAddressLabelId = mHome == null ? R.string.settings_add_home_address : R.string.settings_edit_home_address;
        // Without a saved home there is no address, so setUpRowText hides the secondary line and
        // only the add label shows.
        String homeAddress = mHome == null ? null : AddressDisplayUtil.getAddressAsSingleLine(mHome.getAddress());

        // Tapping this row sets the resolving type to HOME and opens the Rfc search screen.
        setUpRow(
                view.findViewById(R.id.settings_home_address),
                getString(homeAddressLabelId),
                homeAddress,
                ADD_EDIT_HOME_ADDRESS,
                onClickListener);

        // Work Address
        int workAddressLabelId = mWork == null ? R.string.settings_add_work_address : R.string.settings_edit_work_address;
        // Mirrors the home row for work: add label and no address when no work favorite is saved.
        String workAddress = mWork == null ? null : AddressDisplayUtil.getAddressAsSingleLine(mWork.getAddress());

        // Tapping this row sets the resolving type to WORK and opens the Rfc search screen.
        setUpRow(
                view.findViewById(R.id.settings_work_address),
                getString(workAddressLabelId),
                workAddress,
                ADD_EDIT_WORK_ADDRESS,
                onClickListener);

        // Private Mode divider
        view.findViewById(R.id.settings_divider_above_private_mode).setVisibility(mShowPrivateMode ? View.VISIBLE : View.GONE);

        // Private Mode
        setUpCheckboxRow(
                view.findViewById(R.id.settings_private_mode),
                getString(R.string.settings_private_mode),
                buildPrivateModeDescription(view.getResources()),
                R.color.charcoal,
                PRIVATE_MODE_CHECK,
                mAceConfiguration.inPrivateMode(),
                onCheckedChangeListener,
                mShowPrivateMode,
                secondaryTextOnClickListener);


        // Analytics
        setUpCheckboxRow(
                view.findViewById(R.id.settings_analytics),
                getString(R.string.settings_analytics),
                getString(R.string.settings_analytics_description),
                null,
                PRIVATE_MODE_ANALYTICS_CHECK,
                mAceConfiguration.analyticsAllowed(),
                onCheckedChangeListener,
                mAceConfiguration.inPrivateMode() && mShowPrivateMode,
                null);


        // Crash reporting
        setUpCheckboxRow(
                view.findViewById(R.id.settings_crash_reporting),
                getString(R.string.settings_crash_reporting),
                getString(R.string.settings_crash_reporting_description),
                null,
                PRIVATE_MODE_CRASH_REPORTING_CHECK,
                mAceConfiguration.crashReportingAllowed(),
                onCheckedChangeListener,
                mAceConfiguration.inPrivateMode() && mShowPrivateMode,
                null);

        // Distance Units
        setUpRow(
                view.findViewById(R.id.settings_distance_units),
                getString(R.string.settings_distance_units),
                pluralDistanceText(),
                R.color.mq_green,
                DISTANCE_UNIT_CHOOSER,
                onClickListener);

        // Audio
        setUpRow(
                view.findViewById(R.id.settings_audio),
                getString(R.string.settings_adjust_audio),
                null,
                R.color.mq_green,
                AUDIO_SETTINGS,
                onClickListener);


        // Night Mode
        setUpRow(
                view.findViewById(R.id.settings_night_mode),
                getString(R.string.settings_night_mode),
                nightModeText(),
                R.color.mq_green,
                NIGHT_MODE_CHOOSER,
                onClickListener);

        // Show me approaching speed and speed limit
        setUpCheckboxRow(
                view.findViewById(R.id.settings_show_speed),
                getString(R.string.settings_show_speed),
                getString(R.string.settings_speed_limit_legal_disclaimer),
                R.color.charcoal,
                SHOW_SPEED_AND_LIMIT_CHECK,
                mAceConfiguration.shouldShowSpeedAndSpeedLimit(),
                onCheckedChangeListener);

        // Show Speed Always
        setUpCheckboxRow(
                view.findViewById(R.id.settings_always_show_speed),
                getString(R.string.settings_always_show_speed),
                getString(R.string.settings_always_show_speed_caveat),
                null,
                ALWAYS_SHOW_SPEED_CHECK,
                mAceConfiguration.shouldAlwaysShowSpeed(),
                onCheckedChangeListener,
                mAceConfiguration.shouldShowSpeedAndSpeedLimit(),
                null);

        // Traffic based routes
        setUpCheckboxRow(
                view.findViewById(R.id.settings_traffic_based_routes),
                getString(R.string.settings_traffic_based_routes),
                null,
                null,
                TRAFFIC_INFLUENCED_ROUTES_CHECK,
                mAceConfiguration.useTrafficInfluencedRoutes(),
                onCheckedChangeListener);

        // Automatically show perspective view in navigation
        setUpCheckboxRow(
                view.findViewById(R.id.settings_perspective),
                getString(R.string.settings_perspective_view_in_navigation),
                null,
                null,
                PERSPECTIVE_VIEW_IN_NAV_CHECK,
                mAceConfiguration.shouldEnterPerspectiveViewInNav(),
                onCheckedChangeListener);

        // Show POIs on map
        setUpCheckboxRow(
                view.findViewById(R.id.settings_show_pois_on_map),
                getString(R.string.settings_show_pois_on_map),
                null,
                null,
                SHOW_POIS_ON_MAP_CHECK,
                mAceConfiguration.shouldShowPoisOnMap(),
                onCheckedChangeListener);

        // Opens the local storage screen as a setting detail child.
        setUpRow(
                view.findViewById(R.id.settings_clear_saved_data),
                getString(R.string.settings_clear_saved_data),
                null,
                CLEAR_SAVED_DATA_CHOOSER,
                onClickListener);

        // The on-screen back button runs the same onBackPressed order as a system back press.
        setBackButton(view);
        // Called at the end of every initView run; the override has no body, so rows keep their
        // layout styling.
        applyTheme();
    }

    @Nullable
    private CharSequence buildPrivateModeDescription(Resources resources) {
        if (mShowPrivateModeDescription) {
            SpannableStringBuilder descriptionBuilder = new SpannableStringBuilder();
            descriptionBuilder.append(resources.getString(R.string.settings_private_mode_description));
            descriptionBuilder.append(" ");
            int indexSpannedSectionStart = descriptionBuilder.length();
            descriptionBuilder.append(resources.getString(R.string.learn_more));
            int indexSpannedSectionEnd = descriptionBuilder.length();
            descriptionBuilder.setSpan(
                    new ForegroundColorSpan(DeprecationUtil.getColor(resources, R.color.highlight_blue)),
                    indexSpannedSectionStart,
                    indexSpannedSectionEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The whole secondary view is clickable, not only the colored span;
            // handleSettingsSecondaryTextClick opens the learn-more page.
            return descriptionBuilder;
        } else {
            return null;
        }
    }

    @Override
    public void applyTheme() {
        // intentionally empty
    }

    /**
     * Also sets the header label to the settings menu title.
     */
    private void setBackButton(View view) {
        View backButtonContainer = view.findViewById(R.id.back_button);
        backButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView textView = (TextView) backButtonContainer.findViewById(R.id.back_button_text_view);
        textView.setText(getString(R.string.menu_settings));
    }

    /**
     * The shorter overloads fill in null for colors not given and true for visibility, all ending
     * in the full setUpRow.
     */
    private void setUpRow(View rowViewGroup, String primaryText, String defaultSecondaryText, SettingActionType menuItemIndex, View.OnClickListener onClickListener) {
        setUpRow(rowViewGroup, primaryText, null, defaultSecondaryText, null, menuItemIndex, onClickListener);
    }

    private void setUpRow(View rowViewGroup, String primaryText, String defaultSecondaryText, Integer secondaryTextColor, SettingActionType menuItemIndex, View.OnClickListener onClickListener) {
        setUpRow(rowViewGroup, primaryText, null, defaultSecondaryText, secondaryTextColor, menuItemIndex, onClickListener);
    }

    private void setUpRow(View rowViewGroup, String primaryText, Integer primaryTextColorId, String defaultSecondaryText, Integer secondaryTextColor, SettingActionType menuItemIndex, View.OnClickListener onClickListener) {
        setUpRow(rowViewGroup, primaryText, primaryTextColorId, defaultSecondaryText, secondaryTextColor, menuItemIndex, true, onClickListener);
    }

    /**
     * The row itself, not an inner view, carries the action tag and the click listener, so a tap
     * anywhere on the row reaches SettingsOnClickListener.
     */
    private void setUpRow(View rowViewGroup, String primaryText, Integer primaryTextColorId, String defaultSecondaryText, Integer secondaryTextColor, SettingActionType menuItemIndex, boolean visible, View.OnClickListener onClickListener) {
        setUpRowText(rowViewGroup, primaryText, primaryTextColorId, defaultSecondaryText, secondaryTextColor);

        // Every call in initView passes a non-null action, so the tag is always replaced on
        // reruns.
        if (menuItemIndex != null) {
            rowViewGroup.setTag(menuItemIndex);
        }

        rowViewGroup.setOnClickListener(onClickListener);
        rowViewGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Defaults to a visible row with no secondary text listener.
     */
    private void setUpCheckboxRow(View rowViewGroup, CharSequence primaryText, CharSequence defaultSecondaryText, @Nullable Integer secondaryTextColor, SettingActionType menuItemIndex, boolean checked, View.OnClickListener onCheckedChangeListener) {
        setUpCheckboxRow(rowViewGroup, primaryText, defaultSecondaryText, secondaryTextColor, menuItemIndex, checked, onCheckedChangeListener, true, null);
    }

    /**
     * Checkbox rows differ from plain rows: the click listener and the action tag go on the
     * CheckBox rather than on the row.
     */
    private void setUpCheckboxRow(View rowViewGroup, CharSequence primaryText, CharSequence defaultSecondaryText, @Nullable Integer secondaryTextColor, SettingActionType menuItemIndex, boolean checked, View.OnClickListener onCheckedChangeListener, boolean visible, View.OnClickListener secondaryTextClickListener) {
        setUpRowText(rowViewGroup, primaryText, null, defaultSecondaryText, secondaryTextColor);

        // The secondary text carries the same action tag so handleSettingsSecondaryTextClick knows
        // which row was tapped.
        if (secondaryTextClickListener != null) {
            TextView secondaryTextView = (TextView) rowViewGroup.findViewById(R.id.secondary_text);
            secondaryTextView.setTag(menuItemIndex);
            secondaryTextView.setOnClickListener(secondaryTextClickListener);
        }

        CheckBox checkBox = (CheckBox) rowViewGroup.findViewById(R.id.checkbox);
        // Clearing any checked-change listener before setChecked means that redrawing the state
        // from the configuration notifies nothing.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        checkBox.setTag(menuItemIndex);
        // An OnClickListener fires on user taps but not on setChecked, so rerunning initView never
        // triggers executeAction again.
        checkBox.setOnClickListener(onCheckedChangeListener);

        rowViewGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A null color id leaves whatever color the view already has, including a color set by an
     * earlier initView run. Color ids are resource ids resolved through the fragment's resources.
     */
    private void setUpRowText(View rowViewGroup, CharSequence primaryText, @Nullable Integer primaryTextColorId, CharSequence defaultSecondaryText, @Nullable Integer secondaryTextColor) {
        TextView primaryTextView = (TextView) rowViewGroup.findViewById(R.id.primary_text);
        primaryTextView.setText(primaryText);

        if (primaryTextColorId != null) {
            primaryTextView.setTextColor(getResources().getColor(primaryTextColorId));
        }

        TextView secondaryTextView = (TextView) rowViewGroup.findViewById(R.id.secondary_text);
        // Empty secondary text hides the view instead of leaving text from an earlier run on
        // screen.
        if (StringUtils.isEmpty(defaultSecondaryText)) {
            secondaryTextView.setVisibility(View.GONE);
        } else {
            secondaryTextView.setText(defaultSecondaryText);
            if (secondaryTextColor != null) {
                secondaryTextView.setTextColor(getResources().getColor(secondaryTextColor));
            }
            secondaryTextView.setVisibility(View.VISIBLE);
        }
    }

    private String pluralDistanceText() {
        // MILES maps to the imperial label; every other unit maps to the metric label.
        return getString(mAceConfiguration.getUnits() == DistanceUnits.MILES ? R.string.units_imperial_label : R.string.units_metric_label);
    }

    private String nightModeText() {
        // NightModeTextUtil turns the stored night mode into a string resource id for the row's
        // secondary text.
        return getString(NightModeTextUtil.getNightModeSettingName(mAceConfiguration.getNightMode()));
    }


    /**
     * Dispatches plain-row taps by their action tag. The purchase and restore callbacks ignore
     * their outcome; the rows are refreshed instead by onAvailabilityChanged, which this fragment
     * receives as a subscription listener.
     */
    private void handleSettingsAction(SettingActionType actionType) {

        switch (actionType) {
            case MANAGE_SUBSCRIPTIONS:
                // With no subscription the row shows the no-subscription text, and a tap does
                // nothing.
                if(mSubscriptionManager.userHasAnySubscription() && getActivity() != null) {
                    mSubscriptionManager.launchManageSubscriptionFlow(getActivity());
                }
                break;
            case GO_ADS_FREE:
                // Purchase and restore flows need a live activity, so taps while detached are
                // ignored.
                if (getActivity() != null) {
                    mSubscriptionManager.startPurchaseFlow(getActivity(), SubscriptionManager.Subscription.ADS_FREE,
                            AceEventData.PurchaseSource.SETTINGS_PAGE, new SubscriptionManager.MakePurchasesCallback() {
                                @Override
                                public void onError(SubscriptionManager.PurchaseFailureReason reason) {
                                    // do nothing
                                }

                                @Override
                                public void onSuccess() {
                                    // do nothing
                                }
                            });
                }
                break;
            case RESTORE_SUBSCRIPTIONS:
                if(getActivity() != null) {
                    mSubscriptionManager.launchRestorePurchasesFlow(getActivity(), SubscriptionManager.Subscription.ADS_FREE,
                            new SubscriptionManager.RestorePurchasesCallback() {
                                @Override
                                public void onError() {
                                    // do nothing
                                }

                                @Override
                                public void onSuccess(boolean hasValidSubscription) {
                                    // do nothing
                                }
                            });

                }
                break;
            // The four chooser screens all go through showSettingDetailFragmentForAction and share
            // one tag, so lookups by that tag find one detail screen.
            case DISTANCE_UNIT_CHOOSER:
                showSettingDetailFragmentForAction(UnitsFragment.newInstance());
                break;
            case AUDIO_SETTINGS:
                showAudioFragment();
                break;
            case NIGHT_MODE_CHOOSER:
                showSettingDetailFragmentForAction(NightModeFragment.newInstance());
                break;
            case ICON_AND_THEME_CHOOSER:
                showSettingDetailFragmentForAction(IconAndThemeFragment.newInstance());
                break;
            case CLEAR_SAVED_DATA_CHOOSER:
                showSettingDetailFragmentForAction(LocalStorageFragment.newInstance());
                break;
            // The type is recorded before the search screen opens because the chosen address comes
            // back through callbacks that do not say which favorite it is for.
            case ADD_EDIT_HOME_ADDRESS:
                mFavoriteTypeCurrentlyResolving = Address.FavoriteType.HOME;
                showRfcaFragment();
                break;
            case ADD_EDIT_WORK_ADDRESS:
                mFavoriteTypeCurrentlyResolving = Address.FavoriteType.WORK;
                showRfcaFragment();
                break;
            // Checkbox actions never arrive here because their rows use the checkbox listener, so
            // anything reaching this point is logged as an error.
            default:
                ErrorConditionLogger.logException(new ErrorLoggingException("unrecognized setting type: " + actionType));
        }
    }

    /**
     * Only the private mode description has a secondary action: it publishes the learn-more
     * tracking event, then opens the learn-more address from EndpointProvider in a browser.
     */
    private void handleSettingsSecondaryTextClick(SettingActionType actionType) {
        switch (actionType) {
            case PRIVATE_MODE_CHECK:
                EventPublicationService.publish(AceEventAction.SETTINGS_PRIVATE_MODE_LEARN_MORE_CLICKED);
                UiUtil.launchWebsite(getActivity(), EndpointProvider.getInstance(getActivity()).get(ServiceUris.Property.PRIVATE_MODE_LEARN_MORE_URL));
                break;
            default:
                new StringBuilder().append("secondary text click not handled for ").append(actionType);
        }
    }

    /**
     * Adds the child on top of this screen without the back stack and makes this fragment its
     * target, so leaving it depends on onActionComplete, onItemExitPressed or onBackPressed
     * calling removeSettingDetailFragment.
     */
    private void showSettingDetailFragmentForAction(SettingsItemFragment settingDetailFragment) {
        settingDetailFragment.setTargetFragment(this, 0);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.full_height_fragment_container, settingDetailFragment, SETTING_DETAIL_FRAGMENT_TAG).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Search results are delivered only while the fragment is resumed; disableNotifications in
        // onPause stops them.
        mSearchSequence.enableNotifications();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSearchSequence.disableNotifications();
    }

    /**
     * Same pattern as the detail screens: added without the back stack, with this fragment as
     * target so the audio screen can call onAudioFragmentExitPressed.
     */
    private void showAudioFragment() {
        Fragment fragment = AudioSettingsFragment.newInstance();
        fragment.setTargetFragment(this, 0);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.full_height_fragment_container, fragment, AUDIO_FRAGMENT_TAG).commit();
    }

    /**
     * These lookups return null when no child with the tag is in the parent manager, and the has
     * methods only test for that null.
     */
    private AudioSettingsFragment findAudioFragment() {
        return (AudioSettingsFragment) getParentFragmentManager().findFragmentByTag(AUDIO_FRAGMENT_TAG);
    }

    private boolean hasAudioFragment() {
        return findAudioFragment() != null;
    }

    private ResultListFragment findResultListFragment() {
        return (ResultListFragment) getParentFragmentManager().findFragmentByTag(RESULT_LIST_FRAGMENT_TAG);
    }

    private boolean hasResultListFragment() {
        return findResultListFragment() != null;
    }

    private RfcFragment findRfcFragment() {
        return (RfcFragment) getParentFragmentManager().findFragmentByTag(RFC_FRAGMENT_TAG);
    }

    private SettingsItemFragment findSettingDetailFragment() {
        return (SettingsItemFragment) getParentFragmentManager().findFragmentByTag(SETTING_DETAIL_FRAGMENT_TAG);
    }

    private boolean hasRfcFragment() {
        return findRfcFragment() != null;
    }

    private boolean hasSettingDetailFragment() {
        return findSettingDetailFragment() != null;
    }

    /**
     * With EventBus's naming convention onEvent runs on the posting thread, unlike the removal
     * handlers, which run on the main thread; because it rebuilds views, the save must be posted
     * on the main thread. A failed save leaves the current home unchanged.
     */
    public void onEvent(HomeSavedEvent saveResultEvent) {
        if (!saveResultEvent.isSuccess()) {
            return;
        }
        mHome = saveResultEvent.getModel();
        updateSavedView(saveResultEvent);
    }

    /**
     * Same as the home handler, for the work favorite.
     */
    public void onEvent(WorkSavedEvent saveResultEvent) {
        if (!saveResultEvent.isSuccess()) {
            return;
        }
        mWork = saveResultEvent.getModel();
        updateSavedView(saveResultEvent);
    }

    /**
     * Removal events clear mHome or mWork here, so the rebuilt rows show the add label and no
     * address.
     */
    public void onEventMainThread(HomeRemovedEvent event) {
        mHome = null;
        updateAllViews();
    }

    public void onEventMainThread(WorkRemovedEvent event) {
        mWork = null;
        updateAllViews();
    }

    /**
     * Clearing all saved data removes both favorites, so both rows return to their add labels.
     */
    public void onEventMainThread(RemoveAllEvent event) {
        mHome = null;
        mWork = null;
        updateAllViews();
    }

    private void updateSavedView(SavedEvent saveResultEvent) {
        updateAllViews();
    }

    /**
     * Reruns initView over the existing root view, which resets every row from the fields and the
     * configuration.
     */
    private void updateAllViews() {
        View rootView = getView();
        initView(rootView);
    }

    @Override
    public void onConfigurationChange(String key) {
        // Every configuration key rebuilds all rows; the key itself is not inspected.
        View view = getView();
        initView(view);
    }

    /**
     * Offers the back press to the topmost child in a fixed order: audio, then setting detail,
     * then result list, then the Rfc search screen, and only then leaves settings through the host
     * callbacks. Audio and detail screens decide for themselves and their answer is returned. For
     * example, with a result list open over the Rfc screen, the first press pops the list, the
     * second cancels the add or edit, and the third exits. It returns false only when nothing is
     * open and no callbacks are attached.
     */
    public boolean onBackPressed() {
        if (hasAudioFragment()) {
            AudioSettingsFragment audioFragment = findAudioFragment();
            return audioFragment.onBackPressed();
        } else if (hasSettingDetailFragment()) {
            SettingsItemFragment settingsItemFragment = findSettingDetailFragment();
            return settingsItemFragment.onBackPressed();
        } else if (hasResultListFragment()) {
            removeResultListFragment();
            return true;
        } else if (hasRfcFragment()) {
            onCancel();
            return true;
        } else if (getCallbacks() != null) {
            ((SettingsFragmentCallbacks) getCallbacks()).onExitSettings();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Stops the search sequence and removes every observer registered in onCreateView before
        // the view goes away.
        mSearchSequence.clear();
        mAceConfiguration.unRegisterConfigurationChangeListener(this);
        EventBus.getDefault().unregister(this);
        ThemeChangePublicationService.unregister(this);
        mSubscriptionManager.removeListener(this);
        super.onDestroyView();
    }

    /**
     * Home and work are stored as JSON strings and the extent as a Serializable; getArgsFromBundle
     * reads them back with the same keys and types.
     */
    public static SettingsFragment newInstance(SearchDbModel home, SearchDbModel work, LatLngExtent currentMapExtent, boolean showPrivateMode, boolean showPrivateModeDescription) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_MAP_EXTENT, currentMapExtent);
        args.putString(HOME_ARG_KEY, GsonMarshaller.getInstance().marshal(home));
        args.putString(WORK_ARG_KEY, GsonMarshaller.getInstance().marshal(work));
        args.putBoolean(EXTRA_SHOW_PRIVATE_MODE, showPrivateMode);
        args.putBoolean(EXTRA_SHOW_PRIVATE_MODE_DESCRIPTION, showPrivateModeDescription);
        fragment.setArguments(args);
        return fragment;
    }

    private void getArgsFromBundle() {
        // Unmarshals the JSON written by newInstance back into models; getArguments must be
        // non-null here.
        mHome = GsonUnmarshaller.create(SearchDbModel.class).unmarshal(getArguments().getString(HOME_ARG_KEY));
        mWork = GsonUnmarshaller.create(SearchDbModel.class).unmarshal(getArguments().getString(WORK_ARG_KEY));
        mCurrentMapExtent = (LatLngExtent) getArguments().getSerializable(EXTRA_MAP_EXTENT);
        mShowPrivateMode = getArguments().getBoolean(EXTRA_SHOW_PRIVATE_MODE);
        mShowPrivateModeDescription = getArguments().getBoolean(EXTRA_SHOW_PRIVATE_MODE_DESCRIPTION);
    }

    @Override
    public void onActionComplete() {
        if (hasSettingDetailFragment()) {
            removeSettingDetailFragment();
        }
    }

    @Override
    public void onItemExitPressed() {
        if (hasSettingDetailFragment()) {
            removeSettingDetailFragment();
        }
    }

    @Override
    public void onAudioFragmentExitPressed() {
        if (hasAudioFragment()) {
            removeAudioFragment();
        }
    }

    /**
     * Removes the child with a plain transaction because it was never put on the back stack.
     */
    private void removeAudioFragment() {
        Fragment fragment = findAudioFragment();
        if (fragment != null) {
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.remove(fragment).commit();
        }
    }

    /**
     * Same as removeAudioFragment, for the detail screen.
     */
    private void removeSettingDetailFragment() {
        Fragment fragment = findSettingDetailFragment();
        if (fragment != null) {
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.remove(fragment).commit();
        }
    }

    @Override
    public void onSelectResult(final SearchAheadResult result) {
        if (result.getAddress().isResolved()) {
            handleAddressSelected(result.getAddress());
        } else if (ResourcesBasedCurrentLocationHelper.forResources(getResources()).isCurrentLocationPlaceholder(result.getAddress())) {
            // The retriever gets the activity, the app's location service, dialogs, provider
            // checks and permission handling, so the location lookup can prompt the user on its
            // own.
            OnDemandLocationRetriever csrLocationRetriever = new OnDemandLocationRetriever(
                    getActivity(),
                    App.app.getLocationService(),
                    DialogHelper.forActivity(getActivity()),
                    LocationProviderChecker.forContext(getContext()),
                    PermissionUtil.forActivity(getActivity()));
            ResolveCurrentLocationUiUtil.resolveCurrentLocation(
                    SnackbarHelper.forView(getView()), SettingsHelper.forContext(getContext()),
                    csrLocationRetriever, LatLngToAddressConverter.forConvertingCurrentLocation(new FavoritesManager(getContext())),
                    new ResolveCurrentLocationUiUtil.GeocodeCurrentLocationCallback() {
                        @Override
                        public void onSuccess(Location loc, Address resolvedAddress) {
                            handleAddressSelected(resolvedAddress);
                        }

                        @Override
                        public void onFailure() {
                            // do nothing
                        }
                    });
        } else {
            // The true flag is passed to the single-line formatter for the search text, unlike the
            // plain call used for the settings row.
            resolveWithSearch(AddressDisplayUtil.getAddressAsSingleLine(result.getAddress(), true));
        }
    }

    /**
     * The address is recorded in the Rfc client's history first, then saved as the favorite being
     * resolved.
     */
    private void handleAddressSelected(Address address) {
        recordAddressUsed(address);
        handleFavoriteFormResult(address);
    }

    @Override
    public void onSearch(final String query) {
        // Free text typed into the Rfc screen follows the same location search as an unresolved
        // suggestion.
        resolveWithSearch(query);
    }

    private void resolveWithSearch(final String query) {
        // Searches for locations within the current map extent, capped at 50 hits; a cancelled
        // search leaves the Rfc screen open.
        SearchInfo searchInfo = new SearchInfo.Builder(query, SearchType.LOCATION)
                .setMapBounds(mCurrentMapExtent)
                .setMaxHits(50)
                .build();
        mSearchSequence.start(searchInfo, new SearchSequence.SearchSequenceHandler() {
                    @Override
                    public void onSearchResultsFound(SearchResponse response) {
                        handleSearchResponse(response);
                    }

                    @Override
                    public void onCancel() {
                        //do nothing
                    }
                });
    }


    private void recordAddressUsed(Address address) {
        // Stores the address in the Rfc client under the Poi category, built with a display
        // formatter for this screen's resources.
        RfcClient rfcClient = RfcClient.getInstance(getActivity());
        rfcClient.add(SearchDbModel.of(Category.Poi, AddressDisplayUtil.forResources(getResources()), address));
    }


    private void handleSearchResponse(SearchResponse response) {
        // Picks what to show from the response. A plain search with a non-null result list always
        // opens the list, even if it is empty. A geodiff response prefers locations and falls back
        // to search results: locations [A, B] with results [C] show A and B, while empty locations
        // with results [C] show C. Otherwise exactly one location is saved straight away, several
        // open the list, and none does nothing.
        List<Address> searchResults = response.getSearchResults();
        List<Address> locations = response.getLocations();
        if (response.isSearch() && searchResults != null) {
            showDisambiguationFragment(response, searchResults);
        } else if (response.isGeodiff() && (ContainerUtil.isNotEmpty(searchResults) || ContainerUtil.isNotEmpty(locations))) { //Do we know what happens if we have both search results *and* poi matches?
            List<Address> geodiffResults = ContainerUtil.isEmpty(locations) ? searchResults : locations;
            showDisambiguationFragment(response, geodiffResults);
        } else if (ContainerUtil.isNotEmpty(locations)) {
            if(locations.size() == 1){
                handleAddressSelected(locations.get(0));
            } else {
                showDisambiguationFragment(response, locations);
            }
        }
    }

    private void showDisambiguationFragment(SearchResponse response, List<Address> searchResults) {
        // The addresses become a single results group. The list is put on the back stack, unlike
        // the other children, so removeResultListFragment closes it by popping.
        ResultsGroup resultsGroup = new ResultsGroup.Builder(searchResults).build();
        Fragment resultListFragment = ResultListFragment.newInstance(
                disambiguationResultsTitle(response),
                null,
                Collections.singletonList(resultsGroup));
        resultListFragment.setTargetFragment(this, 0);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.full_height_fragment_container, resultListFragment, RESULT_LIST_FRAGMENT_TAG).addToBackStack(null).commit();

        ResultInfo resultInfo = buildResultInfo(response, resultsGroup);

        // The tracker is told about the opened list with the query, the top category and the query
        // location.
        mResultsListTrackingEventGenerator.handleResultsListOpened(Collections.singletonList(resultInfo));
    }

    private String disambiguationResultsTitle(SearchResponse response) {
        // Geodiff responses get the similar-places title; other responses name the original query,
        // or use the generic title when there is none.
        if (response.isGeodiff()) {
            return getString(R.string.similar_places);
        } else {
            return response.getOriginalQuery() != null ?
                    getString(R.string.select_result, response.getOriginalQuery())
                    : getString(R.string.search_results);
        }
    }
    private ResultInfo buildResultInfo(SearchResponse response, ResultsGroup resultsGroup) {
        // Wraps the group with the query, its most popular category and its location for the
        // tracker.
        ResultInfo.BasicSearchInfo searchInfo = new ResultInfo.BasicSearchInfo(response.getOriginalQuery(),
                response.getMostPopularCategory(), response.getQueryLocation());
        return new ResultInfo.SearchResultInfo(resultsGroup, searchInfo);
    }

    private void removeResultListFragment() {
        // Pops the most recent back stack entry, and only the result list is added with
        // addToBackStack here; the pop is asynchronous.
        if (hasResultListFragment()) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onSelectLayer(CategoryItem layer) {
        // Do nothing intentionally.
    }

    @Override
    public void onShowMoreResultsClicked() {
        // Do nothing intentionally.
    }

    @Override
    public void onResultsListClosed() {
        trackCancelAddOrEdit();
        removeResultListFragment();
        mResultsListTrackingEventGenerator.handleResultsListClosed();
    }

    @Override
    public void onResultsItemSelected(Address result) {
        removeResultListFragment();
        mResultsListTrackingEventGenerator.handleItemSelected(result);
        handleAddressSelected(result);
    }

    @Override
    public void onCancel() {
        trackCancelAddOrEdit();
        returnFromAddEditAction();
    }

    private void trackCancelAddOrEdit() {
        // Anything other than HOME, including a null type, is tracked as a cancelled work address.
        boolean favoriteWasHome = Address.FavoriteType.HOME.equals(mFavoriteTypeCurrentlyResolving);
        AceEventAction action = favoriteWasHome ?
                AceEventAction.SETTINGS_ADD_EDIT_HOME_ADDRESS_CANCELED
                : AceEventAction.SETTINGS_ADD_EDIT_WORK_ADDRESS_CANCELED;
        EventPublicationService.publish(new TrackingEvent(action));
    }

    @Override
    public void onAvailabilityChanged(SubscriptionManager.Subscription subscription, boolean isAvailable) {
        initView(getView());
    }

    private void returnFromAddEditAction() {
        // Resetting the type first means a late result after this point is logged as an error
        // instead of saved.
        mFavoriteTypeCurrentlyResolving = null;
        closeRfcFragment();
    }

    private void closeRfcFragment() {
        // Removes the Rfc screen only if it is still present.
        RfcFragment rfcFragment = findRfcFragment();
        if (rfcFragment != null) {
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.remove(rfcFragment).commit();
        }
    }

    /**
     * Opens the search screen with no title, the add-favorite hint, the layers bar always off, a
     * search symbol when collapsed, the current map bounds and a charcoal header. It is not on the
     * back stack, so closeRfcFragment removes it explicitly.
     */
    private void showRfcaFragment() {
         String title = "";
        String searchHint = getResources().getString(com.solviren.android.ace.R.string.add_fav_search_hint);
        RfcFragment.LayersBarPolicy layersBarPolicy = RfcFragment.LayersBarPolicy.ALWAYS_OFF;
        RfcFragment.SymbolInfo collapsedSymbolInfo = RfcFragment.SymbolInfo.searchSymbol();
        LatLngExtent mapBounds = mCurrentMapExtent;
        @ColorRes int headerColor = R.color.charcoal;
        Fragment rfcFragment = RfcFragment.newInstance(title,
                searchHint, layersBarPolicy, collapsedSymbolInfo,
                mapBounds, DeprecationUtil.getColor(getResources(), headerColor));
        rfcFragment.setTargetFragment(this, 0);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.full_height_fragment_container, rfcFragment, RFC_FRAGMENT_TAG).commit();
    }

    private void handleFavoriteFormResult(Address result) {
        // A result with no resolving type has nowhere to go, so it is logged, the search screen is
        // closed and nothing is saved.
        if (mFavoriteTypeCurrentlyResolving == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("bad result"));
            closeRfcFragment();
            return;
        }

        FavoritesManager favoritesManager = new FavoritesManager(getActivity());
        // Each branch saves under its own category and label, shows the matching saved notice with
        // an OK button, and publishes a completion event carrying the address.
        switch (mFavoriteTypeCurrentlyResolving) {
            case HOME:
                favoritesManager.addFavorite(result, Category.Home, mFavoriteTypeCurrentlyResolving, "Home", null);
                favoritesManager.showNewFavoriteNotification(result, R.string.saved_home, getActivity(), R.string.ok, null);
                EventPublicationService.publish(AceTrackingEventBuilderUtils.eventWithAddress(AceEventAction.SETTINGS_ADD_EDIT_HOME_ADDRESS_COMPLETE, result));
                break;
            case WORK:
                favoritesManager.addFavorite(result, Category.Work, mFavoriteTypeCurrentlyResolving, "Work", null);
                favoritesManager.showNewFavoriteNotification(result, R.string.saved_work, getActivity(), R.string.ok, null);
                EventPublicationService.publish(AceTrackingEventBuilderUtils.eventWithAddress(AceEventAction.SETTINGS_ADD_EDIT_WORK_ADDRESS_COMPLETE, result));
                break;
            default:
                ErrorConditionLogger.logException(new ErrorLoggingException("Unrecognized favorite type " + mFavoriteTypeCurrentlyResolving));
                break;
        }
        //done with adding either home or work address
        returnFromAddEditAction();
    }

    private void showDisableCrashReportingDialog() {
        // Shown when the crash reporting checkbox is unchecked. Cancel and dismiss redraw the rows
        // so the checkbox returns to the still-enabled configuration value. Confirm shows the
        // restart notice and then stores false.
        DialogHelper.forActivity(getActivity()).cancelConfirmDialog(R.string.settings_turn_off_title, R.string.settings_turn_off_description_crash_reporting)
                .confirmText(R.string.turn_off)
                .show(new DialogHelper.ConfirmationDialogListener() {
                    @Override
                    public void onUserCancel() {
                        EventPublicationService.publish(AceEventAction.SETTINGS_PRIVATE_MODE_CRASH_REPORTING_CANCEL_CLICKED);
                        updateAllViews();
                    }

                    @Override
                    public void onUserConfirm() {
                        EventPublicationService.publish(AceEventAction.SETTINGS_PRIVATE_MODE_CRASH_REPORTING_TURN_OFF_CLICKED);
                        showRestartDialog();
                        mAceConfiguration.setCrashReportingEnabled(false);
                    }

                    @Override
                    public void onUserDismiss() {
                        EventPublicationService.publish(AceEventAction.SETTINGS_PRIVATE_MODE_CRASH_REPORTING_DIALOG_DISMISSED);
                        updateAllViews();
                    }
                });
    }

    /**
     * A message-only dialog telling the user a restart is needed; shown after private mode is
     * enabled and after crash reporting is turned off.
     */
    private void showRestartDialog() {
        DialogHelper
                .forActivity(getActivity())
                .messageDialog(R.string.restart_title, R.string.restart_message)
                .show();
    }

    /**
     * Same flow as the crash reporting dialog, except that confirming stores false without a
     * restart notice.
     */
    private void showDisableAnalyticsDialog() {
        DialogHelper.forActivity(getActivity())
                .cancelConfirmDialog(R.string.settings_turn_off_title, R.string.settings_turn_off_description_analytics)
                .confirmText(R.string.turn_off)
                .show(new DialogHelper.ConfirmationDialogListener() {
                          @Override
                          public void onUserCancel() {
                              EventPublicationService.publish(AceEventAction.SETTINGS_PRIVATE_MODE_ANALYTICS_CANCEL_CLICKED);
                              updateAllViews();
                          }

                          @Override
                          public void onUserConfirm() {
                              EventPublicationService.publish(AceEventAction.SETTINGS_PRIVATE_MODE_ANALYTICS_TURN_OFF_CLICKED);
                              mAceConfiguration.setAnalyticsAllowed(false);
                          }

                          @Override
                          public void onUserDismiss() {
                              EventPublicationService.publish(AceEventAction.SETTINGS_PRIVATE_MODE_ANALYTICS_DIALOG_DISMISSED);
                              updateAllViews();
                          }
                      }
                );
    }
}
