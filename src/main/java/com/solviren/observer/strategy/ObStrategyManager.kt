package com.solviren.observer.strategy

import android.content.Context
import android.os.Build
import com.solviren.observer.common.hardware.ObDevice
import com.solviren.observer.common.hardware.ObDeviceFeaturesReader
import com.solviren.observer.common.util.PermissionsUtil
import com.solviren.observer.config.ObConfig
import com.solviren.observer.config.ObConfig.Conditions.BooleanExpression
import com.solviren.observer.config.ObConfig.Conditions.BooleanExpression.ComparisonExpression
import com.solviren.observer.config.ObConfig.Conditions.BooleanExpression.ComparisonExpression.Operator
import com.solviren.observer.reporting.core.strategy.ObReportStrategy
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategy
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategy
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategy
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategy
import com.solviren.observer.strategy.factory.ObBatteryStrategyFactory
import com.solviren.observer.strategy.factory.ObDefaultStrategyFactory
import com.solviren.observer.strategy.factory.ObDeviceFeaturesStrategyFactory
import com.solviren.observer.strategy.factory.ObPermissionsStrategyFactory
import com.solviren.observer.strategy.factory.ObResourceStrategyFactory
import com.solviren.observer.strategy.factory.ObStrategyMapFactory
import com.solviren.observer.strategy.factory.combine
import com.solviren.observer.wake.core.storage.ObWakeSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The strategies in force for a config on this device now: the strategies of every conditional
 * strategy whose conditions hold, later ones over earlier ones, then adjusted by the SDK's battery,
 * device feature, permission and resource factories as the config strategy switches them on.
 */
class ObStrategyManager(private val context: Context, private val config: ObConfig) {

    /** How far the battery factory may change the wake strategies. */
    enum class TriggerMode {
        ACTIVE, PASSIVE, OFF
    }

    private val factory: ObStrategyMapFactory by lazy { buildFactory() }

    fun getPowerConnectedWakeStrategy(): ObPowerConnectedWakeStrategy = factory.powerConnectedWakeStrategy

    fun getAlarmWakeStrategy(): ObAlarmWakeStrategy = factory.alarmWakeStrategy

    fun getLocationWakeStrategy(): ObLocationWakeStrategy = factory.locationWakeStrategy

    fun getBluetoothScanStrategy(): ObBluetoothScanStrategy = factory.bluetoothScanStrategy

    fun getCellTowerScanStrategy(): ObCellTowerScanStrategy = factory.cellTowerScanStrategy

    fun getLocationScanStrategy(): ObLocationScanStrategy = factory.locationScanStrategy

    fun getWifiScanStrategy(): ObWifiScanStrategy = factory.wifiScanStrategy

    fun getReportStrategy(): ObReportStrategy = factory.reportStrategy

    private fun buildFactory(): ObStrategyMapFactory {
        // The SDK defaults go first, so a config needs to name only the values it changes.
        var factory = (listOf<ObStrategyMapFactory>(ObDefaultStrategyFactory()) + config.conditionalStrategies
            .filter { holds(it.conditions?.expression) }
            .map { it.strategies })
            .combine()
        val configStrategy = factory.configStrategy
        val switches = configStrategy.properties
        if (switches["isSdkBatteryStrategyOn"] != false) {
            val triggerMode = if (switches["isSdkTriggerStrategyOn"] == false) TriggerMode.OFF else TriggerMode.ACTIVE
            factory = ObBatteryStrategyFactory(ObDevice.getBattery(context), triggerMode = triggerMode, delegate = factory)
        }
        if (switches["isSdkDeviceStrategyOn"] != false) {
            factory = ObDeviceFeaturesStrategyFactory(ObDeviceFeaturesReader(context).features, factory)
        }
        if (switches["isSdkPermissionsStrategyOn"] != false) {
            factory = ObPermissionsStrategyFactory(
                locationPermission = PermissionsUtil.hasLocationPermission(context),
                wifiPermission = PermissionsUtil.hasWiFiPermission(context),
                bluetoothPermission = PermissionsUtil.hasBluetoothPermission(context),
                cellPermission = PermissionsUtil.hasLocationPermission(context),
                internetPermission = PermissionsUtil.hasInternetPermission(context),
                delegate = factory
            )
        }
        if (switches["isResourceStrategyOn"] != false) {
            factory = ObResourceStrategyFactory(context, factory)
        }
        return factory
    }

    /** A missing expression always holds. */
    internal fun holds(expression: BooleanExpression?): Boolean = when (expression) {
        null -> true
        is BooleanExpression.LogicalExpression.And -> expression.subExpressions.all { holds(it) }
        is BooleanExpression.LogicalExpression.Or -> expression.subExpressions.any { holds(it) }
        is BooleanExpression.LogicalExpression.Nand -> !expression.subExpressions.all { holds(it) }
        is BooleanExpression.LogicalExpression.Nor -> !expression.subExpressions.any { holds(it) }
        is ComparisonExpression<*> -> compare(expression)
    }

    private fun compare(expression: ComparisonExpression<*>): Boolean {
        val expected = expression.value
        val actual: Any? = when (expression) {
            is ComparisonExpression.UnknownExpression -> return expression.value ?: false
            is ComparisonExpression.BatteryLevel -> ObDevice.getBattery(context).currentLevel
            is ComparisonExpression.BatteryPlugState -> ObDevice.getBattery(context).plugState
            is ComparisonExpression.BatteryChargeState -> ObDevice.getBattery(context).chargeState
            is ComparisonExpression.BatteryHealth -> ObDevice.getBattery(context).health
            is ComparisonExpression.BatteryUsage -> ObWakeSettings.getSessionPowerUsage(context).toDouble()
            is ComparisonExpression.SdkVersion -> Build.VERSION.SDK_INT.toString()
            is ComparisonExpression.HostAppName -> context.packageName
            is ComparisonExpression.HostAppVersion -> hostAppVersion()
            is ComparisonExpression.Time -> SimpleDateFormat("HH:mm", Locale.US).format(Date())
            is ComparisonExpression.Permission ->
                // A permission condition names the permission; it holds by whether it is granted.
                return expected != null &&
                    PermissionsUtil.hasPermission(context, expected.toString()) == (expression.op != Operator.NEQ)
        }
        return compareValues(actual, expression.op, expected)
    }

    private fun hostAppVersion(): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }

    /** IN and NIN take a comma separated list; numbers compare as numbers, other values by text. */
    private fun compareValues(actual: Any?, op: Operator, expected: Any?): Boolean {
        if (actual == null || expected == null) {
            return when (op) {
                Operator.EQ -> actual == expected
                Operator.NEQ -> actual != expected
                else -> false
            }
        }
        if (op == Operator.IN || op == Operator.NIN) {
            val inList = expected.toString().split(",").map { it.trim() }.contains(valueText(actual))
            return if (op == Operator.IN) inList else !inList
        }
        val actualNumber = valueText(actual).toDoubleOrNull()
        val expectedNumber = valueText(expected).toDoubleOrNull()
        val order = if (actualNumber != null && expectedNumber != null) {
            actualNumber.compareTo(expectedNumber)
        } else {
            valueText(actual).compareTo(valueText(expected))
        }
        return when (op) {
            Operator.LT -> order < 0
            Operator.LTE -> order <= 0
            Operator.EQ -> order == 0
            Operator.NEQ -> order != 0
            Operator.GTE -> order >= 0
            Operator.GT -> order > 0
            Operator.IN, Operator.NIN -> false
        }
    }

    private fun valueText(value: Any): String = if (value is Enum<*>) value.name else value.toString()
}
