package com.solviren.android.inappbilling;

import static com.solviren.android.commoncore.util.ParamUtil.validateParamNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solviren.android.inappbilling.callback.InAppBillingDisownCallback;
import com.solviren.android.inappbilling.callback.InAppBillingInfoCallback;
import com.solviren.android.inappbilling.callback.InAppBillingInventoryCallback;
import com.solviren.android.inappbilling.callback.InAppBillingOwnedCallback;
import com.solviren.android.inappbilling.callback.InAppBillingPurchaseFlowAdapter;
import com.solviren.android.inappbilling.callback.InAppBillingPurchaseFlowCallback;
import com.solviren.android.inappbilling.callback.InAppBillingSetupCallback;
import com.solviren.android.inappbilling.callback.InAppBillingUserCallback;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.Product;
import com.solviren.android.inappbilling.model.ProductId;
import com.solviren.android.inappbilling.model.ProductInfo;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Skeletal implementation of {@link InAppBilling}.
 */
public abstract class InAppBillingService implements InAppBilling {

    /**
     * Marks that no purchase flow is pending; handleActivityResult matches against it only if a
     * caller passes -1 as its request code.
     */
    private static final int UNHANDLEABLE_REQ_CODE = -1;

    private final Context mContext;
    /**
     * Empty until setup succeeds, and reset to empty by teardown.
     */
    private String mCurrentUserId = "";
    private SetupState mSetupState = SetupState.TORN_DOWN;
    private InAppBillingConfiguration mConfiguration = InAppBillingConfiguration.EMPTY;
    /**
     * Filled by onSetupSuccess and cleared by teardown; the getter exposes only an unmodifiable
     * view of it.
     */
    private final List<ProductType> mSupportedProductTypes = new ArrayList<>();
    /**
     * Request code and callback of the one purchase flow in flight; a second launch replaces both.
     */
    private int mRequestCode = UNHANDLEABLE_REQ_CODE;
    /**
     * Holds an empty adapter rather than null, so results can be delivered without null checks.
     */
    private InAppBillingPurchaseFlowCallback mPurchaseFlowCallback = InAppBillingPurchaseFlowAdapter.EMPTY;

    /**
     * Only use for creating a null-object / empty instance.
     */
    InAppBillingService() {
        // The context stays null here, so getContext returns null for the empty service.
        mContext = null;
    }

    /**
     * Constructs this service with context.
     *
     * @param context context
     * @throws IllegalArgumentException if any param is {@code null}
     */
    public InAppBillingService(Context context) {
        validateParamNotNull(context);
        mContext = context;
    }

    /**
     * Returns the context this service was created with.
     *
     * @return the context this service was created with
     */
    public final Context getContext() {
        return mContext;
    }

    /**
     * Returns the store provider, default and subclass implementations will be overridden
     * to return a specific value.
     *
     * @return store provider
     */
    @Override
    public InAppBillingStoreProvider getStoreProvider() {
        return InAppBillingStoreProvider.UNSUPPORTED;
    }

    @Override
    public void setupAsync(InAppBillingConfiguration configuration, InAppBillingSetupCallback callback) {
        validateParamNotNull(configuration);
        validateParamNotNull(callback);
        // Order matters: params first, then state, store and thread. A second setup before
        // teardown throws here.
        verifyTornDown();
        // Throws AssertionError, not IllegalStateException, when the store is unavailable; with
        // the default isStoreAvailable this always fails unless a subclass overrides it.
        verifyStoreIsAvailable();
        verifyMainThread();
        // Pending, not SETUP: isSetup stays false until a subclass calls onSetupSuccess.
        mSetupState = SetupState.SETUP_PENDING;
        mConfiguration = configuration;
        // Subclasses should override and perform their own setup.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isSetup() {
        return (mSetupState == SetupState.SETUP);
    }


    @Override
    public void teardown() {
        // Safe to call in any state; it resets every field to its initial value, so setupAsync can
        // run again.
        verifyMainThread();
        mRequestCode = UNHANDLEABLE_REQ_CODE;
        mPurchaseFlowCallback = InAppBillingPurchaseFlowAdapter.EMPTY;
        mCurrentUserId = "";
        mSupportedProductTypes.clear();
        mConfiguration = InAppBillingConfiguration.EMPTY;
        mSetupState = SetupState.TORN_DOWN;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        verifyMainThread();
        boolean handled = false;
        // Only the code stored by launchPurchaseFlowAsync is handled; any other code returns false
        // and leaves the pending flow untouched.
        if (mRequestCode == requestCode) {
            // If the service was torn down meanwhile, the result is dropped without a callback,
            // but the pending flow is still cleared.
            if (isSetup()) {
                if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                    // The return value of the subclass handler is what this method returns; the
                    // cancel and error branches below return false.
                    handled = handleActivityResult(data, mPurchaseFlowCallback);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // user canceled purchase
                    onPurchaseFlowFailure(InAppBillingResponseStatus.STATUS_USER_CANCELED,
                            "Purchase canceled by user.", mPurchaseFlowCallback);
                } else {
                    // Covers RESULT_OK with null data as well as any other result code.
                    onPurchaseFlowFailure(InAppBillingResponseStatus.STATUS_ERROR,
                            "resultCode=" + resultCode + " data=" + data, mPurchaseFlowCallback);
                }
            }
            // Cleared after any matching result, so a duplicate delivery of the same code is
            // ignored.
            mRequestCode = UNHANDLEABLE_REQ_CODE;
            mPurchaseFlowCallback = InAppBillingPurchaseFlowAdapter.EMPTY;
        }
        return handled;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void requestUserUpdateAsync(InAppBillingUserCallback callback) {
        validateParamNotNull(callback);
        verifyMainThread();
        // Subclasses should override and perform their own request.
    }

    /**
     * Returns the configuration set when this service was setup.
     *
     * @return configuration set when this service was setup
     */
    @Override
    public final InAppBillingConfiguration getConfiguration() {
        return mConfiguration;
    }

    /**
     * Returns an immutable collection of supported item types, specific to the {@code InAppBillingStoreProvider}
     * this service was created with.
     *
     * @return an immutable collection of supported item types
     */
    @Override
    public final List<ProductType> getSupportedProductTypes() {
        // A fresh read-only view each call; it reflects later changes to the backing list, such as
        // teardown clearing it.
        return Collections.unmodifiableList(mSupportedProductTypes);
    }


    /**
     * Returns {@code true} if specified item type is supported.
     *
     * @param productType type to test support against
     * @return {@code true} if specified item type is supported
     * @throws IllegalArgumentException if productType is {@code null}
     */
    @Override
    public final boolean isSupportedProductType(ProductType productType) {
        validateParamNotNull(productType);
        return mSupportedProductTypes.contains(productType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getCurrentUserId() {
        return mCurrentUserId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void requestOwnedAsync(ProductType productType, InAppBillingOwnedCallback callback) {
        // Setup is checked before the type, because support is only known after onSetupSuccess
        // fills the type list.
        verifySetup();
        validateParamProductTypeSupported(productType);
        validateParamNotNull(callback);
        verifyMainThread();
        // subclasses should override and perform their own request
    }

    @Override
    public void requestInfoAsync(ProductType productType, List<ProductId> productIds, InAppBillingInfoCallback callback) {
        verifySetup();
        validateParamProductTypeSupported(productType);
        validateParamNotNull(productIds);
        validateParamNotNull(callback);
        verifyMainThread();
        // subclasses should override and perform their own request
    }

    @Override
    public void launchPurchaseFlowAsync(Activity activity, int requestCode, ProductType productType,
            ProductId productId, InAppBillingPurchaseFlowCallback callback) {
        // Here the activity is checked before setup, unlike the other request methods.
        validateParamNotNull(activity);
        verifySetup();
        validateParamProductTypeSupported(productType);
        validateParamNotNull(productId);
        validateParamNotNull(callback);
        verifyMainThread();
        // Kept to identify the matching activity result.
        mRequestCode = requestCode;
        // Stored only after all checks pass, so a rejected call leaves any earlier pending flow in
        // place.
        mPurchaseFlowCallback = callback;
        // Subclasses should override and perform their own request.
    }

    @Override
    public void requestDisownAsync(OwnershipInfo ownershipInfo, InAppBillingDisownCallback callback) {
        validateParamNotNull(ownershipInfo);
        validateParamNotNull(callback);
        verifySetup();
        verifyMainThread();
        // subclasses should override and perform their own request
    }

    @Override
    public void requestInventoryAsync(ProductType productType, List<ProductId> productIds, InAppBillingInventoryCallback callback) {
        verifySetup();
        validateParamProductTypeSupported(productType);
        validateParamNotNull(productIds);
        validateParamNotNull(callback);
        verifyMainThread();
        // subclasses should override and perform their own request
    }

    /**
     * Returns {@code true} if the store is available.
     *
     * @return {@code true} if the store is available.
     */
    public static boolean isStoreAvailable(Context context) {
        validateParamNotNull(context);
        // Always false here; the name is hidden, not overridden, by same-named statics in
        // subclasses, and the factory calls those directly.
        return false;
    }

    /**
     * Returns a non-null but empty in-app billing service.
     * In-app billing is not supported when a store is not available. As a
     * result setup will always generate a failure.
     *
     * @return a non-null but empty in-app billing service
     */
    public static InAppBillingService empty() {
        // The empty service never calls super.setupAsync, so no check runs and the state stays
        // TORN_DOWN; every setup reports failure and can be retried.
        return new InAppBillingService() {
            @Override
            public void setupAsync(final InAppBillingConfiguration configuration,
                    final InAppBillingSetupCallback callback) {
                final InAppBillingResponseStatus status = InAppBillingResponseStatus.STATUS_BILLING_UNAVAILABLE;
                // Reaches verifyMainThread through onSetupFailure, so a call off the main thread
                // still throws.
                onSetupFailure(status, "No supported store provider on device.", callback);
            }
        };
    }

    /**
     * Returns {@code true} if the store is available.
     *
     * @return {@code true} if the store is available.
     */
    protected boolean isStoreAvailable() {
        // Default makes setupAsync throw AssertionError; store subclasses must override it to
        // return true.
        return false;
    }

    /**
     * Implementation should verify specific {@link InAppBillingStoreProvider} response from intent, extract data and provide callback.
     * This method will be called if and only if the specified {@code requestCode} param is equal to the
     * {@code requestCode} set in the {@link #launchPurchaseFlowAsync(Activity, int, ProductType, ProductId, InAppBillingPurchaseFlowCallback)} call.
     * <p/>
     * NOTE: The implementation must call {@link #onPurchaseFlowSuccess(OwnershipInfo, InAppBillingPurchaseFlowCallback)}
     * if the ownership is successfully purchased, else {@link #onPurchaseFlowFailure(InAppBillingResponseStatus, String, InAppBillingPurchaseFlowCallback)}
     * must be called as a result of this method.
     *
     * @param intent        the intent containing a result code from the store, along with other details
     * @param callback      the callback implementation to call when the result of this handling is finished
     * @return {@code true} if intent was handled
     */
    protected boolean handleActivityResult(Intent intent, InAppBillingPurchaseFlowCallback callback) {
        // Subclasses should override and provide their own implementation.
        return false;
    }

    /**
     * Calls setup success callback. Child classes should call this method when they are ready for client to
     * make API calls.
     *
     * @param supportedProductTypes item types, which are mapped to the specific provider
     * @param currentUserId         current user
     * @param callback              setup callback
     */
    public void onSetupSuccess(List<ProductType> supportedProductTypes, String currentUserId,
            InAppBillingSetupCallback callback) {
        // Throws if already set up, so one setup cannot report success twice; it does not require
        // SETUP_PENDING.
        verifyNotSetup();
        verifyMainThread();
        // addAll throws on a null list, after the state checks but before any state changes.
        mSupportedProductTypes.addAll(supportedProductTypes);
        mCurrentUserId = currentUserId;
        // State is set before the callback, so the client may call APIs from inside
        // onSetupSuccess.
        mSetupState = SetupState.SETUP;
        // The callback gets the caller's list, not the read-only view.
        callback.onSetupSuccess(supportedProductTypes, currentUserId);
    }

    /**
     * Calls failure callback.
     *
     * @param status   callback status
     * @param message  callback related message
     * @param callback setup callback with which to receive failure notification
     */
    protected final void onSetupFailure(final InAppBillingResponseStatus status, final String message,
            final InAppBillingSetupCallback callback) {
        this.onSetupFailure(new InAppBillingResponse(status, message), callback);
    }

    /**
     * Calls failure callback.
     *
     * @param response setup callback response
     * @param callback   setup callback with which to receive failure notification
     */
    public void onSetupFailure(final InAppBillingResponse response, final InAppBillingSetupCallback callback) {
        // Setup state is left unchanged, so after a failure from SETUP_PENDING a new setupAsync
        // still throws until teardown.
        verifyNotSetup();
        verifyMainThread();
        callback.onSetupFailure(response);
    }

    /**
     * Calls onUserChanged on callback passing in the supplied userResult. Called whenever the user changes.
     * Subclass implementations should call this when the store tells us the user has changed.
     *
     * @param userResult result of user update request
     * @param callback   receives callback with specified result
     */
    protected void onUserChanged(final InAppBillingUserResult userResult, final InAppBillingUserCallback callback) {
        verifySetupAndMainThread();
        // The callback runs before the stored id updates, so getCurrentUserId inside the callback
        // still returns the previous user.
        callback.onUserChanged(userResult);
        mCurrentUserId = userResult.getCurrentUserId();
    }

    /**
     * Notifies callback of failure.
     * <p/>
     * Implementations should call this method if requestUserUpdate operation failed.
     *
     * @param status   callback status
     * @param message  callback related message
     * @param callback receives callback with specified result
     */
    protected void onRequestUserUpdateFailure(final InAppBillingResponseStatus status, final String message, final InAppBillingUserCallback callback) {
        onRequestUserUpdateFailure(new InAppBillingResponse(status, message), callback);
    }

    /**
     * Notifies callback of failure.
     * <p/>
     * Implementations should call this method if requestUserUpdate operation failed.
     *
     * @param response request user update result
     * @param callback   receives callback with specified result
     */
    protected void onRequestUserUpdateFailure(final InAppBillingResponse response, final InAppBillingUserCallback callback) {
        verifySetupAndMainThread();
        callback.onUserUpdateFailure(response);
    }

    /**
     * Notifies callback of success.
     *
     * @param ownedList result list of owned items
     * @param callback  receives result
     */
    public void onRequestOwnedSuccess(List<OwnershipInfo> ownedList, InAppBillingOwnedCallback callback) {
        verifySetupAndMainThread();
        callback.onOwnedSuccess(ownedList);
    }

    /**
     * Notifies callback of failure.
     *
     * @param status   callback status
     * @param message  callback related message
     * @param callback receives result
     */
    public void onRequestOwnedFailure(final InAppBillingResponseStatus status, final String message, final InAppBillingOwnedCallback callback) {
        onRequestOwnedFailure(new InAppBillingResponse(status, message), callback);
    }

    /**
     * Notifies callback of failure.
     *
     * @param response owned request result
     * @param callback receives result
     */
    protected final void onRequestOwnedFailure(final InAppBillingResponse response, final InAppBillingOwnedCallback callback) {
        verifySetupAndMainThread();
        callback.onOwnedFailure(response);
    }

    public void onRequestInfoSuccess(List<ProductInfo> productInfo, InAppBillingInfoCallback callback) {
        verifySetupAndMainThread();
        callback.onInfoSuccess(productInfo);
    }

    protected void onRequestInfoFailure(final InAppBillingResponseStatus status, final String message, final InAppBillingInfoCallback callback) {
        onRequestInfoFailure(new InAppBillingResponse(status, message), callback);
    }

    /**
     * Notifies callback of failure.
     *
     * @param response info request result
     * @param callback receives result
     */
    public final void onRequestInfoFailure(final InAppBillingResponse response, final InAppBillingInfoCallback callback) {
        verifySetupAndMainThread();
        callback.onInfoFailure(response);
    }

    /**
     * Notifies callback of success and clears the callback object.
     *
     * @param ownershipInfo item ownership information
     * @param callback      receives result
     */
    protected void onPurchaseFlowSuccess(OwnershipInfo ownershipInfo, InAppBillingPurchaseFlowCallback callback) {
        verifySetupAndMainThread();
        callback.onPurchaseFlowSuccess(ownershipInfo);
        // Cleared even if a subclass passes a callback other than the stored one.
        mPurchaseFlowCallback = InAppBillingPurchaseFlowAdapter.EMPTY;
    }

    /**
     * Notifies callback of failure and clears the callback object.
     * NOTE: if response is {@link InAppBillingResponseStatus#STATUS_USER_CANCELED}, onPurchaseFlowUserCanceled will be called instead of failure.
     *
     * @param status   callback status
     * @param message  callback related message
     * @param callback receives result
     */
    protected void onPurchaseFlowFailure(final InAppBillingResponseStatus status, final String message, final InAppBillingPurchaseFlowCallback callback) {
        onPurchaseFlowFailure(new InAppBillingResponse(status, message), callback);
    }

    /**
     * Notifies callback of failure and clears the callback object.
     * NOTE: if response is {@link InAppBillingResponseStatus#STATUS_USER_CANCELED}, onPurchaseFlowUserCanceled will be called instead of failure.
     *
     * @param response purchase flow result
     * @param callback receives result
     */
    protected final void onPurchaseFlowFailure(final InAppBillingResponse response, final InAppBillingPurchaseFlowCallback callback) {
        verifySetupAndMainThread();
        // User cancellation is routed to its own callback, never to onPurchaseFlowFailure.
        if (response.isUserCanceled()) {
            callback.onPurchaseFlowUserCanceled();
        } else {
            callback.onPurchaseFlowFailure(response);
        }
        mPurchaseFlowCallback = InAppBillingPurchaseFlowAdapter.EMPTY;
    }

    /**
     * Notifies callback of success.
     *
     * @param ownershipInfo item ownership information
     * @param callback      receives result
     */
    public final void onRequestDisownSuccess(OwnershipInfo ownershipInfo, InAppBillingDisownCallback callback) {
        verifySetupAndMainThread();
        callback.onDisownSuccess(ownershipInfo);
    }

    /**
     * Notifies callback of failure.
     *
     * @param status   disown status
     * @param message  disown related message
     * @param callback receives result
     */
    protected final void onRequestDisownFailure(final InAppBillingResponseStatus status, final String message, final InAppBillingDisownCallback callback) {
        onRequestDisownFailure(new InAppBillingResponse(status, message), callback);
    }

    /**
     * Notifies callback of failure.
     *
     * @param response user request disown result
     * @param callback   receives result
     */
    public final void onRequestDisownFailure(final InAppBillingResponse response, final InAppBillingDisownCallback callback) {
        verifySetupAndMainThread();
        callback.onDisownFailure(response);
    }

    /**
     * Notifies callback of success.
     *
     * @param productInventories result list of inventory details
     * @param callback           receives result
     */
    public final void onRequestInventorySuccess(List<Product> productInventories, InAppBillingInventoryCallback callback) {
        verifySetupAndMainThread();
        callback.onInventorySuccess(productInventories);
    }

    /**
     * Notifies callback of failure.
     *
     * @param status   inventory status
     * @param message  inventory related message
     * @param callback receives result
     */
    protected final void onRequestInventoryFailure(final InAppBillingResponseStatus status, final String message, final InAppBillingInventoryCallback callback) {
        onRequestInventoryFailure(new InAppBillingResponse(status, message), callback);
    }

    /**
     * Notifies callback of failure.
     *
     * @param response inventory request result
     * @param callback   receives result
     */
    public final void onRequestInventoryFailure(final InAppBillingResponse response, final InAppBillingInventoryCallback callback) {
        verifySetupAndMainThread();
        callback.onInventoryFailure(response);
    }

    //----------------------------------------------------------------
    // Helper methods.
    //----------------------------------------------------------------

    protected final String getPackageName() {
        return getConfiguration().getPackageName();
    }

    protected final String getBase64PublicKey() {
        return getConfiguration().getBase64PublicKey();
    }

    private boolean isTornDown() {
        return (mSetupState == SetupState.TORN_DOWN);
    }

    private boolean isMainThread() {
        // Main thread means the caller's Looper is the main Looper; a thread with no Looper gets
        // null and fails.
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    private void verifySetup() {
        if (!isSetup()) {
            throw new IllegalStateException("API called while setup incomplete");
        }
    }

    private void verifyNotSetup() {
        if (isSetup()) {
            throw new IllegalStateException("API called when setup was complete");
        }
    }

    private void verifyTornDown() {
        if (!isTornDown()) {
            throw new IllegalStateException("setup already in progress or completed");
        }
    }

    private void validateParamProductTypeSupported(ProductType productType) {
        validateParamNotNull(productType);
        // Unlike the other checks this throws IllegalArgumentException, since it concerns the
        // argument.
        if (!isSupportedProductType(productType)) {
            throw new IllegalArgumentException("parameter item type unsupported");
        }
    }

    private void verifyStoreIsAvailable() {
        if (!isStoreAvailable()) {
            throw new AssertionError("store unavailable");
        }
    }

    private void verifyMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("API must be called from main / UI thread.");
        }
    }

    private void verifySetupAndMainThread() {
        verifySetup();
        verifyMainThread();
    }

    //-------------------------------------------------------------
    // SetupState - state of in-app billing service
    //-------------------------------------------------------------

    /**
     * Represents the state of this service. Setup must take place, and be confirmed, first.
     */
    private enum SetupState {
        /**
         * Moves TORN_DOWN to SETUP_PENDING in setupAsync, then to SETUP in onSetupSuccess;
         * teardown returns to TORN_DOWN from any state.
         */
        TORN_DOWN, SETUP_PENDING, SETUP;
    }

}
