/*
 * Handles the install-referrer broadcast. Each intent carrying a referrer extra is first handed to
 * the receivers listed in this receiver's manifest meta-data. If no referrer is stored yet, the
 * first non-empty one is then saved to PartnerManager's preferences. It is also announced by a
 * local broadcast with PartnerManager's action and set as the global Snoopy param "referrer".
 */
package com.yahoo.mobile.client.android.snoopy.partner;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.yahoo.mobile.client.android.snoopy.YSNSnoopy;
import com.yahoo.mobile.client.share.logging.Log;

import java.util.Set;

public class InstallReferrerBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = InstallReferrerBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, Intent intent) {

        // Intents without a referrer extra, and calls without an application context, are ignored
        // entirely, forwarding included.
        if (intent == null || intent.getExtras() == null || !intent.getExtras().containsKey("referrer") ||
                context == null || context.getApplicationContext() == null) {
            return;
        }

        // forward to other receivers
        forwardToReceivers(context, intent);

        // Shared prefs for receiving Install referrer
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PartnerManager.PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs == null) {
            return;
        }

        // Only the first referrer is kept. Once a non-empty value is stored, later broadcasts are
        // still forwarded but change nothing here.
        String referrer = prefs.getString(PartnerManager.PREF_REFERRER_KEY, null);
        // Ignore if a referrer is already stored
        if (!TextUtils.isEmpty(referrer)) {
            return;
        }

        referrer = intent.getExtras().getString("referrer");
        if (!TextUtils.isEmpty(referrer)) {
            // The value is saved before the local broadcast, so PartnerManager sees it when it
            // reloads the preferences on that broadcast.
            prefs.edit().putString(PartnerManager.PREF_REFERRER_KEY, referrer).apply();

            // Fire the LocalBroadcast intent
            Intent actionIntent = new Intent();
            actionIntent.setAction(PartnerManager.ACTION_INSTALL_REFERRER_RECEIVED);
            LocalBroadcastManager.getInstance(context).sendBroadcast(actionIntent);
            YSNSnoopy.getInstance().setGlobalParam("referrer", referrer);
        }
    }

    /**
     * Every meta-data key starting with "forward", such as "forward.1", names a BroadcastReceiver
     * class by its full name. That class is created through its no-argument constructor and given
     * the same context and intent, in Bundle key-set order. A failure in one class is logged and
     * the others still run; a failure reading this receiver's own info skips all forwarding.
     */
    private void forwardToReceivers(Context context, Intent intent) {
        try {
            PackageManager pm = context.getPackageManager();
            final ComponentName name = new ComponentName(context, getClass().getName());
            final ActivityInfo activityInfo = pm.getReceiverInfo(name, PackageManager.GET_META_DATA);

            final Bundle metaData = activityInfo.metaData;
            if (metaData != null) {
                Set<String> keySet = metaData.keySet();
                for (String key : keySet) {
                    if (key.startsWith("forward")) {
                        String className = metaData.getString(key);
                        try {
                            Class c = Class.forName(className);
                            BroadcastReceiver receiver = (BroadcastReceiver) c.newInstance();
                            receiver.onReceive(context, intent);
                        } catch (Exception e) {
                            // we dont want one class failure to affect others
                            Log.error(TAG, "Exception in forwarding to receiver");
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.error(TAG, "Exception in forwarding broadcast", e);
        }
    }
}
