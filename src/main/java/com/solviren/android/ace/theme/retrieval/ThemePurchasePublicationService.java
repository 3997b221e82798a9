/*
 * Static wrappers around the default greenrobot EventBus. Listeners register and unregister
 * themselves here. Each publish overload posts its event, and EventBus delivers it to the
 * listener's onEvent method that takes that event class.
 */
package com.solviren.android.ace.theme.retrieval;

import de.greenrobot.event.EventBus;

/**
 * A publish/subscribe service for theme purchases.
 */
public class ThemePurchasePublicationService {

    /**
     * Registration and publishing go through the shared instance returned by EventBus.getDefault().
     */
    public static void register(ThemePurchaseListener listener) {
        EventBus.getDefault().register(listener);
    }

    public static void unregister(ThemePurchaseListener listener) {
        EventBus.getDefault().unregister(listener);
    }

    public static void publish(PurchasesSyncedEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void publish(ThemePurchasedEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * EventBus finds subscriber methods by the name onEvent and picks the one whose parameter type
     * matches the posted event.
     */
    public interface ThemePurchaseListener {
        void onEvent(PurchasesSyncedEvent eventPurchasesSynced);

        void onEvent(ThemePurchasedEvent event);
    }
}
