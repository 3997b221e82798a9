/*
 * Turns a JSON object with fields lo and hi into a HostRange of two integers. For example,
 * {"lo":"1","hi":"4"} gives HostRange(1, 4), and a missing field becomes an
 * UnmarshallingException.
 */
package com.solviren.android.vector.marshalling.mapprovider;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.vector.model.mapprovider.HostRange;

import org.json.JSONException;
import org.json.JSONObject;

public class HostRangeUnmarshaller implements JsonObjectUnmarshaller<HostRange> {

    private static final HostRangeUnmarshaller INSTANCE = new HostRangeUnmarshaller();

    private static final String FIELD_LOW = "lo";
    private static final String FIELD_HIGH = "hi";

    private HostRangeUnmarshaller() {
        // use getInstance()
    }

    public static HostRangeUnmarshaller getInstance() {
        return INSTANCE;
    }

    @Override
    public HostRange unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        try {
            // Integer.valueOf throws NumberFormatException for non-numeric text, and that
            // exception is not caught here.
            return new HostRange(Integer.valueOf(jsonObject.getString(FIELD_LOW)),
                    Integer.valueOf(jsonObject.getString(FIELD_HIGH)));
        } catch (JSONException e) {
            // The JSONException is kept as the cause, and no message is given.
            throw new UnmarshallingException(null, e);
        }
    }
}
