/*
 * Holds one ad placement's settings, filled field by field by AdConfigParser, and turns them into
 * the ad request URL.
 */
package com.solviren.android.ads;

public class AdConfig {
	
	public String placement;
	public String type;
	
	public String baseUrl;
	public String appId;
	public boolean animateIn;
	public boolean animateOut;
	
	public int version;
	public int width;
	public int height;
	
	@Override
	public String toString() {
		// Values are appended without URL encoding. For example, baseUrl "B", appId "x", width
		// 320, height 50 and version 3 give "B?appid=x&width=320&height=50&appver=3".
		StringBuilder str = new StringBuilder(baseUrl);
		str.append("?appid=");
		str.append(appId);
		str.append("&width=");
		str.append(width);
		str.append("&height=");
		str.append(height);
		str.append("&appver=");
		str.append(version);
		
		return str.toString();
		
	}
	
	/**
	 * A null baseUrl counts as not local.
	 */
	public boolean isLocalImage() {
		if(baseUrl == null) {
			return false;
		} 
		
		return baseUrl.startsWith("@drawable");
	}
}
