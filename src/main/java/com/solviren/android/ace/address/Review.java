package com.solviren.android.ace.address;

import java.util.Date;

/**
 * A review of a place constructed using a Builder pattern.
 */
public class Review {

    private final Author mAuthor;
    private final String mHeadline;
    private final String mBody;
    private final String mPros;
    private final String mCons;
    private final double mRatingScaleOf10;
    private final String mRatingDescription;
    private final String mUrl;
    private final Date mCreatedOn;
    private final String mSourceVendor;

    public static class Builder {

        private Author mAuthor;
        private String mHeadline;
        private String mBody;
        private String mPros;
        private String mCons;
        private double mRating;
        private String mRatingDescription;
        private String mUrl;
        private Date mCreatedOn;
        private String mSourceVendor;

        public Review build() {
            return new Review(this);
        }

        /**
         * The date is copied on the way in; a null date throws here.
         */
        public Builder createdOn(Date createdOn) {
            mCreatedOn = new Date(createdOn.getTime());
            return this;
        }

        /**
         * Author of the review
         * 
         * @param author (required)
         */
        public Builder author(Author author) {
            mAuthor = author;
            return this;
        }

        /**
         * Main contents of the review
         * 
         * @param body (required)
         */
        public Builder body(String body) {
            mBody = body;
            return this;
        }

        /**
         * List of negative reactions
         * 
         * @param cons (optional)
         */
        public Builder cons(String cons) {
            mCons = cons;
            return this;
        }

        /**
         * Summary title of the review
         * 
         * @param headline (optional)
         */
        public Builder headline(String headline) {
            mHeadline = headline;
            return this;
        }

        /**
         * List of positive reactions
         * 
         * @param pros (optional)
         */
        public Builder pros(String pros) {
            mPros = pros;
            return this;
        }

        /**
         * Numeric rating of establishment as stated in this review on a scale of 0 to 10
         * 
         * @param ratingScaleOf10 (required)
         */
        public Builder rating(double ratingScaleOf10) {
            mRating = ratingScaleOf10;
            return this;
        }

        /**
         * Description name of the amount (e.g. "thumbs up", or "5 stars")
         * 
         * @param ratingDescription (optional)
         */
        public Builder ratingDescription(String ratingDescription) {
            mRatingDescription = ratingDescription;
            return this;
        }

        /**
         * Url to view this particular review at source site
         * 
         * @param url (optional)
         */
        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        /**
         * Name of the source vendor for review data
         * 
         * @param sourceVendor (optional)
         */
        public Builder sourceVendor(String sourceVendor) {
            mSourceVendor = sourceVendor;
            return this;
        }

    }

    /**
     * Throws if no creation date was set on the builder.
     */
    public Date getCreatedDate() {
        // defensive copy, so callers cannot change the stored date
        return new Date(mCreatedOn.getTime());
    }

    private Review(Builder reviewBuilder) {
        mAuthor = reviewBuilder.mAuthor;
        mHeadline = reviewBuilder.mHeadline;
        mBody = reviewBuilder.mBody;
        mPros = reviewBuilder.mPros;
        mCons = reviewBuilder.mCons;
        mRatingScaleOf10 = reviewBuilder.mRating;
        mRatingDescription = reviewBuilder.mRatingDescription;
        mUrl = reviewBuilder.mUrl;
        mCreatedOn = reviewBuilder.mCreatedOn;
        mSourceVendor = reviewBuilder.mSourceVendor;
    }

    public Author getAuthor() {
        return mAuthor;
    }

    public String getBody() {
        return mBody;
    }

    public String getCons() {
        return mCons;
    }

    public String getHeadline() {
        return mHeadline;
    }

    public String getPros() {
        return mPros;
    }

    public String getRatingDescription() {
        return mRatingDescription;
    }

    public double getRatingScaleOf10() {
        return mRatingScaleOf10;
    }

    public String getReviewUrl() {
        return mUrl;
    }

    public String getSourceVendor() {
        return mSourceVendor;
    }
}
