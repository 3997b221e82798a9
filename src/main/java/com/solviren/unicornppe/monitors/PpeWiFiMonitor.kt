/*
 * Estimates WiFi active charge from network traffic between two calls. start() snapshots the
 * device-wide packet and byte counters from TrafficStats, and stop() subtracts those snapshots
 * from fresh readings. The packet deltas feed calculateWifiEnergy, which scales the calculator's
 * WIFI_ACTIVE average by the packet count. The byte deltas pass unchanged into a PpeTrafficStats.
 * If any counter was unsupported at start(), or start() was never called, stop() returns null.
 */
package com.solviren.unicornppe.monitors

import android.net.TrafficStats
import android.util.Log

/**
 * Monitor class responsible for calculating active WiFi power consumption of current device,
 * based on the traffic.
 */
class PpeWiFiMonitor(private val avgPowerCalculator: PpeAveragePowerCalculatorInterface) {

    companion object {

        /**
         * Evaluates to 1000000 / 8.0 / 2048, about 61.04; the energy formula divides by it before
         * multiplying by the packet count.
         */
        private const val ONE_PACKET = 1000000 / 8.0 / 2048
    }

    /**
     * Snapshots taken by start(); each stays null until then, or becomes null when the device
     * reports that counter as unsupported.
     */
    private var startRxPackets: Long? = null
    private var startTxPackets: Long? = null
    private var startRxBytes: Long? = null
    private var startTxBytes: Long? = null

    fun start() {
        // Look at the current RX and TX traffic counters.
        startRxPackets = readRxPackets()
        startTxPackets = readTxPackets()
        startRxBytes = readRxBytes()
        startTxBytes = readTxBytes()
    }

    fun stop(): PpeTrafficStats? {
        val startRxPackets = startRxPackets
        val startTxPackets = startTxPackets
        val startRxBytes = startRxBytes
        val startTxBytes = startTxBytes

        return if (startRxPackets != null &&
            startTxPackets != null &&
            startRxBytes != null &&
            startTxBytes != null
        ) {
            // Traffic since start().
            val rxPacketDelta = TrafficStats.getTotalRxPackets() - startRxPackets
            val txPacketDelta = TrafficStats.getTotalTxPackets() - startTxPackets
            val rxBytesDelta = TrafficStats.getTotalRxBytes() - startRxBytes
            val txBytesDelta = TrafficStats.getTotalTxBytes() - startTxBytes

            stop(rxPacketDelta, txPacketDelta, rxBytesDelta, txBytesDelta)
        } else null
    }

    /* Visible for testing */
    internal fun stop(
        rxPacketDelta: Long,
        txPacketDelta: Long,
        rxBytesDelta: Long,
        txBytesDelta: Long
    ): PpeTrafficStats {
        // A null average makes powerConsumption null, but the byte deltas are still reported.
        val powerConsumption = calculateWifiEnergy(rxPacketDelta, txPacketDelta)
        return PpeTrafficStats(powerConsumption, rxBytesDelta, txBytesDelta)
    }

    private fun calculateWifiEnergy(rxPacketDelta: Long, txPacketDelta: Long): Double? {
        val avgCurrentA = avgPowerCalculator.getAveragePowerMah(PpePowerUsageType.WIFI_ACTIVE.key)
        // Example: an average of 3600 with 122 packets in total gives 3600 / 3600 / 61.04 * 122,
        // about 2.0.
        return if (avgCurrentA != null) {
            // N_pkt x (average power/3600/(B/8)/2048).
            avgCurrentA / 3600 / ONE_PACKET * (txPacketDelta + rxPacketDelta)
        } else null
    }

    private fun readRxPackets(): Long? {
        val rxPackets = TrafficStats.getTotalRxPackets()
        // TrafficStats.UNSUPPORTED is an Int, so it is widened to Long before it is compared with
        // the counter.
        return if (rxPackets == TrafficStats.UNSUPPORTED.toLong()) {
            Log.w("PPE_MONITOR", "This device does not support RX traffic stat monitoring.")
            null
        } else rxPackets
    }

    private fun readTxPackets(): Long? {
        val txPackets = TrafficStats.getTotalTxPackets()
        return if (txPackets == TrafficStats.UNSUPPORTED.toLong()) {
            Log.w("PPE_MONITOR", "This device does not support TX traffic stat monitoring.")
            null
        } else txPackets
    }

    private fun readRxBytes(): Long? {
        val rxBytes = TrafficStats.getTotalRxBytes()
        return if (rxBytes == TrafficStats.UNSUPPORTED.toLong()) {
            Log.w("PPE_MONITOR", "This device does not support RX traffic stat monitoring.")
            null
        } else rxBytes
    }

    private fun readTxBytes(): Long? {
        val txBytes = TrafficStats.getTotalTxBytes()
        return if (txBytes == TrafficStats.UNSUPPORTED.toLong()) {
            Log.w("PPE_MONITOR", "This device does not support TX traffic stat monitoring.")
            null
        } else txBytes
    }
}
