package com.yahoo.uda.yi13n.impl;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;

import com.yahoo.actorkit.QueueBase;
import com.yahoo.uda.yi13n.internal.DeviceData;
import com.yahoo.uda.yi13n.internal.Utils;

import java.util.Properties;

/**
 * Provides the device description: total memory in MB, language, OS and model, orientation,
 * carrier, screen size, Android id and time zone offset.
 */
public class DeviceDataProvider extends ProviderBase {
    public DeviceDataProvider(String name, QueueBase impl, Properties properties, Context context) {
        super(name, impl, properties, context);
    }

    /**
     * Rebuilds DeviceData on every check, so orientation and carrier are current, and notifies
     * observers.
     */
    @Override
    protected void checkActorThread() {
        super.checkActorThread();

        String memory = "";
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            memory = String.valueOf(memoryInfo.totalMem / (1024 * 1024));
        }
        String screenResolution = "";
        try {
            screenResolution = Utils.getScreenResolution(context);
        } catch (Exception e) {
            Logger.error("DeviceDataProvider", "Screen size not available", e);
        }
        data = new DeviceData(memory, Utils.getLanguage2(), Utils.getSdkVersionName(),
                Utils.getOsVersion(), Utils.getModel(), Utils.getOrientationCode(context),
                Utils.getNetworkOperatorName(context), screenResolution,
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
                Utils.getTimeZoneOffset());

        notifyObservers();
    }
}
