package com.solviren.android.ace.ads.google;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Allows interested objects to register to receive callbacks for a particular ad banner.  Note
 * that multiple interested objects may register to receive callbacks from the same ad banner.
 */
public class GoogleAdCallbackRegistrar {

    /**
     * Callbacks received for a particular ad.
     */
    public interface GoogleAdCallback {

        /**
         * Called when the ad is closed.
         */
        void onAdClosed();

        /**
         * Called when the ad is opened.
         */
        void onAdOpened();
    }

    /**
     * A copy-on-write set keeps duplicates out and lets a callback register or unregister while an
     * event is being dispatched without breaking the loop.
     */
    private final Collection<GoogleAdCallback> mRegistrants = new CopyOnWriteArraySet<GoogleAdCallback>();

    /**
     * Package-private so only the ads service forwards ad events; each registrant is notified in
     * turn.
     */
    void onAdClosed() {
        for (GoogleAdCallback callback : mRegistrants) {
            callback.onAdClosed();
        }
    }

    void onAdOpened() {
        for (GoogleAdCallback callback : mRegistrants) {
            callback.onAdOpened();
        }
    }

    /**
     * Registers the given callback to be notified about events occurring in the ad.
     * @param googleAdCallback the callback to add; if the callback is already registered, does
     * nothing.
     */
    public void registerCallback(GoogleAdCallback googleAdCallback) {
        // Null is rejected here so dispatch never has to check for it.
        ParamUtil.validateParamNotNull(googleAdCallback);
        mRegistrants.add(googleAdCallback);
    }

    /**
     * Unregisters the given callback so that it no longer receives notifications about events
     * occurring in the ad.
     * @param googleAdCallback the callback to remove; if the callback was not registered, does
     * nothing.
     */
    public void unregisterCallback(GoogleAdCallback googleAdCallback) {
        ParamUtil.validateParamNotNull(googleAdCallback);
        mRegistrants.remove(googleAdCallback);
    }
}
