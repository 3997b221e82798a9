package com.yahoo.uda.yi13n.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.yahoo.actorkit.QueueBase;
import com.yahoo.uda.yi13n.internal.AppData;
import com.yahoo.uda.yi13n.internal.Utils;

import java.util.Properties;

/**
 * Provides the application's identity: the configured "appname" (else the app's label), version
 * name, version code as build number, and whether the app came with the system image.
 */
public class AppDataProvider extends ProviderBase {
    public AppDataProvider(String name, QueueBase impl, Properties properties, Context context) {
        super(name, impl, properties, context);
    }

    /**
     * Rebuilds AppData on every check and notifies observers.
     */
    @Override
    protected void checkActorThread() {
        super.checkActorThread();

        String appName = properties.getProperty("appname");
        String buildNumber = "";
        boolean preInstalled = false;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            buildNumber = String.valueOf(info.versionCode);
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            preInstalled = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (Utils.isEmpty(appName)) {
                appName = String.valueOf(context.getPackageManager().getApplicationLabel(applicationInfo));
            }
        } catch (Exception e) {
            Logger.error("AppDataProvider", "Package info not available", e);
        }
        data = new AppData(appName, Utils.getAppVersionName(context), buildNumber, "android", preInstalled);

        notifyObservers();
    }
}
