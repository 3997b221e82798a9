package com.solviren.android.inappbilling.amazon;

import android.content.Context;
import android.os.Looper;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.PurchasingObserver;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sort of like a new and improved PurchasingManager.  It supports registering multiple PurchasingObservers.
 */
final class MultiObserverPurchasingManager {

    /**
     * The singleton instance of this class.
     */
    private static MultiObserverPurchasingManager INSTANCE;

    /**
     * All the observers registered with this class.
     */
    private final List<PurchasingObserver> mObservers = new ArrayList<PurchasingObserver>();

    /**
     * Used to map request ID's to observers.
     */
    private final Map<String, PurchasingObserver> mRequests = new HashMap<String, PurchasingObserver>();

    /**
     * Keep these at the package level for easy access by nested classes.
     */

    boolean mIsSdkAvailable;
    /**
     * These flags and the setup list are read and written only on the main thread, enforced by
     * validateMainThread, so they need no synchronization.
     */
    boolean mIsSandboxMode;
    /**
     * Observers waiting for onSdkAvailable. The list is cleared once the SDK reports availability.
     */
    final List<PurchasingObserver> mSetupObservers = new ArrayList<PurchasingObserver>();
    /**
     * Ensures PurchasingManager.registerObserver is called at most once, even if many observers
     * register before the SDK answers.
     */
    boolean mIsRegistrationInProgress;

    /**
     * Observer assigned to obtain notifications from Amazon.
     */
    private final PurchasingObserver mPurchaseManagerObserver;

    /**
     * The observer that has the default functionally of PurchasingObserver: to do nothing.
     */
    private final BasePurchasingObserver mEmptyObserver;

    /**
     * Constructor.
     *
     * Private so that this can only be instantiated by us.
     *
     * @param pApplicationContext A context whose application context is given to the observers.
     */
    private MultiObserverPurchasingManager(Context pApplicationContext) {
        // Only the application context is kept. This avoids holding an Activity for the lifetime
        // of the singleton.
        ParamUtil.validateParamNotNull(pApplicationContext);
        validateMainThread();

        mEmptyObserver = new BasePurchasingObserver(pApplicationContext.getApplicationContext());
        // The single observer handed to Amazon. It routes each response to the observer that
        // started the request, using the request ID.
        mPurchaseManagerObserver =
                new PurchasingObserver(pApplicationContext.getApplicationContext()) {

                    @Override
                    public void onGetUserIdResponse(GetUserIdResponse pGetUserIdResponse) {
                        validateMainThread();
                        final PurchasingObserver observer = getObserver(pGetUserIdResponse
                                .getRequestId());
                        observer.onGetUserIdResponse(pGetUserIdResponse);
                    }

                    @Override
                    public void onItemDataResponse(ItemDataResponse pItemDataResponse) {
                        validateMainThread();
                        final PurchasingObserver observer = getObserver(pItemDataResponse
                                .getRequestId());
                        observer.onItemDataResponse(pItemDataResponse);
                    }

                    @Override
                    public void onPurchaseResponse(PurchaseResponse pPurchaseResponse) {
                        validateMainThread();
                        final PurchasingObserver observer = getObserver(pPurchaseResponse
                                .getRequestId());
                        observer.onPurchaseResponse(pPurchaseResponse);
                    }

                    @Override
                    public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse pPurchaseUpdatesResponse) {
                        validateMainThread();
                        final PurchasingObserver observer = getObserver(pPurchaseUpdatesResponse
                                .getRequestId());
                        observer.onPurchaseUpdatesResponse(pPurchaseUpdatesResponse);
                    }

                    @Override
                    public void onSdkAvailable(boolean pIsSandboxModeEnabled) {
                        validateMainThread();

                        // Amazon is expected to report availability once per registration. A
                        // second call means the state has gone wrong.
                        if (mIsSdkAvailable) {
                            throw new AssertionError("Already registered.");
                        }

                        if (!mIsRegistrationInProgress) {
                            throw new AssertionError("Registration never requested.");
                        }

                        mIsSandboxMode = pIsSandboxModeEnabled;
                        mIsSdkAvailable = true;
                        // State is updated before observers are notified. This way an observer
                        // that calls registerObserver from its callback is notified directly
                        // instead of being queued.
                        mIsRegistrationInProgress = false;

                        for (final PurchasingObserver observer : mSetupObservers) {
                            observer.onSdkAvailable(pIsSandboxModeEnabled);
                        }

                        // Observers registered after this point are notified directly in
                        // registerObserver.
                        mSetupObservers.clear();
                    }

                };

    }

    /**
     * Get API object, creating it on first use.
     *
     * @param pApplicationContext A context used when the instance is first created.
     * @return The singleton instance.
     */
    public static MultiObserverPurchasingManager getInstance(Context pApplicationContext) {
        // Not synchronized. This is only valid because the constructor rejects calls off the main
        // thread.
        if (INSTANCE == null) {
            INSTANCE = new MultiObserverPurchasingManager(pApplicationContext);
        }
        return INSTANCE;
    }

    /**
     * Initiate a getUserId request using the Amazon Purchasing SDK.  This request will return
     * asynchronous responses.
     * <p/>
     * The application should not start calling SDK elements until the onSDKAvailable callback is
     * delivered.
     *
     * @param pObserver The observer who'll receive the callback.
     * @return The request ID for this request, to allow associations with the callbacks.
     */
    public String initiateGetUserIdRequest(PurchasingObserver pObserver) {
        validateMainThread();
        validateObserver(pObserver);

        final String output = PurchasingManager.initiateGetUserIdRequest();
        // The observer is kept until the response arrives. getObserver removes it, so each request
        // ID is answered once.
        mRequests.put(output, pObserver);

        return output;
    }

    /**
     * Initiate an item data request using the Amazon Purchasing SDK.  This request will return
     * asynchronous responses.
     * <p/>
     * The application should not start calling SDK elements until the onSDKAvailable callback is
     * delivered.
     *
     * @param pObserver    The observer who'll receive the callback.
     * @param pProductSkus A set of product SKUs to request data for.
     * @return The request ID for this request, to allow associations with the callbacks.
     */
    public String initiateItemDataRequest(PurchasingObserver pObserver, Set<String> pProductSkus) {
        validateMainThread();
        validateObserver(pObserver);

        final String output = PurchasingManager.initiateItemDataRequest(pProductSkus);
        mRequests.put(output, pObserver);

        return output;
    }

    /**
     * Initiate a purchase request using the Amazon Purchasing SDK.  This request will return
     * asynchronous responses.
     * <p/>
     * The application should not start calling SDK elements until the onSDKAvailable callback is
     * delivered.
     *
     * @param pObserver    The observer who'll receive the callback.
     * @param pProductSku  The product SKU.
     * @return The request ID for this request, to allow associations with the callbacks.
     */
    public String initiatePurchaseRequest(PurchasingObserver pObserver, String pProductSku) {
        validateMainThread();
        validateObserver(pObserver);

        final String output = PurchasingManager.initiatePurchaseRequest(pProductSku);
        mRequests.put(output, pObserver);

        return output;
    }

    /**
     * Initiate a purchase updates request using the Amazon Purchasing SDK.  This request will return
     * asynchronous responses.
     * <p/>
     * The application should not start calling SDK elements until the onSDKAvailable callback is
     * delivered.
     *
     * @param pObserver The observer who'll receive the callback.
     * @param pOffset   The offset to include in the request.
     * @return The request ID for this request, to allow associations with the callbacks.
     */
    public String initiatePurchaseUpdatesRequest(PurchasingObserver pObserver, Offset pOffset) {
        validateMainThread();
        validateObserver(pObserver);

        final String output = PurchasingManager.initiatePurchaseUpdatesRequest(pOffset);
        mRequests.put(output, pObserver);

        return output;
    }

    /**
     * Register an observer for later assignment to the Amazon Purchasing SDK.
     *
     * @param pObserver The observer to register.
     */
    public void registerObserver(PurchasingObserver pObserver) {
        ParamUtil.validateParamNotNull(pObserver);
        validateMainThread();

        // An observer may be registered only once, so it never receives a callback twice.
        if (mObservers.contains(pObserver)) {
            throw new IllegalStateException("Observer must first be unregistered.");
        }

        mObservers.add(pObserver);

        // Late registrants are told about availability immediately, using the stored sandbox flag.
        if (mIsSdkAvailable) {
            pObserver.onSdkAvailable(mIsSandboxMode);
        } else {
            mSetupObservers.add(pObserver);

            if (!mIsRegistrationInProgress) {
                mIsRegistrationInProgress = true;
                PurchasingManager.registerObserver(mPurchaseManagerObserver);
            }
        }
    }

    /**
     * Unregister a given observer.
     *
     * @param pObserver The observer to unregister.
     */
    public void unregisterObserver(PurchasingObserver pObserver) {
        validateMainThread();
        // Only registered observers may be unregistered. Pending requests stay mapped and are
        // answered by mEmptyObserver afterwards.
        validateObserver(pObserver);
        mObservers.remove(pObserver);
        mSetupObservers.remove(pObserver);
    }

    /**
     * Get a registered observer.
     *
     * @param pRequestId The request ID from a response.
     * @return The observer for the request, or the empty observer if it is no longer registered.
     */
    final PurchasingObserver getObserver(String pRequestId) {
        // Removing the entry means a repeated response for the same ID fails the assertion below.
        final PurchasingObserver output = mRequests.remove(pRequestId);

        if (output == null) {
            // A response that was never requested has been received.
            throw new AssertionError("Response never requested.");
        }

        // An observer unregistered while its request was in flight gets the no-op observer, so the
        // response is dropped.
        return mObservers.contains(output) ? output : mEmptyObserver;
    }

    private void validateObserver(PurchasingObserver pObserver) {
        ParamUtil.validateParamNotNull(pObserver);
        if (!mObservers.contains(pObserver)) {
            throw new IllegalStateException("Observer must first be registered.");
        }
    }

    private boolean isMainThread() {
        // Compares against the main Looper's thread. Any background or binder thread fails the
        // check.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    final void validateMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("API must be called from main / UI thread.");
        }
    }

}
