package com.solviren.android.route;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads service response values leniently: a missing key, a null object or a value of another type gives the
 * value the response classes start from (an empty object or array, "" or -1) instead of an exception.
 */
public class JSONHelper {

	public JSONHelper() {
	}

	public JSONObject getJSONObject(String key, JSONObject object) {
		JSONObject value = object == null ? null : object.optJSONObject(key);
		return value == null ? new JSONObject() : value;
	}

	public JSONArray getJSONArray(String key, JSONObject object) {
		JSONArray value = object == null ? null : object.optJSONArray(key);
		return value == null ? new JSONArray() : value;
	}

	public int getInt(String key, JSONObject object) {
		return object == null ? -1 : object.optInt(key, -1);
	}

	public String getString(String key, JSONObject object) {
		return object == null ? "" : object.optString(key, "");
	}

	public String getString(int index, JSONArray array) {
		return array == null ? "" : array.optString(index, "");
	}
}
