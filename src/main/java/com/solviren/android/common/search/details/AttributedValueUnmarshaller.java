/*
 * Static helpers that read a "value" field and an optional vendor id from a JSON object into an
 * AttributedValue. Missing or unreadable values are turned into an UnmarshallingException.
 */
package com.solviren.android.common.search.details;

import com.solviren.android.common.model.vendor.AttributedValue;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributedValueUnmarshaller {

    public static <T> AttributedValue<T> unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        try {
            // A missing "value" key throws JSONException, which is rewrapped below; the vendor is
            // null when neither vendor key is present.
            return new AttributedValue<>((T) jsonObject.get("value"), DetailsUnmarshaller.getOptionalVendor(jsonObject));
        } catch (JSONException | ClassCastException e) {
            throw new UnmarshallingException(e);
        }
    }

    public static AttributedValue<Double> unmarshalDoubleVendorData(JSONObject jsonObject) throws UnmarshallingException {
        try {

            // getDouble also accepts numeric strings such as "3.5"; a non-numeric value and an
            // absent key both produce the "A value is required." error.
            return new AttributedValue<>(jsonObject.getDouble("value"), DetailsUnmarshaller.getOptionalVendor(jsonObject));

        } catch (JSONException e) {
            throw new UnmarshallingException("A value is required.", e);
        }
    }

    public static AttributedValue<String> unmarshalStringVendorData(JSONObject jsonObject) throws UnmarshallingException {
        try {
            return new AttributedValue<>(jsonObject.getString("value"), DetailsUnmarshaller.getOptionalVendor(jsonObject));

        } catch (JSONException e) {
            throw new UnmarshallingException("A value is required.", e);
        }
    }
}
