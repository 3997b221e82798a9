package com.solviren.android.search;

import android.view.MotionEvent;
import android.widget.AdapterView;

import com.solviren.android.maps.POIOverlayItem;

import java.util.List;

/**
 * MultiPOIView interface definition.
 */
public interface MultiPOIView {

	/**
	 * Dismiss the view.
	 */
	public void dismiss();

	/**
	 * Get the POI list.
	 * 
	 * @return the poi item list.
	 */
	public List<POIOverlayItem> getItems();

	/**
	 * Add the POI items.
	 * 
	 * @param list the POI items list.
	 * @param event The motion event.
	 */
	public void addItems(List<POIOverlayItem> list, MotionEvent event);

	/**
	 * Whether the view is set.
	 * 
	 * @return true if the view is set, false otherwise.
	 */
	public boolean isSet();

	/**
	 * Set the POI list item listener.
	 * 
	 * @param listener the listener for the POI items.
	 */
	public void setItemListener(AdapterView.OnItemClickListener listener);
}
