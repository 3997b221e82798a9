/*
 * Wraps PackageManager and startActivity for package lookups and app launching. Lookups go through
 * the three-argument getPackageInfo, and isAppInstalled turns its NameNotFoundException into
 * false. The launch helpers build or receive an Intent and report success as a boolean. The URI
 * viewers and deepLinkToApp all end in launchIntentIfSafe.
 */
package com.solviren.android.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.solviren.android.common.constants.MapQuestApp;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.List;

public class PackageUtil {

    public static boolean deepLinkToApp(Context context, Uri uri) {
        return openAppToViewUriInNewTask(context, uri);
    }

    public static PackageInfo getAppPackageInfo(Context context) {
        try {
            // A NameNotFoundException for the running app's own package is rethrown as an
            // unchecked RuntimeException, which getAppVersionCode and getAppVersionName pass on to
            // their callers.
            return getPackageInfo(context, context.getPackageName());
        } catch (PackageManager.NameNotFoundException ex) {
            throw new RuntimeException(ex);
        }
    }

    public static int getAppVersionCode(Context context) {
        return getAppPackageInfo(context).versionCode;
    }

    public static String getAppVersionName(Context context) {
        return getAppPackageInfo(context).versionName;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return getPackageInfo(context, packageName, 0);
    }

    public static boolean hasResolvingActivities(Context context, Intent intent) {
        ParamUtil.validateParamsNotNull(context, intent);
        // MATCH_DEFAULT_ONLY limits results to activities that accept CATEGORY_DEFAULT, which are
        // the ones an implicit startActivity can reach. An empty list gives false.
        List<ResolveInfo> resolvedInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolvedInfos.size() > 0;
    }

    public static boolean isAppInstalled(Context context, MapQuestApp app) {
        return isAppInstalled(context, app.packageName());
    }

    public static boolean launchApp(Context context, MapQuestApp app) {
        return launchApp(context, app.packageName());
    }

    public static boolean launchIntentIfSafe(Context context, Intent intent) {
        ParamUtil.validateParamsNotNull(context, intent);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException ignore) {
        }
        return false;
    }

    public static boolean launchIntentIfSafeWithErrorMessage(Context context, Intent intent, String errorMessage) {
        ParamUtil.validateParamsNotNull(context, intent);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException ignore) {
            // The error message is shown as a short toast only when no activity handles the
            // intent, and the method still returns false.
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public static boolean openAppToViewUriInNewTask(Context context, Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context, such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return launchIntentIfSafe(context, intent);
    }

    /**
     * Takes an Activity because, without the new-task flag, the viewer opens in the caller's own
     * task.
     */
    public static boolean openAppToViewUriInSameTask(Activity context, Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return launchIntentIfSafe(context, intent);
    }

    private PackageUtil() {
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // GET_ACTIVITIES only shapes the returned PackageInfo. Whether the package exists is
            // decided by whether the lookup throws.
            getPackageInfo(context, packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean launchApp(Context context, String packageName) {
        final PackageManager pm = context.getPackageManager();
        final Intent intent = pm.getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // entry, and then false is returned. Unlike launchIntentIfSafe, startActivity is not
        // wrapped here, so its exceptions propagate.
        if (intent != null) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
