package com.yahoo.uda.yi13n;

import com.yahoo.uda.yi13n.internal.KeyValueContainer;
import com.yahoo.uda.yi13n.internal.Utils;

import java.util.Map;

import org.json.JSONObject;

/**
 * PageParams extends {@link com.yahoo.uda.yi13n.internal.KeyValueContainer} and checks if key-values
 * stored in the KeyValueContainer are valid. It also maps value outcome (when key is "_E") with page beacon
 * parameter "outcm".
 */
public class PageParams extends KeyValueContainer {
    /**
     * Removes key-value pairs whose key or value is not valid, and maps value outcome (when key is "_E")
     * with page beacon parameter "outcm".
     */
    public void normalize() {
        for (final Map.Entry<String, String> entry: getValues().entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue();
            //check if key-value is valid
            if (!(Utils.isValidKey(key) && Utils.isValidValue(value))) {
                removeValue(key);
                continue;
            }
            // The "_E" entry stays; its value is stored under "outcm" as well.
            if ("_E".equals(key)) {
                storeValue("outcm", value);
            }
        }
    }

    /**
     * Stores a key-value pair; the value's text is stored, and an invalid key or empty value is
     * ignored.
     */
    public void setParam(String key, Object value) {
        setValue(key, value);
    }

    public void put(String key, Object value) {
        setValue(key, value);
    }

    public void addParam(String key, Object value) {
        setValue(key, value);
    }

    /**
     * The stored key-values as JSON.
     */
    public JSONObject getParams() {
        return toJson();
    }
}
