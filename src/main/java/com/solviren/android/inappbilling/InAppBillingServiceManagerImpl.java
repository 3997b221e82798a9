/*
 * Wraps one InAppBilling service so that each asynchronous request reaches it with a new
 * DelegatingBillingCallback, which forwards every outcome to the single callback given at
 * construction and logs each failure status. Setup adds a check on top of the service: a setup
 * success counts as ready only when the service reports it is set up and supports every product
 * type the configuration requires. Otherwise that success is turned into a setup failure with
 * STATUS_BILLING_UNAVAILABLE. The optional callback passed to setupAsync is told after the main
 * callback. Queries such as getSupportedProductTypes and getCurrentUserId read straight through to
 * the service.
 */
package com.solviren.android.inappbilling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.inappbilling.callback.DefaultInAppBillingSetupCallback;
import com.solviren.android.inappbilling.callback.InAppBillingCallback;
import com.solviren.android.inappbilling.callback.InAppBillingSetupCallback;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.Product;
import com.solviren.android.inappbilling.model.ProductId;
import com.solviren.android.inappbilling.model.ProductInfo;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.List;

public class InAppBillingServiceManagerImpl implements InAppBillingServiceManager {

    /**
     * Delegates to a new InAppBillingServiceFactory each time; the returned service can then be
     * passed to the constructor below.
     */
    public static InAppBilling createBestService(final Context applicationContext) {
        return new InAppBillingServiceFactory().createBestService(applicationContext);
    }

    private final InAppBilling mService;
    private final InAppBillingConfiguration mConfiguration;
    private final InAppBillingCallback mCallback;

    public InAppBillingServiceManagerImpl(final InAppBilling service,
                                          final InAppBillingConfiguration configuration,
                                          final InAppBillingCallback callback) {
        // Each of the three arguments goes through ParamUtil.validateParamNotNull before any field
        // is assigned, so the fields are set only after all three checks have run.
        ParamUtil.validateParamNotNull(service);
        ParamUtil.validateParamNotNull(configuration);
        ParamUtil.validateParamNotNull(callback);
        mConfiguration = configuration;
        mService = service;
        mCallback = callback;
    }

    @Override
    public InAppBillingStoreProvider getStoreProvider() {
        return mService.getStoreProvider();
    }

    @Override
    public Context getContext() {
        return mService.getContext();
    }

    @Override
    public void setupAsync() {
        // The null is replaced inside DelegatingBillingCallback by
        // DefaultInAppBillingSetupCallback.INSTANCE, so setup results still reach mCallback but no
        // extra listener.
        setupAsync(null);
    }

    @Override
    public void setupAsync(final InAppBillingSetupCallback callback) {
        mService.setupAsync(mConfiguration, new DelegatingBillingCallback(callback));
    }

    @Override
    public boolean isReady() {
        // Example: required types {A} with supported {A, B} gives true, but required {A, B} with
        // supported {A} gives false even after setup. An empty required list makes this depend on
        // isSetup alone.
        return mService.isSetup() && mService.getSupportedProductTypes().containsAll(mConfiguration.getRequiredProductTypes());
    }

    @Override
    public void teardown() {
        mService.teardown();
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return mService.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void requestUserUpdateAsync() {
        // Each request builds its own delegating callback with the default setup callback, so its
        // results reach only mCallback.
        mService.requestUserUpdateAsync(new DelegatingBillingCallback());
    }

    @Override
    public InAppBillingConfiguration getConfiguration() {
        return mConfiguration;
    }

    @Override
    public List<ProductType> getSupportedProductTypes() {
        return mService.getSupportedProductTypes();
    }

    @Override
    public boolean isSupportedProductType(final ProductType productType) {
        return mService.isSupportedProductType(productType);
    }

    @Override
    public String getCurrentUserId() {
        return mService.getCurrentUserId();
    }
    
    @Override
    public void requestOwnedAsync(final ProductType productType) {
        mService.requestOwnedAsync(productType, new DelegatingBillingCallback());
    }
    
    @Override
    public void requestInfoAsync(final ProductType productType,
                                 final List<ProductId> productIds) {
        mService.requestInfoAsync(productType, productIds, new DelegatingBillingCallback());
    }

    @Override
    public void launchPurchaseFlowAsync(final Activity activity,
                                        final int requestCode,
                                        final ProductType productType,
                                        final ProductId productId) {
        mService.launchPurchaseFlowAsync(activity,
                                         requestCode,
                                         productType,
                                         productId,
                                         new DelegatingBillingCallback());
    }

    @Override
    public void requestDisownAsync(final OwnershipInfo ownershipInfo) {
        mService.requestDisownAsync(ownershipInfo, new DelegatingBillingCallback());
    }

    @Override
    public void requestInventoryAsync(ProductType productType, List<ProductId> skus) {
        mService.requestInventoryAsync(productType, skus, new DelegatingBillingCallback());
    }

    /**
     * Gives subclasses the same kind of forwarding callback that the request methods create, with
     * the default setup callback.
     */
    protected InAppBillingCallback createCallback() {
        return new DelegatingBillingCallback();
    }

    /**
     * A non-static inner class, so each instance reads the enclosing manager's mCallback and calls
     * its isReady.
     */
    private class DelegatingBillingCallback implements InAppBillingCallback {

        /**
         * Never null after construction: both constructors fall back to
         * DefaultInAppBillingSetupCallback.INSTANCE.
         */
        private InAppBillingSetupCallback mSetupCallback;

        public DelegatingBillingCallback() {
            mSetupCallback = DefaultInAppBillingSetupCallback.INSTANCE;
        }

        public DelegatingBillingCallback(final InAppBillingSetupCallback setupCallback) {
            mSetupCallback = (null == setupCallback) ? DefaultInAppBillingSetupCallback.INSTANCE : setupCallback;
        }

        @Override
        public void onSetupSuccess(final List<ProductType> supportedProductTypes,
                                   final String currentUserId) {
            // mCallback hears onSetupSuccess before readiness is checked. When the required types
            // are missing it then also hears onSetupFailure, so it can receive both for one setup.
            mCallback.onSetupSuccess(supportedProductTypes, currentUserId);

            // isReady asks the service again, so if the service does not yet report isSetup at
            // this point, the success is handled as a failure.
            if (isReady()) {
                // Order when ready: mCallback.onSetupSuccess, then mCallback.onReady, then the
                // setup callback's onSetupSuccess.
                onReady(currentUserId);
                mSetupCallback.onSetupSuccess(supportedProductTypes, currentUserId);
            } else {
                final InAppBillingResponse response =
                        new InAppBillingResponse(InAppBillingResponseStatus.STATUS_BILLING_UNAVAILABLE,
                                                 "Required product types unsupported.");
                // Calls this class's own onSetupFailure, so the status is logged and passed to
                // mCallback before the setup callback is told.
                onSetupFailure(response);
                mSetupCallback.onSetupFailure(response);
            }
        }

        @Override
        public void onSetupFailure(final InAppBillingResponse response) {
            // The only failure path logged at error level; every other failure is logged as a
            // warning.
            L.e("result.getStatus()=" + response.getStatus());
            mCallback.onSetupFailure(response);
        }

        @Override
        public void onUserChanged(final InAppBillingUserResult result) {
            mCallback.onUserChanged(result);
        }

        @Override
        public void onUserUpdateFailure(final InAppBillingResponse response) {
            L.w("result.getStatus()=" + response.getStatus());
            mCallback.onUserUpdateFailure(response);
        }

        @Override
        public void onOwnedSuccess(final List<OwnershipInfo> ownershipInfos) {
            mCallback.onOwnedSuccess(ownershipInfos);
        }

        @Override
        public void onOwnedFailure(final InAppBillingResponse response) {
            L.w("result.getStatus()=" + response.getStatus());
            mCallback.onOwnedFailure(response);
        }

        @Override
        public void onInfoSuccess(final List<ProductInfo> productInfos) {
            mCallback.onInfoSuccess(productInfos);
        }

        @Override
        public void onInfoFailure(final InAppBillingResponse response) {
            L.w("result.getStatus()=" + response.getStatus());
            mCallback.onInfoFailure(response);
        }

        @Override
        public void onPurchaseFlowSuccess(final OwnershipInfo ownershipInfo) {
            mCallback.onPurchaseFlowSuccess(ownershipInfo);
        }

        @Override
        public void onPurchaseFlowUserCanceled() {
            mCallback.onPurchaseFlowUserCanceled();
        }

        @Override
        public void onPurchaseFlowFailure(final InAppBillingResponse response) {
            L.w("result.getStatus()=" + response.getStatus());
            mCallback.onPurchaseFlowFailure(response);
        }

        @Override
        public void onDisownSuccess(final OwnershipInfo ownershipInfo) {
            mCallback.onDisownSuccess(ownershipInfo);
        }

        @Override
        public void onDisownFailure(final InAppBillingResponse response) {
            L.w("result.getStatus()=" + response.getStatus());
            mCallback.onDisownFailure(response);
        }

        @Override
        public void onInventorySuccess(final List<Product> products) {
            mCallback.onInventorySuccess(products);
        }

        @Override
        public void onInventoryFailure(final InAppBillingResponse response) {
            L.w("result.getStatus()=" + response.getStatus());
            mCallback.onInventoryFailure(response);
        }

        /**
         * Plain forward to mCallback; within this class it is invoked from onSetupSuccess once
         * isReady passes.
         */
        @Override
        public void onReady(final String currentUserId) {
            mCallback.onReady(currentUserId);
        }

    }

}
