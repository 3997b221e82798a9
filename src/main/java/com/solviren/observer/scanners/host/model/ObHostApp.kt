package com.solviren.observer.scanners.host.model

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import com.google.gson.annotations.SerializedName
import com.solviren.observer.common.model.ObAppState
import com.solviren.observer.common.model.ObTrackable

/**
 * An immutable class for representing the current state of the hosting Application.
 *
 * @param context Application's [Context]
 * @property packageName Application's package name
 * @property appName Application's name
 * @property versionName Application's versionName from the Manifest
 * @property versionCode Application's versionCode from the Manifest
 * @property state Application's state @see [ObAppState]
 * @property permissions Application's granted app permissions
 */
class ObHostApp(context: Context) : ObTrackable {

    override val trackableType: ObTrackable.ObTrackableType
        get() = ObTrackable.ObTrackableType.TRACKABLE_APPLICATION

    /**
     * Serialized copy of the type value, since the overriding getter has no backing field for Gson
     * to write.
     */
    @SerializedName("trackable_type")
    private val trackableType_ = trackableType.value
    /**
     * Every value is captured once at construction; the object is a snapshot, not a live view.
     */
    val timestamp = System.currentTimeMillis()
    val packageName = context.packageName
    val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
    val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    val state = getState(context)
    val permissions = mutableSetOf<String>().apply {
        // Grant flags exist only from API 16; on older devices the set stays empty.
        if (Build.VERSION.SDK_INT >= 16) {
            val pi = context.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            for (i in pi.requestedPermissions.orEmpty().indices) {
                // Flags form a bitmask parallel to requestedPermissions; only entries with the
                // granted bit are kept.
                if (pi.requestedPermissionsFlags!![i] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0) {
                    add(pi.requestedPermissions!![i])
                }
            }
        }
    }

    override fun toString(): String {
        return "ObApplicationInfo{" +
                "packageName=" + packageName +
                ", appName=" + appName +
                ", versionCode=" + versionCode +
                ", versionName=" + versionName +
                ", state=" + state +
                ", permissions=" + permissions +
                " }"
    }

    companion object {
        /**
         * Returns application's [ObAppState] state.
         *
         * @return [ObAppState.FOREGROUND] when the app's process is foreground, running a foreground service
         * or visible, returns [ObAppState.BACKGROUND] otherwise.
         */
        @JvmStatic
        @SuppressLint("SwitchIntDef")
        fun getState(context: Context): ObAppState {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null process list is treated as background.
            val processes = am.runningAppProcesses ?: return ObAppState.BACKGROUND

            for (processInfo in processes) {
                // Matches by process name, so only the process named exactly after the package
                // counts.
                if (processInfo.processName == context.packageName) {
                    return when (processInfo.importance) {
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND,
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE,
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE -> ObAppState.FOREGROUND
                        else -> ObAppState.BACKGROUND
                    }
                }
            }
            // Also background when the package's process is absent from the list.
            return ObAppState.BACKGROUND
        }
    }
}
