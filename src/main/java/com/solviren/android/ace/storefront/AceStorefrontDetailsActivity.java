/*
 * Product details screen. createIntent stores the product as a JSON string in the launch intent,
 * and createFragment reads it back into a StorefrontProduct for the details fragment. When a
 * purchase finishes, the product IDs are passed to the ownership manager for this activity's
 * context, which publishes them to the rest of the app. Like the list screen, it asks for portrait
 * rotation, reverses the slide animation on back, and reports lifecycle steps to AppState.
 */
package com.solviren.android.ace.storefront;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.AppState;
import com.solviren.android.ace.storefront.model.StorefrontProduct;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.GsonUnmarshaller;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.ProductId;
import com.solviren.android.storefront.presenter.activity.StorefrontActivity;

import java.util.ArrayList;
import java.util.List;

public class AceStorefrontDetailsActivity extends StorefrontActivity implements AceTrackingEvent.TrackingAppStateProvider {
    /**
     * The extra holds JSON text, not a Parcelable, so this key and the JSON format must match in
     * createIntent and createFragment.
     */
    static final String EXTRA_KEY_STOREFRONT_PRODUCT = "storefrontProduct";

    public static Intent createIntent(Context context, StorefrontProduct storefrontProduct) {
        Intent intent = new Intent(context, AceStorefrontDetailsActivity.class);
        // Serialized with Gson so the product fits into a string extra.
        intent.putExtra(EXTRA_KEY_STOREFRONT_PRODUCT, GsonMarshaller.getInstance().marshal(storefrontProduct));
        return intent;
    }

    @Override
    protected AceStorefrontDetailsFragment createFragment() {
        // Assumes the activity was launched through createIntent; without extras, getExtras
        // returns null and the next line fails.
        Bundle extras = getIntent().getExtras();
        String storefrontProduct = extras.getString(EXTRA_KEY_STOREFRONT_PRODUCT);
        GsonUnmarshaller<StorefrontProduct> unmarshaller =
                GsonUnmarshaller.create(StorefrontProduct.class);
        // The JSON is turned back into a StorefrontProduct with the same Gson model class it was
        // written from.
        return AceStorefrontDetailsFragment.newInstance(unmarshaller.unmarshal(storefrontProduct));
    }

    @Override
    protected int getLayout() {
        return R.layout.storefront_detail;
    }

    @Override
    protected int getFragmentContainerId() {
        // The details fragment goes into this container rather than the default one.
        return R.id.sdetailsContainer;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //overriding back transitions. The idea is to make the backward transiiton look like a visual reversal of the forward transition
        overridePendingTransition(R.anim.slide_in_from_left,R.anim.slide_out_right);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeprecationUtil.requestActivityUserPortraitRotation(this);

    }

    @Override
    protected void onStart(){
        super.onStart();
        AppState.get().activityStarted(this);
    }
    @Override
    protected void onStop(){
        super.onStop();
        AppState.get().activityStopped(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppState.get().activityPaused(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        AppState.get().activityResumed(this);
    }
    @Override
    public void onPurchase(List<OwnershipInfo> ownershipInfoList) {
        // The base class handles the purchase first; the publication step runs only when a list is
        // supplied.
        super.onPurchase(ownershipInfoList);
        if(ownershipInfoList!=null) {
            // An empty list publishes nothing, because the manager skips empty input. Otherwise
            // the last ID in the list becomes the event's single-product value.
            AceInAppProductOwnershipManager.get(this).publishPurchasedOnDeviceProducts(
                    extractProductIds(ownershipInfoList));
        }
    }

    /**
     * Keeps the input order, so the last ownership entry yields the last ID; for two purchases A
     * then B, the list is A, B.
     */
    private List<ProductId> extractProductIds(List<OwnershipInfo> infoList) {
        List<ProductId> ids = new ArrayList<>(infoList.size());
        for(OwnershipInfo info : infoList) {
            ids.add(info.getProductId());
        }
        return ids;
    }

    @Override
    public AceEventData.TrackingAppState getTrackingAppState() {
        return AceEventData.TrackingAppState.UNKNOWN;
    }
}
