/*
 * Keeps NavigationService's foreground notification in step with guidance. start binds to and
 * starts the service. When the connection arrives, the handler stores the service from the binder
 * and registers itself as a navigation listener, so the callbacks that use mNavigationService fire
 * only after it has been set. navigationStarted, navigationManeuverUpdated and
 * navigationPositionUpdated each build a notification with the maneuver text, distance, turn icon,
 * an open-app intent and a cancel action, then hand it to updateForegroundNotification.
 * navigationStopped and destroy stop the service, and destroy also unregisters and unbinds.
 */
package com.solviren.android.common.navigation;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.ui.RoadShieldFactory;
import com.solviren.android.common.distance.DistanceData;
import com.solviren.android.common.distance.DistanceFormatter;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.Maneuver;

import java.util.List;

public class NavigationServiceNotificationHandler implements GuidanceInterfaces.Navigation {

    /**
     * Upper bound for the progress value, so percentages are read on a 0 to 100 scale.
     */
    private static final int MAX_ROUTE_PROGRESS_VALUE = 100;

    private final Navigator mNavigator;
    private final Context mContext;
    /**
     * Null until onServiceConnected runs.
     */
    private NavigationService mNavigationService;
    /**
     * Holds the result of bindService and guards unbindService in destroy.
     */
    private boolean mBound;

    private ServiceConnection mMqNavServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because NavigationService.onBind always returns its MqNavBinder.
            NavigationService.MqNavBinder binder = (NavigationService.MqNavBinder)service;
            mNavigationService = binder.getService();
            // Registering here rather than in start means guidance callbacks never reach a null
            // mNavigationService.
            GuidanceInterfaces.get().addNavigationListener(NavigationServiceNotificationHandler.this);

            if (mNavigator.isNavigating()) {
                // navigation may already be running when the service connects, so show its notification now
                navigationStarted();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // mNavigationService is not cleared here, so a later destroy still calls stopService
            // on it.
            mNavigationService.stopService();
            GuidanceInterfaces.get().removeNavigationListener(NavigationServiceNotificationHandler.this);
        }
    };

    public NavigationServiceNotificationHandler(Context context, Navigator navigator){
        ParamUtil.validateParamsNotNull(context, navigator);
        this.mNavigator = navigator;
        // Keeps the application context, so the handler holds no activity, and builds every intent
        // and resource lookup from it.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Joins the formatter's distance string and unit string with one space.
     */
    private String buildNavigationMessage(double distanceToManeuver, DistanceFormatter distanceFormatter) {
        DistanceData distanceDisplayData = distanceFormatter.getDistanceDisplayData(distanceToManeuver);
        return distanceDisplayData.getDistanceString() + " " + distanceDisplayData.getUnitString();
    }

    private Notification createNavigationNotification(Context context, Maneuver maneuver, double distanceToManeuver, Integer progressPercentage,
                                                      DistanceFormatter distanceFormatter, boolean isRouting) {
         // Throws on a null context, maneuver or formatter; progressPercentage alone may be null.
         ParamUtil.validateParamsNotNull(context, maneuver, distanceFormatter);
        String maneuverText = maneuver.getDisplayText();
        String notificationText = buildNavigationMessage(distanceToManeuver, distanceFormatter);

        // The maneuver's turn type picks a drawable, which is decoded into the bitmap at the next
        // step.
        int iconResourceId = RoadShieldFactory.getResourceIdForTurnType(maneuver.getTurnType());
        Notification notification = null;

        // Add the notification channel ID to the constructor
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NavigationService.NOTIFICATION_CHANNEL_ID_SERVICE);

        builder.c(R.drawable.notification_icon);
        builder.a(context.getResources().getColor(R.color.charcoal));
        Bitmap maneuverBitmap = BitmapFactory.decodeResource(context.getResources(), iconResourceId);

        builder.b(maneuverText);
        builder.a((CharSequence) notificationText);
        builder.a(maneuverBitmap);

        // Only navigationPositionUpdated passes true, so only position updates pass the maneuver
        // text a second time.
        if (isRouting) {
            builder.c(maneuverText);
        }

        // A progress value is handed over only when one is given: navigationStarted gives 0,
        // position updates give the navigator's percentage, and maneuver updates give null.
        if (progressPercentage != null) {
            builder.a(MAX_ROUTE_PROGRESS_VALUE, progressPercentage, false);
        }

        builder.b(Notification.FLAG_ONGOING_EVENT);

        Intent openAppIntent = new Intent(mContext, MainActivity.class);
        // Opens MainActivity; request code 0 with FLAG_UPDATE_CURRENT reuses a single
        // PendingIntent.
        PendingIntent pendingOpenAppIntent = PendingIntent.getActivity(mContext, 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.a(pendingOpenAppIntent);

        // This intent reaches NavigationService.onStartCommand, where the STOP_SERVICE extra
        // cancels navigation.
        Intent stopServiceIntent = new Intent(mContext, NavigationService.class);
        stopServiceIntent.putExtra(NavigationService.STOP_SERVICE, true);
        // FLAG_CANCEL_CURRENT cancels the previous stop intent, so each rebuilt notification
        // carries a fresh one.
        PendingIntent pendingStopServiceIntent = PendingIntent.getService(mContext, 0, stopServiceIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.a(new NotificationCompat.Action(R.drawable.ic_clear_black_24dp,
                mContext.getResources().getString(R.string.notification_cancel_navigation),
                pendingStopServiceIntent));

        notification = builder.a();

        return notification;
    }

    /**
     * Unregisters first so no callback reaches a service that is being stopped. If the service
     * never connected, it is stopped through the context instead. mBound is cleared after
     * unbinding so a second call does not unbind again.
     */
    public void destroy(){
        GuidanceInterfaces.get().removeNavigationListener(this);
        if (mNavigationService != null) {
            mNavigationService.stopService();
        } else {
            mContext.stopService(new Intent(mContext, NavigationService.class));
        }
        if (mBound) {
            mContext.unbindService(mMqNavServiceConnection);
            mBound = false;
        }
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.Navigation}
     */
    @Override
    public void navigationCanceled(boolean addToHistory) {
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.Navigation}
     */
    @Override
    public void navigationDestinationReached(boolean destinationIsVia) {
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.Navigation}
     */
    @Override
    public void navigationManeuverUpdated(int maneuverIndex) {
        // A negative index is clamped to the first maneuver, for example -1 becomes 0.
        int newManeuverIndex = (maneuverIndex < 0) ? 0 : maneuverIndex;
        List<Maneuver> maneuvers = mNavigator.getGuidanceManager().getManeuvers();
        Maneuver maneuver = maneuvers.get(newManeuverIndex);
        // For index 3 the distance shown is maneuvers.get(2).getDistance(), the length of the
        // preceding maneuver. Index 0 uses its own distance.
        double distanceToManeuver = newManeuverIndex > 0
                ? maneuvers.get(newManeuverIndex - 1).getDistance()
                : maneuvers.get(newManeuverIndex).getDistance();
        Notification newNotification = createNavigationNotification(mContext, maneuver, distanceToManeuver, null,
                App.app.getDistanceFormatter(), false);
        mNavigationService.updateForegroundNotification(newNotification);
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.Navigation}
     */
    @Override
    public void navigationPaused(){
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.Navigation}
     */
    @Override
    public void navigationPositionUpdated(GuidanceUpdate update) {
        // The percentage comes from the distance left to arrival, while the text shows the
        // distance left to the next maneuver.
        int percentDone = mNavigator.getProgressPercentage(update.mDistanceTilArrival);
        Maneuver maneuver = mNavigator.getGuidanceManager().getManeuvers().get(update.mManeuverIndex);
        Notification newNotification = createNavigationNotification(mContext, maneuver, update.mDistanceTilNextManeuver, Integer.valueOf(percentDone),
                App.app.getDistanceFormatter(), true);
        mNavigationService.updateForegroundNotification(newNotification);
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.Navigation}
     */
    @Override
    public void navigationResumed(){
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.Navigation}
     */
    @Override
    public void navigationRouteStatusChanged(boolean onRoute) {
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.Navigation}
     */
    @Override
    public void navigationRouteUpdated(){
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.Navigation}
     */
    @Override
    public void navigationStarted() {
        // Always shows the first maneuver, with its own distance and 0 percent progress.
        Maneuver maneuver = mNavigator.getGuidanceManager().getManeuvers().get(0);
        Notification newNotification = createNavigationNotification(mContext, maneuver, maneuver.getDistance(), 0,
                App.app.getDistanceFormatter(), false);
        mNavigationService.updateForegroundNotification(newNotification);
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.Navigation}
     */
    @Override
    public void navigationStopped(){
        // The handler stays registered and bound, so a later navigationStarted can show the
        // notification again.
        mNavigationService.stopService();
    }

    public void start(){
        Intent mqNavServiceIntent = new Intent(mContext, NavigationService.class);
        // BIND_AUTO_CREATE creates the service if needed, so the binder arrives in
        // onServiceConnected.
        mBound = mContext.bindService(mqNavServiceIntent, mMqNavServiceConnection, Context.BIND_AUTO_CREATE);
        // Starting the service as well keeps it running until stopService is called, independent
        // of the binding.
        mContext.startService(mqNavServiceIntent);
    }
}
