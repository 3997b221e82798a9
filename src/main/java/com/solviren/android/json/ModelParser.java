/*
 * Fills a MapState from JSON events raised by an inherited streaming parser, and serializes one
 * with the static writeJson. preprocess must run first, because it creates the object the field
 * handler writes into. The start and end handlers push and pop enclosing names. postprocess turns
 * the separately held latitude and longitude into the center, so it must run before getResult.
 */
package com.solviren.android.json;

import com.solviren.android.maps.GeoPoint;
import com.solviren.android.model.MapState;

import java.io.StringWriter;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonParser;

public class ModelParser extends AbstractJsonParser {


	protected static final String LOG_TAG = "mq.json.modelparser";

	private MapState mapState = null;
	/**
	 * These hold the last lat and lng seen until postprocess combines them; if neither field
	 * appears, the center ends up at 0, 0.
	 */
	private double latitude = 0;
	private double longitude = 0;

	@Override
	public void preprocess() {
		mapState = new MapState();
	}

	@Override
	public void postprocess() {
		mapState.center = new GeoPoint(latitude, longitude);
	}

	@Override
	protected boolean handleStartArray(String fieldName, JsonParser jp) {
		logDebug(LOG_TAG, "Start array: " + fieldName);
		try {
			arrayStack.push(fieldName);
		}
		catch (Exception ex) {
			logError(LOG_TAG, "Parser error in handleStartArray: " + ex.getMessage());
		}
		return true;
	}

	@Override
	protected boolean handleStartObject(String fieldName, JsonParser jp) {
		logDebug(LOG_TAG, "Start object: " + fieldName);
		try {
			objectStack.push(fieldName);
		}
		catch (Exception ex) {
			logError(LOG_TAG, "Parser error in handleStartObject: " + ex.getMessage());
		}
		return true;
	}

	@Override
	protected boolean handleEndObject(String fieldName, JsonParser jp) {
		logDebug(LOG_TAG, "End Object: " + fieldName);
		// Removes the name that handleStartObject pushed, so objectStack depth matches the current
		// object nesting.
		String s = objectStack.pop();
		return true;
	}

	@Override
	protected boolean handleEndArray(String fieldName, JsonParser jp) {
		String currentArray = arrayStack.pop();
		logDebug(LOG_TAG, "Ending array: " + currentArray);
		return true;
	}

	@Override
	protected void handleFieldParsing(String fieldName, JsonParser jp) {
		try {
			// Names are matched regardless of the enclosing object, so a later field with the same
			// name replaces an earlier value; either traffic key sets trafficOn.
			if ("trafficEnabled".equals(fieldName) || "trafficOn".equals(fieldName)) {
				mapState.trafficOn = jp.getBooleanValue();
			}
			else if ("zoom".equals(fieldName)) {
				mapState.zoom = jp.getIntValue();
			}
			else if ("type".equals(fieldName)) {
				// The text is lowercased before matching, so "HYB" gives HYB; an unrecognised
				// value keeps the previous type.
				String type = jp.getText().toLowerCase();
				if (type != null && "map".equals(type)) {
					mapState.type = MapState.MapType.MAP; 
				}
				else if (type != null && "sat".equals(type)) {
					mapState.type = MapState.MapType.SAT;
				}
				else if (type != null && "hyb".equals(type)) {
					mapState.type = MapState.MapType.HYB;
				}
			}
			else if ("height".equals(fieldName)) {
				mapState.height = jp.getIntValue();
				}
			else if ("width".equals(fieldName)) {
				mapState.width = jp.getIntValue();
			}
			else if ("lat".equals(fieldName)) {
				latitude = jp.getDoubleValue();
			}
			else if ("lng".equals(fieldName)) {
				longitude = jp.getDoubleValue();
			}
		}
		catch (Exception ex) {
			logError(LOG_TAG, "Parser error in handleFieldParsing for field " + fieldName + ": " + ex.getMessage());
			ex.printStackTrace();
		}
	}

	public MapState getResult() {
		return mapState;
	}

	/**
	 * Converts a MapState to a JSON string
	 * @param mapState the map state to write
	 * @return the JSON string, or null if writing failed
	 */
	public static String writeJson(MapState mapState) {
		JsonFactory jf = new JsonFactory();
		JsonGenerator jg = null;
		StringWriter writer = new StringWriter();

		String json = null;

		try {
			jg = jf.createJsonGenerator(writer);
			jg.writeStartObject();

			// Only positive sizes and zoom are written, e.g. width 0 produces no width key;
			// trafficOn always appears.
			if (mapState.height > 0) {
				jg.writeNumberField("height",  mapState.height);
			}
			if (mapState.width > 0) {
				jg.writeNumberField("width", mapState.width);
			}
			if (mapState.zoom > 0) {
				jg.writeNumberField("zoom", mapState.zoom);
			}
			if (mapState.type != null) {
				// The enum name, e.g. MAP, round-trips because the reader lowercases it before
				// matching.
				jg.writeStringField("type", mapState.type.name());
			}
			jg.writeBooleanField("trafficOn", mapState.trafficOn);

			if (mapState.center != null) {
				// These keys match what handleFieldParsing stores as latitude and longitude.
				jg.writeObjectFieldStart("center");
				jg.writeNumberField("lat", mapState.center.getLatitude());
				jg.writeNumberField("lng", mapState.center.getLongitude());
				jg.writeEndObject();
			}

			// close flushes buffered output into the writer; toString before it could miss
			// content.
			jg.close();
			json = writer.toString();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return json;
	}
}
