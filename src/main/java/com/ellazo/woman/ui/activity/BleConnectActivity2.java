/*
 * Lists bonded and newly discovered Bluetooth devices in a RecyclerView. Tapping the start image
 * requests the Bluetooth permissions for the running Android version. Once all are granted,
 * setBluetooth copies bonded devices into a shared set, starts classic discovery and registers a
 * receiver for found devices. Each found device joins that set, and the whole bean list is rebuilt
 * from it and handed to the adapter. The registration flag tells onDestroy whether discovery must
 * be cancelled and the receiver removed.
 */
package com.ellazo.woman.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.databinding.ActivityBleConnect2Binding;
import com.ellazo.woman.net.bean.response.BleBean;
import com.ellazo.woman.ui.adapter.BleAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * 新蓝牙扫描页面
 */
public class BleConnectActivity2 extends AppActivity<ActivityBleConnect2Binding> {

    /**
     * 广播接收 经典/ble
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // The HashSet ignores a device already present, so repeated reports of one device
                // add no rows.
                mPairedDevices.add(bluetoothDevice);
                Timber.d("onReceive: %s ",mPairedDevices.size());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                    // On Android 12 and newer, reading names needs BLUETOOTH_CONNECT. Without it
                    // the device stays in the set, but the list is not refreshed.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                Timber.d("onReceive: %s " ,Thread.currentThread());
                if(mBleBeanList == null){
                    mBleBeanList = new ArrayList<>();
                }
                // The list is rebuilt from the whole set in the set's iteration order. Bonded
                // devices added by setBluetooth therefore first appear together with the first
                // discovery result.
                mBleBeanList.clear();
                for (BluetoothDevice temp : mPairedDevices) {
                    BleBean bleBean = new BleBean();
                    bleBean.setName(temp.getName());
                    bleBean.setMacAddr(temp.getAddress());
                    // Bond state is copied as the raw BluetoothDevice constant.
                    bleBean.setState(temp.getBondState());
                    mBleBeanList.add(bleBean);
                }
                mBleAdapter.setData(mBleBeanList);
            }
        }
    };
    /**
     * 已配对及扫描到的蓝牙设备
     */
    private Set<BluetoothDevice> mPairedDevices;
    /**
     * 蓝牙列表适配器
     */
    private BleAdapter mBleAdapter;
    /**
     * Reused and cleared by the receiver; the same list object is passed to setData on every
     * update.
     */
    private List<BleBean> mBleBeanList = new ArrayList<>();
    /**
     * receiver 已注册（扫描已开始）
     */
    private boolean mReceiverRegistered;

    @NonNull
    @Override
    protected ActivityBleConnect2Binding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityBleConnect2Binding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Sends taps on the start image to this activity's onClick.
        setOnClickListener(R.id.iv_start);

        mBleAdapter = new BleAdapter(getActivity());
        getBinding().rvBleList.setAdapter(mBleAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Rows are separated by vertical-list dividers drawn in a colour resource.
        itemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(),R.color.color_68D1D1D1)));
        getBinding().rvBleList.addItemDecoration(itemDecoration);

    }

    @Override
    protected void initData() {
        // Created here rather than at declaration. setBluetooth and the receiver both write to it,
        // so they rely on initData having run.
        mPairedDevices = new HashSet<>();

    }


    @Override
    public void onClick(View view) {
        if (view == getBinding().ivStart) {
            startDis();
        }
    }

    private void startDis() {

        checkPermission();
    }

    /**
     * 检查蓝牙权限
     */
    private void checkPermission() {
        // Below Android 12 the location permissions go with the request; from 12 on only the three
        // Bluetooth permissions are asked for. Either way, setBluetooth runs only when all are
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Timber.d("checkPermission: %s ", "Build.VERSION.SDK_INT < Build.VERSION_CODES.S");
            XXPermissions.with(getActivity())
                    .permission(Permission.ACCESS_COARSE_LOCATION)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .permission(Permission.BLUETOOTH_SCAN)
                    .permission(Permission.BLUETOOTH_CONNECT)
                    .permission(Permission.BLUETOOTH_ADVERTISE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            Timber.d("onGranted: %s ", allGranted);
                            if (allGranted) {
                                setBluetooth();
                            }
                        }
                    });
        } else {
            Timber.i("checkPermission: %s ", "Build.VERSION.SDK_INT > Build.VERSION_CODES.S");
            XXPermissions.with(getActivity())
                    .permission(Permission.BLUETOOTH_SCAN)
                    .permission(Permission.BLUETOOTH_CONNECT)
                    .permission(Permission.BLUETOOTH_ADVERTISE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            Timber.d("onGranted: %s ", allGranted);
                            if (allGranted) {
                                setBluetooth();
                            }
                        }
                    });
        }
    }

    private void setBluetooth() {
        //获取蓝牙适配器
        BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        //判空
        if (mBtAdapter != null) {

            // Rechecks BLUETOOTH_CONNECT on Android 12 and newer, and stops quietly if it is
            // missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                int i = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT);
                if (i != PackageManager.PERMISSION_GRANTED) {
                    Timber.d("setBluetooth: %s ", i);
                    return;
                }
            }
            // Bonded devices go into the set but are shown only when the receiver next rebuilds
            // the list.
            Set<BluetoothDevice> devices = mBtAdapter.getBondedDevices();
            if (devices.size() > 0) {
                mPairedDevices.addAll(devices);
            }
            boolean b = mBtAdapter.startDiscovery();
            Timber.d("setBluetooth: %s ", b);
            // The receiver is registered only when discovery actually started, and the flag
            // records this for onDestroy.
            if (b) {
                IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
                registerReceiver(receiver, filter);
                mReceiverRegistered = true;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // both steps are skipped unless discovery began.
        if (mReceiverRegistered) {
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
            unregisterReceiver(receiver);
        }
    }


}
