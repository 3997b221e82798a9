package com.solviren.android.model;

/**
 * Contains data for Offers.
 * 
 */
public class Offers {
    /** URL to the offer. */
    public String url;
    
    /** Number of coupons available. */
    public int numberOfOffers;
}
