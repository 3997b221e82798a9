package com.solviren.observer.common.strategy

/**
 * A strategy whose values are kept in [properties] under their property names, so partial
 * strategies can be read from JSON and merged.
 */
interface ObStrategyMap {
    val properties: MutableMap<String, Any?>
}
