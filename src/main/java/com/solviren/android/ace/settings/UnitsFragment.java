/*
 * Lets the user pick distance units from a two-row, single-choice list where row 0 is imperial
 * (miles) and row 1 is metric (kilometers). getSettingsItemView builds the list, and
 * onActivityCreated checks the stored row and attaches the click handler; it depends on the base
 * onCreateView having already set mListView. A tap writes the unit to the app configuration,
 * publishes a tracking event and notifies the host that the action completed.
 */
package com.solviren.android.ace.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.CheckedTextViewArrayAdapter;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.navigation.distance.DistanceUnits;

import java.util.ArrayList;
import java.util.List;

public class UnitsFragment extends SettingsItemFragment {

    private ListView mListView;

    /**
     * Reads the configuration from the App application object, so the fragment must be attached to
     * an activity.
     */
    private IAceConfiguration getAceConfiguration() {
        return ((App) getActivity().getApplicationContext()).getConfig();
    }

    /**
     * Maps the stored unit to a row: KILOMETERS gives 1, and any other value, including null,
     * gives 0.
     */
    private int getSelectedIndex() {
        return (getAceConfiguration().getUnits() == DistanceUnits.KILOMETERS) ? 1 : 0;
    }

    /**
     * Reverses getSelectedIndex: index 1 gives KILOMETERS, and every other index, not only 0,
     * gives MILES.
     */
    private DistanceUnits getSelectedUnit(int index) {
        return ((index == 1) ? DistanceUnits.KILOMETERS : DistanceUnits.MILES);
    }

    private void handleSelection(int selectedItem) {
        getAceConfiguration().setUnits(getSelectedUnit(selectedItem));
        // The tracking value is derived separately from the stored unit: 0 gives IMPERIAL and
        // anything else gives METRIC. For the two existing rows this matches getSelectedUnit.
        AceEventData.UnitOfMeasure unit = (selectedItem == 0) ? AceEventData.UnitOfMeasure.IMPERIAL : AceEventData.UnitOfMeasure.METRIC;
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.UNIT_CHOOSER_UNIT_SELECTED)
                .data(AceEventData.AceEventParam.UNIT_OF_MEASURE, unit));
        notifyActionComplete();
    }

    public static UnitsFragment newInstance() {
        return new UnitsFragment();
    }

    @Override
    public View getSettingsItemView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        mListView = new ListView(getActivity());

        // The order of these rows fixes the index mapping in getSelectedIndex, getSelectedUnit and
        // handleSelection, so reordering the labels means changing all three.
        List<String> items = new ArrayList<String>();
        items.add(getString(R.string.units_imperial_label));
        items.add(getString(R.string.units_metric_label));

        CheckedTextViewArrayAdapter adapter = new CheckedTextViewArrayAdapter(getActivity(), items);
        mListView.setAdapter(adapter);
        return mListView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so mListView already exists. Checking the row restores the
        // stored choice each time the activity is created.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setItemChecked(getSelectedIndex(), true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleSelection(position);
            }
        });
    }

    @Override
    protected void trackBackPressed() {
        EventPublicationService.publish(new TrackingEvent(AceEventAction.UNIT_CHOOSER_BACK_PRESSED));
    }

    @Override
    protected void trackUpPressed() {
        EventPublicationService.publish(new TrackingEvent(AceEventAction.UNIT_CHOOSER_UP_PRESSED));
    }

    @Override
    public int getTitle() {
        return R.string.settings_distance_units;
    }
}
