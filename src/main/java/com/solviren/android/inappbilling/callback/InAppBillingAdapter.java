/*
 * Implements every method of the full billing callback as a no-op, so a subclass overrides only
 * the events it cares about. The shared EMPTY instance and emptyIfNull let code that may receive a
 * null callback call its methods without null checks first.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.InAppBillingUserResult;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.Product;
import com.solviren.android.inappbilling.model.ProductInfo;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.List;

public class InAppBillingAdapter implements InAppBillingCallback {
    /**
     * A stateless shared instance, handed out by emptyIfNull when the argument is null.
     */
    public static final InAppBillingAdapter EMPTY = new InAppBillingAdapter();

    @Override
    public void onSetupSuccess(List<ProductType> supportedProductTypes, String message) {

    }

    @Override
    public void onSetupFailure(InAppBillingResponse response) {

    }

    @Override
    public void onUserChanged(InAppBillingUserResult result) {

    }

    @Override
    public void onUserUpdateFailure(InAppBillingResponse response) {

    }

    @Override
    public void onOwnedSuccess(List<OwnershipInfo> ownedProducts) {

    }

    @Override
    public void onOwnedFailure(InAppBillingResponse response) {

    }

    @Override
    public void onInfoSuccess(List<ProductInfo> products) {

    }

    @Override
    public void onInfoFailure(InAppBillingResponse response) {

    }

    @Override
    public void onPurchaseFlowSuccess(OwnershipInfo ownership) {

    }

    @Override
    public void onPurchaseFlowUserCanceled() {

    }

    @Override
    public void onPurchaseFlowFailure(InAppBillingResponse response) {

    }

    @Override
    public void onDisownSuccess(OwnershipInfo ownershipInfo) {

    }

    @Override
    public void onDisownFailure(InAppBillingResponse response) {

    }

    @Override
    public void onInventorySuccess(List<Product> products) {

    }

    @Override
    public void onInventoryFailure(InAppBillingResponse response) {

    }

    /**
     * Left empty like the rest; override it to react when the service reports that it is ready.
     */
    @Override
    public void onReady(String message) {
    }

    /**
     * Returns the given callback unchanged, or EMPTY when it is null. A later call such as
     * onReady(message) then does nothing instead of throwing a NullPointerException.
     */
    public static InAppBillingCallback emptyIfNull(InAppBillingCallback callback) {
        return callback == null ? EMPTY : callback;
    }
}
