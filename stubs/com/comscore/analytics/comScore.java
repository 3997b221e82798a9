// Stand-in for the comScore analytics SDK (not served): keeps its settings and foreground count, sends nothing.
package com.comscore.analytics;

import android.content.Context;

public class comScore {

    private static Context appContext;
    private static String customerC2;
    private static String publisherSecret;
    private static boolean keepAliveEnabled = true;
    private static int foregroundCount;

    public static synchronized void setAppContext(Context context) {
        appContext = context;
    }

    public static synchronized void setCustomerC2(String c2) {
        customerC2 = c2;
    }

    public static synchronized void setPublisherSecret(String secret) {
        publisherSecret = secret;
    }

    public static synchronized void setKeepAliveEnabled(boolean enabled) {
        keepAliveEnabled = enabled;
    }

    public static synchronized void onEnterForeground() {
        foregroundCount++;
    }

    public static synchronized void onExitForeground() {
        if (foregroundCount > 0) {
            foregroundCount--;
        }
    }
}
