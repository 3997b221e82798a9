package com.yahoo.mobile.client.android.snoopy.partner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads partner keys from the application's manifest meta-data, where each key is stored under
 * its prefix, e.g. "meta.partner_id".
 */
final class AppKeyDAO {

    private AppKeyDAO() {}

    /**
     * @return the value stored under prefix + key as text, or null when there is none
     */
    static String getValue(Context context, String prefix, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            Object value = metaData.get(prefix + key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
