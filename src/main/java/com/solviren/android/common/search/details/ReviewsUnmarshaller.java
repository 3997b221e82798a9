/*
 * Turns the "reviews"."values" array of a JSON object into a list of Review objects. unmarshal
 * walks the array and calls unmarshalReview for each element, which fills a Review.Builder with
 * the author, the rating and text fields and the creation date. A review whose author or date
 * cannot be read yields null and is left out, so bad entries are dropped one by one. One date
 * formatter, held by the shared INSTANCE, is reused for every review.
 */
package com.solviren.android.common.search.details;

import com.solviren.android.ace.address.Review;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewsUnmarshaller implements JsonObjectUnmarshaller<List<Review>> {

    private static final String CREATED_ON_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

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

    public static final ReviewsUnmarshaller INSTANCE = new ReviewsUnmarshaller();

    /**
     * Locale.ROOT keeps parsing independent of the device locale; the pattern needs a literal T
     * between date and time and has no time-zone field, so the default zone applies.
     */
    private final SimpleDateFormat mDateFormatter =
            new SimpleDateFormat(CREATED_ON_DATE_FORMAT, Locale.ROOT);

    private ReviewsUnmarshaller() {
    }

    private void addAuthor(Review.Builder builder, JSONObject json)
            throws UnmarshallingException {
        // Only reviews carrying an "author" key get an author; the review object itself is passed
        // to AuthorUnmarshaller.
        if (json.has("author")) {
            builder.author(AuthorUnmarshaller.INSTANCE.unmarshal(json));
        }
    }

    private void addCreatedOn(Review.Builder builder, JSONObject json)
            throws JSONException, UnmarshallingException {
        if (json.has(FIELD_CREATED_ON)) {
            String createdOnStr = json.getString(FIELD_CREATED_ON);
            try {
                // Text that does not match the pattern becomes an UnmarshallingException, which
                // unmarshalReview catches, so the review is dropped rather than kept without a
                // date.
                builder.createdOn(mDateFormatter.parse(createdOnStr));
            } catch (ParseException e) {
                throw new UnmarshallingException(
                        "Error parsing created on date: " + createdOnStr, e);
            }
        }
    }

    private Review unmarshalReview(JSONObject json) {
        Review review = null;
        try {
            Review.Builder reviewBuilder = new Review.Builder();
            addAuthor(reviewBuilder, json);
            // optDouble gives NaN for an absent or non-numeric rating, and optString gives an
            // empty string for each absent text field, so these reads cannot fail.
            reviewBuilder.rating(json.optDouble(FIELD_RATING));
            reviewBuilder.headline(json.optString(FIELD_HEADLINE));
            reviewBuilder.body(json.optString(FIELD_BODY));
            reviewBuilder.pros(json.optString(FIELD_PROS));
            reviewBuilder.cons(json.optString(FIELD_CONS));
            reviewBuilder.ratingDescription(json.optString(FIELD_RATING_DESCRIPTION));
            reviewBuilder.url(json.optString(FIELD_URL));
            addCreatedOn(reviewBuilder, json);
            review = reviewBuilder.build();
        } catch (JSONException e) {
            // Don't log this. We expect occasional errors parsing reviews -- just skip the invalid ones
        } catch (UnmarshallingException e) {
            // Don't log this. We expect occasional errors parsing reviews -- just skip the invalid ones
        }
        return review;
    }

    @Override
    public List<Review> unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        List<Review> returnReviews = new ArrayList<Review>();

        try {
            // A missing "reviews" object or "values" array throws here and leaves the list empty;
            // a non-object element later stops the loop but keeps the reviews already added.
            JSONArray reviewsList = jsonObject.getJSONObject(FIELD_REVIEWS)
                    .getJSONArray(FIELD_REVIEWS_LIST);
            for (int i = 0; i < reviewsList.length(); i++) {
                JSONObject jsonReview = reviewsList.getJSONObject(i);
                CollectionUtils.addIgnoreNull(returnReviews, unmarshalReview(jsonReview));
            }
        } catch (JSONException e) {
            //don't care if exception, just don't add reviews
        }

        return returnReviews;
    }
}
