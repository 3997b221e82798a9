package com.solviren.android.ace.address;

/**
 * Models rating information for a Place. Note that more than one vendor could provide ratings
 * for a particular Place. {@link RatingInfo} allows you to represent this information for one vendor.
 */
public class RatingInfo {

    private double mAverageRating;
    private int mNumberOfRatings;
    private String mSourceVendor;

    /**
     * A negative average marks that no rating has been set.
     */
    public RatingInfo() {

        // crufty defaults here
        mAverageRating = -1f;
        mNumberOfRatings = 0;
        mSourceVendor = "";
    }

    public RatingInfo(RatingInfo copy) {
        mAverageRating = copy.mAverageRating;
        mNumberOfRatings = copy.mNumberOfRatings;
        mSourceVendor = copy.mSourceVendor;
    }

    public double getAverageRating() {
        return mAverageRating;
    }

    public int getNumberOfRatings() {
        return mNumberOfRatings;
    }

    public String getSourceVendor() {
        return mSourceVendor;
    }

    public void setAverageRating(double averageRating) {
        this.mAverageRating = averageRating;
    }

    public void setNumberOfRatings(int numberOfRatings) {
        this.mNumberOfRatings = numberOfRatings;
    }

    public void setSourceVendor(String sourceVendor) {
        this.mSourceVendor = sourceVendor;
    }

}
