/*
 * Turns Android CellInfo readings into serializable tracking models, one subclass per radio type,
 * and holds the signal fields those subclasses share. fromCellInfo picks a factory by the
 * reading's runtime type. Each factory copies identity and signal values through nullIfUnknown or
 * nullIfEqual, so platform placeholder values arrive as null instead of as numbers. Every factory
 * then maps the platform level to the SignalStrength enum, stamps the conversion time and copies
 * the registered flag. The factories are static and keep no state between calls, so each call
 * builds and returns a new model.
 */
package com.solviren.observer.scanners.celltower.model;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;

import com.google.gson.annotations.SerializedName;
import com.solviren.observer.common.model.ObTrackable;

/**
 * Observer Cell Tower POJO
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public abstract class ObCellTower implements ObTrackable {
    /**
     * Value reported by the platform when a field is unavailable
     */
    private static int UNKNOWN_VALUE = Integer.MAX_VALUE;

    /**
     * Sentinel for getAsuLevel results: an ASU of exactly 99 is stored as null, while every other
     * value, including 0, is kept.
     */
    private static int UNKNOWN_ASU_VALUE = 99;

    /**
     * All five shared fields are boxed so they can hold null for values the platform did not
     * report; Gson takes the JSON keys from the annotations, so renaming a Java field does not
     * change the output.
     */
    @SerializedName("isRegistered")
    protected Boolean mIsRegistered;

    @SerializedName("asu")
    protected Integer mAsu;

    @SerializedName("dbm")
    protected Integer mDbm;

    @SerializedName("signalStrength")
    protected SignalStrength mSignalStrength;

    /**
     * Wall-clock milliseconds taken when the factory built the model, not a time reported by the
     * radio.
     */
    @SerializedName("timestamp")
    protected Long mTimestamp;

    /**
     * Dispatches on the runtime subclass and handles only LTE, CDMA, GSM and WCDMA. Any other
     * CellInfo subtype ends in the RuntimeException below instead of a null return. So does a null
     * argument, because instanceof is false for null.
     */
    public static ObCellTower fromCellInfo(final CellInfo cellInfo) {
        ObCellTower model;
        // Handle LTE
        if (cellInfo instanceof CellInfoLte) {
            model = createLteCell((CellInfoLte) cellInfo);
        }// Handle CDMA
        else if (cellInfo instanceof CellInfoCdma) {
            model = createCdmaCell((CellInfoCdma) cellInfo);
        }
        // Handle GSM
        else if (cellInfo instanceof CellInfoGsm) {
            model = createGsmCell((CellInfoGsm) cellInfo);
        }
        // Handle WCDMA
        else if (cellInfo instanceof CellInfoWcdma) {
            model = createWcdmaCell((CellInfoWcdma) cellInfo);
        } else {
            throw new RuntimeException("Unknown cell info " + cellInfo);
        }

        return model;
    }

    /**
     * Convert 'UNKNOWN_VALUE' to null
     */
    private static Integer nullIfUnknown(final int value) {
        // Used for fields whose platform placeholder is Integer.MAX_VALUE: a getCid() of
        // 2147483647 becomes null, while 0 or a negative value is kept as is.
        return nullIfEqual(value, UNKNOWN_VALUE);
    }

    /**
     * Convert value to null if equal to unknownValue
     *
     * @param value        - should validate
     * @param unknownValue - compare to value
     */
    private static Integer nullIfEqual(final int value, final int unknownValue) {
        // Boxes value unless it matches the sentinel; with unknownValue 99, an input of 99 gives
        // null and 12 gives Integer 12.
        return value == unknownValue ? null : value;
    }

    /**
     * Convert android SignalStrength level to our own enum
     */
    private static ObCellTower.SignalStrength toSignalStrength(final int level) {
        ObCellTower.SignalStrength signalStrength;
        // The default label shares the NONE_OR_UNKNOWN branch, so any level outside the four named
        // ones, say 7 or -1, maps to NONE_OR_UNKNOWN and signalStrength is always assigned before
        // the return.
        switch (level) {
            default:
            case CellSignalStrength.SIGNAL_STRENGTH_NONE_OR_UNKNOWN:
                signalStrength = ObCellTower.SignalStrength.NONE_OR_UNKNOWN;
                break;
            case CellSignalStrength.SIGNAL_STRENGTH_POOR:
                signalStrength = ObCellTower.SignalStrength.POOR;
                break;
            case CellSignalStrength.SIGNAL_STRENGTH_MODERATE:
                signalStrength = ObCellTower.SignalStrength.MODERATE;
                break;
            case CellSignalStrength.SIGNAL_STRENGTH_GOOD:
                signalStrength = ObCellTower.SignalStrength.GOOD;
                break;
            case CellSignalStrength.SIGNAL_STRENGTH_GREAT:
                signalStrength = ObCellTower.SignalStrength.GREAT;
                break;
        }
        return signalStrength;
    }

    /**
     * Identity comes from the base station, network and system ids plus the identity's latitude
     * and longitude. The CDMA and EVDO signal values each pass through nullIfUnknown. After them,
     * the shared dBm, ASU, level, timestamp and registration are filled in the same way as in the
     * other factories.
     */
    public static ObCellCdma createCdmaCell(final CellInfoCdma cellInfo) {
        final CellIdentityCdma cellIdentity = cellInfo.getCellIdentity();
        final CellSignalStrengthCdma cellSignalStrength = cellInfo.getCellSignalStrength();
        final ObCellCdma model = new ObCellCdma();

        // fill in cell identity model

        model.setBid(nullIfUnknown(cellIdentity.getBasestationId()));
        model.setNid(nullIfUnknown(cellIdentity.getNetworkId()));
        model.setSid(nullIfUnknown(cellIdentity.getSystemId()));

        // noinspection Since15
        model.setLatitude(nullIfUnknown(cellIdentity.getLatitude()));

        // noinspection Since15
        model.setLongitude(nullIfUnknown(cellIdentity.getLongitude()));

        // fill in cell signal strength model
        // noinspection Since15
        model.setCdmaDbm(nullIfUnknown(cellSignalStrength.getCdmaDbm()));

        // noinspection Since15
        model.setCdmaLevel(nullIfUnknown(cellSignalStrength.getCdmaLevel()));

        // noinspection Since15
        model.setCdmaEcio(nullIfUnknown(cellSignalStrength.getCdmaEcio()));

        // noinspection Since15
        model.setEvdoDbm(nullIfUnknown(cellSignalStrength.getEvdoDbm()));

        // noinspection Since15
        model.setEvdoEcio(nullIfUnknown(cellSignalStrength.getEvdoEcio()));

        // noinspection Since15
        model.setEvdoLevel(nullIfUnknown(cellSignalStrength.getEvdoLevel()));

        // noinspection Since15
        model.setEvdoSnr(nullIfUnknown(cellSignalStrength.getEvdoSnr()));

        // noinspection Since15
        model.setDbm(nullIfUnknown(cellSignalStrength.getDbm()));

        // ASU has its own sentinel of 99 rather than Integer.MAX_VALUE, so it goes through
        // nullIfEqual instead of nullIfUnknown.
        model.setAsu(nullIfEqual(cellSignalStrength.getAsuLevel(), UNKNOWN_ASU_VALUE));

        model.setSignalStrength(toSignalStrength(cellSignalStrength.getLevel()));

        model.setTimestamp(System.currentTimeMillis());
        model.setRegistered(cellInfo.isRegistered());
        return model;
    }

    /**
     * Fills cid, mcc, mnc, bsic, arfcn and lac from the identity, each through nullIfUnknown. The
     * shared dBm, ASU, level, timestamp and registration flag follow.
     */
    public static ObCellGsm createGsmCell(final CellInfoGsm cellInfo) {
        final CellIdentityGsm cellIdentity = cellInfo.getCellIdentity();
        final CellSignalStrengthGsm cellSignalStrength = cellInfo.getCellSignalStrength();
        final ObCellGsm model = new ObCellGsm();

        // fill in cell identity model

        // noinspection Since15
        model.setCid(nullIfUnknown(cellIdentity.getCid()));

        // noinspection Since18
        model.setMcc(nullIfUnknown(cellIdentity.getMcc()));

        // noinspection Since18
        model.setMnc(nullIfUnknown(cellIdentity.getMnc()));

        // noinspection Since24
        model.setBsic(nullIfUnknown(cellIdentity.getBsic()));

        // noinspection Since24
        model.setArfcn(nullIfUnknown(cellIdentity.getArfcn()));

        model.setLac(nullIfUnknown(cellIdentity.getLac()));

        // fill in cell signal strength model
        // noinspection Since15
        model.setDbm(nullIfUnknown(cellSignalStrength.getDbm()));

        // noinspection Since15
        model.setDbm(nullIfUnknown(cellSignalStrength.getDbm()));

        model.setAsu(nullIfEqual(cellSignalStrength.getAsuLevel(), UNKNOWN_ASU_VALUE));

        model.setSignalStrength(toSignalStrength(cellSignalStrength.getLevel()));

        model.setTimestamp(System.currentTimeMillis());
        model.setRegistered(cellInfo.isRegistered());
        return model;
    }

    /**
     * Reads ci, mcc, mnc, pci and tac unconditionally. The four values added on newer platforms
     * are read only behind the runtime SDK checks further down.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static ObCellLte createLteCell(final CellInfoLte cellInfo) {
        final CellIdentityLte cellIdentity = cellInfo.getCellIdentity();
        final CellSignalStrengthLte cellSignalStrength = cellInfo.getCellSignalStrength();
        final ObCellLte model = new ObCellLte();
        // TODO See if the new api can fill pci, tac and earfcn
        // fill in cell identity model

        // noinspection Since17
        model.setCi(nullIfUnknown(cellIdentity.getCi()));

        // noinspection Since17
        model.setMcc(nullIfUnknown(cellIdentity.getMcc()));

        // noinspection Since17
        model.setMnc(nullIfUnknown(cellIdentity.getMnc()));

        // noinspection Since17
        model.setPci(nullIfUnknown(cellIdentity.getPci()));

        // noinspection Since17
        model.setTac(nullIfUnknown(cellIdentity.getTac()));

        // fill in cell signal strength model
        // noinspection Since17
        model.setDbm(nullIfUnknown(cellSignalStrength.getDbm()));

        model.setAsu(nullIfEqual(cellSignalStrength.getAsuLevel(), UNKNOWN_ASU_VALUE));

        model.setSignalStrength(toSignalStrength(cellSignalStrength.getLevel()));

        // These getters do not exist on older platforms, and calling them there would fail with
        // NoSuchMethodError. The checks skip them on such devices and leave earfcn, rsrp, rsrq and
        // rssnr unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            model.setEarfcn(nullIfUnknown(cellIdentity.getEarfcn())); // API 24
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            model.setRsrp(nullIfUnknown(cellSignalStrength.getRsrp())); // API 26
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            model.setRsrq(nullIfUnknown(cellSignalStrength.getRsrq())); // API 26
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            model.setRssnr(nullIfUnknown(cellSignalStrength.getRssnr())); // API 26
        }

        model.setTimestamp(System.currentTimeMillis());
        model.setRegistered(cellInfo.isRegistered());

        return model;
    }

    /**
     * Fills cid, lac, mcc, mnc, psc and uarfcn, each through nullIfUnknown. These six are the only
     * fields ObCellWcdma compares in equals and hashCode, so two readings of one cell taken with
     * different signal values are equal.
     */
    public static ObCellWcdma createWcdmaCell(final CellInfoWcdma cellInfo) {
        final CellIdentityWcdma cellIdentity = cellInfo.getCellIdentity();
        final CellSignalStrengthWcdma cellSignalStrength = cellInfo.getCellSignalStrength();
        final ObCellWcdma model = new ObCellWcdma();

        // fill in cell identity model

        // noinspection Since18
        model.setCid(nullIfUnknown(cellIdentity.getCid()));

        model.setLac(nullIfUnknown(cellIdentity.getLac()));

        // noinspection Since18
        model.setMcc(nullIfUnknown(cellIdentity.getMcc()));

        // noinspection Since18
        model.setMnc(nullIfUnknown(cellIdentity.getMnc()));

        // noinspection Since24
        model.setPsc(nullIfUnknown(cellIdentity.getPsc()));

        // noinspection Since24
        model.setUarfcn(nullIfUnknown(cellIdentity.getUarfcn()));

        // fill in cell signal strength model

        // noinspection Since18
        model.setDbm(nullIfUnknown(cellSignalStrength.getDbm()));

        model.setAsu(nullIfEqual(cellSignalStrength.getAsuLevel(), UNKNOWN_ASU_VALUE));

        model.setSignalStrength(toSignalStrength(cellSignalStrength.getLevel()));

        model.setTimestamp(System.currentTimeMillis());
        model.setRegistered(cellInfo.isRegistered());
        return model;
    }

    public Integer getAsu() {
        return mAsu;
    }

    public Integer getDbm() {
        return mDbm;
    }

    public SignalStrength getSignalStrength() {
        return mSignalStrength;
    }

    public Long getTimestamp() {
        return mTimestamp;
    }

    public Boolean isRegistered() {
        return mIsRegistered;
    }

    public void setAsu(final Integer asu) {
        mAsu = asu;
    }

    public void setDbm(final Integer dbm) {
        mDbm = dbm;
    }

    public void setRegistered(final Boolean registered) {
        mIsRegistered = registered;
    }

    public void setSignalStrength(final SignalStrength signalStrength) {
        mSignalStrength = signalStrength;
    }

    public void setTimestamp(final Long timestamp) {
        mTimestamp = timestamp;
    }

    /**
     * Declared from weakest to strongest. NONE_OR_UNKNOWN also receives any level that
     * toSignalStrength does not recognise.
     */
    public enum SignalStrength {
        // TODO - attach some contextual values (like dBm)?
        NONE_OR_UNKNOWN, POOR, MODERATE, GOOD, GREAT;
    }
}
