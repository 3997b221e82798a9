/*
 * Sends the user to this app's listing in the store the install came from, preferring that store's
 * own app to open it.
 */
package com.solviren.android.ace.util;

import android.app.Activity;
import android.content.Intent;

import com.solviren.android.common.constants.MapQuestApp;
import com.solviren.android.common.store.Store;
import com.solviren.android.common.store.StoreService;
import com.solviren.android.common.util.PackageUtil;

/**
 * Utility to aid in handling app update flow.
 */
public class UpdateUtil {

    public static void launchAppUpdateFlow(Activity activity) {

        Store store = StoreService.get(activity);

        final Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(store.uriFor(MapQuestApp.ACE));

        intent.setPackage(store.primaryInstallName());
        // If nothing handles the intent when it is tied to the store's package, the package is
        // cleared so any app that handles the URI can open it.
        if (!PackageUtil.hasResolvingActivities(activity, intent)) {
            intent.setPackage(null);
        }

        PackageUtil.launchIntentIfSafe(activity, intent);
    }
}
