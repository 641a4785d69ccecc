/*
 * Plain holder for one scan hit: the platform device handle, its name and MAC address as separate
 * strings, and its bond state, each set one by one after discovery.
 */
package com.ellazo.woman.net.bean.response;

import android.bluetooth.BluetoothDevice;

/**
 * A monitor found by the Bluetooth scan, as the device lists show it.
 */
public class BleBean {

    /**
     * The handle itself; name and macAddr are stored apart so the list can show them without
     * querying the device.
     */
    private BluetoothDevice bluetoothDevice;
    private String name;
    private String macAddr;
    /**
     * BluetoothDevice bond state.
     */
    private int state;

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setState(int state) {
        this.state = state;
    }
}
