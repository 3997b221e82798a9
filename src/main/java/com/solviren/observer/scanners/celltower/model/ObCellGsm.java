package com.solviren.observer.scanners.celltower.model;

import com.google.gson.annotations.SerializedName;
import com.solviren.observer.common.model.ObTrackable;

/**
 * Model of one GSM cell. Equality and hash code use the cell identity fields only.
 */
public class ObCellGsm extends ObCellTower {

    @SerializedName("trackable_type")
    private final String TRACKABLE_TYPE = getTrackableType().getValue();

    @SerializedName("cid")
    private Integer mCid;

    @SerializedName("lac")
    private Integer mLac;

    @SerializedName("mcc")
    private Integer mMcc;

    @SerializedName("mnc")
    private Integer mMnc;

    @SerializedName("bsic")
    private Integer mBsic;

    @SerializedName("arfcn")
    private Integer mArfcn;

    @Override
    public boolean equals(final Object o) {
        boolean isEqual;
        if (this == o) {
            isEqual = true;
        } else if (o instanceof ObCellGsm) {
            final ObCellGsm that = (ObCellGsm) o;
            isEqual = (mCid != null ? mCid.equals(that.mCid) : that.mCid == null) &&
                    (mLac != null ? mLac.equals(that.mLac) : that.mLac == null) &&
                    (mMcc != null ? mMcc.equals(that.mMcc) : that.mMcc == null) &&
                    (mMnc != null ? mMnc.equals(that.mMnc) : that.mMnc == null) &&
                    (mBsic != null ? mBsic.equals(that.mBsic) : that.mBsic == null) &&
                    (mArfcn != null ? mArfcn.equals(that.mArfcn) : that.mArfcn == null);
        } else {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        int result = mCid != null ? mCid.hashCode() : 0;
        result = 31 * result + (mLac != null ? mLac.hashCode() : 0);
        result = 31 * result + (mMcc != null ? mMcc.hashCode() : 0);
        result = 31 * result + (mMnc != null ? mMnc.hashCode() : 0);
        result = 31 * result + (mBsic != null ? mBsic.hashCode() : 0);
        result = 31 * result + (mArfcn != null ? mArfcn.hashCode() : 0);
        return result;
    }

    @Override
    public ObTrackable.ObTrackableType getTrackableType() {
        return ObTrackable.ObTrackableType.TRACKABLE_CELL_GSM;
    }

    public Integer getCid() {
        return mCid;
    }

    public void setCid(final Integer cid) {
        mCid = cid;
    }

    public Integer getLac() {
        return mLac;
    }

    public void setLac(final Integer lac) {
        mLac = lac;
    }

    public Integer getMcc() {
        return mMcc;
    }

    public void setMcc(final Integer mcc) {
        mMcc = mcc;
    }

    public Integer getMnc() {
        return mMnc;
    }

    public void setMnc(final Integer mnc) {
        mMnc = mnc;
    }

    public Integer getBsic() {
        return mBsic;
    }

    public void setBsic(final Integer bsic) {
        mBsic = bsic;
    }

    public Integer getArfcn() {
        return mArfcn;
    }

    public void setArfcn(final Integer arfcn) {
        mArfcn = arfcn;
    }
}
