/*
 * Runs the navigation notification as a foreground service, which bound clients reach through
 * MqNavBinder to swap the notification or stop the service. onCreate fetches the NavigationManager
 * before any start command arrives, and handleIntent relies on it. A start command whose
 * STOP_SERVICE extra is true cancels navigation through that manager. updateForegroundNotification
 * registers the channel before each startForeground call. stopService leaves foreground, removing
 * the notification, and then stops the service.
 */
package com.solviren.android.common.navigation;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.solviren.android.ace.R;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;

/**
 * Foreground service showing the navigation notification; lets users cancel navigation from the
 * notification area.
 */
public class NavigationService extends Service {

    /**
     * Channel id shared with NavigationServiceNotificationHandler, whose builder must use the same
     * id that is registered here.
     */
    public  static final String NOTIFICATION_CHANNEL_ID_SERVICE = "com.solviren.android.common.navigation.MyService";

    private static final String TAG = "NAV_SERVICE";

    /**
     * Intent extra key; a true value asks the service to cancel navigation.
     */
    public static final String STOP_SERVICE = "STOP_SERVICE";

    /**
     * Fixed id, so each startForeground call replaces the one shown notification instead of adding
     * another.
     */
    private static final int ONGOING_NOTIFICATION_ID = 12351512;

    private MqNavBinder mBinder = new MqNavBinder();

    private NavigationManager mNavigationManager;

    private void handleIntent(Intent intent){
        // START_STICKY restarts can deliver a null intent, so there is nothing to check in that
        // case.
        if(intent != null){
            boolean stopService = intent.getBooleanExtra(STOP_SERVICE, false);

            if(stopService == true){
                // The true argument is passed on unchanged to NavigationManager.stopNavigation.
                mNavigationManager.stopNavigation(true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate(){
        mNavigationManager = NavigationManager.get(this);
    }

    @Override
    public void onDestroy(){
    }

    @Override
    public void onLowMemory() {
        ErrorConditionLogger.logException(new ErrorLoggingException("NavigationService onLowMemory"));
        super.onLowMemory();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        super.onStartCommand(intent, flags, startId);

        handleIntent(intent);

        // START_STICKY asks the system to recreate the service if it is killed, which is why
        // handleIntent must accept a null intent.
        return START_STICKY;
    }

    @Override
    public void onTrimMemory(int level){
        super.onTrimMemory(level);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        ErrorConditionLogger.logException(new ErrorLoggingException("NavigationService onUnbind"));
        return super.onUnbind(intent);
    }

    /**
     * Binder giving bound clients access to this service
     */
    public class MqNavBinder extends Binder {

        public NavigationService getService(){
            return NavigationService.this;
        }
    }

    void stopService(){
        // Passing true removes the foreground notification before stopSelf ends the service.
        stopForeground(true);
        stopSelf();
    }

    void updateForegroundNotification(Notification newForegroundNotif){
        // Register a notification channel and start the service in the foreground
        DeprecationUtil.createLowPriorityNotificationChannel(this, NOTIFICATION_CHANNEL_ID_SERVICE,
                this.getResources().getString(R.string.channel_name),
                this.getResources().getString(R.string.channel_description));

        this.startForeground(ONGOING_NOTIFICATION_ID, newForegroundNotif);
    }
}
