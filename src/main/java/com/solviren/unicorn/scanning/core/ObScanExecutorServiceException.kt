package com.solviren.unicorn.scanning.core

/**
 * This exception is thrown when there is a latch timeout.
 *
 * @constructor Creates a exception with the given message.
 */
class ObScanExecutorServiceException(message: String) : Exception(message)
