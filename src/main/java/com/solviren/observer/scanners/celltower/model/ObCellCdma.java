package com.solviren.observer.scanners.celltower.model;

import com.google.gson.annotations.SerializedName;
import com.solviren.observer.common.model.ObTrackable;

/**
 * Model of one CDMA cell. Equality and hash code use the cell identity fields only.
 */
public class ObCellCdma extends ObCellTower {

    @SerializedName("trackable_type")
    private final String TRACKABLE_TYPE = getTrackableType().getValue();

    @SerializedName("bid")
    private Integer mBid;

    @SerializedName("nid")
    private Integer mNid;

    @SerializedName("sid")
    private Integer mSid;

    @SerializedName("latitude")
    private Integer mLatitude;

    @SerializedName("longitude")
    private Integer mLongitude;

    @SerializedName("cdmadbm")
    private Integer mCdmaDbm;

    @SerializedName("cdmalevel")
    private Integer mCdmaLevel;

    @SerializedName("cdmaecio")
    private Integer mCdmaEcio;

    @SerializedName("evdodbm")
    private Integer mEvdoDbm;

    @SerializedName("evdoecio")
    private Integer mEvdoEcio;

    @SerializedName("evdolevel")
    private Integer mEvdoLevel;

    @SerializedName("evdosnr")
    private Integer mEvdoSnr;

    @Override
    public boolean equals(final Object o) {
        boolean isEqual;
        if (this == o) {
            isEqual = true;
        } else if (o instanceof ObCellCdma) {
            final ObCellCdma that = (ObCellCdma) o;
            isEqual = (mBid != null ? mBid.equals(that.mBid) : that.mBid == null) &&
                    (mNid != null ? mNid.equals(that.mNid) : that.mNid == null) &&
                    (mSid != null ? mSid.equals(that.mSid) : that.mSid == null) &&
                    (mLatitude != null ? mLatitude.equals(that.mLatitude) : that.mLatitude == null) &&
                    (mLongitude != null ? mLongitude.equals(that.mLongitude) : that.mLongitude == null);
        } else {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        int result = mBid != null ? mBid.hashCode() : 0;
        result = 31 * result + (mNid != null ? mNid.hashCode() : 0);
        result = 31 * result + (mSid != null ? mSid.hashCode() : 0);
        result = 31 * result + (mLatitude != null ? mLatitude.hashCode() : 0);
        result = 31 * result + (mLongitude != null ? mLongitude.hashCode() : 0);
        return result;
    }

    @Override
    public ObTrackable.ObTrackableType getTrackableType() {
        return ObTrackable.ObTrackableType.TRACKABLE_CELL_CDMA;
    }

    public Integer getBid() {
        return mBid;
    }

    public void setBid(final Integer bid) {
        mBid = bid;
    }

    public Integer getNid() {
        return mNid;
    }

    public void setNid(final Integer nid) {
        mNid = nid;
    }

    public Integer getSid() {
        return mSid;
    }

    public void setSid(final Integer sid) {
        mSid = sid;
    }

    public Integer getLatitude() {
        return mLatitude;
    }

    public void setLatitude(final Integer latitude) {
        mLatitude = latitude;
    }

    public Integer getLongitude() {
        return mLongitude;
    }

    public void setLongitude(final Integer longitude) {
        mLongitude = longitude;
    }

    public Integer getCdmaDbm() {
        return mCdmaDbm;
    }

    public void setCdmaDbm(final Integer cdmaDbm) {
        mCdmaDbm = cdmaDbm;
    }

    public Integer getCdmaLevel() {
        return mCdmaLevel;
    }

    public void setCdmaLevel(final Integer cdmaLevel) {
        mCdmaLevel = cdmaLevel;
    }

    public Integer getCdmaEcio() {
        return mCdmaEcio;
    }

    public void setCdmaEcio(final Integer cdmaEcio) {
        mCdmaEcio = cdmaEcio;
    }

    public Integer getEvdoDbm() {
        return mEvdoDbm;
    }

    public void setEvdoDbm(final Integer evdoDbm) {
        mEvdoDbm = evdoDbm;
    }

    public Integer getEvdoEcio() {
        return mEvdoEcio;
    }

    public void setEvdoEcio(final Integer evdoEcio) {
        mEvdoEcio = evdoEcio;
    }

    public Integer getEvdoLevel() {
        return mEvdoLevel;
    }

    public void setEvdoLevel(final Integer evdoLevel) {
        mEvdoLevel = evdoLevel;
    }

    public Integer getEvdoSnr() {
        return mEvdoSnr;
    }

    public void setEvdoSnr(final Integer evdoSnr) {
        mEvdoSnr = evdoSnr;
    }
}
