/*
 * Reads route options from JSON through callbacks of an inherited streaming parser and writes them
 * back. preprocess turns off debug logging and creates fresh RouteOptions, and the start and end
 * handlers track the enclosing array and object names. The field handler copies recognised values
 * in, using the array stack to tell bare elements of the avoids array from named fields. writeJson
 * emits only the options that are set.
 */
package com.solviren.android.json;

import android.util.Log;

import com.solviren.android.model.RouteOptions;
import com.solviren.android.model.RouteType;

import java.io.StringWriter;
import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonParser;

public class RouteOptionsParser extends AbstractJsonParser {

	protected static final String LOG_TAG = "mq.android.routeoptions";

	private RouteOptions options = null;

	@Override
	public void preprocess() {
		// Clearing DEBUG_FLAG silences the Log.d calls in the handlers; writeJson still logs its
		// result.
		DEBUG_FLAG = false;
		options = new RouteOptions();
	}

	@Override
	public void postprocess() {};

	@Override
	protected boolean handleStartArray(String fieldName, JsonParser jp) {
		if (DEBUG_FLAG) Log.d(LOG_TAG, "Start array: " + fieldName);
		try {
			arrayStack.push(fieldName);
		}
		catch (Exception ex) {
			Log.e(LOG_TAG, "Parser error in handleStartArray: " + ex.getMessage());
		}

		// The avoids list is created when its array opens, so the elements that follow have a list
		// to join; an empty array yields an empty, non-null list.
		if ("avoids".equals(fieldName)) {
			options.avoids = new ArrayList<RouteOptions.Avoid>();
		}

		return true;
	}

	@Override
	protected boolean handleStartObject(String fieldName, JsonParser jp) {
		if (DEBUG_FLAG) Log.d(LOG_TAG, "Start object: " + fieldName);
		try {
			objectStack.push(fieldName);
		}
		catch (Exception ex) {
			Log.e(LOG_TAG, "Parser error in handleStartObject: " + ex.getMessage());
		}
		return true;
	}

	@Override
	protected boolean handleEndObject(String fieldName, JsonParser jp) {
		if (DEBUG_FLAG) Log.d(LOG_TAG, "End Object: " + fieldName);
		String s = objectStack.pop();
		return true;
	}

	@Override
	protected void handleFieldParsing(String fieldName, JsonParser jp) {
		try {
			// Both spellings are read into direction, while writeJson emits only directions.
			if ("direction".equals(fieldName) || "directions".equals(fieldName)) {
				options.direction = jp.getIntValue();
			}
			else if ("avoidManeuverDuration".equals(fieldName)) {
				options.avoidManeuverDuration = jp.getIntValue();
			}
			else if ("useTrafficInfluence".equals(fieldName)) {
				options.useTrafficInfluence = RouteOptions.UseTrafficInfluence.create(jp.getIntValue()); 
			}
			else if ("type".equals(fieldName)) {
				options.type = RouteType.create(jp.getText());
			}
			else if ((fieldName == null) && !arrayStack.isEmpty() && ("avoids".equals(arrayStack.peek()))) {
				options.avoids.add(RouteOptions.Avoid.create(jp.getText()));
			}
		}
		catch (Exception ex) {
			Log.e(LOG_TAG, "Parser error in handleFieldParsing for field " + fieldName + ": " + ex.getMessage());
			ex.printStackTrace();
		}
	}

	public RouteOptions getResult() {
		return options;
	}

	/**
	 * Converts a RouteOptions object to a JSON string
	 * @param options the route options to write
	 * @return the JSON string, or null if options is null or writing failed
	 */
	public static String writeJson(RouteOptions options) {
		if (options == null) {
			return null;
		}
		JsonFactory jf = new JsonFactory();
		JsonGenerator jg = null;
		StringWriter writer = new StringWriter();

		String json = null;

		try {
			jg = jf.createJsonGenerator(writer);
			jg.writeStartObject();
			// save values to json, if set by the user
			if (options.direction != -1) {
				jg.writeNumberField("directions", options.direction);
			}
			if (options.avoidManeuverDuration != -1) {
				jg.writeNumberField("avoidManeuverDuration", options.avoidManeuverDuration);
			}
			if (options.type != null) {
				jg.writeStringField("type", options.type.value());
			}
			if (options.useTrafficInfluence != null) {
				jg.writeNumberField("useTrafficInfluence", options.useTrafficInfluence.value());
			}
			if (options.units != null) {
				jg.writeStringField("units", options.units.value());
			}

			// write avoids as an array
			if (options.avoids != null) {
				jg.writeArrayFieldStart("avoids");
				for (RouteOptions.Avoid avoid : options.avoids) {
					jg.writeString(avoid.value());
				}
				jg.writeEndArray();
			}
			// close flushes buffered output into the writer, so the string is complete only after
			// it.
			jg.close();
			json = writer.toString();
			Log.d(LOG_TAG, "Json string: " + json);
		}
		catch (Exception ex) {
			Log.e(LOG_TAG, "Error writing route options to json string: " + ex.getMessage());
			ex.printStackTrace();
		}
		return json;
	}
}
