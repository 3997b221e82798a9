package com.solviren.android.maps;

import android.view.MotionEvent;
import android.view.View;

import com.solviren.android.model.Address;

/**
 * Installed on POI icon overlays, this class reacts when a POI icon is touched 
 * by selecting the touched POI overlay item and showing the bubble for its address.
 */
public class POITouchListener implements View.OnTouchListener {

	/**
	 * The bubble.
	 */
	protected final BubbleView bubbleRef;

	/**
	 * The item.
	 */
	protected POIOverlayItem item;

	/**
	 * The address.
	 */
	protected Address address;

	/**
	 * Used to turn off default route pin behavior if set.
	 */
	protected boolean isRoutePt;
	

	public POITouchListener(POIOverlayItem item, Address address, BubbleView bubbleRef, boolean isRoutePt) {

		this.bubbleRef = bubbleRef;
		this.item = item;
		this.address = address;
		this.isRoutePt = isRoutePt;
	}

	/**
	 * Hook for subclasses to style the bubble before it is shown.
	 */
	public void setBubbleBackgroundAndStroke() {
		// Does nothing here; subclasses override it to style the bubble.
		return;
	}

	public boolean onTouch(View v, MotionEvent event) {
		// Styling runs before binding, so the bubble is already styled when it is shown.
		setBubbleBackgroundAndStroke();
		// Selecting the item lets ListItemizedOverlay.clear keep it.
		item.setSelected(true);
		bubbleRef.setParentItem(item);
		// The flag passes as false for route points, which turns off default route pin behavior.
		bubbleRef.bindAndActivate(address, !isRoutePt);
		// Always consumes the touch, whatever the action, so every touch event reselects and
		// rebinds.
		return true;
	}
	
	public Address getAddress() {
	  return address;
  }
	
	

}
