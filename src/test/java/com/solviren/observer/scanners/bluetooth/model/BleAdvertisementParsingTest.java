package com.solviren.observer.scanners.bluetooth.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleAdvertisementParsingTest {

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void beaconAdvertisementsBecomeTheirBeaconModels() {
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");

        // Flags, then Apple manufacturer data: iBeacon prefix, UUID, major 258, minor 772, power -59.
        byte[] iBeacon = bytes(0x02, 0x01, 0x06,
                0x1A, 0xFF, 0x4C, 0x00, 0x02, 0x15,
                0xE2, 0xC5, 0x6D, 0xB5, 0xDF, 0xFB, 0x48, 0xD2, 0xB0, 0x60, 0xD0, 0xF5, 0xA7, 0x10, 0x96, 0xE0,
                0x01, 0x02, 0x03, 0x04, 0xC5);
        ObIBeacon beacon = (ObIBeacon) ObBluetoothDevice.createBle(remote, -70, iBeacon);
        assertEquals(UUID.fromString("e2c56db5-dffb-48d2-b060-d0f5a71096e0"), beacon.getUuid());
        assertEquals(258, beacon.getMajor());
        assertEquals(772, beacon.getMinor());

        // Eddystone-URL service data: tx power -21, "https://" + "example" + ".com".
        byte[] eddystoneUrl = bytes(0x02, 0x01, 0x06,
                0x03, 0x03, 0xAA, 0xFE,
                0x0E, 0x16, 0xAA, 0xFE, 0x10, 0xEB, 0x03, 'e', 'x', 'a', 'm', 'p', 'l', 'e', 0x07);
        ObEddystoneURL url = (ObEddystoneURL) ObBluetoothDevice.createBle(remote, -70, eddystoneUrl);
        assertEquals("https://example.com", url.getUrl());
        assertEquals(Integer.valueOf(-21), url.getTxPower());
    }
}
