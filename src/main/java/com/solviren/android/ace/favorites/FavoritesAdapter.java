/*
 * Binds a list of favorite names to rows of the favorites_list layout and wires each row's buttons
 * to delete, map, route to, or show details for that favorite. Addresses are looked up by name
 * through the hosting context, which the click handlers cast to IMapView, so the adapter needs
 * such an activity. Its application context must be an App for event logging. Deleting a favorite
 * updates both the shared list and the favorites database.
 */
package com.solviren.android.ace.favorites;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ViewMode;
import com.solviren.android.ace.event.ACEAction;
import com.solviren.android.model.Address;

import java.util.List;

public class FavoritesAdapter extends ArrayAdapter<String> {

    public static final String LOG_TAG = "mapuest.android.favoritesadapter";

    /**
     * This is the same list passed to ArrayAdapter, so removing from it also removes the row from
     * the adapter's data.
     */
    private List<String> results;
    Context context;
    private App app;

    public FavoritesAdapter(Context context, int viewId, List<String> results) {
        super(context, viewId, results);
        this.results = results;
        this.context = context;
        this.app = (App) context.getApplicationContext();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.d(LOG_TAG, "Calling FavoritesAdapter: " + position);
        FavoritesHolder holder = null;
        // New rows are inflated, while recycled rows reuse the holder stored in their tag. Every
        // listener below is rebound on each call so it matches the current position.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.favorites_list, parent, false);
            convertView.setTag(holder);
        } else {
            holder = (FavoritesHolder) convertView.getTag();
        }

        final String addrStr = getItem(position);
        holder.name.setText(addrStr);

        final RelativeLayout actions = holder.actions;

        // A new database helper is made for each bound row and is used only by the delete handler.
        final FavoritesDB db = new FavoritesDB(context);

        //Button listeners
        //delete button
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            // The item leaves the list before notifyDataSetChanged, so the refreshed list no
            // longer shows it; the database row is removed by exact name.
            public void onClick(View v) {
                actions.setVisibility(View.GONE);
                results.remove(addrStr);
                db.remove(addrStr);
                notifyDataSetChanged();
                app.logEvent(ACEAction.FAVORITES_DELETE);
            }
        });
        // The map and go handlers read the item at this position when clicked, rather than reusing
        // the name captured above.
        final int pos = position;
        //map button
        holder.mapButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String name = getItem(pos);
                Log.d(LOG_TAG, "Clicked on name: " + name);
                IMapView activity = (IMapView) context;
                Address addr = activity.getFavorite(name);
                Log.d(LOG_TAG, "Found address: " + addr.getPrimaryString());
                activity.mapLocation(addr);
                app.logEvent(ACEAction.FAVORITES_MAP);
            }
        });
        //go button
        holder.goButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String name = getItem(pos);
                Log.d(LOG_TAG, "Clicked on name: " + name);
                IMapView activity = (IMapView) context;
                Address addr = activity.getFavorite(name);
                Log.d(LOG_TAG, "Found address: " + addr.getPrimaryString());
                activity.getRouteManager().routeFromCurrentLocation(addr, null, false);
                app.logEvent(ACEAction.FAVORITES_GO);
            }
        });

        //name button
        holder.name.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d(LOG_TAG, "OnItemClick for favoritesList: " + pos);
                String name = getItem(pos);
                IMapView activity = (IMapView) context;
                Address addr = activity.getFavorite(name);
                activity.mapLocation(addr);
                // A tap on the name maps the favorite and opens its details view with the
                // favorites icon in FAVORITES mode, without logging an event.
                Drawable poi = activity.getContext().getResources().getDrawable(R.drawable.ic_poi_favorite);
                activity.showDetailsView(addr, null, poi, ViewMode.FAVORITES);
            }
        });

        return convertView;
    }

}
