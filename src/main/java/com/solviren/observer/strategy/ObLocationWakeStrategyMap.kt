/*
 * Implements the location wake strategy with each property kept in one mutable map under its own
 * name, so the map and the typed properties stay in step.
 */
package com.solviren.observer.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.common.strategy.ObStrategyMap
import com.solviren.observer.location.strategy.ObLocationStrategy

/**
 * Equality, hashing and copy use only the map; copy shares the same map instance.
 */
data class ObLocationWakeStrategyMap(override val properties: MutableMap<String, Any?> = mutableMapOf()) : ObStrategyMap, ObLocationWakeStrategy {
    /**
     * Reading a property whose key is missing from the map throws NoSuchElementException.
     */
    override var setting: ObStrategy.Setting by properties
    /**
     * Only this property is nullable, so a stored null reads back as null.
     */
    override var maxLocations: Int? by properties
    override var priority: ObLocationStrategy.Priority by properties
    override var minUpdateInterval: Long by properties
    override var minUpdateDistance: Float by properties
    override var power: ObLocationStrategy.Power by properties
    override var isCostAllowed: Boolean by properties
    override var isAltitudeRequired: Boolean by properties
    override var isBearingRequired: Boolean by properties
    override var isSpeedRequired: Boolean by properties
    override var horizontalAccuracy: ObLocationStrategy.Accuracy by properties
    override var verticalAccuracy: ObLocationStrategy.Accuracy by properties
    override var bearingAccuracy: ObLocationStrategy.Accuracy by properties
    override var speedAccuracy: ObLocationStrategy.Accuracy by properties
}
