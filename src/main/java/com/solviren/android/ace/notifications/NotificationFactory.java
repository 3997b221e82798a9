/*
 * Builds system notifications with NotificationCompat. Every public factory starts from one shared
 * builder that sets the title, text, ticker, big-text style and an optional tap intent, then adds
 * its own icon and behaviour before building. The Ace variants use the app's notification icon as
 * the small icon and, decoded, as the large bitmap; they stamp the current time and dismiss
 * themselves when tapped. The downloading variant uses the platform download icon with an
 * indeterminate progress bar.
 */
package com.solviren.android.ace.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.solviren.android.ace.R;
import com.solviren.android.common.util.DeprecationUtil;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class NotificationFactory {

    /**
     * Request code shared by every content PendingIntent made here; with FLAG_CANCEL_CURRENT,
     * building a new one cancels an earlier one that matches the same intent.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * Creates an Ace notification as part of this factory.
     * @param context
     * @param contentTitle
     * @param contentText
     */

    public static android.app.Notification createAceNotification(Context context, String contentTitle, String contentText) {
        // Passes contentText as the collapsed text, the expanded big text and the ticker, and
        // passes a null intent, so tapping opens nothing.
        return createAceNotification(context, contentTitle, contentText, contentText, contentText, null);
    }

    /**
     * Creates an Ace Downloading Notification as part of this factory.
     */
    public static android.app.Notification createDownloadingNotification(Context context, String contentTitle, String contentText) {
        final NotificationCompat.Builder builder = createNotificationBuilder(context, contentTitle, contentText, contentText, contentText, null);
        // Progress (0, 0, true) shows an indeterminate bar, and the null intent passed above
        // leaves the notification with no content intent.
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setProgress(0, 0, true);
        return builder.build();
    }

    private static NotificationCompat.Builder createNotificationBuilder(Context context, String contentTitle, String contentText, String expandedNtextBig, String tickerText, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(createPendingIntent(context, intent))
                .setTicker(tickerText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(expandedNtextBig));
        return builder;
    }

    private static PendingIntent createPendingIntent(Context context, Intent intent) {
        // A null intent yields a null PendingIntent, which leaves the notification without a tap
        // action; otherwise the immutability flag comes from DeprecationUtil.
        return (intent == null) ? null :
               PendingIntent.getActivity(context, REQUEST_CODE, intent,
                       PendingIntent.FLAG_CANCEL_CURRENT | DeprecationUtil.pendingIntentFlagImmutable());
    }

    public static android.app.Notification createAceNotification(Context context, String contentTitle, String contentText,
                                                                 String expandedTextBig, String tickerText, Intent intent) {
        // Decodes the drawable also used as the small icon into a Bitmap for the large icon, going
        // through the instrumented BitmapFactory wrapper.
        final Bitmap bitmap = BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.notification_icon);
        NotificationCompat.Builder builder = createNotificationBuilder(context, contentTitle, contentText, expandedTextBig, tickerText, intent);
        builder.setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(bitmap)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        return builder.build();
    }

}
