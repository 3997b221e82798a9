/*
 * Turns a JSON object's "value" field plus an optional vendor into an AttributedValue, with a
 * generic form and typed Double and String forms. JSON failures are rethrown as
 * UnmarshallingException.
 */
package com.solviren.android.ace.details;

import com.solviren.android.ace.address.AttributedValue;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributedValueUnmarshaller {

    @SuppressWarnings("unchecked")
    public static <T> AttributedValue<T> unmarshal(JSONObject object) throws UnmarshallingException {
        try {
            // T is erased at run time, so this cast checks nothing and the value keeps whatever
            // type JSONObject holds, e.g. Integer for 5.
            T value = (T)object.get("value");
            String vendor = DetailsUnmarshaller.getOptionalVendor(object);
            return new AttributedValue<>(value, vendor);

        } catch (JSONException | ClassCastException e) {
            throw new UnmarshallingException(e);
        }
    }

    public static AttributedValue<Double> unmarshalDoubleVendorData(JSONObject object) throws UnmarshallingException {
        try {
            // getDouble also accepts numeric strings, so 3.5 and "3.5" both give 3.5; a missing or
            // non-numeric value throws.
            Double value = object.getDouble("value");
            String vendor = DetailsUnmarshaller.getOptionalVendor(object);
            return new AttributedValue<>(value, vendor);

        } catch (JSONException e) {
            throw new UnmarshallingException("A value is required.", e);
        }
    }

    public static AttributedValue<String> unmarshalStringVendorData(JSONObject object) throws UnmarshallingException {
        try {
            // getString converts non-string values to text, so 42 becomes "42"; a missing key
            // throws.
            String value = object.getString("value");
            String vendor = DetailsUnmarshaller.getOptionalVendor(object);
            return new AttributedValue<>(value, vendor);

        } catch (JSONException e) {
            throw new UnmarshallingException("A value is required.", e);
        }
    }
}
