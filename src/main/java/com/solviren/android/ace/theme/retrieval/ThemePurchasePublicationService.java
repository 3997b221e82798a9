package com.solviren.android.ace.theme.retrieval;

import wa.c_2;

/**
 * A publish/subscribe service for theme purchases.
 */
public class ThemePurchasePublicationService {

    /**
     * Registration and publishing go through the shared instance returned by c_2.c().
     */
    public static void register(ThemePurchaseListener listener) {
        c_2.c().m(listener);
    }

    public static void unregister(ThemePurchaseListener listener) {
        c_2.c().p(listener);
    }

    public static void publish(PurchasesSyncedEvent event) {
        c_2.c().i(event);
    }

    public static void publish(ThemePurchasedEvent event) {
        c_2.c().i(event);
    }

    /**
     * Subscribers must handle both event types published by this service.
     */
    public interface ThemePurchaseListener {
        void onEvent(PurchasesSyncedEvent eventPurchasesSynced);

        void onEvent(ThemePurchasedEvent event);
    }
}
