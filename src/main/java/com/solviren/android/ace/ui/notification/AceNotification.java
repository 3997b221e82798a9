/*
 * Wraps one NotificationCompat.Builder and the system NotificationManager for a single activity.
 * The constructor fixes the small icon, colour and a tap action that reopens that activity.
 * issueNotification then writes the title, text, icon and optional progress into the same builder
 * and posts it under the given id. Because the builder is reused, values set by one call stay for
 * later ones.
 */
package com.solviren.android.ace.ui.notification;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.core.app.NotificationCompat;

import com.solviren.android.ace.R;
import com.solviren.android.common.util.DeprecationUtil;

public class AceNotification {

    private static final int MAX_ROUTE_PROGRESS_VALUE = 100;

    final Activity mActivity;
    private NotificationCompat.Builder mBuilder;
    private final NotificationManager mNotifyMgr;

    public AceNotification(Activity activity) {

        mActivity = activity;

        // The builder is kept for the life of this object, so each issueNotification changes
        // shared state instead of starting from scratch.
        mBuilder = new NotificationCompat.Builder(mActivity)
                .setSmallIcon(R.drawable.ic_status_bar_mapquest_route)
                .setColor(activity.getResources().getColor(R.color.ace_primary));

        // Targets the activity's own class, so tapping the notification opens the screen that
        // created it.
        Intent resultIntent = new Intent(mActivity, mActivity.getClass());

        // Request code 0 with FLAG_UPDATE_CURRENT means every instance built for the same activity
        // class reuses one PendingIntent and replaces its extras.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(mActivity,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | DeprecationUtil.pendingIntentFlagImmutable()
                );

        mBuilder.setContentIntent(resultPendingIntent);

        // Gets an instance of the NotificationManager service
        mNotifyMgr = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);

    }

    public void cancelAllNotifications() {
        mNotifyMgr.cancelAll();
    }

    public void cancelNotification(int notificationId) {
        mNotifyMgr.cancel(notificationId);
    }

    public void issueNotification(String title, String subText, int notificationId, int iconId, boolean updateNotification, Integer progressLength) {

        // A new bitmap is decoded from the resource on every call, including updates.
        Bitmap largeIcon = BitmapFactory.decodeResource(mActivity.getResources(),
                iconId);


        mBuilder.setContentTitle(title)
                .setContentText(subText)
                .setLargeIcon(largeIcon);

        if(updateNotification) {
            mBuilder.setTicker(title);
        }

        // A null progressLength leaves any progress an earlier call set, because the shared
        // builder keeps it; for example, 40 draws a bar at 40 of 100.
        if(progressLength != null) {
            mBuilder.setProgress(MAX_ROUTE_PROGRESS_VALUE, progressLength, false);
        }

        // Posting again under an existing id replaces that notification rather than adding
        // another.
        mNotifyMgr.notify(notificationId, mBuilder.build());
    }
}
