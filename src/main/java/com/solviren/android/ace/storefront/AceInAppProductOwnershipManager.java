package com.solviren.android.ace.storefront;

import android.content.Context;

import com.solviren.android.ace.theme.retrieval.PurchasesSyncedEvent;
import com.solviren.android.ace.theme.retrieval.ThemePurchasePublicationService;
import com.solviren.android.ace.theme.retrieval.ThemePurchasedEvent;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.inappbilling.InAppBilling;
import com.solviren.android.inappbilling.InAppBillingConfiguration;
import com.solviren.android.inappbilling.InAppBillingServiceManager;
import com.solviren.android.inappbilling.InAppBillingServiceManagerImpl;
import com.solviren.android.inappbilling.InAppBillingStoreProvider;
import com.solviren.android.inappbilling.InAppBillingUtil;
import com.solviren.android.inappbilling.callback.InAppBillingAdapter;
import com.solviren.android.inappbilling.callback.InAppBillingSetupCallback;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.ProductId;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Manages in-app product purchases, disowns, and Ace specific logic for these transactions. It
 * determines Ace specific notifications for these events and delegates a the low level in-app
 * billing operations to an {@link com.solviren.android.inappbilling.InAppBillingServiceManager}.
 */
public class AceInAppProductOwnershipManager {

    private static final Map<Context, AceInAppProductOwnershipManager> INSTANCES
            = Collections.synchronizedMap(new WeakHashMap<Context, AceInAppProductOwnershipManager>());

    private final List<OwnershipInfo> mOwnedProducts = new ArrayList<>();
    private final InAppBillingServiceManager mServiceManager;

    private AceInAppProductOwnershipManager(Context context) {
        mServiceManager = new InAppBillingServiceManagerImpl(
                createBestService(context),
                getConfiguration(context),
                new AceInAppBillingCallback());
    }

    /**
     * Returns an instance of this class.  This is a context sensitive singleton, so multiple
     * calls to this method using the same context will always return the same object.
     *
     * @param context The context to get the ownership manager for.
     * @return A valid instance of this class for the given context.
     */
    public static AceInAppProductOwnershipManager get(Context context) {
        AceInAppProductOwnershipManager ownershipManager = INSTANCES.get(context);
        if (ownershipManager == null) {
            ownershipManager = new AceInAppProductOwnershipManager(context);
            INSTANCES.put(context, ownershipManager);
        }
        return ownershipManager;
    }

    public void setupAsync(InAppBillingSetupCallback callback) {
        mServiceManager.setupAsync(callback);
    }

    public void teardown() {
        mServiceManager.teardown();
    }

    public void requestUpdateAsync() {
        if(mServiceManager.isReady()) {
            mServiceManager.requestUserUpdateAsync();
            mServiceManager.requestOwnedAsync(ProductType.PURCHASE);
        }
    }

    public void requestDisownAllAsync() {
        if(mServiceManager.isReady() && supportsDisown()) {
            for(OwnershipInfo info : mOwnedProducts) {
                mServiceManager.requestDisownAsync(info);
            }
        }
    }

    /**
     * Call to notify the rest of the application that products have been purchased on this device
     * per the result of a previous purchase operation.
     *
     * @param purchasedOnDeviceProducts The product ids of the products just purchased on the device.
     */
    public void publishPurchasedOnDeviceProducts(List<ProductId> purchasedOnDeviceProducts) {
        L.d("purchasedOnDeviceProducts.size()=" + purchasedOnDeviceProducts.size());
        if (!purchasedOnDeviceProducts.isEmpty()) {
            ThemePurchasePublicationService.publish(new ThemePurchasedEvent(
                    InAppBillingUtil.productIdsToStrings(purchasedOnDeviceProducts),
                    purchasedOnDeviceProducts.get(purchasedOnDeviceProducts.size() - 1).getId()));
        }
    }

    private void updateOwnedProducts(List<OwnershipInfo> ownedProducts) {
        ParamUtil.validateParamNotNull(ownedProducts);
        mOwnedProducts.clear();
        mOwnedProducts.addAll(ownedProducts);
    }

    private void publishOwnedProducts() {
        L.d("mOwnedProducts.size()=" + mOwnedProducts.size());
        ThemePurchasePublicationService.publish(createPurchasesSyncedEvent());
    }

    private boolean supportsDisown() {
        return mServiceManager.getStoreProvider() == InAppBillingStoreProvider.GOOGLE_PLAY;
    }

    private InAppBillingConfiguration getConfiguration(Context context) {
        return AceInAppBillingConfiguration.getConfiguration(context);
    }

    private InAppBilling createBestService(Context context) {
        return InAppBillingServiceManagerImpl.createBestService(context.getApplicationContext());
    }

    private PurchasesSyncedEvent createPurchasesSyncedEvent() {
        return new PurchasesSyncedEvent(getOwnedProductIdStrings());
    }

    private List<String> getOwnedProductIdStrings() {
        return InAppBillingUtil.ownershipInfosToStrings(mOwnedProducts);
    }

    private class AceInAppBillingCallback extends InAppBillingAdapter {

        @Override
        public void onOwnedSuccess(List<OwnershipInfo> ownershipInfos) {
            updateOwnedProducts(ownershipInfos);
            publishOwnedProducts();
        }

        @Override
        public void onDisownSuccess(OwnershipInfo info) {
            mOwnedProducts.remove(info);
            publishOwnedProducts();
        }
    }
}
