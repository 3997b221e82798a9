/*
 * Singleton unmarshaller that reads a JSON object with "lo" and "hi" fields into a HostRange. Both
 * values are read as strings and parsed into integers.
 */
package com.solviren.android.vectorsdk.marshalling.mapprovider;

import com.solviren.android.vectorsdk.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.vectorsdk.model.mapprovider.HostRange;

import org.json.JSONException;
import org.json.JSONObject;

public class HostRangeUnmarshaller extends JsonObjectUnmarshaller<HostRange> {

    private static final String FIELD_HI = "hi";

    private static final String FIELD_LO = "lo";

    private static final HostRangeUnmarshaller INSTANCE = new HostRangeUnmarshaller();


    private HostRangeUnmarshaller() {
        super();
    }


    public static HostRangeUnmarshaller getInstance() {
        return INSTANCE;
    }


    @Override
    public HostRange doUnmarshal(final JSONObject json) throws UnmarshallingException {
        final HostRange hostRange;

        try {
            // A missing field throws JSONException, which is wrapped below. Text that isn't a
            // number, such as "a", makes Integer.valueOf throw NumberFormatException, which this
            // catch does not handle, so it reaches the caller unwrapped.
            final Integer lo = Integer.valueOf(json.getString(FIELD_LO));
            final Integer hi = Integer.valueOf(json.getString(FIELD_HI));
            hostRange = new HostRange(lo, hi);
        } catch (JSONException e) {
            throw new UnmarshallingException(null, e);
        }

        return hostRange;
    }
}
