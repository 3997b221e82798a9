/*
 * Schedules a periodic job with ID 1 that runs only while the device is charging, at most every
 * ten minutes. Each run clears the stored session power usage.
 */
package com.solviren.observer.wake.core.triggers.jobservices

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.content.ComponentName
import android.content.Context

import com.solviren.observer.wake.core.storage.ObWakeSettings
import com.solviren.observer.wake.core.triggers.ObTriggerLifeCycleCallbacks
import com.solviren.unicornppe.PpeSession

import java.util.concurrent.TimeUnit

import timber.log.Timber

class ObBatteryStatsResetTriggerJob(callbacks: ObTriggerLifeCycleCallbacks? = null) : ObTriggerJob(callbacks) {
    override fun getJobId(): Int = 1
    /**
     * Returning true tells the system that work continues on the background thread started by the
     * base helper. That helper calls jobFinished without rescheduling once the reset ends.
     */
    override fun onStartJob(jobParameters: JobParameters): Boolean {
        onStartJob(jobParameters, false) {
            Timber.i("Woken by power connection")
            ObWakeSettings.resetSessionPowerUsage(this)
        }
        return true
    }

    override fun setup(context: Context, session: PpeSession) {
        val jobInfo = JobInfo.Builder(getJobId(), ComponentName(context, ObBatteryStatsResetTriggerJob::class.java))
                .setRequiresCharging(true)
                .setPeriodic(TimeUnit.MINUTES.toMillis(10))
                .build()

        super.setup(context, jobInfo)
    }
}
