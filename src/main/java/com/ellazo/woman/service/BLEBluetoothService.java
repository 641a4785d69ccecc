/*
 * A GATT session is set up step by step: connect or reconnect calls connectGatt; on a successful
 * connection, service discovery starts; onServicesDiscovered selects the characteristics and
 * writes the notification descriptor; and only onDescriptorWrite reports the link as connected.
 * From then on, notifications are passed to onBytes. mGatt and mWriteCharacteristic are shared
 * between the caller's thread and the Binder callback threads and are guarded by this object's
 * lock. isCurrent makes callbacks from any closed or replaced GATT do nothing. Any failed step
 * reports STATUS_LOST_BLE.
 */
package com.ellazo.woman.service;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * Reads the monitor over Bluetooth LE: connects GATT, finds the monitor's service (the first one
 * outside the standard GAP, GATT, device information and battery services that has a notifying
 * characteristic), subscribes to that characteristic and decodes each notification. Commands go
 * to a writable characteristic of the same service.
 */
@SuppressLint("MissingPermission")
public class BLEBluetoothService extends BluetoothBaseService {

    /**
     * The standard Client Characteristic Configuration descriptor: setCharacteristicNotification
     * only enables delivery on the phone, and writing ENABLE_NOTIFICATION_VALUE here makes the
     * monitor actually send notifications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Skipped during the search because standard services can also notify, for example the battery
     * level, and must not be mistaken for the monitor's data.
     */
    private static final List<UUID> STANDARD_SERVICES = Arrays.asList(
            UUID.fromString("00001800-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("00001801-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"));

    /**
     * The current session; it is null when disconnected, and it is the only GATT whose callbacks
     * are acted on.
     */
    private BluetoothGatt mGatt;
    /**
     * Set only in onServicesDiscovered; while it is null, send drops commands.
     */
    private BluetoothGattCharacteristic mWriteCharacteristic;

    @Override
    protected void connect() {
        // A direct attempt with autoConnect false; a monitor that is out of range fails through
        // onConnectionStateChange.
        connectGatt(false);
    }

    /** Waits for the monitor to come back (autoConnect) until the page gives up and cancels. */
    @Override
    protected void reconnect() {
        // Closing the old GATT first means its late callbacks fail isCurrent and cannot report on
        // the new session.
        disconnect();
        connectGatt(true);
    }

    @Override
    protected synchronized void disconnect() {
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
        mWriteCharacteristic = null;
    }

    @Override
    protected synchronized void send(byte[] command) {
        if (mGatt == null || mWriteCharacteristic == null) {
            return;
        }
        // The value is placed on the shared characteristic and then written, which is why both
        // steps sit under the lock.
        mWriteCharacteristic.setValue(command);
        mGatt.writeCharacteristic(mWriteCharacteristic);
    }

    private void connectGatt(boolean autoConnect) {
        BluetoothGatt gatt = null;
        // The GATT is created and stored under the lock that isCurrent also takes, so an early
        // callback waits until mGatt is set instead of being dropped as stale.
        synchronized (this) {
            try {
                if (mDevice != null) {
                    gatt = mDevice.connectGatt(this, autoConnect, mGattCallback);
                }
            } catch (SecurityException e) {
                // Thrown when the Bluetooth connect permission is missing; it leaves gatt null and
                // is then reported as a lost link.
                Timber.w(e, "BLE connect refused");
            }
            mGatt = gatt;
        }
        // A missing device, a refused connection or a null result all end here, and the report is
        // made outside the lock.
        if (gatt == null) {
            reportLinkDown(STATUS_LOST_BLE);
        }
    }

    private synchronized boolean isCurrent(BluetoothGatt gatt) {
        // Compared by reference, because each connectGatt call produces a new object.
        return gatt != null && gatt == mGatt;
    }

    /**
     * Returns the first characteristic, in the service's own order, that has any bit of the mask;
     * with WRITE|WRITE_NO_RESPONSE, one that offers only WRITE_NO_RESPONSE still matches.
     */
    private static BluetoothGattCharacteristic find(BluetoothGattService service, int properties) {
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
            if ((c.getProperties() & properties) != 0) {
                return c;
            }
        }
        return null;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (!isCurrent(gatt)) {
                return;
            }
            // Only a successful connected state moves on to discovery; a discovery that cannot be
            // started counts as lost.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                if (!gatt.discoverServices()) {
                    reportLinkDown(STATUS_LOST_BLE);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                reportLinkDown(STATUS_LOST_BLE);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (!isCurrent(gatt)) {
                return;
            }
            // Stays null if no non-standard service notifies; config then stays null, and the link
            // is reported down.
            BluetoothGattCharacteristic notify = null;
            for (BluetoothGattService service : gatt.getServices()) {
                if (STANDARD_SERVICES.contains(service.getUuid())) {
                    continue;
                }
                notify = find(service, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
                if (notify != null) {
                    synchronized (BLEBluetoothService.this) {
                        // May be null when the service has no writable characteristic; the
                        // connection still completes, but send does nothing.
                        mWriteCharacteristic = find(service, BluetoothGattCharacteristic.PROPERTY_WRITE
                                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
                    }
                    break;
                }
            }
            BluetoothGattDescriptor config = notify == null ? null : notify.getDescriptor(CLIENT_CONFIG);
            // The status is checked only after the search, and a null config or a failed local
            // enable fails the same way.
            if (status != BluetoothGatt.GATT_SUCCESS || config == null
                    || !gatt.setCharacteristicNotification(notify, true)) {
                reportLinkDown(STATUS_LOST_BLE);
                return;
            }
            // The result of this write arrives in onDescriptorWrite.
            config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            if (!gatt.writeDescriptor(config)) {
                reportLinkDown(STATUS_LOST_BLE);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (!isCurrent(gatt)) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Connected is reported only here, so callers see the link as up only once
                // notifications are switched on.
                reportConnected();
            } else {
                reportLinkDown(STATUS_LOST_BLE);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (!isCurrent(gatt)) {
                return;
            }
            byte[] value = characteristic.getValue();
            if (value != null) {
                // The whole value is passed on, so its length is the number of bytes in that one
                // notification.
                onBytes(value, value.length);
            }
        }
    };
}
