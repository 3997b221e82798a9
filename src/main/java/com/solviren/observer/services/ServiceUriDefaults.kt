package com.solviren.observer.services

/** Gives the [ServiceUri] of each name. */
class ServiceUriDefaults private constructor() {
    fun getBean(name: ServiceUri.Name): ServiceUri = ServiceUri(name)

    companion object {
        private val INSTANCE = ServiceUriDefaults()

        @JvmStatic
        fun getInstance(): ServiceUriDefaults = INSTANCE
    }
}
