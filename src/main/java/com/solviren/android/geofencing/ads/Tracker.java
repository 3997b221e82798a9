/*
 * Holds tracking URLs; track passes the whole list to UrlTrackingUtil, and getUrls returns a
 * read-only view that still reflects later changes to the constructor's list.
 */
package com.solviren.android.geofencing.ads;

import com.solviren.android.geofencing.util.UrlTrackingUtil;

import java.util.Collections;
import java.util.List;

public class Tracker {

    private List<String> mUrls;

    public Tracker(List<String> urls) {
        this.mUrls = urls;
    }

    public List<String> getUrls() {
        return Collections.unmodifiableList(mUrls);
    }
    
    public void track() {
        UrlTrackingUtil.trackUrls(mUrls);
    }
}
