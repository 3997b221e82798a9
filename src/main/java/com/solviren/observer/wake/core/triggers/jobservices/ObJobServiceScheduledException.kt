/*
 * Thrown when the job scheduler does not accept a job.
 */
package com.solviren.observer.wake.core.triggers.jobservices

class ObJobServiceScheduledException(message: String) : Exception(message)
