// Stand-in for the Flurry Analytics SDK core (not served): holds the application context once the agent is initialized.
package com.flurry.android.impl.core;

import android.content.Context;

import com.flurry.android.impl.common.content.IdProvider;

public final class FlurryCore {

    private static FlurryCore sInstance;

    private final Context mContext;

    private FlurryCore(Context context) {
        mContext = context;
    }

    /**
     * Null until the agent has been initialized.
     */
    public static synchronized FlurryCore getInstance() {
        return sInstance;
    }

    /**
     * Called by the agent when it is built or starts a session; later calls keep the first core.
     */
    public static void initialize(Context context) {
        synchronized (FlurryCore.class) {
            if (sInstance != null) {
                return;
            }
            sInstance = new FlurryCore(context.getApplicationContext());
        }
        IdProvider.getInstance().createId();
    }

    public Context getContext() {
        return mContext;
    }
}
