/*
 * A usage stat whose value is always the count 1.
 */
package com.solviren.observer.analytics.model

open class ObCounterUsageStat(tag: String) : ObValueUsageStat(1, tag)
