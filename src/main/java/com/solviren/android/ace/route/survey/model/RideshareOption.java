package com.solviren.android.ace.route.survey.model;

import android.net.Uri;

import com.solviren.android.commoncore.util.ParamUtil;

import java.math.BigDecimal;
import java.util.Currency;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * 
 * Data object for details about a a ride share option
 *
 */
public class RideshareOption {

    // required
    private final String mProductId;
    private final DateTime mArrivalTime;
    private final Duration mTimeToArrival;
    private final int mWaitTimeSeconds;

    // must have at least one of these two referral urls
    private final String mAppReferralUrl;
    private final String mWebReferralUrl;

    // These following fields are not required
    private final BigDecimal mCost; // may be null (some services don't display cost estimate)
    private final Currency mCostCurrency;
    private final Double mSurgeChargeMultiplier;
    private final String mProductDescription;
    private final Integer mPassengerCapacity;
    private final Uri mProductImageUri;
    // if an app package name is set in most cases this packageName should be
    // used to open/launch/install accordingly
    private final String mAppPackageName;
    private final String mInstallRedirectUrl;

    /**
     * Create an immutable RideshareOption object from the values collected by the builder.
     * BigDecimal class was chosen for the cost/amount as it is a decimal-centric calculation.
     * 
     * @param builder the builder holding the option's values
     * @throws IllegalStateException if the arrival time, time to arrival or both referral urls are missing
     */
    public RideshareOption(Builder builder) {
        // Both checks run at build time, so builder setters can be called in any order before
        // build().
        if (builder.mTimeToArrival == null || builder.mArrivalTime == null) {
            throw new IllegalStateException("must have arrival time and time to arrival");
        }
        // At least one referral URL must be present; either one alone is enough.
        if (builder.mAppReferralUrl == null && builder.mWebReferralUrl == null) {
            throw new IllegalStateException("must have some kind of referral uri");
        }
        // The product id is already known to be non-blank because the Builder constructor
        // validates it.
        this.mProductId = builder.mProductId;

        this.mCost = builder.mCost;
        this.mCostCurrency = builder.mCostCurrency;
        this.mTimeToArrival = builder.mTimeToArrival;
        this.mWaitTimeSeconds = builder.mWaitTimeSeconds;
        this.mArrivalTime = builder.mArrivalTime;
        this.mSurgeChargeMultiplier = builder.mSurgeChargeMultiplier;
        this.mProductDescription = builder.mProductDescription;
        this.mPassengerCapacity = builder.mPassengerCapacity;
        this.mProductImageUri = builder.mProductImageUri;
        this.mAppPackageName = builder.mAppPackageName;
        this.mWebReferralUrl = builder.mWebReferralUrl;
        this.mAppReferralUrl = builder.mAppReferralUrl;
        this.mInstallRedirectUrl = builder.mInstallRedirectUrl;
    }

    public String getProductId() {
        return mProductId;
    }

    /**
     * If the cost of the trip is unknown, this may return null
     */
    public BigDecimal getCost() {
        return mCost;
    }

    public boolean hasCost() {
        return mCost != null;
    }

    public Currency getCostCurrency() {
        return mCostCurrency;
    }

    public Duration getTimeToArrival() {
        return mTimeToArrival;
    }

    /**
     * Returns seconds of estimated wait time
     */
    public int getWaitTimeSeconds() {
        return mWaitTimeSeconds;
    }

    public DateTime getArrivalTime() {
        return mArrivalTime;
    }

    public boolean hasAppReferralUrl() {
        return mAppReferralUrl != null;
    }

    public String getAppReferralUrl() {
        return mAppReferralUrl;
    }

    public boolean hasWebReferralUrl() {
        return mWebReferralUrl != null;
    }

    public String getWebReferralUrl() {
        return mWebReferralUrl;
    }

    public boolean hasSurgeMultiplier() {
        return mSurgeChargeMultiplier != null;
    }

    /**
     * Returns a multiplier to the standard cost charge of the trip. Only valid when
     * {@link #hasSurgeMultiplier()} returns true.
     */
    public float getSurgeChargeMultiplier() {
        // This throws NullPointerException when no surge multiplier was set, so callers must check
        // hasSurgeMultiplier() first.
        return mSurgeChargeMultiplier.floatValue();
    }


    public boolean hasProductDescription() {
        // Unlike the null checks used elsewhere, this relies on the StringUtils call rather than a
        // plain null test.
        return StringUtils.isNotBlank(mProductDescription);
    }

    public String getProductDescription() {
        return mProductDescription;
    }

    public boolean hasPassengerCapacity() {
        return mPassengerCapacity != null;
    }

    /**
     * Maximum capacity, in passengers, for the client making the query
     */
    public int getPassengerCapacity() {
        // Unboxing throws NullPointerException when no capacity was set, so callers must check
        // hasPassengerCapacity() first.
        return mPassengerCapacity;
    }

    public boolean hasProductImageUri() {
        return mProductImageUri != null;
    }

    public Uri getProductImageUri() {
        return mProductImageUri;
    }

    public boolean hasAppPackageName() {
        return StringUtils.isNotBlank(mAppPackageName);
    }

    public String getAppPackageName() {
        return mAppPackageName;
    }

    public String getInstallRedirectUrl() {
        return mInstallRedirectUrl;
    }

    public boolean hasInstallRedirectUrl() {
        return StringUtils.isNotBlank(mInstallRedirectUrl);
    }

    /**
     * Builder for the ride share option Makes handling all of the optional inputs more manageable
     * than the massive (and getting larger) set of constructor args
     */
    public static class Builder {
        private final String mProductId;
        /**
         * Cost and currency are always set together by cost(), so either both are null or both are
         * present.
         */
        private BigDecimal mCost; // stays null unless a cost is set
        private Currency mCostCurrency;
        private Duration mTimeToArrival;
        private Double mSurgeChargeMultiplier;
        private Integer mPassengerCapacity;
        private DateTime mArrivalTime;
        /**
         * This defaults to 0 when durationInfo() is never called, but build() fails in that case
         * anyway.
         */
        private int mWaitTimeSeconds;
        private Uri mProductImageUri;
        private String mAppReferralUrl;
        private String mWebReferralUrl;
        private String mProductDescription;
        private String mAppPackageName;
        /**
         * This field is public, so it can be assigned directly and bypass the setter.
         */
        public String mInstallRedirectUrl;

        public Builder(String productId) {
            ParamUtil.validateParamNotBlank(productId);
            this.mProductId = productId;
        }

        public Builder cost(BigDecimal cost, Currency costCurrency) {
            ParamUtil.validateParamNotNull("must have a non-null cost", cost);
            // The comparison goes through doubleValue(), so -0.001 fails while 0 passes.
            ParamUtil.validateParamTrue("must have a non-negative cost", cost.doubleValue() >= 0);
            ParamUtil.validateParamNotNull(costCurrency);
            mCost = cost;
            mCostCurrency = costCurrency;
            return this;
        }

        /**
         * All three duration values are set together, which satisfies the arrival checks in the
         * RideshareOption constructor.
         */
        public Builder durationInfo(Duration timeToArrival, int waitTimeSeconds,
                DateTime totalArrivalTime) {
            ParamUtil.validateParamNotNull("must have a non-null duration", timeToArrival);
            ParamUtil.validateParamTrue("must have not-negative wait time", waitTimeSeconds >= 0);
            ParamUtil.validateParamNotNull("must have non-null arrival time", totalArrivalTime);
            mTimeToArrival = timeToArrival;
            mWaitTimeSeconds = waitTimeSeconds;
            mArrivalTime = totalArrivalTime;
            return this;
        }

        public Builder webReferralUri(String webReferralUrl) {
            ParamUtil.validateParamNotNull(webReferralUrl);
            mWebReferralUrl = webReferralUrl;
            return this;
        }

        public Builder appReferralUri(String appReferralUrl) {
            ParamUtil.validateParamNotNull(appReferralUrl);
            mAppReferralUrl = appReferralUrl;
            return this;
        }

        public Builder surgeMultiplier(double surgeChargeMultiplier) {
            // Zero and negative values are rejected; for example 1.5 is accepted.
            ParamUtil.validateParamTrue("must have surge multiplier > 0", surgeChargeMultiplier > 0);
            this.mSurgeChargeMultiplier = surgeChargeMultiplier;
            return this;
        }

        public Builder productDescription(String description) {
            ParamUtil.validateParamNotNull(description);
            this.mProductDescription = description;
            return this;
        }

        public Builder passengerCapacity(int maximumPassengerCapacity) {
            ParamUtil.validateParamTrue("capacity must be > 0", maximumPassengerCapacity > 0);
            mPassengerCapacity = maximumPassengerCapacity;
            return this;
        }

        public Builder productImageUri(Uri productImageUri) {
            ParamUtil.validateParamNotNull("uri cannot be null", productImageUri);
            mProductImageUri = productImageUri;
            return this;
        }
        
        /**
         * Unlike the other setters, null or blank values are accepted here; the has- check decides
         * usability.
         */
        public Builder appPackageName(String appPackageName) {
            mAppPackageName = appPackageName;
            return this;
        }
        
        public Builder installRedirectUrl(String installRedirectUrl) {
            mInstallRedirectUrl = installRedirectUrl;
            return this;
        }

        public RideshareOption build() {
            return new RideshareOption(this);
        }
    }
}
