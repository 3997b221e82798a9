/*
 * Offers one settings action, clearing recent searches and favorites. A single-item list is built
 * in code. Tapping that item publishes a tracking event, clears the stored data through the local
 * storage client, shows a long toast and signals the settings host that the action is done.
 */
package com.solviren.android.ace.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.solviren.android.ace.R;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;

/*
 * Fragment for clearing the recent searches and favorites
 */
public class LocalStorageFragment extends SettingsItemFragment {

    /**
     * Position of the only list item. It must match the index of the clear entry in the items
     * array built in getSettingsItemView.
     */
    private static final int CLEAR_RECENTS_FAVORITES = 0;

    /**
     * Shows the string resource as a long toast on the hosting activity.
     */
    private void alert(int resId) {
        final String message = getString(resId);
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Clears all recents and favorites from local storage
     */
    private void clearRecentsFavorites() {
        RfcClient.getInstance(getActivity()).clearAll();
    }

    /**
     * Only position 0 triggers the clear, but notifyActionComplete runs for any position, so the
     * host is told the action finished even when no item matched.
     */
    private void handleSelection(int position) {
        if (position == CLEAR_RECENTS_FAVORITES) {
            EventPublicationService.publish(new TrackingEvent(
                    AceEventAction.CLEAR_SAVED_DATA_PAGE_CLEAR_ALL_SELECTED));
            clearRecentsFavorites();
            alert(R.string.settings_message_clear_recent_searches_favorites);
        }
        notifyActionComplete();
    }

    /**
     * @return a new {@link LocalStorageFragment} instance
     */
    public static LocalStorageFragment newInstance() {
        return new LocalStorageFragment();
    }

    @Override
    public View getSettingsItemView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // The order of this array sets the positions that handleSelection compares against, so
        // adding an entry needs a matching position constant.
        String[] items = {getString(R.string.settings_clear_recent_searches_favorites)};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.styled_simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleSelection(position);
            }
        });
        return listView;
    }

    @Override
    protected void trackBackPressed() {
        EventPublicationService.publish(new TrackingEvent(
                AceEventAction.CLEAR_SAVED_DATA_PAGE_BACK_PRESSED));
    }

    @Override
    protected void trackUpPressed() {
        EventPublicationService.publish(new TrackingEvent(
                AceEventAction.CLEAR_SAVED_DATA_PAGE_UP_PRESSED));
    }

    @Override
    public int getTitle() {
        return R.string.settings_clear_saved_data;
    }
}
