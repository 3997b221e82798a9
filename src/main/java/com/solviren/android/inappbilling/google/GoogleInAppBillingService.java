/*
 * Connects the shared in-app billing API to Google Play's billing service and turns its Bundle and
 * Intent replies into the library's own response, ownership and product models. setupAsync creates
 * a single-thread executor and binds the billing service, and the connection's setup callback
 * later reports the product types the bound service supports. Each query or consume request runs
 * as an AsyncTask on that executor, is tracked in mTasks, and reports through the base class's
 * success or failure hooks from onPostExecute on the UI thread. Purchase queries page through
 * continuation tokens and drop entries whose signatures fail verification, while product details
 * are requested in batches of 20 ids. setupAsync must run before the other operations because it
 * creates the executor that executeTask submits to, and teardown cancels pending tasks, shuts the
 * executor down, unbinds and resets the connection.
 */
package com.solviren.android.inappbilling.google;

import static com.solviren.android.inappbilling.InAppBillingResponseStatus.STATUS_ERROR;
import static com.solviren.android.inappbilling.InAppBillingResponseStatus.STATUS_OK;
import static com.solviren.android.inappbilling.InAppBillingResponseStatus.STATUS_VERIFICATION_FAILED;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;

import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.inappbilling.InAppBillingConfiguration;
import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.InAppBillingResponseStatus;
import com.solviren.android.inappbilling.InAppBillingService;
import com.solviren.android.inappbilling.InAppBillingStoreProvider;
import com.solviren.android.inappbilling.callback.InAppBillingDisownCallback;
import com.solviren.android.inappbilling.callback.InAppBillingInfoCallback;
import com.solviren.android.inappbilling.callback.InAppBillingInventoryCallback;
import com.solviren.android.inappbilling.callback.InAppBillingOwnedCallback;
import com.solviren.android.inappbilling.callback.InAppBillingPurchaseFlowCallback;
import com.solviren.android.inappbilling.callback.InAppBillingSetupCallback;
import com.solviren.android.inappbilling.google.iabservice.PurchasesSupportedInAppBillingService;
import com.solviren.android.inappbilling.google.iabservice.SubscriptionsSupportedInAppBillingService;
import com.solviren.android.inappbilling.google.model.Purchase;
import com.solviren.android.inappbilling.google.model.SkuDetails;
import com.solviren.android.inappbilling.google.model.SkuDetailsResponse;
import com.solviren.android.inappbilling.google.util.Security;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.Product;
import com.solviren.android.inappbilling.model.ProductId;
import com.solviren.android.inappbilling.model.ProductInfo;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

/**
 * In-app Billing service that serves as an intermediary layer between the InAppBillingService public api and the
 * Google InAppBillingService.
 * Each of the async methods can be called from the UI thread with the corresponding callback passed to receive a reponse.
 *
 * @see InAppBillingService
 * @see com.solviren.android.inappbilling.model.Product
 */
public class GoogleInAppBillingService extends InAppBillingService {

  /**
   * Created in setupAsync and nulled in teardown; having one thread means background queries run
   * one after another in submission order, never in parallel.
   */
  private ExecutorService mExecutorService;

  /**
   * Starts as an empty adapter so that isServiceBound and getService can be called before setup
   * and after teardown; setupAsync swaps in a real connection and teardown puts an empty one back.
   */
  private IabServiceConnection mServiceConnection = emptyIabServiceConnection();

  /**
   * Tasks that were submitted but have not finished; executeTask adds each one, and the task
   * removes itself in onPostExecute or onCancelled, so teardown can cancel whatever is still
   * pending.
   */
  private List<AsyncTask<Void, Void, ?>> mTasks = new ArrayList<>();

  public GoogleInAppBillingService(Context context) {
    super(context);
  }

  @Override
  public InAppBillingStoreProvider getStoreProvider() {
    return InAppBillingStoreProvider.GOOGLE_PLAY;
  }

  @Override
  public void setupAsync(InAppBillingConfiguration configuration, final InAppBillingSetupCallback callback) {
    super.setupAsync(configuration, callback);

    // A new executor is made on every setup because teardown calls shutdownNow and drops the old
    // one.
    mExecutorService = Executors.newSingleThreadExecutor();
    // The callback fires once the service connection reports its setup result; on success the
    // supported types are derived from the runtime type of the bound service object.
    mServiceConnection = new GoogleIabServiceConnection(configuration.getPackageName(),
      new IabServiceSetupCallback() {

        @Override
        public void onSetupFinished(InAppBillingResponse response) {
          super.onSetupFinished(response);
          if (response.isOk()) {
            onSetupSuccess(generateSupportedProductTypes(), StringUtils.EMPTY, callback);
          } else {
            onSetupFailure(response, callback);
          }
        }
      }
    );
    // Binding is asynchronous: a true result from bindService only means the request was accepted,
    // and the setup callback above runs later when the service connects.
    bindServiceConnection();
    // A bind request that was rejected outright is reported to the callback at once as a failure,
    // without waiting for any connection event.
    if (!mServiceConnection.isServiceBound()) {
      onSetupFailure(InAppBillingResponseStatus.STATUS_ERROR, "Failed to bind Google Play in-app billing service.", callback);
    }
  }

  @Override
  public void teardown() {
    // A null executor means setup never ran or teardown already ran, so task cancellation is
    // skipped as well.
    if (mExecutorService != null) {
      // Cancelling before shutdownNow marks each AsyncTask cancelled, so it is routed to
      // onCancelled instead of onPostExecute and no callback receives a result after teardown.
      cancelAllTasks();
      mExecutorService.shutdownNow();
      mExecutorService = null;
    }

    // Unbinding is only attempted when the earlier bind request succeeded.
    if (mServiceConnection.isServiceBound()) {
      unbindServiceConnection();
    }
    mServiceConnection = emptyIabServiceConnection();

    super.teardown();
  }

  /**
   * Queries Google to obtain information about all currently owned items.
   */
  @Override
  public void requestOwnedAsync(final ProductType productType, final InAppBillingOwnedCallback callback) {
    super.requestOwnedAsync(productType, callback);

    final AsyncTask<Void, Void, List<OwnershipInfo>> task = new AsyncTask<Void, Void, List<OwnershipInfo>>() {

      @Override
      protected List<OwnershipInfo> doInBackground(Void... params) {
        try {
          // queryPurchasesMap is keyed by SKU, so at most one OwnershipInfo per SKU reaches the
          // callback; its values are copied into a new list and wrapped read-only.
          return Collections.unmodifiableList(
            new ArrayList<>(
              queryPurchasesMap(GoogleToMqConverter.productTypeToType(productType)).values())
          );
        } catch (JSONException e) {
          L.e("failed to parse purchases", e);
        }
        // Null signals a JSON parse failure to onPostExecute, since the success path always
        // returns a list, even an empty one.
        return null;
      }

      @Override
      protected void onCancelled(List<OwnershipInfo> ownershipInfos) {
        removeTask(this);
      }

      @Override
      protected void onPostExecute(List<OwnershipInfo> ownershipInfos) {
        // Runs on the UI thread, so the base-class hooks and the caller's callback are invoked
        // there.
        if (ownershipInfos == null) {
          GoogleInAppBillingService.this.onRequestOwnedFailure(InAppBillingResponseStatus.STATUS_ERROR,
            "Failed to parse JSON response.", callback);
        } else {
          GoogleInAppBillingService.this.onRequestOwnedSuccess(ownershipInfos, callback);
        }
        removeTask(this);
      }
    };
    executeTask(task);
  }

  @Override
  public void requestInfoAsync(final ProductType productType, final List<ProductId> productIds, final InAppBillingInfoCallback callback) {
    super.requestInfoAsync(productType, productIds, callback);

    final AsyncTask<Void, Void, List<ProductInfo>> task = new AsyncTask<Void, Void, List<ProductInfo>>() {

      // Set on the background thread in doInBackground and read on the UI thread in onPostExecute;
      // it stays EMPTY unless a GoogleInAppBillingException was caught.
      private InAppBillingResponse mResponse = InAppBillingResponse.EMPTY;

      @Override
      protected List<ProductInfo> doInBackground(Void... params) {
        List<ProductInfo> productInfos = null;

        try {
          // queryProductInfos splits the ids into batches of 20, and the first failing batch
          // aborts the whole request with that batch's response.
          productInfos = Collections.unmodifiableList(queryProductInfos(productType, productIds));
        } catch (GoogleInAppBillingException e) {
          L.e(e);
          mResponse = e.getResponse();
        }

        return productInfos;
      }

      @Override
      protected void onCancelled(List<ProductInfo> productInfos) {
        removeTask(this);
      }

      @Override
      protected void onPostExecute(List<ProductInfo> productInfos) {
        if (productInfos == null) {
          onRequestInfoFailure(mResponse, callback);
        } else {
          onRequestInfoSuccess(productInfos, callback);
        }
        removeTask(this);
      }
    };
    executeTask(task);
  }

  @Override
  public void launchPurchaseFlowAsync(Activity activity, int requestCode, ProductType productType, ProductId productId,
    InAppBillingPurchaseFlowCallback callback) {
    super.launchPurchaseFlowAsync(activity, requestCode, productType, productId, callback);

    // For the subscription item type this throws on the calling thread instead of reporting
    // through the callback.
    if (GoogleToMqConverter.productTypeToType(productType).equals("subs")) {
      throw new UnsupportedOperationException("Subscriptions are not available.");
    } else {
      try {
        // Runs synchronously on the calling thread because it needs the Activity to start the buy
        // intent; the purchase outcome arrives later through handleActivityResult.
        startBuyProcess(activity, productId.getId(), GoogleToMqConverter.productTypeToType(productType), requestCode);
      } catch (GoogleInAppBillingException e) {
        // Only failures to build or start the buy intent are reported here; failures inside the
        // purchase screen come back through handleActivityResult.
        onPurchaseFlowFailure(e.getResponse(), callback);
      }
    }
  }

  @Override
  public void requestDisownAsync(final OwnershipInfo ownershipInfo, final InAppBillingDisownCallback callback) {
    super.requestDisownAsync(ownershipInfo, callback);

    final AsyncTask<Void, Void, OwnershipInfo> task = new AsyncTask<Void, Void, OwnershipInfo>() {

      private InAppBillingResponse mResponse = InAppBillingResponse.EMPTY;

      @Override
      protected OwnershipInfo doInBackground(Void... params) {
        try {
          // The int returned by consumePurchase is not inspected: finishing without an exception
          // counts as success.
          consumePurchase(ownershipInfo.getPurchaseToken());
        } catch (GoogleInAppBillingException e) {
          L.e(e);
          mResponse = e.getResponse();
          return null;
        }
        // The unchanged input object marks success, and null marks failure for onPostExecute.
        return ownershipInfo;
      }

      @Override
      protected void onCancelled(OwnershipInfo ownershipInfo) {
        removeTask(this);
      }

      @Override
      protected void onPostExecute(OwnershipInfo ownershipInfo) {
        if (ownershipInfo == null) {
          onRequestDisownFailure(mResponse, callback);
        } else {
          onRequestDisownSuccess(ownershipInfo, callback);
        }
        removeTask(this);
      }
    };
    executeTask(task);
  }

  @Override
  public void requestInventoryAsync(final ProductType productType, final List<ProductId> productIds,
    final InAppBillingInventoryCallback callback) {
    super.requestInventoryAsync(productType, productIds, callback);

    final AsyncTask<Void, Void, List<Product>> task = new AsyncTask<Void, Void, List<Product>>() {

      private InAppBillingResponse mResponse = InAppBillingResponse.EMPTY;

      @Override
      protected List<Product> doInBackground(Void... params) {
        // Builds one Product per ProductInfo that Google returns, pairing it with the ownership
        // record for the same SKU when one exists.
        List<Product> products = new ArrayList<>();
        Map<String, OwnershipInfo> ownedProducts = new HashMap<>();
        try {
          // A JSON failure leaves ownedProducts empty, so the inventory request still goes on, and
          // every Product then gets a null OwnershipInfo.
          ownedProducts = queryPurchasesMap(GoogleToMqConverter.productTypeToType(productType));
        } catch (JSONException e) {
          L.e("Handle me...", e);
        }
        try {
          List<ProductInfo> productsInfos = queryProductInfos(productType, productIds);
          for (ProductInfo info : productsInfos) {
            // Lookup by SKU string; with ids A and B where only A is owned, this yields
            // Product(ownershipA, infoA) and Product(null, infoB).
            OwnershipInfo ownershipInfo = ownedProducts.get(info.getProductId().getId());
            Product product = new Product(ownershipInfo, info);
            products.add(product);
          }
        } catch (GoogleInAppBillingException e) {
          L.e(e);
          mResponse = e.getResponse();
          // Partial results are discarded so that onPostExecute reports failure with the caught
          // response.
          products = null;
        }
        return products;
      }

      @Override
      protected void onCancelled(List<Product> products) {
        removeTask(this);
      }

      @Override
      protected void onPostExecute(List<Product> products) {
        if (products == null) {
          onRequestInventoryFailure(mResponse, callback);
        } else {
          onRequestInventorySuccess(products, callback);
        }
        removeTask(this);
      }
    };
    executeTask(task);
  }

  @Override
  protected boolean isStoreAvailable() {
    return isStoreAvailable(getContext());
  }

  @Override
  protected boolean handleActivityResult(Intent intent, InAppBillingPurchaseFlowCallback callback) {
    // The status is read from the RESPONSE_CODE extra; a missing code counts as OK in
    // googleResponseCodeToInt.
    InAppBillingResponseStatus status = getResponseStatusFromIntent(intent);
    if (status.isOk()) {
      OwnershipInfo purchaseInfo = null;
      try {
        // If this throws, purchaseInfo stays null, so the failure is reported once and the success
        // hook below is skipped.
        purchaseInfo = successfulIabPurchaseResponse(intent);
      } catch (GoogleInAppBillingException e) {
        onPurchaseFlowFailure(e.getResponse(), callback);
      }
      if (purchaseInfo != null) {
        onPurchaseFlowSuccess(purchaseInfo, callback);
      }
    } else {
      onPurchaseFlowFailure(new InAppBillingResponse(status, "Bad response status."), callback);
    }
    // Returns false on every path, whatever the purchase outcome.
    return false;
  }

  /**
   * Static so that availability can be checked without a service instance; it asks the
   * PackageManager whether any service answers the billing bind intent.
   */
  public static boolean isStoreAvailable(Context context) {
    ParamUtil.validateParamNotNull(context);
    return isPlayStoreAvailable(context, createPlayStoreServiceIntent());
  }

  /**
   * The explicit package limits the intent to the Play Store package, and the same intent serves
   * both the availability check and the bind.
   */
  private static Intent createPlayStoreServiceIntent() {
    return new Intent("com.android.vending.billing.InAppBillingService.BIND")
      .setPackage("com.android.vending");
  }

  private static boolean isPlayStoreAvailable(Context context, Intent iabServiceIntent) {
    // A null or empty list of matching services gives false, because CollectionUtils.isNotEmpty
    // treats both as empty.
    return CollectionUtils.isNotEmpty(context.getPackageManager().queryIntentServices(iabServiceIntent, 0));
  }

  @SuppressWarnings("TypeMayBeWeakened")
  private IabServiceConnection emptyIabServiceConnection() {
    return new IabServiceConnectionAdapter();
  }

  private void bindServiceConnection() {
    // The bind result is stored on the connection, so isServiceBound reflects whether the bind
    // request was accepted.
    mServiceConnection.setServiceBound(bindPlayStoreService(createPlayStoreServiceIntent()));
  }

  private void unbindServiceConnection() {
    unbindPlayStoreService();
    // The connection is marked unbound even when unbindService threw, because
    // unbindPlayStoreService catches that exception itself.
    mServiceConnection.setServiceBound(false);
  }

  protected boolean validServiceForProductType(ProductType productType) {
    // Support depends only on the runtime type of the bound service: PURCHASE needs
    // PurchasesSupportedInAppBillingService, SUBSCRIPTION needs
    // SubscriptionsSupportedInAppBillingService, and any other type gives false.
    return (productType == ProductType.PURCHASE &&
      mServiceConnection.getService() instanceof PurchasesSupportedInAppBillingService) ||
      (productType == ProductType.SUBSCRIPTION &&
        mServiceConnection.getService() instanceof SubscriptionsSupportedInAppBillingService);
  }

  final List<ProductType> generateSupportedProductTypes() {
    // Walks the enum in declaration order, so the list keeps that order and holds only the types
    // the bound service supports.
    List<ProductType> productTypes = new ArrayList<>(ProductType.values().length);
    for (ProductType productType : ProductType.values()) {
      if (validServiceForProductType(productType)) {
        productTypes.add(productType);
      }
    }
    return productTypes;
  }

  private boolean bindPlayStoreService(Intent iabServiceIntent) {
    // BIND_AUTO_CREATE has Android create the service if needed and keep it alive while the
    // binding lasts.
    return getContext().bindService(iabServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
  }

  private void unbindPlayStoreService() {
    try {
      // Android throws IllegalArgumentException when the connection is not registered; it is
      // logged rather than rethrown so teardown can still finish.
      getContext().unbindService(mServiceConnection);
    } catch (IllegalArgumentException e) {
      HockeyAppLogger.logException(new HockeyAppLoggingException("Could not unbind from Google IAB service.", e));
    }
  }

  /**
   * Pages through owned purchases: the first call passes a null token, and each later call passes
   * the previous page's token until none is returned. For example, page one returning token "t"
   * leads to a second call with "t", and a page without a token ends the loop; on an error,
   * whatever was gathered so far is returned.
   */
  private PurchaseResponseData queryAllPurchaseData(String itemType) {
    PurchaseResponseData allPurchaseResponseData = new PurchaseResponseData();
    PurchaseResponse purchasesResponse;
    String continuationResponse = null;
    do {
      purchasesResponse = queryPurchaseData(itemType, continuationResponse);
      // If any error is hit during this process, just give up so at least
      // we have something
      // to show for
      if (purchasesResponse.getInAppBillingResponse() != InAppBillingResponse.OK) {
        return allPurchaseResponseData;
      } else {
        // Data and signatures are appended in the same order, so index i in both lists still names
        // the same purchase, which convertPurchaseDataToPurchases relies on.
        allPurchaseResponseData.addPurchaseJsonList(purchasesResponse.getPurchaseResponseData().
          getPurchaseJsonList());
        allPurchaseResponseData.addSignatureList(purchasesResponse.getPurchaseResponseData().
          getSignatureList());
        continuationResponse = purchasesResponse.getContinuationToken();
      }
    } while (StringUtils.isNotEmpty(continuationResponse));
    return allPurchaseResponseData;
  }

  /**
   * Three outcomes: a RemoteException or a null bundle becomes an error response, and otherwise
   * the bundle is unwrapped.
   */
  private PurchaseResponse queryPurchaseData(String itemType, String continuationResponse) {
    Bundle bundle = null;
    PurchaseResponse response = null;
    try {
      bundle = getPurchasesForItemType(itemType, continuationResponse);
    } catch (RemoteException e) {
      L.e("unable to get purchase bundle");
      response = new PurchaseResponse(new InAppBillingResponse(STATUS_ERROR, "Remote Excpetion thrown by Google"));
    }
    if (bundle == null) {
      // Keeps the RemoteException message instead of overwriting it with the null-response
      // message.
      if (response == null) {
        response = new PurchaseResponse(new InAppBillingResponse(STATUS_ERROR, "Null Response from Google"));
      }
    } else {
      response = unwrapPurchaseBundle(bundle);
    }
    return response;
  }

  Bundle getPurchasesForItemType(String itemType, String continuationResponse) throws RemoteException {
    return mServiceConnection.getService().getPurchases(3, getPackageName(),
      itemType, continuationResponse);
  }

  private PurchaseResponse unwrapPurchaseBundle(Bundle bundle) {
    // First maps Google's response code, then lets verifyPurchaseResponse downgrade it to
    // STATUS_ERROR if any of the three expected lists is missing.
    InAppBillingResponseStatus googleStausCode = getResponseStatusFromBundle(bundle);
    InAppBillingResponseStatus status = verifyPurchaseResponse(bundle, googleStausCode);
    PurchaseResponse purchaseResponse;
    if (status.isOk()) {
      purchaseResponse = new PurchaseResponse(
        InAppBillingResponse.OK,
        getItems(bundle, "INAPP_PURCHASE_DATA_LIST"),
        getItems(bundle, "INAPP_DATA_SIGNATURE_LIST"),
        bundle.getString("INAPP_CONTINUATION_TOKEN"));
      // Purchase data and signatures are paired by index, so lists of different sizes yield a
      // verification failure that carries no data.
      if (!purchaseResponse.getPurchaseResponseData().areListsEqualSize()) {
        purchaseResponse = new PurchaseResponse(new InAppBillingResponse(STATUS_VERIFICATION_FAILED,
          "Should never happen"));
      }
    } else {
      purchaseResponse = new PurchaseResponse(new InAppBillingResponse(STATUS_ERROR,
        "Goolge status: " + status));
    }
    return purchaseResponse;
  }

  private List<String> getItems(Bundle bundle, String keyString) {
    // Returns the list stored under the key, or null when the key is missing;
    // verifyPurchaseResponse checks the keys before this is used.
    return bundle.getStringArrayList(keyString);
  }

  /**
   * Missing keys override even an OK code from Google; otherwise Google's status passes through
   * unchanged.
   */
  private InAppBillingResponseStatus verifyPurchaseResponse(Bundle bundle, InAppBillingResponseStatus googleReturnCode) {
    // Verify that the response contains a purchase list.
    if (!(bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") && bundle.containsKey("INAPP_PURCHASE_DATA_LIST")
      && bundle.containsKey("INAPP_DATA_SIGNATURE_LIST"))) {
      L.e("Bundle returned from getPurchases() doesn't contain required fields.");
      googleReturnCode = STATUS_ERROR;
    }
    return googleReturnCode;
  }

  private Map<String, ProductInfo> querySkuDetailsMap(String itemType, List<ProductId> productIds)
    throws GoogleInAppBillingException {
    // An empty id list returns an empty map without contacting Google.
    Map<String, ProductInfo> result = new HashMap<>();
    // if we have any products ids to search with
    if (!productIds.isEmpty()) {
      SkuDetailsResponse detailsResponse =
        getSkuDetailsResponse(itemType, productIds);
      // check response code from Google Play store
      if (!detailsResponse.getInAppBillingResponse().isOk()) {
        // A failed status becomes an exception with STATUS_ERROR, which queryProductInfos passes
        // on and ends the whole request.
        throw new GoogleInAppBillingException(STATUS_ERROR, "Unable to get all sku details for the list provided. ResoponseCode"
          + detailsResponse.getInAppBillingResponse().getStatus());
      }
      // Keyed by SKU, so duplicate SKUs in the reply collapse to one entry.
      result = detailsResponse.getSkuDetails();
    }
    return result;
  }

  @SuppressWarnings("TypeMayBeWeakened")
  private SkuDetailsResponse getSkuDetailsResponse(String itemType, List<ProductId> productIds) {
    // Remote and JSON errors are turned into SkuDetailsResponse objects with STATUS_ERROR instead
    // of exceptions; querySkuDetailsMap then turns any non-OK status into an exception.
    SkuDetailsResponse detailsResponse = null;
    Bundle queryBundle = new Bundle();
    queryBundle.putStringArrayList("ITEM_ID_LIST",
      GoogleToMqConverter.productIdListToStringArrayList(productIds));
    try {
      Bundle skuDetailsBundle = getSkuDetailsFromSkus(itemType, queryBundle);
      try {
        detailsResponse = unwrapSkuDetailsBundle(itemType, skuDetailsBundle);
      } catch (JSONException e) {
        detailsResponse = new SkuDetailsResponse(new InAppBillingResponse(STATUS_ERROR, "unable to get sku details bundle"));
      }
    } catch (RemoteException e) {
      detailsResponse = new SkuDetailsResponse(new InAppBillingResponse(STATUS_ERROR, "Remote Exception form Google"));
    }
    return detailsResponse;
  }

  final Map<String, OwnershipInfo> queryPurchasesMap(String itemType) throws JSONException {
    // queryAllPurchaseData keeps paging errors to itself, so a failed query yields an empty or
    // partial map; only JSON parse errors reach the caller.
    return convertPurchaseDataToPurchases(itemType, queryAllPurchaseData(itemType));
  }

  private Map<String, OwnershipInfo> convertPurchaseDataToPurchases(String itemType, PurchaseResponseData purchaseResponseDatas)
    throws JSONException {
    Map<String, OwnershipInfo> result = new HashMap<>();
    // Index i pairs the purchase data with its signature; unwrapPurchaseBundle only accepts pages
    // whose two lists have equal size.
    for (int i = 0; i < purchaseResponseDatas.size(); ++i) {

      String purchaseData = purchaseResponseDatas.getPurchaseJsonList().get(i);
      String signature = purchaseResponseDatas.getSignatureList().get(i);
      String base64PublicKey = getBase64PublicKey();
      boolean signatureIsValid = verifyPurchase(base64PublicKey, purchaseData, signature);
      // Purchases whose signatures fail verification are logged and dropped, so they never appear
      // in ownership results.
      if (!signatureIsValid) {
        L.e("Purchase signature verification failed, skipping purchase.");
        continue;
      }
      Purchase google = new Purchase(itemType, purchaseData, signature, signatureIsValid);
      // A later purchase with the same SKU replaces an earlier one in the map.
      result.put(google.getSku(), GoogleToMqConverter.purchaseToPurchaseInfo(google));
    }
    return result;
  }

  private SkuDetailsResponse unwrapSkuDetailsBundle(String itemType, Bundle skuDetailsBundle) throws
    JSONException {
    final InAppBillingResponseStatus status = checkSkuDetailsResponseStatus(skuDetailsBundle);

    if (!status.isOk()) {
      return new SkuDetailsResponse(new InAppBillingResponse(STATUS_ERROR,
        "Error querying Google for details. Status from Google: " + status));
    }

    return extractSkuDetails(itemType, skuDetailsBundle);
  }

  protected InAppBillingResponseStatus checkSkuDetailsResponseStatus(Bundle skuDetailsBundle) {
    InAppBillingResponseStatus status;

    // The presence of DETAILS_LIST alone counts as success, whatever RESPONSE_CODE says. Without
    // the list, a Google error code passes through, while an OK or missing code becomes
    // STATUS_ERROR, since a missing code is read as OK.
    if (skuDetailsBundle.containsKey("DETAILS_LIST")) {
      status = STATUS_OK;
    } else {
      status = getResponseStatusFromBundle(skuDetailsBundle);
      if (!status.isOk()) {
        L.d("getSkuDetails() failed: " + status);
      } else {
        L.e("getSkuDetails() returned a bundle with neither an error nor a detail list.");
        status = STATUS_ERROR;
      }
    }
    return status;
  }

  protected Bundle getSkuDetailsFromSkus(String itemType, Bundle queryBundle) throws RemoteException {
    return mServiceConnection.getService().getSkuDetails(3,
      getPackageName(), itemType, queryBundle);
  }

  private SkuDetailsResponse extractSkuDetails(String itemType, Bundle skuDetailsBundle) throws JSONException {
    // A JSONException on any single entry aborts the whole extraction, and getSkuDetailsResponse
    // turns it into an error response.
    List<String> skuDetailsJsonList = skuDetailsBundle.getStringArrayList("DETAILS_LIST");
    Map<String, ProductInfo> skuDetailsList = new HashMap<>();
    for (String skuDetailsJson : skuDetailsJsonList) {
      SkuDetails details = new SkuDetails(itemType, skuDetailsJson);
      L.d("Got sku details: " + details);
      // Keyed by SKU; an entry repeated for the same SKU overwrites the earlier one.
      skuDetailsList.put(details.getSku(), GoogleToMqConverter.skuDetailsToProductInfo(details));
    }

    return new SkuDetailsResponse(skuDetailsList, InAppBillingResponse.OK);
  }

  protected void startBuyIntent(Activity activity, int requestCode, PendingIntent buyIntent) throws
    IntentSender.SendIntentException {
    // Passes an empty fill-in Intent and zero for all three flag arguments; the result returns to
    // the Activity's onActivityResult with requestCode.
    activity.startIntentSenderForResult(buyIntent.getIntentSender(),
      requestCode, new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
  }

  protected Bundle createBuyBundle(String sku, String itemType, String developerPayload) throws RemoteException {
    return mServiceConnection.getService().getBuyIntent(3,
      getPackageName(), sku, itemType, developerPayload);
  }

  protected void validatePurchase(Purchase purchase) {
    // Only items of type "inapp" pass; any other item type, or a null or empty token, raises
    // IllegalStateException.
    if (!purchase.getItemType().equals("inapp")) {
      throw new IllegalStateException("Items of type '" + purchase.getItemType() + "' can't be consumed for sku: " + purchase.getSku());
    }
    if (StringUtils.isEmpty(purchase.getToken())) {
      throw new IllegalStateException("PurchaseInfo is missing token for sku: "
        + purchase.getSku());
    }
  }

  /**
   * Returns Google's raw int response code unchanged; only a RemoteException is wrapped, as
   * GoogleInAppBillingException with STATUS_ERROR.
   */
  public int consumePurchase(String purchaseToken) throws GoogleInAppBillingException {
    try {
      return mServiceConnection.getService().consumePurchase(3,
        getPackageName(), purchaseToken);
    } catch (RemoteException e) {
      throw new GoogleInAppBillingException(STATUS_ERROR, "Could not consumePurchase " + purchaseToken, e);
    }
  }

  private Bundle createValidatedBuyBundle(String sku, String itemType, String developerPayload) throws GoogleInAppBillingException {
    Bundle buyIntentBundle;
    try {
      // Both a RemoteException and a non-OK response code below become GoogleInAppBillingException
      // with STATUS_ERROR.
      buyIntentBundle = createBuyBundle(sku, itemType, developerPayload);
    } catch (RemoteException e) {
      throw new GoogleInAppBillingException(STATUS_ERROR, "Remote exception while starting purchase flow.", e);
    }
    // A bundle with no RESPONSE_CODE counts as OK here.
    final InAppBillingResponseStatus status = getResponseStatusFromBundle(buyIntentBundle);
    if (!status.isOk()) {
      throw new GoogleInAppBillingException(STATUS_ERROR, "Unable to buy item. ResponseCode from Google: " + status);
    }
    return buyIntentBundle;
  }

  @SuppressWarnings("TypeMayBeWeakened")
  protected InAppBillingResponseStatus getResponseStatusFromBundle(Bundle bundle) {
    // bundle.get returns Object because the code may be stored as Integer or Long;
    // googleResponseCodeToInt handles both.
    return googleResponseCodeToInAppBillingResponseStatus(bundle.get("RESPONSE_CODE"));
  }

  private InAppBillingResponseStatus getResponseStatusFromIntent(Intent intent) {
    return googleResponseCodeToInAppBillingResponseStatus(intent.getExtras().get("RESPONSE_CODE"));
  }

  private InAppBillingResponseStatus googleResponseCodeToInAppBillingResponseStatus(Object bundleResponseCodeObject) {
    int responseCode = googleResponseCodeToInt(bundleResponseCodeObject);
    // The int is mapped to a GoogleResponseCode and then to the library's status type.
    return GoogleResponseCode.of(responseCode).toInAppBillingResponseStatus();
  }

  private int googleResponseCodeToInt(Object bundleResponseCodeObject) {
    int responseCode;
    if (bundleResponseCodeObject == null) {
      L.d("Bundle with null response code, assuming OK (known issue)");
      // A missing response code is read as RESULT_OK rather than as an error.
      responseCode = GoogleResponseCode.RESULT_OK.getCode();
    } else if (bundleResponseCodeObject instanceof Integer) {
      responseCode = ((Integer) bundleResponseCodeObject).intValue();
    } else if (bundleResponseCodeObject instanceof Long) {
      // A Long is narrowed to int by a cast, which keeps only its low 32 bits.
      responseCode = (int) ((Long) bundleResponseCodeObject).longValue();
    } else {
      // Any other type raises an unchecked RuntimeException instead of
      // GoogleInAppBillingException, so the catch blocks in the callers do not handle it.
      throw new RuntimeException("Unexpected type for bundle response code: "
        + bundleResponseCodeObject.getClass().getName());
    }
    return responseCode;
  }

  /* package */ IabServiceConnection getServiceConnection() {
    return mServiceConnection;
  }

  final List<ProductInfo> queryProductInfos(ProductType productType, List<ProductId> productIds)
    throws GoogleInAppBillingException {
    // Capacity matches the number of requested ids, though the result can hold fewer when Google
    // returns details for only some of them.
    List<ProductInfo> result = new ArrayList<>(productIds.size());
    // sku details are requested in batches of 20 product ids
    for (int startIndex = 0; startIndex < productIds.size(); startIndex += 20) {
      L.d("result " + startIndex);
      Map<String, ProductInfo> productInfoMap = querySkuDetailsMap(
        GoogleToMqConverter.productTypeToType(productType), productIds.subList(startIndex,
          Math.min(startIndex + 20, productIds.size())));
      // Within a batch the order follows HashMap iteration, not request order, and requested ids
      // missing from the returned map get no entry.
      result.addAll(new ArrayList<>(productInfoMap.values()));
    }
    return result;
  }

  /**
   * Initiates buying process
   */
  protected void startBuyProcess(Activity activity, String sku, String itemType, int requestCode) throws
    GoogleInAppBillingException {

    L.d("Constructing buy intent for " + sku + ", item type: " + itemType);

    // No developer payload is sent with the buy request.
    Bundle buyIntentBundle = createValidatedBuyBundle(sku, itemType, null /* developerPayload */);

    if (buyIntentBundle == null) {
      throw new GoogleInAppBillingException(STATUS_ERROR, "Failed to send intent.");
    }

    try {
      // The PendingIntent stored under BUY_INTENT is launched through startBuyIntent, so the
      // purchase screen reports back to the Activity.
      startBuyIntent(activity, requestCode, (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
    } catch (IntentSender.SendIntentException e) {
      throw new GoogleInAppBillingException(STATUS_ERROR, "Failed to send intent.", e);
    }
  }

  private Purchase extractPurchaseFromIntent(String purchaseData, String signature) throws JSONException {
    // The item type is always the one-time purchase type, and the signature is verified again so
    // that its result is stored on the Purchase.
    return new Purchase(GoogleToMqConverter.productTypeToType(ProductType.PURCHASE), purchaseData, signature,
      verifyPurchase(getBase64PublicKey(), purchaseData, signature));
  }

  /* package */ boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
    return Security.verifyPurchase(base64PublicKey, signedData, signature);
  }

  private OwnershipInfo successfulIabPurchaseResponse(Intent data) throws GoogleInAppBillingException {
    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
    String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
    Purchase purchase;
    // Missing data or signature is reported as STATUS_ERROR before any verification is tried.
    if (purchaseData == null || signature == null) {
      throw new GoogleInAppBillingException(STATUS_ERROR, "INAPP_PURCHASE_DATA or INAPP_DATA_SIGNATURE is null.");
    }
    // A bad signature is reported as STATUS_VERIFICATION_FAILED, so callers can tell it apart from
    // missing or unparsable data.
    if (!verifyPurchase(getBase64PublicKey(), purchaseData, signature)) {
      throw new GoogleInAppBillingException(STATUS_VERIFICATION_FAILED, "Purchase signature verification failed.");
    }
    try {
      purchase = extractPurchaseFromIntent(purchaseData, signature);
    } catch (JSONException e) {
      throw new GoogleInAppBillingException(STATUS_ERROR, "Failed to parse purchase data.", e);
    }

    if (purchase == null) {
      throw new GoogleInAppBillingException(STATUS_ERROR, "Failed to parse purchase data.");
    }
    return GoogleToMqConverter.purchaseToPurchaseInfo(purchase);
  }

  private void addTask(AsyncTask<Void, Void, ?> task) {
    mTasks.add(task);
  }

  /* package */ final void removeTask(AsyncTask<Void, Void, ?> task) {
    mTasks.remove(task);
  }

  private void executeTask(AsyncTask<Void, Void, ?> task) {
    // The task is added before it starts, so it is already tracked when it finishes and removes
    // itself on the UI thread.
    addTask(task);
    task.executeOnExecutor(mExecutorService);
  }

  private void cancelAllTasks() {
    for (AsyncTask<Void, Void, ?> task : mTasks) {
      // cancel(true) may interrupt a task that is already running; each cancelled task then gets
      // onCancelled, which removes it from mTasks.
      task.cancel(true);
    }
  }

}
