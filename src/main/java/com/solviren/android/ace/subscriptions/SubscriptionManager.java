package com.solviren.android.ace.subscriptions;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.solviren.android.ace.R;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceEventData.PurchaseSource;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.common.tracking.AmplitudeDeviceIdProvider;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.revenuecat.purchases.CacheFetchPolicy;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.Period;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

/**
 * Handles interaction with subscriptions.  Currently tightly bound to revenuecat.
 */
public class SubscriptionManager {

    /**
     * One second, as an int of milliseconds because that is what the launch delay below is passed
     * as.
     */
    private static final int DELAY_FOR_ON_LAUNCH_UPDATE_MILLIS = (int) TimeUnit.SECONDS.toMillis(1);
    /**
     * This offering identifier must match an offering configured in RevCat. If no offering has
     * this id, getAdsFreePackage returns null and no ads-free purchase is possible.
     */
    private static final String ADS_FREE_OFFERING_ID = "ads-free-from-eggo-menu";
    /**
     * Opened by launchManageSubscriptionFlow whenever the cached customer info is null or carries
     * no management URL.
     */
    private static final String FALLBACK_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions";

    /**
     * Reasons a purchase attempt may fail.
     */
    public enum PurchaseFailureReason {
        /**
         * Purchase errors reported by RevCat are mapped onto these values in
         * PurchaseFailureInfo.getFailureReason. Failures that carry no RevCat error always map to
         * OTHER_ERROR.
         */
        USER_CANCELLED, OFFLINE, RESTORE_NEEDED, NO_PERMISSION_TO_PURCHASE, OTHER_ERROR, PENDING_AUTOMATIC_RETRY,
        PENDING_PAYMENT
    }

    /**
     * The status of each subscription can be known by users of this class, without worrying about any revenue cat
     * client details.  This class will handle mapping the status of revenue cat entitlements directly to this enum.
     */
    public enum Subscription {

        /**
         * The string is the RevCat entitlement id that userHas looks up in the customer's
         * entitlements map.
         */
        ADS_FREE("ads_free");

        private final String entitlementId;

        Subscription(String entitlementId) {
            this.entitlementId = entitlementId;
        }

        /**
         * This is a static accessor taking the constant, so code outside the enum reads the id
         * through it rather than through the field.
         */
        static String getEntitlementId(Subscription subscription) {
            return subscription.entitlementId;
        }
    }

    /**
     * Provides callback functions for changes in the users current subscription status.  If
     * {@link SubscriptionManager#userHas(Subscription)} changes, all registered {@link SubscriptionStatusListener}
     * will be notified.
     */
    public interface SubscriptionStatusListener {
        /**
         * Notification callback when a subscription value has changed.  See {@link
         * SubscriptionManager#userHas(Subscription)} for the meaning of {@code available}.
         */
        void onAvailabilityChanged(Subscription subscription, boolean available);
    }

    /**
     * Callback for the result of {@link #startPurchaseFlow}.
     */
    public interface MakePurchasesCallback {

        void onSuccess();

        void onError(PurchaseFailureReason failureReason);
    }

    /**
     * Callback for the result of {@link #launchRestorePurchasesFlow}.
     */
    public interface RestorePurchasesCallback {
        void onSuccess(boolean purchaseFound);

        void onError();
    }

    /**
     * List of all objects currently registered to receive callbacks on subscription status changes.
     */
    private final Collection<SubscriptionStatusListener> mStatusListeners = new CopyOnWriteArraySet<>();

    /**
     * Contains last seen status values for subscriptions, to be used to notify listeners when their status has
     * changed.
     */
    private final Map<Subscription, Boolean> mLastNotifiedStatusValues = new HashMap<>();
    /**
     * Last offerings received from RevCat.
     */
    private Offerings mCachedOfferings = null;

    /**
     * Last customer info received from RevCat.
     */
    private CustomerInfo mCachedCustomerInfo = null;

    /**
     * Use {@link #initialize} to instantiate this object.
     */
    private SubscriptionManager(Context context, String revCatApiKey,
                               AmplitudeDeviceIdProvider amplitudeDeviceIdProvider) {
        // Everything below needs all three arguments, so they are checked before RevCat is
        // touched.
        ParamUtil.validateParamsNotNull(context, revCatApiKey, amplitudeDeviceIdProvider);
        Purchases.setLogLevel(LogLevel.DEBUG);
        // Configuration must come before any Purchases.getSharedInstance() call, including the
        // ones just below.
        Purchases.configure(new PurchasesConfiguration.Builder(context, revCatApiKey).build());

        // This attaches the analytics device id to the RevCat customer, so purchase events can be
        // joined with general analytics.
        Purchases.getSharedInstance()
                .setAttributes(Collections.singletonMap(
                "$amplitudeDeviceId",
                amplitudeDeviceIdProvider.getAmplitudeDeviceId()
                              ));

        // Notify all listeners whenever subscription status changes
        Purchases.getSharedInstance().setUpdatedCustomerInfoListener(customerInfo -> {
            setCachedCustomerInfo(this, customerInfo);
            notifySubscriptionListenersIfChanged();
        });

        // Load offerings shortly after launch on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(this::updateCachedOfferings, DELAY_FOR_ON_LAUNCH_UPDATE_MILLIS);
    }

    /**
     * Holds one of three failure shapes. A RevCat error alone, a missing package (true, null), or
     * no information (false, null).
     */
    private static class PurchaseFailureInfo {
        private boolean mWasMissingPackage = false;
        private PurchasesError mRevCatError;

        /**
         * Only one of {@code revCatError} or {@code noPackage} is expected to be set.
         */
        private PurchaseFailureInfo(boolean noPackage, PurchasesError revCatError) {
            mWasMissingPackage = noPackage;
            mRevCatError = revCatError;
        }

        /**
         * Static accessor so that SubscriptionManager can read the error when building tracking
         * events.
         */
        static PurchasesError getRevCatError(PurchaseFailureInfo info) {
            return info.mRevCatError;
        }

        /**
         * Used when the purchase fails with an error reported by RevCat.
         */
        public static PurchaseFailureInfo forRevCatError(PurchasesError revCatError) {
            return new PurchaseFailureInfo(false, revCatError);
        }

        /**
         * Used when products have not been loaded, making error classification as well as the ability to create a
         * purchase impossible.
         */
        public static PurchaseFailureInfo forMissingPackage() {
            return new PurchaseFailureInfo(true, null);
        }

        /**
         * Used when the purchase failed without an error object and a package was available.
         */
        public static PurchaseFailureInfo forNoInfoError() {
            return new PurchaseFailureInfo(false, null);
        }

        public PurchaseFailureReason getFailureReason() {

            // The two non-RevCat cases must be handled first, because the switch below
            // dereferences mRevCatError.
            if(isNoInfoError() || isNoPackageError()) {
                return PurchaseFailureReason.OTHER_ERROR;
            }
            // At this point mRevCatError is non-null, since the no-info and no-package cases have
            // already returned.
            switch (Objects.requireNonNull(mRevCatError).getCode()) {

                case UnknownError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case PurchaseCancelledError:
                    return PurchaseFailureReason.USER_CANCELLED;
                case StoreProblemError:
                    // Store problems are classified as pending automatic retry, not as a generic
                    // error.
                    return PurchaseFailureReason.PENDING_AUTOMATIC_RETRY;
                case PurchaseNotAllowedError:
                    return PurchaseFailureReason.NO_PERMISSION_TO_PURCHASE;
                case PurchaseInvalidError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case ProductNotAvailableForPurchaseError:
                    return PurchaseFailureReason.OTHER_ERROR;
                // Both of these mean the item already belongs to some account, so the user is
                // pointed to restoring purchases.
                case ProductAlreadyPurchasedError:
                case ReceiptAlreadyInUseError:
                    return PurchaseFailureReason.RESTORE_NEEDED;
                case InvalidReceiptError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case MissingReceiptFileError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case NetworkError:
                    return PurchaseFailureReason.OFFLINE;
                case InvalidCredentialsError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case UnexpectedBackendResponseError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case InvalidAppUserIdError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case OperationAlreadyInProgressError:
                    // An operation already in progress is reported the same way as a store
                    // problem.
                    return PurchaseFailureReason.PENDING_AUTOMATIC_RETRY;
                case UnknownBackendError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case InvalidAppleSubscriptionKeyError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case IneligibleError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case InsufficientPermissionsError:
                    return PurchaseFailureReason.NO_PERMISSION_TO_PURCHASE;
                case PaymentPendingError:
                    return PurchaseFailureReason.PENDING_PAYMENT;
                case InvalidSubscriberAttributesError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case LogOutWithAnonymousUserError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case ConfigurationError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case UnsupportedError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case EmptySubscriberAttributesError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case CustomerInfoError:
                    return PurchaseFailureReason.OTHER_ERROR;
                case SignatureVerificationError:
                    return PurchaseFailureReason.OTHER_ERROR;
                // Reached only for error codes not listed above. They are logged and still
                // reported as OTHER_ERROR, so the caller always gets a reason.
                default:
                    ErrorConditionLogger.logException(new ErrorLoggingException(
                            "unexpected failure reason from RevCat: " + mRevCatError.getCode()));
                    return PurchaseFailureReason.OTHER_ERROR;

            }
        }

        public boolean isNoInfoError() {
            // True only for the (false, null) shape built by forNoInfoError.
            return mRevCatError == null && !mWasMissingPackage;
        }

        public boolean isNoPackageError() {
            return mWasMissingPackage;
        }

        public boolean isRevCatError() {
            return mRevCatError != null;
        }
    }

    /**
     * Constructs a Manager that supports subscriptions and configures RevCat.
     *
     * @param context                  for creating revCatClient
     * @param amplitudeDeviceIdProvider allows associating in app purchase analytics with general analytics
     * @param revCatApiKey             for building revcat instance
     */
    public static SubscriptionManager initialize(
            Context context,
            String revCatApiKey,
            AmplitudeDeviceIdProvider amplitudeDeviceIdProvider) {
        // Each call constructs a new manager and calls Purchases.configure again. Callers create
        // one instance.
        return new SubscriptionManager(context, revCatApiKey, amplitudeDeviceIdProvider);
    }


    /**
     * Adds the details of a RevCat error to the tracking event.
     */
    private void addEventsForRevCatError(TrackingEvent.Builder trackingEventBuilder, PurchasesError purchasesError) {
        // The reason string prefixes the code's enum name. For example, a network error is sent as
        // "rc_error_NetworkError", next to its numeric code.
        trackingEventBuilder.data(AceEventData.AceEventParam.REV_CAT_ERROR_CODE, purchasesError.getCode().getCode())
                .data(AceEventData.AceEventParam.PURCHASE_ERROR_REASON, "rc_error_" + purchasesError.getCode())
                .data(AceEventData.AceEventParam.PURCHASE_ERROR_DESCRIPTION, purchasesError.getMessage());

        // The extra detail is only added when RevCat supplies a non-empty underlying message.
        if (purchasesError.getUnderlyingErrorMessage() != null && !purchasesError.getUnderlyingErrorMessage()
                .isEmpty()) {
            trackingEventBuilder.data(AceEventData.AceEventParam.PURCHASE_ERROR_EXTRA_DETAIL,
                    purchasesError.getUnderlyingErrorMessage());
        }
    }

    /**
     * Gets the subscription period as a display string.  Callers should validate that they currently have
     * information about subscription package data by checking that {@link #hasPackageInformationLoaded()}
     * evaluates to true.
     *
     * @return formatted subscription period, or null if the ads-free package is unavailable.
     */
    public String getAdsFreeSubscriptionPeriod(Context context) {
        // Context is required because the period text comes from plural resources.
        ParamUtil.validateParamsNotNull(context);

        Package adsFreePackage = getAdsFreePackage();
        if (adsFreePackage == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException(
                    "Attempt to get subscription period when ads-free subscription is unavailable"));
            return null;
        }
        // The first package of the ads-free offering is used, as chosen by getAdsFreePackage.
        Period period = adsFreePackage.getProduct().getPeriod();
        // Fall back to a generic period string when the period is unknown.
        if (period == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException(
                    "Attempt to get subscription period but unavailable (amazon)"));
            // Quantity 1 selects the singular form of the generic period string.
            return context.getResources().getQuantityString(R.plurals.time_period_other, 1);
        }
        // The period value is the plural quantity. For example, 3 months selects the "other" form
        // of R.plurals.month for 3.
        String periodString =
                context.getResources().getQuantityString(getPluralIdFor(period.getUnit()), period.getValue());
        // The number is prefixed only for values above 1. A 3-month period gives "3 " followed by
        // the plural text, while a 1-month period gives the text alone.
        if (period.getValue() > 1) {
            return period.getValue() + " " + periodString;
        } else {
            return periodString;
        }
    }

    /**
     * Gets the formatted price of the ads-free subscription.
     *
     * @return formatted price, or null if the ads-free package is unavailable.
     */
    public String getAdsFreeSubscriptionPrice() {
        Package adsFreePackage = getAdsFreePackage();
        if (adsFreePackage == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException(
                    "Attempt to get subscription price when ads-free subscription is unavailable"));
            return null;
        }
        // Returns the store's formatted price string as it is, including its currency formatting.
        return adsFreePackage.getProduct().getPrice().getFormatted();
    }

    /**
     * Launches web page that should allow the user to manage subscriptions.
     */
    public void launchManageSubscriptionFlow(FragmentActivity activity) {
        ParamUtil.validateParamsNotNull(activity);
        String url = FALLBACK_SUBSCRIPTION_URL;
        // The cache is read three times here, and each read requests a cache-only RevCat fetch.
        // The URL is taken from whatever value is cached at the moment of the read.
        if (getCachedCustomerInfo() != null && getCachedCustomerInfo().getManagementURL() != null) {
            url = getCachedCustomerInfo().getManagementURL().toString();
        }

        UiUtil.launchWebsite(activity, url);
    }

    /**
     * Attempts to restore previous purchases. The callback is executed once the result dialog is closed.  On success
     * it reports whether the {@param subscription} was found.
     */
    public void launchRestorePurchasesFlow(
            FragmentActivity activity,
            Subscription subscription,
            RestorePurchasesCallback restorePurchasesCallback) {


        // Activity is not validated here. It is only used when a result dialog is shown.
        ParamUtil.validateParamsNotNull(subscription, restorePurchasesCallback);
        // Starts async restore with RevCat
        Purchases.getSharedInstance().restorePurchases(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(CustomerInfo customerInfo) {
                // The result reflects userHas, which reads this manager's cached customer info.
                boolean restoredPreviousPurchase = userHas(subscription);

                // Tracking and listener notification happen before the dialog, so they run even if
                // the dialog is never closed.
                trackRestoreSuccessFor(SubscriptionManager.this, subscription, restoredPreviousPurchase);

                // Inform listeners of any status change
                notifyListeners(SubscriptionManager.this);

                // The caller's callback runs only after the dialog closes, whether it is confirmed
                // or dismissed. Both paths report the same result.
                DialogHelper.forActivity(activity).messageDialog(restoredPreviousPurchase ? R.string.restore_complete_success : R.string.restore_complete_not_found)
                        .show(new DialogHelper.MessageDialogListener() {
                            @Override
                            public void onConfirm() {
                                restorePurchasesCallback.onSuccess(restoredPreviousPurchase);
                            }

                            @Override
                            public void onUserDismiss() {
                                restorePurchasesCallback.onSuccess(restoredPreviousPurchase);
                            }
                        });
            }

            @Override
            public void onError(PurchasesError error) {
                // Restore errors always come from RevCat here, so they are tracked with the RevCat
                // error details.
                trackRestoreErrorFor(SubscriptionManager.this, error, subscription);
                // Confirming or dismissing this dialog both end in onError, so the caller always
                // gets exactly one callback from it.
                DialogHelper.forActivity(activity).messageDialog(R.string.restore_failed)
                        .show(new DialogHelper.MessageDialogListener() {
                            @Override
                            public void onConfirm() {
                                restorePurchasesCallback.onError();
                            }

                            @Override
                            public void onUserDismiss() {
                                restorePurchasesCallback.onError();
                            }
                        });
            }
        });
    }

    /**
     * Refreshes cached offerings and customer info, which may have changed while the app was in the background.
     */
    public void onForegrounded() {
        // Both requests are asynchronous and independent. Their order does not decide which cache
        // is updated first.
        updateCachedOfferings();
        updateCachedCustomerInfo();
    }

    /**
     * Called when the application is moved to the background. Currently does nothing.
     */
    public void onBackgrounded() {

    }

    /**
     * Checks whether a {@link Subscription} can currently be purchased.
     *
     * @param subscription Subscription of interest.  May not be null.
     * @return true if a package for {@param subscription} is available for purchase,
     * false otherwise
     */
    public boolean possibleToPurchase(Subscription subscription) {
        // Only ADS_FREE is handled. Adding a Subscription value without a case here makes this
        // method throw.
        switch (subscription) {
            case ADS_FREE:
                return getAdsFreePackage() != null;
            default:
                // The unreachable branch fails loudly, so an unhandled Subscription value cannot
                // quietly return false.
                throw new IllegalStateException("unhandled subscription type");
        }
    }

    /**
     * Registers a {@link SubscriptionStatusListener} that will be called whenever status of any {@link Subscription}
     * changes.  A status change is defined as in get {@link #userHas(Subscription)} is changed.
     *
     * @param statusListener the object to notify when status changes. Cannot be null.
     */
    public void registerListener(SubscriptionStatusListener statusListener) {
        ParamUtil.validateParamsNotNull(statusListener);
        // Adding a listener that is already registered has no effect, so it is still notified once
        // per change.
        mStatusListeners.add(statusListener);
    }

    /**
     * Removes {@link SubscriptionStatusListener} that was previously passed to {@link #registerListener}.
     *
     * @param statusListener Caller that wishes to no longer receive updates. Cannot be null.
     */
    public void removeListener(SubscriptionStatusListener statusListener) {
        ParamUtil.validateParamsNotNull(statusListener);
        // Removing a listener that was never registered has no effect.
        mStatusListeners.remove(statusListener);
    }

    /**
     * Starts a users purchase flow.  A dialog is shown with the result, except when the user cancelled, and the
     * callback is made afterwards.
     *
     * @param activity             activity used for context for the purchase flow.  Non null.
     * @param subscription         what subscription is requested for purchase.  Non null.
     * @param sourceForAnalytics   The source we are attempting to make the purchase from.  Non null.
     * @param makePurchasesCallback Callback made when we are done with the in app purchase flow.  Non null.
     */
    public void startPurchaseFlow(FragmentActivity activity,
                                  Subscription subscription,
                                  PurchaseSource sourceForAnalytics,
                                  MakePurchasesCallback makePurchasesCallback) {
        // All four arguments are used by the asynchronous callbacks, so they are checked before
        // the purchase starts.
        ParamUtil.validateParamsNotNull(activity, subscription, sourceForAnalytics, makePurchasesCallback);
        switch (subscription) {
            case ADS_FREE:
                purchaseAdsFree(activity, new RevCatPurchaseCallback() {
                    @Override
                    public void onSuccess() {
                        // Tracked before the dialog, so the success event is sent even if the user
                        // never closes it.
                        trackPurchaseSuccessFor(SubscriptionManager.this, subscription, sourceForAnalytics);
                        // Return callback with a confirmatory message to the UI
                        DialogHelper.forActivity(activity).messageDialog(R.string.purchase_success_dialog_title,
                                R.string.purchase_success_dialog_message)
                                .confirmText(R.string.purchase_success_dialog_button)
                                .show(new DialogHelper.MessageDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        makePurchasesCallback.onSuccess();
                                    }

                                    @Override
                                    public void onUserDismiss() {
                                        makePurchasesCallback.onSuccess();
                                    }
                                });
                        // Inform listeners of any status change
                        SubscriptionManager.notifyListeners(SubscriptionManager.this);
                    }

                    @Override
                    public void onFailure(PurchaseFailureInfo purchaseFailureInfo) {
                        trackPurchaseFailureFor(SubscriptionManager.this,
                                purchaseFailureInfo,
                                subscription,
                                sourceForAnalytics);
                        // Put up dialog for any purchase failure other than a user cancellation.
                        if (purchaseFailureInfo.getFailureReason() != PurchaseFailureReason.USER_CANCELLED) {
                            DialogHelper.forActivity(activity)
                                    .messageDialog(getErrorMessageIdFor(SubscriptionManager.this, purchaseFailureInfo.getFailureReason()))
                                    .show(new DialogHelper.MessageDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            makePurchasesCallback.onError(purchaseFailureInfo.getFailureReason());
                                        }

                                        @Override
                                        public void onUserDismiss() {
                                            makePurchasesCallback.onError(purchaseFailureInfo.getFailureReason());
                                        }
                                    });
                        } else {
                            // For a cancellation, no dialog is shown and the caller is told
                            // immediately.
                            makePurchasesCallback.onError(purchaseFailureInfo.getFailureReason());
                        }
                        // Listeners are notified even after a failure, since the cached status may
                        // still have changed.
                        SubscriptionManager.notifyListeners(SubscriptionManager.this);
                    }
                });
                break;
            default:
                // Same role as the default in possibleToPurchase. Only ADS_FREE can be purchased.
                throw new RuntimeException("unhandled subscription type");
        }
    }

    /**
     * If the user has an active entitlement for {@param subscription}, based on the cached customer info.
     *
     * @param subscription Subscription for which the user's status will be checked. May not be null.
     * @return true if the entitlement for the given {@param subscription} is active, false if it is inactive,
     * missing, or the customer info is not known yet
     */
    public boolean userHas(Subscription subscription) {
        ParamUtil.validateParamNotNull(subscription);
        // Before the first customer info arrives, every subscription reads as not owned. Use
        // isCustomerSubscriptionStatusKnown to tell "not yet known" apart from "not owned".
        if (getCachedCustomerInfo() == null) {
            return false;
        }

        // The cache is read a second time here, which issues another cache-only fetch request.
        EntitlementInfo entitlementInfo = getCachedCustomerInfo().getEntitlements().get(Subscription.getEntitlementId(
                subscription));
        if (entitlementInfo != null) {
            // An entitlement that exists but is not active counts as not owned, the same as a
            // missing one.
            return entitlementInfo.isActive();
        }
        return false;

    }

    /**
     * Checks whether the user has any {@link Subscription}.
     *
     * @return true if the user has any known entitlement, false if no known entitlement was active
     */
    public boolean userHasAnySubscription() {
        // Returns true on the first owned subscription and is false when no Subscription value is
        // owned.
        for (Subscription subscription : Subscription.values()) {
            if (userHas(subscription)) {
                return true;
            }
        }
        return false;
    }

    private com.revenuecat.purchases.Package getAdsFreePackage() {
        // Each null return below logs an error, so repeated calls before offerings load produce
        // repeated log entries.
        if (mCachedOfferings == null) {
            // Offerings have not been loaded yet.
            ErrorConditionLogger.logException(new ErrorLoggingException(
                    "offering info not available"));
            return null;
        }

        Offering adFreeOffering = mCachedOfferings.getOffering(ADS_FREE_OFFERING_ID);

        if (adFreeOffering == null) {
            ErrorConditionLogger.logException(
                    new ErrorLoggingException("offering " + ADS_FREE_OFFERING_ID + " " + "has no packages"));
            return null;
        }

        List<Package> adsFreePackages = adFreeOffering.getAvailablePackages();

        // An offering with no available packages cannot be purchased. It is treated like a missing
        // offering.
        if (adsFreePackages.isEmpty()) {
            ErrorConditionLogger.logException(
                    new ErrorLoggingException("offering " + ADS_FREE_OFFERING_ID + " " + "package list is empty"));
            return null;
        } else {
            // More than one package is logged but tolerated. The period, the price and the
            // purchase all use index 0, so they always refer to the same package.
            if (adsFreePackages.size() > 1) {
                ErrorConditionLogger.logException(new ErrorLoggingException(
                        "offering " + ADS_FREE_OFFERING_ID + " contains " + adsFreePackages.size() + " packages, " + "using first"));
            }

            return adsFreePackages.get(0);
        }
    }

    /**
     * Requests customer info from the RevCat cache, which updates the cached value asynchronously, and returns the
     * value cached so far.
     */
    private CustomerInfo getCachedCustomerInfo() {

        // Every call asks RevCat for its cached customer info, and the callback stores it
        // asynchronously. The value returned is whatever this manager held before that callback
        // runs, so the first call may return null.
        Purchases.getSharedInstance().getCustomerInfo(CacheFetchPolicy.CACHE_ONLY, new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(CustomerInfo customerInfo) {
                setCachedCustomerInfo(SubscriptionManager.this, customerInfo);
            }

            @Override
            public void onError(com.revenuecat.purchases.PurchasesError error) {
                // A failed cache read is only logged, and the previously cached value stays in
                // place.
                ErrorConditionLogger.logException(
                        new ErrorLoggingException("unable to get offerings: " + error.getMessage()));
            }
        });
        // This may still be the value from before the request above was answered.
        return mCachedCustomerInfo;
    }


    /**
     * Maps a purchase failure reason to the message shown to the user.
     *
     * @return string resource id for the error message
     */
    private int getErrorMessageId(PurchaseFailureReason failureReason) {
        int errorMessage;
        switch (failureReason) {
            case USER_CANCELLED:
                // No message is shown when the user cancelled.
                throw new IllegalStateException("message should not be shown for user cancelled");
            case OFFLINE:
                // Purchase attempt failed because user is offline
                errorMessage = R.string.purchase_failed_offline;
                break;
            case RESTORE_NEEDED:
                // Item is already owned, so restore is required.
                errorMessage = R.string.purchase_failed_restore_needed;
                break;
            case NO_PERMISSION_TO_PURCHASE:
                // purchasing not available
                errorMessage = R.string.purchase_failed_permission;
                break;
            case PENDING_AUTOMATIC_RETRY:
                // Used for store problems and for an operation already in progress.
                errorMessage = R.string.purchase_failed_auto_retry;
                break;
            case PENDING_PAYMENT:
                // Payment is still pending.
                errorMessage = R.string.purchase_failed_payment_pending;
                break;
            case OTHER_ERROR:
                // Generic error message.
                errorMessage = R.string.purchase_failed_general;
                break;
            default:
                // Fails on a new PurchaseFailureReason value until a message is assigned to it.
                throw new RuntimeException("missing case statement for " + failureReason);
        }

        return errorMessage;
    }

    private void notifySubscriptionListenersIfChanged() {
        for (Subscription subscription : Subscription.values()) {
            // Status comes from userHas, so it is false while customer info is unknown.
            boolean subscriptionStatus = userHas(subscription);
            // A missing entry counts as changed. Every subscription is therefore reported once, on
            // the first call, even when its status is false.
            if (!mLastNotifiedStatusValues.containsKey(subscription) || mLastNotifiedStatusValues.get(subscription) != subscriptionStatus) {
                // The new value is stored before the listeners are called, so a listener that
                // triggers another notification does not receive the same change twice.
                mLastNotifiedStatusValues.put(subscription, subscriptionStatus);
                for (SubscriptionStatusListener statusListener : mStatusListeners) {
                    statusListener.onAvailabilityChanged(subscription, subscriptionStatus);
                }
            }
        }
    }

    /**
     * Starts the RevCat purchase of the ads-free package and reports the result to {@code callback}.
     */
    private void purchaseAdsFree(Activity activity, RevCatPurchaseCallback callback) {
        Package adsFreePackage = getAdsFreePackage();
        // With no package there is nothing to buy. The caller gets a no-package failure without
        // RevCat being involved.
        if (adsFreePackage == null) {
            callback.onFailure(PurchaseFailureInfo.forMissingPackage());
            return;
        }
        Purchases.getSharedInstance().purchase(new PurchaseParams.Builder(activity, adsFreePackage)
                .build(), new PurchaseCallback() {
            @Override
            public void onCompleted(StoreTransaction purchase, CustomerInfo customerInfo) {
                // Success only counts if the ads free entitlement is now active.
                if (userHas(Subscription.ADS_FREE)) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(PurchaseFailureInfo.forNoInfoError());
                }
            }

            @Override
            public void onError(PurchasesError error, boolean userCancelled) {
                // A missing error object is treated as a failure without further information.
                if (error == null) {
                    // A missing error object becomes the no-info shape, which getFailureReason
                    // maps to OTHER_ERROR.
                    callback.onFailure(PurchaseFailureInfo.forNoInfoError());
                } else {
                    // The userCancelled flag is not used. Cancellation is detected from the error
                    // code in getFailureReason.
                    callback.onFailure(PurchaseFailureInfo.forRevCatError(error));
                }
            }
        });
    }


    /**
     * Fetches customer info and updates the cache.
     */
    private void updateCachedCustomerInfo() {
        // Unlike getCachedCustomerInfo, this uses RevCat's default fetch policy rather than
        // CACHE_ONLY.
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(CustomerInfo customerInfo) {
                setCachedCustomerInfo(SubscriptionManager.this, customerInfo);
            }

            @Override
            public void onError(com.revenuecat.purchases.PurchasesError error) {
                // Errors are ignored; the cache keeps its last value.
            }
        });
    }

    /**
     * Fetches offerings and updates the cache.
     */
    private void updateCachedOfferings() {
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(Offerings offerings) {

                // Replaces the whole offerings cache. getAdsFreePackage then looks up the ads-free
                // offering in the new value.
                setCachedOfferings(SubscriptionManager.this, offerings);
            }

            @Override
            public void onError(PurchasesError error) {
                // Errors are ignored; the cache keeps its last value.
            }
        });
    }


    /**
     * Tracks a failed purchase.
     *
     * @param failure        what went wrong with the purchase
     * @param subscription   the {@link Subscription} that was to be purchased
     * @param purchaseSource where the purchase was started
     */
    private void trackPurchaseFailure(PurchaseFailureInfo failure,
                                      Subscription subscription,
                                      PurchaseSource purchaseSource) {
        TrackingEvent.Builder trackingEventBuilder =
                new TrackingEvent.Builder(AceEventAction.PURCHASE_FAILED).data(AceEventData.AceEventParam.SUBSCRIPTION,
                        EventParameterUtil.subscriptionTrackingName(
                                subscription)).data(AceEventData.AceEventParam.PURCHASE_SOURCE, purchaseSource)
                        .data(AceEventData.AceEventParam.PURCHASE_ERROR_CLASSIFICATION,
                                EventParameterUtil.getTrackingValueFor(failure.getFailureReason()));

        // A RevCat error takes precedence. The no-package and no-info reasons are recorded only
        // when no error object is present.
        if (failure.isRevCatError()) {
            addEventsForRevCatError(trackingEventBuilder,
                    Objects.requireNonNull(PurchaseFailureInfo.getRevCatError(failure)));
        } else {
            if (failure.isNoPackageError()) {
                // Lets no-package failures be told apart from unknown ones, since both are
                // classified as OTHER_ERROR.
                trackingEventBuilder.data(AceEventData.AceEventParam.PURCHASE_ERROR_REASON, "no_package");
            } else {
                trackingEventBuilder.data(AceEventData.AceEventParam.PURCHASE_ERROR_REASON, "unknown_error");
            }
        }
        EventPublicationService.publish(trackingEventBuilder);
    }

    /**
     * Tracks a successful purchase.
     *
     * @param subscription       the {@link Subscription} that was purchased
     * @param purchaseSourceEnum where the purchase was started
     */
    private void trackPurchaseSuccess(Subscription subscription, PurchaseSource purchaseSourceEnum) {
        TrackingEvent.Builder trackingEventBuilder =
                new TrackingEvent.Builder(AceEventAction.PURCHASE_SUCCEEDED).data(AceEventData.AceEventParam.SUBSCRIPTION,
                        EventParameterUtil.subscriptionTrackingName(
                                subscription)).data(AceEventData.AceEventParam.PURCHASE_SOURCE, purchaseSourceEnum);
        EventPublicationService.publish(trackingEventBuilder);
    }

    /**
     * This is for tracking event of failed restore
     *
     * @param revCatError  what RevCat has to say about the error we received
     * @param subscription the {@link Subscription} that tried to be restored
     */
    private void trackRestoreError(PurchasesError revCatError, Subscription subscription) {
        TrackingEvent.Builder trackingEventBuilder =
                new TrackingEvent.Builder(AceEventAction.RESTORE_FAILED).data(AceEventData.AceEventParam.SUBSCRIPTION,
                        EventParameterUtil.subscriptionTrackingName(
                                subscription));
        // Restore errors always carry a RevCat error, so its details are always attached.
        addEventsForRevCatError(trackingEventBuilder, revCatError);
        EventPublicationService.publish(trackingEventBuilder);
    }

    /**
     * Tracks a completed restore of previous purchases.
     *
     * @param subscription   {@link Subscription} we are checking for
     * @param purchaseExists true if a purchase was found for the {@link Subscription}.
     */
    private void trackRestoreSuccess(Subscription subscription, boolean purchaseExists) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.RESTORE_COMPLETED).data(
                AceEventData.AceEventParam.SUBSCRIPTION,
                EventParameterUtil.subscriptionTrackingName(subscription)).data(AceEventData.AceEventParam.PURCHASE_FOUND_ON_RESTORE,
                purchaseExists));
    }

    private interface RevCatPurchaseCallback {
        void onSuccess();

        void onFailure(PurchaseFailureInfo purchaseFailureInfo);
    }

    /**
     * Maps a RevCat period unit to a plurals resource id.
     *
     * @param unit the unit we want
     * @return plurals resource id for {@param unit}
     */
    private int getPluralIdFor(Period.Unit unit) {
        // UNKNOWN and any unlisted unit fall back to the generic period plural.
        switch (unit) {

            case DAY:
                return R.plurals.day;
            case WEEK:
                return R.plurals.week;
            case MONTH:
                return R.plurals.month;
            case YEAR:
                return R.plurals.year;
            case UNKNOWN:
            default:
                return R.plurals.time_period_other;
        }
    }

    /**
     * @return true if offerings have been loaded
     */
    boolean hasPackageInformationLoaded() {
        // True once any offerings have been received, even if they do not contain the ads-free
        // offering. possibleToPurchase can still be false.
        return mCachedOfferings != null;
    }

    /**
     * Sets the cached offerings of {@code subscriptionManager}.
     *
     * @param offerings will be used as this instance {@link SubscriptionManager#mCachedOfferings}
     */
    static void setCachedOfferings(SubscriptionManager subscriptionManager, Offerings offerings) {
        subscriptionManager.mCachedOfferings = offerings;
    }

    /**
     * Sets the cached customer info of {@code subscriptionManager}.
     *
     * @param customerInfo will be used as this instance {@link SubscriptionManager#mCachedCustomerInfo}
     */
    static void setCachedCustomerInfo(SubscriptionManager subscriptionManager, CustomerInfo customerInfo) {
        subscriptionManager.mCachedCustomerInfo = customerInfo;
    }

    /**
     * @return true if customer info has been received, so {@link #userHas(Subscription)} status is known.
     */
    public boolean isCustomerSubscriptionStatusKnown() {
        // Reads the field directly, without the cache refresh that getCachedCustomerInfo triggers.
        return mCachedCustomerInfo != null;
    }

    /**
     * See {@link #getErrorMessageId(PurchaseFailureReason)}.
     */
    static int getErrorMessageIdFor(SubscriptionManager subscriptionManager, PurchaseFailureReason failureReason) {
        // The static helpers below take the manager explicitly and forward to the matching
        // instance method.
        return subscriptionManager.getErrorMessageId(failureReason);
    }

    /**
     * See {@link #notifySubscriptionListenersIfChanged()}.
     */
    static void notifyListeners(SubscriptionManager subscriptionManager) {
        subscriptionManager.notifySubscriptionListenersIfChanged();
    }

    /**
     * See {@link #trackPurchaseFailure(PurchaseFailureInfo, Subscription, PurchaseSource)}.
     */
    static void trackPurchaseFailureFor(SubscriptionManager subscriptionManager,
                                        PurchaseFailureInfo failure,
                                        Subscription subscription,
                                        PurchaseSource purchaseSource) {
        subscriptionManager.trackPurchaseFailure(failure, subscription, purchaseSource);
    }

    /**
     * See {@link #trackPurchaseSuccess(Subscription, PurchaseSource)}.
     */
    static void trackPurchaseSuccessFor(SubscriptionManager subscriptionManager,
                                        Subscription subscription,
                                        PurchaseSource purchaseSource) {
        subscriptionManager.trackPurchaseSuccess(subscription, purchaseSource);
    }

    /**
     * See {@link #trackRestoreError(PurchasesError, Subscription)}.
     */
    static void trackRestoreErrorFor(SubscriptionManager subscriptionManager,
                                     PurchasesError error,
                                     Subscription subscription) {
        subscriptionManager.trackRestoreError(error, subscription);
    }

    /**
     * See {@link #trackRestoreSuccess(Subscription, boolean)}.
     */
    static void trackRestoreSuccessFor(SubscriptionManager subscriptionManager,
                                       Subscription subscription,
                                       boolean purchaseExists) {
        subscriptionManager.trackRestoreSuccess(subscription, purchaseExists);
    }
}
