package com.solviren.observer.config.builder

import com.solviren.observer.config.ObConfig

@ConfigMarker
class ConditionalStrategiesBuilder {
    /**
     * Conditions are optional and stay null unless conditions() is called. A second call replaces
     * them.
     */
    private var conditions: ObConfig.Conditions? = null
    /**
     * Calling build() before strategies() throws UninitializedPropertyAccessException.
     */
    private lateinit var strategies: ObConfig.Strategies

    /**
     * Sets the conditions of these strategies.
     *
     * @param customize configures the [ConditionsBuilder].
     */
    fun conditions(customize: ConditionsBuilder.() -> Unit) {
        conditions = ConditionsBuilder().apply(customize).build()
    }

    /**
     * Sets the strategies.
     *
     * @param customize configures the [StrategiesBuilder].
     */
    fun strategies(customize: StrategiesBuilder.() -> Unit) {
        strategies = StrategiesBuilder().apply(customize).build()
    }

    fun build() = ObConfig.ConditionalStrategies(conditions, strategies)
}
