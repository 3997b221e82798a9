/*
 * Accumulates strategy factories from ObBaseStrategyFactory: unary plus passes the current and
 * added factory to strategyFactory and keeps the result, which build returns.
 */
package com.solviren.observer.strategy.factory

class ObStrategyFactoryBuilder {

    private var _accumulator: ObStrategyMapFactory = ObBaseStrategyFactory()

    val accumulator: ObStrategyMapFactory get() = _accumulator

    fun build(): ObStrategyFactory = _accumulator

    operator fun ObStrategyMapFactory.unaryPlus() {
        _accumulator = strategyFactory(_accumulator, this)
    }
}
