// Stand-in for Google Mobile Ads (not served): SDK start; it reports itself ready on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        NoFill.post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(Collections::emptyMap);
            }
        });
    }
}
