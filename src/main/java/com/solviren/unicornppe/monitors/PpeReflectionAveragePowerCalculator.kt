/*
 * Queries the platform's hidden PowerProfile class through reflection to supply average power
 * values. The constructor creates one PowerProfile for the context and resolves each needed method
 * on its own, so a missing method leaves only that field null. Each private wrapper returns null
 * when its method is absent or the call throws, and the public overrides build on them: CPU power
 * sums every cluster and speed-step value times the duration in microseconds, and memory averages
 * collect each element of the memory.bandwidths array.
 */
package com.solviren.unicornppe.monitors

import android.content.Context
import android.util.Log
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

/**
 * Reflection based implementation of AveragePowerCalculatorInterface. Reflection based implementation for
 * AveragePowerCalculatorInterface.  This implementation provides a multifunctional
 * query of the PowerProfile class instance.
 */
open class PpeReflectionAveragePowerCalculator(context: Context) :
    PpeAveragePowerCalculatorInterface {
    /**
     * Stays null when the class cannot be loaded or instantiated; the Method fields then stay null
     * too, so lookups give null, CPU power 0.0 and memory an empty list.
     */
    private var powerProfile: Any? = null
    private var getAveragePowerMethod: Method? = null
    private var getAveragePowerLevelMethod: Method? = null
    private var getNumElementsMethod: Method? = null
    private var getNumCpuClustersMethod: Method? = null
    private var getNumSpeedStepsMethod: Method? = null
    private var getAveragePowerForCpuMethod: Method? = null

    init {
        // One catch covers class loading, constructor lookup and instantiation; a failure is
        // logged and the object is still built, with no method resolved.
        try {
            val powerProfClass = Class.forName("com.android.internal.os.PowerProfile")
            val constructor = powerProfClass.getDeclaredConstructor(
                Context::class.java
            )
            if (constructor != null) {
                powerProfile = constructor.newInstance(context)

                // Each lookup has its own try, so one absent method does not stop the others from
                // being resolved.
                try {
                    // double queries only PowerProfile constant values using a String argument
                    getAveragePowerMethod = powerProfClass.getMethod(
                        "getAveragePower",
                        String::class.java
                    )
                } catch (e: NoSuchMethodException) {
                    Log.w(
                        "PPE_MONITOR",
                        "getAveragePower no such method: " + e.message
                    )
                }

                // This overload shares the name getAveragePower and is told apart by its parameter
                // types; Int::class.java is the primitive int class, so it matches an int
                // parameter.
                try {
                    // double queries only PowerProfile array values using a String argument
                    // and int index for array element
                    getAveragePowerLevelMethod = powerProfClass.getMethod(
                        "getAveragePower",
                        String::class.java,
                        Int::class.java
                    )
                } catch (e: NoSuchMethodException) {
                    Log.w(
                        "PPE_MONITOR",
                        "getAveragePower (level) no such method: " + e.message
                    )
                }

                try {
                    // int queries only PowerProfile array values using a String argument
                    getNumElementsMethod = powerProfClass.getMethod(
                        "getNumElements",
                        String::class.java
                    )
                } catch (e: NoSuchMethodException) {
                    Log.w(
                        "PPE_MONITOR",
                        "getNumElements no such method: " + e.message
                    )
                }

                try {
                    // int queries only PowerProfile cpu clusters count w/ no args
                    getNumCpuClustersMethod = powerProfClass.getMethod("getNumCpuClusters")
                } catch (e: NoSuchMethodException) {
                    Log.w(
                        "PPE_MONITOR",
                        "getNumCpuClusters no such method: " + e.message
                    )
                }

                try {
                    // int queries only PowerProfile speed step count for cpu w/ cpu cluster
                    // number
                    getNumSpeedStepsMethod = powerProfClass.getMethod(
                        "getNumSpeedStepsInCpuCluster",
                        Int::class.java
                    )
                } catch (e: NoSuchMethodException) {
                    Log.w(
                        "PPE_MONITOR",
                        "getNumSpeedStepsInCpuCluster no such method: " + e.message
                    )
                }

                try {
                    // double queries only PowerProfile cpu power value using 2 int args
                    getAveragePowerForCpuMethod = powerProfClass.getMethod(
                        "getAveragePowerForCpu", Int::class.java,
                        Int::class.java
                    )
                } catch (e: NoSuchMethodException) {
                    Log.w(
                        "PPE_MONITOR",
                        "getAveragePowerForCpu no such method: " + e.message
                    )
                }
            }
        } catch (e: Exception) {
            Log.w("PPE_MONITOR", e.message ?: "")
        }
    }

    /**
     * Invokes the resolved method with cluster and step; a missing method gives null, and a failed
     * call or a result that is not a Double throws inside the try, is logged, and also gives null.
     */
    private fun getAveragePowerForCpu(cluster: Int, step: Int): Double? {
        try {
            if (getAveragePowerForCpuMethod != null) {
                return getAveragePowerForCpuMethod!!.invoke(powerProfile, cluster, step) as Double?
            }
        } catch (e: Exception) {
            Log.e("PPE_MONITOR", "Error calling getAveragePowerForCpu method: " + e.message)
        }
        return null
    }

    /**
     * Reads element level of the named array, with the same null-on-failure rule as the other
     * wrappers.
     */
    private fun getAveragePowerLevel(name: String?, level: Int): Double? {
        try {
            if (getAveragePowerLevelMethod != null) {
                return getAveragePowerLevelMethod!!.invoke(powerProfile, name, level) as Double?
            }
        } catch (e: Exception) {
            Log.e("PPE_MONITOR", "Error calling getAveragePower (level) method: " + e.message)
        }
        return null
    }

    /**
     * A null here makes getCpuPowerMaUs return 0.0.
     */
    private fun getNumCpuClusters(): Int? {
        try {
            if (getNumCpuClustersMethod != null) {
                return getNumCpuClustersMethod!!.invoke(powerProfile) as Int?
            }
        } catch (e: Exception) {
            Log.e("PPE_MONITOR", "Error calling getNumCpuClusters method: " + e.message)
        }
        return null
    }

    /**
     * A null here makes getCpuPowerMaUs skip that cluster.
     */
    private fun getNumSpeedStepsInCpuCluster(cluster: Int): Int? {
        try {
            if (getNumSpeedStepsMethod != null) {
                return getNumSpeedStepsMethod!!.invoke(powerProfile, cluster) as Int?
            }
        } catch (e: Exception) {
            Log.e("PPE_MONITOR", "Error calling getNumSpeedStepsInCpuCluster method: " + e.message)
        }
        return null
    }

    /**
     * Unlike the other wrappers, a null name returns null without invoking anything.
     */
    private fun getNumElements(name: String?): Int? {
        try {
            if (name != null && getNumElementsMethod != null) {
                return getNumElementsMethod!!.invoke(powerProfile, name) as Int?
            }
        } catch (e: Exception) {
            Log.e("PPE_MONITOR", "Error calling getNumElements method: " + e.message)
        }
        return null
    }

    /**
     * A null key returns null at once; PpeSession divides by this value for battery.capacity, so
     * null here makes its percentage null.
     */
    override fun getAveragePowerMah(key: String?): Double? {
        try {
            if (key != null && getAveragePowerMethod != null) {
                return getAveragePowerMethod!!.invoke(powerProfile, key) as Double?
            }
        } catch (e: Exception) {
            Log.e("PPE_MONITOR", "Error calling getAveragePower method: " + e.message)
        }
        return null
    }

    /**
     * Walks every cluster and each of its speed steps, adding each value times the whole duration
     * in microseconds; e.g. durationMs 1,000 is 1,000,000 µs, so step values 10 and 20 add
     * 30,000,000. A null step value is skipped, and PpeCpuMonitor divides this sum by
     * 3,600,000,000.
     */
    override fun getCpuPowerMaUs(durationMs : Long): Double {
        val totalUsageUs: Long = TimeUnit.MILLISECONDS.toMicros(durationMs)
        var totalPower = 0.0
        getNumCpuClusters()?.let { clusterCount->
            for (cluster in 0 until clusterCount) {
                getNumSpeedStepsInCpuCluster(cluster)?.let { speedStepCount ->
                    for (speedStep in 0 until speedStepCount) {
                        val clusterStepPower = getAveragePowerForCpu(cluster, speedStep)
                        clusterStepPower?.let {
                            totalPower += it * totalUsageUs
                        }
                    }
                }
            }
        }
        return totalPower
    }

    /**
     * Collects one average per memory.bandwidths element in index order, skipping nulls; an
     * unknown element count gives an empty list, and PpeMemoryMonitor reads this list once when
     * created.
     */
    override fun getMemoryPowerAverages(): List<Double> {
        val memPowerAverages: MutableList<Double> = ArrayList<Double>()
        val memNumElements = getNumElements(PpePowerUsageType.MEMORY.key)
        memNumElements?.let {
            for (memIndex in 0 until it) {
                val avgMemPower =
                    getAveragePowerLevel(PpePowerUsageType.MEMORY.key, memIndex)
                avgMemPower?.let{
                    memPowerAverages.add(it)
                }
            }
        }
        return memPowerAverages
    }
}
