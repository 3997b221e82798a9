/*
 * Base storefront fragment that holds the current ViewState and shows it through a
 * ViewStateFlipper, and maps billing failures to alert states. Each set…State method replaces the
 * stored state and shows it at once. Showing does nothing until setViewStateFlipper supplies a
 * flipper, so a subclass attaches the flipper and then calls setCurrentViewState to apply whatever
 * state was chosen earlier, such as the loading state set in onCreate. Alert states also need the
 * message view and retry button that setViewStateFlipper looks up.
 */
package com.solviren.android.ace.storefront;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.solviren.android.ace.ImageCacheHelper;
import com.solviren.android.ace.R;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.inappbilling.InAppBillingConfiguration;
import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.InAppBillingResponseStatus;
import com.solviren.android.storefront.presenter.fragment.StorefrontFragment;

/**
 * This fragment extends the StorefrontFragment with specific support for Ace. This includes
 * a common image loader and a simple ViewState implementation for switching
 * between loading, error, and content views.
 *
 */
abstract class AbstractAceStorefrontFragment extends StorefrontFragment {

    /**
     * Holds the last chosen state, so it can be shown again once a flipper is attached.
     */
    private ViewState mViewState;
    private ViewStateFlipper mViewStateFlipper;
    /**
     * One loader per fragment, backed by the shared Volley request queue and image cache.
     */
    private final ImageLoader mImageLoader = new ImageLoader(NetworkHelper.requestQueue(),
            ImageCacheHelper.getImageCache());
    protected TextView mAlertMessageView;
    protected Button mTryAgainButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // show the loading view first
        setLoadingState();
        // The loading state is set before super.onCreate, so a state already exists, and any state
        // chosen during super.onCreate replaces loading rather than being overwritten by it.
        super.onCreate(savedInstanceState);
    }

    protected final ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * Shows the stored state again, for example after the flipper is attached; it fails with a
     * NullPointerException if called before onCreate has set a state.
     */
    protected void setCurrentViewState() {
        mViewState.showView();
    }

    protected void setLoadingState() {
        mViewState = new LoadingViewState();
        mViewState.showView();
    }

    protected void setEmptyStoreAlertViewState() {
        mViewState = new EmptyStoreAlertViewState();
        mViewState.showView();
    }

    protected void setUnsupportedAlertViewState() {
        mViewState = new UnsupportedAlertViewState();
        mViewState.showView();
    }

    protected void setRecoverableAlertViewState() {
        mViewState = new RecoverableAlertViewState();
        mViewState.showView();
    }

    protected void setContentViewState() {
        mViewState = new ContentViewState();
        mViewState.showView();
    }

    /**
     * Both views are looked up inside the flipper's view, so they must exist there before any
     * alert state is shown, because showAlertView uses them without null checks.
     */
    protected final void setViewStateFlipper(ViewStateFlipper viewStateFlipper) {
        mViewStateFlipper = viewStateFlipper;
        mAlertMessageView = (TextView) ViewBindings.findChildViewById(mViewStateFlipper.getViewFlipper(),
                R.id.ace_storefront_alert_message);
        mTryAgainButton = (Button) ViewBindings.findChildViewById(mViewStateFlipper.getViewFlipper(),
                R.id.ace_storefront_try_again_button);
    }

    /**
     * Switches to the alert page, sets the message from a string resource, and hides the retry
     * button completely (GONE) when retrying is not offered.
     */
    private void showAlertView(int alertMessage, boolean showTryAgain) {
        mViewStateFlipper.showAlertView();
        mAlertMessageView.setText(alertMessage);
        mTryAgainButton.setVisibility(showTryAgain ? View.VISIBLE : View.GONE);
    }

    @Override
    protected InAppBillingConfiguration getConfiguration() {
        return AceInAppBillingConfiguration.getConfiguration(getActivity());
    }

    @Override
    public final void onSetupFailure(InAppBillingResponse response) {
        // Billing being unavailable cannot be retried, so it shows the unsupported alert without a
        // retry button; every other status shows the recoverable alert with retry.
        if(response.getStatus() == InAppBillingResponseStatus.STATUS_BILLING_UNAVAILABLE) {
            setUnsupportedAlertViewState();
        } else {
            setRecoverableAlertViewState();
        }
    }

    @Override
    public final void onPurchaseFlowFailure(InAppBillingResponse response) {
        // Any purchase-flow failure is treated as recoverable.
        setRecoverableAlertViewState();
    }

    @Override
    public final void onInventoryFailure(InAppBillingResponse response) {
        // Any inventory failure is treated as recoverable.
        setRecoverableAlertViewState();
    }

    /**
     * A simple class to encapsulate when to display loading, error, and content views.
     */
    private abstract class ViewState {

        /**
         * Skips drawing while no flipper is attached; the state stays stored for
         * setCurrentViewState.
         */
        public void showView() {
            if (mViewStateFlipper != null) {
                showView(mViewStateFlipper);
            }
        }

        protected abstract void showView(ViewStateFlipper viewStateFlipper);
    }

    /**
     * A base ViewState representing when in the loading state.
     */
    private class LoadingViewState extends ViewState {

        @Override
        protected void showView(ViewStateFlipper viewStateFlipper) {
            viewStateFlipper.showLoadingView();
        }
    }

    /**
     * A base ViewState representing when there is no data for the store.
     */
    private class EmptyStoreAlertViewState extends ViewState {

        @Override
        protected void showView(ViewStateFlipper viewStateFlipper) {
            viewStateFlipper.showAlertView();
            // No retry button, because retrying cannot produce products.
            showAlertView(R.string.ace_storefront_details_alert_message_no_product_available, false);
        }
    }

    /**
     * A base ViewState representing when an error occurs.
     */
    private class RecoverableAlertViewState extends ViewState {

        @Override
        protected void showView(ViewStateFlipper viewStateFlipper) {
            viewStateFlipper.showAlertView();
            // The only alert that offers retry.
            showAlertView(R.string.ace_storefront_details_alert_message_failed, true);
        }
    }

    /**
     * A ViewState for when in-app billing is not supported.
     */
    private class UnsupportedAlertViewState extends ViewState {

        @Override
        protected void showView(ViewStateFlipper viewStateFlipper) {
            viewStateFlipper.showAlertView();
            // No retry button, because billing support will not change on retry.
            showAlertView(R.string.ace_storefront_details_alert_message_unsupported, false);
        }
    }

    /**
     * A simple ViewState for showing the default content view.
     */
    private class ContentViewState extends ViewState {

        @Override
        protected void showView(ViewStateFlipper viewStateFlipper) {
            viewStateFlipper.showContentView();
        }
    }
}
