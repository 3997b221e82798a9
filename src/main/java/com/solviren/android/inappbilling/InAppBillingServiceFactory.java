package com.solviren.android.inappbilling;

import static com.solviren.android.commoncore.util.ParamUtil.validateParamNotNull;

import android.content.Context;

import com.solviren.android.inappbilling.amazon.AmazonInAppBillingService;
import com.solviren.android.inappbilling.google.GoogleInAppBillingService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Interface factory for in-app billing. Simplifies creating the
 * correct in-app billing service.
 *
 */
public class InAppBillingServiceFactory {

    /**
     * Creates an in-app billing service based on best store provider to use practices. If
     * none found the empty service is returned.
     *
     * @param context to access installer package info and check for available stores
     * @return best in-app billing service to use
     */
    public InAppBilling createBestService(Context context) {
        InAppBillingStoreProvider storeProviderToUse = getBestStoreProvider(context);
        // UNSUPPORTED yields the empty service, whose setup always reports
        // STATUS_BILLING_UNAVAILABLE, so callers get no null.
        return (storeProviderToUse == InAppBillingStoreProvider.UNSUPPORTED)
                ? InAppBillingService.empty()
                : createService(context, storeProviderToUse);
    }

    /**
     * Creates an in-app billing service based on user requested store provider.
     *
     * @param context to create service and check for available stores
     * @param storeProvider preferred store provider
     * @return in-app billing service based on provide
     * @throws IllegalArgumentException is context is {@code null},
     *                                  or unavailable store provider specified
     */
    public InAppBilling createService(Context context, InAppBillingStoreProvider storeProvider) {
        validateParamNotNull(context);
        // Throws for any provider not available on the device, including UNSUPPORTED and null, so
        // the null return below only happens for a provider that is available but has no branch
        // here.
        validateStoreProvider(context, storeProvider);
        InAppBillingService inAppBillingService = null;
        if (storeProvider == InAppBillingStoreProvider.GOOGLE_PLAY) {
            inAppBillingService = new GoogleInAppBillingService(context);
        } else if (storeProvider == InAppBillingStoreProvider.AMAZON_APPSTORE) {
            inAppBillingService = new AmazonInAppBillingService(context);
        }
        return inAppBillingService;
    }

    /**
     * Returns available store provides on the device, based on context param.
     *
     * @param context used to check for available stores
     * @return available store provides on the device
     */
    public List<InAppBillingStoreProvider> getAvailableStoreProviders(Context context) {
        validateParamNotNull(context);
        final List<InAppBillingStoreProvider> storeProviders = new ArrayList<>();
        // Google is added first; getBestStoreProvider does not rely on this order.
        if (GoogleInAppBillingService.isStoreAvailable(context)) {
            storeProviders.add(InAppBillingStoreProvider.GOOGLE_PLAY);
        }
        if (AmazonInAppBillingService.isStoreAvailable(context)) {
            storeProviders.add(InAppBillingStoreProvider.AMAZON_APPSTORE);
        }
        return Collections.unmodifiableList(storeProviders);
    }

    /**
     * Determines store provider to use by installer package name, with availability and store best practices.
     *
     * @param context context to get installerPackageName info
     * @return preferred store provider to use, or {@link InAppBillingStoreProvider#UNSUPPORTED} if none found
     */
    public InAppBillingStoreProvider getBestStoreProvider(Context context) {
        // Returns UNSUPPORTED when the installer is unknown or null, and the available list never
        // contains UNSUPPORTED, so that case falls through to the preference order.
        final InAppBillingStoreProvider installedFromStore = installedFrom(context);
        final List<InAppBillingStoreProvider> availableProviders = getAvailableStoreProviders(context);
        // Unsupported when no store is available.
        InAppBillingStoreProvider storeProviderToUse = InAppBillingStoreProvider.UNSUPPORTED;
        if (!availableProviders.isEmpty()) {
            // Example: installed from Amazon with both stores available gives AMAZON_APPSTORE;
            // sideloaded with both gives GOOGLE_PLAY.
            if (availableProviders.contains(installedFromStore)) {
                // If the app is installed from a certain store, prefer to pay through the same store.
                storeProviderToUse = installedFromStore;
            } else {
                if (availableProviders.contains(InAppBillingStoreProvider.GOOGLE_PLAY)) {
                    // Otherwise prefer Google Play.
                    storeProviderToUse = InAppBillingStoreProvider.GOOGLE_PLAY;
                } else if (availableProviders.contains(InAppBillingStoreProvider.AMAZON_APPSTORE)) {
                    // Then Amazon Appstore.
                    storeProviderToUse = InAppBillingStoreProvider.AMAZON_APPSTORE;
                } else {
                    // just use whatever is available
                    storeProviderToUse =  availableProviders.get(0);
                }
            }
        }
        return storeProviderToUse;
    }


    /**
     * Determines whether the app was installed from Google Play Store or Amazon AppStore.
     *
     * @param context to get package manager and get package info
     * @return installer store provider
     */
    private InAppBillingStoreProvider installedFrom(Context context) {
        // Installer name can be null, for example when the app is sideloaded; the equals calls
        // below are written so null is handled.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        InAppBillingStoreProvider store = InAppBillingStoreProvider.UNSUPPORTED;
        // Package name of the Google Play Store installer.
        if ("com.android.vending".equals(installer)) {
            store = InAppBillingStoreProvider.GOOGLE_PLAY;
        } else if ("com.amazon.venezia".equals(installer)) {
            store = InAppBillingStoreProvider.AMAZON_APPSTORE;
        }
        return store;
    }

    /**
     * Validates store provider against available store providers
     *
     * @param storeProvider provider to validate
     * @throws IllegalArgumentException if specified provider is not available
     */
    private void validateStoreProvider(Context context, InAppBillingStoreProvider storeProvider) {
        // Checks availability again on each call, so a store removed since the last check is
        // rejected here.
        if (!getAvailableStoreProviders(context).contains(storeProvider)) {
            throw new IllegalArgumentException("unavailable store provider \"" + storeProvider + '\"');
        }
    }

}
