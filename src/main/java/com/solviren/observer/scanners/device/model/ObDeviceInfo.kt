/*
 * Captures a one-time snapshot of build, locale, time and connectivity details when constructed;
 * each field is computed once, in declaration order, and never refreshed. Connectivity fields are
 * read through ConnectivityManager and WifiManager, gated on PermissionsUtil checks, and fall back
 * to false or null when permission is missing. The object implements ObTrackable, and
 * trackableTypeField copies its type value into a field named for serialization.
 */
package com.solviren.observer.scanners.device.model

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.text.format.DateFormat

import com.google.gson.annotations.SerializedName
import com.solviren.observer.common.hardware.ObDevice
import com.solviren.observer.common.model.ObTrackable
import com.solviren.observer.common.util.PermissionsUtil

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.text.Regex

/**
 * A data structure for holding device info.
 *
 * @param context an android context that handles the required resources.
 */
class ObDeviceInfo(context: Context) : ObTrackable {
    /**
     * Read separately from localTime, which takes its own clock reading, so the two can differ by
     * a few milliseconds.
     */
    val timestamp: Long = System.currentTimeMillis()
    val model: String = Build.MODEL
    val manufacturer: String = Build.MANUFACTURER
    val brand: String = Build.BRAND
    val displayName: String = Build.DISPLAY
    val productName: String = Build.PRODUCT
    val osVersion: String = Build.VERSION.RELEASE
    val sdkLevel: Int = Build.VERSION.SDK_INT
    val timeZone = resolveTimeZone(context)
    /**
     * Each of these lines calls resolveLocale again, so language and locale come from separate
     * configuration lookups.
     */
    val language: String = resolveLocale(context).language
    val locale: Locale = resolveLocale(context)
    val localTime: String = resolveLocalTime()
    val airplaneMode = resolveAirplaneMode(context)
    val cellConnection = resolveCellConnection(context)
    val cellType = resolveCellType(context)
    val roaming = resolveCellRoaming(context)
    val wifiConnection = ObDevice.isWifiConnected(context)
    @SuppressLint("MissingPermission")
    val wifiSsid = resolveWiFiSsid(context)
    // this is used only for the serializer
    @SerializedName("trackable_type")
    val trackableTypeField: String = trackableType.value

    /**
     * A getter with no backing field, so it already returns its value while trackableTypeField is
     * being initialized.
     */
    override val trackableType: ObTrackable.ObTrackableType get() {
        return ObTrackable.ObTrackableType.TRACKABLE_DEVICE
    }

    /**
     * Gives the active network's type name only when it is connected; returns null without network
     * permission, with no active network, or when that network is not connected.
     */
    private fun resolveCellType(context: Context): String? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (PermissionsUtil.hasNetworkPermission(context)) {
            cm.activeNetworkInfo?.takeIf { it.isConnected }?.typeName
        } else null
    }

    private fun resolveLocalTime(): String {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = System.currentTimeMillis()
        // HH gives a 24-hour clock, and the pattern always yields 19 characters in the default
        // zone.
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", calendar).toString()
    }

    private fun resolveTimeZone(context: Context): String {
        // Uses the JVM default zone but labels it in the device locale.
        val tz = TimeZone.getDefault()
        // Passing inDaylightTime() picks the daylight short name only while DST is in effect,
        // not merely because the zone observes DST.
        return tz.getDisplayName(tz.inDaylightTime(Date()), TimeZone.SHORT, resolveLocale(context))
    }

    private fun resolveLocale(context: Context): Locale {
        // From API 24 the first configured locale is used; older releases fall back to the JVM
        // default.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            Locale.getDefault()
        }
    }

    private fun resolveAirplaneMode(context: Context): Boolean {
        // Below API 17 the flag is read from System settings, otherwise from Global; a missing
        // setting defaults to 0, which gives false.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Settings.System.getInt(context.contentResolver, Settings.System.AIRPLANE_MODE_ON, 0) != 0
        } else {
            Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
        }
    }

    /**
     * Checks only the active network's connected flag, whatever its type; no permission or no
     * active network yields false.
     */
    private fun resolveCellConnection(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (PermissionsUtil.hasNetworkPermission(context))
            cm.activeNetworkInfo?.isConnected ?: false
        else false
    }

    /**
     * Same gating as resolveCellConnection, reading the roaming flag instead.
     */
    private fun resolveCellRoaming(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (PermissionsUtil.hasNetworkPermission(context))
                cm.activeNetworkInfo?.isRoaming ?: false
            else false
    }

    @SuppressLint("MissingPermission") // Permissions are checked through PermissionsUtil
    private fun resolveWiFiSsid(context: Context): String? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Both network and Wi-Fi permissions are required; otherwise the method falls through to
        // return null.
        if (PermissionsUtil.hasNetworkPermission(context) && PermissionsUtil.hasWiFiPermission(context)) {
            @Suppress("DEPRECATION")
            val info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            // Comparing with true treats a missing Wi-Fi NetworkInfo as not connected.
            return if (info?.isConnected == true) {
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // An empty SSID yields null; otherwise double quotes are stripped, so
                // "\"HomeNet\"" becomes HomeNet.
                wifiManager.connectionInfo?.takeIf { !TextUtils.isEmpty(it.ssid) }?.ssid?.replace(Regex("\""), "")
            }
            else null
        }

        return null
    }
}
