/*
 * Models an iBeacon: UUID, major and minor numbers, MAC address, transmit power, signal strength
 * and an optional estimated distance. Equality and hashing combine the superclass's result with
 * the UUID, major and minor, while power, RSSI and distance play no part. Distance is absent until
 * setDistance is called and reads back as NaN while unset.
 */
package com.solviren.observer.scanners.bluetooth.model;

import com.google.gson.annotations.SerializedName;
import com.solviren.observer.common.model.ObTrackable;

import java.util.UUID;

/**
 * The iBeacon model.
 */
public class ObIBeacon extends ObBluetoothDevice {

    @SerializedName("trackable_type")
    protected String TRACKABLE_TYPE = getTrackableType().getValue();

    /**
     * Starts as null, meaning no estimate yet; the constructor leaves it null, so only setDistance
     * fills it.
     */
    @SerializedName("distance")
    protected Double mDistance = null;

    @SerializedName("uuid")
    protected UUID mUuid;

    @SerializedName("major")
    protected int mMajor;

    @SerializedName("minor")
    protected int mMinor;

    @SerializedName("txPower")
    protected Integer mTxPower;

    @SerializedName("rssi")
    protected Integer mRssi;

    /**
     * Construct an {@link ObIBeacon} object with the given data.
     *
     * @param mac    the beacon's macAddress
     * @param uuid   the beacon's UUID
     * @param major  the beacon's major id
     * @param minor  the beacon's minor id
     * @param txPwr  the beacon's transmitted power
     * @param rssi   the beacon's rssi
     */
    public ObIBeacon(String mac, UUID uuid, int major, int minor, Integer txPwr, Integer rssi)
    {
        // Runs the superclass constructor first; the TRACKABLE_TYPE initializer above also runs
        // before the assignments below.
        super();
        this.mMacAddress = mac;
        this.mUuid = uuid;
        this.mMajor = major;
        this.mMinor = minor;
        this.mTxPower = txPwr;
        this.mRssi = rssi;

    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;

        if (this == o) {
            return true;
        }
        else if (!(o instanceof ObIBeacon)) {
            return false;
        }
        else {
            ObIBeacon other = (ObIBeacon) o;
            // Equal only when super.equals also agrees and UUID, major and minor all match; mUuid
            // must be non-null here, as it is dereferenced directly.
            isEqual = super.equals(o) && mMajor == other.mMajor && mMinor == other.mMinor && mUuid.equals(other.mUuid);
        }

        return isEqual;
    }

    /**
     * Returns NaN when no distance was set, so callers must test with Double.isNaN, because NaN
     * compared with == is never equal even to itself.
     */
    public double getDistance() {
        return mDistance != null ? mDistance : Double.NaN;
    }

    public int getMajor() {
        return mMajor;
    }

    public int getMinor() {
        return mMinor;
    }

    @Override
    public ObTrackable.ObTrackableType getTrackableType() {
        return ObTrackable.ObTrackableType.TRACKABLE_IBEACON;
    }

    public UUID getUuid() {
        return mUuid;
    }

    /**
     * Mixes the superclass hash with UUID, major and minor in that order, each step multiplying by
     * 31; it needs a non-null mUuid just as equals does.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mUuid.hashCode();
        result = 31 * result + mMajor;
        result = 31 * result + mMinor;
        return result;
    }

    public void setDistance(Double mDistance) {
        this.mDistance = mDistance;
    }

    public void setMajor(int mMajor) {
        this.mMajor = mMajor;
    }

    public void setMinor(int mMinor) {
        this.mMinor = mMinor;
    }

    public void setUuid(UUID mUuid) {
        this.mUuid = mUuid;
    }

    /**
     * Leaves out the distance, so a printed beacon does not show whether an estimate has been set.
     */
    @Override
    public String toString() {

        return "ObIBeacon{" +
                "mac=" + mMacAddress +
                ", uuid=" + mUuid +
                ", major=" + mMajor +
                ", minor=" + mMinor +
                ", txPower=" + mTxPower +
                ", rssi=" + mRssi +
                '}';
    }
}
