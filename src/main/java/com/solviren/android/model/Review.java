package com.solviren.android.model;

/**
 * Contains data for a review.
 * 
 */
public class Review {
    /** How it rates. */
    public String rating;

    /** Date of review. */
    public String date;

    /** Author name. */
    public String author;

    /** Title of review. */
    public String title;

    /** Text of review. */
    public String text;

    /** Author of quoted content within the review. */
    public String attributionSource;

    /** Text of quoted content within the review. */
    public String attributionText;

    /** The image for the logo. */
    public String attributionLogo;

    /** URL for attributed content. */
    public String url;

    /** PPE URL for attributed content. */
    public String urlPpe;

    /** Pros of review. */
    public String pros;

    /** Cons of review. */
    public String cons;

    /**
     * Both helpfulness counts are kept as text, so parse them before comparing or summing.
     */
    public String helpfulCount;

    public String helpfulnessTotalCount;
}
