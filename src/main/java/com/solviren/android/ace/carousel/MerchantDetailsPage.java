/*
 * Holds details-page values read from the carousel JSON and checks whether the current time falls
 * strictly between its start and end dates.
 */
package com.solviren.android.ace.carousel;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MerchantDetailsPage {

    private static final String LOG_TAG = "ace.merchantdetailspage";
    private static final String DATE_FORMAT = "MM/dd/yyyy";
    /**
     * One day in milliseconds, 86,400,000, which fits in an int before widening to long.
     */
    private static final long MILLIS_IN_DAY = 1000*60*60*24;

    public String templateId;
    public String trackerURL;
    public String startDate;
    public String endDate;
    public String imageUrl;

    /**
     * Missing dates default to one day before and after now, so a page with no dates is valid.
     * Dates parse as MM/dd/yyyy to midnight at the start of that day in the default time zone, so
     * the page is already invalid during its end day.
     */
    public boolean isDateValid() {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        Date now = new Date();
        Date startDate = new Date(now.getTime() - MILLIS_IN_DAY);
        Date endDate = new Date(now.getTime() + MILLIS_IN_DAY);

        try {
            if (this.startDate != null) {
                startDate = sdf.parse(this.startDate);
            }
            if (this.endDate != null) {
                endDate = sdf.parse(this.endDate);
            }
        } catch (ParseException pe) {
            Log.e(LOG_TAG, "Error parsing date: "+pe.getMessage());
        }

        return now.getTime() > startDate.getTime() && now.getTime() < endDate.getTime();
    }

}
