/*
 * Sends one impression-tracking GET request for a Citysearch listing, built from the eight values
 * given to the constructor. sendRequest checks that every value is non-blank, joins them into a
 * query string on baseURL, then hands the URL and a fixed Referer header to a new background
 * thread. That thread does the blocking request and only logs the response status, so callers get
 * no result back. getActionTargetForAction maps an Action's name to the action_target value a
 * caller passes in.
 */
package com.solviren.android.eventlog;

import android.util.Log;

import com.garrobex.mobile.core.http.HttpHeaders;
import com.garrobex.mobile.core.http.HttpRequest;
import com.garrobex.mobile.core.http.HttpResponse;
import com.solviren.android.common.util.StringUtils;

/**
 * 
 * This is the object that controls tracking individual impressions on the citysearch listing. 
 *
 */

public class CitySearchImpressionTracker {


	private static final String LOG_TAG = "mq.android.eventlog.citysearchimpressiontracker";

	/**
	 * These fields are public and mutable, and sendRequest reads them when it is called, so
	 * changes made after construction go into the URL.
	 */
	public String baseURL;
	public String actionTarget;
	public String listingId;
	public String referenceId;
	public String publisher;
	public String placement;
	public String mobileType;
	public String muid;
	public String ua;

	
	public CitySearchImpressionTracker(String baseURL, String actionTarget, String listingId, String publisher, String referenceId, String placement, String mobileType, String muid) {
		this.baseURL = baseURL;
		this.actionTarget = actionTarget;
		this.listingId = listingId;
		this.publisher = publisher;
		this.referenceId = referenceId;
		this.placement = placement;
		this.mobileType = mobileType;
		this.muid = muid;
	}
	
	public void sendRequest(){
		
		// If any of the eight values is null, empty or whitespace, the whole request is dropped
		// with an error log, and no network work starts.
		if (StringUtils.isBlank(baseURL)
		|| StringUtils.isBlank(actionTarget)
		|| StringUtils.isBlank(listingId)
		|| StringUtils.isBlank(referenceId)
		|| StringUtils.isBlank(publisher)
		|| StringUtils.isBlank(placement)
		|| StringUtils.isBlank(mobileType)
		|| StringUtils.isBlank(muid)
		){
			Log.e(LOG_TAG,"Error: Citysearch request not valid. " +
					"Need all parameters: " +
					"baseURL:\t " + baseURL + "\n" +
					"actionTarget:\t " + actionTarget + "\n" +
					"listingId:\t " + listingId + "\n" +
					"referenceId:\t " + referenceId + "\n" +
					"publisher:\t " + publisher + "\n" +
					"placement:\t " + placement + "\n" +
					"mobileType:\t " + mobileType + "\n" +
					"muid:\t " + muid + "\n");
			return;
		}
		
		// Create tracking url string.
		StringBuilder sb = new StringBuilder();
		// After the guard above, each isNotBlank check passes, so every pair is appended in this
		// fixed order, e.g.
		// "b?action_target=listing_map&listing_id=7&reference_id=r&publisher=p&placement=x&mobile_type=m&muid=u".
		sb.append(this.baseURL).append("?");
		
		// Fill in params.
		if (StringUtils.isNotBlank(actionTarget))
			sb.append("action_target=").append(actionTarget);
		if (StringUtils.isNotBlank(listingId)) 
			sb.append("&listing_id=").append(listingId);
		
		if (StringUtils.isNotBlank(referenceId)) 
			sb.append("&reference_id=").append(referenceId);
		
		if (StringUtils.isNotBlank(publisher)) 
			sb.append("&publisher=").append(publisher);
		
		if (StringUtils.isNotBlank(placement)) 
			sb.append("&placement=").append(placement);
		
		if (StringUtils.isNotBlank(mobileType)) 
			sb.append("&mobile_type=").append(mobileType);

		if (StringUtils.isNotBlank(muid)) 
			sb.append("&muid=").append(muid);
		
		String url = sb.toString();
		Log.d(LOG_TAG, "Url sending to citysearch impression tracker: " + url);
		// The call returns as soon as the thread starts, so sendRequest never waits on the
		// network.
		processRequest(url, buildHeaders());
		
	}
	
	/**
	 * Returns the base Citysearch impression tracking string for the corresponding action/target.
	 */
	public static String getActionTargetForAction(Action action) {
		// Any other action name leaves this null, and a tracker built with a null actionTarget is
		// rejected by the blank check in sendRequest. A null action throws from action.name().
		String actionTarget = null;
		switch (action.name()) {
		case "CITYSEARCH_LISTING_PROFILE":
			actionTarget = "listing_profile";
			break;
		case "CITYSEARCH_REVIEW":
			actionTarget = "listing_review";
			break;
		case "CITYSEARCH_MAP":
			actionTarget = "listing_map";
			break;
		}
		return actionTarget;
	}

	/**
	 * Build the http headers required for the request
	 * @return the request headers
	 */
	private HttpHeaders buildHeaders(){
		HttpHeaders headers = new HttpHeaders();
		headers.setHeader("Referer", "http://*");
		return headers;
	}

	/**
	 * Pull off the work to it's own thread
	 * @param url
	 * @param headers
	 */
	private void processRequest(final String url, final HttpHeaders headers){
		// Each request gets its own thread. Any Exception thrown by executeRequest is caught and
		// logged here, so it does not propagate to the caller.
		Thread runner = new Thread(){
			public void run(){
				try {
					executeRequest(url, headers);
				}catch(Exception ex) {
					Log.e(LOG_TAG, "Error executing citysearch tracking request: " + ex.getMessage());
					ex.printStackTrace();
				}
			}
		};
		runner.start();
	}
	
	private void executeRequest(String url, HttpHeaders headers){
		Log.d(CitySearchImpressionTracker.LOG_TAG, "CitySearchImpressionTracker.executeRequest()");
		// This call blocks the runner thread until a response arrives. Only status 200 is logged
		// as success; any other status is logged as a warning with the full URL.
		HttpResponse response = HttpRequest.get(url, headers);
		if (response.status == 200){
			Log.d(CitySearchImpressionTracker.LOG_TAG, "Recevied 200 response from citysearch tracking server");
		} else {
			Log.w(CitySearchImpressionTracker.LOG_TAG, "HTTP " + response.status + " " + url);
		}

	}
	
}
