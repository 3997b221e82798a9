package com.solviren.android.inappbilling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solviren.android.inappbilling.callback.InAppBillingDisownCallback;
import com.solviren.android.inappbilling.callback.InAppBillingInfoCallback;
import com.solviren.android.inappbilling.callback.InAppBillingInventoryCallback;
import com.solviren.android.inappbilling.callback.InAppBillingOwnedCallback;
import com.solviren.android.inappbilling.callback.InAppBillingPurchaseFlowCallback;
import com.solviren.android.inappbilling.callback.InAppBillingSetupCallback;
import com.solviren.android.inappbilling.callback.InAppBillingUserCallback;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.ProductId;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.List;

/**
 * Platform agnostic interface for managing In-App Billing.
 */
public interface InAppBilling {

    /**
     * The application context this class was created with.
     */
    public Context getContext();

    /**
     * The store provider this class was created with.
     */
    public InAppBillingStoreProvider getStoreProvider();

    /**
     * Async in-app billing service setup. Before any other API calls can be made this must be called and
     * the {@code InAppBillingSetupCallback}'s success method executed.
     *
     * @param configuration in-app billing configuration
     * @param callback      for receiving the result of the in-app billing service setup
     * @throws IllegalArgumentException if any param is {@code null}
     * @throws IllegalStateException    if setup already requested or completed, or not called from main thread
     */
    public void setupAsync(InAppBillingConfiguration configuration, InAppBillingSetupCallback callback);

    /**
     * Returns {@code true} if service was successfully setup.
     * <p/>
     * Note: Setup should be called before this method is called.
     *
     * @return {@code true} if service was successfully setup
     */
    public boolean isSetup();

    /**
     * Disposes of all resources in use by this service.
     * <p/>
     * Note: After calling teardown, isSetup() will be {@code false}, and setup
     * can be called again.
     */
    public void teardown();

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
     * @param callback for receiving result of user update
     * @throws IllegalArgumentException if callback param is {@code null}.
     * @throws IllegalStateException    if not called from main thread
     */
    public void requestUserUpdateAsync(InAppBillingUserCallback callback);

    /**
     * Returns the configuration set when this service was setup.
     *
     * @return configuration set when this service was setup
     */
    public InAppBillingConfiguration getConfiguration();

    /**
     * Returns an immutable collection of supported item types, specific to the {@code InAppBillingStoreProvider}
     * this service was created with.
     *
     * @return an immutable collection of supported item types
     */
    public List<ProductType> getSupportedProductTypes();

    /**
     * Returns {@code true} if specified item type is supported.
     *
     * @param productType type to test support against
     * @return {@code true} if specified item type is supported
     * @throws IllegalArgumentException if productType is {@code null}
     */
    public boolean isSupportedProductType(ProductType productType);

    /**
     * Returns the current user associated with this service.
     *
     * @return the current user associated with this service
     */
    public String getCurrentUserId();

    /**
     * Requests currently owned items of specified type.
     *
     * @param productType specific item type requested, to include only owned items of this type
     * @param callback    receives result of this request
     * @throws IllegalArgumentException if callback is {@code null}
     * @throws IllegalArgumentException if unsupported productType
     * @throws IllegalStateException    if service not setup or not called from main thread
     */
    public void requestOwnedAsync(ProductType productType, InAppBillingOwnedCallback callback);

    /**
     * Requests information about specified items of specified type, matching list passed in.
     *
     * @param productIds list of product ids to include in info listing
     * @param callback       receives result of this request
     * @param productType type of products to requested
     * @throws IllegalArgumentException if productIds or productType or callback are {@code null}
     * @throws IllegalArgumentException if unsupported productType
     * @throws IllegalStateException    if service not setup or not called from main thread
     */
    public void requestInfoAsync(ProductType productType, List<ProductId> productIds, InAppBillingInfoCallback callback);

    /**
     * Launches purchase flow for item with id and type specified. A request code is used to verify the response of this call.
     * See {@link android.app.Activity#onActivityResult(int, int, android.content.Intent)}
     *
     * @param activity    context
     * @param requestCode value used to identify this specific request
     * @param productType type of item to purchase
     * @param productId      id of item being purchased
     * @param callback    receives result of this request
     * @throws IllegalArgumentException if activity, productId or callback are {@code null}
     * @throws IllegalArgumentException if unsupported productType
     * @throws IllegalStateException    if service not setup or not called from main thread
     */
    public void launchPurchaseFlowAsync(Activity activity, int requestCode, ProductType productType,
                                        ProductId productId, InAppBillingPurchaseFlowCallback callback);

    /**
     * Requests disown of specified item on current user.
     *
     * @param ownershipInfo verification of disowning item
     * @param callback      receives disown operation result
     * @throws IllegalArgumentException if ownershipInfo or callback is {@code null}
     * @throws IllegalStateException    if service not setup or not called from main thread
     */
    public void requestDisownAsync(OwnershipInfo ownershipInfo, InAppBillingDisownCallback callback);


    /**
     * Requests inventory about specified items of specified type.
     *
     * @param productIds list of product ids
     * @param callback       receives result of this request
     * @param productType type of products to requested
     * @throws IllegalArgumentException if productIds or productType or callback are {@code null}
     * @throws IllegalArgumentException if unsupported productType
     * @throws IllegalStateException    if service not setup or not called from main thread
     */
    public void requestInventoryAsync(ProductType productType, List<ProductId> productIds, InAppBillingInventoryCallback callback);
}
