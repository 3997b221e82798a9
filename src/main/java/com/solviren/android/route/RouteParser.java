/*
 * Turns a routing-service JSON response into a RouteResult by reacting to the streaming Jackson
 * callbacks that AbstractJsonParser makes. The expected call order is preprocess, then the
 * start/end array, start/end object and field callbacks as tokens arrive, then postprocess, after
 * which getResult returns the filled result. The inherited arrayStack and objectStack hold the
 * names of the open containers, and most fields are routed by which name sits on top of them.
 * Locations, maneuvers and road shields are built in per-element fields and appended when their
 * object closes, while coordinates are held as separate integers until they can be paired into
 * GeoPoints.
 */
package com.solviren.android.route;

import com.solviren.android.json.AbstractJsonParser;
import com.solviren.android.maps.BoundingBox;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.model.Address;
import com.solviren.android.model.Maneuver;
import com.solviren.android.model.RoadShield;
import com.solviren.android.model.RouteResult;
import com.solviren.android.model.SignDirection;
import com.solviren.android.model.SignType;
import com.solviren.android.model.TurnType;
import com.solviren.android.common.util.GeoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.JsonParser;

/**
 * Parses the JSON data that is returned from the MapQuest routing service.  Handles requests that include maneuvers,
 * locations, and route shape.
 */
public class RouteParser extends AbstractJsonParser {

	/**
	 * Tag passed to every logDebug and logError call in this class.
	 */
	protected static final String LOG_TAG = "mq.android.routeparser";

	// arrays that should be skipped during parsing to increase performance since we do not use the
	// data in them.
	private static final List<String> SKIP_ARRAYS =
			Arrays.asList("legIndexes", "maneuverIndexes", "collections", "maneuverNotes", "linkIds", "streets");

	// objects that should be skipped during parsing to increase performance since we do not use the
	// data in them.
	private static final List<String> SKIP_OBJECTS = Arrays.asList("signs");


	// result of parsing
	private RouteResult routeResult;

	/**
	 * The Address, Maneuver and RoadShield currently being filled; each is replaced in
	 * handleStartObject when a new element object opens and appended to its list in
	 * handleEndObject.
	 */
	private Address addr = null;
	private Maneuver maneuver = null;
	/**
	 * Created lazily on the first closed element, so each stays null when the response has no such
	 * objects, and postprocess passes that null on.
	 */
	private List<Address> locations = null;
	private List<Maneuver> maneuvers = null;
	private List<RoadShield> roadShieldList = null;
	private RoadShield roadShield = null;
	/**
	 * Filled only from a numeric shapePoints array, two values per point.
	 */
	private ArrayList<GeoPoint> routeData;
	/**
	 * Set only when shapePoints arrives as a text value inside the shape object.
	 */
	private String compressedRouteData = null;

	// temp storage for items used during parsing when needing to pair up pieces together
	private int latitudeE6 = 0;
	private int longitudeE6 = 0;

	// bounding box items
	private int ulLatitudeE6 = 0;
	/**
	 * A value of 0 counts as not found when postprocess builds the bounding box.
	 */
	private int ulLongitudeE6 = 0;
	private int lrLatitudeE6 = 0;
	private int lrLongitudeE6 = 0;

	// maneuver lat lons
	private int maneuverLatitudeE6 = 0;
	/**
	 * Collected from the startPoint object of the maneuver being parsed and paired when that
	 * maneuver closes.
	 */
	private int maneuverLongitudeE6 = 0;

	//*************************************************************
	//	Processing entry points called from the base parser
	//*************************************************************
	@Override
	public void preprocess() {
		// get things ready for the parse
		routeResult = new RouteResult();
		locations = null;
		maneuvers = null;

		// A new list for each parse, so points from an earlier response are not carried over.
		routeData = new ArrayList<GeoPoint>();
	}

	@Override
	public void postprocess() {
		logDebug(LOG_TAG, "RouteParser.postprocess().");
		// A BoundingBox is always attached, but its corners are set only when all four coordinates
		// are nonzero. With ul (40.5, -76.2) and lr (39.9, -75.1) both corners are set; if any one
		// of the four values is exactly 0, both stay as a new BoundingBox leaves them.
		routeResult.boundingBox = new BoundingBox();

		if (ulLatitudeE6 != 0 && ulLongitudeE6 != 0 && lrLatitudeE6 != 0 && lrLongitudeE6 != 0) {

			routeResult.boundingBox.ul = new GeoPoint(ulLatitudeE6, ulLongitudeE6);
			routeResult.boundingBox.lr = new GeoPoint(lrLatitudeE6, lrLongitudeE6);

		}

		// These copies happen here rather than during parsing, so getResult shows the lists only
		// after postprocess has run.
		routeResult.locations = locations;
		routeResult.maneuvers = maneuvers;

		if (routeData != null) {
			logDebug(LOG_TAG, "Adding routeData: " + routeData.size());
			routeResult.routeData = routeData;
		}

		if (compressedRouteData != null) {
			routeResult.compressedRouteData = compressedRouteData;
		}
	}

	//*************************************************************
	//	Callbacks for custom parsing
	//*************************************************************
	@Override
	protected boolean handleStartArray(String fieldName, JsonParser jp) {
		logDebug(LOG_TAG, "Start array");

		// determine if we should skip this array
		try {
			// A skipped array is not pushed, and skipChildren consumes its contents, so none of
			// its values reach the other callbacks.
			if (SKIP_ARRAYS.contains(fieldName)) {
				logDebug(LOG_TAG, "Skipping array: " + fieldName);
				jp.skipChildren();
			}
			else {
				arrayStack.push(fieldName);
			}
		} catch (Exception ex) {
			logError(LOG_TAG, "Parser error in handleStartArray: " + ex.getMessage());
		}

		// Each signs array starts a new shield list; this check runs after the try, so it happens
		// even if the skip check threw.
		if ("signs".equals(fieldName)) {
			roadShieldList = new ArrayList<RoadShield>();
		}

		return true;
	}

	@Override
	protected boolean handleEndArray(String fieldName, JsonParser jp) {
		String currentArray = arrayStack.pop();
		logDebug(LOG_TAG, "Ending array: " + currentArray);

		// Hands the finished shield list to the maneuver being built, which needs the signs array
		// to sit inside a maneuver object so that maneuver has already been created.
		if ("signs".equals(fieldName)) {
			maneuver.roadShields = roadShieldList;
		}

		return true;
	}

	@Override
	protected boolean handleStartObject(String fieldName, JsonParser jp) {
		logDebug(LOG_TAG, "Start object: " + fieldName);
		// determine if we should skip this object
		try {
			if (SKIP_OBJECTS.contains(fieldName)) {
				logDebug(LOG_TAG, "Skipping object: " + fieldName);
				jp.skipChildren();
			}
			else {
				objectStack.push(fieldName);
			}
		} catch (Exception ex) {
			logError(LOG_TAG, "Parser error in handleStartObject: " + ex.getMessage());
		}


		// An unnamed object is an array element; the innermost open array decides which builder
		// gets a fresh instance. Any element of a messages array marks the whole result as an
		// error.
		if (fieldName == null && !arrayStack.isEmpty() && "locations".equals(arrayStack.peek())) {
			logDebug(LOG_TAG, "Starting location parsing");
			addr = new Address();
		}
		else if (fieldName == null && !arrayStack.isEmpty() && "maneuvers".equals(arrayStack.peek())) {
			logDebug(LOG_TAG, "Starting maneuver parsing");
			maneuver = new Maneuver();
		}
		else if (fieldName == null && !arrayStack.isEmpty() && "signs".equals(arrayStack.peek())) {
			logDebug(LOG_TAG, "Starting road shield parsing");
			roadShield = new RoadShield();
		}
		else if (fieldName == null && !arrayStack.isEmpty() && "messages".equals(arrayStack.peek())) {
			routeResult.error = true;
		}
		return true;
	}

	@Override
	protected boolean handleEndObject(String fieldName, JsonParser jp) {
		logDebug(LOG_TAG, "End Object: " + fieldName);
		// Pops for every object, including the null names pushed for unnamed elements, keeping
		// objectStack in step with the push in handleStartObject.
		objectStack.pop();
		if (fieldName == null && "locations".equals(arrayStack.peek())) {
			logDebug(LOG_TAG, "Adding address to list");
			// create a new list to add the addresses to as they come in
			if (locations == null) {
				locations = new ArrayList<Address>();
			}
			// at the end of each location object save the parsed address in a list
			addr.geoPoint = new GeoPoint(latitudeE6, longitudeE6);
			// Same reference, not a clone; the next element gets a new Address in
			// handleStartObject, so the stored one is not overwritten.
			Address copy = addr;
			locations.add(copy);
		}
		else if (fieldName == null && "maneuvers".equals(arrayStack.peek())) {
			logDebug(LOG_TAG, "Adding maneuver to list");
			if (maneuvers == null) {
				maneuvers = new ArrayList<Maneuver>();
			}
			maneuver.startPoint = new GeoPoint(maneuverLatitudeE6, maneuverLongitudeE6);
			Maneuver copy = maneuver;
			maneuvers.add(copy);
		}
		else if (fieldName == null && "signs".equals(arrayStack.peek())) {
			logDebug(LOG_TAG, "Adding road shield to roadshieldlist");
			final RoadShield copy = roadShield;
			roadShieldList.add(copy);
		}
		else if ("route".equals(fieldName)) {
			logDebug(LOG_TAG, "Finished permutation, stopping parse...");
			return false;
		}
		return true;
	}

	@Override
	protected void handleFieldParsing(String fieldName, JsonParser jp) {

		try {
			// A lat value whose innermost open array is locations goes to the location, even when
			// a nested object holds it; otherwise the innermost open object picks the bounding-box
			// corner or the maneuver start point, and other lat values are ignored.
			if ("lat".equals(fieldName)) {
				if (!arrayStack.isEmpty() && "locations".equals(arrayStack.peek())) { // Handle destinations
					latitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
					logDebug(LOG_TAG, "Found lat: " + jp.getDoubleValue());
				}
				else if ("ul".equals(objectStack.peek())) { // Handle bounding box upper left
					ulLatitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
					logDebug(LOG_TAG, "Found ul.lat for bbox: " + jp.getDoubleValue());
				}
				else if ("lr".equals(objectStack.peek())) { // Handle bounding box bottom right
					lrLatitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
					logDebug(LOG_TAG, "Found lr.lat for bbox: " + jp.getDoubleValue());
				}
				else if ("startPoint".equals(objectStack.peek())) {
					maneuverLatitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
				}
			}
			else if ("lng".equals(fieldName)) {
				if (!arrayStack.isEmpty() && "locations".equals(arrayStack.peek())) { // Handle destinations
					longitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
					logDebug(LOG_TAG, "Found lng: " + jp.getDoubleValue());
				}
				else if ("ul".equals(objectStack.peek())) { // Handle bounding box upper left
					ulLongitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
				}
				else if ("lr".equals(objectStack.peek())) { // Handle bounding box bottom right
					lrLongitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
				}
				else if ("startPoint".equals(objectStack.peek())) {
					maneuverLongitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
				}
			}
			else if ("street".equals(fieldName)) {
				// The address fields are written without checking the stacks, so they are expected
				// only inside location objects.
				addr.street = jp.getText();
			}
			else if ("adminArea3".equals(fieldName)) {
				addr.region = jp.getText();
			}
			else if ("adminArea5".equals(fieldName)) {
				addr.locality = jp.getText();
			}
			else if ("adminArea1".equals(fieldName)) {
				addr.country = jp.getText();
			}
			else if ("postalCode".equals(fieldName)) {
				addr.postalCode = jp.getText();
			}
			else if ("narrative".equals(fieldName)) {
				// The narrative and URL fields likewise go to the current maneuver with no stack
				// check.
				maneuver.narrative = jp.getText();
			}
			else if ("text".equals(fieldName) && !arrayStack.isEmpty() && "signs".equals(arrayStack.peek())) {
				roadShield.text = jp.getText();
			}
			else if ("direction".equals(fieldName) && !arrayStack.isEmpty() && "signs".equals(arrayStack.peek())) {
				roadShield.direction = SignDirection.transformToSignDirection(jp.getIntValue());
			}
			else if ("type".equals(fieldName) && !arrayStack.isEmpty() && "signs".equals(arrayStack.peek())) {
				roadShield.signType = SignType.transformToSignType(jp.getIntValue());
			}
			else if ("extraText".equals(fieldName) && !arrayStack.isEmpty() && "signs".equals(arrayStack.peek())) {
				roadShield.extraText = jp.getText();
			}
			else if ("url".equals(fieldName) && !arrayStack.isEmpty() && "signs".equals(arrayStack.peek())) {
				roadShield.url = jp.getText();
			}
			else if ("iconUrl".equals(fieldName)) {
				maneuver.iconUrl = jp.getText();
			}
			else if ("mapUrl".equals(fieldName)) {
				maneuver.mapUrl = jp.getText();
			}
			else if ("time".equals(fieldName) && !arrayStack.isEmpty() && "maneuvers".equals(arrayStack.peek())) {
				maneuver.time = jp.getDoubleValue();
			}
			else if ("formattedTime".equals(fieldName) && !arrayStack.isEmpty() && "maneuvers".equals(arrayStack.peek())) {
				maneuver.formattedTime = jp.getText();
			}
			else if ("distance".equals(fieldName) && !arrayStack.isEmpty() && "maneuvers".equals(arrayStack.peek())) {
				maneuver.distance = jp.getDoubleValue();
			}
			else if ("turnType".equals(fieldName) && !arrayStack.isEmpty() && "maneuvers".equals(arrayStack.peek())) {
				maneuver.turnType = TurnType.transformToTurnType(jp.getIntValue());
			}
			else if ("directionName".equals(fieldName) && !arrayStack.isEmpty() && "maneuvers".equals(arrayStack.peek())) {
				maneuver.directionName = jp.getText();
			}
			else if ("time".equals(fieldName) && !objectStack.isEmpty() && "route".equals(objectStack.peek())) {
				routeResult.time = jp.getDoubleValue();
				logDebug(LOG_TAG, "Found route time: " + routeResult.time);
			}
			else if ("distance".equals(fieldName) && !objectStack.isEmpty() && "route".equals(objectStack.peek())) {
				routeResult.distance = jp.getDoubleValue();
				logDebug(LOG_TAG, "Found route distance: " + routeResult.distance);
			}
			else if ("shapeFormat".equals(fieldName) && !objectStack.isEmpty() && "options".equals(objectStack.peek())) {
				routeResult.shapeFormat = jp.getText();
				logDebug(LOG_TAG, "Found shapeFormat: " + routeResult.shapeFormat);
			}
			else if ("shapePoints".equals(fieldName) && !objectStack.isEmpty() && "shape".equals(objectStack.peek())) {
				// The compressed shape is kept as text; no decoding happens in this class.
				compressedRouteData = jp.getText();
			}
			else if (fieldName == null && !arrayStack.isEmpty() && "shapePoints".equals(arrayStack.peek())) {
				// Each unnamed number in the shapePoints array starts a pair: the parser is
				// advanced by one token to read the second value. The first value becomes the
				// GeoPoint's latitude and the second its longitude, so [40.1, -76.5, 40.2, -76.6]
				// yields two points.
				double x = jp.getDoubleValue();
				jp.nextToken();
				double y = jp.getDoubleValue();
				GeoPoint pt = new GeoPoint(GeoUtil.to1E6(x), GeoUtil.to1E6(y));
				routeData.add(pt);
			}
		} catch (Exception ex) {
			// Any failure while reading a field, including a null builder, is logged with the
			// field name and the stack trace printed; parsing then continues with the next token.
			logError(LOG_TAG, "Parser error in handleFieldParsing for field " + fieldName + ": " + ex.getMessage());
			ex.printStackTrace();
		}
	}

	/**
	 * Null until preprocess has run; the location, maneuver and shape data are present only after
	 * postprocess.
	 */
	public RouteResult getResult() {
		return routeResult;
	}

}
