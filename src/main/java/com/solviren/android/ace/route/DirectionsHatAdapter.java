/*
 * Supplies the rows of a directions strip. Position 0 shows a route summary built from the route
 * manager's first and last locations and the route result's time and distance. Each later position
 * shows its maneuver's narrative, distance and road shield. A GuidanceUpdate stored through
 * update() replaces the distance on the one row it refers to. setRouteManager must be called
 * before row 0 is drawn, and setWidth supplies the row width used when the parent has not been
 * measured yet.
 */
package com.solviren.android.ace.route;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.RoadShieldWidget;
import com.solviren.android.ace.ui.RouteSummary;
import com.solviren.android.model.Address;
import com.solviren.android.model.Maneuver;
import com.solviren.android.navigation.GuidanceUpdate;
import com.solviren.android.util.DistanceFormatter;

import java.util.List;

public class DirectionsHatAdapter extends ArrayAdapter<Maneuver>{

	/**
	 * The holder is kept in the row's tag so a recycled row reuses its child views without looking
	 * them up again.
	 */
	private class NarrativeViewHolder {
		TextView narrative;
		TextView distance;
		RouteSummary narrativeHeaderText;
		TextView leftArrow;
		TextView rightArrow;
		LinearLayout roadShieldContainer;
	}
	
	private static final String LOG_TAG = "mq.ace.route.directionshatadapter";

	private RouteManager routeManager;
	/**
	 * Captured once at construction and passed to every road shield widget; later changes to the
	 * list do not update it.
	 */
	private int maneuverListSize;
	private GuidanceUpdate guidanceUpdate;
	private int width;
	
	public DirectionsHatAdapter(Context context, int viewId, List<Maneuver> maneuvers) {
		super(context, viewId, maneuvers);
		maneuverListSize = maneuvers.size();
		guidanceUpdate = null;
	}

	public void setRouteManager(RouteManager routeManager) {
		this.routeManager = routeManager;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}
	
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	Log.d(LOG_TAG, "Calling DirectionsHatAdapter: " + position);
    	Log.d(LOG_TAG, "DirectionsHatAdapter: " + parent.getWidth());

    	NarrativeViewHolder holder;
    	if (convertView == null) {
    		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(
    				Activity.LAYOUT_INFLATER_SERVICE);
    		convertView = inflater.inflate(R.layout.directions_hat_view, parent, false);
    			
    		// Use the parent's width, falling back to the configured width
    		int w = parent.getWidth();
    		if (w == 0) {
    			w = width;
    		}
    		
    		ViewGroup.LayoutParams params = 
    		    new ViewGroup.LayoutParams(w,ViewGroup.LayoutParams.WRAP_CONTENT);
    		convertView.setLayoutParams(params);

    		holder = new NarrativeViewHolder();
    		holder.roadShieldContainer = (LinearLayout) convertView.findViewById(R.id.roadShieldContainer);
    		holder.narrative = (TextView)convertView.findViewById(R.id.narrativeText);
    		holder.distance = (TextView)convertView.findViewById(R.id.narrativeDistance);
    		holder.narrativeHeaderText = (RouteSummary) convertView.findViewById(R.id.narrativeHeaderText);
			holder.leftArrow = (TextView)convertView.findViewById(R.id.blankLeft);
			holder.rightArrow = (TextView)convertView.findViewById(R.id.blankRight);
    		convertView.setTag(holder);
    	} else {
    		holder = (NarrativeViewHolder)convertView.getTag();
    	}

    	Maneuver man = getItem(position);
		// Row 0 still has a Maneuver item, but its text is never shown; the summary takes its
		// place.
		if (position == 0) {
			Log.d(LOG_TAG, "Showing RouteSummary");
			// Rows are recycled between positions, so each branch sets the visibility of every
			// part rather than relying on the inflated defaults.
			holder.narrativeHeaderText.setVisibility(View.VISIBLE);
			// The first location is treated as the origin and the last as the destination, so this
			// needs a route result and at least one location.
			holder.narrativeHeaderText.show((Address) routeManager.getLocations().get(0), 
					(Address) routeManager.getLocations().get(routeManager.getLocations().size()-1), 
					routeManager.getRouteResult().time, 
					routeManager.getRouteResult().distance);

			holder.narrative.setVisibility(View.GONE);
			holder.distance.setVisibility(View.GONE);
			holder.roadShieldContainer.setVisibility(View.GONE);
		} else {
			Log.d(LOG_TAG, "Showing maneuver text: " + man.narrative);
			holder.narrativeHeaderText.setVisibility(View.GONE);
			holder.narrative.setVisibility(View.VISIBLE);
			holder.distance.setVisibility(View.VISIBLE);
			holder.roadShieldContainer.setVisibility(View.VISIBLE);

			App mApp = (App)getContext().getApplicationContext();
			DistanceFormatter df = mApp.getDistanceFormatter();
			// The formatter comes from the application object and is switched to non-speakable
			// output before these distance strings are made.
			df.setSpeakable(false);
			
			// Special handling for guidance updates, if there was one for this maneuver
			if (guidanceUpdate != null && (guidanceUpdate.maneuverIndex == position+1)) {
				Log.d(LOG_TAG, "Have guidance update, showing distance: " + guidanceUpdate.distanceTilNextManeuver);
				holder.distance.setText(df.milesToString(guidanceUpdate.distanceTilNextManeuver));
			} else {
				holder.distance.setText(df.milesToString(man.distance.doubleValue()));
			}
			
			// The container is cleared first so a recycled row does not keep the previous
			// maneuver's shield next to the new one.
			holder.roadShieldContainer.removeAllViews();
			final Context con = getContext();
			final float density = con.getResources().getDisplayMetrics().density;
			RoadShieldWidget rsw = new RoadShieldWidget(con, man, position, maneuverListSize, density, false);
			holder.roadShieldContainer.addView(rsw.getLayout());
			holder.narrative.setText(man.narrative);
		}
		
		// The left arrow gets a listener only on rows after the first, and the right arrow only on
		// rows before the last.
		if (position > 0) {
			holder.leftArrow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Log.d(LOG_TAG, "On click for right arrow");

					Activity context = (Activity) view.getContext();
				}
			});
		}

		if (position < getCount() - 1) {
			holder.rightArrow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Log.d(LOG_TAG, "On click for right arrow");
					Activity context = (Activity) view.getContext();
				}
			});
		}
		
		return convertView;
    }

	/**
	 * Only the update is stored; nothing is redrawn here, so the new distance appears the next
	 * time getView builds that row.
	 */
	public void update(GuidanceUpdate guidanceUpdate) {
		Log.d(LOG_TAG, "Calling DirectionsHatAdapter.update() for " + guidanceUpdate.maneuverIndex);
		this.guidanceUpdate = guidanceUpdate;
	}
	
	public GuidanceUpdate getGuidanceUpdate() {
		return guidanceUpdate;
	}
	
}
