/*
 * Receives the Google Play in-app billing service binder and probes which billing types the
 * service supports. It swaps the wrapper held in mService to match: disconnected, then connected,
 * then purchases-supported, then subscriptions-supported. Android drives onServiceConnected and
 * onServiceDisconnected, while callers read getService and the bound flag. The setup listener
 * hears the outcome once, on the first connection.
 */
package com.solviren.android.inappbilling.google;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.inappbilling.InAppBillingResponseStatus;
import com.solviren.android.inappbilling.google.iabservice.ConnectedInAppBillingService;
import com.solviren.android.inappbilling.google.iabservice.DisconnectedInAppBillingService;
import com.solviren.android.inappbilling.google.iabservice.PurchasesSupportedInAppBillingService;
import com.solviren.android.inappbilling.google.iabservice.SubscriptionsSupportedInAppBillingService;

public class GoogleIabServiceConnection implements IabServiceConnection {

    /**
     * Google's success code; any other value from a support check counts as not supported.
     */
    private static final int GOOGLE_RESPONSE_RESULT_OK = 0;

    /**
     * Status code for when a {@link RemoteException} occurs while trying to check whether in-app
     * billing is supported.
     */
    private static final int IAB_HELPER_REMOTE_EXCEPTION = -1001;

    private final String mPackageName;
    private IInAppBillingService mService;
    /**
     * Never null, because a null listener given to the constructor is replaced by the shared no-op
     * IabServiceSetupCallback.
     */
    private final IabServiceSetupCallback mListener;
    /**
     * Stays true after the first notification, so a later reconnect re-probes support but does not
     * call the listener again.
     */
    private boolean mListenerNotified;
    private boolean mIsServiceBound;


    public GoogleIabServiceConnection(final String packageName, IabServiceSetupCallback listener) {
        mPackageName = packageName;
        mListener = listener == null ? IabServiceSetupCallback.INSTANCE : listener;
        // Starts with a disconnected wrapper, so calls made before the binder arrives reach that
        // wrapper rather than a null reference.
        mService = new DisconnectedInAppBillingService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        L.d("Billing service disconnected.");
        mIsServiceBound = false;
        // The wrapper is reset too, so getService stops handing out the lost binder after a
        // disconnect.
        mService = new DisconnectedInAppBillingService();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        L.d("Billing service connected.");

        // This must be set before the support checks, because they call isBillingSupported through
        // mService.
        mService = new ConnectedInAppBillingService(service);
        mIsServiceBound = true;

        int googleResponseCode = checkInAppBillingSupport();

        // purchases are supported, check if subscriptions are
        if (googleResponseCode == GOOGLE_RESPONSE_RESULT_OK) {

            mService = new PurchasesSupportedInAppBillingService(service);
            // The subscription check overwrites googleResponseCode, so the listener is given the
            // result of the last check that ran.
            googleResponseCode = checkSubscriptionSupport();

            // subscriptions are supported as well
            if (googleResponseCode == GOOGLE_RESPONSE_RESULT_OK) {
                mService = new SubscriptionsSupportedInAppBillingService(service);
            }
        }

        if (!mListenerNotified) {
            L.d("Notifying client.");
            mListenerNotified = true;
            notifyListener(googleResponseCode);
        }
    }

    @Override
    public IInAppBillingService getService() {
        return mService;
    }

    @Override
    public boolean isServiceBound() {
        return mIsServiceBound;
    }

    @Override
    public void setServiceBound(boolean serviceBound) {
        mIsServiceBound = serviceBound;
    }

    private int checkInAppBillingSupport() {
        int responseCode
                = IAB_HELPER_REMOTE_EXCEPTION;
        try {
            // Asks whether billing API version 3 supports the "inapp" item type; the code stays
            // -1001 if the remote call throws.
            responseCode =
                    mService.isBillingSupported(3, mPackageName, "inapp");
        } catch (RemoteException e) {
            L.e("Check in app billing support failed", e);
        }
        return responseCode;
    }

    private int checkSubscriptionSupport() {
        int responseCode = IAB_HELPER_REMOTE_EXCEPTION;
        try {
            // The same probe, for the "subs" item type.
            responseCode =
                    mService.isBillingSupported(3, mPackageName, "subs");
        } catch (RemoteException e) {
            L.e("Check in app subscription support failed", e);
        }
        return responseCode;
    }

    /**
     * The order of the tests matters. A -1001 code from either check is handled first; otherwise
     * the concrete type of mService decides success. Anything else reports the last Google code,
     * so a code of 3 gives the message ending "Google Response: 3".
     */
    private void notifyListener(int googleResponseCode) {
        if (googleResponseCode == IAB_HELPER_REMOTE_EXCEPTION) {    // a support check failed with a RemoteException
            mListener.onIabSetupFinished(InAppBillingResponseStatus.STATUS_ERROR, "RemoteException while setting up in-app billing.");

        } else if (mService instanceof PurchasesSupportedInAppBillingService) { // at least purchases are supported
            mListener.onIabSetupFinished(InAppBillingResponseStatus.STATUS_OK, "Setup successful.");

        } else {
            mListener.onIabSetupFinished(InAppBillingResponseStatus.STATUS_ERROR,
                    "Error checking for billing v3 support. Google Response: "
                            + googleResponseCode);
        }
    }
}
