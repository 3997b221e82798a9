/*
 * Models a beacon sending an Eddystone EID frame. ObBluetoothDevice.createBle builds it from the
 * MAC, the EID as a string and the advertised transmit power, with no RSSI. Unlike the base class,
 * it compares and hashes by the EID string alone.
 */
package com.solviren.observer.scanners.bluetooth.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model for Eddystone EID Beacons
 */
public class ObEddystoneEID extends ObBluetoothDevice {

    /**
     * Filled through the overridden getTrackableType during instance initialisation, so it holds
     * the EID kind.
     */
    @SerializedName("trackable_type")
    protected String TRACKABLE_TYPE = getTrackableType().getValue();
    @SerializedName("eid")
    protected String mEid;
    @SerializedName("txPower")
    protected Integer mTxPower;

    public ObEddystoneEID(final String macAddress, final String eid, final Integer txPower) {
        super();
        this.mMacAddress = macAddress;
        this.mEid = eid;
        this.mTxPower = txPower;
    }

    /**
     * Equal when both EIDs are equal strings or both are null. The MAC, transmit power and
     * timestamp are ignored, so two sightings with the same EID but different MACs are equal. Only
     * other ObEddystoneEID instances can match.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ObEddystoneEID)) return false;

        final ObEddystoneEID that = (ObEddystoneEID) o;
        if (mEid != null) {
            return mEid.equals(that.mEid);
        } else if (that.mEid != null) {
            return false;
        }
        return true;
    }

    public String getEid() {
        return mEid;
    }

    public void setEid(final String eid) {
        this.mEid = eid;
    }

    /**
     * Unboxes the stored Integer and widens it to a float on return.
     */
    public float getTxPower() {
        return mTxPower;
    }

    public void setTxPower(final Integer txPower) {
        this.mTxPower = txPower;
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, with 0 for a null EID.
        int result = mEid != null ? mEid.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "ObEddystoneEID{" +
                "mac='" + mMacAddress + '\'' +
                ", eid=" + mEid +
                ", txPower=" + mTxPower +
                '}';
    }

    @Override
    public ObTrackableType getTrackableType(){
        return ObTrackableType.TRACKABLE_EDDYSTONE_EID;
    }
}
