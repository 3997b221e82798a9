// Stand-in for Google Mobile Ads (not served): the one answer of this stand-in, no ad, delivered on the main thread like the SDK's callbacks.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class NoFill {
    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null,
                new ResponseInfo(UUID.randomUUID().toString()));
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
