package com.solviren.observer.scanners.celltower.model;

import com.google.gson.annotations.SerializedName;
import com.solviren.observer.common.model.ObTrackable;

/**
 * Model of one LTE cell. Equality and hash code use the cell identity fields only.
 */
public class ObCellLte extends ObCellTower {

    @SerializedName("trackable_type")
    private final String TRACKABLE_TYPE = getTrackableType().getValue();

    @SerializedName("ci")
    private Integer mCi;

    @SerializedName("mcc")
    private Integer mMcc;

    @SerializedName("mnc")
    private Integer mMnc;

    @SerializedName("pci")
    private Integer mPci;

    @SerializedName("tac")
    private Integer mTac;

    @SerializedName("earfcn")
    private Integer mEarfcn;

    @SerializedName("rsrp")
    private Integer mRsrp;

    @SerializedName("rsrq")
    private Integer mRsrq;

    @SerializedName("rssnr")
    private Integer mRssnr;

    @Override
    public boolean equals(final Object o) {
        boolean isEqual;
        if (this == o) {
            isEqual = true;
        } else if (o instanceof ObCellLte) {
            final ObCellLte that = (ObCellLte) o;
            isEqual = (mCi != null ? mCi.equals(that.mCi) : that.mCi == null) &&
                    (mMcc != null ? mMcc.equals(that.mMcc) : that.mMcc == null) &&
                    (mMnc != null ? mMnc.equals(that.mMnc) : that.mMnc == null) &&
                    (mPci != null ? mPci.equals(that.mPci) : that.mPci == null) &&
                    (mTac != null ? mTac.equals(that.mTac) : that.mTac == null) &&
                    (mEarfcn != null ? mEarfcn.equals(that.mEarfcn) : that.mEarfcn == null);
        } else {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        int result = mCi != null ? mCi.hashCode() : 0;
        result = 31 * result + (mMcc != null ? mMcc.hashCode() : 0);
        result = 31 * result + (mMnc != null ? mMnc.hashCode() : 0);
        result = 31 * result + (mPci != null ? mPci.hashCode() : 0);
        result = 31 * result + (mTac != null ? mTac.hashCode() : 0);
        result = 31 * result + (mEarfcn != null ? mEarfcn.hashCode() : 0);
        return result;
    }

    @Override
    public ObTrackable.ObTrackableType getTrackableType() {
        return ObTrackable.ObTrackableType.TRACKABLE_CELL_LTE;
    }

    public Integer getCi() {
        return mCi;
    }

    public void setCi(final Integer ci) {
        mCi = ci;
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

    public Integer getPci() {
        return mPci;
    }

    public void setPci(final Integer pci) {
        mPci = pci;
    }

    public Integer getTac() {
        return mTac;
    }

    public void setTac(final Integer tac) {
        mTac = tac;
    }

    public Integer getEarfcn() {
        return mEarfcn;
    }

    public void setEarfcn(final Integer earfcn) {
        mEarfcn = earfcn;
    }

    public Integer getRsrp() {
        return mRsrp;
    }

    public void setRsrp(final Integer rsrp) {
        mRsrp = rsrp;
    }

    public Integer getRsrq() {
        return mRsrq;
    }

    public void setRsrq(final Integer rsrq) {
        mRsrq = rsrq;
    }

    public Integer getRssnr() {
        return mRssnr;
    }

    public void setRssnr(final Integer rssnr) {
        mRssnr = rssnr;
    }
}
