/*
 * Builds a RatingInfo from the reviewCount and aggregateRating objects, each of which
 * AttributedValueUnmarshaller reads as a value paired with a vendor id. The values are copied only
 * when both vendor ids are equal. Otherwise the mismatch is logged, and a RatingInfo with nothing
 * set is returned. A missing or non-object field throws UnmarshallingException, which is why
 * DetailsUnmarshaller checks for both keys first.
 */
package com.solviren.android.ace.details;

import com.solviren.android.ace.address.AttributedValue;
import com.solviren.android.ace.address.RatingInfo;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import com.solviren.android.common.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingInfoUnmarshaller implements JsonObjectUnmarshaller<RatingInfo> {
    public static final RatingInfoUnmarshaller INSTANCE = new RatingInfoUnmarshaller();

    /**
     * Both keys are public so that DetailsUnmarshaller can check for them before calling this
     * unmarshaller.
     */
    public static final String FIELD_AVERAGE_RATING = "aggregateRating";
    public static final String FIELD_NUM_RATINGS = "reviewCount";

    private RatingInfoUnmarshaller() {
    }

    @Override
    public RatingInfo unmarshal(JSONObject json) throws UnmarshallingException {
        RatingInfo info = new RatingInfo();
        try {
            AttributedValue<Integer> ratingCount = AttributedValueUnmarshaller.unmarshal(json.getJSONObject(FIELD_NUM_RATINGS));
            AttributedValue<Double> ratingAverage = AttributedValueUnmarshaller.unmarshalDoubleVendorData(json.getJSONObject(FIELD_AVERAGE_RATING));
            // For example, a count and an average that both name vendor 4097 are copied together
            // with that vendor. If they name different vendors, neither value is used.
            if (StringUtils.areEqual(ratingAverage.getVendorId(), ratingCount.getVendorId())) {
                info.setSourceVendor(ratingAverage.getVendorId());
                info.setAverageRating(ratingAverage.getValue().doubleValue());
                info.setNumberOfRatings(ratingCount.getValue());
            } else {
                // the values come from different sources, so neither is used; log the unexpected response
                ErrorConditionLogger.logException(new ErrorLoggingException("Average Rating and Rating Count do not have same source, disregarding both"));
            }
        } catch (JSONException e) {
            throw new UnmarshallingException("error unmarshalling rating info", e);
        }

        return info;
    }
}
