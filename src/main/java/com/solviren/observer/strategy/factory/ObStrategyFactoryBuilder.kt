package com.solviren.observer.strategy.factory

class ObStrategyFactoryBuilder {

    private var _accumulator: ObStrategyMapFactory = ObBaseStrategyFactory()

    val accumulator: ObStrategyMapFactory get() = _accumulator

    /**
     * Throws ClassCastException unless the accumulated factory is an ObStrategyFactory.
     */
    fun build(): ObStrategyFactory =
        _accumulator as ObStrategyFactory

    operator fun ObStrategyMapFactory.unaryPlus() {
        _accumulator = strategyFactory(_accumulator, this)
    }
}
