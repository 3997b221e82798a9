/*
 * Null-tolerant read and write helpers over org.json objects. Primitive readers fall back to the
 * opt defaults (false, 0, NaN) when the object or key is missing, while the ...Value readers
 * return null, or a given default, unless the key is present. Writers return true only when the
 * put succeeds and do nothing for a null object or key. Dates are stored either as Unix seconds
 * (the UnixTimestamp pair) or as milliseconds (readDate and writeDate). Converters between string
 * collections or maps and JSON arrays or objects map null input to null output.
 */
package com.garrobex.mobile.core.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONUtil {
	// When getting from json time/date, must convert, json has seconds,
	// Date constructor expects milliseconds
	private static final int THOUSAND_MILLISECONDS = 1000;

	public static boolean readBoolean(JSONObject json, String key) {
		boolean res = false;

		if (json != null) {
			res = json.optBoolean(key);
		}
		return res;
	}
	
	public static Boolean readBooleanValue(JSONObject json, String key) {
		Boolean res = null;

		if (json != null) {
			if (json.has(key)) {
				// A key that is present but holds neither a boolean nor "true"/"false" text yields
				// FALSE rather than null.
				res = new Boolean(json.optBoolean(key));
			}
		}
		return res;
	}

	public static int readInteger(JSONObject json, String key) {
		int res = 0;

		if (json != null) {
			res = json.optInt(key);
		}
		return res;
	}

	/**
	 * The default comes back when json is null or the key is absent; a present but non-numeric
	 * value gives 0, not the default.
	 */
	public static Integer readIntegerValue(JSONObject json, String key, Integer defaultValue) {
		Integer res = defaultValue;

		if (json != null) {
			if (json.has(key)) {
				res = new Integer(json.optInt(key));
			}
		}
		return res;
	}
	
	public static Integer readIntegerValue(JSONObject json, String key) {
		return readIntegerValue(json, key, null);
	}

	public static long readLong(JSONObject json, String key) {
		long res = 0;

		if (json != null) {
			res = json.optLong(key);
		}
		return res;
	}

	public static Long readLongValue(JSONObject json, String key) {
		Long res = null;

		if (json != null) {
			if (json.has(key)) {
				res = new Long(json.optLong(key));
			}
		}
		return res;
	}

	public static double readDouble(JSONObject json, String key) {
		double res = 0;

		if (json != null) {
			// A missing or non-numeric value gives NaN, not 0, since optDouble defaults to NaN.
			res = json.optDouble(key);
		}
		return res;
	}

	public static Double readDoubleValue(JSONObject json, String key) {
		Double res = null;
		if (json != null) {
			if (json.has(key)) {
				// A present value that is not numeric gives NaN.
				res = new Double(json.optDouble(key));
			}
		}
		return res;
	}

	public static String readStringValue(JSONObject json, String key) {
		return readStringValue(json, key, null);
	}

	// Convenience method, json opt... method return "null" for null values, this method gives back null for null values
	public static String readStringValue(JSONObject json, String key, String defaultValue) {
		String res = defaultValue;

		if (json != null) {
			res = json.optString(key, defaultValue);
			if (res != null) {
				// A real string value "null" is also turned into null, and so is a defaultValue of
				// "null".
				if (res.equals("null")) {
					res = null;
				}
			}
		}
		return res;
	}

	public static JSONArray readJSONArray(JSONObject json, String key) {
		JSONArray res = null;
		if (json != null) {
			res = json.optJSONArray(key);
		}
		return res;
	}

	public static JSONObject readJSONObject(JSONObject json, String key) {
		JSONObject res = null;
		if (json != null) {
			res = json.optJSONObject(key);
		}
		return res;
	}

	public static Date readShortDateValue(JSONObject json, String key) {
		// A missing key, or text that is not yyyy-MM-dd, gives null, because
		// DateUtil.parseShortDate returns null for empty input and swallows parse errors.
		return DateUtil.parseShortDate(readStringValue(json, key));
	}

	public static Date readUnixTimestampValue(JSONObject json, String key) {
		Date res = null;

		if (json != null) {
			if (json.has(key)) {
				long n = json.optLong(key);
				// Zero, negative or non-numeric values read as null. Example: 1500 gives a Date
				// 1,500,000 ms after the epoch.
				if (n > 0) {
					res = new Date(n * THOUSAND_MILLISECONDS);
				}
			}
		}
		return res;
	}

	public static BigDecimal readBigDecimalValue(JSONObject json, String key) {
		BigDecimal res = null;
	
		if (json != null) {
			if (json.has(key)) {
				// Reads the decimal text of the value, so 0.1 comes back exactly as 0.1;
				// a null or non-numeric value gives null.
				try {
					res = new BigDecimal(json.optString(key).trim());
				} catch (NumberFormatException e) {
				}
			}
		}
		return res;
	}

	public static boolean writeValue(JSONObject json, String key, Object val) {
		boolean res = false;
		
		// A null val is rejected here, so put is never called and any existing value for the key
		// stays.
		if (json != null && key != null && val != null) {
			try {
				json.put(key, val);
				res = true;
			} catch (Exception e) {
			}
		}
		return res;
	}

	public static boolean writeValue(JSONObject json, String key, long val) {
		boolean res = false;

		if (json != null && key != null) {
			try {
				json.put(key, val);
				res = true;
			} catch (Exception e) {
			}
		}
		return res;
	}

	public static boolean writeValue(JSONObject json, String key, int val) {
		boolean res = false;

		if (json != null && key != null) {
			try {
				json.put(key, val);
				res = true;
			} catch (Exception e) {
			}
		}
		return res;
	}

	public static boolean writeValue(JSONObject json, String key, boolean val) {
		boolean res = false;

		if (json != null && key != null) {
			try {
				json.put(key, val);
				res = true;
			} catch (Exception e) {
			}
		}
		return res;
	}

	public static boolean writeUnixTimestampValue(JSONObject json, String key, Date date) {
		boolean res = false;
	
		if (json != null && key != null && date != null) {
			try {
				// Integer division drops the milliseconds, so 1999 ms is stored as 1;
				// readUnixTimestampValue multiplies back by 1000.
				json.put(key, date.getTime() / THOUSAND_MILLISECONDS);
				res = true;
			} catch (Exception e) {
			}
		}
		return res;
	}

	public static boolean writeDate(JSONObject json, String key, Date date) {
		boolean res = false;
	
		if (json != null && key != null && date != null) {
			try {
				// Stored as milliseconds, unlike writeUnixTimestampValue; read it back with
				// readDate.
				json.put(key, date.getTime());
				res = true;
			} catch (Exception e) {
			}
		}
		return res;
	}

	public static Date readDate(JSONObject json, String key) {
		Date res = null;
	
		if (json != null && key != null) {
			try {
				// There is no has() check. A missing or non-numeric key gives 0, and any value up
				// to 0 reads as null, so a date at or before the epoch does not round-trip.
				long n = json.optLong(key);
				if (n > 0) {
					res = new Date(n);
				}
			} catch (Exception e) {
			}
		}
		return res;
	}

	// Takes collection of strings and returns json string representation such as [] or ["A", "B", "C"]
	public static String collectionToJSONString(Collection<String> collection) {
		String res = null;
		// A null collection gives null, not "[]".
		JSONArray jsonArray = collectionToJSONArray(collection);

		if (jsonArray != null) {
			res = jsonArray.toString();
		}
		return res;
	}

	// Takes collection of strings and returns json representation such as [] or ["A", "B", "C"]
	public static JSONArray collectionToJSONArray(Collection<String> collection) {
		JSONArray jsonArray = null;

		if (collection != null) {
			jsonArray = new JSONArray();
			Iterator<String> itr = collection.iterator();
			while (itr.hasNext()) {
				String str = itr.next();
				jsonArray.put(str);
			}
		}
		return jsonArray;
	}

	// Converts JSON string array to string array list
	public static ArrayList<String> jsonArrayToStringsArray(JSONArray jsonArray) {
		ArrayList<String> array = null;
	
		if (jsonArray != null) {
			array = new ArrayList<String>();
			int len = jsonArray.length();
			
			for (int i = 0; i < len; i++) {
				// optString turns non-string elements into their text, so 5 becomes "5".
				String str = jsonArray.optString(i);
	
				if (str != null) {
					array.add(str);
				}
			}
		}
		return array;
	}

	// Converts JSON object into hash map of strings (keys and values)
	public static HashMap<String, String> jsonObjectToStringsHashMap(JSONObject jsonMeta) {
		HashMap<String, String> res = null;
	
		if (jsonMeta != null) {
			res = new HashMap<String, String>();
			Iterator<?> itr = jsonMeta.keys();
	
			while (itr.hasNext()) {
				String key = itr.next().toString();
				// Values of any type are stored as their text form.
				String value = jsonMeta.optString(key);
	
				// Entries with an empty key are skipped.
				if (!StringUtil.isNullOrEmpty(key)) {
					res.put(key, value);
				}
			}
		}
		return res;
	}
	
	// Converts Map of strings to json object represented in string
	public static String mapToJSONString(HashMap<String, String> map) {
		String res = null;
		JSONObject jsonObject = mapToJSONObject(map);

		if (jsonObject != null) {
			res = jsonObject.toString();
		}
		return res;
	}

	// Converts Map of strings to json object
	public static JSONObject mapToJSONObject(HashMap<String, String> map) {
		JSONObject res = null;
		
		if (map != null) {
			res = new JSONObject();
			Set<String> keySet = map.keySet();

			if (keySet != null) {
				Iterator<String> itr = keySet.iterator();

				if (itr != null) {
					while (itr.hasNext()) {
						String key = itr.next();
						String value = map.get(key);

						try {
							// A null value makes org.json drop the key instead of storing it. A
							// null key throws JSONException, which is swallowed, so that entry is
							// skipped.
							res.put(key, value);
						} catch (Exception e) {
						}
					}
				}
			}
		}
		return res;
	}
}
