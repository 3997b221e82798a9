/*
 * Holds one ad response's fields; noAd starts true, so an unfilled instance means no ad.
 */
package com.garrobex.mobile.core.ads;

import android.graphics.Bitmap;

public class AdData {
	public boolean noAd;
	public String href;
	public String imgUrl;
	public Bitmap image;
	public String sessionId;
	public String expires;
	public String requestTime;
	public String uid;
	public String trackUrl;
	public String thirdPartyTrackUrl;

	public AdData() {
		noAd = true;
	}
}
