/*
 * Entry point of the configuration DSL: config runs the lambda on a fresh ObConfigBuilder and
 * returns the built ObConfig.
 */
package com.solviren.observer.config.builder

import com.solviren.observer.config.ObConfig

@ConfigMarker
class ObConfigBuilder {

    private val conditionalStrategies : MutableList<ObConfig.ConditionalStrategies> = mutableListOf()

    fun build() = ObConfig(conditionalStrategies)

    fun conditionalStrategies(customize: ConditionalStrategiesBuilder.() -> Unit) {
        // Each call appends one built ConditionalStrategies, keeping call order.
        conditionalStrategies.add(ConditionalStrategiesBuilder().apply(customize).build())
    }
}

fun config(customize: ObConfigBuilder.() -> Unit) = ObConfigBuilder().apply(customize).build()
