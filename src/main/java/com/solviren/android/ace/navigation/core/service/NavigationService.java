/*
 * An Android service that holds navigation in the foreground while a route is active. Clients in
 * the same process bind to it and reach the instance through MqNavBinder. The notification handler
 * then pushes each progress notification through updateForegroundNotification and ends the service
 * through stopService. A start intent carrying a true STOP_SERVICE extra tells the app's
 * navigation manager to stop navigating; the notification's cancel action sends this intent.
 */
package com.solviren.android.ace.navigation.core.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;

public class NavigationService extends Service {

    public static final String NOTIFICATION_CHANNEL_ID_SERVICE = "com.solviren.android.common.navigation.MyService";

    /**
     * A fixed id, so each startForeground call replaces the same notification rather than adding
     * another.
     */
    private static final int ONGOING_NOTIFICATION_ID = 12351512;

    public static final String STOP_SERVICE = "STOP_SERVICE";

    private final MqNavBinder mBinder = new MqNavBinder();

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Only a true STOP_SERVICE extra stops navigation; other start intents just keep the
        // service started.
        if (intent.getBooleanExtra(STOP_SERVICE, false)) {
            App.app.getNavigationManager().stopNavigation();
        }
    }

    @SuppressLint("ErrorLoggerConditionDetector")
    @Override
    public void onLowMemory() {
        ErrorConditionLogger.logException(new ErrorLoggingException("NavigationService onLowMemory"));
        super.onLowMemory();
    }

    @SuppressLint("ErrorLoggerConditionDetector")
    @Override
    public boolean onUnbind(Intent intent) {
        ErrorConditionLogger.logException(new ErrorLoggingException("NavigationService onUnbind"));
        return super.onUnbind(intent);
    }

    /**
     * Binder handed to clients running in the same process, giving them direct access to this service.
     */
    public class MqNavBinder extends Binder {
        public NavigationService getService() {
            return NavigationService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent,
                              int flags,
                              int startId) {
        super.onStartCommand(intent, flags, startId);
        handleIntent(intent);
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which handleIntent ignores.
        return START_STICKY;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Leaves the foreground state and removes the ongoing notification, then ends the service.
     */
    void stopService() {
        stopForeground(true);
        stopSelf();
    }

    @SuppressLint("ErrorLoggerConditionDetector")
    @Override
    public void onDestroy() {
        // super.onDestroy() is not called here.
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Shows the given notification and keeps the service running in the foreground.
     */
    void updateForegroundNotification(Notification notification) {
        // Sets up the channel the handler's notification builder posts to before each foreground
        // update, so the channel is in place before the first startForeground call.
        DeprecationUtil.createLowPriorityNotificationChannel(this, NOTIFICATION_CHANNEL_ID_SERVICE, getResources()
                .getString(R.string.channel_name), getResources().getString(R.string.channel_description));
        startForeground(ONGOING_NOTIFICATION_ID, notification);
    }
}
