/*
 * Turns an Address into a navigation URI and starts whatever activity can view it.
 * launchNavigation builds the string with getNewIntent, wraps it in an ACTION_VIEW intent and
 * passes both to handleIntent. handleIntent asks the package manager for a matching activity
 * before starting one. With no match it calls writeIntentToDevice, then either the install prompt
 * or a store details page, depending on promptForInstall.
 */
package com.solviren.android.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.solviren.android.json.AddressParser;
import com.solviren.android.model.Address;

import java.util.List;

public class ACELauncher extends MapQuestAppLauncher {

    private static final String LOG_TAG = "mq.maps.acelauncher";

    /**
     * launch quest asap with turn-by-turn navigation to the target address
     *
     * @param context the activity calling this method
     * @param toAddress the target address. MUST have geoPoint set.
     */
    public static void launchNavigation(Context context, Address toAddress) {
        // Defaults to no map type or layer, prompting for install, and starting navigation
        // automatically.
        launchNavigation(context, toAddress, null, null, true, true);
    }

    /**
     * launch quest asap with turn-by-turn navigation to the target address
     *
     * @param context the activity calling this method
     * @param toAddress the target address. MUST have geoPoint set.
     */
    public static void launchNavigation(Context context, Address toAddress, final MapType mapType, final MapLayer mapLayer, boolean promptForInstall, boolean autostart) {
        String intentStr = getNewIntent(toAddress, mapType, mapLayer, autostart);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentStr));
        handleIntent(intent, context, intentStr, promptForInstall);
    }

    /**
     * Example: a point at 40.5,-74.25 with no map type or layer and autoStart true gives
     * json=<encoded address JSON>&q=40.5,-74.25&autostart=true after the navigate prefix.
     * address.geoPoint must be non-null, or building q throws.
     */
    static String getNewIntent(Address address, MapType mapType, MapLayer mapLayer, boolean autoStart) {
        StringBuilder builder = new StringBuilder();
        builder.append("mapquest://navigate?json=");
        builder.append(encode(AddressParser.writeJson(address)));
        builder.append("&q=");
        builder.append(address.geoPoint.getLatitude()).append(",").append(address.geoPoint.getLongitude());
        // The parenthesised name is added only when data exists and its name is non-empty;
        // otherwise q carries bare coordinates.
        if (address.data != null &&
            address.data.name != null &&
            address.data.name.length() > 0) {
            builder.append("(").append(encode(address.data.name)).append(")");
        }
        if (mapType != null) {
            builder.append("&maptype=").append(mapType.value());
        }

        if (mapLayer != null) {
            builder.append("&layer=").append(mapLayer.value());
        }
        builder.append("&autostart=").append(Boolean.valueOf(autoStart).toString());
        return builder.toString();
    }

    static void handleIntent(Intent intent, final Context context, final String intentStr, boolean promptForInstall) {
        Log.d(LOG_TAG, "handleIntent()");
        // A null or empty result sends control to the fallback branch. When a match exists,
        // context is cast to Activity, so callers must pass an Activity.
        List<ResolveInfo> resolvers = context.getPackageManager().queryIntentActivities(intent, 0);
        if (resolvers != null && resolvers.size() > 0) {
            ((Activity)context).startActivityForResult(intent, 999);
        } else {
            writeIntentToDevice(context, intentStr);
            if (promptForInstall) {
                showDownloadDialog(context, intentStr);
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.solviren.android.ace")));
            }
        }
    }

}
