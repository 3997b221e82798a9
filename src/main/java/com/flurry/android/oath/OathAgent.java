/*
 * Hands a caller's listener the Flurry ID as a hex string, once per registration. a() checks the
 * platform and SDK state through c(), stores the listener in b and subscribes c to the ID-finished
 * event. If the ID already exists it is delivered at once; otherwise c posts delivery to the main
 * thread when the event fires. After a successful delivery, b() clears the listener and
 * unsubscribes, so a later event does nothing until a() is called again.
 */
package com.flurry.android.oath;

import android.os.Handler;
import android.os.Looper;

import com.flurry.android.impl.common.content.IdProvider;
import com.flurry.android.impl.common.content.IdProviderFinishedEvent;
import com.flurry.android.impl.core.FlurryCore;
import com.flurry.android.impl.core.event.EventListener;
import com.flurry.android.impl.core.event.EventManager;
import com.flurry.android.impl.core.log.Flog;
import com.flurry.android.impl.core.util.GeneralUtil;

public final class OathAgent {
    private static final String a = OathAgent.class.getSimpleName();
    private static GUIDFetchListener b;
    private static final EventListener<IdProviderFinishedEvent> c = new EventListener<IdProviderFinishedEvent>() {
        @Override
        public void onEvent(IdProviderFinishedEvent event) {
            // Event-driven delivery is posted to the main looper, so in this path the listener
            // runs on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    OathAgent.b();
                }
            });
        }
    };

    public static void a(GUIDFetchListener listener) {
        if (c()) {
            OathAgent.b = listener;

            //listen for when GUID is ready
            EventManager.getInstance().addListener("com.flurry.android.sdk.IdProviderFinishedEvent", c);

            //check if can call back immediately
            if (IdProvider.getInstance().isIdAvailable()) {
                Flog.log(3, a, "GUID is available now");
                // The immediate path runs b() on the caller's thread, not the main thread.
                b();
            }
            //else -> will be notified when available
        }
    }

    /**
     * Synchronized so the event path and the immediate path cannot both read b before it is
     * cleared.
     */
    private static synchronized void b() {
        byte[] guid = IdProvider.getInstance().getId();
        // A null ID keeps the listener and subscription, so a later event can still deliver.
        if (guid == null) {
            Flog.w(a, "Can't get GUID from Flurry");
        } else {
            if (b != null) {
                String guidString = GeneralUtil.toHexString(guid);
                Flog.log(3, a, "GUID: "+guidString);
                b.a(guidString);
            }
            b = null;
            EventManager.getInstance().removeListener(c);
        }
    }

    /**
     * Returns false, after logging the reason, on devices below SDK 16 or before FlurryCore
     * exists; then a() registers nothing.
     */
    private static boolean c() {
        if (!GeneralUtil.isSdkAtLeast(16)) {
            Flog.e(a, "Device SDK Version older than 16");
        } else if (FlurryCore.getInstance() == null) {
            Flog.e(a, "Flurry SDK must be initialized before starting a session");
        } else {
            return true;
        }
        return false;
    }


    public interface GUIDFetchListener {
        void a(String guid);
    }
}
