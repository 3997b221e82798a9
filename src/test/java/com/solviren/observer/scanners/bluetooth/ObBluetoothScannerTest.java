package com.solviren.observer.scanners.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;

import com.solviren.observer.common.hardware.ObBluetoothAdapter;
import com.solviren.observer.common.scan.ObScanner;
import com.solviren.observer.common.strategy.ObStrategy;
import com.solviren.observer.scanners.bluetooth.model.ObBluetoothDevice;
import com.solviren.observer.scanners.bluetooth.model.ObBluetoothLeDevice;
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategy;
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategyData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObBluetoothScannerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    private final ObScanner.ObScannerResultCallback<ObBluetoothDevice> callback =
            new ObScanner.ObScannerResultCallback<ObBluetoothDevice>() {
                @Override public void onResult(ObBluetoothDevice result) { events.add(result); }
                @Override public void onStart() { events.add("start"); }
                @Override public void onStop() { events.add("stop"); }
            };

    private static class FakeAdapter extends ObBluetoothAdapter {
        boolean enabled = true;
        boolean refuse = false;
        BluetoothAdapter.LeScanCallback scanning;

        @Override public boolean isEnabled() { return enabled; }
        @Override public boolean isUnavailable() { return false; }
        @Override public boolean startLeScan(BluetoothAdapter.LeScanCallback cb) {
            if (refuse) return false;
            scanning = cb;
            return true;
        }
        @Override public void stopLeScan(BluetoothAdapter.LeScanCallback cb) { if (scanning == cb) scanning = null; }
    }

    private ObBluetoothScanStrategy bleOnly() {
        return new ObBluetoothScanStrategyData(ObStrategy.Setting.ON, 60_000L, ObBluetoothScanStrategy.ScanType.BLE);
    }

    @Test
    public void bleScanForwardsAdvertisementsUntilStopped() throws Exception {
        FakeAdapter adapter = new FakeAdapter();
        ObBluetoothScanner scanner = new ObBluetoothScanner(context, bleOnly(), adapter, callback);

        scanner.start();
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0x1F00);
        parcel.setDataPosition(0);
        shadowOf(remote).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        adapter.scanning.onLeScan(remote, -60, new byte[] {0x02, 0x01, 0x06});
        scanner.stop();

        assertEquals(3, events.size());
        assertEquals("start", events.get(0));
        ObBluetoothLeDevice device = (ObBluetoothLeDevice) events.get(1);
        assertEquals("00:11:22:33:44:55", device.getMacAddress());
        assertEquals("stop", events.get(2));
        assertEquals(null, adapter.scanning);

        // The permit came back, so a second scan can start.
        scanner.start();
        assertTrue(adapter.scanning != null);
        scanner.stop();
    }

    @Test
    public void disabledBluetoothFailsTheScan() {
        FakeAdapter adapter = new FakeAdapter();
        adapter.enabled = false;
        try {
            new ObBluetoothScanner(context, bleOnly(), adapter, callback).start();
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof ObBluetoothScanner.BtScanException);
        }
    }

    @Test
    public void scanStartsAgainAfterThePlatformRefusedOne() throws Exception {
        final FakeAdapter adapter = new FakeAdapter();
        final ObBluetoothScanner scanner = new ObBluetoothScanner(context, bleOnly(), adapter, callback);
        adapter.refuse = true;
        try {
            scanner.start();
            fail();
        } catch (ObBluetoothScanner.BtScanException expected) {
            scanner.stop();
        }

        adapter.refuse = false;
        Thread second = new Thread(new Runnable() {
            @Override public void run() {
                try {
                    scanner.start();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        second.setDaemon(true);
        second.start();
        second.join(2000);
        assertTrue("second scan blocked waiting for the permit", adapter.scanning != null);
        scanner.stop();
    }
}
