/*
 * Shows the settings screen as rows built from the config, the saved home and work addresses, and
 * the active theme. Home and work arrive as JSON strings in the fragment arguments; newInstance
 * sets them and onCreate reads them back. Each row is tagged with a SettingActionType. Plain rows
 * forward taps to the host activity as a SettingsCallback, while checkbox rows write the setting
 * straight to the config. Config, EventBus and theme listeners are registered in onCreateView and
 * removed in onDestroyView, and each config change or address event rebuilds every row through
 * initView.
 */
package com.solviren.android.ace.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.event.database.HomeRemovedEvent;
import com.solviren.android.ace.event.database.HomeSavedEvent;
import com.solviren.android.ace.event.database.RemoveAllEvent;
import com.solviren.android.ace.event.database.SavedEvent;
import com.solviren.android.ace.event.database.WorkRemovedEvent;
import com.solviren.android.ace.event.database.WorkSavedEvent;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.ui.AbstractBaseFragment;
import com.solviren.android.common.config.DistanceUnits;
import com.solviren.android.common.config.IConfigurationChangeListener;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.GsonUnmarshaller;
import com.solviren.android.common.util.AddressDisplayUtil;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.log.L;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Map;

/**
 * Must be hosted by an activity that implements SettingsCallback, because the click listener casts
 * getActivity() to it.
 */
public class SettingsFragment extends AbstractBaseFragment implements
        ThemeChangePublicationService.ThemeChangeListener, IConfigurationChangeListener {

    private static final String HOME_ARG_KEY = "home";

    private static final String WORK_ARG_KEY = "work";

    /**
     * Null means there is no saved home address; that switches the row to the add label with no
     * secondary text.
     */
    private SearchDbModel mHome;

    private SearchDbModel mWork;

    /**
     * Both models are stored as JSON under HOME_ARG_KEY and WORK_ARG_KEY and restored in onCreate.
     */
    public static SettingsFragment newInstance(SearchDbModel home, SearchDbModel work) {
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(buildArgsBundle(home, work));

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so mHome and mWork are set when initView reads them. It needs
        // the arguments that newInstance puts in place.
        getArgsFromBundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Rows are filled before this view is returned, so getView() is still null here and the
        // applyTheme call at the end of initView colours nothing on this first build.
        initView(view);
        // These three registrations pair with the unregister calls in onDestroyView; the handlers
        // they enable rebuild or recolour rows through getView().
        App.app.getConfig().registerConfigurationChangeListener(this);
        // Once registered, EventBus finds this fragment's onEvent and onEventMainThread methods by
        // their names.
        EventBus.getDefault().register(this);
        ThemeChangePublicationService.register(this);
        return view;
    }

    private static Bundle buildArgsBundle(SearchDbModel home, SearchDbModel work) {
        Bundle args = new Bundle();
        GsonMarshaller marshaller = GsonMarshaller.getInstance();
        args.putString(HOME_ARG_KEY, marshaller.marshal(home));
        args.putString(WORK_ARG_KEY, marshaller.marshal(work));

        return args;
    }

    /**
     * The cast narrows the factory's result to a typed unmarshaller, which is why the unchecked
     * warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private void getArgsFromBundle() {
        Bundle args = getArguments();
        mHome = ((GsonUnmarshaller<SearchDbModel>) GsonUnmarshaller.create(SearchDbModel.class)).unmarshal(args.getString(HOME_ARG_KEY));
        mWork = ((GsonUnmarshaller<SearchDbModel>) GsonUnmarshaller.create(SearchDbModel.class)).unmarshal(args.getString(WORK_ARG_KEY));
    }

    @Override
    public void onDestroyView() {
        // Removing the listeners here stops config, bus and theme callbacks once the view goes
        // away, since every one of them works through getView().
        App.app.getConfig().unRegisterConfigurationChangeListener(this);
        EventBus.getDefault().unregister(this);
        ThemeChangePublicationService.unregister(this);
        super.onDestroyView();
    }

    /**
     * Called once from onCreateView and again on every rebuild. Each call resets every row's text,
     * tag, listener and checkbox state from the current fields and config, and creates fresh
     * listener objects.
     */
    private void initView(View rootView) {
        final SettingsOnClickListener onClickListener = new SettingsOnClickListener();
        final SettingsOnCheckedChangeListener onCheckedChangeListener = new SettingsOnCheckedChangeListener();

        setUpRow(rootView.findViewById(R.id.settings_icon_and_theme),
                getString(R.string.settings_icon_and_theme),
                getString(R.string.settings_icon_and_theme_caption),
                SettingActionType.ICON_AND_THEME_CHOOSER,
                onClickListener);

        // Example: with mHome null, the row shows the add-home label and hides its second line,
        // because the secondary text is null. With a model, it shows the edit label and the
        // address on a single line.
        final int homeStringResId = mHome == null ? R.string.settings_add_home_address : R.string.settings_edit_home_address;
        final String homeString = mHome == null ? null : AddressDisplayUtil.getAddressAsSingleLine(mHome.getAdr());
        setUpRow(rootView.findViewById(R.id.settings_home_address), getString(homeStringResId),
                 homeString,
                 SettingActionType.ADD_EDIT_HOME_ADDRESS, onClickListener);

        final int workStringResId = mWork == null ? R.string.settings_add_work_address : R.string.settings_edit_work_address;
        final String workString = mWork == null ? null : AddressDisplayUtil.getAddressAsSingleLine(mWork.getAdr());
        setUpRow(rootView.findViewById(R.id.settings_work_address), getString(workStringResId),
                 workString,
                 SettingActionType.ADD_EDIT_WORK_ADDRESS, onClickListener);

        // The distance and night-mode rows pass mq_green, but applyTheme recolours both secondary
        // texts with the theme colour whenever a view exists.
        setUpRow(rootView.findViewById(R.id.settings_distance_units),
                 getString(R.string.settings_distance_units), pluralDistanceText(), R.color.mq_green,
                 SettingActionType.DISTANCE_UNIT_CHOOSER, onClickListener);

        setUpRow(rootView.findViewById(R.id.settings_night_mode),
                getString(R.string.settings_night_mode), nightModeText(), R.color.mq_green,
                 SettingActionType.NIGHT_MODE_CHOOSER, onClickListener);

        // The checkbox state comes from the config getter at build time, so a rebuild after a
        // config change shows the new value.
        setUpCheckboxRow(rootView.findViewById(R.id.settings_show_speed),
                getString(R.string.settings_show_speed),
                getString(R.string.settings_speed_limit_legal_disclaimer), R.color.charcoal,
                SettingActionType.SHOW_SPEED_AND_LIMIT_CHECK, App.app.getConfig().shouldShowSpeedAndSpeedLimit(),
                onCheckedChangeListener);

        // Null secondary text hides the second line, so the null colour is never used.
        setUpCheckboxRow(rootView.findViewById(R.id.settings_traffic_based_routes),
                getString(R.string.settings_traffic_based_routes),
                null, null,
                SettingActionType.TRAFFIC_INFLUENCED_ROUTES_CHECK, App.app.getConfig().useTrafficInfluencedRoutes(),
                onCheckedChangeListener);

        setUpCheckboxRow(rootView.findViewById(R.id.settings_perspective),
                getString(R.string.settings_perspective_view_in_navigation),
                null, null,
                SettingActionType.PERSPECTIVE_VIEW_IN_NAV_CHECK, App.app.getConfig().shouldEnterPerspectiveViewInNav(),
                onCheckedChangeListener);

        setUpCheckboxRow(rootView.findViewById(R.id.settings_auto_rotate_map),
                getString(R.string.settings_auto_rotate_map),
                null, null,
                SettingActionType.AUTO_ROTATE_MAP_CHECK,
                App.app.getConfig().isAutoRotationEnabled(),
                onCheckedChangeListener);


        setUpCheckboxRow(rootView.findViewById(R.id.settings_share_additional_info),
                getString(R.string.settings_share_additional_info),
                getString(R.string.settings_share_additional_info_small_text), null,
                SettingActionType.SHARE_INFO, App.app.getConfig().isSharingInfoOptedIn(),
                onCheckedChangeListener);

        // Null secondary text hides the caption line on this row and on the clear-data row.
        setUpRow(rootView.findViewById(R.id.settings_tell_me_more),
                getString(R.string.settings_tell_me_more), null,
                SettingActionType.TELL_ME_MORE, onClickListener);

        setUpRow(rootView.findViewById(R.id.settings_clear_saved_data),
                getString(R.string.settings_clear_saved_data), null,
                SettingActionType.CLEAR_SAVED_DATA_CHOOSER, onClickListener);

        setBackButton(rootView);

        applyTheme();
    }

    private void setBackButton(View rootView) {
        View backButtonView = rootView.findViewById(R.id.back_button);
        backButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back taps go to the activity's own back handling.
                getActivity().onBackPressed();
            }
        });

        TextView textView = (TextView) backButtonView.findViewById(R.id.back_button_text_view);
        textView.setText(getString(R.string.menu_settings));
    }

    private void setUpRow(View rowView, String primaryText, String secondaryText,
                          SettingActionType actionType, View.OnClickListener clickListener) {
        setUpRow(rowView, primaryText, secondaryText, null, actionType, clickListener);
    }

    private void setUpRow(View rowView, String primaryText, String secondaryText,
                          Integer colorId, SettingActionType actionType, View.OnClickListener clickListener) {
        setUpRowText(rowView, primaryText, secondaryText, colorId);
        // SettingsOnClickListener reads this tag to learn which action a tap means.
        if (actionType != null) {
            rowView.setTag(actionType);
        }
        rowView.setOnClickListener(clickListener);
    }

    /**
     * Unlike setUpRow, this puts the tag on the checkbox rather than the row, because
     * SettingsOnCheckedChangeListener reads it from the CompoundButton it receives.
     */
    private void setUpCheckboxRow(View rowView, String primaryText, String secondaryText,
                                  Integer colorId,
                                  SettingActionType actionType,
                                  boolean checked,
                                  CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        setUpRowText(rowView, primaryText, secondaryText, colorId);
        CheckBox checkbox = (CheckBox) rowView.findViewById(R.id.checkbox);
        // The value is set before the listener is attached. On the first build no listener exists
        // yet, so restoring the stored value does not run executeAction.
        checkbox.setChecked(checked);
        checkbox.setTag(actionType);
        checkbox.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void setUpRowText(View rowView, String primaryText, String secondaryText,
                              Integer colorId) {
        ((TextView)rowView.findViewById(R.id.primary_text)).setText(primaryText);
        TextView secondaryTextView = ((TextView)rowView.findViewById(R.id.secondary_text));
        // When StringUtils.isBlank reports the text as blank, the view is set to GONE and takes no
        // space. Otherwise the text is set, recoloured if a colour is given, and made visible
        // again, which matters when a rebuild brings back a line that was hidden.
        if (StringUtils.isBlank(secondaryText)) {
            secondaryTextView.setVisibility(View.GONE);
        } else {
            secondaryTextView.setText(secondaryText);
            if (colorId != null) {
                secondaryTextView.setTextColor(getResources().getColor(colorId));
            }
            secondaryTextView.setVisibility(View.VISIBLE);
        }
    }


    private String singularDistanceText() {
        return getString(App.app.getConfig().getUnits() == DistanceUnits.MILES ? R.string.units_mile_label : R.string.units_kilometer_label);
    }

    /**
     * AUTOMATIC and ON have their own labels; any other value, including null, shows the disabled
     * label.
     */
    private String nightModeText() {
        final AceEventData.NightModeType nightModeType = App.app.getConfig().getNightMode();
        if (nightModeType == AceEventData.NightModeType.AUTOMATIC)
            return getString(R.string.night_mode_automatic);
        else if (nightModeType == AceEventData.NightModeType.ON)
            return getString(R.string.night_mode_always_on);
        else
            return getString(R.string.night_model_disabled);
    }

    /**
     * MILES gives the miles label; any other unit gives the kilometers label.
     */
    private String pluralDistanceText() {
        return getString(App.app.getConfig().getUnits() == DistanceUnits.MILES ? R.string.units_miles_label : R.string.units_kilometers_label);
    }

    /**
     * The key is ignored, so any config change rebuilds every row.
     */
    @Override
    public void onConfigurationChange(String key) {
        initView(getView());
    }

    /**
     * Recolours the back symbol and the distance and night-mode secondary texts with the active
     * theme's primary colour, and does nothing while getView() is null.
     */
    @Override
    public void applyTheme() {
        if (getView() != null) {
            int color = ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.PRIMARY_THEME_COLOR);
            ((TextView) getView().findViewById(R.id.back_button_symbol)).setTextColor(color);
            ((TextView) getView().findViewById(R.id.settings_distance_units).findViewById(R.id.secondary_text)).setTextColor(color);
            ((TextView) getView().findViewById(R.id.settings_night_mode).findViewById(R.id.secondary_text)).setTextColor(color);
        }
    }

    /**
     * Only a successful save replaces mHome and rebuilds the rows; a failed save leaves the row as
     * it was. With no thread suffix, EventBus calls this on the posting thread, unlike the removal
     * handlers, which run on the main thread.
     */
    public void onEvent(HomeSavedEvent event) {
        if (event.isSuccess()) {
            mHome = event.getModel();
            updateSavedView(event);
        }
    }

    /**
     * Works like the home handler, but for mWork.
     */
    public void onEvent(WorkSavedEvent event) {
        if (event.isSuccess()) {
            mWork = event.getModel();
            updateSavedView(event);
        }
    }

    /**
     * Clears mHome or mWork, so the rebuilt rows show the add label and no address.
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
     * Clears both addresses at once, so both rows switch to their add labels.
     */
    public void onEventMainThread(RemoveAllEvent event) {
        mHome = null;
        mWork = null;
        updateAllViews();
    }

    private void updateSavedView(SavedEvent event) {
        updateAllViews();
    }

    private void updateAllViews() {
        initView(getView());
    }

    /** View.OnClickListener for the settings fragment. */
    private class SettingsOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag set in setUpRow tells which action the tapped row stands for.
            SettingActionType actionType = (SettingActionType) v.getTag();
            // Throws ClassCastException if the host activity does not implement SettingsCallback.
            SettingsCallback callback = (SettingsCallback) getActivity();
            // A tracking event is published only for action types that ask for one, and always
            // before the host is told.
            if( actionType.shouldLogEventOnClick() ) {
                EventPublicationService.publish(new AceTrackingEvent(actionType.getEventAction()));
            }
            // Only onActionInitiated is called; the fragment performs nothing else for tap rows.
            callback.onActionInitiated(actionType);
        }
    }

    /** OnCheckedChangeListener for the settings fragment. */
    private class SettingsOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            executeAction((SettingActionType) compoundButton.getTag(), isChecked);
        }

        /**
         * Publishes the tracking event with the new checked value as SETTING_IS_ENABLED, then
         * writes the matching config setting. For example, unticking auto-rotate publishes its
         * event with false and then calls enableAutoRotation(false).
         */
        private void executeAction(SettingActionType actionType, boolean checked) {
            IAceConfiguration config = App.app.getConfig();

            if( actionType.shouldLogEventOnClick()) {
                Map<AceEventData.AceEventParam, EventData.ParamValue> data = Collections.singletonMap(
                        AceEventData.AceEventParam.SETTING_IS_ENABLED,
                        EventData.BooleanValue.from(checked));
                EventPublicationService.publish(new AceTrackingEvent.Builder(
                        actionType.getEventAction()).data(data));
            }

            // There is one branch per checkbox action; a type without a branch falls through to
            // the last branch and writes nothing to the config.
            if (actionType == SettingActionType.TRAFFIC_INFLUENCED_ROUTES_CHECK) {
                config.setUseTrafficInfluencedRoutes(checked);
            } else if (actionType == SettingActionType.AUTOSTART_NAVIGATION) {
                config.setAutoStartNavigation(checked);
            } else if (actionType == SettingActionType.SHARE_INFO) {
                config.setSharingInfoOptedIn(checked);
            } else if (actionType == SettingActionType.AUTO_ROTATE_MAP_CHECK) {
                config.enableAutoRotation(checked);
            } else if (actionType == SettingActionType.PERSPECTIVE_VIEW_IN_NAV_CHECK) {
                config.setShouldEnterPerspectiveViewInNav(checked);
            } else if (actionType == SettingActionType.SHOW_SPEED_AND_LIMIT_CHECK) {
                config.setShouldShowSpeedAndSpeedLimit(checked);
            } else {
                L.w("Unknown action: " + actionType);
            }
        }
    }

}
