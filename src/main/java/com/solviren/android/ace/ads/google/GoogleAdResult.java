/*
 * Pairs one ad view with the registrar that relays that ad's open and close events, so a holder
 * can show the view and subscribe to its events from one value. Equality and hashing both use
 * these same two fields, so equal results always hash alike.
 */
package com.solviren.android.ace.ads.google;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Represents an ad-result.
 */
public class GoogleAdResult {

    private final PublisherAdView mAdView;
    private final GoogleAdCallbackRegistrar mCallbackRegistrar;

    /**
     * Package-private, so results are built only within this package; both arguments must be
     * non-null.
     */
    GoogleAdResult(PublisherAdView adView, GoogleAdCallbackRegistrar callbackRegistrar) {
        ParamUtil.validateParamsNotNull(adView, callbackRegistrar);
        mAdView = adView;
        mCallbackRegistrar = callbackRegistrar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass never equals a plain result.
        if (o == null || GoogleAdResult.class != o.getClass()) return false;

        GoogleAdResult that = (GoogleAdResult) o;

        EqualsBuilder builder = new EqualsBuilder();
        builder.append(mAdView, that.mAdView);
        builder.append(mCallbackRegistrar, that.mCallbackRegistrar);
        return builder.isEquals();
    }

    /**
     * @return the view that displays the ad.
     */
    public PublisherAdView getAdView() {
        return mAdView;
    }

    /**
     * @return the callback registrar for this ad.
     */
    public GoogleAdCallbackRegistrar getCallbackRegistrar() {
        return mCallbackRegistrar;
    }

    @Override
    public int hashCode() {
        // Keep the fields appended in the same order as in equals.
        HashCodeBuilder builder = new HashCodeBuilder(17, 37);
        builder.append(mAdView);
        builder.append(mCallbackRegistrar);
        return builder.toHashCode();
    }
}
