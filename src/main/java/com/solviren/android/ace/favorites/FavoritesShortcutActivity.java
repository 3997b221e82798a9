/*
 * Lists the saved favorite names and, when one is tapped, hands back a home-screen shortcut for it
 * as this activity's result. onCreate reads the names for one map provider from a FavoritesDB,
 * shows either the list or an empty message, and queues a setup event. A row tap passes its name
 * to saveShortcut, which wraps a navigation URI in a shortcut-install intent, sets it as the
 * result and finishes. The App object captured in onCreate is shared by the event queueing in
 * saveShortcut and the start and stop logging.
 */
package com.solviren.android.ace.favorites;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.R;
import com.solviren.android.ace.event.ACEAction;
import com.solviren.android.eventlog.EventLog;
import com.solviren.android.maps.ACEMapProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoritesShortcutActivity extends Activity {

    private static final String LOG_TAG = "mq.ace.favoritesshortcut";

    private App mApp;

    @Override
    public void onCreate(Bundle savedBundleInstance) {

        // mApp is assigned first because the end of onCreate, saveShortcut, onStart and onStop all
        // call through it.
        mApp = (App) super.getApplication();

        super.onCreate(savedBundleInstance);
        setContentView(R.layout.favorites_shortcut);

        final ListView favoritesList = (ListView) findViewById(R.id.favoritesConfigureList);
        RelativeLayout emptyMessage = (RelativeLayout) findViewById(R.id.favoritesConfigureEmpty);

        // This is just a throw-away DB instance
        final FavoritesDB db = new FavoritesDB(this);
        List<String> favorites = db.getList(ACEMapProvider.MAPQUEST);

        // A null list and an empty list both take the else branch, so the user sees the empty
        // message rather than a blank list.
        if (favorites != null && favorites.size() > 0) {
            Log.d(LOG_TAG, "Found favorites: " + favorites.size());
            favoritesList.setVisibility(View.VISIBLE);
            emptyMessage.setVisibility(View.GONE);

            // The adapter is built over the same list, so a row position maps directly to a
            // favorite name.
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.favorites_shortcut_list, favorites);

            favoritesList.setAdapter(adapter);
            favoritesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.d(LOG_TAG,"OnItemClick for favoritesList: " + position);

                    // Find the selected name and save a shortcut for it
                    String name = adapter.getItem(position);
                    Log.d(LOG_TAG, "Found name: " + name);
                    saveShortcut(name);
                }
            });
        } else {
            favoritesList.setVisibility(View.GONE);
            emptyMessage.setVisibility(View.VISIBLE);

        }

        // Queued on every creation, whether or not any favorites were found.
        mApp.queueEvent(ACEAction.SHORTCUT_FAVORITES_SETUP);
    } 

    /**
     * The name is percent-encoded before it goes into the URI, so spaces and reserved characters
     * survive; for example "Home Office" becomes fav=Home%20Office.
     */
    public void saveShortcut(String name) {
        // Make sure that any intent we set up just attempts to bring us to the top of stack
        String start = "mapquest://navigation?fav=" + Uri.encode(name);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(start));
        // With CLEAR_TOP, launching the shortcut while the target activity is already in the task
        // clears the activities above it instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Map<String, String> params = new HashMap<String, String>();
        params.put("FAVORITE_NAME", name);
        // The add event carries the chosen name under the FAVORITE_NAME key.
        mApp.queueEvent(ACEAction.SHORTCUT_FAVORITES_ADD, null, params);      

        Intent shortcut = new Intent();
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(this, R.drawable.mq_shortcut_icon));
        // The launcher install action and the RESULT_OK result go back to whichever caller started
        // this picker, and finish then closes it.
        shortcut.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        setResult(Activity.RESULT_OK, shortcut);
        finish();

    }

    @Override
    public void onStart() {
        // The start is logged before super.onStart, and onStop logs its stop event the same way
        // before super.onStop.
        mApp.getEventLogService().logActivityEvent(new EventLog(ACEAction.ACTIVITY_START,
                this.getClass().getName()), this);
        super.onStart();
    }

    @Override
    public void onStop() {
        mApp.getEventLogService().logActivityEvent(new EventLog(ACEAction.ACTIVITY_STOP,
                this.getClass().getName()), this);
        super.onStop();
    }

}
