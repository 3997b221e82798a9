package com.solviren.android.route;

import org.json.JSONObject;

public class ServiceResponseInfoCopyright {
	
	public String text;
	public String imageUrl;
	public String imageAltText;
	final ServiceResponseInfo info;
	
	ServiceResponseInfoCopyright(ServiceResponseInfo info, JSONObject copyright) {
		this.info = info;
		// These empty-string defaults are overwritten below by the helper's result for each key.
		this.text 			 = "";
		this.imageUrl 		 = "";
		this.imageAltText 	 = "";
		this.text = info.serviceResponse.helper.getString("text", copyright);
		this.imageUrl  	  = info.serviceResponse.helper.getString("imageUrl"  	, copyright);
		this.imageAltText = info.serviceResponse.helper.getString("imageAltText", copyright);
	}
}
