/*
 * Models an Eddystone UID beacon, identified by a namespace id and an instance id, plus its MAC
 * address and an optional transmit power. Identity for equals and hashCode comes only from the
 * namespace and instance pair, so the same beacon seen with different MAC or power values compares
 * equal. Gson serializes the fields under their annotated keys, together with the UID trackable
 * type string.
 */
package com.solviren.observer.scanners.bluetooth.model;

import com.google.gson.annotations.SerializedName;
import com.solviren.observer.common.model.ObTrackable;

public class ObEddystoneUID extends ObBluetoothDevice {


    @SerializedName("trackable_type")
    protected String TRACKABLE_TYPE = getTrackableType().getValue();

    @SerializedName("namespace")
    protected String mNamespaceId;
    /**
     * The instance id is written under the "major" JSON key, the same key ObIBeacon uses for its
     * major number.
     */
    @SerializedName("major")
    protected String mInstanceId;

    /**
     * Boxed so an absent power level can be kept as null rather than a made-up number.
     */
    @SerializedName("txPower")
    protected Integer mTxPower;


    public ObEddystoneUID(String mac, String namespaceId, String instanceId, Integer txPower) {
        this.mMacAddress = mac;
        this.mNamespaceId = namespaceId;
        this.mInstanceId = instanceId;
        this.mTxPower = txPower;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public String getNamespaceId() {
        return mNamespaceId;
    }

    @Override
    public ObTrackable.ObTrackableType getTrackableType() {
        return ObTrackable.ObTrackableType.TRACKABLE_EDDYSTONE_UID;
    }

    public Integer getTxPower() {
        return mTxPower;
    }

    public void setInstanceId(String mInstanceId) {
        this.mInstanceId = mInstanceId;
    }

    public void setNamespaceId(String mNamespaceId) {
        this.mNamespaceId = mNamespaceId;
    }

    public void setTxPower(Integer mTxPower) {
        this.mTxPower = mTxPower;
    }

    @Override
    public String toString() {
        return "ObEddystoneUID{" +
                "mac='" + mMacAddress + '\'' +
                ", namespaceId='" + mNamespaceId + '\'' +
                ", instanceId='" + mInstanceId + '\'' +
                ", txPower=" + mTxPower +
                '}';
    }

    /**
     * Only the namespace and instance ids count; MAC and txPower are ignored, and a null id equals
     * only another null id in the same slot.
     */
    @Override
    public boolean equals(Object o) {

        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        else if (!(o instanceof ObEddystoneUID)) {
            return false;
        }
        else {
            ObEddystoneUID other = (ObEddystoneUID) o;
            // Null-safe comparison: if this namespace is null the other must be null too,
            // otherwise String.equals decides.
            if (mNamespaceId != null ? !mNamespaceId.equals(other.mNamespaceId) : other.mNamespaceId != null) {
                isEqual = false;
            }
            else if (mInstanceId != null ? !mInstanceId.equals(other.mInstanceId) : other.mInstanceId != null) {
                isEqual = false;
            }
        }

        return isEqual;
    }

    /**
     * Uses the same two fields as equals, so equal objects share a hash; a null id adds 0, e.g.
     * namespace null and instance "ab" gives 31 * 0 + "ab".hashCode().
     */
    @Override
    public int hashCode() {
        int result = mNamespaceId != null ? mNamespaceId.hashCode() : 0;
        result = 31 * result + (mInstanceId != null ? mInstanceId.hashCode() : 0);
        return result;
    }
}
