/*
 * Holds a raw JSON service response plus its parsed info section, built with one shared helper.
 */
package com.solviren.android.route;

import org.json.JSONObject;

public class ServiceResponse {

	 JSONHelper helper = new JSONHelper();
	 public ServiceResponse() {
		 this.info = new ServiceResponseInfo(this);
	 }
	 
	public JSONObject serviceResponse;

	/**
	 * @return the helper
	 */
	JSONHelper getHelper() {
		return helper;
	}
	public ServiceResponseInfo info;
	
	public ServiceResponse(JSONObject serviceResponse) {
		this.serviceResponse = serviceResponse;
		// Field initializers run before this body, so helper is already set when info is parsed.
		info = new ServiceResponseInfo(this, helper.getJSONObject("info", serviceResponse));
	
	}
}
