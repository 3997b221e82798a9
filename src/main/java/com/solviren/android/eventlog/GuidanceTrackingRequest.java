/*
 * Reports navigation and routing events as a GET request carrying an API key, an action,
 * application and device ids, a timestamp and a locations string. track builds the URL, logs it,
 * and passes it with a fixed Referer header to a new thread, which does the blocking request and
 * logs the status. Each request is independent: the four constructor fields are the only state,
 * and they are never changed after construction.
 */
package com.solviren.android.eventlog;

import android.util.Log;

import com.garrobex.mobile.core.http.HttpHeaders;
import com.garrobex.mobile.core.http.HttpRequest;
import com.garrobex.mobile.core.http.HttpResponse;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This object controlls tracking of navigation events.
 * 
 *
 */
public class GuidanceTrackingRequest {

	private static final String LOG_TAG = "mq.android.eventlog.guidancetracking";

	private String baseUrl;
	private String key;
	private String appId;
	private String deviceId;

	public GuidanceTrackingRequest(String baseUrl, String key, String appId, String deviceId) {
		this.baseUrl = baseUrl;
		this.key = key;
		this.appId = appId;
		this.deviceId = deviceId;
	}

	public void track(Action action, String locations){
		String url = buildUrl(action, locations);
		Log.d(LOG_TAG, "Url sending to navigation logs: " + url);
		processRequest(url, buildHeaders());
	}

	/**
	 * Every value except key goes through encode. For NAVIGATION_REROUTE the URL gets
	 * action=navigate&…&on=1&reroute=1, and for NAVIGATION_START it gets on=1&reroute=0. The OSM
	 * and SUBMIT_ROUTE actions get no on or reroute pair.
	 */
	private String buildUrl(Action action, String locations){
		StringBuilder builder = new StringBuilder();
		builder.append(baseUrl);
		builder.append("?");
		builder.append("key=" + key);
		builder.append("&action=" + encode(getActionString(action)));
		builder.append("&applicationId=" + encode(appId));
		builder.append("&clientId=" + encode(deviceId));
		builder.append("&timeStamp=" + encode(getISO8601Date()));
		builder.append("&locations=" + encode(locations));
		
		if ("NAVIGATION_START".equals(action.name())){
			builder.append("&on=1");
			builder.append("&reroute=0");
		}
		
		if ("NAVIGATION_REROUTE".equals(action.name())){
			builder.append("&on=1");
			builder.append("&reroute=1");
		}		

		return builder.toString();
	}

	private HttpHeaders buildHeaders(){
		HttpHeaders headers = new HttpHeaders();
		headers.setHeader("Referer", "http://*");
		return headers;
	}

	/**
	 * The start and reroute actions both map to "navigate", and they differ only in the on and
	 * reroute flags added by buildUrl. Other actions return null, so encode fails and returns
	 * null, and "&action=null" goes into the URL.
	 */
	private String getActionString(Action action){
		String value = null;
		switch (action.name()){
			case "NAVIGATION_START":
			case "NAVIGATION_START_OSM":
				value = "navigate";
				break;
			case "NAVIGATION_REROUTE":				
			case "NAVIGATION_REROUTE_OSM":
				value = "navigate";
				break;
			case "SUBMIT_ROUTE":
			case "SUBMIT_ROUTE_OSM":
				value = "route";
				break;
		}
		return value;
	}


	private String getISO8601Date(){
		// Uses the device's local time zone. Z writes the offset as a sign and four digits, such
		// as -0500, and encode then turns ':' into %3A and '+' into %2B.
		SimpleDateFormat ISO8601FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
		return ISO8601FORMAT.format(new Date());
	}

	private void processRequest(final String url, final HttpHeaders headers){
		Thread runner = new Thread(){
			public void run(){
				try {
					executeRequest(url, headers);
				}catch(Exception ex) {
					Log.e(LOG_TAG, "Error executing guidance log request: " + ex.getMessage());
					ex.printStackTrace();
				}
			}
		};
		runner.start();
	}

	private void executeRequest(String url, HttpHeaders headers){
		Log.d(LOG_TAG, "GuidanceTrackingRequest.executeRequest()");
		// Exceptions and OutOfMemoryError are caught here, so the catch in processRequest only
		// sees other Errors.
		try {
		HttpResponse response = HttpRequest.get(url, headers);
		if (response.status == 200){
			Log.d(LOG_TAG, "Recevied 200 response");
		} else {
			Log.w(LOG_TAG, "HTTP " + response.status + " " + url);
		}
		} catch (Exception ex){
			Log.w(LOG_TAG, "Error executing guidance tracking: " + ex.getMessage());
		} catch (OutOfMemoryError oome){
			Log.w(LOG_TAG, "Ran out of memory executing guidance tracking request: " + oome.getMessage());
		}
	}

	/**
	 * Send the input string through the standard utf8 encoding
	 * 
	 * @param input string to encode
	 * @return encoded version of the string on success, otherwise returns the input passed in
	 */
	private String encode(String input){
		// Any failure, including a null input, is logged and the input is returned unencoded.
		// URLEncoder also turns spaces into '+'.
		String output = input;
		try {
			output = URLEncoder.encode(input, "UTF8");
		} catch (Exception ex){
			Log.w(LOG_TAG, "Error encoding string, " + input + ": " + ex.getMessage());
		}
		return output;
	}

}
