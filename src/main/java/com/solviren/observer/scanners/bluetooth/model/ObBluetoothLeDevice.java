/*
 * Models a BLE device that carried no recognised beacon frame. It keeps the same descriptive
 * fields as the classic model plus the signal strength and the advertising record. The factory in
 * ObBluetoothDevice builds it through the device constructor. That constructor reads the name,
 * type, class codes, address and bond state from the platform device and passes them, with the
 * scan values, to the main constructor.
 */
package com.solviren.observer.scanners.bluetooth.model;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.solviren.observer.scanners.bluetooth.util.ByteArrayUtil;

/**
 * A BLE device belonging to a {@link ObBluetoothDevice}
 */
public class ObBluetoothLeDevice extends ObBluetoothDevice {

    /**
     * Filled during instance initialisation through the overridden getTrackableType, so the
     * serialized trackable_type is the LE value rather than the base class's classic one.
     */
    @SerializedName("trackable_type")
    protected String TRACKABLE_TYPE = getTrackableType().getValue();
    @SerializedName("name")
    protected String mName;
    @SerializedName("type")
    protected Type mType;
    @SerializedName("deviceClass")
    protected DeviceClass mDeviceClass;
    @SerializedName("deviceMajorClass")
    protected DeviceMajorClass mDeviceMajorClass;
    /**
     * Final and set once in the constructor. Only the string produced by ByteArrayUtil.bytesToHex
     * is kept, not the byte array.
     */
    @SerializedName("scanRecord")
    protected final String mScanRecord;
    @SerializedName("rssi")
    protected Integer mRssi;

    /**
     * Unknown type codes become UNKNOWN and unknown class codes become null through the shared
     * parse helpers. Bond states other than bonded or bonding are stored as NONE.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public ObBluetoothLeDevice(String name, int type, int deviceClass, int deviceMajorClass, String macAddress, int rssi, byte[] scanRecord, int bondState) {
        this.mName = name;
        this.mType = parseType(type);
        this.mDeviceClass = parseDeviceClass(deviceClass);
        this.mDeviceMajorClass = parseDeviceMajorClass(deviceMajorClass);
        this.mMacAddress = macAddress;
        this.mScanRecord = ByteArrayUtil.bytesToHex(scanRecord);
        this.mRssi = rssi;
        switch (bondState) {
            case BluetoothDevice.BOND_BONDED:
                this.mBondState = BOND_BONDED_VALUE;
                break;
            case BluetoothDevice.BOND_BONDING:
                this.mBondState = BOND_BONDING_VALUE;
                break;
            case BluetoothDevice.BOND_NONE:
            default:
                this.mBondState = BOND_NONE_VALUE;
        }
        // Restamped with the current time after all fields are set, replacing the value the base
        // constructor wrote.
        this.mTimestamp = System.currentTimeMillis();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public ObBluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this(device.getName(),
                device.getType(),
                device.getBluetoothClass().getDeviceClass(),
                device.getBluetoothClass().getMajorDeviceClass(),
                device.getAddress(),
                rssi,
                scanRecord,
                device.getBondState());
    }

    @Override
    public String toString() {
        // Includes the converted scan record string, so the output grows with the length of the
        // advertisement.
        return "ObBluetoothLeDevice{" +
                "mac=" + mMacAddress +
                ", name=" + mName +
                ", type=" + mType +
                ", class=" + mDeviceClass +
                ", majorClass=" + mDeviceMajorClass +
                ", rssi=" + mRssi +
                ", scanRecord=" + mScanRecord +
                '}';
    }

    @Override
    public ObTrackableType getTrackableType(){
        return ObTrackableType.TRACKABLE_BLUETOOTH_LE;
    }
}
