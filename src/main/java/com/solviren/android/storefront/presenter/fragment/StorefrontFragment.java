/*
 * Base fragment that owns an in-app billing service manager for the storefront and ties it to the
 * fragment lifecycle. The manager is created and set up asynchronously in onCreate, asked for a
 * user update on every onResume, and torn down in onDestroy. Activity results forwarded by the
 * host activity are offered to the manager through handleActivityResult. Every billing callback is
 * implemented as a no-op, so subclasses override only the events they care about and must supply
 * the billing configuration.
 */
package com.solviren.android.storefront.presenter.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.solviren.android.common.presenter.fragment.AbstractFragment;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.inappbilling.InAppBillingConfiguration;
import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.InAppBillingServiceManager;
import com.solviren.android.inappbilling.InAppBillingServiceManagerImpl;
import com.solviren.android.inappbilling.InAppBillingUserResult;
import com.solviren.android.inappbilling.callback.InAppBillingCallback;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.Product;
import com.solviren.android.inappbilling.model.ProductInfo;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.List;

public abstract class StorefrontFragment extends AbstractFragment<StorefrontFragmentCallbacks> implements
        InAppBillingCallback {

    /**
     * Null until onCreate runs, so getServiceManager and handleActivityResult rely on onCreate
     * having run first.
     */
    private InAppBillingServiceManager mServiceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this as the callback sends every billing event to the no-op methods below or to
        // a subclass's overrides. The service is chosen from the host activity.
        mServiceManager = new InAppBillingServiceManagerImpl(
                InAppBillingServiceManagerImpl.createBestService(getActivity()), getConfiguration(), this);
        // Returns before setup completes; the outcome arrives later through onSetupSuccess or
        // onSetupFailure.
        mServiceManager.setupAsync();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, and its outcome
        // arrives through this fragment's callbacks.
        mServiceManager.requestUserUpdateAsync();
    }

    @Override
    public void onDestroy() {
        // Torn down before super.onDestroy so the manager is released while the fragment is still
        // attached to its activity.
        mServiceManager.teardown();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The return value is dropped here; subclasses that need it can call handleActivityResult
        // themselves.
        handleActivityResult(requestCode, resultCode, data);
    }

    protected InAppBillingServiceManager getServiceManager() {
        return mServiceManager;
    }

    /**
     * Final so the routing can't be replaced. It returns whether the manager recognised the
     * request, and logs that outcome.
     */
    protected final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = mServiceManager.handleActivityResult(requestCode, resultCode, data);
        L.d("handled=" + handled);
        return handled;
    }

    /**
     * Called once, from onCreate, while the service manager is being built.
     */
    protected abstract InAppBillingConfiguration getConfiguration();

    /**
     * Default no-op; override to react when billing reports a ready user.
     */
    @Override
    public void onReady(String userId) {
        // do nothing
    }

    @Override
    public void onUserChanged(InAppBillingUserResult result) {
        // do nothing
    }

    @Override
    public void onPurchaseFlowSuccess(OwnershipInfo result) {
        // do nothing
    }

    @Override
    public void onPurchaseFlowUserCanceled() {
        // do nothing
    }

    @Override
    public void onPurchaseFlowFailure(InAppBillingResponse response) {
        // do nothing
    }

    @Override
    public void onDisownSuccess(OwnershipInfo result) {
        // do nothing
    }

    @Override
    public void onDisownFailure(InAppBillingResponse response) {
        // do nothing
    }

    @Override
    public void onSetupSuccess(List<ProductType> productTypes, String userId) {
        // do nothing
    }

    @Override
    public void onSetupFailure(InAppBillingResponse response) {
        // do nothing
    }

    @Override
    public void onUserUpdateFailure(InAppBillingResponse response) {
        // do nothing
    }

    @Override
    public void onOwnedSuccess(List<OwnershipInfo> result) {
        // do nothing
    }

    @Override
    public void onOwnedFailure(InAppBillingResponse response) {
        // do nothing
    }

    @Override
    public void onInventorySuccess(List<Product> result) {
        // do nothing
    }

    @Override
    public void onInventoryFailure(InAppBillingResponse response) {
        // do nothing
    }

    @Override
    public void onInfoSuccess(List<ProductInfo> result) {
        // do nothing
    }

    @Override
    public void onInfoFailure(InAppBillingResponse response) {
        // do nothing
    }
}
