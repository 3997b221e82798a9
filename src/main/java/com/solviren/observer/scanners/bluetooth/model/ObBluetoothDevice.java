/*
 * Base model for any scanned Bluetooth peripheral, plus the factory that decides which concrete
 * model a BLE sighting becomes. createBle parses the raw advertising payload into AD structures.
 * It returns an iBeacon model or one of four Eddystone models for the first structure it
 * recognises, and falls back to a generic LE device otherwise. The protected parse helpers turn
 * platform integer codes into the enums at the bottom and are called from the subclass
 * constructors. In this class equals and hashCode use only mMacAddress, so the MAC is the key when
 * base-class equality applies.
 */
package com.solviren.observer.scanners.bluetooth.model;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.solviren.observer.common.model.ObTrackable;
import com.solviren.observer.common.util.ParamUtil;
import com.neovisionaries.bluetooth.ble.advertising.ADPayloadParser;
import com.neovisionaries.bluetooth.ble.advertising.ADStructure;
import com.neovisionaries.bluetooth.ble.advertising.EddystoneEID;
import com.neovisionaries.bluetooth.ble.advertising.EddystoneTLM;
import com.neovisionaries.bluetooth.ble.advertising.EddystoneUID;
import com.neovisionaries.bluetooth.ble.advertising.EddystoneURL;
import com.neovisionaries.bluetooth.ble.advertising.IBeacon;

/**
 * Represents a Bluetooth LE or Classic peripheral.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class ObBluetoothDevice implements ObTrackable {

    /**
     * Bond state values
     */
    protected static final String BOND_BONDED_VALUE = "BONDED";
    /**
     * These strings, not the platform's integer bond codes, are what gets serialized.
     */
    protected static final String BOND_BONDING_VALUE = "BONDING";
    protected static final String BOND_NONE_VALUE = "NONE";
    /**
     * The classic and LE models store one of the three constants above. A subclass that does not
     * set this field leaves it null.
     */
    @SerializedName("bondState")
    protected String mBondState;
    /**
     * Mac address
     */
    @SerializedName("mac")
    protected String mMacAddress;
    /**
     * The last time the scan result was seen.
     */
    @SerializedName("timestamp")
    protected Long mTimestamp;

    /**
     * Stamps the creation time. Subclasses that call super() get this timestamp even when they set
     * nothing else, as the Eddystone EID model does.
     */
    public ObBluetoothDevice() {
        this.mTimestamp = System.currentTimeMillis();
    }

    /**
     * Returns null when the result carries no scan record, so callers of this overload must handle
     * null. Otherwise it delegates to the byte-array overload with the record's raw bytes and the
     * result's RSSI.
     */
    public static ObBluetoothDevice createBle(final ScanResult scanResult) {
        if (scanResult.getScanRecord() == null) {
            return null;
        }
        return createBle(
                scanResult.getDevice(),
                scanResult.getRssi(),
                scanResult.getScanRecord().getBytes()
        );
    }

    /**
     * Structures are checked in payload order, and the first iBeacon or Eddystone frame decides
     * the model. For example, a payload holding a flags structure and then an iBeacon structure
     * yields an ObIBeacon, and any later structures are never looked at. With a null record, or no
     * recognised structure, the result is a generic ObBluetoothLeDevice holding the raw record.
     */
    public static ObBluetoothDevice createBle(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        // The device is checked first because every branch below reads its address.
        ParamUtil.validateParamNotNull(device);

        // A null scan record skips parsing entirely and goes straight to the generic LE model.
        if (scanRecord != null) {
            final ADPayloadParser parser = ADPayloadParser.getInstance();
            for (final ADStructure ad : parser.parse(scanRecord)) {
                if (ad instanceof IBeacon) {
                    final IBeacon beacon = (IBeacon) ad;
                    // Only the iBeacon model keeps the RSSI of this sighting. The Eddystone models
                    // below get the address and frame fields but no signal strength.
                    return new ObIBeacon(
                            device.getAddress(),
                            beacon.getUUID(),
                            beacon.getMajor(),
                            beacon.getMinor(),
                            beacon.getPower(),
                            rssi
                    );
                }
                if (ad instanceof EddystoneUID) {
                    final EddystoneUID uid = (EddystoneUID) ad;
                    return new ObEddystoneUID(
                            device.getAddress(),
                            uid.getNamespaceIdAsString(),
                            uid.getInstanceIdAsString(),
                            uid.getTxPower()
                    );
                }
                if (ad instanceof EddystoneURL) {
                    final EddystoneURL url = (EddystoneURL) ad;
                    // The parsed URL object is stored as its string form.
                    return new ObEddystoneURL(
                            device.getAddress(),
                            url.getURL().toString(),
                            url.getTxPower()
                    );
                }
                if (ad instanceof EddystoneTLM) {
                    final EddystoneTLM tlm = (EddystoneTLM) ad;
                    return new ObEddystoneTLM(
                            device.getAddress(),
                            tlm.getBatteryVoltage(),
                            tlm.getBeaconTemperature(),
                            tlm.getAdvertisementCount(),
                            tlm.getElapsedTime()
                    );
                }
                if (ad instanceof EddystoneEID) {
                    final EddystoneEID eid = (EddystoneEID) ad;
                    return new ObEddystoneEID(
                            device.getAddress(),
                            eid.getEIDAsString(),
                            eid.getTxPower()
                    );
                }
            }
        }
        return new ObBluetoothLeDevice(device, rssi, scanRecord);
    }

    /**
     * Never looks at an advertising payload. Classic devices are modelled only from the platform
     * device's own properties.
     */
    public static ObBluetoothDevice createClassic(final BluetoothDevice device) {
        return new ObBluetoothClassicDevice(device);
    }

    /**
     * Maps the platform device-type code: 1 is classic, 2 is BLE and 3 is dual-mode. Code 0, and
     * any other value, becomes UNKNOWN, so this method never returns null.
     */
    protected Type parseType(int t) {
        Type type;
        switch (t) {
            case 1:
                type = Type.CLASSIC;
                break;
            case 2:
                type = Type.BLE;
                break;
            case 3:
                type = Type.DUAL;
                break;
            case 0:
            default:
                type = Type.UNKNOWN;
                break;
        }
        return type;
    }

    /**
     * Maps a full device-class code to its enum. The cases are grouped by major class, and each
     * group's codes share that major class's value in the upper byte. For example, 0x0418
     * (headphones) sits in the 0x04xx group, whose major code 0x0400 parseDeviceMajorClass maps to
     * AUDIO_VIDEO. No cases exist for the imaging, networking, peripheral, misc or uncategorized
     * major classes, so their codes return null.
     */
    protected DeviceClass parseDeviceClass(int dc) {
        DeviceClass deviceClass;
        switch (dc) {
            // Audio Video
            case 0x0434:
                deviceClass = DeviceClass.AUDIO_VIDEO_CAMCORDER;
                break;
            case 0x0420:
                deviceClass = DeviceClass.AUDIO_VIDEO_CAR_AUDIO;
                break;
            case 0x0408:
                deviceClass = DeviceClass.AUDIO_VIDEO_HANDSFREE;
                break;
            case 0x0418:
                deviceClass = DeviceClass.AUDIO_VIDEO_HEADPHONES;
                break;
            case 0x0428:
                deviceClass = DeviceClass.AUDIO_VIDEO_HIFI_AUDIO;
                break;
            case 0x0414:
                deviceClass = DeviceClass.AUDIO_VIDEO_LOUDSPEAKER;
                break;
            case 0x0410:
                deviceClass = DeviceClass.AUDIO_VIDEO_MICROPHONE;
                break;
            case 0x041C:
                deviceClass = DeviceClass.AUDIO_VIDEO_PORTABLE_AUDIO;
                break;
            case 0x0424:
                deviceClass = DeviceClass.AUDIO_VIDEO_SET_TOP_BOX;
                break;
            case 0x0400:
                deviceClass = DeviceClass.AUDIO_VIDEO_UNCATEGORIZED;
                break;
            case 0x042C:
                deviceClass = DeviceClass.AUDIO_VIDEO_VCR;
                break;
            case 0x0430:
                deviceClass = DeviceClass.AUDIO_VIDEO_VIDEO_CAMERA;
                break;
            case 0x0440:
                deviceClass = DeviceClass.AUDIO_VIDEO_VIDEO_CONFERENCING;
                break;
            case 0x0448:
                deviceClass = DeviceClass.AUDIO_VIDEO_VIDEO_GAMING_TOY;
                break;
            case 0x043C:
                deviceClass = DeviceClass.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER;
                break;
            case 0x0438:
                deviceClass = DeviceClass.AUDIO_VIDEO_VIDEO_MONITOR;
                break;
            case 0x0404:
                deviceClass = DeviceClass.AUDIO_VIDEO_WEARABLE_HEADSET;
                break;

            // Computer
            case 0x0104:
                deviceClass = DeviceClass.COMPUTER_DESKTOP;
                break;
            case 0x0110:
                deviceClass = DeviceClass.COMPUTER_HANDHELD_PC_PDA;
                break;
            case 0x010C:
                deviceClass = DeviceClass.COMPUTER_LAPTOP;
                break;
            case 0x0114:
                deviceClass = DeviceClass.COMPUTER_PALM_SIZE_PC_PDA;
                break;
            case 0x0108:
                deviceClass = DeviceClass.COMPUTER_SERVER;
                break;
            case 0x0100:
                deviceClass = DeviceClass.COMPUTER_UNCATEGORIZED;
                break;
            case 0x0118:
                deviceClass = DeviceClass.COMPUTER_WEARABLE;
                break;


            // Health
            case 0x0904:
                deviceClass = DeviceClass.HEALTH_BLOOD_PRESSURE;
                break;
            case 0x091C:
                deviceClass = DeviceClass.HEALTH_DATA_DISPLAY;
                break;
            case 0x0910:
                deviceClass = DeviceClass.HEALTH_GLUCOSE;
                break;
            case 0x0914:
                deviceClass = DeviceClass.HEALTH_PULSE_OXIMETER;
                break;
            case 0x0918:
                deviceClass = DeviceClass.HEALTH_PULSE_RATE;
                break;
            case 0x0908:
                deviceClass = DeviceClass.HEALTH_THERMOMETER;
                break;
            case 0x0900:
                deviceClass = DeviceClass.HEALTH_UNCATEGORIZED;
                break;
            case 0x090C:
                deviceClass = DeviceClass.HEALTH_WEIGHING;
                break;

            // Phone
            case 0x0204:
                deviceClass = DeviceClass.PHONE_CELLULAR;
                break;
            case 0x0208:
                deviceClass = DeviceClass.PHONE_CORDLESS;
                break;
            case 0x0214:
                deviceClass = DeviceClass.PHONE_ISDN;
                break;
            case 0x0210:
                deviceClass = DeviceClass.PHONE_MODEM_OR_GATEWAY;
                break;
            case 0x020C:
                deviceClass = DeviceClass.PHONE_SMART;
                break;
            case 0x0200:
                deviceClass = DeviceClass.PHONE_UNCATEGORIZED;
                break;

            // Toy
            case 0x0810:
                deviceClass = DeviceClass.TOY_CONTROLLER;
                break;
            case 0x080C:
                deviceClass = DeviceClass.TOY_DOLL_ACTION_FIGURE;
                break;
            case 0x0814:
                deviceClass = DeviceClass.TOY_GAME;
                break;
            case 0x0804:
                deviceClass = DeviceClass.TOY_ROBOT;
                break;
            case 0x0800:
                deviceClass = DeviceClass.TOY_UNCATEGORIZED;
                break;
            case 0x0808:
                deviceClass = DeviceClass.TOY_VEHICLE;
                break;

            // Wearable
            case 0x0714:
                deviceClass = DeviceClass.WEARABLE_GLASSES;
                break;
            case 0x0710:
                deviceClass = DeviceClass.WEARABLE_HELMET;
                break;
            case 0x070C:
                deviceClass = DeviceClass.WEARABLE_JACKET;
                break;
            case 0x0708:
                deviceClass = DeviceClass.WEARABLE_PAGER;
                break;
            case 0x0700:
                deviceClass = DeviceClass.WEARABLE_UNCATEGORIZED;
                break;
            case 0x0704:
                deviceClass = DeviceClass.WEARABLE_WRIST_WATCH;
                break;

            // Unknown
            default:
                // Null, not DeviceClass.UNKNOWN, marks an unrecognised code. UNKNOWN is never
                // produced by this method.
                deviceClass = null;
                break;
        }
        return deviceClass;
    }

    /**
     * Maps a major-class code to its enum, with 0x0000 as MISC and 0x1f00 as UNCATEGORIZED. Any
     * other unlisted value returns null, so DeviceMajorClass.UNKNOWN is never produced here.
     */
    protected DeviceMajorClass parseDeviceMajorClass(int dmc) {
        DeviceMajorClass deviceMajorClass;
        switch (dmc) {
            case 0x0000:
                deviceMajorClass = DeviceMajorClass.MISC;
                break;
            case 0x0400:
                deviceMajorClass = DeviceMajorClass.AUDIO_VIDEO;
                break;
            case 0x0100:
                deviceMajorClass = DeviceMajorClass.COMPUTER;
                break;
            case 0x0900:
                deviceMajorClass = DeviceMajorClass.HEALTH;
                break;
            case 0x0600:
                deviceMajorClass = DeviceMajorClass.IMAGING;
                break;
            case 0x0300:
                deviceMajorClass = DeviceMajorClass.NETWORKING;
                break;
            case 0x0500:
                deviceMajorClass = DeviceMajorClass.PERIPHERAL;
                break;
            case 0x0200:
                deviceMajorClass = DeviceMajorClass.PHONE;
                break;
            case 0x0800:
                deviceMajorClass = DeviceMajorClass.TOY;
                break;
            case 0x1f00:
                deviceMajorClass = DeviceMajorClass.UNCATEGORIZED;
                break;
            case 0x0700:
                deviceMajorClass = DeviceMajorClass.WEARABLE;
                break;

            // Unknown
            default:
                deviceMajorClass = null;
                break;
        }
        return deviceMajorClass;
    }

    /**
     * Equality uses only the MAC: equal strings, or both null, give true, whatever the other
     * fields are. The instanceof test accepts any subclass as the argument. Subclasses that
     * override equals, such as the Eddystone EID model, compare their own fields instead.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ObBluetoothDevice)) return false;

        final ObBluetoothDevice that = (ObBluetoothDevice) o;

        if (mMacAddress != null) {
            return mMacAddress.equals(that.mMacAddress);
        } else if (that.mMacAddress != null) {
            return false;
        }

        return true;
    }

    public String getMacAddress() {
        return mMacAddress;
    }

    public void setMacAddress(final String macAddress) {
        this.mMacAddress = macAddress;
    }

    public Long getTimestamp() {
        return mTimestamp;
    }

    /**
     * Replaces the construction-time stamp and accepts null, since the field is a boxed Long.
     */
    public void setTimestamp(final Long timestamp) {
        this.mTimestamp = timestamp;
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, with 0 for a null MAC, so devices equal under this
        // class's equals hash alike.
        int result = mMacAddress != null ? mMacAddress.hashCode() : 0;
        return result;
    }

    /**
     * Default kind for this class and for subclasses that do not override it, which includes the
     * classic model. The LE and Eddystone EID models return their own values.
     */
    @Override
    public ObTrackableType getTrackableType(){
        return ObTrackableType.TRACKABLE_BLUETOOTH_CLASSIC;
    }

    /** List of known device types */
    public enum Type {
        /**
         * Constant order lines up with the codes 0 to 3 that parseType accepts, but parseType maps
         * each code explicitly rather than by ordinal.
         */
        UNKNOWN, CLASSIC, BLE, DUAL
    }

    /** List of known major device classes as defined in {@link BluetoothClass} */
    public enum DeviceMajorClass {
        /**
         * After UNKNOWN the constants are in alphabetical order, with no link to the platform
         * codes, so ordinals cannot stand in for those codes.
         */
        UNKNOWN,
        AUDIO_VIDEO,
        COMPUTER,
        HEALTH,
        IMAGING,
        MISC,
        NETWORKING,
        PERIPHERAL,
        PHONE,
        TOY,
        UNCATEGORIZED,
        WEARABLE
    }

    /** List of known device classes as defined in {@link BluetoothClass} */
    public enum DeviceClass {
        /**
         * UNKNOWN is never returned by parseDeviceClass. Every other constant here matches exactly
         * one case there.
         */
        UNKNOWN,
        AUDIO_VIDEO_CAMCORDER,
        AUDIO_VIDEO_CAR_AUDIO,
        AUDIO_VIDEO_HANDSFREE,
        AUDIO_VIDEO_HEADPHONES,
        AUDIO_VIDEO_HIFI_AUDIO,
        AUDIO_VIDEO_LOUDSPEAKER,
        AUDIO_VIDEO_MICROPHONE,
        AUDIO_VIDEO_PORTABLE_AUDIO,
        AUDIO_VIDEO_SET_TOP_BOX,
        AUDIO_VIDEO_UNCATEGORIZED,
        AUDIO_VIDEO_VCR,
        AUDIO_VIDEO_VIDEO_CAMERA,
        AUDIO_VIDEO_VIDEO_CONFERENCING,
        AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER,
        AUDIO_VIDEO_VIDEO_GAMING_TOY,
        AUDIO_VIDEO_VIDEO_MONITOR,
        AUDIO_VIDEO_WEARABLE_HEADSET,
        COMPUTER_DESKTOP,
        COMPUTER_HANDHELD_PC_PDA,
        COMPUTER_LAPTOP,
        COMPUTER_PALM_SIZE_PC_PDA,
        COMPUTER_SERVER,
        COMPUTER_UNCATEGORIZED,
        COMPUTER_WEARABLE,
        HEALTH_BLOOD_PRESSURE,
        HEALTH_DATA_DISPLAY,
        HEALTH_GLUCOSE,
        HEALTH_PULSE_OXIMETER,
        HEALTH_PULSE_RATE,
        HEALTH_THERMOMETER,
        HEALTH_UNCATEGORIZED,
        HEALTH_WEIGHING,
        PHONE_CELLULAR,
        PHONE_CORDLESS,
        PHONE_ISDN,
        PHONE_MODEM_OR_GATEWAY,
        PHONE_SMART,
        PHONE_UNCATEGORIZED,
        TOY_CONTROLLER,
        TOY_DOLL_ACTION_FIGURE,
        TOY_GAME,
        TOY_ROBOT,
        TOY_UNCATEGORIZED,
        TOY_VEHICLE,
        WEARABLE_GLASSES,
        WEARABLE_HELMET,
        WEARABLE_JACKET,
        WEARABLE_PAGER,
        WEARABLE_UNCATEGORIZED,
        WEARABLE_WRIST_WATCH
    }
}
