/*
 * Builds links to an app's listing in one of two app stores and checks whether each store is
 * usable on the device. Each constant holds three values: the installer package name, a base URL
 * and the query parameter that carries the app token. uriFor appends the token to the base URL.
 * tracking() returns a builder that first asks a StoreTrackingSource for a tracked URI and uses
 * the plain uriFor result when the source gives none.
 */
package com.solviren.android.common.store;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.solviren.android.common.constants.MapQuestApp;
import com.solviren.android.common.util.PackageUtil;

import java.util.List;

/**
 * This type is used to create configuration data for specific app stores. When instantiated, the
 * various elements of store configuration (URI scheme, availability check, etc.) will be
 * initialized for use by clients later on.
 */
public enum Store {

    AMAZON("com.amazon.venezia", "amzn://apps/android", "p") {

        private static final String AMAZON_APPSTORE_FROM_GOOGLE = "com.amazon.mShop.android";

        private static final String AMAZON_APPSTORE_TESTING = "com.amazon.sdktestclient";

        @Override
        public boolean isAvailable(Context context) {
            // The checks short-circuit, so later packages are looked up only when the earlier ones
            // are not installed.
            return PackageUtil.isAppInstalled(context, primaryInstallName())
                    || PackageUtil.isAppInstalled(context, AMAZON_APPSTORE_FROM_GOOGLE)
                    || PackageUtil.isAppInstalled(context, AMAZON_APPSTORE_TESTING);
        }
    },

    GOOGLE("com.android.vending", "https://play.google.com/store/apps/details", "id") {

        private static final String AVAILABILITY_CHECK_ACTION = "com.android.vending.billing.InAppBillingService.BIND";

        @Override
        public boolean isAvailable(Context context) {
            // The intent is restricted to the installer package, so only services inside that
            // package can match the bind action.
            Intent intent = new Intent(AVAILABILITY_CHECK_ACTION).setPackage(primaryInstallName());
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(intent, 0);
            // CollectionUtils.isNotEmpty treats a null list like an empty one, so either result
            // makes the store unavailable.
            return org.apache.commons.collections4.CollectionUtils.isNotEmpty(resolveInfos);
        }
    };

    /**
     * StoreService compares this value with the app's installer package name to find which store
     * installed the app.
     */
    private final String mPrimaryInstallName;

    private final String mBaseUrl;

    private final String mAppParam;

    public abstract boolean isAvailable(Context context);

    public String primaryInstallName() {
        return mPrimaryInstallName;
    }

    Store(String primaryInstallName, String baseUrl, String appParam) {
        mPrimaryInstallName = primaryInstallName;
        mBaseUrl = baseUrl;
        mAppParam = appParam;
    }

    public Uri uriFor(MapQuestApp app) {
        return uriFor(app.packageName());
    }

    public Uri uriFor(String appToken) {
        // appendQueryParameter encodes both the parameter name and the token before adding them to
        // the URL.
        return Uri.parse(mBaseUrl).buildUpon().appendQueryParameter(mAppParam, appToken).build();
    }

    public TrackingStoreUriBuilder tracking(StoreTrackingSource trackingSource) {
        return new TrackingStoreUriBuilder(trackingSource);
    }

    /**
     * Not a static class, so each builder is bound to the Store constant that created it and
     * reaches it through Store.this.
     */
    public class TrackingStoreUriBuilder {

        private final StoreTrackingSource mStoreTrackingSource;

        private TrackingStoreUriBuilder(StoreTrackingSource storeTrackingSource) {
            mStoreTrackingSource = storeTrackingSource;
        }

        public Uri uriFor(MapQuestApp app) {
            Uri uri = mStoreTrackingSource.trackingUri(Store.this, app.packageName());
            // A null result from the tracking source means there is no tracked link, and the plain
            // listing URI is returned instead.
            return uri == null ? Store.this.uriFor(app) : uri;
        }
    }
}
