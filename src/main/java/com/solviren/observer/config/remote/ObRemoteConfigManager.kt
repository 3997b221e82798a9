/*
 * Supplies the config by fetching it over HTTP and keeping a cached copy whose age decides when to
 * fetch again. getConfig(session) first tries the private getCachedConfig, which discards a cached
 * config older than the BETWEEN_CONFIG_CHECKS_MINUTES setting, and otherwise falls through to
 * getRemoteConfig. That method checks permission and connectivity, requests the URL, turns the
 * body into an ObConfig and stores it through setCachedConfig. Failures there are logged and yield
 * null rather than an exception, and a lock shared by all instances lets only one fetch run at a
 * time.
 */
package com.solviren.observer.config.remote

import android.content.Context

import com.solviren.observer.services.ServiceUri
import com.solviren.observer.services.ServiceUriDefaults
import com.solviren.observer.analytics.model.ObCounterUsageStat
import com.solviren.observer.analytics.model.ObTagConcatStatusStat
import com.solviren.observer.lifecycle.ObLifecycle
import com.solviren.observer.lifecycle.stats.StatTag
import com.solviren.observer.common.hardware.ObDevice
import com.solviren.observer.common.http.ObOkHttpClientProvider
import com.solviren.observer.common.util.PermissionsUtil
import com.solviren.observer.config.ObConfig
import com.solviren.observer.config.ObConfigManagerInterface
import com.solviren.observer.storage.ConfigStorage
import com.solviren.unicornppe.PpeSession

import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.Request

import timber.log.Timber

/**
 * When no URL is passed, the default is the REMOTE_CONTROL_URL value with the stored API key added
 * as the key query parameter. HttpUrl.parse gives null for an unparseable value, and the !! then
 * throws during construction.
 */
open class ObRemoteConfigManager
/**
 * Constructor.
 *
 * @param context Context.
 * @param remoteConfigHttpUrl HTTP URL to the remote config file.
 */
constructor(
    private val context: Context,
    private val remoteConfigHttpUrl: HttpUrl = HttpUrl.parse(
        ServiceUriDefaults.getInstance().getBean(ServiceUri.Name.REMOTE_CONTROL_URL).value
    )!!.newBuilder().addQueryParameter("key", ConfigStorage.getApiKey(context)).build()
) : ObConfigManagerInterface {
    companion object {
        /**
         * This lock lives in the companion, so every instance contends for the same lock rather
         * than each manager having its own.
         */
        private val configLock: Lock = ReentrantLock()
    }

    /**
     * Retrieve the cached config if it has not expired yet.
     *
     * @return config Cached config.
     */
    private fun getCachedConfig(): ObConfig? {
        var config: ObConfig? = super.getCachedConfig(context)
        if (config != null) {
            // This is the age in whole minutes, truncated, so a check 60 minutes 59 seconds ago
            // gives 60. Against a limit of 60 that config is kept, because only a strictly greater
            // age (61 and up) drops it and makes getConfig(session) fetch.
            val diff =
                TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - ConfigStorage.getLastCheckTime(context))
            val configCheckTime =
                ServiceUriDefaults.getInstance().getBean(ServiceUri.Name.BETWEEN_CONFIG_CHECKS_MINUTES).value
            config = if (diff > configCheckTime.toInt()) {
                null
            } else {
                config
            }
        }
        return config
    }

    /**
     * Retrieve the cached config.
     *
     * @return config Cached config.
     */
    override fun getCachedConfig(context: Context): ObConfig? {
        return super.getCachedConfig(context)
    }

    /**
     * Retrieve the config.
     *
     * @return config config.
     */
    override fun getConfig(): ObConfig? {
        return super.getConfig()
    }

    /**
     * Retrieve the config in the remote context if the current cached config has expired.
     *
     * @param session PpeSession object to perform monitoring
     * @return config config.
     */
    override fun getConfig(session: PpeSession?): ObConfig? {
        val cachedConfig = getCachedConfig()
        // An expired cache was already turned into null above, so if the remote path also returns
        // null the caller gets null, not the stale copy.
        return if (cachedConfig != null) {
            cachedConfig
        } else {
            getRemoteConfig(session)
        }
    }

    /**
     * Retrieve the config in the remote context.
     *
     * @return config config.
     */
    internal fun getRemoteConfig(session: PpeSession? = null): ObConfig? {
        // tryLock does not wait, so a second caller arriving mid-fetch gets null at once. This
        // return sits before the try, so the finally never unlocks a lock that this thread does
        // not hold.
        if (!configLock.tryLock()) {
            return null
        }
        try {
            if (!PermissionsUtil.hasInternetPermission(context)) {
                Timber.d("No internet permission. Aborting remote config request.")
                return null
            }
            if (!ObDevice.haveInternetAccess(context)) {
                Timber.d("No Internet connectivity.")
                return null
            }
            try {
                if (session != null) {
                    session.startWiFiActiveMonitor("ObRemoteConfigManager")
                }
                // FORCE_NETWORK skips OkHttp's response cache so each request reaches the server.
                // execute() blocks the calling thread until the response arrives or throws.
                val response = ObOkHttpClientProvider.getClient().newCall(
                    Request.Builder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .url(remoteConfigHttpUrl)
                        .build()
                ).execute() ?: return null

                if (session != null) {
                    session.stopWiFiActiveMonitor("ObRemoteConfigManager")
                }
                ObLifecycle.logCounterUsageStat(
                    ObTagConcatStatusStat(
                        StatTag.HTTP_STATUS_TAG.value, response.code()
                    )
                )
                if (response.isSuccessful) {
                    // A missing or empty body throws here and is caught below, so it ends as a
                    // logged error and a null result, with nothing cached.
                    val data = response.body()?.string()?.takeIf { it.isNotEmpty() }
                        ?: throw RemoteConfigException("Response is null or empty")
                    val config: ObConfig = data.toRemoteConfig().run {
                        val packageName = context.packageName
                        when {
                            // Inside run, config, ts, report and the rest are members of the
                            // parsed object, not the local val being declared. An explicit config
                            // takes precedence, then an instrument matching this app's package
                            // name, then the primary entry.
                            config != null -> config.copy(timestamp = ts, version = sdkVersion)
                            hasAppInstrument(packageName) -> getInstrumentFromAppName(packageName).toConfig(
                                report,
                                ts,
                                sdkVersion
                            )
                            else -> {
                                Timber.d("No instrument for app. Returning primary config.")
                                primary.toConfig(report, ts, sdkVersion)
                            }
                        }
                    }
                    return setCachedConfig(context, config)
                }

                Timber.e("Request failed. Code: ${response.code()}")
                return null
            } catch (e: Exception) {
                Timber.e(e)
                // Timeouts are also counted. Any other exception, including RemoteConfigException
                // from an empty body, is only logged.
                if (e is SocketTimeoutException) {
                    ObLifecycle.logCounterUsageStat(ObCounterUsageStat(StatTag.TIMEOUT_TAG.value))
                }
                return null
            }
        } finally {
            configLock.unlock()
        }
    }

    /**
     * Set the cached config based on the retrieved config.
     *
     * @param context [Context] context.
     * @param config  Config to cache.
     * @return config Cached config.
     */
    override fun setCachedConfig(context: Context, config: ObConfig?): ObConfig? {
        return super.setCachedConfig(context, config)
    }
}
