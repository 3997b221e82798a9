package com.solviren.android.maps;

/**
 * Represents an overlay item with our id 
 */
public class MQOverlayItem extends OverlayItem {

	
	private String mqid;
	
	/**
	 * MQ Overlay Item
	 * 
	 * @param gp geopoint
	 * @param title the title
	 * @param snippet the snippet
	 * @param mqid mq id
	 */
	public MQOverlayItem(GeoPoint gp, String title, String snippet, String mqid) {
		super(gp, title, snippet);
		
		this.mqid = mqid;
	}
	
	/**
	 * Gets the mqid
	 * @return the mq id
	 */
	public String getMqid() {
		// Returned as given to the constructor and may be null.
		return mqid;
	}

}
