/*
 * Collects one boolean condition through a builder DSL and wraps it in a Conditions object. Each
 * comparison property is a ComparisonExpressionBuilder whose build runs the given lambda against
 * that builder's op and value. The or, and, nor and nand functions run a nested
 * LogicalExpressionBuilder and return its result. Neither kind of expression is stored until the
 * caller prefixes it with unary plus, and build must come after that.
 */
package com.solviren.observer.config.builder

import com.solviren.observer.common.hardware.ObBattery
import com.solviren.observer.config.ObConfig.Conditions

@ConfigMarker
class ConditionsBuilder {

    /**
     * Only unary plus sets this, so a later + replaces an earlier one. Calling build before any +
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var expression: Conditions.BooleanExpression

    /**
     * A missing value becomes false here, while every other comparison builder passes value on
     * unchanged.
     */
    val unknown = comparisonBuilder<Boolean> {
        Conditions.BooleanExpression.ComparisonExpression.UnknownExpression(
            op,
            value ?: false
        )
    }

    val batteryLevel = comparisonBuilder<Int> {
        Conditions.BooleanExpression.ComparisonExpression.BatteryLevel(
            op,
            value
        )
    }

    val batteryHealth = comparisonBuilder<ObBattery.Health> {
        Conditions.BooleanExpression.ComparisonExpression.BatteryHealth(
            op,
            value
        )
    }

    val batteryChargeState = comparisonBuilder<ObBattery.ChargeState> {
        Conditions.BooleanExpression.ComparisonExpression.BatteryChargeState(
            op,
            value
        )
    }

    val batteryPlugState = comparisonBuilder<ObBattery.PlugState> {
        Conditions.BooleanExpression.ComparisonExpression.BatteryPlugState(
            op,
            value
        )
    }

    val sdkVersion = comparisonBuilder<String> {
        Conditions.BooleanExpression.ComparisonExpression.SdkVersion(
            op,
            value
        )
    }

    val hostAppName = comparisonBuilder<String> {
        Conditions.BooleanExpression.ComparisonExpression.HostAppName(
            op,
            value
        )
    }

    val hostVersion = comparisonBuilder<String> {
        Conditions.BooleanExpression.ComparisonExpression.HostAppVersion(
            op,
            value
        )
    }

    val time = comparisonBuilder<String> {
        Conditions.BooleanExpression.ComparisonExpression.Time(
            op,
            value
        )
    }

    val batteryUsage = comparisonBuilder<Double> {
        Conditions.BooleanExpression.ComparisonExpression.BatteryUsage(
            op,
            value
        )
    }

    val permission = comparisonBuilder<String> {
        Conditions.BooleanExpression.ComparisonExpression.Permission(
            op,
            value
        )
    }

    /**
     * Makes one anonymous builder per property. The lambda runs again, with that builder as
     * receiver, on each build call, so it reads op and value as they are at that moment.
     */
    private fun <T : Any> comparisonBuilder(
        buildExpression: ComparisonExpressionBuilder<T>.() -> Conditions.BooleanExpression.ComparisonExpression<T>
    ): ComparisonExpressionBuilder<T> {
        return object : ComparisonExpressionBuilder<T>() {
            override fun build() = buildExpression()
        }
    }

    /**
     * Makes the receiving expression the result of this builder; for example, + or { ... } stores
     * the Or that or returns.
     */
    operator fun Conditions.BooleanExpression.unaryPlus() {
        expression = this
    }

    /**
     * Returns the combined Or without storing it, so the caller still needs + to make it the
     * condition.
     */
    fun or(customize: LogicalExpressionBuilder.() -> Unit): Conditions.BooleanExpression.LogicalExpression.Or {
        val builder = LogicalExpressionBuilder.OrExpressionBuilder()
        customize(builder)
        return builder.build()
    }

    fun and(customize: LogicalExpressionBuilder.() -> Unit): Conditions.BooleanExpression.LogicalExpression.And {
        val builder = LogicalExpressionBuilder.AndExpressionBuilder()
        customize(builder)
        return builder.build()
    }

    fun nor(customize: LogicalExpressionBuilder.() -> Unit): Conditions.BooleanExpression.LogicalExpression.Nor {
        val builder = LogicalExpressionBuilder.NorExpressionBuilder()
        customize(builder)
        return builder.build()
    }

    fun nand(customize: LogicalExpressionBuilder.() -> Unit): Conditions.BooleanExpression.LogicalExpression.Nand {
        val builder = LogicalExpressionBuilder.NandExpressionBuilder()
        customize(builder)
        return builder.build()
    }

    fun build() = Conditions(expression)
}
