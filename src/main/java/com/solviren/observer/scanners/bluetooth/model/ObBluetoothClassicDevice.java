/*
 * Models a Bluetooth Classic device found by a scan. It copies the name, address, type, class
 * codes and bond state out of the platform BluetoothDevice into Gson-serialized fields. The device
 * constructor reads those values and passes them to the main constructor. The main constructor
 * turns the raw integer codes into the enums and bond-state strings defined in ObBluetoothDevice.
 */
package com.solviren.observer.scanners.bluetooth.model;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.google.gson.annotations.SerializedName;

/**
 * A bluetooth classic device belonging to a {@link ObBluetoothDevice}
 */
public class ObBluetoothClassicDevice extends ObBluetoothDevice {

    /**
     * Filled during instance initialisation from getTrackableType. This class inherits that method
     * unchanged, so the serialized trackable_type is the base class's classic value.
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
     * Raw codes go through the shared parse helpers. An unknown type code becomes UNKNOWN, and an
     * unknown class or major-class code becomes null.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public ObBluetoothClassicDevice(String name, int type, int deviceClass, int deviceMajorClass, String macAddress, int bondState) {
        this.mName = name;
        this.mType = parseType(type);
        this.mDeviceClass = parseDeviceClass(deviceClass);
        this.mDeviceMajorClass = parseDeviceMajorClass(deviceMajorClass);
        this.mMacAddress = macAddress;
        // Any bond state other than bonded or bonding, including unexpected codes, is recorded as
        // NONE.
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
    public ObBluetoothClassicDevice(BluetoothDevice device) {
        // Reads the class codes and the bond state from the platform device, then hands them to
        // the main constructor for conversion.
        this(device.getName(),
                device.getType(),
                device.getBluetoothClass().getDeviceClass(),
                device.getBluetoothClass().getMajorDeviceClass(),
                device.getAddress(),
                device.getBondState());
    }

    @Override
    public String toString() {
        return "ObBluetoothClassicDevice{" +
                "mac=" + mMacAddress +
                ", name=" + mName +
                ", type=" + mType +
                ", class=" + mDeviceClass +
                ", majorClass=" + mDeviceMajorClass +
                '}';
    }
}
