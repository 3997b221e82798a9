/*
 * Describes a configuration as immutable data: an ordered list of ConditionalStrategies, each
 * pairing an optional Conditions tree with a Strategies bundle of strategy maps, plus an optional
 * timestamp and version string. Conditions hold a BooleanExpression tree. Its inner nodes are
 * LogicalExpression variants carrying child lists, and its leaves are typed ComparisonExpression
 * subclasses, each an Operator plus a nullable value. Operator text is resolved through a
 * case-insensitive alias lookup. A secondary constructor builds a single entry with no conditions
 * from one ObStrategy.Setting. Everything here is data classes and sealed hierarchies, so equality
 * is structural and nothing runs beyond construction and operator lookup.
 */
package com.solviren.observer.config

import com.solviren.observer.common.hardware.ObBattery
import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.reporting.core.strategy.ObReportStrategyMap
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategyMap
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategyMap
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategyMap
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategyMap
import com.solviren.observer.scanners.telephony.strategy.ObTelephonyScanStrategyMap
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategyMap
import com.solviren.observer.strategy.ObAlarmWakeStrategyMap
import com.solviren.observer.strategy.ObConfigStrategyMap
import com.solviren.observer.strategy.ObLocationWakeStrategyMap
import com.solviren.observer.strategy.ObPowerConnectedWakeStrategyMap
import com.solviren.observer.strategy.factory.ObStrategyMapFactory
import com.solviren.observer.strategy.factory.withSetting

/**
 * This class is used to define the configuration of the SDK.
 */
data class ObConfig(
    /**
     * The list of conditional strategies.
     */
    val conditionalStrategies: List<ConditionalStrategies> = emptyList(),

    /**
     * The timestamp of the configuration.
     */
    val timestamp: Long? = null,

    /**
     * The version of the configuration.
     */
    val version: String? = null
) {
    /**
     * Builds a config with exactly one ConditionalStrategies entry whose conditions stay null, and
     * fills nine of the Strategies maps by passing a fresh map through withSetting with the same
     * setting. telephonyScanStrategy and configStrategy are not passed, so they keep their default
     * instances, and timestamp and version stay null.
     */
    constructor(all: ObStrategy.Setting) : this(
        conditionalStrategies = listOf(
            ConditionalStrategies(
                strategies = Strategies(
                    locationScanStrategy = ObLocationScanStrategyMap()
                        .withSetting(all),
                    bluetoothScanStrategy = ObBluetoothScanStrategyMap()
                        .withSetting(all),
                    cellTowerScanStrategy = ObCellTowerScanStrategyMap()
                        .withSetting(all),
                    wifiScanStrategy = ObWifiScanStrategyMap()
                        .withSetting(all),
                    sensorScanStrategy = ObSensorScanStrategyMap()
                        .withSetting(all),
                    locationWakeStrategy = ObLocationWakeStrategyMap()
                        .withSetting(all),
                    alarmWakeStrategy = ObAlarmWakeStrategyMap()
                        .withSetting(all),
                    powerConnectedWakeStrategy = ObPowerConnectedWakeStrategyMap()
                        .withSetting(all),
                    reportStrategy = ObReportStrategyMap()
                        .withSetting(all)
                )
            )
        )
    )

    /**
     * Holds at most one root expression, and that root may be null, so any reader of this class
     * must handle the case where no tree is attached.
     */
    data class Conditions(
        val expression: BooleanExpression? = null
    ) {

        // Sealed, so the compiler knows every direct subtype and a when over BooleanExpression can
        // be exhaustive without an else branch.
        sealed class BooleanExpression {

            sealed class LogicalExpression : BooleanExpression() {

                /**
                 * Child nodes, which may themselves be LogicalExpressions, so trees nest to any
                 * depth; the list type also allows it to be empty.
                 */
                abstract val subExpressions: List<BooleanExpression>

                /**
                 * The four logical variants differ only by their type; as data classes, two nodes
                 * of the same variant with equal child lists compare equal.
                 */
                data class And(
                    override val subExpressions: List<BooleanExpression>
                ) : LogicalExpression()

                data class Or(
                    override val subExpressions: List<BooleanExpression>
                ) : LogicalExpression()

                data class Nand(
                    override val subExpressions: List<BooleanExpression>
                ) : LogicalExpression()

                data class Nor(
                    override val subExpressions: List<BooleanExpression>
                ) : LogicalExpression()
            }

            /**
             * Leaf node comparing one property against value, with T fixed by each subclass to
             * that property's type. Every subclass here defaults op to EQ, and all but
             * UnknownExpression default value to null, so a bare constructor call yields an EQ
             * comparison against null.
             */
            sealed class ComparisonExpression<T> : BooleanExpression() {
                abstract val op: Operator
                /**
                 * Nullable even where T is not, matching the nullable value parameter every
                 * subclass declares.
                 */
                abstract val value: T?

                enum class Operator(
                    vararg val aliases: String
                ) {
                    /** Less than. */
                    LT("Under", "Below", "LessThan", "<"),
                    /** Less than or equal to. */
                    LTE("AtMost", "LessOrEqualTo", "<="),
                    /** Equal. */
                    EQ("", "Is", "EqualTo", "=="),
                    /** Not equal. */
                    NEQ("Not", "NotEqualTo", "!="),
                    /** Greater than or equal to. */
                    GTE("AtLeast", "GreaterOrEqualTo", ">="),
                    /** Greater than. */
                    GT("Over", "Above", "GreaterThan", ">"),
                    /** In array. */
                    IN("In", "OneOf", "~"),
                    /** Not in array. */
                    NIN("NotIn", "NotOneOf", "!~");

                    // Defining invoke on the companion lets callers write Operator(text) as if
                    // calling a constructor.
                    companion object {
                        // Case-insensitive lookup by alias; null when no operator matches.
                        operator fun invoke(alias: String) : Operator? {
                            // Both the input and every alias are lowercased, so "ATLEAST",
                            // "atLeast" and "AtLeast" all resolve to GTE.
                            val matchAlias = alias.toLowerCase()
                            // Scans values() in declaration order and returns the first operator
                            // whose lowercased aliases contain the input. Matching is whole-alias
                            // equality, so "Not" gives NEQ while "NotIn" gives NIN, and ">" gives
                            // GT, not GTE. No two aliases are equal after lowercasing, so at most
                            // one operator can match.
                            return Operator.values().find { op ->
                                op.aliases
                                    .map { it.toLowerCase() }
                                    .contains(matchAlias)
                            }
                        }
                    }
                }

                /**
                 * Comparison typed to Boolean with defaults EQ and false; it is the only leaf
                 * whose default value is not null.
                 */
                data class UnknownExpression(
                    override val op: Operator = Operator.EQ,
                    override val value: Boolean? = false
                ) : ComparisonExpression<Boolean>() {
                    companion object {
                        /**
                         * A compile-time constant on the companion, readable as
                         * UnknownExpression.DEFAULT_PROPERTY_NAME without an instance.
                         */
                        const val DEFAULT_PROPERTY_NAME = "?"
                    }
                }

                data class BatteryLevel(
                    override val op: Operator = Operator.EQ,
                    override val value: Int? = null
                ) : ComparisonExpression<Int>()

                /**
                 * The plug-state, charge-state and health leaves carry ObBattery nested types
                 * rather than strings, so a mismatched value type fails at compile time.
                 */
                data class BatteryPlugState(
                    override val op: Operator = Operator.EQ,
                    override val value: ObBattery.PlugState? = null
                ) : ComparisonExpression<ObBattery.PlugState>()

                data class BatteryChargeState(
                    override val op: Operator = Operator.EQ,
                    override val value: ObBattery.ChargeState? = null
                ) : ComparisonExpression<ObBattery.ChargeState>()

                data class BatteryHealth(
                    override val op: Operator = Operator.EQ,
                    override val value: ObBattery.Health? = null
                ) : ComparisonExpression<ObBattery.Health>()

                /**
                 * Usage compares a Double, while BatteryLevel compares an Int.
                 */
                data class BatteryUsage(
                    override val op: Operator = Operator.EQ,
                    override val value: Double? = null
                ) : ComparisonExpression<Double>()

                /**
                 * The five String-valued leaves from here down share one shape, so only the
                 * subclass itself tells which property a comparison targets.
                 */
                data class SdkVersion(
                    override val op: Operator = Operator.EQ,
                    override val value: String? = null
                ) : ComparisonExpression<String>()

                data class HostAppName(
                    override val op: Operator = Operator.EQ,
                    override val value: String? = null
                ) : ComparisonExpression<String>()

                data class HostAppVersion(
                    override val op: Operator = Operator.EQ,
                    override val value: String? = null
                ) : ComparisonExpression<String>()

                /**
                 * The fully qualified ComparisonExpression.Operator is the same enum the other
                 * leaves reach through the short name.
                 */
                data class Time(
                    override val op: ComparisonExpression.Operator = ComparisonExpression.Operator.EQ,
                    override val value: String? = null
                ) : ComparisonExpression<String>()

                data class Permission(
                    override val op: Operator = Operator.EQ,
                    override val value: String? = null
                ) : ComparisonExpression<String>()
            }
        }
    }

    /**
     * Implements ObStrategyMapFactory by overriding eleven map properties. Each default is a new
     * instance made per constructor call, so two Strategies() objects never share a map, yet as a
     * data class they still compare equal when their maps are equal.
     */
    data class Strategies(
        override val locationScanStrategy: ObLocationScanStrategyMap = ObLocationScanStrategyMap(),
        override val bluetoothScanStrategy: ObBluetoothScanStrategyMap = ObBluetoothScanStrategyMap(),
        override val cellTowerScanStrategy: ObCellTowerScanStrategyMap = ObCellTowerScanStrategyMap(),
        override val wifiScanStrategy: ObWifiScanStrategyMap = ObWifiScanStrategyMap(),
        override val sensorScanStrategy: ObSensorScanStrategyMap = ObSensorScanStrategyMap(),
        override val telephonyScanStrategy: ObTelephonyScanStrategyMap = ObTelephonyScanStrategyMap(),
        override val locationWakeStrategy: ObLocationWakeStrategyMap = ObLocationWakeStrategyMap(),
        override val alarmWakeStrategy: ObAlarmWakeStrategyMap = ObAlarmWakeStrategyMap(),
        override val powerConnectedWakeStrategy: ObPowerConnectedWakeStrategyMap = ObPowerConnectedWakeStrategyMap(),
        override val reportStrategy: ObReportStrategyMap = ObReportStrategyMap(),
        override val configStrategy: ObConfigStrategyMap = ObConfigStrategyMap()
    ) : ObStrategyMapFactory

    /**
     * Pairs an optional Conditions with a Strategies bundle; built with no arguments, it holds
     * null conditions and a Strategies() with every map at its default.
     */
    data class ConditionalStrategies(
        /**
         * The conditions attached to the strategies.
         */
        val conditions: Conditions? = null,

        /**
         * The strategies for these conditions.
         */
        val strategies: Strategies = Strategies()
    )
}
