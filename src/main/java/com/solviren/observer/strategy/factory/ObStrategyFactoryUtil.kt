/*
 * Builds strategy factories, either through a builder block or by merging several map factories
 * into one. Merging puts a base factory first, then folds each strategy kind's property maps left
 * to right, so later entries overwrite earlier keys. withSetting changes a strategy in place and
 * returns that same instance for chaining.
 */
package com.solviren.observer.strategy.factory

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.common.strategy.ObStrategyMap

/**
 * Uses [ObStrategyFactoryBuilder] to construct new [ObStrategyFactory].
 *
 * @see ObStrategyFactoryBuilder
 */
fun strategyFactory(block: ObStrategyFactoryBuilder.() -> Unit): ObStrategyFactory {
    // The block configures a fresh builder, and build runs only after the block returns.
    val builder = ObStrategyFactoryBuilder()
    builder.block()
    return builder.build()
}

private fun <T : ObStrategyMap> Sequence<ObStrategyMapFactory>.mapReduce(
    getStrategy: ObStrategyMapFactory.() -> T
): T {
    // The first map in the sequence becomes the accumulator and is changed in place by putAll.
    // Reduce would throw on an empty sequence, but combine always puts a base factory first.
    return this
        .map(getStrategy)
        .reduce { accumulator, strategyMap ->
            accumulator.properties.putAll(strategyMap.properties)
            // If the base has a=1 and a later factory has a=2, the result holds a=2.
            accumulator
        }
}

/**
 * Merges the factories on top of a default [ObBaseStrategyFactory]; properties of
 * later factories override those of earlier ones.
 */
fun Iterable<ObStrategyMapFactory>.combine(): ObStrategyMapFactory {
    // With no factories, a plain base factory is returned with no merging.
    return if (iterator().hasNext()) {
        val sequence = sequenceOf<ObStrategyMapFactory>(ObBaseStrategyFactory()) + this
        object : ObStrategyMapFactory {
            /**
             * Each property is merged once, when the object is created, and each one walks the
             * base factory and the receiver again.
             */
            override val alarmWakeStrategy =
                sequence.mapReduce { alarmWakeStrategy }

            override val powerConnectedWakeStrategy =
                sequence.mapReduce { powerConnectedWakeStrategy }

            override val bluetoothScanStrategy =
                sequence.mapReduce { bluetoothScanStrategy }

            override val cellTowerScanStrategy =
                sequence.mapReduce { cellTowerScanStrategy }

            override val locationScanStrategy =
                sequence.mapReduce { locationScanStrategy }

            override val locationWakeStrategy =
                sequence.mapReduce { locationWakeStrategy }

            override val reportStrategy =
                sequence.mapReduce { reportStrategy }

            override val sensorScanStrategy =
                sequence.mapReduce { sensorScanStrategy }

            override val telephonyScanStrategy =
                sequence.mapReduce { telephonyScanStrategy }

            override val wifiScanStrategy =
                sequence.mapReduce { wifiScanStrategy }

            override val configStrategy =
                sequence.mapReduce { configStrategy }
        }
    } else {
        ObBaseStrategyFactory()
    }
}

/**
 * Combines multiple [ObStrategyMapFactory] into one.
 *
 * @return combined [ObStrategyMapFactory].
 */
fun strategyFactory(vararg factories: ObStrategyMapFactory): ObStrategyMapFactory {
    // Zero arguments give a base factory.
    return factories.asList().combine()
}

/**
 * Applies [setting] to the strategy and returns the strategy.
 */
fun <S : ObStrategy> S.withSetting(setting: ObStrategy.Setting): S {
    // Returns the same instance as type S, so callers keep the concrete strategy type.
    this.setting = setting
    return this
}
