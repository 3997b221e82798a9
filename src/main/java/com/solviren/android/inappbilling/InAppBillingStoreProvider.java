package com.solviren.android.inappbilling;

/**
 * In-app billing store providers.
 */
public enum InAppBillingStoreProvider {
    /**
     * Google Play.
     */
    GOOGLE_PLAY,
    /**
     * Amazon Appstore for Android.
     */
    AMAZON_APPSTORE,
    /**
     * The in-app billing store provider is not supported.
     */
    UNSUPPORTED,
}
