/*
 * Storefront screen that loads a product configuration as JSON over Volley, asks the in-app
 * billing service for those products, and shows the matching ones alphabetically in a list.
 * Control runs onReady, requestConfig, onFinishLoadingConfig, queryIabForInventory,
 * onInventorySuccess, updateInventory and populateInventory, which refills mInventory, the map
 * handed to the list adapter, before switching the view flipper to content. Tapping a row opens a
 * details activity for a result; a successful purchase is forwarded to the callbacks and marks the
 * matching row as owned. Theme listener registration is tied to the view's lifetime, and network
 * requests are tagged so they can be cancelled on destroy.
 */
package com.solviren.android.ace.storefront;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solviren.android.ace.ImageCacheHelper;
import com.solviren.android.ace.R;
import com.solviren.android.ace.storefront.marshalling.StorefrontProductsUnmarshaller;
import com.solviren.android.ace.storefront.model.StorefrontProduct;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.util.BugUtil;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.inappbilling.InAppBillingUserResult;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.Product;
import com.solviren.android.inappbilling.model.ProductId;
import com.solviren.android.inappbilling.model.ProductType;
import com.solviren.android.storefront.presenter.activity.StorefrontActivity;
import com.solviren.android.storefront.presenter.fragment.StorefrontFragmentCallbacks;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.json.JSONObject;

public class AceStorefrontFragment extends AbstractAceStorefrontFragment implements ThemeChangePublicationService.ThemeChangeListener {

    private static final String CONFIG_URL_KEY = "configUrl";
    private static final String QUEUE_TAG = StringUtils.getShortTag(AceStorefrontFragment.class);
    /**
     * Request code passed to startActivityForResult for the details screen; onActivityResult only
     * acts on results that carry this code.
     */
    private static final int DETAILS_REQ_CODE = 5000;

    private String mConfigUrl;
    private StorefrontAdapter mStorefrontAdapter;
    /**
     * Keyed by product id, and its insertion order is the display order, because populateInventory
     * inserts items in sorted title order. The same map instance is given to the adapter, so the
     * code refills it and then calls notifyDataSetChanged.
     */
    private final LinkedHashMap<ProductId, StorefrontProduct> mInventory = new LinkedHashMap<>();
    /**
     * Products parsed from the config JSON; it stays null until a config has been parsed.
     * updateStorefrontProduct mutates these objects in place with billing data, so the inventory
     * holds the same instances.
     */
    private List<StorefrontProduct> listFromConfig;

    /**
     * Built once per fragment on the shared request queue and image cache, and handed through the
     * adapter to each row view to load icons.
     */
    private final ImageLoader mImageLoader = new ImageLoader(NetworkHelper.requestQueue(), ImageCacheHelper.getImageCache());

    private final AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list has a non-selectable header, so ListView resolves the position through its
            // header-aware adapter and clicks here always land on product rows.
            StorefrontProduct sProduct = (StorefrontProduct) parent.getItemAtPosition(position);
            Map<AceEventData.AceEventParam, EventData.ParamValue> data = new HashMap<>();
            // Lowercasing with Locale.US keeps the tracked product name the same whatever the
            // device's language is.
            data.put(AceEventData.AceEventParam.PRODUCT_NAME, EventData.CustomValue
                    .fromString(sProduct.getIabProduct().getTitle().toLowerCase(Locale.US)));
            AceTrackingEvent.Builder builder = new AceTrackingEvent.Builder(AceEventAction.STOREFRONT_SELECTED_DETAILS);
            builder.data(data);
            EventPublicationService.publish(builder);
            startActivityForResult(AceStorefrontDetailsActivity.createIntent(getActivity(), sProduct), DETAILS_REQ_CODE);
            // Applied after startActivityForResult so the slide animation is used for the
            // transition into the details screen.
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_left);
        }
    };

    protected void onBackPressed() {
        getActivity().onBackPressed();
    }

    public static AceStorefrontFragment newInstance(String fullAssetPath) {
        Bundle args = new Bundle();
        AceStorefrontFragment fragment = new AceStorefrontFragment();
        args.putString(CONFIG_URL_KEY, fullAssetPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL is read only from the arguments that newInstance writes. A blank value stops
        // creation with an exception, rather than failing later in the network request.
        mConfigUrl = getArguments().getString(CONFIG_URL_KEY);
        if (StringUtils.isBlank(mConfigUrl)) {
            throw new IllegalStateException("Expected a valid configuration URL to be set via newInstance()");
        }
        // The adapter is created before any view exists, so setViews and setContentViewState can
        // use it right away.
        mStorefrontAdapter = new StorefrontAdapter(mInventory, mImageLoader);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflateView(inflater, container);
        // Order matters: views and the adapter are set up first, then the flipper is created, and
        // only then is the current state applied to the new flipper.
        setViews(rootView);
        setViewStateFlipper(rootView);
        setCurrentViewState();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so applyTheme, which reads getView(),
        // only runs while the view exists.
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    public void onDestroyView() {
        ThemeChangePublicationService.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels every request tagged with QUEUE_TAG, so no config response is delivered to a
        // destroyed fragment.
        cancelAllRequests();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the details screen with a non-null intent is handled;
        // other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == DETAILS_REQ_CODE && data != null) {
            List<OwnershipInfo> purchases = getOwnershipInfosFromIntent(data);
            if (!purchases.isEmpty()) {
                ((StorefrontFragmentCallbacks) getCallbacks()).onPurchase(purchases);
                // All purchases go to the callbacks, but only the first one updates its row in the
                // inventory.
                updateInventoryWithPurchase(purchases.get(0));
            }
        }
    }

    @Override
    protected void setContentViewState() {
        super.setContentViewState();
        // Refreshes the list whenever the content state is shown, so it reflects the latest
        // contents of mInventory.
        mStorefrontAdapter.notifyDataSetChanged();
    }

    //region private methods
    private View inflateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_ace_storefront, container, false);
        // Runs the generated binder, which attaches the back and try-again click handlers to the
        // inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    private void setViews(View rootView) {
        ((TextView) ViewBindings.findChildViewById(rootView, R.id.back_button_text_view)).setText(getString(R.string.menu_storefront));
        ListView storeView = (ListView) ViewBindings.findChildViewById(rootView, R.id.ace_storefront_inventory);
        AceStorefrontHeaderView headerView = new AceStorefrontHeaderView(rootView.getContext());
        // The header is added with isSelectable false, so it does not receive item clicks. It must
        // be added before setAdapter for ListView to include it.
        storeView.addHeaderView(headerView, null, false);
        storeView.setAdapter(mStorefrontAdapter);
        storeView.setOnItemClickListener(mOnItemClickListener);
    }

    private void setViewStateFlipper(View view) {
        // Maps the three flipper children, the loading view, the alert and the inventory list, to
        // the loading, alert and content states.
        setViewStateFlipper(new ViewStateFlipper((ViewFlipper) ViewBindings.findChildViewById(view, R.id.ace_storefront_flipper),
                R.id.ace_storefront_loading, R.id.ace_storefront_alert, R.id.ace_storefront_inventory));
    }

    private List<OwnershipInfo> getOwnershipInfosFromIntent(Intent data) {
       return StorefrontActivity.getActivityResultFromIntent(data).getOwnershipInfos();
    }

    private StorefrontProduct getInventoryItemFromPurchase(OwnershipInfo purchase) {
        // Returns null when the purchased product id is not a key in the current inventory.
        return mInventory.get(purchase.getProductId());
    }

    private Product createProductFromOwnershipInfo(OwnershipInfo purchase) {
        // Produces a copy of the billing product carrying the purchase's ownership info, which
        // then replaces the row's billing data.
        return getInventoryItemFromPurchase(purchase).getIabProduct().copyWithOwnershipInfo(purchase);
    }

    private void updateInventoryWithPurchase(OwnershipInfo purchase) {
        getInventoryItemFromPurchase(purchase).updateWithIapInfo(createProductFromOwnershipInfo(purchase));
        // Redraws the list so the purchased row shows its new state.
        mStorefrontAdapter.notifyDataSetChanged();
    }

    /**
     * Logs the Volley error and switches to the recoverable alert state instead of leaving the
     * loading view shown.
     */
    final void onNetworkError(VolleyError e) {
        L.e("Error: ", e);
        setRecoverableAlertViewState();
    }

    private void onMarshallingError() {
        L.breadcrumb();
        setRecoverableAlertViewState();
    }

    final void onFinishLoadingConfig(JSONObject json) {
        if (getActivity() != null) { // if activity is detached, this will be null
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            String densityName;
            try {
                densityName = BugUtil.getDensityNameString(metrics.density);
                // A low-density result, in any letter case, is replaced with mdpi, so config
                // entries are looked up for mdpi on those screens.
                if (densityName.equalsIgnoreCase("ldpi")) {
                    densityName = "mdpi";
                }
                L.d("density=" + densityName);
                listFromConfig = StorefrontProductsUnmarshaller.getInstance().getStorefrontProducts(json, densityName);
                // A null or empty product list is only logged: the view state is not changed and
                // billing is not queried.
                if (!CollectionUtils.isNotEmpty(listFromConfig)) {
                    L.d("Config is empty");
                } else {
                    L.d("Config has " + listFromConfig.size() + " products");
                    queryIabForInventory();
                }
            } catch (UnmarshallingException e) {
                L.e("failed to parse it", e);
                // Parse failures go to the same recoverable alert as network errors.
                onMarshallingError();
            }
        }
    }

    private void queryIabForInventory() {
        List<ProductId> productIdList = new ArrayList<>();
        // Collects ids in config order. When the list is empty, no billing request is made.
        for (StorefrontProduct product : listFromConfig) {
            productIdList.add(product.getProductId());
        }
        if (!productIdList.isEmpty()) {
            getServiceManager().requestInventoryAsync(ProductType.PURCHASE, productIdList);
        }
    }

    private <T> void addToRequestQueue(Request<T> req) {
        // The shared tag is what lets cancelAllRequests find and cancel this fragment's requests
        // in the global queue.
        req.setTag(QUEUE_TAG);
        VolleyLog.d("Adding request to queue: %s", req.getUrl());
        NetworkHelper.requestQueue().add(req);
    }

    private void cancelAllRequests() {
        NetworkHelper.requestQueue().cancelAll(QUEUE_TAG);
    }

    private void requestConfig() {
        final Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                onFinishLoadingConfig(response);
            }
        };

        final Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onNetworkError(error);
            }
        };

        // With a null request body, Volley's JsonObjectRequest issues a GET to the config URL.
        // Both listeners run on the main thread.
        addToRequestQueue(new JsonObjectRequest(mConfigUrl, null, responseListener, errorListener));
    }
    //endregion

    static class AlphabetizedProductTitleComparator implements Comparator<Product> {
        private static final Collator COLLATOR = Collator.getInstance();
        static {
            // The collator is built from the default locale when the class loads and is shared by
            // every comparison.
            COLLATOR.setStrength(Collator.PRIMARY); // ignores case and accents
        }

        private static final AlphabetizedProductTitleComparator INSTANCE = new AlphabetizedProductTitleComparator();
        public static AlphabetizedProductTitleComparator getInstance() {
            return INSTANCE;
        }

        @Override
        public int compare(Product lhs, Product rhs) {
            // At primary strength, titles such as "apple" and "Apple" compare as equal. Because
            // Collections.sort is stable, they keep their billing-list order.
            return COLLATOR.compare(lhs.getTitle(), rhs.getTitle());
        }

        /**
         * Private, so callers use the shared INSTANCE from getInstance.
         */
        private AlphabetizedProductTitleComparator() {

        }
    }

    private void updateInventory(List<StorefrontProduct> sProductList, List<Product> iabProductList) {
        // Clearing first means a new listing fully replaces the old one. An empty or null billing
        // list leaves the map empty and shows the empty-store alert.
        mInventory.clear();
        if (!CollectionUtils.isNotEmpty(iabProductList)) {
            L.e("Store is empty!!!!");
            setEmptyStoreAlertViewState();
        } else {
            L.d("IAP listing has " + iabProductList.size() + " product(s)");
            populateInventory(sProductList, iabProductList);
            setContentViewState();
        }
    }

    private void populateInventory(List<StorefrontProduct> sList, List<Product> iabList) {
        List<Product> tmp = new ArrayList<>(iabList); // list needs to be mutable for sort() to work
        // Sorts a copy, leaving the caller's billing list untouched.
        sortProducts(tmp);
        for (Product product : tmp) {
            // updates configured content with latest info from IAB
            StorefrontProduct sProduct = updateStorefrontProduct(sList, product);
            if (sProduct != null) { // Returned by IAB but not configured in app?!
                // Products that are configured but not returned by billing never enter the map. If
                // an id comes up twice, put replaces the value but keeps the first insertion
                // position.
                mInventory.put(sProduct.getProductId(), sProduct);
            }
        }
    }

    private void sortProducts(List<Product> products) {
        Collections.sort(products, AlphabetizedProductTitleComparator.getInstance());
    }

    private StorefrontProduct updateStorefrontProduct(List<StorefrontProduct> products, Product iabProduct) {
        for (StorefrontProduct product : products) {
            // Matches on the raw id strings; the first configured product with an equal id wins
            // and is updated in place.
            if (product.getProductId().getId().equals(iabProduct.getProductId().getId())) {
                product.updateWithIapInfo(iabProduct);
                return product;
            }
        }
        // Null tells populateInventory to skip a billing product that has no configured entry.
        return null;
    }

    @Override
    public void applyTheme() {
        //noinspection ConstantConditions
        TextView textView = (TextView) getView().findViewById(R.id.back_button_symbol);
        // Colors the back arrow with the active theme's primary color. Because the listener stays
        // registered, this also runs again when the theme changes.
        textView.setTextColor(ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.PRIMARY_THEME_COLOR));
    }

    @Override
    public void onReady(String type) {
        // The config fetch starts only when this callback fires, not in onCreate.
        requestConfig();
    }

    @Override
    public void onUserChanged(InAppBillingUserResult result) {
        setLoadingState();
        // Shows the loading view and queries billing again with the config already loaded, without
        // fetching the JSON again.
        queryIabForInventory();
    }

    @Override
    public void onInventorySuccess(List<Product> products) {
        // Pairs the billing results with the config list from the last successful parse.
        updateInventory(listFromConfig, products);
    }
}
