package com.solviren.android.ace.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import android.util.SparseArray;

/**
 * An interface to make asking for Android run-time permissions easier and to respond based on what the user chooses.
 */
public class PermissionUtil {

    /**
     * Listeners for a permission, keyed per Activity, fired on every result for that permission,
     * whichever request produced it. Entries stay until doCleanupOnActivityDestroyed removes the
     * Activity.
     */
    private static final    Map<Activity, Map<String, Collection<PermissionListener>>> sGeneralPermissionListenersPerActivity
                                                                                            = new HashMap<>();

    /**
     * One-shot listeners per Activity, keyed by the request code passed to requestPermissions.
     * Each entry is removed once its result is processed.
     */
    private static final    Map<Activity, SparseArray<PermissionListener>> sPermissionListenersPerActivity
                                                                        = new HashMap<>();

    /**
     * Shared source of request codes across all Activities, so two pending requests never share a
     * code within one process.
     */
    private static final AtomicInteger sUniqueIntProvider = new AtomicInteger(0);

    /**
     * A listener notified whenever the permission is granted or denied.
     */
    public interface PermissionListener {

        /**
         * Called if the permission is granted.
         */
        void onGranted();

        /**
         * Called if the permission is denied.
         */
        void onDenied();
    }

    private    Activity mActivity;

    private PermissionUtil(Activity activity) {
        mActivity = activity;
    }

    private void addGeneralPermissionListener(PermissionListener permissionListener,
                                              String permission) {

        ParamUtil.validateParamNotNull(permissionListener);

        ParamUtil.validateParamNotBlank(permission);

        // forActivity created this Activity's map, so get(mActivity) is non-null here unless
        // cleanup has already run for the Activity.
        if (!sGeneralPermissionListenersPerActivity.get(mActivity).containsKey(permission)) {
            sGeneralPermissionListenersPerActivity.get(mActivity).put(permission, new ArrayList<PermissionListener>());
        }

        // Duplicates are not filtered, so adding the same listener twice makes it fire twice.
        sGeneralPermissionListenersPerActivity.get(mActivity).get(permission).add(permissionListener);
    }

    private void checkPermission(PermissionListener permissionListener,
                                 String permission) {

        ParamUtil.validateParamsNotNull(permission, permissionListener);

        // If the permission is already granted, the listener runs synchronously and no request
        // code is used.
        if (hasPermission(permission)) {

            permissionListener.onGranted();

        } else {

            // getAndIncrement hands out 0, 1, 2, and so on. lastRequestUniqueId relies on this
            // order.
            int requestCode = sUniqueIntProvider.getAndIncrement();

            // The listener is stored before the request is made, so the result callback always
            // finds it.
            sPermissionListenersPerActivity.get(mActivity).put(requestCode, permissionListener);

            ActivityCompat.requestPermissions(mActivity, new String[]{permission}, requestCode);
        }
    }

    /**
     * To be called from your {@link Activity#onDestroy()} method to clean up internal memory.
     */
    public static void doCleanupOnActivityDestroyed(Activity activity) {

        ParamUtil.validateParamNotNull(activity);

        // Listeners for any pending requests are dropped too, so a result arriving after destroy
        // notifies nobody.
        sPermissionListenersPerActivity.remove(activity);
        sGeneralPermissionListenersPerActivity.remove(activity);
    }

    /**
     * Factory method to get an instance of this class.
     * @param activity The Activity for which this class instance will be used (needed to properly manage the callbacks passed).
     * @return A new instance.
     */
    public static PermissionUtil forActivity(Activity activity) {

        ParamUtil.validateParamNotNull(activity);

        // Existing maps are kept, so listeners registered through an earlier instance for the same
        // Activity survive a new instance.
        if (!sPermissionListenersPerActivity.containsKey(activity)) {
            sPermissionListenersPerActivity.put(activity, new SparseArray<PermissionListener>());
        }

        if (!sGeneralPermissionListenersPerActivity.containsKey(activity)) {
            sGeneralPermissionListenersPerActivity.put(activity,
                                                       new HashMap<String, Collection<PermissionListener>>());
        }

        return new PermissionUtil(activity);
    }

    private boolean hasPermission(String permission) {
        return hasStandardPermission(mActivity, permission);
    }

    private static boolean hasStandardPermission(Activity activity,
                                                 String permission) {

        boolean hasPermission = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;

        return hasPermission;
    }

    static int lastRequestUniqueId() {
        // Code given to the most recent request. Example: after codes 0 and 1 are handed out the
        // counter is 2, so this returns 1. It returns -1 before any request.
        return sUniqueIntProvider.get() - 1;
    }

    private static void notifyGeneralListeners(Activity activity,
                                               String permission,
                                               Actor actor) {

        // Results for permissions with no general listeners are ignored.
        if (sGeneralPermissionListenersPerActivity.get(activity).containsKey(permission)) {

            for (PermissionListener listener : sGeneralPermissionListenersPerActivity.get(activity).get(permission)) {
                actor.action(listener);
            }
        }
    }

    private static void notifySpecificListener(Activity activity,
                                               int requestCode,
                                               Actor actor) {

        // The listener is null for an unknown code, for example one from another requester or one
        // already processed.
        PermissionListener listener = sPermissionListenersPerActivity.get(activity).get(requestCode);

        if (listener != null) {
            actor.action(listener);
        }
    }

    /**
     * To be called from the Activity's {@link Activity#onRequestPermissionsResult(int, String[], int[])} method. It will fire any
     * and all callbacks necessary depending upon the grant results.
     * @param activity The Activity for which this method is being called.
     */
    public static void processPermission(Activity activity,
                                         int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {

        // Results for an Activity never set up through forActivity, or already cleaned up, are
        // ignored.
        if (sPermissionListenersPerActivity.containsKey(activity)) {

            if (grantResults.length > 0) {

                // Only the first permission is examined, which matches checkPermission always
                // requesting exactly one.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    notifySpecificListener(activity, requestCode, PermissionListener::onGranted);

                    notifyGeneralListeners(activity, permissions[0], PermissionListener::onGranted);

                } else {

                    notifySpecificListener(activity, requestCode, PermissionListener::onDenied);

                    notifyGeneralListeners(activity, permissions[0], PermissionListener::onDenied);
                }

            } else {

                // No grant results: treat the specific request as denied.
                notifySpecificListener(activity, requestCode, PermissionListener::onDenied);
            }

            // The listener is removed after notifying, whatever the outcome, so a repeated
            // callback with the same code has no effect.
            removeSpecificListener(activity, requestCode);
        }
    }

    private static void removeSpecificListener(Activity activity, int requestCode) {
        sPermissionListenersPerActivity.get(activity).remove(requestCode);
    }

    /**
     * Allows the caller to add a general listener interested in location permission callbacks (so not for a particular permission
     * request but rather if the user does something related to the location permission via an OS screen, etc.).
     */
    public void addGeneralLocationPermissionListener(PermissionListener permissionListener) {
        addGeneralPermissionListener(permissionListener, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Checks for permission to read contacts, asking for it if needed. The given PermissionListener will be notified as appropriate
     * once the system calls the Activity's
     * {@link Activity#onRequestPermissionsResult(int, String[], int[])} method which the caller needs to
     * route back to
     * {@link PermissionUtil#processPermission(Activity, int, String[], int[])}.
     * @param permissionListener A listener to notify whether or not the user granted contacts permission.
     */
    public void checkContactsPermission(PermissionListener permissionListener) {
        checkPermission(permissionListener, Manifest.permission.READ_CONTACTS);
    }

    /**
     * Checks for permission to get location, asking for it if needed. The given PermissionListener will be notified as appropriate
     * once the system calls the Activity's
     * {@link Activity#onRequestPermissionsResult(int, String[], int[])} method which the caller needs to
     * route back to
     * {@link PermissionUtil#processPermission(Activity, int, String[], int[])}.
     * @param permissionListener A listener to notify whether or not the user granted location permission.
     */
    public void checkLocationPermission(PermissionListener permissionListener) {
        checkPermission(permissionListener, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Checks that notifications are allowed, asking if needed. The given PermissionListener will be notified as appropriate
     *  once the system calls the Activity's
     *  {@link Activity#onRequestPermissionsResult(int, String[], int[])} method which the caller needs to
     *  route back to
     *  {@link PermissionUtil#processPermission(Activity, int, String[], int[])} (when running on Android 13+) or immediately
     *  if running on earlier versions.
     * @param permissionListener A listener to notify whether or not the user granted notification permission.
     */
    public void checkNotificationPermission(PermissionListener permissionListener) {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13. Below that the answer
        // comes from the system setting immediately and never prompts.
        if (ApiUtil.has13()) {
            checkPermission(permissionListener, Manifest.permission.POST_NOTIFICATIONS);
        } else if (hasNotificationPermission()) {
            permissionListener.onGranted();
        } else {
            permissionListener.onDenied();
        }
    }

    /**
     * @return true if location permission has been granted, false otherwise.
     */
    public boolean hasLocationPermission() {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * @return true if the user has opted into notifications.
     */
    public boolean hasNotificationPermission() {
        return hasNotificationPermission(mActivity);
    }

    private static boolean hasNotificationPermission(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    @FunctionalInterface
    private interface Actor {

        void action(PermissionListener permissionListener);
    }
}
