/*
 * Turns a JSON object into a list of Review objects by reading the array at reviews.values and
 * building one Review from each element. unmarshal walks the array and passes each element to
 * unmarshalReview, which fills a Review.Builder field by field. The author comes from
 * AuthorUnmarshaller, and the creation date comes from the formatter held by this class. A failure
 * inside one element drops only that element. A missing wrapper or array gives an empty list, and
 * the single INSTANCE shares one formatter across all calls.
 */
package com.solviren.android.ace.details;

import com.solviren.android.common.util.ContainerUtil;

import com.solviren.android.ace.address.Review;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts together the details of the {@link com.solviren.android.ace.address.Review}
 */
public class ReviewsUnmarshaller implements JsonObjectUnmarshaller<List<Review>> {

    public static final String FIELD_REVIEWS = "reviews";

    private static final String FIELD_REVIEWS_LIST = "values";

    private static final String FIELD_RATING = "reviewRating";

    private static final String FIELD_HEADLINE = "headline";

    private static final String FIELD_BODY = "reviewBody";

    private static final String FIELD_PROS = "pros";

    private static final String FIELD_CONS = "cons";

    private static final String FIELD_RATING_DESCRIPTION = "ratingDescription";

    private static final String FIELD_URL = "reviewUrl";

    private static final String FIELD_CREATED_ON = "created";

    private static final String CREATED_ON_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static final ReviewsUnmarshaller INSTANCE = new ReviewsUnmarshaller();

    private final SimpleDateFormat mDateFormatter;

    private ReviewsUnmarshaller() {
        // Locale.ROOT makes parsing of this numeric pattern independent of the device locale; no
        // time zone is set, so the default zone applies.
        mDateFormatter = new SimpleDateFormat(CREATED_ON_DATE_FORMAT, Locale.ROOT);
    }

    private void addAuthor(Review.Builder builder, JSONObject jsonObject) throws UnmarshallingException {
        if (jsonObject.has("author")) {
            // The whole review object is passed, not its author value.
            builder.author(AuthorUnmarshaller.INSTANCE.unmarshal(jsonObject));
        }
    }

    private void addCreatedOn(Review.Builder builder, JSONObject jsonObject)
            throws JSONException, UnmarshallingException {
        if (jsonObject.has(FIELD_CREATED_ON)) {
            String createOn = jsonObject.getString(FIELD_CREATED_ON);
            try {
                // parse reads from the start of the text and may leave trailing characters unread;
                // text that does not match the pattern throws ParseException, which is rethrown as
                // UnmarshallingException.
                Date date = mDateFormatter.parse(createOn);
                builder.createdOn(date);
            } catch (ParseException e) {
                throw new UnmarshallingException("Error parsing created on date: " + createOn, e);
            }
        }
    }

    private Review unmarshalReview(JSONObject obj) {
        Review review = null;
        try {
            Review.Builder builder = new Review.Builder();
            addAuthor(builder, obj);
            // optDouble gives NaN when the rating is missing or not numeric, so NaN can reach the
            // builder.
            double rating = obj.optDouble(FIELD_RATING);
            builder.rating(rating);
            // optString gives an empty string for missing fields, so absent text fields become
            // empty rather than null.
            builder.headline(obj.optString(FIELD_HEADLINE));
            builder.body(obj.optString(FIELD_BODY));
            builder.pros(obj.optString(FIELD_PROS));
            builder.cons(obj.optString(FIELD_CONS));
            builder.ratingDescription(obj.optString(FIELD_RATING_DESCRIPTION));
            builder.url(obj.optString(FIELD_URL));
            addCreatedOn(builder, obj);
            review = builder.build();
        } catch (JSONException e) {
            // do nothing
        } catch (UnmarshallingException e) {
            // do nothing
        }
        // review stays null when any step throws, and unmarshal hands it to addIgnoreNull.
        return review;
    }

    @Override
    public List<Review> unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        List<Review> reviews = new ArrayList<>();
        try {
            // A missing reviews object or values array throws JSONException, which is caught
            // below. A non-object element also throws, which stops the loop and returns only the
            // reviews built before it.
            JSONObject reviewsObj = jsonObject.getJSONObject(FIELD_REVIEWS);
            JSONArray array = reviewsObj.getJSONArray(FIELD_REVIEWS_LIST);
            for (int i = 0; i < array.length(); i++) {
                Review review = unmarshalReview(array.getJSONObject(i));
                ContainerUtil.addIgnoreNull(reviews, review);
            }
        } catch (JSONException e) {
            // do nothing
        }
        return reviews;
    }
}
