// Stand-in for HERE SDK engine (not served): library start-up hook; the stand-in needs no native library.
package com.here.sdk.engine;

import android.content.Context;

public final class InitProvider {
    private InitProvider() {
    }

    public static void initialize(Context context) {
    }
}
