/*
 * WCDMA cell model that adds six identity fields to the shared signal fields. Its equality depends
 * on identity alone. equals and hashCode use exactly those six fields and treat nulls safely, so
 * readings of one cell taken at different times or strengths compare equal and collapse into one
 * entry in hash-based sets. Gson writes each field under its annotated key, together with the
 * constant trackable type.
 */
package com.solviren.observer.scanners.celltower.model;

import com.google.gson.annotations.SerializedName;
import com.solviren.observer.common.model.ObTrackable;

public class ObCellWcdma extends ObCellTower {
    /**
     * Initialized by calling getTrackableType during construction, which works because the
     * override returns a constant without reading instance fields. As an instance field, it is
     * written by Gson into each serialized object under trackable_type.
     */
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
    @SerializedName("psc")
    private Integer mPsc;
    @SerializedName("uarfcn")
    private Integer mUarfcn;

    /**
     * Only the six identity fields count, so signal values, timestamp and registration are
     * ignored. A null field matches only null, so cid null against cid 5 is unequal. A null
     * argument fails the instanceof test and gives false.
     */
    @Override
    public boolean equals(final Object o) {
        boolean isEqual;
        if (this == o) {
            isEqual = true;
        } else if (o instanceof ObCellWcdma) {
            final ObCellWcdma that = (ObCellWcdma) o;

            isEqual = (mCid != null ? mCid.equals(that.mCid) : that.mCid == null) &&
                    (mLac != null ? mLac.equals(that.mLac) : that.mLac == null) &&
                    (mMcc != null ? mMcc.equals(that.mMcc) : that.mMcc == null) &&
                    (mMnc != null ? mMnc.equals(that.mMnc) : that.mMnc == null) &&
                    (mPsc != null ? mPsc.equals(that.mPsc) : that.mPsc == null) &&
                    (mUarfcn != null ? mUarfcn.equals(that.mUarfcn) : that.mUarfcn == null);
        } else {
            isEqual = false;
        }
        return isEqual;
    }

    public Integer getCid() {
        return mCid;
    }

    public Integer getLac() {
        return mLac;
    }

    public Integer getMcc() {
        return mMcc;
    }

    public Integer getMnc() {
        return mMnc;
    }

    public Integer getPsc() {
        return mPsc;
    }

    @Override
    public ObTrackable.ObTrackableType getTrackableType() {
        return ObTrackable.ObTrackableType.TRACKABLE_CELL_WCDMA;
    }

    public Integer getUarfcn() {
        return mUarfcn;
    }

    /**
     * Uses the same six fields as equals, with the usual multiplier 31 and 0 for null. For
     * example, cid 1 with all other fields null gives 1 × 31^5 = 28629151, and all fields null
     * gives 0.
     */
    @Override
    public int hashCode() {
        int result = mCid != null ? mCid.hashCode() : 0;
        result = 31 * result + (mLac != null ? mLac.hashCode() : 0);
        result = 31 * result + (mMcc != null ? mMcc.hashCode() : 0);
        result = 31 * result + (mMnc != null ? mMnc.hashCode() : 0);
        result = 31 * result + (mPsc != null ? mPsc.hashCode() : 0);
        result = 31 * result + (mUarfcn != null ? mUarfcn.hashCode() : 0);
        return result;
    }

    public void setCid(final Integer cid) {
        mCid = cid;
    }

    public void setLac(final Integer lac) {
        mLac = lac;
    }

    public void setMcc(final Integer mcc) {
        mMcc = mcc;
    }

    public void setMnc(final Integer mnc) {
        mMnc = mnc;
    }

    public void setPsc(final Integer psc) {
        mPsc = psc;
    }

    public void setUarfcn(final Integer uarfcn) {
        mUarfcn = uarfcn;
    }

    /**
     * Prints the identity fields and the shared signal values, omitting the timestamp and
     * trackable type; null fields print as "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ObCellWcdma");
        sb.append("{isRegistered=").append(mIsRegistered);
        sb.append(", cid=").append(mCid);
        sb.append(", lac=").append(mLac);
        sb.append(", mcc=").append(mMcc);
        sb.append(", mnc=").append(mMnc);
        sb.append(", psc=").append(mPsc);
        sb.append(", uarfcn=").append(mUarfcn);
        sb.append(", dbm=").append(mDbm);
        sb.append(", asu=").append(mAsu);
        sb.append(", signalStrength=").append(mSignalStrength);
        sb.append('}');
        return sb.toString();
    }
}
