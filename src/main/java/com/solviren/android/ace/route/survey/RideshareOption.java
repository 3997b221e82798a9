/*
 * Describes one rideshare product offer with its timing, optional cost and surge, product details
 * and referral URLs. Instances come from the nested Builder: its constructor requires a non-blank
 * product id, and each setter checks its argument. build passes the builder to the RideshareOption
 * constructor, which rejects it unless durationInfo and urlSet were called. Optional values are
 * held as nullable references, and most have a matching has method to test presence.
 */
package com.solviren.android.ace.route.survey;

import android.net.Uri;

import com.solviren.android.ace.route.linking.IntentUrlSet;
import com.solviren.android.common.util.ParamUtil;
import com.solviren.android.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.Currency;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public class RideshareOption {
    private final String mAppPackageName;
    private final DateTime mArrivalTime;
    private final BigDecimal mCost;
    private final Currency mCostCurrency;
    /**
     * Null until passengerCapacity is called; hasPassengerCapacity tests this.
     */
    private final Integer mPassengerCapacity;
    private final String mProductDescription;
    private final String mProductId;
    private Uri mProductImageUri;
    private final String mProductName;
    /**
     * Null when no surge multiplier was set.
     */
    private final Double mSurgeChargeMultiplier;
    private final Duration mTimeToArrival;
    /**
     * Always meaningful, because the constructor requires durationInfo, which sets this together
     * with both arrival values.
     */
    private final int mWaitTimeSeconds;

    private IntentUrlSet mUrlSet;

    public RideshareOption(Builder builder) {
        // Checks the two values durationInfo sets; a builder that never called it fails here at
        // build time, not at a setter.
        if (builder.mTimeToArrival == null || builder.mArrivalTime == null) {
            throw new IllegalStateException("must have arrival time and time to arrival");
        }
        // urlSet is the other call the builder must receive before build.
        if (builder.mUrlSet == null) {
            throw new IllegalStateException("must have a request uri");
        }

        mProductId = builder.mProductId;
        mCost = builder.mCost;
        mCostCurrency = builder.mCostCurrency;
        mTimeToArrival = builder.mTimeToArrival;
        mWaitTimeSeconds = builder.mWaitTimeSeconds;
        mArrivalTime = builder.mArrivalTime;
        mUrlSet = builder.mUrlSet;
        mSurgeChargeMultiplier = builder.mSurgeChargeMultiplier;
        mProductName = builder.mProductName;
        mProductDescription = builder.mProductDescription;
        mPassengerCapacity = builder.mPassengerCapacity;
        mProductImageUri = builder.mProductImageUri;
        mAppPackageName = builder.mAppPackageName;
    }

    public String getAppPackageName() {
        return mAppPackageName;
    }

    public DateTime getArrivalTime() {
        return mArrivalTime;
    }

    public BigDecimal getCost() {
        return mCost;
    }

    public Currency getCostCurrency() {
        return mCostCurrency;
    }

    public int getPassengerCapacity() {
        return mPassengerCapacity;
    }

    public String getProductDescription() {
        return mProductDescription;
    }

    public String getProductId() {
        return mProductId;
    }

    public Uri getProductImageUri() {
        return mProductImageUri;
    }

    public String getProductName() {
        return mProductName;
    }

    public float getSurgeChargeMultiplier() {
        return mSurgeChargeMultiplier.floatValue();
    }

    public Duration getTimeToArrival() {
        return mTimeToArrival;
    }

    public IntentUrlSet getUrlSet() {
        return mUrlSet;
    }

    public int getWaitTimeSeconds() {
        return mWaitTimeSeconds;
    }

    /**
     * cost() sets the amount and the currency together, so a true result also means a currency is
     * present.
     */
    public boolean hasCost() {
        return mCost != null;
    }

    public boolean hasPassengerCapacity() {
        return mPassengerCapacity != null;
    }

    /**
     * Blank counts as absent: productDescription accepts an empty string, but this returns false
     * for it.
     */
    public boolean hasProductDescription() {
        return StringUtils.isNotBlank(mProductDescription);
    }

    public boolean hasProductImageUri() {
        return mProductImageUri != null;
    }

    /**
     * Same blank-as-absent rule as the description.
     */
    public boolean hasProductName() {
        return StringUtils.isNotBlank(mProductName);
    }

    public boolean hasSurgeMultiplier() {
        return mSurgeChargeMultiplier != null;
    }

    /**
     * Fields are package-private so the RideshareOption constructor reads them directly; setters
     * may be called in any order, and a repeated call overwrites the earlier value.
     */
    public static class Builder {
        String mAppPackageName;
        DateTime mArrivalTime;
        BigDecimal mCost;
        Currency mCostCurrency;
        Integer mPassengerCapacity;
        String mProductDescription;
        Uri mProductImageUri;
        String mProductName;
        Double mSurgeChargeMultiplier;
        Duration mTimeToArrival;
        IntentUrlSet mUrlSet;
        int mWaitTimeSeconds;
        /**
         * The only value fixed when the builder is created.
         */
        final String mProductId;

        public Builder(String productId) {
            // A blank id is rejected before any other value can be set.
            ParamUtil.validateParamNotBlank(productId);
            mProductId = productId;
        }

        public Builder appPackageName(String packageName) {
            mAppPackageName = packageName;

            return this;
        }

        public RideshareOption build() {
            return new RideshareOption(this);
        }

        public Builder cost(BigDecimal bigDecimal, Currency currency) {

            ParamUtil.validateParamNotNull("must have a non-null cost", bigDecimal);
            // Compared via doubleValue, so zero is allowed: 0.00 passes, -0.01 fails.
            ParamUtil.validateParamTrue("must have a non-negative cost", bigDecimal.doubleValue() >= 0.0d);
            ParamUtil.validateParamNotNull(currency);
            mCost = bigDecimal;
            mCostCurrency = currency;

            return this;
        }

        /**
         * Supplies the three values the RideshareOption constructor requires; a wait time of zero
         * is accepted.
         */
        public Builder durationInfo(Duration timeToArrival, int waitTimeSeconds, DateTime timeOfArrival) {
            ParamUtil.validateParamNotNull("must have a non-null duration", timeToArrival);
            ParamUtil.validateParamTrue("must have not-negative wait time", waitTimeSeconds >= 0);
            ParamUtil.validateParamNotNull("must have non-null arrival time", timeOfArrival);

            mTimeToArrival = timeToArrival;
            mWaitTimeSeconds = waitTimeSeconds;
            mArrivalTime = timeOfArrival;

            return this;
        }

        public Builder passengerCapacity(int capacity) {
            // Zero is rejected here, unlike cost, where zero is allowed.
            ParamUtil.validateParamTrue("capacity must be > 0", capacity > 0);
            mPassengerCapacity = capacity;

            return this;
        }

        public Builder productDescription(String description) {
            // Null is rejected but an empty string is stored; hasProductDescription then reports
            // it as absent.
            ParamUtil.validateParamNotNull(description);
            mProductDescription = description;

            return this;
        }

        public Builder productImageUri(Uri imageUri) {
            ParamUtil.validateParamNotNull("uri cannot be null", imageUri);
            mProductImageUri = imageUri;

            return this;
        }

        public Builder productName(String productName) {
            ParamUtil.validateParamNotNull(productName);
            mProductName = productName;

            return this;
        }

        public Builder surgeMultiplier(double multiplier) {
            // Must be strictly positive: 1.5 is accepted, 0 is rejected.
            ParamUtil.validateParamTrue("must have surge multiplier > 0", multiplier > 0);
            mSurgeChargeMultiplier = multiplier;

            return this;
        }

        public Builder urlSet(IntentUrlSet urlSet) {
            // IntentUrlSet.extractIntentUrls returns null when either URL is missing, and passing
            // that result here fails this check.
            ParamUtil.validateParamNotNull(urlSet);
            mUrlSet = urlSet;

            return this;
        }
    }
}
