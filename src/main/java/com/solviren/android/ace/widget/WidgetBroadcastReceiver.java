package com.solviren.android.ace.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.widget.model.NearbyEntry;
import com.solviren.android.ace.widget.model.SavedEntry;

/**
 * Receives a tap on a home-screen widget entry, whose intent data is the entry's data ("saved_home",
 * "layer_gas" ...), and opens the app on the saved place or the nearby layer.
 */
public class WidgetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getDataString();
        Intent activityIntent;
        if (SavedEntry.isSavedEntryIntent(data)) {
            activityIntent = MainActivity.createSavedIntent(context, data);
        } else if (NearbyEntry.isNearbyEntryIntent(data)) {
            activityIntent = MainActivity.createLayerIntent(context, data);
        } else {
            return;
        }
        // the deep link tracking of the opened screen records the intent's data
        activityIntent.setData(intent.getData());
        context.startActivity(activityIntent);
    }

}
