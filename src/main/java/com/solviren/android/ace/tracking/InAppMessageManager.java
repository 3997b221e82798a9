package com.solviren.android.ace.tracking;

import android.app.Activity;

import com.appboy.IAppboy;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Manages Braze in-app messages.
 *
 * The message manager is registered in onResume() and un-registered in onPause().
 * onStart() marks the messages for a refresh, which is requested on the next onResume().
 *
 */
public class InAppMessageManager {
    /**
     * Set by onStart() and cleared after one refresh, so a resume with no start before it (for
     * example, after a dialog) does not fetch the campaigns again.
     */
    private boolean mRefreshData;
    private InAppMessageProvider mMessageProvider;
    private IAppboy mAppboy;

    /**
     * Abstraction over the class that registers and un-registers the in-app message manager.
     */
    public interface InAppMessageProvider {
        void register(Activity activity);
        void unregister(Activity activity);
    }

    /**
     * Adapts the Braze {@link AppboyInAppMessageManager} to {@link InAppMessageProvider}.
     */
    public static class AppboyInAppMessageManagerWrapper implements InAppMessageProvider {
        private AppboyInAppMessageManager mMessageManager;

        public AppboyInAppMessageManagerWrapper(AppboyInAppMessageManager messageManager) {
            mMessageManager = messageManager;
        }

        @Override
        public void register(Activity activity) {
            mMessageManager.registerInAppMessageManager(activity);
        }

        @Override
        public void unregister(Activity activity) {
            mMessageManager.unregisterInAppMessageManager(activity);
        }
    }

    public InAppMessageManager(InAppMessageProvider messageProvider, IAppboy appboy) {
        mMessageProvider = messageProvider;
        mAppboy = appboy;
    }

    /**
     * Only marks the refresh. The request waits for onResume(), which has the Activity the
     * provider needs.
     */
    public void onStart() {
        mRefreshData = true;
    }

    public void onResume(Activity activity) {
        ParamUtil.validateParamNotNull(activity);
        // The provider is registered on every resume, and before the refresh request. onPause()
        // must undo it each time so that an Activity is never left registered.
        mMessageProvider.register(activity);
        if (mRefreshData) {
            // This retrieves the in-app message campaigns
            mAppboy.requestInAppMessageRefresh();
            // Cleared only after the request is issued, so each onStart() leads to exactly one
            // refresh.
            mRefreshData = false;
        }
    }

    public void onPause(Activity activity) {
        ParamUtil.validateParamNotNull(activity);
        // Mirrors the register() call in onResume(). The same Activity instance should be passed
        // to both.
        mMessageProvider.unregister(activity);
    }
}
