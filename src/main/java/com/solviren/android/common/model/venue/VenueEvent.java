package com.solviren.android.common.model.venue;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.MalformedURLException;
import java.net.URL;

import org.joda.time.DateTime;

/**
 * Value object for venue event data.
 */
public class VenueEvent extends AbstractModel {

    public static Builder builder(int id, String name) {
        return new Builder(id, name);
    }

    private final int mId;
    private final String mName;
    private final URL mUrl;
    private final DateTime mStart;
    private final String mTimeZone;
    private final boolean mDateTbd;
    private final Double mLowestPrice;
    private final Double mHighestPrice;
    /**
     * Prices are boxed, so null means "not supplied" while NaN is still possible from the builder.
     */
    private final Double mAveragePrice;

    private VenueEvent(Builder builder) {
        mId = builder.mId;
        mName = builder.mName;
        mUrl = builder.mUrl;
        mStart = builder.mStart;
        mTimeZone = builder.mTimeZone;
        mDateTbd = builder.mDateTbd;
        mLowestPrice = builder.mLowestPrice;
        mHighestPrice = builder.mHighestPrice;
        mAveragePrice = builder.mAveragePrice;
    }

    /**
     * Returns the float number that is the average of all prices for this event.
     */
    public Double getAveragePrice() {
        return mAveragePrice;
    }

    /**
     * Returns the float number that is the highest price for this event.
     */
    public Double getHighestPrice() {
        return mHighestPrice;
    }

    /**
     * Returns the identifier.
     */
    public int getId() {
        return mId;
    }

    /**
     * Returns the float number that is the lowest price for this event.
     */
    public Double getLowestPrice() {
        return mLowestPrice;
    }

    /**
     * Returns the name.
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the start date and time.
     */
    public DateTime getStart() {
        return mStart;
    }

    /**
     * Returns the time zone name.
     */
    public String getTimeZone() {
        return mTimeZone;
    }

    /**
     * Returns the URL to SeatGeek Event page where customers can buy tickets if they desire.
     */
    public URL getUrl() {
        return mUrl;
    }

    /**
     * Whether or not a lowest price is available for this event.
     */
    public boolean hasLowestPrice() {
        // Null and NaN both count as "no lowest price".
        return (mLowestPrice != null && !mLowestPrice.isNaN());
    }

    /**
     * Info only. True if the date for the event is TBD (ticket buyers do not see date on site if this is the case).
     *
     * @return <tt>true</tt> if the date has not been confirmed, <tt>false</tt> otherwise
     */
    public boolean isDateTbd() {
        return mDateTbd;
    }

    public static class Builder {

        private final int mId;
        private final String mName;

        private URL mUrl;
        private DateTime mStart;
        private String mTimeZone;
        private boolean mDateTbd;
        private Double mLowestPrice;
        private Double mHighestPrice;
        private Double mAveragePrice;

        public Builder averagePrice(double averagePrice) {
            mAveragePrice = averagePrice;
            return this;
        }

        public VenueEvent build() {
            return new VenueEvent(this);
        }

        public Builder dateTbd(boolean dateTbd) {
            mDateTbd = dateTbd;
            return this;
        }

        public Builder highestPrice(double highestPrice) {
            mHighestPrice = highestPrice;
            return this;
        }

        public Builder lowestPrice(double lowestPrice) {
            mLowestPrice = lowestPrice;
            return this;
        }

        public Builder start(DateTime start) {
            mStart = start;
            return this;
        }

        public Builder timeZone(String timeZone) {
            mTimeZone = timeZone;
            return this;
        }

        /**
         * A malformed URL is swallowed, leaving any earlier URL in place, and null input also
         * throws MalformedURLException, so it is swallowed too.
         */
        public Builder url(String url) {
            try {
                mUrl = new URL(url);
            } catch (MalformedURLException e) {
                final String message = "Skipping mal-formed URL \"" + url + "\"";
            }
            return this;
        }

        private Builder(int id, String name) {
            ParamUtil.validateParamNotNull(name);
            mId = id;
            // The name is trimmed here, so getName never has leading or trailing whitespace.
            mName = name.trim();
        }
    }
}
