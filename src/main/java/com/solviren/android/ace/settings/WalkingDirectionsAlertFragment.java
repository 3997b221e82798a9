/*
 * Shows a single-choice list of five walking-alert distances (1, 2, 3, 5 and 10) with a units
 * label, checks the row that matches the stored threshold, and on a tap saves the chosen distance,
 * publishes a tracking event and signals completion. getSettingsItemView creates mListView and its
 * adapter, and onActivityCreated must run after it because it sets the choice mode, checked row
 * and click listener on that view. getSelectedIndex and getSelectedValue map between row positions
 * and distances in opposite directions, so the label array and the INDEX constants must stay in
 * the same order.
 */
package com.solviren.android.ace.settings;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;

import java.util.Collections;
import java.util.Map;

/**
 * Manages the walking directions alert threshold distance.
 */
public class WalkingDirectionsAlertFragment extends SettingsItemFragment {

    /**
     * Each constant is a row position in the labels array built in getSettingsItemView, listed in
     * the same order as the distances 1, 2, 3, 5 and 10.
     */
    private static final int INDEX_ONE_MILE = 0;
    private static final int INDEX_TWO_MILES = 1;
    private static final int INDEX_THREE_MILES = 2;
    private static final int INDEX_FIVE_MILES = 3;
    private static final int INDEX_TEN_MILES = 4;

    /**
     * Created in getSettingsItemView and configured later in onActivityCreated, so it is null
     * until the item view has been built.
     */
    private ListView mListView;

    private IAceConfiguration getAceConfiguration() {
        return ((App) getActivity().getApplicationContext()).getConfig();
    }

    /**
     * Maps the stored threshold to a row position. A value outside 1, 2, 3, 5 and 10 (for example
     * 4 or 0) keeps the initial 0, so the one-mile row is checked.
     */
    private int getSelectedIndex() {
        int threshold = getAceConfiguration().getWalkingThreshhold();
        int selectedIndex = 0;
        switch (threshold) {
            case 1:
                selectedIndex = INDEX_ONE_MILE;
                break;
            case 2:
                selectedIndex = INDEX_TWO_MILES;
                break;
            case 3:
                selectedIndex = INDEX_THREE_MILES;
                break;
            case 5:
                selectedIndex = INDEX_FIVE_MILES;
                break;
            case 10:
                selectedIndex = INDEX_TEN_MILES;
                break;
        }
        return selectedIndex;
    }

    /**
     * Reverses getSelectedIndex. For example, index 3 gives 5 and index 4 gives 10, while an index
     * outside 0 to 4 returns 0.
     */
    private int getSelectedValue(int index) {
        int selectedValue = 0;
        switch (index) {
            case INDEX_ONE_MILE:
                selectedValue = 1;
                break;
            case INDEX_TWO_MILES:
                selectedValue = 2;
                break;
            case INDEX_THREE_MILES:
                selectedValue = 3;
                break;
            case INDEX_FIVE_MILES:
                selectedValue = 5;
                break;
            case INDEX_TEN_MILES:
                selectedValue = 10;
                break;
        }
        return selectedValue;
    }


    @Override
    public View getSettingsItemView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mListView = new ListView(getActivity());

        Resources resources = getResources();
        String units = getUnitsLabel();

        // Each distance is passed both as the plural quantity and as the first format argument,
        // with the units label second. For example, the last row uses quantity 10 and formats 10
        // together with the label.
        String[] labels = new String[]{
                resources.getQuantityString(R.plurals.settings_walking_directions_items, 1, 1, units),
                resources.getQuantityString(R.plurals.settings_walking_directions_items, 2, 2, units),
                resources.getQuantityString(R.plurals.settings_walking_directions_items, 3, 3, units),
                resources.getQuantityString(R.plurals.settings_walking_directions_items, 5, 5, units),
                resources.getQuantityString(R.plurals.settings_walking_directions_items, 10, 10, units)
        };

        // The checked row layout shows a check mark only when the list has a choice mode, which
        // onActivityCreated sets.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_checked,
                labels);

        mListView.setAdapter(adapter);

        return mListView;
    }

    @Override
    public int getTitle() {
        return R.string.settings_walking_alert_dialog_title;
    }

    /**
     * Back and up presses publish no tracking event from this screen.
     */
    @Override
    protected void trackBackPressed() {
    }

    @Override
    protected void trackUpPressed() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setItemChecked keeps no checked state on a list without a choice mode, so the mode must
        // be set before the stored row is checked.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setItemChecked(getSelectedIndex(), true);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                handleSelection(index);
            }
        });
    }

    /**
     * Only the exact value "k" (kilometers) selects the metric label; null or any other units
     * string, "m" (miles) among them, shows miles.
     */
    private String getUnitsLabel() {
        String units = getAceConfiguration().getUnits().getAbbreviation();
        String label;
        if ("k".equals(units)) {
            label = getString(R.string.ums_abbreviation_meters);
        } else {
            label = getString(R.string.ums_abbreviation_miles);
        }
        return label;
    }

    /**
     * Tapping row 2 stores a threshold of 3 and publishes SETTINGS_WALKING_ALERT_CHG with
     * WALKING_ALERT_THRESHOLD set to 3. The configuration is written before the event is published
     * and before notifyActionComplete runs.
     */
    final void handleSelection(int index) {
        int selectedValue = getSelectedValue(index);
        getAceConfiguration().setWalkingThreshhold(selectedValue);
        Map<AceEventData.AceEventParam, EventData.ParamValue> data =
                Collections.singletonMap(AceEventData.AceEventParam.WALKING_ALERT_THRESHOLD,
                        EventData.CustomValue.fromInt(selectedValue));

        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.SETTINGS_WALKING_ALERT_CHG)
                .data(data));

        notifyActionComplete();
    }
}
