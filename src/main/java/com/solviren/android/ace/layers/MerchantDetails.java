/*
 * Holds a merchant's text fields and decides whether its start and end dates enclose the current
 * moment.
 */
package com.solviren.android.ace.layers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MerchantDetails {

    /**
     * Parsed with Locale.ROOT in the default time zone, so each date stands for midnight at the
     * start of that day.
     */
    private static final String DATE_FORMAT = "MM/dd/yyyy";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, which fits in int arithmetic before it is widened to long.
     */
    private static final long MILLIS_IN_DAY = 24 * 60 * 60 * 1000;

    private String mTrackerUrl;
    private String mEndDate;
    private String mImageUrl;
    private String mStartDate;
    private String mTemplateId;

    /**
     * A missing date defaults to one day before or after now, so with neither date set the result
     * is true. Both bounds are strict: an end date of today parses to this morning's midnight, so
     * the result is false for that whole day.
     */
    public boolean isDateValid() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.ROOT);
        Date now = new Date();
        Date startDate = new Date(now.getTime() - MILLIS_IN_DAY);
        Date endDate = new Date(now.getTime() + MILLIS_IN_DAY);
        // The start date is parsed first, so if it fails to parse, the end date is not parsed at
        // all.
        try {
            if (getStartDate() != null) {
                startDate = dateFormat.parse(getStartDate());
            }
            if (getEndDate() != null) {
                endDate = dateFormat.parse(getEndDate());
            }
        } catch (ParseException e) {
            // dates that were not parsed keep their defaults of one day around now
        }
        return now.getTime() > startDate.getTime() && now.getTime() < endDate.getTime();
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getTemplateId() {
        return mTemplateId;
    }

    public String getTrackerUrl() {
        return mTrackerUrl;
    }

    public void setEndDate(String endDate) {
        mEndDate = endDate;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    public void setTemplateId(String templateId) {
        mTemplateId = templateId;
    }

    public void setTrackerURL(String trackerURL) {
        mTrackerUrl = trackerURL;
    }
}
