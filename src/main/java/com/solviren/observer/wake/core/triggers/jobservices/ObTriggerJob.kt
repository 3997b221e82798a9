/*
 * Base for triggers that run as scheduled jobs: subclasses build a JobInfo in their setup, pass it
 * to the shared setup here, and run their work through the onStartJob helper. The ID from getJobId
 * links scheduling and cancellation, so each subclass needs its own ID. Scheduling again with the
 * same ID replaces the earlier job.
 */
package com.solviren.observer.wake.core.triggers.jobservices

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.Context
import android.content.Intent

import com.solviren.observer.wake.core.triggers.ObTriggerInterface
import com.solviren.observer.wake.core.triggers.ObTriggerLifeCycleCallbacks
import com.solviren.unicornppe.PpeSession

import kotlin.concurrent.thread

import timber.log.Timber

abstract class ObTriggerJob(private val callbacks: ObTriggerLifeCycleCallbacks? = null) : JobService(), ObTriggerInterface {
    abstract fun getJobId(): Int

    /**
     * Returning true asks the system to reschedule the job when it is stopped before finishing.
     */
    override fun onStopJob(jobParameters: JobParameters): Boolean {
        Timber.d("${javaClass.name} stopped!")
        return true
    }

    fun setup(context: Context, jobInfo: JobInfo) {
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val result = jobScheduler.schedule(jobInfo)
        if (result != JobScheduler.RESULT_SUCCESS) {
            throw ObJobServiceScheduledException("Job scheduling failed")
        }
    }

    override fun shutdown(context: Context) {
        (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).cancel(getJobId())
    }

    override fun handle(context: Context, intent: Intent, session: PpeSession): Boolean {
        // Ignore
        return false
    }

    /**
     * Runs action on a new non-daemon thread. Callbacks are notified only if the action completes,
     * exceptions are logged, and jobFinished is always called so the system learns the job ended.
     */
    fun <T> onStartJob(jobParams: JobParameters, wantsReschedule: Boolean, action: () -> T) {
        thread(start = true, isDaemon = false) {
            try {
                action()
                callbacks?.onHandled(this@ObTriggerJob)
            } catch (throwable: Exception) {
                Timber.e(throwable)
            } finally {
                jobFinished(jobParams, wantsReschedule)
                Timber.d("${javaClass.name} finished")
            }
        }
    }
}
