/*
 * Turns a geocoding JSON reply into a list of Address objects as AbstractJsonParser streams it.
 * Objects named in SKIP_OBJECTS and arrays named in SKIP_ARRAYS are skipped whole; everything else
 * is pushed onto objectStack or arrayStack. While "locations" is the top array, opening an unnamed
 * object starts a new Address and the field handlers fill it. Closing that object attaches the
 * latest coordinates and appends the Address to locations, which getResult returns.
 */
package com.solviren.android.geocode;

import android.util.Log;

import com.solviren.android.json.AbstractJsonParser;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.model.Address;
import com.solviren.android.common.util.GeoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.JsonParser;

public class GeocodeParser  extends AbstractJsonParser  {


	protected static final String LOG_TAG = "mq.android.geocode";

	private static final List<String> SKIP_ARRAYS = new ArrayList<String>();

	/**
	 * Objects with these field names are passed over with skipChildren, so their contents never
	 * reach handleFieldParsing.
	 */
	private static final List<String> SKIP_OBJECTS = Arrays.asList(
		"info",
		"options"
	);

	private Address addr;
	/**
	 * Shared across the whole parse and overwritten only when a lat or lng field arrives inside
	 * locations.
	 */
	private int latitudeE6 = 0;
	private int longitudeE6 = 0;

	private ArrayList<Address> locations;

	public GeocodeParser() {
		super();
	}

	@Override
	public void preprocess() {
		locations = new ArrayList<Address>();
		DEBUG_FLAG = false;
	}

	@Override
	public void postprocess() {

		if (DEBUG_FLAG) {
			Log.d(LOG_TAG, "GeocodeParser.postprocess().");
		}

	}

	@Override
	protected boolean handleStartArray(String field, JsonParser jp) {

		if (DEBUG_FLAG) {
			Log.d(LOG_TAG, "Start array");
		}

		try {
			if (SKIP_ARRAYS!=null && SKIP_ARRAYS.contains(field)) {
				if (DEBUG_FLAG) {
					Log.d(LOG_TAG, "Skipping array: " +field);
				}
				jp.skipChildren();
			}else{
				arrayStack.push(field);
			}
		} catch (Exception ex) {
			Log.e(LOG_TAG,"Parser error in handleStartArray: "+ex.getMessage());
		}

		return true;
	}

	@Override
	protected boolean handleStartObject(String field, JsonParser jp) {

		if (DEBUG_FLAG) {
			Log.d(LOG_TAG, "Start object: " +field);
		}

		try {
			if (SKIP_OBJECTS!=null && SKIP_OBJECTS.contains(field)) {
				if (DEBUG_FLAG) {
					Log.d(LOG_TAG, "Skipping object: " +field);
				}
				jp.skipChildren();
			}else{
				objectStack.push(field);
			}
		} catch (Exception ex) {
			Log.e(LOG_TAG,"Parser error in handleStartObject: "+ex.getMessage());
		}

		// Only an unnamed object, such as an array element, opened while "locations" is the top
		// array starts an Address.
		if (field==null) {
			if (!arrayStack.isEmpty() && "locations".equals(arrayStack.peek())) {
				if (DEBUG_FLAG) {
					Log.d(LOG_TAG,"Starting location parsing");
				}
				addr = new Address();
			}
		}

		return true;
	}

	@Override
	protected boolean handleEndObject(String field, JsonParser jp) {

		if (DEBUG_FLAG) {
			Log.d(LOG_TAG, "End Object: " +field);
		}

		objectStack.pop();

		// The matching unnamed close finishes the Address: it gets a GeoPoint built from
		// latitudeE6/longitudeE6 and is appended.
		if(field ==null){
			if (!arrayStack.isEmpty() && "locations".equals(arrayStack.peek())) {
				if (DEBUG_FLAG) {
					Log.d(LOG_TAG,"Adding address to list");
				}
				if(locations == null){
					locations = new ArrayList<Address>();
				}

				GeoPoint geoPoint = new GeoPoint(latitudeE6,longitudeE6);
				addr.geoPoint = geoPoint;
				locations.add(addr);
			}
		}

		return true;
	}

	@Override
	protected void handleFieldParsing(String field, JsonParser jp) {

		try {
			if ("lat".equals(field)) {
				// Objects never touch arrayStack, so a lat inside a nested named object also
				// matches, and the last lat before the location closes is the one kept.
				if (!arrayStack.isEmpty() && "locations".equals(arrayStack.peek())) {
					latitudeE6  = GeoUtil.to1E6(jp.getDoubleValue());
					if (DEBUG_FLAG) {
						Log.d(LOG_TAG,"Found lat: "+jp.getDoubleValue());
					}
				}

			} else if ("lng".equals(field)) {
				if  (!arrayStack.isEmpty() && "locations".equals(arrayStack.peek())) {
					longitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
					if (DEBUG_FLAG) {
						Log.d(LOG_TAG,"Found lng: "+jp.getDoubleValue());
					}
				}
			} else if ("street".equals(field)) {
				// Address fields write to the current addr regardless of the stacks. Before the
				// first location object addr is null, and the resulting exception is caught and
				// logged.
				addr.street = jp.getText();
			} else if ("sideOfStreet".equals(field)) {
				addr.sideOfStreet = jp.getText();
			} else if ("adminArea1".equals(field)) {
				addr.country = jp.getText();
			} else if ("adminArea3".equals(field)) {
				addr.region = jp.getText();
			} else if ("adminArea4".equals(field)) {
				addr.county = jp.getText();
			} else if ("adminArea5".equals(field)) {
				addr.locality = jp.getText();
			} else if ("postalCode".equals(field)) {
				addr.postalCode = jp.getText();
			} else if ("mapUrl".equals(field)) {
				addr.mapUrl = jp.getText();
			} else if ("geocodeQualityCode".equals(field)) {
				addr.setGeoQuality(jp.getText());
			}

		} catch (Exception ex) {
			Log.e(LOG_TAG, "Parser error in handleFieldParsing for field "+field+": "+ex.getMessage());
			ex.printStackTrace();
		}


	}

	public List<Address> getResult() {
		return locations;
	}


}
