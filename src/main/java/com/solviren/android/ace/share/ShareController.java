/*
 * Opens the system share chooser for plain text and, on platforms that support it, reports which
 * target the user picked. init registers a receiver for an action specific to this package.
 * attemptShare stores the success callback and gives the chooser a PendingIntent for that same
 * action, and the receiver passes the chosen component's class name to the stored callback. init
 * must run before a share for the result to arrive, and destroy unregisters the receiver, so the
 * two calls are meant to be paired.
 */
package com.solviren.android.ace.share;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

public class ShareController {

    private static final String SHARE_BROADCAST_ACTION = "com.solviren.android.ace.share.SHARE_BROADCAST";

    private final Activity mActivity;
    private final ShareBroadcastReceiver mShareReceiver = new ShareBroadcastReceiver();
    /**
     * Holds the callback of the latest share. Each new attemptShare replaces it, and it stays set
     * after a result arrives.
     */
    private ShareSuccessCallback mHandlerForOutstandingShare;

    public ShareController(Activity activity) {
        ParamUtil.validateParamNotNull(activity);
        mActivity = activity;
    }

    private String getShareBroadcastAction() {
        // Prefixing the package name keeps the action distinct for each installed package; init
        // and attemptShare must both build it this way to match.
        return mActivity.getPackageName() + "/" + SHARE_BROADCAST_ACTION;
    }

    public void attemptShare(String title, String subject, ShareSuccessCallback successHandler) {
        // subject is required, while title is optional and becomes EXTRA_SUBJECT only when it has
        // text.
        ParamUtil.validateParamNotBlank(subject);
        ParamUtil.validateParamNotNull(successHandler);
        mHandlerForOutstandingShare = successHandler;

        Intent shareIntent = new Intent();
        shareIntent.setType("text/plain");
        shareIntent.setAction(Intent.ACTION_SEND);

        if (StringUtils.hasText(title)) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        if (StringUtils.hasText(subject)) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, subject);
        }

        Intent chooserIntent;
        // Only on these newer platforms does createChooser accept an IntentSender. Older ones get
        // a plain chooser, and on them the callback is never invoked.
        if (ApiUtil.hasLollipopMr1()) {
            // must match the action the receiver is registered for in init()
            Intent broadcastIntent = new Intent(getShareBroadcastAction());
            // Limiting the broadcast to this package keeps the chosen-component result inside the
            // app.
            broadcastIntent.setPackage(mActivity.getPackageName());
            // Using FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent across
            // shares. It is made mutable so the system can add EXTRA_CHOSEN_COMPONENT to it.
            PendingIntent actionPendIntent = PendingIntent.getBroadcast(mActivity, 0, broadcastIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | DeprecationUtil.pendingIntentFlagMutable());
            chooserIntent =
                    Intent.createChooser(shareIntent, null, actionPendIntent.getIntentSender());
        } else {
            chooserIntent = Intent.createChooser(shareIntent, null);
        }

        mActivity.startActivity(chooserIntent);
    }

    public void destroy() {
        // The platform rejects unregistering a receiver that was never registered, so destroy must
        // follow init.
        mActivity.unregisterReceiver(mShareReceiver);
    }

    public void init() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getShareBroadcastAction());
        DeprecationUtil.registerNonSystemBroadcastReceiver(mActivity, mShareReceiver, intentFilter);
    }

    private class ShareBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The result is read only on the platforms where the chooser received the
            // IntentSender. When no callback is stored, the event is logged as an error instead.
            if (ApiUtil.hasLollipopMr1()) {
                ComponentName comp = (ComponentName) intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
                if (mHandlerForOutstandingShare != null) {
                    mHandlerForOutstandingShare.onShareSucceeded(comp.getClassName());
                } else {
                    ErrorConditionLogger.logException(
                            new ErrorLoggingException("sharesheet action received but no listener waiting"));
                }
            }
        }
    }

    public interface ShareSuccessCallback {
        void onShareSucceeded(String shareEntity);
    }
}
