/*
 * Serves as the base for string-keyed parameter maps backed by a ConcurrentHashMap, which stores
 * each value in its toString form and serializes to a flat JSONObject.
 */
package com.yahoo.uda.yi13n.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public abstract class KeyValueContainer {
	private Map<String, String> values;
	
	public KeyValueContainer() {
		values = new ConcurrentHashMap<String, String>();
	}

    /**
     * The public path drops the key "outcm" and sends other keys through Utils.isValidKey, while
     * subclasses can call storeValue to skip both checks.
     */
    public void setValue(String key, Object value) {
        if (!"outcm".equals(key)) {
            storeIfValid(key, value);
        }
    }

    protected void storeValue(String key, Object value) {
        // ConcurrentHashMap rejects null keys and values, so nulls are skipped here, along with
        // values whose string form is empty.
        if ((key != null) && (value != null) && !value.toString().equals("")) {
            values.put(key, value.toString());
        }
    }

    /**
     * Returns the live map, so callers that change it change this container.
     */
    protected Map<String, String> getValues() {
        return values;
    }

    /**
     * Returns null for an absent key, which is why callers test the result with Utils.isEmpty.
     */
    protected String getValue(String key) {
        return values.get(key);
    }

    protected void removeValue(String key) {
        values.remove(key);
    }

    private void storeIfValid(String key, Object value) {
        if (Utils.isValidKey(key)) {
            if ((value != null) && !value.toString().equals("")) {
                values.put(key, value.toString());
            }
        }
    }

    public JSONObject toJson() {
        return new JSONObject((Map)getValues());
    }
}
