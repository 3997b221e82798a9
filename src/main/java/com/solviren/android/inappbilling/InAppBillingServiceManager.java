package com.solviren.android.inappbilling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solviren.android.inappbilling.callback.InAppBillingSetupCallback;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.ProductId;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.List;

/**
 * Handles platform specific in-app billing.
 */
public interface InAppBillingServiceManager {

    /**
     * Returns the context this manager was created with.
     */
    Context getContext();

    /**
     * Returns the store provider this manager was created with.
     */
    InAppBillingStoreProvider getStoreProvider();

    /**
     * Requests setup to be performed async. This must be called and
     * setup must be successful before any in-app billing service requests can be made.
     *
     * @param callback notifies clients when setup is complete
     * @throws IllegalArgumentException if callback param is {@code null}
     * @throws IllegalStateException    if setup already requested or completed, or not called from main thread
     */
    void setupAsync(InAppBillingSetupCallback callback);

    /**
     * Requests setup to be performed async. This must be called and
     * setup must be successful before any in-app billing service requests can be made.
     *
     * @throws IllegalStateException    if setup already requested or completed, or not called from main thread
     */
    void setupAsync();

    /**
     * Returns {@code true} if service was successfully setup.
     * <p/>
     * Note: Setup should be called before this method is called.
     *
     * @return {@code true} if service was successfully setup
     */
    boolean isReady();

    /**
     * Disposes of all resources in use by this service.
     * <p/>
     * Note: After calling teardown, isReady() will be {@code false}, and setup
     * can be called again.
     */
    void teardown();

    /**
     * Activity result handling when this service starts activities.
     *
     * @param requestCode identifier set in {@link #launchPurchaseFlowAsync}
     * @param resultCode  represents result state from activity, see {@link android.app.Activity}
     * @param data        result from activity
     * @return {@code true} if requestCode was handled.
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Requests in-app billing service user update / checked. This method must be
     * called to be notified of current user changes.
     *
     * @throws IllegalStateException    if service not setup or not called from main thread
     */
    void requestUserUpdateAsync();

    /**
     * Returns the current {@link InAppBillingConfiguration} set when this in-app billing service
     * was setup.
     *
     * @return configuration set when this service was setup
     */
    InAppBillingConfiguration getConfiguration();

    /**
     * Returns an immutable collection of supported item types, specific to the {@code InAppBillingStoreProvider}
     * this service was created with.
     *
     * @return an immutable collection of supported item types
     */
    List<ProductType> getSupportedProductTypes();

    /**
     * Returns {@code true} if specified item type is supported.
     *
     * @param productType type to test support against
     * @return {@code true} if specified item type is supported
     * @throws IllegalArgumentException if productType is {@code null}
     */
    boolean isSupportedProductType(ProductType productType);

    /**
     * Returns the current user associated with this service.
     *
     * @return the current user associated with this service
     */
    String getCurrentUserId();

    /**
     * Requests currently owned items of specified type.
     *
     * @param productType specific item type listing, used to include only owned items of this type, such as managed products
     * @throws IllegalArgumentException if unsupported productType
     * @throws IllegalStateException    if service not setup or not called from main thread
     */
    void requestOwnedAsync(ProductType productType);

    /**
     * Requests information about specified items of specified type, matching list passed in.
     *
     * @param productIds list of product ids to include in info listing
     * @param productType     type of products to requested, such as managed products
     * @throws IllegalArgumentException if productIds or productType are {@code null}
     * @throws IllegalArgumentException if unsupported productType
     * @throws IllegalStateException    if service not setup or not called from main thread
     */
    void requestInfoAsync(ProductType productType, List<ProductId> productIds);

    /**
     * Launches purchase flow for item with id and product type specified. A request code is used to verify the response of this call.
     * See {@link android.app.Activity#onActivityResult(int, int, android.content.Intent)}
     *
     * @param activity    context
     * @param requestCode value used to identify this specific request
     * @param productType type of item to purchase
     * @param productId   id of item being purchased
     * @throws IllegalArgumentException if activity or productId are {@code null}
     * @throws IllegalArgumentException if unsupported productType
     * @throws IllegalStateException    if service not setup or not called from main thread
     */
    void launchPurchaseFlowAsync(Activity activity, int requestCode, ProductType productType, ProductId productId);

    /**
     * Requests disown of specified item on current user.
     *
     * @param ownershipInfo verification of disowning item
     * @throws IllegalArgumentException if ownershipInfo is {@code null}
     * @throws IllegalStateException    if service not setup or not called from main thread
     */
    void requestDisownAsync(OwnershipInfo ownershipInfo);

    /**
     * Requests inventory about specified items of specified product type.
     * <p/>
     * Note: specific stores have different rules around product types, see {@link ProductType}.
     *
     * @param productType    type of products to request inventory, such as managed products
     * @param productIds         list of product ids to include in inventory listing
     * @throws IllegalArgumentException if unsupported productType
     * @throws IllegalStateException    if service not setup or not called from main thread
     */
    void requestInventoryAsync(ProductType productType, List<ProductId> productIds);

}
