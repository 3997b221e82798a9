/*
 * Holds the single YI13N instance shared by all callers. initialize creates it once from the given
 * properties and starts a refresh; later calls leave it as is, so their properties are ignored.
 * getInstance throws IllegalStateException until an instance exists.
 */
package com.yahoo.mobile.client.android.snoopy;

import android.app.Application;

import com.yahoo.mobile.client.share.logging.Log;
import com.yahoo.uda.yi13n.YI13N;
import com.yahoo.uda.yi13n.YI13NFactory;

import java.util.Properties;

class YSNYI13NUtil {

    private static YI13N instance;

    static void initialize(Application app, Properties changeProperties) throws Exception {
        if (instance == null) {
            instance = YI13NFactory.initialize(app, changeProperties);
            // The callback only logs, and a nonzero code is ignored.
            instance.forceRefresh(new YI13N.CompletionCallback() {
                @Override
                public void onCompleted(int code) {
                    // 0 signals success
                    if (code == 0) {
                        Log.debug("YSNYI13NUtil", "YI13N started successfully");
                    }
                }
            });
        } else {
            Log.debug("YSNYI13NUtil", "YI13N instance is already initialized");
        }
    }

    static YI13N getInstance() {
        if (instance == null) {
            throw new IllegalStateException("YI13n is not initialized. " +
                    "Make sure Snoopy is initialized");
        }
        return instance;
    }
}
