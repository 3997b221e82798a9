// Stand-in for the Amazon In-App Purchasing SDK v1 (not served): no Amazon store is present: no user is signed in, no item is sold, every purchase fails and nothing is owned. Answers arrive on the main thread, as from the real SDK.
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class PurchasingManager {

    private static final AtomicLong NEXT_REQUEST_ID = new AtomicLong(1);

    private static PurchasingObserver observer;

    private PurchasingManager() {
    }

    public static void registerObserver(PurchasingObserver purchasingObserver) {
        observer = purchasingObserver;
        post(new Runnable() {
            @Override
            public void run() {
                observer.onSdkAvailable(true);
            }
        });
    }

    public static String initiateGetUserIdRequest() {
        final String requestId = nextRequestId();
        post(new Runnable() {
            @Override
            public void run() {
                observer.onGetUserIdResponse(new GetUserIdResponse(requestId,
                        GetUserIdResponse.GetUserIdRequestStatus.FAILED, null));
            }
        });
        return requestId;
    }

    public static String initiateItemDataRequest(Set<String> skus) {
        final String requestId = nextRequestId();
        post(new Runnable() {
            @Override
            public void run() {
                Map<String, Item> none = new HashMap<String, Item>();
                observer.onItemDataResponse(new ItemDataResponse(requestId,
                        ItemDataResponse.ItemDataRequestStatus.FAILED, none));
            }
        });
        return requestId;
    }

    public static String initiatePurchaseRequest(String sku) {
        final String requestId = nextRequestId();
        post(new Runnable() {
            @Override
            public void run() {
                observer.onPurchaseResponse(new PurchaseResponse(requestId,
                        PurchaseResponse.PurchaseRequestStatus.FAILED, null));
            }
        });
        return requestId;
    }

    public static String initiatePurchaseUpdatesRequest(final Offset offset) {
        final String requestId = nextRequestId();
        post(new Runnable() {
            @Override
            public void run() {
                Set<Receipt> none = Collections.unmodifiableSet(new HashSet<Receipt>());
                observer.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(requestId,
                        PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus.SUCCESSFUL, none,
                        offset, false));
            }
        });
        return requestId;
    }

    private static String nextRequestId() {
        return String.valueOf(NEXT_REQUEST_ID.getAndIncrement());
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
