package com.ellazo.woman;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ellazo.woman.service.BLEBluetoothService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import device.FetalMonitor;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * The host's part of the fetal monitor stand-in ({@code stubs/device/FetalMonitor}): carries it
 * over Robolectric's Bluetooth shadows, as the phone's Bluetooth stack would. Made in a test, it
 * turns the adapter on, grants the Bluetooth and location permissions, answers bindService for
 * BLEBluetoothService with the service's binder, and puts RxJava's schedulers on one test clock.
 * {@link #add} makes a monitor reachable: while an LE scan runs, each step hands its advertisement
 * to the scan callbacks, and a discovery finds it once; each GATT that the app opens to it gets a
 * notify and a write characteristic, its connection is reported after connectGatt returns, the
 * monitor's frames arrive as notifications and the app's writes go to the monitor. {@link #advance} moves
 * Robolectric's clock and the RxJava clock together; {@link #await} waits for work on real
 * threads (HTTP, the disk executor) without moving them. Call {@link #close} after the test.
 */
public final class MonitorHost {

    private static final long STEP = 50;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final TestScheduler clock = new TestScheduler();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<BluetoothDevice, FetalMonitor> monitors = new LinkedHashMap<>();
    private final Set<BluetoothDevice> found = new HashSet<>();

    public MonitorHost() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> clock);
        RxJavaPlugins.setSingleSchedulerHandler(s -> clock);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(adapter).setEnabled(true);
        BLEBluetoothService service = Robolectric.setupService(BLEBluetoothService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BLEBluetoothService.class), service.onBind(new Intent()));
    }

    /** Makes the monitor reachable under its address, named by its device number. */
    public BluetoothDevice add(FetalMonitor monitor) {
        BluetoothDevice device = adapter.getRemoteDevice(monitor.getAddress());
        shadowOf(device).setName(monitor.getNumber());
        shadowOf(device).setGattConnectionInterceptor(gatt -> attach(monitor, gatt));
        monitors.put(device, monitor);
        return device;
    }

    /**
     * Moves both clocks on in steps of 50 ms, scanning at each step; while a discovery runs, each
     * advertising monitor is reported once to ACTION_FOUND's receivers.
     */
    public void advance(long millis) {
        for (long done = 0; done < millis; done += STEP) {
            if (!adapter.isDiscovering()) {
                found.clear();
            }
            for (Map.Entry<BluetoothDevice, FetalMonitor> m : monitors.entrySet()) {
                if (adapter.isDiscovering() && m.getValue().advertisement() != null && found.add(m.getKey())) {
                    RuntimeEnvironment.getApplication().sendBroadcast(
                            new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, m.getKey()));
                }
            }
            for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                for (Map.Entry<BluetoothDevice, FetalMonitor> m : monitors.entrySet()) {
                    byte[] record = m.getValue().advertisement();
                    if (record != null) {
                        callback.onLeScan(m.getKey(), -60, record);
                    }
                }
            }
            clock.advanceTimeBy(STEP, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
        }
    }

    /** Runs what is due on both clocks until the condition holds, for up to 10 s of real time. */
    public void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            clock.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public void close() {
        RxJavaPlugins.reset();
    }

    private void attach(FetalMonitor monitor, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(
                UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(
                UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new Forward(app) {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                if (c == write) {
                    monitor.write(c.getValue());
                }
                super.onCharacteristicWrite(g, c, status);
            }
        });
        String address = gatt.getDevice().getAddress();
        monitor.connect(new FetalMonitor.Link() {
            @Override
            public void onConnected() {
                main.post(() -> {
                    if (shadow.isClosed()) {
                        monitor.disconnect(this);
                    } else {
                        shadow.notifyConnection(address);
                    }
                });
            }

            @Override
            public void onFrame(byte[] frame) {
                if (shadow.isClosed() || !shadow.isConnected()) {
                    monitor.disconnect(this);
                    return;
                }
                notify.setValue(frame);
                app.onCharacteristicChanged(gatt, notify);
            }

            @Override
            public void onDropped() {
                if (!shadow.isClosed()) {
                    shadow.notifyDisconnection(address);
                }
            }
        });
    }

    /** Hands the app's GATT callback what the shadow reports, so that writes can be seen first. */
    private static class Forward extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Forward(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(gatt, c, status);
        }
    }
}
