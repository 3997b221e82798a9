package com.solviren.observer.common.hardware;

import android.os.BatteryManager;

/**
 * Class that represent battery information for linear life charge value.
 */
public class ObBattery {

    /**
     * The maximum level of the battery, used as the scale for the current level.
     */
    private int mMaxLevel;

    /**
     * The current charge level of the battery.
     */
    private int mCurrentLevel;

    /**
     * Is device associated with any type of power plug.
     */
    private PlugState mPlugState;

    /**
     * The current charge state of this battery.
     */
    private ChargeState mChargeState;

    /**
     * The last know health value of this battery.
     */
    private Health mHealth;

    /**
     * Create an ObBattery with lower level api info.
     *
     * @param currentLevel The current level of battery charge.
     */
    public ObBattery(int currentLevel) {
        mMaxLevel = 100;
        mCurrentLevel = currentLevel;
        mPlugState = PlugState.UNKNOWN;
        mChargeState = ChargeState.UNKNOWN;
        mHealth = Health.UNKNOWN;
    }

    /**
     * Create an ObBattery using values from {@link android.content.Intent#ACTION_BATTERY_CHANGED}.
     *
     * @param present     ({@link android.os.BatteryManager#EXTRA_PRESENT}), as defined in setWithAndroidBatteryValues
     * @param batteryStatus  ({@link android.os.BatteryManager#EXTRA_STATUS}), as defined in setWithAndroidBatteryValues
     * @param batteryHealth  ({@link android.os.BatteryManager#EXTRA_HEALTH}), as defined in setWithAndroidBatteryValues
     * @param batteryPlugged ({@link android.os.BatteryManager#EXTRA_PLUGGED}), as defined in setWithAndroidBatteryValues
     * @param currentLevel   ({@link android.os.BatteryManager#EXTRA_LEVEL})
     * @param levelScale     scale to apply to current level ({@link android.os.BatteryManager#EXTRA_SCALE})
     */
    public ObBattery(boolean present,
                     int batteryStatus,
                     int batteryHealth,
                     int batteryPlugged,
                     int currentLevel,
                     int levelScale) {
        setWithAndroidBatteryValues(present, batteryStatus, batteryHealth, batteryPlugged, currentLevel, levelScale);
    }

    /**
     * Forces all battery values to be set using android battery constants.
     *
     * @param present        ({@link android.os.BatteryManager#EXTRA_PRESENT})
     * @param batteryStatus  ({@link android.os.BatteryManager#EXTRA_STATUS})
     * @param batteryHealth  ({@link android.os.BatteryManager#EXTRA_HEALTH})
     * @param batteryPlugged ({@link android.os.BatteryManager#EXTRA_PLUGGED})
     * @param currentLevel   ({@link android.os.BatteryManager#EXTRA_LEVEL})
     * @param levelScale     scale to apply to current level ({@link android.os.BatteryManager#EXTRA_SCALE})
     */
    public void setWithAndroidBatteryValues(boolean present,
                                            int batteryStatus,
                                            int batteryHealth,
                                            int batteryPlugged,
                                            int currentLevel,
                                            int levelScale) {
        setWithAndroidBatteryStatus(batteryStatus);
        setWithAndroidBatteryPlugged(batteryPlugged);
        setWithAndroidBatteryHealth(batteryHealth);
        setMaxLevel(levelScale);
        setCurrentLevel(currentLevel);
    }

    /**
     * Set the {@link ObBattery#mPlugState} to the a matching enum for the supplied android
     * {@link android.os.BatteryManager#EXTRA_PLUGGED} value.
     *
     * @param plugged value from {@link android.os.BatteryManager#EXTRA_PLUGGED}
     */
    public void setWithAndroidBatteryPlugged(int plugged) {
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                setPlugState(PlugState.AC);
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                setPlugState(PlugState.USB);
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                setPlugState(PlugState.WIRELESS);
                break;
            default:
                setPlugState(PlugState.UNKNOWN);
                break;
        }
    }

    /**
     * Set the {@link ObBattery#mChargeState} to the a matching enum for the supplied android
     * {@link android.os.BatteryManager#EXTRA_STATUS} value.
     *
     * @param status value from {@link android.os.BatteryManager#EXTRA_STATUS}
     */
    public void setWithAndroidBatteryStatus(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                setChargeState(ChargeState.DISCHARGING);
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                setChargeState(ChargeState.FULL);
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                setChargeState(ChargeState.NOT_CHARGING);
                break;
            case BatteryManager.BATTERY_STATUS_CHARGING:
                setChargeState(ChargeState.CHARGING);
                break;
            default:
                setChargeState(ChargeState.UNKNOWN);
                break;
        }
    }

    /**
     * Set the {@link ObBattery#mHealth} to the a matching enum for the supplied android
     * {@link android.os.BatteryManager#EXTRA_HEALTH} value.
     *
     * @param health value from {@link android.os.BatteryManager#EXTRA_HEALTH}
     */
    public void setWithAndroidBatteryHealth(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_DEAD:
                setHealth(Health.DEAD);
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                setHealth(Health.GOOD);
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                setHealth(Health.OVERHEAT);
                break;
            case BatteryManager.BATTERY_HEALTH_COLD:
                setHealth(Health.COLD);
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                setHealth(Health.OVER_VOLTAGE);
                break;
            // The platform's unspecified failure is reported as FAILED.
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                setHealth(Health.FAILED);
                break;
            default:
                setHealth(Health.UNKNOWN);
                break;
        }
    }

    /**
     * The plug state to annotate battery health.
     */
    public enum PlugState {
        UNKNOWN, WIRELESS, USB, AC
    }

    /**
     * The charge state to annotate battery health.
     */
    public enum ChargeState {
        UNKNOWN, DISCHARGING, NOT_CHARGING, CHARGING, FULL
    }

    /**
     * The battery state to annotate battery health.
     */
    public enum Health {
        UNKNOWN, FAILED, DEAD, COLD, OVERHEAT, OVER_VOLTAGE, GOOD
    }

    /**
     * @see ObBattery#mMaxLevel
     */
    public int getMaxLevel() {
        return mMaxLevel;
    }

    /**
     * @see ObBattery#mCurrentLevel
     */
    public int getCurrentLevel() {
        return mCurrentLevel;
    }

    /**
     * @see ObBattery#mHealth
     */
    public Health getHealth() {
        return mHealth;
    }

    /**
     * @see ObBattery#mChargeState
     */
    public ChargeState getChargeState() {
        return mChargeState;
    }

    /**
     * @see ObBattery#mPlugState
     */
    public PlugState getPlugState() {
        return mPlugState;
    }

    /**
     * @see ObBattery#mMaxLevel
     */
    public void setMaxLevel(int maxLevel) {
        mMaxLevel = maxLevel;
    }

    /**
     * @see ObBattery#mCurrentLevel
     */
    public void setCurrentLevel(int currentLevel) {
        mCurrentLevel = currentLevel;
    }

    /**
     * @see ObBattery#mHealth
     */
    public void setHealth(Health health) {
        mHealth = health;
    }

    /**
     * @see ObBattery#mChargeState
     */
    public void setChargeState(ChargeState chargeState) {
        mChargeState = chargeState;
    }

    /**
     * @see ObBattery#mPlugState
     */
    public void setPlugState(PlugState plugState) {
        mPlugState = plugState;
    }

    @Override
    public String toString() {
        return "ObBattery{" +
                "maxLevel=" + mMaxLevel +
                ", currentLevel=" + mCurrentLevel +
                ", plugState=" + mPlugState +
                ", chargeState=" + mChargeState +
                ", health=" + mHealth +
                '}';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ObBattery)) {
            return false;
        }

        ObBattery that = (ObBattery) other;
        return mMaxLevel == that.mMaxLevel
                && mCurrentLevel == that.mCurrentLevel
                && mPlugState == that.mPlugState
                && mChargeState == that.mChargeState
                && mHealth == that.mHealth;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * (31 * (31 * mMaxLevel + mCurrentLevel) + (mPlugState != null ? mPlugState.hashCode() : 0)) + (mChargeState != null ? mChargeState.hashCode() : 0)) + (mHealth != null ? mHealth.hashCode() : 0);
    }
}
