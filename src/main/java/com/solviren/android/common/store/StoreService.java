/*
 * Chooses the store used to link to the app's listing, querying the package manager again on every
 * call. If the app's installer matches a store, that store wins when it is available or when no
 * store is available. Otherwise the first available store in the preference order GOOGLE then
 * AMAZON is chosen. When nothing is available, the first preferred store is returned anyway, so
 * get never returns null.
 */
package com.solviren.android.common.store;

import android.content.Context;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Determines the mechanism for linking to an app's listing in an app store.
 */
public class StoreService {

    /**
     * Index 0 is also the fallback that pickUnavailableStore returns, so reordering this list
     * changes that fallback too.
     */
    private static final List<Store> PREFERRED_STORES_IN_PREFERRED_ORDER = Collections
            .unmodifiableList(Arrays.asList(Store.GOOGLE, Store.AMAZON));

    public static Store get(Context context) {
        Store installedFrom = installedFrom(context);
        if (installedFrom != null) {
            List<Store> availableStores = getAvailableStores(context);
            // Example: installed from AMAZON with only GOOGLE available gives GOOGLE. Installed
            // from AMAZON with no store available still gives AMAZON.
            if (availableStores.contains(installedFrom) || availableStores.isEmpty()) {
                return installedFrom;
            } else {
                Store preferredStore = pickAvailableStore(availableStores);
                return preferredStore == null ? pickUnavailableStore() : preferredStore;
            }
        } else {
            // Reached when the installer name is null or matches no store, as with an app
            // installed outside either store.
            Store preferredStore = pickAvailableStore(getAvailableStores(context));
            return preferredStore == null ? pickUnavailableStore() : preferredStore;
        }
    }

    private static List<Store> getAvailableStores(Context context) {
        ParamUtil.validateParamNotNull(context);
        List<Store> list = new ArrayList<Store>();
        for (Store store : Store.values()) {
            if (store.isAvailable(context))
                list.add(store);
        }
        return Collections.unmodifiableList(list);
    }

    private static Store installedFrom(Context context) {
        // getInstallerPackageName may return null. String.equals(null) is false, so the loop then
        // finds no store and null is returned.
        String installerName =
                context.getPackageManager().getInstallerPackageName(context.getPackageName());
        for (Store store : Store.values()) {
            if (store.primaryInstallName().equals(installerName))
                return store;
        }

        return null;
    }

    private static Store pickAvailableStore(List<Store> available) {
        for (Store candidate : PREFERRED_STORES_IN_PREFERRED_ORDER) {
            // Both enum constants are in the preference list, so the fallback below is reached
            // only for a store missing from that list.
            if (available.contains(candidate))
                return candidate;
        }

        // fall back to anything we can find
        if (!available.isEmpty())
            return available.get(0);

        // Null here means no store is available, and callers then use pickUnavailableStore.
        return null;
    }

    private static Store pickUnavailableStore() {
        return PREFERRED_STORES_IN_PREFERRED_ORDER.get(0);
    }
}
