/*
 * Connects the Amazon in-app purchasing SDK to the library's generic billing service. Each public
 * request first calls the base class, then asks the nested observer to start an SDK request. The
 * observer stores the caller's callback under the request ID the SDK returns. When the matching
 * response arrives, it converts the response and passes the result and the removed callback to the
 * service's matching success or failure method. setupAsync creates and registers the observer, and
 * setup completes once the SDK is available and a user ID comes back. Owned items arrive in pages
 * that are buffered until the last one.
 */
package com.solviren.android.inappbilling.amazon;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchasingObserver;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.inappbilling.InAppBillingConfiguration;
import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.InAppBillingResponseStatus;
import com.solviren.android.inappbilling.InAppBillingService;
import com.solviren.android.inappbilling.InAppBillingStoreProvider;
import com.solviren.android.inappbilling.InAppBillingUserResult;
import com.solviren.android.inappbilling.callback.InAppBillingDisownCallback;
import com.solviren.android.inappbilling.callback.InAppBillingInfoCallback;
import com.solviren.android.inappbilling.callback.InAppBillingInventoryCallback;
import com.solviren.android.inappbilling.callback.InAppBillingOwnedCallback;
import com.solviren.android.inappbilling.callback.InAppBillingPurchaseFlowCallback;
import com.solviren.android.inappbilling.callback.InAppBillingSetupCallback;
import com.solviren.android.inappbilling.callback.InAppBillingUserCallback;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.ProductId;
import com.solviren.android.inappbilling.model.ProductInfo;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AmazonInAppBillingService extends InAppBillingService {

    /**
     * Created in setupAsync and set back to null in teardown. The owned, info, purchase and
     * inventory requests use it directly, so they depend on setupAsync having run.
     */
    AmazonObserver mAmazonObserver;

    public AmazonInAppBillingService(Context context) {
        super(context);
    }

    @Override
    public InAppBillingStoreProvider getStoreProvider() {
        return InAppBillingStoreProvider.AMAZON_APPSTORE;
    }

    @Override
    public void setupAsync(InAppBillingConfiguration configuration, InAppBillingSetupCallback callback) {
        super.setupAsync(configuration, callback);
        // A new observer is built on every setup, and the base setupAsync runs before it.
        mAmazonObserver = new AmazonObserver(this);
        mAmazonObserver.setupAsync(callback);
    }

    @Override
    public void teardown() {
        // The null check lets teardown run before setup, or run twice, without effect on the
        // observer.
        if (mAmazonObserver != null) {
            mAmazonObserver.teardown();
            mAmazonObserver = null;
        }
        super.teardown();
    }

    @Override
    public void requestUserUpdateAsync(InAppBillingUserCallback callback) {
        super.requestUserUpdateAsync(callback);
        // Before setup has finished, this class neither starts a user-ID request nor stores the
        // callback.
        if (isSetup()) {
            mAmazonObserver.requestUserUpdateAsync(callback);
        }
    }

    @Override
    public void requestOwnedAsync(ProductType productType, InAppBillingOwnedCallback callback) {
        super.requestOwnedAsync(productType, callback);
        mAmazonObserver.requestOwnedAsync(callback);
    }

    @Override
    public void requestInfoAsync(ProductType productType, final List<ProductId> productIds, InAppBillingInfoCallback callback) {
        super.requestInfoAsync(productType, productIds, callback);
        mAmazonObserver.requestInfoAsync(productIds, callback);
    }

    @Override
    public void launchPurchaseFlowAsync(Activity caller,
                                        int requestCode,
                                        ProductType productType,
                                        ProductId productId,
                                        InAppBillingPurchaseFlowCallback callback)
    {
        super.launchPurchaseFlowAsync(caller, requestCode, productType, productId, callback);
        mAmazonObserver.launchPurchaseFlowAsync(productId, callback);
    }

    @Override
    public void requestDisownAsync(OwnershipInfo itemToDisown, InAppBillingDisownCallback callback) {
        super.requestDisownAsync(itemToDisown, callback);
        // The base method runs first, then the caller gets an exception instead of a callback.
        throw new UnsupportedOperationException("Disown is unsupported by Amazon.");
    }

    @Override
    public void requestInventoryAsync(final ProductType productType, final List<ProductId> itemsInfo, final InAppBillingInventoryCallback callback) {
        super.requestInventoryAsync(productType, itemsInfo, callback);
        // Two SDK requests run in sequence: ownership first, then product info for itemsInfo,
        // started only from the ownership success. A failure in either step ends in
        // onRequestInventoryFailure, and product info is never requested if ownership fails.
        mAmazonObserver.requestOwnedAsync(new InAppBillingOwnedCallback() {
            @Override
            public void onOwnedSuccess(final List<OwnershipInfo> ownershipInfo) {
                mAmazonObserver.requestInfoAsync(itemsInfo, new InAppBillingInfoCallback() {
                    @Override
                    public void onInfoSuccess(List<ProductInfo> productInfo) {
                        // Both lists are captured from the enclosing callbacks and merged by the
                        // converter into one inventory.
                        onRequestInventorySuccess(AmazonToMqConverter.createInventory(productInfo, ownershipInfo),
                                                  callback);
                    }

                    @Override
                    public void onInfoFailure(InAppBillingResponse response) {
                        onRequestInventoryFailure(response, callback);
                    }
                });
            }

            @Override
            public void onOwnedFailure(InAppBillingResponse response) {
                onRequestInventoryFailure(response, callback);
            }
        });
    }

    @Override
    protected boolean isStoreAvailable() {
        return isStoreAvailable(getContext());
    }

    /**
     * Returns true as soon as one of the three packages is found installed; the checks
     * short-circuit in order.
     */
    public static boolean isStoreAvailable(Context context) {
        return isStoreAvailable(context, "com.amazon.venezia")
            || isStoreAvailable(context, "com.amazon.mShop.android")
            || isStoreAvailable(context, "com.amazon.sdktestclient");
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * case alone maps to false. Any other exception propagates to the caller.
     */
    private static boolean isStoreAvailable(Context context, String packageName) {
        boolean isAvailable = true;

        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException pnfe) {
            isAvailable = false;
        }

        return isAvailable;
    }


    /**
     * Receives all SDK responses for one service and routes each one back by request ID. Every
     * initiate call hands the observer itself to the shared purchasing manager.
     */
    static class AmazonObserver extends PurchasingObserver {

        /**
         * Every ProductType value, reported as supported when setup succeeds.
         */
        private final List<ProductType> SUPPORTED_PRODUCT_TYPES = Arrays.asList(ProductType.values());
        private final MultiObserverPurchasingManager mPurchaseManager;
        /**
         * Maps an SDK request ID to the pending callback of whichever type started it. The setup
         * callback sits under the null key, which HashMap allows. Removal casts the value to the
         * type the response kind implies.
         */
        private final Map<String, Object> mRequestCallbackMap = new HashMap<String, Object>();
        private AmazonInAppBillingService mService;
        /**
         * Collects ownership entries across pages of purchase updates. It is replaced with a new
         * list after the final page, after a failure, and on teardown.
         */
        private List<OwnershipInfo> mOwnershipBuffer = new ArrayList<OwnershipInfo>();

        public AmazonObserver(AmazonInAppBillingService service) {
            super(service.getContext());
            mService = service;
            mPurchaseManager = getPurchaseManager();
        }

        @Override
        public void onSdkAvailable(boolean isSandboxMode) {
            L.i("isSandboxMode=" + isSandboxMode);
            mPurchaseManager.initiateGetUserIdRequest(this);
        }

        @Override
        public void onGetUserIdResponse(GetUserIdResponse response) {
            // Serves both setup and later user updates, told apart by isSetup. Before setup,
            // success or failure goes to the null-keyed setup callback. After setup, only a
            // changed ID or a failure reaches the user callback. With an unchanged ID nothing is
            // called, and that callback stays in the map.
            InAppBillingResponseStatus status = AmazonToMqConverter.getUserIdResponseToInAppBillingResponseStatus(response);

            if (status.isOk()) {
                String currentUserId = mService.getCurrentUserId();
                String userId = response.getUserId();

                if (isSetup()) {
                    // If the current ID is "u1" and the response says "u1", nothing is reported.
                    // If it says "u2", onUserChanged receives orphaned "u1" and new "u2".
                    if (userHasChanged(currentUserId, userId)) {
                        onUserChanged(currentUserId, userId, response.getRequestId());
                    }
                } else {
                    onSetupSuccess(userId);
                }
            } else {
                InAppBillingResponse billingResponse = new InAppBillingResponse(status, "Failed to get user ID.");

                if (isSetup()) {
                    onRequestUserUpdateFailure(billingResponse, response.getRequestId());
                } else {
                    onSetupFailure(billingResponse);
                }
            }
        }

        @Override
        public void onItemDataResponse(ItemDataResponse response) {
            InAppBillingResponseStatus status = AmazonToMqConverter.itemDataResponseToInAppBillingResponseStatus(response);

            if (status.isOk()) {
                // Both branches remove the callback for this request ID, so each info request is
                // answered once.
                mService.onRequestInfoSuccess(AmazonToMqConverter.itemDataResponseToProductInfoList(response),
                        removeInfoCallback(response.getRequestId()));
            } else {
                mService.onRequestInfoFailure(status, "Failed to get product info.", removeInfoCallback(response.getRequestId()));
            }
        }

        @Override
        public void onPurchaseResponse(PurchaseResponse response) {
            InAppBillingResponseStatus status = AmazonToMqConverter.purchaseResponseToInAppBillingResponseStatus(response);

            if (status.isOk()) {
                // On success the single receipt becomes one OwnershipInfo for the purchase
                // callback.
                mService.onPurchaseFlowSuccess(AmazonToMqConverter.receiptToOwnershipInfo(response.getReceipt()),
                        removePurchaseFlowCallback(response.getRequestId()));
            } else {
                mService.onPurchaseFlowFailure(status, "Purchase failed.", removePurchaseFlowCallback(response.getRequestId()));
            }
        }

        @Override
        public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {
            InAppBillingResponseStatus status = AmazonToMqConverter.purchaseUpdatesResponseToInAppBillingResponseStatus(response);

            if (status.isOk()) {
                // Each successful page is appended before the isMore check, so no page is lost
                // when more follow.
                mOwnershipBuffer.addAll(AmazonToMqConverter.receiptsToOwnershipInfos(response.getReceipts()));
                if (response.isMore()) {
                    // The next page gets a new request ID, so the callback moves along with it
                    requestOwnedAsync((InAppBillingOwnedCallback) removeCallback(response.getRequestId()),
                            response.getOffset());
                } else {
                    // With three pages, the first two are buffered while the callback moves to
                    // each new request ID, and the third delivers all entries together. The buffer
                    // is then replaced rather than cleared, so the list handed to the service is
                    // not modified later.
                    mService.onRequestOwnedSuccess(mOwnershipBuffer, removeOwnedCallback(response.getRequestId()));
                    mOwnershipBuffer = new ArrayList<OwnershipInfo>();
                }
            } else {
                // Pages already buffered for this request are dropped on failure.
                mService.onRequestOwnedFailure(status, "Owned items request failed.", removeOwnedCallback(response.getRequestId()));
                mOwnershipBuffer = new ArrayList<OwnershipInfo>();
            }
        }

        public void setupAsync(InAppBillingSetupCallback callback) {
            // The callback is stored before registration, so it is already present when the
            // user-ID response looks up the null key.
            putCallback(null, callback);
            mPurchaseManager.registerObserver(this);
        }

        public void teardown() {
            // Clearing the buffer and the map means responses arriving after teardown find no
            // callback: null for most kinds, and a no-op for owned requests.
            mOwnershipBuffer = new ArrayList<OwnershipInfo>();
            mRequestCallbackMap.clear();
            mPurchaseManager.unregisterObserver(this);
        }

        public void requestUserUpdateAsync(InAppBillingUserCallback callback) {
            // The ID returned by the SDK is the key the response will carry.
            putCallback(mPurchaseManager.initiateGetUserIdRequest(this), callback);
        }

        public void requestOwnedAsync(InAppBillingOwnedCallback callback) {
            // Starts from Offset.BEGINNING to fetch every owned item. The two-argument form also
            // continues paging from a response's offset.
            requestOwnedAsync(callback, Offset.BEGINNING);
        }

        public void requestOwnedAsync(InAppBillingOwnedCallback callback, Offset offset) {
            putCallback(mPurchaseManager.initiatePurchaseUpdatesRequest(this, offset), callback);
        }

        public void requestInfoAsync(List<ProductId> productIds, InAppBillingInfoCallback callback) {
            // The product IDs are turned into a set of strings, so duplicates are requested once.
            putCallback(mPurchaseManager.initiateItemDataRequest(this,
                    AmazonToMqConverter.productIdListToStringSet(productIds)), callback);
        }

        public void launchPurchaseFlowAsync(ProductId productId, InAppBillingPurchaseFlowCallback callback) {
            // Only the ID string of the product goes to the SDK.
            putCallback(mPurchaseManager.initiatePurchaseRequest(this, productId.getId()), callback);
        }


        private void onSetupSuccess(String userId) {
            // Setup and its failure both use the null key, matching putCallback in setupAsync.
            mService.onSetupSuccess(SUPPORTED_PRODUCT_TYPES, userId, removeSetupCallback(null));
        }

        private void onSetupFailure(InAppBillingResponse response) {
            mService.onSetupFailure(response, removeSetupCallback(null));
        }

        private void onUserChanged(String orphanedUserId, String newUserId, String requestId) {
            mService.onUserChanged(new InAppBillingUserResult(orphanedUserId, newUserId), removeUserCallback(requestId));
        }

        private void onRequestUserUpdateFailure(InAppBillingResponse response, String requestId) {
            mService.onRequestUserUpdateFailure(response, removeUserCallback(requestId));
        }

        private boolean userHasChanged(String currentUserId, String newUserId) {
            // A null current ID counts as a change, because equals never matches null.
            return !newUserId.equals(currentUserId);
        }

        /**
         * Storing under an existing key replaces the earlier callback. For example, a second setup
         * before the first completes overwrites the null entry.
         */
        private <T> void putCallback(String requestId, T callback) {
            // Requests the return RequestId as null are for initializing so we don't have to keep track by an ID since the result is only going to be returned once.
            mRequestCallbackMap.put(requestId, callback);
        }

        private InAppBillingSetupCallback removeSetupCallback(String requestId) {
            // No cast is needed because removeCallback's type parameter is inferred from the
            // return type.
            return removeCallback(requestId);
        }

        private InAppBillingUserCallback removeUserCallback(String requestId) {
            return (InAppBillingUserCallback) removeCallback(requestId);
        }

        private InAppBillingOwnedCallback removeOwnedCallback(String requestId) {
            InAppBillingOwnedCallback callback = (InAppBillingOwnedCallback) removeCallback(requestId);
            // The map returns null when no entry exists, for example after teardown. A no-op
            // callback replaces it so the service always receives a non-null owned callback. The
            // other remove methods return null as is.
            if (callback == null) {
                L.e("Unexpected null InAppBillingOwnedCallback.");
                callback = new InAppBillingOwnedCallback() {
                    @Override
                    public void onOwnedSuccess(List<OwnershipInfo> ownershipInfo) {
                    }

                    @Override
                    public void onOwnedFailure(InAppBillingResponse response) {
                    }
                };
            }
            return callback;
        }

        private InAppBillingInfoCallback removeInfoCallback(String requestId) {
            return (InAppBillingInfoCallback) removeCallback(requestId);
        }

        private InAppBillingPurchaseFlowCallback removePurchaseFlowCallback(String requestId) {
            return (InAppBillingPurchaseFlowCallback) removeCallback(requestId);
        }

        private <T> T removeCallback(String requestId) {
            // The cast is unchecked, so a callback of the wrong type surfaces as a
            // ClassCastException only where the value is cast or used.
            return (T) mRequestCallbackMap.remove(requestId);
        }

        MultiObserverPurchasingManager getPurchaseManager() {
            // The manager comes from a static getInstance keyed by the service's context, and
            // observers register with it and unregister from it.
            return MultiObserverPurchasingManager.getInstance(mService.getContext());
        }

        boolean isSetup() {
            // Reads the service's state, which is what lets onGetUserIdResponse tell setup apart
            // from a later user update.
            return mService.isSetup();
        }

    }

}
