/*
 * Shows one storefront product's icon, title, description, price and detail image, and starts a
 * purchase when the button is pressed. The product travels as JSON in the fragment arguments:
 * newInstance marshals it, onCreate unmarshals it, and onCreateView builds the views from it. The
 * view is inflated and bound before setViews runs, because updatePurchaseButton reads the bound
 * mPurchaseButton. Billing callbacks (onReady, onPurchaseFlowSuccess, onUserChanged) then switch
 * the content state, refresh the button or leave the screen. A theme listener is registered while
 * the view exists and recolours the back symbol and purchase button.
 */
package com.solviren.android.ace.storefront;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.storefront.model.StorefrontProduct;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.util.AceUiUtil;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.GsonUnmarshaller;
import com.solviren.android.common.view.UiUtil;
import com.solviren.android.inappbilling.InAppBillingUserResult;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.Product;
import com.solviren.android.storefront.presenter.fragment.StorefrontFragmentCallbacks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A fragment to show a storefront product item details and allow for purchase.
 */
public class AceStorefrontDetailsFragment extends AbstractAceStorefrontFragment
        implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * Request code passed with every purchase flow this fragment launches.
     */
    private static final int PURCHASE_REQ_CODE = 1000;
    protected Button mPurchaseButton;

    /**
     * Decoded from the arguments in onCreate and updated in place after a successful purchase;
     * every view setter reads it.
     */
    private StorefrontProduct mStorefrontProduct;

    /**
     * Click handler for purchase button.
     */
    @SuppressWarnings("unused")
    protected void onPurchasePressed() {
        // Pressing an already purchased product does nothing, so no click event is logged and no
        // second purchase flow starts.
        if (!mStorefrontProduct.isPurchased()) {
            logPurchaseClicked();
            launchPurchaseFlow();
        }
    }

    /**
     * Click handler for back button.
     */
    @SuppressWarnings("unused")
    protected void onBackPressed() {
        // Delegates to the host activity, so the result is the same as the system back key.
        getActivity().onBackPressed();
    }

    public static AceStorefrontDetailsFragment newInstance(final StorefrontProduct storefrontProduct) {
        final AceStorefrontDetailsFragment fragment = new AceStorefrontDetailsFragment();
        // The product is stored in the arguments, not a field, so it can be read again whenever
        // onCreate runs.
        final Bundle argv = marshalArgv(new Bundle(), storefrontProduct);
        fragment.setArguments(argv);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Assumes newInstance was used; without the "storefrontProduct" argument the unmarshaller
        // receives null.
        mStorefrontProduct = unmarshalArgv();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        super.onCreateView(inflater, container, savedInstance);
        final View rootView = inflateView(inflater, container);
        // Must follow inflateView, since ButterKnife.bind there sets mPurchaseButton, which
        // setViews uses.
        setViews(rootView);
        setViewStateFlipper(rootView);
        // Picks the flipper's initial child; onReady later switches to the content child.
        setCurrentViewState();
        // Registration here is paired with unregister in onDestroyView, so the listener lives only
        // as long as the view.
        ThemeChangePublicationService.register(this);
        applyTheme(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        ThemeChangePublicationService.unregister(this);
        super.onDestroyView();
    }

    static Bundle marshalArgv(final Bundle argv, final StorefrontProduct storefrontProduct) {
        final String productJson = GsonMarshaller.getInstance().marshal(storefrontProduct);
        // The key must match the one read in unmarshalArgv.
        argv.putString("storefrontProduct", productJson);
        return argv;
    }

    private StorefrontProduct unmarshalArgv() {
        final GsonUnmarshaller<StorefrontProduct> capsUnmarshaller = GsonUnmarshaller.create(StorefrontProduct.class);
        final String productString = getArguments().getString("storefrontProduct");
        return capsUnmarshaller.unmarshal(productString);
    }

    private View inflateView(final LayoutInflater inflater, final ViewGroup container) {
        final View rootView = inflater.inflate(R.layout.fragment_ace_storefront_details, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void setViews(final View rootView) {
        setIconView(rootView);
        setTitleView(rootView);
        setDescriptionView(rootView);
        setPriceView(rootView);
        setBottomHalfView(rootView);
        updatePurchaseButton();
        setHeaderView(rootView);
    }

    private void setViewStateFlipper(final View rootView) {
        final ViewFlipper flipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, R.id.ace_storefront_details_flipper);
        // The three ids name the flipper's loading, alert and content children.
        setViewStateFlipper(new ViewStateFlipper(
                flipper,
                R.id.ace_storefront_loading,
                R.id.ace_storefront_alert,
                R.id.ace_storefront_details_content));
    }

    private void setHeaderView(final View rootView){
        TextView backButtonLabel = (TextView)ViewBindings.findChildViewById(rootView, R.id.back_button_text_view);
        backButtonLabel.setText(getString(R.string.theme_detail_header));
    }

    private void updatePurchaseButton() {
        mPurchaseButton.setText(mStorefrontProduct.isPurchased() ?
                R.string.ace_storefront_details_already_purchased : R.string.ace_storefront_details_purchase);
        // Enabled only when the product is not owned and the billing service is ready, e.g.
        // unowned but service not ready leaves it disabled until onReady calls this again.
        mPurchaseButton.setEnabled(!mStorefrontProduct.isPurchased() && getServiceManager().isReady());
        if (mPurchaseButton.isEnabled()) {
            AceTheme theme = ThemeKeeper.INSTANCE.getActiveTheme();
            mPurchaseButton.setTextColor(getResources().getColor(AceUiUtil.getActionButtonTextColorResourceId(theme)));
        } else {
            // Disabled buttons always get the platform grey, whatever the theme.
            mPurchaseButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }

    private void setBottomHalfView(final View rootView) {
        final NetworkImageView bottomHalfView = (NetworkImageView) ViewBindings.findChildViewById(rootView, R.id.ace_storefront_details_bottom_half);
        bottomHalfView.setImageUrl(mStorefrontProduct.getStoreDetailUrl(), getImageLoader());
        // The background uses the product's team colour, shown behind the image.
        bottomHalfView.setBackgroundColor(mStorefrontProduct.getTeamColor());
    }

    private void setPriceView(final View rootView) {
        final TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ace_storefront_details_price_value);
        priceView.setText(mStorefrontProduct.getPrice().getPrice());
    }

    private void setDescriptionView(final View rootView) {
        final TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ace_storefront_details_description);
        descriptionView.setText(mStorefrontProduct.getDescription());
    }

    private void setTitleView(final View rootView) {
        final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ace_storefront_details_title);
        titleView.setText(mStorefrontProduct.getTitle());
    }

    private void setIconView(final View rootView) {
        final NetworkImageView iconView = (NetworkImageView) ViewBindings.findChildViewById(rootView, R.id.ace_storefront_details_icon);
        iconView.setImageUrl(mStorefrontProduct.getThumbnailUrl(), getImageLoader());
    }

    private void launchPurchaseFlow() {
        final Activity activity = getActivity();
        // The purchase runs asynchronously; its outcome arrives through onPurchaseFlowSuccess.
        getServiceManager().launchPurchaseFlowAsync(activity, PURCHASE_REQ_CODE,
                mStorefrontProduct.getProductType(), mStorefrontProduct.getProductId());
    }

    private Product copyProductWithOwnershipInfo(final OwnershipInfo ownershipInfo) {
        return mStorefrontProduct.getIabProduct().copyWithOwnershipInfo(ownershipInfo);
    }

    private void updateStorefrontProduct(final OwnershipInfo ownershipInfo) {
        // Merges the new ownership into the product, then refreshes the button so it shows as
        // already purchased and disabled.
        mStorefrontProduct.updateWithIapInfo(copyProductWithOwnershipInfo(ownershipInfo));
        updatePurchaseButton();
    }

    @Override
    public void applyTheme() {
        // getView() is null once the view is gone, which the guard in the overload handles.
        applyTheme(getView());
    }

    private void applyTheme(final View rootView) {
        // A null root view skips theming entirely instead of failing on a missing view.
        if (rootView != null) {
            int primaryThemeColor = ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.PRIMARY_THEME_COLOR);
            ((TextView) rootView.findViewById(R.id.back_button_symbol)).setTextColor(primaryThemeColor);
            UiUtil.setBackgroundColorFilter(mPurchaseButton, primaryThemeColor);
        }
    }

    @Override
    public void onReady(String methodName) {
        // Service readiness is what enables the purchase button, so the button is refreshed along
        // with the state switch.
        setContentViewState();
        updatePurchaseButton();
    }

    @Override
    public void onUserChanged(InAppBillingUserResult result) {
        // A change of billing user makes the shown ownership stale, so the screen is closed.
        onBackPressed();
    }

    @Override
    public void onPurchaseFlowSuccess(OwnershipInfo ownershipInfo) {
        updateStorefrontProduct(ownershipInfo);
        final StorefrontFragmentCallbacks callbacks = getCallbacks();
        // Callbacks may be absent; the local product and button are updated either way.
        if (callbacks != null) {
            callbacks.onPurchase(Arrays.asList(ownershipInfo));
        }
    }

    private void logPurchaseClicked() {
        Map<AceEventData.AceEventParam, EventData.ParamValue> dataMap = new HashMap<>();
        // The title is lower-cased with a fixed locale so event values match on every device
        // language.
        dataMap.put(AceEventData.AceEventParam.PRODUCT_NAME, EventData.CustomValue.fromString(mStorefrontProduct.getTitle().toLowerCase(Locale.US)));

        AceTrackingEvent.Builder builder = new AceTrackingEvent.Builder(AceEventAction.STOREFRONT_PURCHASE_CLICKED);
        builder.data(dataMap);

        EventPublicationService.publish(builder);
    }
}
