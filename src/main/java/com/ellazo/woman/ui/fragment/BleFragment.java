/*
 * Drives a Bluetooth LE screen that looks for the user's bound device and opens the measuring page
 * for it. On load the view model validates the binding. A bind response stores the device number
 * and type, clears forbidden and shows the scan stub; a bind error sets forbidden and shows the
 * other stub. Inflating the scan stub builds the adapter and starts a chain: location permission,
 * then Bluetooth permissions, then a timed scan that lists only devices advertising the bound
 * number. Tapping a result stops the scan and re-checks for unfinished uploads; the answer shows a
 * records dialog or continues through a battery check and a time dialog to FHRActivity2.
 */
package com.ellazo.woman.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.IntentUtils;
import com.ellazo.base.BaseAdapter;
import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.action.StatusAction;
import com.ellazo.woman.app.TitleBarFragment;
import com.ellazo.woman.base.BaseSingle;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.databinding.FragmentBleBinding;
import com.ellazo.woman.databinding.StubBleBinding;
import com.ellazo.woman.databinding.StubBleForbiddenBinding;
import com.ellazo.woman.net.bean.response.BleBean;
import com.ellazo.woman.ui.activity.FHRActivity2;
import com.ellazo.woman.ui.activity.HomeActivity;
import com.ellazo.woman.ui.adapter.DeviceAdapter;
import com.ellazo.woman.ui.dialog.InputCurrDialog;
import com.ellazo.woman.ui.dialog.MessageDialog;
import com.ellazo.woman.ui.view.StatusLayout;
import com.ellazo.woman.utils.DeviceUtils;
import com.ellazo.woman.utils.DialogUtils;
import com.ellazo.woman.utils.ListUtils;
import com.ellazo.woman.utils.PermissionInterceptor;
import com.ellazo.woman.viewmodel.BleViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * action 设备提示相关页面
 */
public class BleFragment extends TitleBarFragment<HomeActivity, FragmentBleBinding> implements BaseAdapter.OnItemClickListener,
        ViewStub.OnInflateListener, StatusAction {
    /**
     * Takes no arguments; all state is loaded after creation through the view model.
     */
    public static BleFragment newInstance() {
        return new BleFragment();
    }

    /**
     * Scan timeout in milliseconds (10 s); after it, startScanDevices' timer stops the scan and
     * may show the not-found state.
     */
    private static final long AUTO_SCAN = 10000L;
    /**
     * Stays null until the forbidden stub inflates; onClick and the observers use the null check
     * to know whether that stub exists yet.
     */
    private StubBleForbiddenBinding mStubBleForbiddenBinding;
    /**
     * Stays null until the scan stub inflates; scan callbacks and observers check it before
     * touching views.
     */
    private StubBleBinding mStubBleBinding;
    /**
     * Built once by showTipDialog and reused, so repeated answers never stack several copies.
     */
    private BaseDialog mLocalExitDialog;
    private BleViewModel mBleViewModel;
    private BluetoothAdapter mBluetoothAdapter;
    /*蓝牙交互*/
    private BluetoothAdapter.LeScanCallback mLeScanCallback;
    /**
     * Posted by startScanDevices and removed by stopScanDevices, so a manual stop cancels the
     * pending timeout.
     */
    private Runnable mStopRunnable;
    private ObjectAnimator animator;
    private DeviceAdapter mDeviceAdapter;
    /**
     * 扫描超时
     */
    private long scanPeriod = AUTO_SCAN;
    /**
     * True only between startLeScan and stopScanDevices; onLeScan drops results while false, and
     * initBluetooth uses it to decide between starting and stopping.
     */
    private boolean mScanning = false;

    /**
     * Keeps each accepted device once, however often it re-advertises; cleared at the start of
     * every scan.
     */
    private Set<BluetoothDevice> mPairedDevices = new HashSet<>();

    /**
     * Rebuilt from mPairedDevices on every newly accepted device, then handed to the adapter.
     */
    private List<BleBean> mBleBeanList = new ArrayList<>();
    /**
     * Device number from the latest bind or retry response; the scan filter and connectBle both
     * compare advertised names with it.
     */
    private String mCurrBindDev;
    /**
     * Adapter position of the tapped device, or -1 for none; startConnect does nothing while it is
     * -1.
     */
    private int tempClickPosition = -1;//临时的position 2个dialog只能用一个

    /**
     * Starts true, so the status bar uses dark font before any response; each observer sets it
     * before inflating so onInflate picks the matching branch.
     */
    private boolean forbidden = true;//禁用设备

    /**
     * Set by the first bind or error response, so onResume only re-validates after initData's own
     * request has been answered.
     */
    private boolean hasFirstLoad = false;//已经加载过一次了

    /**
     * Device type from the bind response, passed to FHRActivity2 under "dcType".
     */
    private int dcType = 0;//蓝牙设备类型

    @Override
    protected FragmentBleBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return FragmentBleBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    protected void initView() {
        // Both stubs report to the same listener; onInflate tells them apart by the forbidden
        // flag, not by the stub argument.
        getBinding().stubBle.setOnInflateListener(this);
        getBinding().stubBleForbidden.setOnInflateListener(this);
        // Scoped to this fragment, so the observers in initData survive view recreation only as
        // long as the fragment does.
        mBleViewModel = new ViewModelProvider(this).get(BleViewModel.class);

    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        Timber.d("initView: %s ", forbidden);
        // The bind observer sets forbidden to false right before calling inflate on stubBle, so
        // this branch always runs for the scan stub.
        if (!forbidden) {
            //绑定视图
            mStubBleBinding = StubBleBinding.bind(inflated);
            if (!TextUtils.isEmpty(mCurrBindDev)) {
                mStubBleBinding.tvMyDeviceNo.setText(mCurrBindDev);
            }
            setRecentDevice();
            getBinding().titleBar.setBackgroundColor(getResources().getColor(R.color.color_main));
            setOnClickListener(R.id.iv_start_ble, R.id.sll_recent);
            // The adapter must exist before initBle, because the permission chain ends in
            // initBluetooth, which clears the adapter.
            setAdapter();
            // Starts permissions and scanning as soon as the scan view first appears; later bind
            // responses only toggle visibility.
            initBle();
            Timber.d("initView: %s ", mBleViewModel);
        } else {
            mStubBleForbiddenBinding = StubBleForbiddenBinding.bind(inflated);
            getBinding().titleBar.setBackgroundColor(getResources().getColor(R.color.color_F9F9F9));
            // These three views are handled in the second block of onClick.
            setOnClickListener(
                    mStubBleForbiddenBinding.flTopContainer,
                    mStubBleForbiddenBinding.llRefresh,
                    mStubBleForbiddenBinding.sllCall
            );
        }

    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Dark status bar text only in the forbidden state, whose title bar uses the light color;
        // the scan state uses the main color.
        return forbidden;
    }

    private void setAdapter() {
        mDeviceAdapter = new DeviceAdapter(getAttachActivity());
        mDeviceAdapter.setOnItemClickListener(this);
        mStubBleBinding.rvBle.setAdapter(mDeviceAdapter);
    }

    @Override
    protected void initData() {
        Timber.d("initData: %s ", forbidden);
        // True shows the unfinished-upload dialog; false continues to startConnect, which only
        // acts if a device tap is pending; null is ignored.
        mBleViewModel.getHasWaitLiveData().observe(this, flag -> {
            if (flag != null) {
                if (flag) {
                    showTipDialog();
                } else {
                    Timber.d("onChanged:");
                    startConnect();
                }
            }
        });
        // With an empty device number only hasFirstLoad and the loading state change; neither stub
        // is shown or hidden.
        mBleViewModel.getBindData().observe(this, validDevResponse -> {

            hasFirstLoad = true;
            showComplete();
            if (!TextUtils.isEmpty(validDevResponse.getDevNo())) {
                mCurrBindDev = validDevResponse.getDevNo();

                dcType = validDevResponse.getDevType();

                Timber.d("currBindDev: %s ", mCurrBindDev);
                forbidden = false;
                // The first time, inflating triggers onInflate and a scan; later responses just
                // reset texts and visibility without scanning.
                if (mStubBleBinding == null) {
                    //没有加载必备
                    getBinding().stubBle.inflate();
                } else {
                    //使用显示
                    mStubBleBinding.getRoot().setVisibility(View.VISIBLE);
                    mStubBleBinding.llTopInfo.setVisibility(View.VISIBLE);
                    mStubBleBinding.tvClickScan.setText("请确保设备已开机和手机蓝牙已开启");
                    if (!TextUtils.isEmpty(mCurrBindDev)) {
                        if (null != mStubBleBinding) {
                            mStubBleBinding.tvMyDeviceNo.setText(mCurrBindDev);
                        }
                    }
                    mStubBleBinding.scError.setVisibility(View.GONE);
                    getBinding().titleBar.setBackgroundColor(getResources().getColor(R.color.color_main));
                }
                if (mStubBleForbiddenBinding != null) {
                    mStubBleForbiddenBinding.getRoot().setVisibility(View.GONE);
                }
            }
        });
        // Any bind error switches to the forbidden view, inflating it on first use and hiding the
        // scan stub if it exists.
        mBleViewModel.getBindErrorData().observe(this, s -> {
            hasFirstLoad = true;
            showComplete();
            forbidden = true;
            if (mStubBleForbiddenBinding == null) {
                //没有加载必备
                getBinding().stubBleForbidden.inflate();
            } else {
                //使用显示
                mStubBleForbiddenBinding.getRoot().setVisibility(View.VISIBLE);
                getBinding().titleBar.setBackgroundColor(getResources().getColor(R.color.color_F9F9F9));
            }
            if (mStubBleBinding != null) {
                mStubBleBinding.getRoot().setVisibility(View.GONE);
            }
        });
        // The device number is replaced even when empty; the label only updates for a non-empty
        // one.
        mBleViewModel.getRetryBindData().observe(this, validDevResponse -> {
            mCurrBindDev = validDevResponse.getDevNo();
            if (!TextUtils.isEmpty(mCurrBindDev)) {
                if (null != mStubBleBinding) {
                    mStubBleBinding.tvMyDeviceNo.setText(mCurrBindDev);
                }
            }
            // Continues the tap flow begun in checkExitUnUpload: the upload check feeds the
            // hasWait observer above.
            mBleViewModel.checkExitWaitUpload();
        });

        // Only net errors and failures react; the retry shows loading and validates again, whose
        // answer reaches the bind observers.
        mBleViewModel.getStateLiveData().observe(this, networkState -> {
            if (networkState.isNetError() || networkState.isFailed()) {
                // The error layout needs the title bar padded below the status bar and the light
                // background, since neither stub is shown.
                ImmersionBar.setTitleBar(getAttachActivity(), getBinding().titleBar);
                getBinding().titleBar.setBackgroundColor(getResources().getColor(R.color.color_F9F9F9));
                showError(new StatusLayout.OnRetryListener() {
                    @Override
                    public void onRetry(StatusLayout layout) {
                        showLoading();
                        mBleViewModel.validDev();
                    }
                });
            }
        });
        // First validation; every screen state follows from the observers registered above.
        mBleViewModel.validDev();
    }

    private void initBle() {
        // Rotates ivBg a full turn; duration, easing and repeat are set each time in
        // startAnimation.
        animator = ObjectAnimator.ofFloat(mStubBleBinding.ivBg, "rotation", 0f, 360f);
        scanPeriod = AUTO_SCAN;
        checkLocationPermission();
        Timber.d("initData: %s ", animator);
    }

    /**
     * Inverts the superclass default, so the immersion bar is handled by this fragment's own
     * status bar settings.
     */
    @Override
    public boolean isStatusBarEnabled() {
        //使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onClick(View view) {
        // After switching states both bindings can be non-null, so both blocks run and the view
        // identity decides the action.
        if (null != mStubBleBinding) {
            if (view == mStubBleBinding.ivStartBle) {
                mStubBleBinding.scError.setVisibility(View.GONE);
                // Re-validates the binding on every tap, so a changed device number reaches the
                // scan filter.
                mBleViewModel.validDev();
                // The same icon toggles: it starts the permission chain when idle and stops the
                // scan when running.
                if (!mScanning) {
                    //开始扫描
                    // 检查权限
                    checkLocationPermission();
                } else {
                    // 停止扫描
                    stopScanDevices();
                }
            } else if (view == mStubBleBinding.sllRecent) {
                //最近连接的设备，暂无操作
            }
        }
        if (mStubBleForbiddenBinding != null) {
            if (view == mStubBleForbiddenBinding.flTopContainer) {
                //点击图标刷新
                mBleViewModel.validDev();
            } else if (view == mStubBleForbiddenBinding.llRefresh) {
                //点击刷新状态
                mBleViewModel.validDev();
            } else if (view == mStubBleForbiddenBinding.sllCall) {
                try {
                    // Opens the dialer with a fixed number without placing a call; the catch
                    // covers devices with no app to handle it.
                    Intent intent = IntentUtils.getDialIntent("400-0000-000");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // A tap does not connect directly; it first re-checks for unfinished uploads.
        checkExitUnUpload(position);

    }

    private void checkExitUnUpload(int clickPosition) {
        // Stored before the async request because the hasWait observer later reads it through
        // startConnect.
        this.tempClickPosition = clickPosition;
        // Stopping makes onLeScan ignore results, so the list and positions stay fixed while the
        // tap is processed.
        stopScanDevices();
        mBleViewModel.retryValidDev();//再次获取是否有未上传记录
    }

    private void startConnect() {
        if (tempClickPosition == -1) return;
        //这里需要判断电量
        checkLowBattery();
    }

    private void setRecentDevice() {
        // Name kept by BaseSingleUser; when empty the layout's own text is left.
        String str = BaseSingleUser.getInstance().getDevName();
        if (!TextUtils.isEmpty(str)) {
            mStubBleBinding.tvRecentBle.setText(str);
        }
    }

    private void startAnimation() {
        if (animator != null) {
            // One turn per 1000 ms at constant speed, repeating forever (-1 is infinite) until
            // stopAnimation cancels it.
            animator.setDuration(1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(-1);
            animator.start();
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            // Cancel stops the spin at its current angle rather than resetting it.
            animator.cancel();
        }
    }

    /**
     * 定位权限是必须
     */
    private void checkLocationPermission() {
        // Only when both location permissions are granted does the chain go on; a partial grant
        // stops here.
        XXPermissions.with(getActivity())
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Timber.d("onGranted: %s ", all);
                        if (all) {
                            checkPermission();
                        }
                    }
                });
    }

    private void checkPermission() {
        // Same pattern for the three Bluetooth permissions; only a full grant reaches
        // initBluetooth.
        XXPermissions.with(getActivity())
                // 读取蓝牙的设备信息
                .permission(Permission.BLUETOOTH_SCAN)
                .permission(Permission.BLUETOOTH_CONNECT)
                .permission(Permission.BLUETOOTH_ADVERTISE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Timber.d("onGranted: %s ", all);
                        if (all) {
                            initBluetooth();
                        }
                    }
                });
    }

    /**
     * Each call starts from an empty list, an empty seen-set and no selection. When no scan is
     * running it also drops the callback, so setScanCallback builds a fresh one. If a scan is
     * already running, this call stops it instead of restarting it.
     */
    private void initBluetooth() {
        // The adapter is emptied as well as the list, so stale results never show during a new
        // scan.
        mBleBeanList.clear();
        mDeviceAdapter.clearData();
        mDeviceAdapter.setData(Collections.emptyList());
        mPairedDevices.clear();
        tempClickPosition = -1;
        if (!mScanning) {
            mLeScanCallback = null;
        }
        // 初始化蓝牙适配器
        if (mBluetoothAdapter == null) {
            // Fetched once and cached; null means the phone has no Bluetooth adapter.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // 检测设备是否支持蓝牙 不支持则停止扫描
        if (mBluetoothAdapter != null) {
            // A running scan is stopped and the call ends, so calling this twice toggles the scan
            // off.
            if (mScanning) {
                stopScanDevices();
                return;
            } else {
                if (null != mStubBleBinding) {
                    mStubBleBinding.tvMyDeviceTip.setText("正在搜索我的设备");
                    mStubBleBinding.tvClickScan.setText("请确保设备已开机和手机蓝牙已开启");
                }
                startAnimation();
                startScanDevices();
            }
        } else {
            // With no adapter, stopScanDevices skips the Bluetooth call and only clears the timer
            // and the animation.
            stopScanDevices();
        }
    }


    @SuppressLint("MissingPermission")
    public void startScanDevices() {
        // Below Android 12 the runtime check is skipped and 0 equals PERMISSION_GRANTED, so the
        // scan goes ahead.
        int permissionState = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionState = ActivityCompat.checkSelfPermission(getAttachActivity(), Manifest.permission.BLUETOOTH_CONNECT);
        }
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            Timber.d("setBluetooth: %s ", permissionState);
            return;
        }
        // Reuses the callback unless initBluetooth cleared it.
        setScanCallback();
        //给定时间内没有扫描结果则停止扫描
        mStopRunnable = new Runnable() {
            @Override
            public void run() {
                if (mScanning) {
                    stopScanDevices();
                    setNoDevice();
                }
            }
        };
        // With scanPeriod at 10000, the timeout runs 10 s after this call.
        postDelayed(mStopRunnable, scanPeriod);
        if (mLeScanCallback != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                // 蓝牙没有打开 请求开启蓝牙
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Asks the user to enable Bluetooth with request code 1 and returns without
                // scanning, leaving mScanning false.
                getAttachActivity().startActivityForResult(enableBtIntent, 1);
                return;
            }
            mScanning = true;
            // Uses the legacy LE scan API; results arrive in mLeScanCallback.
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            Timber.d("scanDevices: %s ", "startLeScan");
        }
    }

    /**
     * 停止扫描ble
     */
    private void stopScanDevices() {
        // On Android 12+ it needs BLUETOOTH_SCAN; without it the method returns before changing
        // any state.
        int permissionState = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionState = ActivityCompat.checkSelfPermission(getAttachActivity(), Manifest.permission.BLUETOOTH_SCAN);
        }
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Timber.v("\u505c\u6b62\u626b\u63cf "); // 停止扫描

        if (mBluetoothAdapter != null) {
            // Cleared before stopLeScan so any callback still in flight is dropped by the
            // mScanning check.
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
        // Removing the timeout keeps a stopped scan from later showing the not-found state.
        if (mStopRunnable != null) {
            removeCallbacks(mStopRunnable);
        }
        stopAnimation();
    }

    /***
     * 超过给定时间没有新的回调，扫描停止，如果还没有扫描出数据则显示失败
     */
    private void setNoDevice() {
        // A scan that found at least one device keeps its list; the not-found view shows only for
        // an empty adapter.
        if (mDeviceAdapter == null) {
            return;
        }
        if (!ListUtils.isEmpty(mDeviceAdapter.getData())) {
            return;
        }
        // Hides the list and top info, and turns the hint into a prompt to tap the icon again.
        if (null != mStubBleBinding) {
            mStubBleBinding.llTopInfo.setVisibility(View.GONE);
            mStubBleBinding.tvClickScan.setVisibility(View.VISIBLE);
            mStubBleBinding.tvClickScan.setText("未发现我的设备，点击图标，重新搜索");
            mStubBleBinding.rvBle.setVisibility(View.GONE);
            mStubBleBinding.scError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置监听器
     */
    private void setScanCallback() {
        // Built lazily once; the same instance is passed to stopLeScan, so it must not change
        // during a scan.
        if (mLeScanCallback == null) {
            mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

                @SuppressLint("MissingPermission")
                @Override
                public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                    // Results that arrive after stopScanDevices are ignored.
                    if (!mScanning) {
                        return;
                    }
                    int permissionState = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        permissionState = ActivityCompat.checkSelfPermission(getAttachActivity(), Manifest.permission.BLUETOOTH_CONNECT);
                    }
                    if (permissionState != PackageManager.PERMISSION_GRANTED) {
                        Timber.d("checkSelfPermission: %s ", permissionState);
                        return;
                    }
                    Timber.d("onLeScan: %s ", device.getName());
                    // Repeat advertisements from an accepted device are dropped before any name
                    // work.
                    if (mPairedDevices.contains(device)) {
                        Timber.d("%s \u5df2\u5b58\u5728", device);
                        return;
                    }
                    // Names that are null, empty or not equal to mCurrBindDev are dropped; for a
                    // bound number "A01" only a device advertising exactly "A01" passes.
                    String name = device.getName();
                    String address = device.getAddress();
                    //只添加当前绑定的设备
                    if (name == null || name.isEmpty() || !TextUtils.equals(mCurrBindDev, name)) {
                        return;
                    }

                    // A device with no address is never added, so each of its advertisements is
                    // checked again.
                    if (!TextUtils.isEmpty(address)) {
                        mPairedDevices.add(device);
                        Timber.d("name: %s , address = %s \uff0csize = %s", name, address, mPairedDevices.size());
                        // 广播数据转为十六进制字符串
                        String str = "";
                        // Each byte is masked to 0–255 and written without padding, so 0x0A
                        // becomes "a", not "0a"; the string is only logged.
                        for (int i = 0; i < scanRecord.length; i++) {
                            str += Integer.toHexString(scanRecord[i] & 0xff);
                        }
                        Timber.d("onLeScan: %s ", str.contains("ffa8111021"));
                        // Always true right after an add, so the list container becomes visible
                        // with the first accepted device.
                        if (mPairedDevices.size() > 0) {
                            if (mStubBleBinding.sflBle.getVisibility() == View.GONE) {
                                mStubBleBinding.sflBle.setVisibility(View.VISIBLE);
                            }
                        }
                        // Rebuilt from the set, whose iteration order decides adapter positions;
                        // scanning stops before a tap is handled, so the position stays valid.
                        mBleBeanList.clear();
                        for (BluetoothDevice device1 : mPairedDevices) {
                            BleBean bleBean = new BleBean();
                            bleBean.setBluetoothDevice(device1);
                            bleBean.setName(device1.getName());
                            bleBean.setMacAddr(device1.getAddress());
                            bleBean.setState(device1.getBondState());
                            mBleBeanList.add(bleBean);
                        }
                        if (null != mStubBleBinding) {
                            mStubBleBinding.tvClickScan.setText("请选择设备");
                            mStubBleBinding.llTopInfo.setVisibility(View.VISIBLE);
                            mStubBleBinding.rvBle.setVisibility(View.VISIBLE);
                            mStubBleBinding.scError.setVisibility(View.GONE);
                        }
                        // Replaces the adapter data with the full rebuilt list on each accepted
                        // device.
                        mDeviceAdapter.setData(mBleBeanList);
                    }
                }
            };
        }
    }

    private void showTipDialog() {
        // Confirm opens the records tab and sends a local broadcast with the result flag false;
        // there is no cancel button.
        if (null == mLocalExitDialog) {
            mLocalExitDialog = new MessageDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage(getString(R.string.guard_exit_upload_tip))
                    // 确定按钮文本
                    .setConfirm(getString(R.string.common_confirm))
                    // 设置 null 表示不显示取消按钮
                    .setCancel(null)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            HomeActivity.start(getActivity(), RecordFragment.class);
                            Intent intent = new Intent("ACTION_UPLOAD_RESULT");
                            intent.putExtra("ACTION_UPLOAD_RESULT_KEY", false);
                            LocalBroadcastManager.getInstance(getAttachActivity()).sendBroadcast(intent);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).create();
        }
        // The check keeps a repeated true answer from showing the dialog twice.
        if (!mLocalExitDialog.isShowing()) {
            mLocalExitDialog.show();
        }

    }

    private void checkLowBattery() {
        // At 30 or below a warning shows and confirm still connects, so 30 shows the dialog and 31
        // connects directly; cancel does nothing.
        if (DeviceUtils.getSystemBattery() <= 30) {
            new MessageDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage(getString(R.string.fhr_device_battery))
                    // 确定按钮文本
                    .setConfirm(getString(R.string.common_confirm))
                    // 设置 null 表示不显示取消按钮
                    .setCancel(null)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            connectBle();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
        } else {
            connectBle();
        }
    }

    /**
     * Reads the tapped item by tempClickPosition; nothing happens if the item or its device is
     * missing.
     */
    private void connectBle() {
        //connect
        BleBean bleBean = mDeviceAdapter.getItem(tempClickPosition);
        if (null != bleBean && null != bleBean.getBluetoothDevice()) {
            // The scan already filters by name, so a mismatch arises only if a retry response
            // changed the bound number after the list was built.
            if (TextUtils.equals(mCurrBindDev, bleBean.getName())) {
                DialogUtils.getInstance().showInputCurrDialog(new InputCurrDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String time) {
                        // The name and MAC are stored before opening the measuring page with the
                        // time from the dialog.
                        BaseSingle.setBle(bleBean.getName(), bleBean.getMacAddr());
                        navConnectPage(bleBean.getBluetoothDevice(), time);
                    }
                });


            } else {
                DialogUtils.getInstance().showFixDialog("该设备不是您所绑定的设备，请联系驻点人员确认。", "确定", new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }
                });
            }

        }
    }

    private void navConnectPage(BluetoothDevice bluetoothDevice, String time) {
        // Passes the device, the "ble" type, dcType and the entered time to the measuring page.
        Intent intent_bt = new Intent(getAttachActivity(), FHRActivity2.class);
        intent_bt.putExtra(BluetoothDevice.EXTRA_DEVICE, bluetoothDevice);
        intent_bt.putExtra("device_type", "ble");
        intent_bt.putExtra("dcType", dcType);
        intent_bt.putExtra("healThLog", time);
        startActivity(intent_bt);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume: %s ", forbidden);
        // Re-validates only after the first response, so opening the tab does not duplicate
        // initData's first request.
        if (hasFirstLoad && mBleViewModel != null) {
            mBleViewModel.validDev();
        }
        // The device last connected (stored by the measuring page) shows once the tab is back.
        if (mStubBleBinding != null) {
            setRecentDevice();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops any scan, its timeout and the animation.
        stopScanDevices();
    }


}
