package com.solviren.android.ace.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.solviren.android.ace.R;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows the download notifications for purchased themes. Registered on the event bus while the
 * main screen exists; each event updates the notification under its id.
 */
public class NotificationHandler {

    private final Context mContext;
    private final NotificationManager mNotificationManager;

    /**
     * Ids whose notification still says "downloading".
     */
    private final Set<Integer> mDownloadingIds = new HashSet<Integer>();

    public NotificationHandler(Context context) {
        ParamUtil.validateParamNotNull(context);
        mContext = context.getApplicationContext();
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void onEventMainThread(NotificationEvents.PurchaseDownloadStartEvent event) {
        mDownloadingIds.add(event.getNotificationId());
        show(event.getNotificationId(), NotificationFactory.createDownloadingNotification(mContext,
                mContext.getString(R.string.download_notification_downloading_title),
                mContext.getString(R.string.download_notification_downloading_message, event.getNumberOfThemes())));
    }

    public void onEventMainThread(NotificationEvents.PurchaseDownloadCompleteEvent event) {
        mDownloadingIds.remove(event.getNotificationId());
        show(event.getNotificationId(), NotificationFactory.createAceNotification(mContext,
                mContext.getString(R.string.download_notification_complete_title),
                mContext.getString(R.string.download_notification_complete_message, event.getNumberOfThemes())));
    }

    public void onEventMainThread(NotificationEvents.PurchaseDownloadFailedEvent event) {
        mDownloadingIds.remove(event.getNotificationId());
        show(event.getNotificationId(), NotificationFactory.createAceNotification(mContext,
                mContext.getString(R.string.download_notification_failed_title),
                mContext.getString(R.string.download_notification_failed_message, event.getNumberOfThemes())));
    }

    /**
     * Themes that needed no download: a notification still saying "downloading" is removed, one
     * that already tells a result stays.
     */
    public void onEventMainThread(NotificationEvents.PurchaseDownloadCancelEvent event) {
        if (mDownloadingIds.remove(event.getNotificationId())) {
            mNotificationManager.cancel(event.getNotificationId());
        }
    }

    private void show(int notificationId, Notification notification) {
        mNotificationManager.notify(notificationId, notification);
    }

}
