/*
 * Model of a single event with final fields, created only through the nested Builder. builder(id,
 * name) starts it, chained setters fill the optional fields, and build() copies every builder
 * field into a new VenueEvent. The name is required and trimmed. Any other field may stay unset,
 * which leaves references null, the TBD flag false and the prices null. Prices are boxed Doubles,
 * so "never set" can be told apart from zero, and hasLowestPrice treats both null and NaN as no
 * price.
 */
package com.solviren.android.ace.address;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.MalformedURLException;
import java.net.URL;

import org.joda.time.DateTime;

public class VenueEvent extends AbstractModel {

    /**
     * Integer identifier for the event.
     */
    private final int mId;

    /**
     * The title of the event.
     */
    private final String mName;

    /**
     * The URL of the event.
     * May be null.
     */
    private final URL mUrl;

    /**
     * The DateTime of start of the event.
     * May be null.
     * See dateTbd.
     */
    private final DateTime mStart;

    /**
     * The time zone that the event takes place in.
     */
    private final String mTimeZone;

    /**
     * false if the date of the event has been confirmed, true if the date is currently to be determined/announced.
     */
    private final boolean mDateTbd;

    /**
     * Lowest ticket price.
     */
    private final Double mLowestPrice;

    /**
     * Highest ticket price.
     */
    private final Double mHighestPrice;

    /**
     * Average ticket price.
     */
    private final Double mAveragePrice;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public URL getUrl() {
        return mUrl;
    }

    public DateTime getStart() {
        return mStart;
    }

    public String getTimeZone() {
        return mTimeZone;
    }

    public boolean isDateTbd() {
        return mDateTbd;
    }

    public Double getLowestPrice() {
        return mLowestPrice;
    }

    public Double getHighestPrice() {
        return mHighestPrice;
    }

    public Double getAveragePrice() {
        return mAveragePrice;
    }

    /**
     * A price counts only when it was set and is a real number: after lowestPrice(Double.NaN) the
     * getter returns NaN, but this method returns false.
     */
    public boolean hasLowestPrice() {
        return mLowestPrice != null && !mLowestPrice.isNaN();
    }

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

    public static Builder builder(int id, final String name) {
        return new Builder(id, name);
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

        /**
         * The name must be non-null because it is validated and then trimmed, so "  Jazz Night "
         * is stored as "Jazz Night".
         */
        private Builder(int id, final String name) {
            ParamUtil.validateParamNotNull(name);
            mId = id;
            mName = name.trim();
        }

        /**
         * If the text is not a well-formed URL, the exception is caught, mUrl keeps its earlier
         * value (null unless set before), and chaining continues.
         */
        public Builder url(String url) {
            try {
                mUrl = new URL(url);
            } catch (MalformedURLException e) {
                new StringBuilder().append("Skipping mal-formed URL \"").append(url).append("\"");
            }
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

        public Builder dateTbd(boolean dateTbd) {
            mDateTbd = dateTbd;
            return this;
        }

        /**
         * The primitive argument is boxed, so once this is called the price is no longer null,
         * although NaN can still get through; see hasLowestPrice.
         */
        public Builder lowestPrice(double lowestPrice) {
            mLowestPrice = lowestPrice;
            return this;
        }

        public Builder highestPrice(double highestPrice) {
            mHighestPrice = highestPrice;
            return this;
        }

        public Builder averagePrice(double averagePrice) {
            mAveragePrice = averagePrice;
            return this;
        }

        public VenueEvent build() {
            return new VenueEvent(this);
        }
    }
}
