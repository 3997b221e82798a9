/*
 * Backs the drag-and-drop list of route stops on the edit screen, with each row showing one
 * address's primary string. A row's delete button appears only when the route manager has a route
 * result and more than two locations, and it removes that address from the manager's location
 * list. Tapping the address text asks the manager to edit the stop at that position. onRemove and
 * onDrop change the underlying content list that the base class provides, and setRouteManager must
 * be called before rows are drawn.
 */
package com.solviren.android.ace.route;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.dragndrop.DragNDropAdapter;
import com.solviren.android.model.Address;

import java.util.List;

/**
 * Used to help with the Drag-n-Drop operation on the edit route screen
 */
public class EditRouteAdapter extends DragNDropAdapter<Address> {

	private static final String LOG_TAG = "mq.android.route";

	private RouteManager routeManager;
	private int viewId;
	
	public EditRouteAdapter(Context context, int viewId, List<Address> locations) {
		super(context, locations);
		this.viewId = viewId;
	}

	public void setRouteManager(RouteManager routeManager) {
		this.routeManager = routeManager;
	}
	
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	EditRouteHolder holder;
    	if (convertView == null) {
    		convertView = mInflater.inflate(viewId, parent, false);
    		if (convertView == null) {
    			Log.d(LOG_TAG, "Alert, view is null!!!");
    		}
    		
    		holder = new EditRouteHolder();
    		holder.deleteButton = (Button)convertView.findViewById(R.id.editRouteDeleteButton);
    		holder.addressText = (TextView)convertView.findViewById(R.id.editRouteAddress);

    		convertView.setTag(holder);
    	} else {
    		holder = (EditRouteHolder)convertView.getTag();
    	}

    	// numLocs stays 0 while there is no route result, so the delete button stays hidden until
    	// a route exists.
    	int numLocs = 0;
    	if (routeManager.getRouteResult() != null) {
    		numLocs = routeManager.getLocations().size();
    	}

    	final Address addr = getItem(position);
    	
    	final int pos = position;
    	// With more than two stops, for example three, deleting one still leaves two; with two or
    	// fewer, the plain background is used and the button is hidden.
    	if (numLocs > 2) {
    		holder.deleteButton.setVisibility(View.VISIBLE);
    		holder.addressText.setBackgroundDrawable(convertView.getResources().getDrawable(
    			R.drawable.editbox_editroutexbackground_normal));
    		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	// The address object is removed from the route manager's list, not by index
	            	// from this adapter, and the rows are then redrawn.
	            	List<Address> locations = routeManager.getLocations();
					locations.remove(addr);
					notifyDataSetChanged();
	            }
    		});
    	} else {
    		holder.addressText.setBackgroundDrawable(convertView.getResources().getDrawable(
        			R.drawable.editbox_editroutebackground_normal));
    		holder.deleteButton.setVisibility(View.GONE);
    	}
    	
    	holder.addressText.setOnClickListener(new View.OnClickListener() {
    		@Override
			public void onClick(View v) {
				// pos is the position at the time the row was bound and is refreshed on each
				// getView, so recycled rows edit the stop they currently show.
				routeManager.editLocation(pos);
			}
		});
    	
    	holder.addressText.setText(addr.getPrimaryString());
    	
    	return convertView;
    }
    
    @Override
    public void onRemove(int which) {
    	// Indexes outside the list are skipped and other indexes go to remove as given.
    	if ((which < 0) || (which >= mContent.size()))
    		return;
		// Any index from 0 to size minus 1 removes that entry, and later entries shift down by
		// one.
		mContent.remove(which);
    }
    
    @Override
    public void onDrop(int from, int to) {
    	Log.d(LOG_TAG, "EditRouteAdapter.onDrop(): " + from + "," + to);
    	// If values are within some allowable range, carry out the drop
    	if ((from <= mContent.size()-1) && (to <= mContent.size()-1)) {
	    	Address temp = mContent.get(from);
			mContent.remove(from);
			mContent.add(to, temp);
    	} else {
    		Log.d(LOG_TAG, "Illegal drop position...");
    	}
    }

}
