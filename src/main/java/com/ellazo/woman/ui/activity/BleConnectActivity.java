/*
 * Scans for Bluetooth Low Energy devices, lists them by name, and opens the heart-rate page for a
 * chosen device whose advertisement carries a given marker. Tapping the spinning image asks for
 * location and Bluetooth permissions, switches the adapter on and toggles a scan. The scan
 * callback fills two parallel lists and posts each device to a main-thread handler, which appends
 * its name to the list shown on screen. The three lists stay index-aligned, so a tapped row maps
 * to its device and marker flag. The bottom bar opens other pages and finishes this one.
 */
package com.ellazo.woman.ui.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.ellazo.woman.R;
import com.ellazo.woman.base.BaseActivity;
import com.ellazo.woman.base.BaseSingle;
import com.ellazo.woman.databinding.ActivityBleConnectBinding;
import com.ellazo.woman.ui.adapter.BleLvAdapter;
import com.ellazo.woman.ui.dialog.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索蓝牙Activity
 */
public class BleConnectActivity extends BaseActivity {
    private static final int FIND_SPP_DEVICE = 0x01;
    private static final int FIND_BLE_DEVICE = 0x02;
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Names shown by the list adapter. It starts with one placeholder row, and the handler appends
     * one name per found device.
     */
    private ArrayList<String> bluetoothsList;
    private BleLvAdapter listAdapter;
    private ListView listView;
    /**
     * True while an LE scan runs; the image click reads it to choose between stopping and
     * starting.
     */
    private boolean searchingFlagBLE = false;
    private boolean searchingFlagSPP = false;
    /**
     * Devices found in the current scan, in discovery order; the row index of a tap picks the
     * device here.
     */
    private List<BluetoothDevice> deviceBt;
    ActivityBleConnectBinding binding;
    private String sppStatus;
    private String bleStatus;
    private boolean isBleSate = false;

    private boolean fastConBle = false;
    /**
     * Holds "true" or "false" for each entry of deviceBt, at the same index, telling whether that
     * device's advertisement held the marker.
     */
    private ArrayList<String> isBleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the binding must be set before setBarOnClick and initView read its
        // views, and initView must create the lists and listView before initListView hands them to
        // the adapter.
        super.onCreate(savedInstanceState);
        binding = ActivityBleConnectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setBarOnClick();
        initView();
        setOnClick();
        initListView();
        openBT();
    }




    /**
     * Marker flag of the last tapped row, as read from isBleList.
     */
    private String isble = null;
    private void checkBlue() {
        // All five permissions go in one request. Only when every one is granted does it enable
        // Bluetooth and flip the scan, so a partial grant leaves the screen unchanged.
        XXPermissions.with(this)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.BLUETOOTH_SCAN)
                .permission(Permission.BLUETOOTH_CONNECT)
                .permission(Permission.BLUETOOTH_ADVERTISE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> grantedList, boolean allGranted) {
                        if (allGranted) {
                            openBT();
                            // A running scan is stopped and otherwise a new one starts, so the
                            // same image acts as a toggle.
                            if (searchingFlagBLE) {
                                stopScanBLE();
                            } else {
                                startScanBLE();
                            }
                        }
                    }


                });
    }

    private void setBarOnClick() {
        // HOME
        binding.imgBtnIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab finishes this page after starting the next one, so pressing back does
                // not return here.
                startActivity(new Intent(mActivity, HomeActivity.class));
                finish();
            }
        });
        // 记录
        binding.imgBtnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, RecordActivity.class));
                finish();
            }
        });
        // 用户
        binding.imgBtnUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, MyInfoActivity.class));
                finish();
            }
        });
    }

    private void initView() {

        deviceBt = new ArrayList<BluetoothDevice>();
        // The placeholder row stays until the first scan clears the list.
        bluetoothsList = new ArrayList<>(Arrays.asList("暂无数据"));
        isBleList = new ArrayList<String>();
        listView = binding.bleSearhList;
        // The remembered device name from BaseSingle is shown with a "[常用]" prefix.
        binding.txtUseBle.setText("[常用]" + BaseSingle.getDevName());
    }
    private void startAnimation() {
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        if (operatingAnim != null) {
            // The linear interpolator makes the icon turn at a constant speed while scanning.
            operatingAnim.setInterpolator(new LinearInterpolator());
            binding.img.startAnimation(operatingAnim);
        } else {
            binding.img.setAnimation(operatingAnim);
            binding.img.startAnimation(operatingAnim);
        }
    }

    private void stopAnimation() {
        // Clearing only when an animation is set means repeated stop calls do nothing extra.
        if (binding.img.getAnimation() != null) {
            binding.img.clearAnimation();
        }
    }

    @SuppressLint("MissingPermission")
    private void setOnClick() {
        binding.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBlue();
            }
        });
        binding.txtUseBle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void fastConn(BluetoothDevice bluetoothDevice) {
        //运行在UI线程的方法
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.refreshToast(getApplicationContext(), "设备链接中...");
            }
        });
        stopScanBLE();
        binding.txtMsg.setText("设备链接中...");
        Intent intent = new Intent(this, FHRActivity.class);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, bluetoothDevice);
        intent.putExtra("device_type", "ble");
        startActivity(intent);
    }

    private void initListView() {
        // The adapter shares bluetoothsList itself, so addToList and clearBlueList change it in
        // place and then notify the adapter.
        listAdapter = new BleLvAdapter(this, bluetoothsList);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //运行在UI线程的方法
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.refreshToast(getApplicationContext(), "设备链接中...");
                    }
                });
                // The scan is stopped first, so the callback stops adding to the lists while the
                // next page opens.
                stopScanBLE();
                binding.txtMsg.setText("设备链接中...");
                // Index i lines up with deviceBt and isBleList because the scan callback appends
                // to both together and the handler appends the names in the same order.
                BluetoothDevice device = deviceBt.get(i);
                isble = isBleList.get(i);
                // Only a row flagged "true" is opened. Its name and address are stored through
                // BaseSingle, and the device travels in the intent with device_type "ble". Any
                // other row only stops the scan.
                if (isble != null && isble.equals("true")) {
                    BaseSingle.setBle(device.getName(), device.getAddress());
                    Intent intent2;
                    intent2 = new Intent(BleConnectActivity.this, FHRActivity.class);
                    intent2.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
                    intent2.putExtra("device_type", "ble");
                    startActivity(intent2);
                }
            }
        });

    }

    private void openBT() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Without an adapter the user gets a toast and nothing else happens. When the adapter is
        // off, enable() asks the system to turn it on, which finishes asynchronously.
        mBluetoothAdapter = manager.getAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, this.getResources().getString(R.string.open_bluetooth), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
    }

    protected void addToList(String name) {
        // Runs on the main thread through the handler, where the list adapter may be notified.
        bluetoothsList.add(name);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the LE scan, sets the flag, spins the icon and shows the searching text. It then
     * empties all three lists so results from an earlier scan are gone.
     */
    public void startScanBLE() {
        scanLeDevice(true);
        searchingFlagBLE = true;
        startAnimation();
        binding.txtMsg.setText(getResources().getString(R.string.searching_bluetooth));
        clearBlueList();
    }

    /**
     * Stops the scan and restores the idle text. The lists keep what was found, so rows can still
     * be tapped.
     */
    public void stopScanBLE() {
        scanLeDevice(false);
        searchingFlagBLE = false;
        stopAnimation();
        binding.txtMsg.setText(getResources().getString(R.string.bluetooth_list_look));
    }

    private void clearBlueList() {
        if (bluetoothsList != null) {
            bluetoothsList.clear();
        }
        if (isBleList != null) {
            isBleList.clear();
        }
        if (deviceBt != null) {
            deviceBt.clear();
        }
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        // Dropping queued FIND_BLE_DEVICE messages keeps names of devices already cleared from
        // deviceBt out of bluetoothsList, so the three lists stay aligned.
        handler.removeMessages(FIND_BLE_DEVICE);
    }

    @SuppressLint("MissingPermission")
    private void scanLeDevice(boolean enable) {
        if (enable) {
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter.startLeScan(mLeScanCallback);
            }
        } else {
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }
        }
    }

    /**
     * Built with the default constructor while the activity is created, so handleMessage runs on
     * the main thread and may touch the list views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FIND_SPP_DEVICE:
                    if (mBluetoothAdapter != null) {
                        new Thread(new Runnable() {
                            @SuppressLint("MissingPermission")
                            @Override
                            public void run() {
                                try {
                                    int sensorNo =0;
                                    while (true) {
                                        if (!(!mBluetoothAdapter.isEnabled() && sensorNo < 10))
                                            break;
                                        int t = sensorNo+1;
                                        Thread.sleep(1 * 1000);
                                        sensorNo = t;
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                mBluetoothAdapter.startDiscovery();
                            }
                        }).start();
                    }
                    break;
                case FIND_BLE_DEVICE:
                    // The scan callback has already put the device in deviceBt; only its name is
                    // added here.
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    String deviceName = device.getName();
                    Log.e("TAG", "name: " + deviceName);
                    addToList(deviceName);
            }
        }
    };

    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            String mdeviceName = device.getName();
            String mdeviceAddress = device.getAddress();
            // A device already in deviceBt is ignored, so it appears once per scan. Devices with
            // no name, an empty name or no address are skipped.
            if (deviceBt.contains(device)) {
            } else {
                if (mdeviceName != null && mdeviceName.length() != 0 && mdeviceAddress != null) {
                    Log.d("TAG", "onLeScan: " + device.getName() + " , " + device.getAddress());
                    deviceBt.add(device);
                    String str = "";
                    // Each byte becomes lower-case hex with no leading zero; for example, bytes
                    // 0x05 and 0xA8 give "5a8". The marker is then searched for in that string.
                    for (int i = 0; i < scanRecord.length; i++) {
                        str += Integer.toHexString(scanRecord[i] & 0xFF);
                    }
                    isBleSate = str.contains("ffa8111021");
                    Log.e("SCAN", "mdeviceName : " + mdeviceAddress + "       mdeviceName : " + mdeviceName + "    ble = " + isBleSate);
                    // The flag is stored as text beside the device, and the device itself is
                    // posted to the handler for display.
                    isBleList.add(String.valueOf(isBleSate));
                    Message msg = Message.obtain();
                    msg.what = FIND_BLE_DEVICE;
                    msg.obj = device;
                    handler.sendMessage(msg);
                    if (fastConBle) {
                        fastConBle = false;
                        fastConn(device);
                    }
                }
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Each time the page comes back, any scan is stopped and all lists are emptied, so the
        // image must be tapped again to list devices.
        stopScanBLE();
        clearBlueList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the scan and dropping the animation when the page goes away keeps the callback
        // from running on.
        scanLeDevice(false);
        binding.img.clearAnimation();
    }

}
