package com.yahoo.data.bcookieprovider.internal;

/**
 * Mutable pair of advertiser id and boxed limit-ad-tracking flag. A null flag means the flag was
 * not read.
 */
public class YAdInfo {
    public String advertiserId;
    public Boolean limitAdTracking;

    public YAdInfo(String advertiserId, Boolean limitAdTracking) {
        this.advertiserId = advertiserId;
        this.limitAdTracking = limitAdTracking;
    }
}
