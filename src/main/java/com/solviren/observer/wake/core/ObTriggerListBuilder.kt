/*
 * Collects wake triggers into an ordered list without duplicates and, on build, appends one
 * platform-dependent trigger that shares the builder's optional lifecycle callbacks: a
 * battery-stats-reset job on Android O and later, or a power-connected trigger on earlier
 * versions.
 */
package com.solviren.observer.wake.core

import android.os.Build
import com.solviren.observer.common.util.ParamUtil
import com.solviren.observer.wake.core.triggers.ObPowerConnectedTrigger
import com.solviren.observer.wake.core.triggers.ObTriggerInterface
import com.solviren.observer.wake.core.triggers.ObTriggerLifeCycleCallbacks
import com.solviren.observer.wake.core.triggers.jobservices.ObBatteryStatsResetTriggerJob
import java.util.LinkedList

class ObTriggerListBuilder
@JvmOverloads constructor(val callbacks: ObTriggerLifeCycleCallbacks?=null) {
    private val mTriggers = LinkedList<ObTriggerInterface>()

    fun addTrigger(trigger: ObTriggerInterface): ObTriggerListBuilder {
        ParamUtil.validateParamNotNull(trigger)
        // contains compares with equals, so an equal trigger is skipped and the first one keeps
        // its place.
        if (!mTriggers.contains(trigger))
            mTriggers.add(trigger)
        return this
    }

    fun build(): List<ObTriggerInterface> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            addTrigger(ObBatteryStatsResetTriggerJob(callbacks))
        else
            addTrigger(ObPowerConnectedTrigger(callbacks))
        // The builder's own list is returned, not a copy.
        return mTriggers
    }
}
