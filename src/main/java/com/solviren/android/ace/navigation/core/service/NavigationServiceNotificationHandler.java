/*
 * Mirrors navigation progress in the foreground notification of NavigationService. startService
 * both binds and starts the service. Once the binding connects, the service reference is stored
 * and, if navigation is already running, a first update is pushed. Each progress callback then
 * reads the upcoming maneuver, converts the remaining distance into the active route's units,
 * formats it and replaces the notification, while the stop and crash-abort callbacks stop the
 * service. Until the connection arrives the reference is null, and progress updates are only
 * logged as errors.
 */
package com.solviren.android.ace.navigation.core.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.Maneuver;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.RouteUnitsUtil;
import com.solviren.android.navigation.distance.DistanceData;
import com.solviren.android.navigation.distance.DistanceFormatter;
import com.solviren.android.navigationui.RoadSymbolFactory;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.solviren.android.common.util.StringUtils;

/**
 * This handles the navigation progress updates i.e shows updated info about remaining distance until next maneuver and
 * so forth.  It does this by binding itself to the navigation service, and updates the service notification
 * with navigation information when the route progress updates.
 */
@Instrumented
public class NavigationServiceNotificationHandler extends NavigationManager.NavigationCallbackAdapter {
    /**
     * Application context, so the handler does not keep a shorter-lived context from its creator.
     */
    private final Context mContext;
    /**
     * Assigned only in onServiceConnected; null until the binding first connects.
     */
    private NavigationService mNavigationService;
    /**
     * Scale of the notification progress bar; percentComplete is drawn against it, so 40 fills 40
     * of 100.
     */
    private static final int MAX_ROUTE_PROGRESS_VALUE = 100;

    public NavigationServiceNotificationHandler(Context context) {
        ParamUtil.validateParamsNotNull(context);
        mContext = context.getApplicationContext();
    }

    /**
     * Android calls these later on the main thread, not during bindService, so the service
     * reference is unset right after binding starts.
     */
    private ServiceConnection mMqNavServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder b) {
            // The cast holds because the service runs in this process and returns its own
            // MqNavBinder from onBind.
            NavigationService.MqNavBinder binder = (NavigationService.MqNavBinder) b;
            mNavigationService = binder.getService();
            if (App.app.getNavigationManager().isNavigating()) {
                // Only do the first progress update if we're currently in the navigation so we're
                // not propagating navigation notifications if we're not navigating.
                onProgressUpdate(App.app.getNavigationManager().currentProgress());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mNavigationService.stopService();
        }
    };

    /**
     * Builds the body text as road or maneuver text, a bullet, then the formatted distance. For an
     * exit it joins the exit number and the toward text, each only if present; an exit never falls
     * back to the road name. Otherwise it uses the primary name, or the arrival label when there
     * is no name. For example, exit 12 toward Springfield at 0.3 mi gives the exit text, the
     * toward text, a bullet and "0.3 mi".
     */
    private String buildNavigationMessage(Context context,
                                          Maneuver nextManeuver,
                                          double uiDistRemaining,
                                          DistanceFormatter distanceFormatter) {
        DistanceData distData = distanceFormatter.getDistanceDisplayData(uiDistRemaining);
        String unitString = distData.getDistanceString() + " " + distData.getUnitString();
        String nextRoadOrManeuver = "";
        if (nextManeuver.isExit()) {
            if (nextManeuver.getExitNumber() != null) {
                nextRoadOrManeuver = context.getString(R.string.exit_space) + nextManeuver.getExitNumber();
            }
            if (nextManeuver.getTowardsText() != null) {
                // A space is added only after an exit number, so a toward-only exit has no leading
                // space.
                if (!nextRoadOrManeuver.isEmpty()) {
                    nextRoadOrManeuver += " ";
                }
                nextRoadOrManeuver += context.getString(R.string.toward_space) + nextManeuver.getTowardsText();
            }
        } else if (nextManeuver.getPrimaryName() != null) {
            nextRoadOrManeuver = nextManeuver.getPrimaryName();
        } else if (nextManeuver.isArrival()) {
            nextRoadOrManeuver = context.getString(com.solviren.android.maps.R.string.brief_arrive);
        }
        nextRoadOrManeuver = StringUtils.normalize(nextRoadOrManeuver);
        String msg = nextRoadOrManeuver;
        // With no road text the bullet is left out, leaving just the distance.
        if (!msg.isEmpty()) {
            msg += " " + context.getString(R.string.bullet) + " ";
        }
        msg += unitString;
        return msg;
    }

    /**
     * Uses the brief instruction as title and ticker, the built message as text and the decoded
     * turn icon as large icon. Route progress is shown as a determinate bar at maximum priority.
     * Tapping opens MainActivity, and the cancel action sends NavigationService a start intent
     * with STOP_SERVICE set.
     */
    private Notification createNavigationNotification(Context context,
                                                      Maneuver nextManeuver,
                                                      double uiDistRemaining,
                                                      int routeProgress,
                                                      DistanceFormatter distanceFormatter) {
        ParamUtil.validateParamsNotNull(context, nextManeuver, distanceFormatter);
        String nextManeuverInstruction = nextManeuver.getBriefTextInstruction();
        String message = buildNavigationMessage(context, nextManeuver, uiDistRemaining, distanceFormatter);
        int turnIconRes = RoadSymbolFactory.getResourceIdForTurnType(nextManeuver.getTurnType());
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NavigationService.NOTIFICATION_CHANNEL_ID_SERVICE)
                        .setSmallIcon(R.drawable.notification_icon).setColor(context.getResources().getColor(R.color.mq_green));
        Bitmap larger = BitmapFactoryInstrumentation.decodeResource(context.getResources(), turnIconRes);
        // The turn symbol is shown as the large icon
        notificationBuilder.setContentTitle(nextManeuverInstruction).setContentText(message).setLargeIcon(larger);
        notificationBuilder.setTicker(nextManeuverInstruction);
        //Set 'progress' of 'route to our destination'. This is what puts the route progress graphic down at the bottom of the notification.
        notificationBuilder.setProgress(MAX_ROUTE_PROGRESS_VALUE, routeProgress, false);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        //Provide an intent that when clicked on returns us to the main application
        Intent mainActivityIntent = new Intent(mContext, MainActivity.class);
        notificationBuilder.setContentIntent(PendingIntent.getActivity(mContext, 0, mainActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | DeprecationUtil.pendingIntentFlagImmutable()));
        // Action that asks the service to stop navigation
        Intent stopIntent = new Intent(mContext, NavigationService.class);
        stopIntent.putExtra(NavigationService.STOP_SERVICE, true);
        // FLAG_CANCEL_CURRENT drops any earlier stop PendingIntent and creates a new one on each
        // update.
        PendingIntent pendingStopIntent = PendingIntent.getService(mContext, 0, stopIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | DeprecationUtil.pendingIntentFlagImmutable());
        notificationBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_clear_black_24dp, mContext.getResources()
                .getString(R.string.notification_cancel_navigation), pendingStopIntent));
        return notificationBuilder.build();
    }

    /**
     * Runs only once the binding has connected; a progress update that arrives right after
     * startService finds no service and is logged instead. Distance is converted from meters into
     * the units of the active route's options before formatting. Each call replaces the whole
     * foreground notification.
     */
    @Override
    public void onProgressUpdate(NavigationManager.RouteProgress routeProgress) {
        //Obtain latest turn
        if (mNavigationService != null) {
            Maneuver upcomingManeuver = App.app.getNavigationManager().getUpcomingManeuver();
            double uiDistRemaining = RouteUnitsUtil.metersToUnits(routeProgress.distanceUntilUpcomingManeuverMeters(), App.app
                    .getNavigationManager().optionsForActiveRoute().getUnits());
            int tripProgress = routeProgress.percentComplete();
            //Obtain updated notification
            Notification notification = createNavigationNotification(mContext, upcomingManeuver, uiDistRemaining, tripProgress, App.app
                    .getDistanceFormatterForRouteInNavigation());
            //Push the new notification to notification bar
            mNavigationService.updateForegroundNotification(notification);
        } else
            ErrorConditionLogger.logException(new ErrorLoggingException("nav service null on route progress update"));
    }

    @Override
    public void onNavigationStopped() {
        // Without a connected binding there is no service reference to stop, so nothing happens.
        if (mNavigationService != null) {
            mNavigationService.stopService();
        }
    }

    @Override
    public void onNavigationStarted() {
        // On a first start the binding has not connected yet, so this check is skipped and
        // onServiceConnected sends the first update instead. On later starts the stored reference
        // makes the update immediate.
        startService();
        if (mNavigationService != null) {
            onProgressUpdate(App.app.getNavigationManager().currentProgress());
        }
    }

    @Override
    public void onNavigationAbortForCrash() {
        // Same as on a normal stop: this acts only once the binding has connected.
        if (mNavigationService != null) {
            mNavigationService.stopService();
        }
    }

    /**
     * Binds to and starts the navigation service.
     */
    public void startService() {
        // BIND_AUTO_CREATE creates the service if needed. The explicit start also makes it a
        // started service, so its life is not tied to this binding alone.
        Intent intent = new Intent(mContext, NavigationService.class);
        mContext.bindService(intent, mMqNavServiceConnection, Context.BIND_AUTO_CREATE);
        mContext.startService(intent);
    }
}
