/*
 * Runs all scanners at once, one pool thread each, gives them up to 9000 ms, then forces a
 * shutdown, and throws if any ScanRunnable has not counted down the shared latch.
 */
package com.solviren.unicorn.scanning.core

import android.util.Log
import com.solviren.observer.common.scan.ObScanner
import com.solviren.observer.common.util.ParamUtil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ObScanExecutorService(private val scanners: List<ObScanner>) {


    /**
     * Runs every scanner in the thread pool and waits for all of them for a given period of time.
     */
    @Throws(InterruptedException::class)
    fun execute() {
        val executor = ThreadPoolExecutor(
            scanners.size,
            scanners.size, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue()
        )
        val latch = CountDownLatch(scanners.size)

        try {
            for (scanner in scanners) {
                // Uses the same 9000 ms as the awaitTermination wait below.
                ParamUtil.validateParamFalse(
                    "Scan period ge than TTL!",
                    scanner.strategy.scanPeriodMs > 9000
                )
                executor.submit(ScanRunnable(scanner, latch))
            }
        } finally {
            executor.shutdown()
        }
        // shutdownNow interrupts the sleeping ScanRunnables, whose finally blocks stop the scanner
        // and count down the latch.
        if (!executor.awaitTermination(9000, TimeUnit.MILLISECONDS)) {
            Log.d(
                "ObScanExecutorService",
                "Still waiting for ExecutorService to shutdown; forcing a shutdown"
            )
            executor.shutdownNow()
        }

        // The extra 100 ms gives interrupted runnables time to reach countDown.
        if (!latch.await(100, TimeUnit.MILLISECONDS)) throw ObScanExecutorServiceException(
            "Latch timeout!"
        )
    }
}
