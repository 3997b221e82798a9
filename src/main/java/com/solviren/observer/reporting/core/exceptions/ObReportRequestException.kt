/*
 * Exception that carries only a message, for failed report requests.
 */
package com.solviren.observer.reporting.core.exceptions

class ObReportRequestException(message: String) : Exception(message)
