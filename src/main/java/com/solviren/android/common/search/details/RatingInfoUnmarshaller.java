/*
 * Reads a place's rating into a RatingInfo from the "reviewCount" and "aggregateRating" objects,
 * each parsed by AttributedValueUnmarshaller into a value tagged with a vendor id. Both objects
 * are required; a missing or non-object one becomes an UnmarshallingException.
 */
package com.solviren.android.common.search.details;

import com.solviren.android.ace.address.RatingInfo;
import com.solviren.android.common.model.vendor.AttributedValue;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RatingInfoUnmarshaller implements JsonObjectUnmarshaller<RatingInfo> {

    public static final RatingInfoUnmarshaller INSTANCE = new RatingInfoUnmarshaller();

    public static final String FIELD_NUM_RATINGS = "reviewCount";
    public static final String FIELD_AVERAGE_RATING = "aggregateRating";

    private RatingInfoUnmarshaller() {
    }

    @Override
    public RatingInfo unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        RatingInfo returnInfo = new RatingInfo();
        try {
            JSONObject jsonNumRatings = jsonObject.getJSONObject(FIELD_NUM_RATINGS);
            AttributedValue<Integer> numRatings = AttributedValueUnmarshaller.unmarshal(jsonNumRatings);

            JSONObject jsonAverage = jsonObject.getJSONObject(FIELD_AVERAGE_RATING);
            AttributedValue<Double> averageRating =
                    AttributedValueUnmarshaller.unmarshalDoubleVendorData(jsonAverage);

            // The count and the average are kept only as a pair: when their vendor ids differ, the
            // mismatch is logged and an empty RatingInfo is returned, so figures from two sources
            // are never mixed. StringUtils.equals is null-safe, so two null vendor ids count as
            // equal.
            if (StringUtils.equals(averageRating.getVendorId(), numRatings.getVendorId())) {
                returnInfo.setSourceVendor(averageRating.getVendorId());
                returnInfo.setAverageRating(averageRating.getValue());
                returnInfo.setNumberOfRatings(numRatings.getValue());
            } else {
                ErrorConditionLogger.logException(new ErrorLoggingException(
                        "Average Rating and Rating Count do not have same source, disregarding both"));
            }
        } catch (JSONException e) {
            throw new UnmarshallingException("error unmarshalling rating info", e);
        }
        return returnInfo;
    }
}
