/*
 * Models an Eddystone URL beacon: the broadcast URL, its MAC address and an optional transmit
 * power, serialized by Gson with the URL trackable type string. Equality and hashing rest on the
 * URL alone, so two devices broadcasting the same URL count as one entry in hash-based
 * collections.
 */
package com.solviren.observer.scanners.bluetooth.model;

import com.google.gson.annotations.SerializedName;
import com.solviren.observer.common.model.ObTrackable;

public class ObEddystoneURL extends ObBluetoothDevice {


    @SerializedName("trackable_type")
    protected String TRACKABLE_TYPE = getTrackableType().getValue();

    @SerializedName("url")
    protected String mUrl;
    @SerializedName("txPower")
    protected Integer mTxPower;


    public ObEddystoneURL(String mac, String url, Integer txPower) {
        this.mMacAddress = mac;
        this.mUrl = url;
        this.mTxPower = txPower;
    }

    @Override
    public ObTrackable.ObTrackableType getTrackableType() {
        return ObTrackable.ObTrackableType.TRACKABLE_EDDYSTONE_URL;
    }

    public Integer getTxPower() {
        return mTxPower;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setTxPower(Integer mTxPower) {
        this.mTxPower = mTxPower;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    @Override
    public String toString() {
        return "ObEddystoneURL{" +
                "mac='" + mMacAddress + '\'' +
                ", url='" + mUrl + '\'' +
                ", txPower=" + mTxPower +
                '}';
    }

    /**
     * A subclass instance passes the instanceof test, so equality here depends only on the URL.
     */
    @Override
    public boolean equals(Object o) {

        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        else if (!(o instanceof ObEddystoneURL)) {
            // Unlike the identity case, this branch does not return early and instead falls
            // through to return false.
            isEqual = false;
        }
        else {
            ObEddystoneURL other = (ObEddystoneURL) o;
            if (mUrl != null ? !mUrl.equals(other.mUrl) : other.mUrl != null) {
                isEqual = false;
            }
        }

        return isEqual;
    }

    /**
     * Consistent with equals: the hash is the URL's hash, or 0 when the URL is null, so every
     * null-URL instance lands in the same bucket.
     */
    @Override
    public int hashCode() {
        int result = mUrl != null ? mUrl.hashCode() : 0;

        return result;
    }
}
