package com.solviren.unicorn.scanning.core

import android.util.Log
import com.solviren.observer.common.scan.ObScanner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * This class is responsible to start/stop a specific scanner in its thread.
 *
 * @property latch is a variable that is decremented by 1 when the thread ends.
 * @property scanner is the current scanner
 */
internal class ScanRunnable(
    private val scanner: ObScanner,
    private val latch: CountDownLatch
) : Runnable {

    override fun run() {
        try {
            Log.d("ObScanExecutorService", "Thread started for: $scanner")
            scanner.start()
            // The thread keeps the scanner running for its scan period. An interrupt from
            // shutdownNow ends the wait early.
            TimeUnit.MILLISECONDS.sleep(scanner.strategy.scanPeriodMs)
        } catch (e: InterruptedException) {
            // thrown when the sleep is interrupted
        } catch (e: Exception) {
            Log.w("ObScanExecutorService", e.message.toString())
        } finally {
            // This runs even after a failed start or an interrupt. countDown comes last, so a
            // released latch means stop has run.
            scanner.stop()
            Log.d("ObScanExecutorService", "Thread ended for: $scanner")
            latch.countDown()
        }
    }

}
