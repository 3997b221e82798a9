/*
 * Shows the night mode choices as a single-choice list and stores the picked NightModeType in the
 * app configuration. mModes fixes the display order, and list positions map one to one onto its
 * indexes, both for checking the current mode and for resolving a click. getSettingsItemView
 * creates the list view, while onActivityCreated sets the checked item and the click listener.
 * onActivityCreated must run afterwards because it uses mListView and the configuration. A
 * selection publishes a tracking event and signals completion to the settings host.
 */
package com.solviren.android.ace.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.common.collect.Lists;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.nightmode.NightModeType;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.ui.CheckedTextViewArrayAdapter;
import com.solviren.android.ace.ui.NightModeTextUtil;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.ApiUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment which holds a list of available types of night mode as specified by the
 * {@link NightModeType} class.  The selected night mode type affects whether the map is
 * shown in normal mode or night mode in various screens throughout the application.
 */
public class NightModeFragment extends SettingsItemFragment {

    /**
     * Immutable display order shared by the adapter labels, getSelectedIndex and getSelectedMode.
     */
    private final List<NightModeType> mModes;

    private ListView mListView;

    /**
     * The order in which the night mode types will be displayed.  Adding new types requires an update
     * to this list.
     */
    public NightModeFragment() {
        // SYSTEM_DEFAULT is listed first only when ApiUtil.has10() is true. Otherwise the list
        // starts at AUTOMATIC, which moves every later mode up one index.
        List<NightModeType> modes = new ArrayList<>();
        if (ApiUtil.has10()) {
            modes.add(NightModeType.SYSTEM_DEFAULT);
        }
        modes.add(NightModeType.AUTOMATIC);
        modes.add(NightModeType.ON);
        modes.add(NightModeType.OFF);
        mModes = Collections.unmodifiableList(modes);
    }

    private IAceConfiguration getAceConfiguration() {
        return ((App) getActivity().getApplicationContext()).getConfig();
    }

    /**
     * indexOf yields -1 when the configured mode is not in mModes.
     */
    private int getSelectedIndex() {
        IAceConfiguration config = getAceConfiguration();
        final NightModeType currentMode = config.getNightMode();
        return mModes.indexOf(currentMode);
    }

    private NightModeType getSelectedMode(int index) {
        NightModeType nightModeType = mModes.get(index);
        return nightModeType;
    }

    /**
     * The index comes from the clicked list position. The mode is written to the configuration
     * before the event is published.
     */
    private void handleSelection(int index) {
        IAceConfiguration config = getAceConfiguration();
        NightModeType nightModeType = getSelectedMode(index);
        config.setNightMode(nightModeType);
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.NIGHT_MODE_CHOOSER_MODE_SELECTED)
                .data(AceEventData.AceEventParam.NIGHT_MODE_TYPE, EventParameterUtil.getNightModeEventData(nightModeType)));
        notifyActionComplete();
    }

    /**
     * @return a new Night Mode instance
     */
    public static NightModeFragment newInstance() {
        return new NightModeFragment();
    }

    @Override
    public View getSettingsItemView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mListView = new ListView(getActivity());
        // Lists.transform gives a view that maps each mode to its localized name, so the labels
        // line up with the mModes indexes.
        mListView.setAdapter(new CheckedTextViewArrayAdapter(getActivity(),
                Lists.transform(mModes, iAceNightMode -> getString(NightModeTextUtil.getNightModeSettingName(iAceNightMode)))));
        return mListView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Single choice mode lets setItemChecked show exactly one checked row, the mode currently
        // configured.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setItemChecked(getSelectedIndex(), true);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            handleSelection(position);
        });
    }

    @Override
    protected void trackBackPressed() {
        EventPublicationService.publish(new TrackingEvent(
                AceEventAction.NIGHT_MODE_CHOOSER_BACK_PRESSED));
    }

    @Override
    protected void trackUpPressed() {
        EventPublicationService.publish(new TrackingEvent(
                AceEventAction.NIGHT_MODE_CHOOSER_UP_PRESSED));
    }

    @Override
    public int getTitle() {
        return R.string.settings_night_mode;
    }
}
