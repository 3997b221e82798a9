/*
 * Holds one Eddystone telemetry reading from a Bluetooth device: its battery voltage, temperature,
 * advertisement count and uptime, keyed by MAC address. Gson writes each field under its
 * @SerializedName key, along with a fixed trackable type string, and the setters let a later
 * reading overwrite the stored values in place.
 */
package com.solviren.observer.scanners.bluetooth.model;

import com.google.gson.annotations.SerializedName;
import com.solviren.observer.common.model.ObTrackable;

public class ObEddystoneTLM extends ObBluetoothDevice {


    /**
     * Set from the overridden getTrackableType() when the object is created, so every serialized
     * TLM record carries the TLM type value under "trackable_type" beside the telemetry fields.
     */
    @SerializedName("trackable_type")
    protected String TRACKABLE_TYPE = getTrackableType().getValue();

    @SerializedName("voltage")
    protected int mVoltage;
    @SerializedName("temperature")
    protected float mTemperature;
    @SerializedName("adCount")
    protected long mAdCount;
    @SerializedName("uptime")
    protected long mUptime;


    /**
     * Stores the values exactly as given, with no range checks or unit conversion; mMacAddress is
     * declared in the superclass chain, not here.
     */
    public ObEddystoneTLM(String macAddress, int voltage, float temperature, long adCount, long upTime) {
        this.mMacAddress = macAddress;
        this.mVoltage = voltage;
        this.mTemperature = temperature;
        this.mAdCount = adCount;
        this.mUptime = upTime;
    }

    public long getAdCount() {
        return mAdCount;
    }

    public float getTemperature() {
        return mTemperature;
    }

    @Override
    public ObTrackable.ObTrackableType getTrackableType() {
        return ObTrackable.ObTrackableType.TRACKABLE_EDDYSTONE_TLM;
    }

    public long getUptime() {
        return mUptime;
    }

    public int getVoltage() {
        return mVoltage;
    }

    public void setAdCount(long adCount) {
        this.mAdCount = adCount;
    }

    public void setTemperature(float temperature) {
        this.mTemperature = temperature;
    }

    public void setUptime(long upTime) {
        this.mUptime = upTime;
    }

    public void setVoltage(int voltage) {
        this.mVoltage = voltage;
    }

    /**
     * Lists the MAC and the four telemetry values but leaves out the trackable type string.
     */
    @Override
    public String toString() {
        return "ObEddystoneTLM{" +
                "mac='" + mMacAddress + '\'' +
                ", voltage=" + mVoltage +
                ", temperature=" + mTemperature +
                ", adCount=" + mAdCount +
                ", uptime=" + mUptime +
                '}';
    }
}
