package com.solviren.android.common.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.List;
import java.util.Locale;


/**
 * Utility class wrapping deprecated APIs together with their newer replacements, choosing between them by API level.
 */
// deprecated APIs are used on purpose here
@SuppressWarnings({"deprecation", "unused", "WeakerAccess"})
public class DeprecationUtil {

    /**
     * GpsStatus.Listener that also holds the GnssStatus.Callback registered for it on Nougat and later.
     */
    public static abstract class CompatibleGpsStatusListener implements GpsStatus.Listener {
        /**
         * Holds the GnssStatus.Callback created by addGpsStatusListener so removeGpsStatusListener
         * can unregister the same instance; typed as Object so the class loads on devices without
         * GnssStatus.
         */
        private Object mGnssCallbackIfNougat;

        static Object getGnssCallbackIfNougat(CompatibleGpsStatusListener compatibleGpsStatusListener) {
            return compatibleGpsStatusListener.mGnssCallbackIfNougat;
        }

        static void setGnssCallbackIfNougat(CompatibleGpsStatusListener compatibleGpsStatusListener, Object gnssCallback) {
            compatibleGpsStatusListener.mGnssCallbackIfNougat = gnssCallback;
        }
    }

    /**
     * Utility method to add a location status listener in a compatible manner using {@link GpsStatus.Listener} for pre-nougat and
     * {@link GnssStatus.Callback} for post-nougat devices.
     */
    public static void addGpsStatusListener(LocationManager locationManager, final CompatibleGpsStatusListener compatibleListener) {
        // On Nougat and later each callback event is forwarded as the matching legacy GPS_EVENT_*
        // code, so subclasses only ever implement onGpsStatusChanged.
        if (ApiUtil.hasNougat()) {
            GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {

                public void onFirstFix(int ttffMillis) {
                    compatibleListener.onGpsStatusChanged(GpsStatus.GPS_EVENT_FIRST_FIX);
                }

                @Override
                public void onSatelliteStatusChanged(GnssStatus status) {
                    compatibleListener.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
                }

                @Override
                public void onStarted() {
                    compatibleListener.onGpsStatusChanged(GpsStatus.GPS_EVENT_STARTED);
                }

                @Override
                public void onStopped() {
                    compatibleListener.onGpsStatusChanged(GpsStatus.GPS_EVENT_STOPPED);
                }
            };
            // Stored before registering; calling this twice on one listener overwrites the first
            // callback, which then can no longer be unregistered.
            CompatibleGpsStatusListener.setGnssCallbackIfNougat(compatibleListener, gnssCallback);
            locationManager.registerGnssStatusCallback(gnssCallback);
        } else {
            locationManager.addGpsStatusListener(compatibleListener);
        }
    }

    /**
     * Synchronized wrapper method around NotificationManager.createNotificationChannel(). The channel is created with low
     * importance (2).
     * This method is a no-op for android versions before Oreo.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static synchronized void createLowPriorityNotificationChannel(Context context, String id, String name, String description) {
        ParamUtil.validateParamsNotNull(context, id, name, description);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Called before the channel is built.
            ReservedUtilF.noOp();
            // Importance 2 is the low importance level named in the method comment.
            NotificationChannel channel = new NotificationChannel(id, name, 2);
            channel.setDescription(description);
            manager.createNotificationChannel(channel);
        }
    }

    // Uses Context.getDrawable from LOLLIPOP_MR1 on; earlier levels use the deprecated
    // Resources.getDrawable.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static Drawable getDrawable(Context context, int drawableId) {
        if (ApiUtil.has(Build.VERSION_CODES.LOLLIPOP_MR1)) {
            return context.getDrawable(drawableId);
        } else {
            return context.getResources().getDrawable(drawableId);
        }
    }

    /**
     * Utility wrapper for Bundle.getParcelable(String, Class). Uses the typed variant on Android 13 and later and otherwise
     * falls back to Bundle.getParcelable(String).
     *
     * @param bundle The bundle to search
     * @param key    Bundle key to retrieve
     */
    @SuppressLint("NewApi")
    public static <T> T getParcelable(Bundle bundle, String key, Class<T> tClass) {
        // A null bundle yields null instead of throwing.
        if (bundle == null) {
            return null;
        }

        if (ApiUtil.has13()) {
            return bundle.getParcelable(key, tClass);
        } else {
            return bundle.getParcelable(key);
        }
    }

    /**
     * Wrapper around Configuration.locale and LocaleList
     *
     * @param resources Apk resources containing application Locale data
     * @return The primary default locale for the current application
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getPrimaryLocale(Resources resources) {
        ParamUtil.validateParamNotNull(resources);

        // On Nougat and later this reads the system default LocaleList, not the passed resources'
        // configuration; resources is used only on older levels.
        if (ApiUtil.has(Build.VERSION_CODES.N)) {
            LocaleList locales = LocaleList.getDefault();
            return locales.get(0);
        } else {
            Configuration config = resources.getConfiguration();
            return config.locale;
        }
    }

    /**
     * @param resources The resources to look the color up in
     * @param colorResId
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static int getColor(Resources resources, int colorResId) {
        if (ApiUtil.has(Build.VERSION_CODES.M)) {
            return resources.getColor(colorResId, null);
        } else {
            return resources.getColor(colorResId);
        }
    }

    /**
     * @return PendingIntent.FLAG_IMMUTABLE if supported, otherwise 0.
     */
    public static int pendingIntentFlagImmutable() {
        // FLAG_IMMUTABLE is returned from Marshmallow on; 0 adds no flag, so callers can OR the
        // result in unconditionally.
        if (ApiUtil.hasMarshmallow()) {
            return PendingIntent.FLAG_IMMUTABLE;
        } else {
            return 0;
        }
    }

    /**
     * @return PendingIntent.FLAG_MUTABLE if supported, otherwise 0.
     */
    public static int pendingIntentFlagMutable() {
        // FLAG_MUTABLE exists only from Android 12; below that 0 leaves the flags unchanged.
        if (ApiUtil.has12()) {
            return PendingIntent.FLAG_MUTABLE;
        } else {
            return 0;
        }
    }

    /**
     * Registers a broadcast receiver for system broadcasts, without any export flag.
     *
     * @param context The context to use when registering the broadcast receiver
     * @param receiver The operational body of the broadcast receiver
     * @param filter The action/data type/category of the broadcast you wish to receive
     *
     * @return The sticky Intent which may have been delivered to the registrant immediately
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag") // This is a system-wide broadcast which the sdk cannot anticipate the scope of
    public static Intent registerSystemBroadcastReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ParamUtil.validateParamsNotNull(context);

        // No export flag is passed for any API level, which is what the lint suppression covers.
        return context.registerReceiver(receiver, filter);
    }

    /**
     * Registers a broadcast receiver for non-system broadcasts, using RECEIVER_NOT_EXPORTED on Android 13 and later.
     *
     * @param context The context to use when registering the broadcast receiver
     * @param receiver The operational body of the broadcast receiver
     * @param filter The action/data type/category of the broadcast you wish to receive
     *
     * @return The sticky Intent which may have been delivered to the registrant immediately
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    public static Intent registerNonSystemBroadcastReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ParamUtil.validateParamsNotNull(context);

        if (ApiUtil.has13()) {
            // From Android 13 the receiver is registered as not exported, so only broadcasts from
            // this app reach it.
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            return context.registerReceiver(receiver, filter);
        }
    }

    /**
     * For pre nougat, unregisters the GpsStatus.Listener for location status updates
     * For post nougat, unregisters the GnssStatus.Callback for location status updates
     */
    public static void removeGpsStatusListener(LocationManager locationManager, CompatibleGpsStatusListener compatibleListener) {
        if (ApiUtil.hasNougat()) {
            // The instanceof check also skips listeners that were never added or were already
            // removed, since the field is then null.
            if (CompatibleGpsStatusListener.getGnssCallbackIfNougat(compatibleListener) instanceof GnssStatus.Callback) {
                locationManager.unregisterGnssStatusCallback(
                        (GnssStatus.Callback) CompatibleGpsStatusListener.getGnssCallbackIfNougat(compatibleListener));
                // Cleared so a second remove call does nothing.
                CompatibleGpsStatusListener.setGnssCallbackIfNougat(compatibleListener, null);
            }
        } else {
            locationManager.removeGpsStatusListener(compatibleListener);
        }
    }

    /**
     * Wrapper method around setSystemGestureExclusionRects(). Delegates the call to the
     * View param if after api level 29. Otherwise it is a no-op.
     *
     * @param view The view to set the exclusion rectangles on
     * @param rects Zero or more rectangles within the {@code view} that the system should not intercept for system gestures
     */
    @TargetApi(Build.VERSION_CODES.Q)
    public static void setSystemGestureExclusionRects(View view, final List<Rect> rects) {
        ParamUtil.validateParamNotNull(view);

        // Below Q the rectangles are ignored.
        if (ApiUtil.has(Build.VERSION_CODES.Q)) {
            view.setSystemGestureExclusionRects(rects);
        }
    }

    /**
     * Sets the view's background drawable: View.setBackground from Jelly Bean on, the deprecated
     * setBackgroundDrawable before.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setBackground(View view, Drawable background) {
        if (ApiUtil.hasJellyBean()) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    /**
     * Unregisters a global layout listener: removeOnGlobalLayoutListener from Jelly Bean on, the
     * deprecated removeGlobalOnLayoutListener before.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void removeOnGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (ApiUtil.hasJellyBean()) {
            observer.removeOnGlobalLayoutListener(listener);
        } else {
            observer.removeGlobalOnLayoutListener(listener);
        }
    }

    /**
     * Makes the ripple of the holder's view with the given id start where the row is touched
     * (Lollipop and later); the touch is not consumed, so clicks still reach the row.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setRippleLocation(RecyclerView.ViewHolder holder, int rippleViewId) {
        final View rippleView = holder.itemView.findViewById(rippleViewId);
        if (rippleView == null || !ApiUtil.has(Build.VERSION_CODES.LOLLIPOP)) {
            return;
        }
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                rippleView.drawableHotspotChanged(event.getX(), event.getY());
                return false;
            }
        });
    }

    /**
     * @return the display the activity is shown on: Activity.getDisplay from Android 11 on, the
     *         window manager's default display before.
     */
    @TargetApi(Build.VERSION_CODES.R)
    public static Display getDisplay(Activity activity) {
        if (ApiUtil.has(Build.VERSION_CODES.R)) {
            return activity.getDisplay();
        } else {
            return activity.getWindowManager().getDefaultDisplay();
        }
    }

    /**
     * Locks the activity to portrait, either way up as the user's rotation setting allows
     * (SCREEN_ORIENTATION_USER_PORTRAIT from Jelly Bean MR2 on, SENSOR_PORTRAIT before).
     */
    public static void requestActivityUserPortraitRotation(Activity activity) {
        if (ApiUtil.hasJellyBeanMr2()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }
}
