/*
 * Schedules an hourly job with ID 2 that fetches the remote configuration while the device is
 * charging and on an unmetered network. Both scheduling and each run first read the local config
 * and check the power-connected wake strategy. The job does nothing unless that config exists and
 * the strategy says to run.
 */
package com.solviren.observer.wake.triggers.jobservices

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.content.ComponentName
import android.content.Context

import com.solviren.observer.lifecycle.ObLifecycle
import com.solviren.observer.config.ObConfigManager
import com.solviren.observer.config.remote.ObRemoteConfigManager
import com.solviren.observer.strategy.ObStrategyManager
import com.solviren.observer.wake.core.triggers.jobservices.ObJobServiceScheduledException
import com.solviren.observer.wake.core.triggers.jobservices.ObTriggerJob
import com.solviren.unicornppe.PpeSession

import java.util.concurrent.TimeUnit

import timber.log.Timber

class ObForceReloadConfigTriggerJob : ObTriggerJob() {

    override fun getJobId(): Int = 2

    /**
     * Initializes ObLifecycle with this service before reading the config. A null config skips the
     * remote fetch without error.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        onStartJob(params, wantsReschedule = false) {
            ObLifecycle.initialize(this)
            Timber.d("${javaClass.name} started")
            val config = ObConfigManager(this).getConfig()
            config?.let {
                if (ObStrategyManager(this, config).getPowerConnectedWakeStrategy().shouldStrategyRun()) {
                    ObRemoteConfigManager(this).getRemoteConfig()
                }
            }
        }

        return true
    }

    /**
     * When no config exists or the strategy declines, nothing is scheduled and no exception is
     * thrown; only a schedule the system rejects throws.
     */
    @Throws(ObJobServiceScheduledException::class)
    override fun setup(context: Context, session: PpeSession) {

        ObConfigManager(context).getConfig()?.also {
            val run = ObStrategyManager(context, it).getPowerConnectedWakeStrategy().shouldStrategyRun()
            if (run) {
                val jobInfo = JobInfo.Builder(getJobId(), ComponentName(context, ObForceReloadConfigTriggerJob::class.java))
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                        .setRequiresDeviceIdle(false)
                        .setRequiresCharging(true)
                        .setPeriodic(TimeUnit.HOURS.toMillis(1))
                        .build()
                super.setup(context, jobInfo)
            }
        }
    }
}
