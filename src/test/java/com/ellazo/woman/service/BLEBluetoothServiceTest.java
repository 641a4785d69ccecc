package com.ellazo.woman.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;

import com.luckcome.lmtpdecorder.data.FhrData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** The monitor's notifications reach the page's Callback as samples, with the link's status. */
@RunWith(RobolectricTestRunner.class)
public class BLEBluetoothServiceTest {

    private static final String ADDRESS = "00:11:22:33:44:55";

    private final List<String> statuses = new ArrayList<>();
    private final List<FhrData> samples = new ArrayList<>();

    /** One sample frame of the decoder stand-in: header, fhr1, toco, afm, two status bytes, sum. */
    private static byte[] frame(int fhr, int toco, int afm, int status1, int status2) {
        byte[] f = {0x55, (byte) fhr, (byte) toco, (byte) afm, (byte) status1, (byte) status2, 0};
        int sum = 0;
        for (int i = 0; i < 6; i++) {
            sum += f[i] & 0xFF;
        }
        f[6] = (byte) sum;
        return f;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    @Test
    public void splitFramesAreJoinedABadChecksumIsDroppedAndALostLinkIsReported() {
        // bound as FHRActivity2 binds it
        BluetoothBaseService service = ((BLEBluetoothService.BluetoothBinder)
                Robolectric.setupService(BLEBluetoothService.class).onBind(new Intent())).getService();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        service.setBluetoothDevice(device);
        service.start();
        service.setCallback(new BluetoothBaseService.Callback() {
            @Override
            public void dispInfor(String info) {
            }

            @Override
            public void dispServiceStatus(String status) {
                statuses.add(status);
            }

            @Override
            public void dispData(FhrData data) {
                samples.add(data);
            }
        });

        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        BluetoothGattService monitor = new BluetoothGattService(
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(
                UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        monitor.addCharacteristic(notify);
        shadowGatt.addDiscoverableService(monitor);
        shadowGatt.allowCharacteristicNotification(notify);

        shadowGatt.notifyConnection(ADDRESS);
        assertEquals(Arrays.asList("0"), statuses);
        assertTrue(service.getReadingStatus());

        service.setDataLostFlag(true);
        // fhrSignal 2 and fmFlag; devicePower 5 with fhr1 and toco present
        byte[] first = frame(140, 12, 0, 2 | 8, 5 | 16 | 64);
        byte[] bad = frame(99, 99, 99, 0, 0);
        bad[6]++;
        byte[] second = frame(150, 30, 0, 3, 5 | 16 | 64);
        byte[][] notifications = {
                Arrays.copyOfRange(first, 0, 4),
                concat(Arrays.copyOfRange(first, 4, 7), bad),
                second};
        for (byte[] value : notifications) {
            notify.setValue(value);
            shadowGatt.getGattCallback().onCharacteristicChanged(gatt, notify);
        }

        assertEquals(2, samples.size());
        FhrData a = samples.get(0);
        assertEquals(140, a.fhr1);
        assertEquals(12, a.toco);
        assertEquals(2, a.fhrSignal);
        assertEquals(1, a.fmFlag);
        assertEquals(5, a.devicePower);
        assertEquals(1, a.isHaveFhr1);
        assertEquals(1, a.isHaveToco);
        assertEquals(0, a.isHaveAfm);
        assertEquals(150, samples.get(1).fhr1);
        assertFalse("a sample clears the watchdog's flag", service.isDataLostFlag());

        shadowGatt.notifyDisconnection(ADDRESS);
        assertEquals(Arrays.asList("0", "-1"), statuses);
        assertFalse(service.getReadingStatus());
    }
}
