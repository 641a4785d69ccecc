/*
 * Runs a fetal heart monitoring screen. It binds to a BLE or SPP Bluetooth service chosen by an
 * intent extra, receives samples through a callback that posts them to a main-looper Handler, and
 * plots them on a MonitorView from a 100 ms timer. The user starts and stops a recording. A
 * one-second timer advances the elapsed seconds, checks valid-sample counts at 5, 10 and 20
 * minutes and stops at 3600 seconds, and a finished recording is packed into an FhrRecordInfo and
 * handed to FhrViewModel, whose LiveData drives the result dialogs. A dropped link starts a
 * 30-second reconnect countdown that keeps the elapsed time in disConnectTsLong, so timing resumes
 * after reconnection or the session ends if the countdown runs out. The timers, dialogs and
 * callbacks share boolean flags (hasStart, isConnecting, hasNewData, reConnectStatus, isUpData,
 * isEndUpData) and the sample lists.
 */
package com.ellazo.woman.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvefen.lib.common.utils.DateUtil;
import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.base.BaseSingle;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.databinding.ActivityFhr2Binding;
import com.ellazo.woman.greendao.bean.FhrRecordInfo;
import com.ellazo.woman.net.bean.response.UserInfoResponse;
import com.ellazo.woman.service.BLEBluetoothService;
import com.ellazo.woman.service.BluetoothBaseService;
import com.ellazo.woman.service.SPPBluetoothService;
import com.ellazo.woman.ui.dialog.MessageDialog;
import com.ellazo.woman.ui.dialog.ResultDialog;
import com.ellazo.woman.ui.dialog.UploadDialog;
import com.ellazo.woman.ui.fragment.RecordFragment;
import com.ellazo.woman.ui.view.MonitorView;
import com.ellazo.woman.utils.CrashUtils;
import com.ellazo.woman.utils.DateUtils;
import com.ellazo.woman.utils.lkn.Listener;
import com.ellazo.woman.utils.lkn.Listener.TimeData;
import com.ellazo.woman.utils.lkn.Listener.TimeDataCopy;
import com.ellazo.woman.viewmodel.FhrViewModel;
import com.luckcome.lmtpdecorder.data.FhrData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

//重连正常后不需要重新记录，需要保留之前的数据
public class FHRActivity2 extends AppActivity<ActivityFhr2Binding> {

    //MSG
    public static final int MSG_SERVICE_INFO = 1;
    /**
     * Message codes for handler: SERVICE_DATA carries a sample bundle and REFRESH redraws the
     * number texts. CONNECT_SUCCESS, the two RECONNECT codes and BLUETOOTH_DISCONNECT are posted
     * by the service status callback after it maps the service's status strings.
     */
    public static final int MSG_SERVICE_DATA = 2;
    public static final int MSG_REFRESH = 3;
    public static final int MSG_CONNECT_SUCCESS = 4;
    public static final int MSG_RECONNECT_BLUE_SPP = 5;
    public static final int MSG_RECONNECT_BLUE_BLE = 6;
    public static final int MSG_BLUETOOTH_DISCONNECT = 7;
    public static final int SECOND = 60;
    /**
     * Device passed in by the launching screen; it is handed to the service before start() and
     * used to save the last device's address and name.
     */
    private BluetoothDevice mBtDevice;
    /**
     * Expected to be "ble" or "spp"; it selects both the service class that is bound and the
     * binder type cast in onServiceConnected. With any other value no service is bound and the
     * status stays at connecting.
     */
    private String deviceType = null;
    private String deviceName = "";
    private String mHealThLog = "";

    /**
     * Set in onServiceConnected and cleared on service disconnect, unbind or upload; the click
     * handlers check it for null first and show a connect-first toast when it is missing.
     */
    private BluetoothBaseService mBluetoothBaseService = null;
    /**
     * Device kind from the intent extra (default 0), passed to the service through setDcType
     * before the service starts.
     */
    private int dcType = 0;

    /**
     * Packed flag bytes rebuilt in dispData for every sample; status1 also goes into each plotted
     * TimeData.
     */
    public byte status1 = 0;//状态数据1
    public byte status2 = 0;//状态数据2
    public byte afmFlag = 0; //afm标志

    private int heartRate;//FHR1胎心率
    private int tocoWave;//toco宫缩值
    private int afmWave;//AFM胎动
    private int devicePower;//电池电量

    public int afmCount = 0;
    private UploadDialog.Builder mUploadBuilder;
    private BaseDialog mUploadDialog;
    private MessageDialog.Builder mSingleFinishDialog;
    private MessageDialog.Builder mDoubleDialog;
    private MessageDialog.Builder mSingleDialog;
    // input data array
    private final LinkedList<TimeDataCopy> recordCopyList = new LinkedList<>();
    /**
     * Shared with MonitorView in setMonitorView as the view's data list.
     */
    private final LinkedList<TimeData> dataList = new LinkedList<>();
    /**
     * Gets one entry (the value 1) for each recorded sample whose heart rate is above 0; only its
     * size is read, as the valid-sample count in checkDataComplete. recordCopyList above holds
     * every recorded sample with a UUID and a timestamp, and that list is what gets uploaded.
     */
    private final List<Integer> heartRateCompleteList = new LinkedList<>();
    /**
     * Samples received before recording starts. checkDataRecord needs at least one heart rate
     * above 20 here before it will start, and both lists are cleared on each connection so only
     * readings from the current link count.
     */
    private final List<Integer> mHeartRateConvertList = new LinkedList<>();
    private final List<Integer> mTocoConvertList = new LinkedList<>();

    //---------移动曲线效果---------------
    private MonitorView mMonitorView;

    //---------时间---------
    private Date startDate;
    private Date endDate;
    private String endTs;//录制总时长

    //  ---------------判断连接情况------------- start
    private boolean serviceBindFlag = false;
    /**
     * Set by the handler for each new sample and cleared by the drawing timer; because it is a
     * single flag, several samples that arrive between two ticks count as one.
     */
    private boolean hasNewData = false;
    /**
     * True from a connect success until a reconnect or final disconnect message; toco reset,
     * manual movement and startRecord refuse to act while it is false.
     */
    private boolean isConnecting = false;
    private boolean hasStart = false;//是否监护进行中
    private boolean isTipsEnd = false;//5,10,20tips提示
    /**
     * Gate for upRecord: the confirm paths set it true before finishing, and upRecord sets it
     * false at once so a second call cannot upload again; the give-up path sets it false so
     * nothing is sent.
     */
    private boolean isUpData = true;
    /**
     * Set when the reconnect countdown subscribes and cleared by the next connect success, which
     * uses it to tell the first connection (start the idle alert) from a reconnection (resume
     * timing).
     */
    private boolean reConnectStatus = false;
    /**
     * Marks that the 20-minute point has been handled or the user has stopped; showExitCheckDialog
     * offers the upload after a disconnect only while it is false.
     */
    private boolean isEndUpData = false;//20分钟达标方可弹窗
    /**
     * Hard cap on a recording, in seconds (one hour); reaching it ends the recording from the
     * duration timer.
     */
    private static final Long tsLong = 3600L;

    /**
     * Elapsed recording seconds shown in timingTv, computed as disConnectTsLong plus the current
     * tick of the duration timer.
     */
    private Long nowTsLong = 0L;//已录制时长(秒)
    /**
     * Seconds already recorded when the link dropped; the duration timer adds its ticks to this
     * base, so after a reconnect counting continues instead of restarting from 0.
     */
    private long disConnectTsLong = 0L;
    /**
     * Toggles between 0 and 1 each time the drawing timer consumes a sample; only samples that
     * flip it back to 0 are drawn and recorded, so every other consumed sample is skipped.
     */
    private int fish = 0;
    private AnimatorSet plusAnimator;
    private ObjectAnimator connectAnimator;
    /**
     * Manual movement presses counted in the current recording and shown in txtFmVal.
     */
    private int selfBeatCount = 0;
    /**
     * Cleared for BEAT_DELAY seconds after each manual movement press, so repeated taps inside
     * that window are ignored.
     */
    private boolean canSelfBeat = true;
    //  ---------------判断连接情况------------- end
    public static final float RANGE = 0.8f;
    public static final int BEAT_DELAY = 6;//胎动6秒后才能继续记录
    /**
     * Seconds between progress checks: 300 s is the 5-minute check and 600 s the 10-minute check
     * in checkTsDataRecord.
     */
    private static final int PER_TIPS = 300;
    /**
     * Set from the upload result; once true, later network alert and retry notices no longer
     * change the upload dialog text.
     */
    private boolean uploadSuccess = false;
    /**
     * Valid samples expected per minute. The division is integer arithmetic before the float
     * conversion: 1000 / 250 = 4, times 24 = 96.0, so 5 minutes need more than 480 samples, 10
     * minutes more than 960 and 20 minutes more than 1920.
     */
    public static final float PER_MIN_COMPLETE_AMOUNT = (1000 / 250 * 24);
    public static final int MIN_20 = 20;
    public static final int MIN_30 = 30;
    public static final int MIN_10 = 10;
    public static final int MIN_5 = 5;
    public static final int MIN_3 = 3;
    public static final int MIN_25 = 25;
    /**
     * Reconnect countdown tick at which the "still reconnecting" dialog appears.
     */
    public static final int RECONNECT_COUNT = 10;

    private FhrViewModel mFhrViewModel;
    /**
     * Disposables of the RxJava timers: refresh before recording, 3-minute idle alert, recording
     * duration, reconnect countdown, drawing, and manual-movement delay. A non-null value means
     * that timer is running, and several start methods return early in that case.
     */
    private Disposable mRefreshViewDis, mNoneRecordAlertDis, mTsRecordDis,
            mReconnectDis, mDataRecordDis, mBeatDelayDis;
    /**
     * Twenty minutes in seconds: the longest recording a stop treats as unfinished, and the point
     * where checkTsDataRecord runs the final data check.
     */
    private static final int MAX_RECORD = 1200;

    // handler ---拿数据并且转给textview
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so every view update and state change posted here by the
        // service callbacks or the timers happens on the UI thread.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SERVICE_INFO:
                    break;
                case MSG_SERVICE_DATA:
                    // Only these four bundle values are read; the other keys that dispData puts in
                    // are ignored here.
                    heartRate = msg.getData().getInt("fhr1");//FHR1胎心率
                    tocoWave = msg.getData().getInt("toco");//Toco宫缩值
                    afmWave = msg.getData().getInt("afm");//Afm胎动
                    devicePower = msg.getData().getInt("devicePower");//设备电量
                    // Picked up by the drawing timer within 100 ms; if a newer sample arrives
                    // first, these fields are overwritten and only the latest sample is drawn.
                    hasNewData = true;
                    //未开始录制时收集数据，用于开始前检查
                    if (!hasStart) {
                        // Before recording every sample is kept, so the start check can see
                        // whether any heart rate was detected; during recording nothing is added
                        // here.
                        mHeartRateConvertList.add(heartRate);
                        mTocoConvertList.add(tocoWave);
                    }
                    Timber.d("胎心率=%s, 宫缩=%s, 手动胎动=%s"
                            , heartRate, tocoWave, status1);
                    break;
                case MSG_REFRESH:
                    // 设置心率和宫缩值数字
                    if (heartRate >= 50 && heartRate <= 240) {
                        getBinding().txtFhrVal.setText(String.valueOf(heartRate));
                    } else {
                        getBinding().txtFhrVal.setText("---");
                    }
                    if (tocoWave > 100 || tocoWave < 0) {
                        getBinding().txtTocoVal.setText("---");
                    } else {
                        getBinding().txtTocoVal.setText(String.valueOf(tocoWave));
                    }
                    break;
                case MSG_CONNECT_SUCCESS:
                    connectSuccess();//设备连接成功
                    break;
                case MSG_RECONNECT_BLUE_SPP:
                    // Link lost during a BLE or SPP session: mark it disconnected, show the
                    // spinning connecting state, ask the service to reconnect, then start the
                    // reconnect countdown, which also pauses the duration timer.
                    toast("设备已断开，正在重连...");
                    isConnecting = false;
                    changeStatus(2);
                    if (mBluetoothBaseService != null) {
                        mBluetoothBaseService.reconnectBluetoothSPP();
                    }
                    setReconnectTimber();
                    break;
                case MSG_RECONNECT_BLUE_BLE:
                    toast("设备已断开，正在重连...");
                    isConnecting = false;
                    changeStatus(2);
                    if (mBluetoothBaseService != null) {
                        mBluetoothBaseService.reconnectBluetoothBLE();
                    }
                    setReconnectTimber();
                    break;
                case MSG_BLUETOOTH_DISCONNECT://重连结束，连接中断
                    // Reconnection gave up or the service reported a final disconnect. Recording
                    // state is dropped, every timer except drawing and refresh is stopped, and the
                    // user is offered either an upload (if 20 minutes of valid data exist) or
                    // exit.
                    isConnecting = false;
                    hasStart = false;
                    hasNewData = false;
                    changeStatus(1);
                    clearDisposable();
                    hideSingleFinishDialog();
                    showExitCheckDialog();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected ActivityFhr2Binding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityFhr2Binding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Keeps the screen awake while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setTitleBar();
        setAnimator();
        setMonitorView();
        setOnClickListener(R.id.sll_soco, R.id.sll_start_record, R.id.sll_fm);
    }

    @Override
    public void onClick(View v) {
        // The contraction reset, start/stop and manual movement buttons; each handler runs its own
        // connection and recording checks.
        if (v == getBinding().sllSoco) {
            addTocoReset();
        } else if (v == getBinding().sllStartRecord) {
            checkDataRecord();
        } else if (v == getBinding().sllFm) {
            addSelfBeat();
        }
    }


    @Override
    public void onLeftClick(View v) {
        // The back arrow and the back key both go through checkExit, so leaving during a recording
        // asks for confirmation first.
        checkExit();
    }

    @Override
    public void onBackPressed() {
        checkExit();
    }

    @Override
    protected void initData() {
        // Order matters: the intent extras must be read before binding, because bindBleService and
        // onServiceConnected use deviceType, dcType and mBtDevice; the LiveData observers are
        // registered before any upload can start.
        initBleData();
        setViewModel();
        bindBleService();
    }

    @Override
    protected void onDestroy() {
        // Unbinds and cancels the service, stops the animators, the drawing timer and every other
        // timer, then drops pending handler messages so none of them reach the destroyed views.
        super.onDestroy();
        unbindBluerService();
        cancelAnimator();
        closeDataThread();
        clearDisposable();
        if (mRefreshViewDis != null) {
            mRefreshViewDis.dispose();
            mRefreshViewDis = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        Timber.d("退到后台了。。。。。。");
        // Only during a recording: the event is reported and the user is warned not to leave the
        // screen in the background.
        if (hasStart) {
            CrashUtils.postCatchedException("用户录制过程中，将录制界面隐藏到后台了。当前电量值：" + devicePower + "，录制时长：" + getBinding().timingTv.getText());
            showSingleDialog("胎监进行中，请勿将录制界面隐藏到后台，如出现数据异常或中断请退出重新连接设备录制！");
        }
    }

    private void setTitleBar() {
        UserInfoResponse userInfo = BaseSingleUser.getInstance().getUserResponse();
        if (userInfo != null) {
            // A gestational-week value containing a comma is shown after the prefix with each
            // comma turned into a plus, so "28,3" becomes "28+3"; an empty value or one without a
            // comma falls back to the default title.
            if (TextUtils.isEmpty(userInfo.getNowYunZhou()) || !userInfo.getNowYunZhou().contains(",")) {
                setTitle("胎监");
            } else {
                String nowYunzhou = "孕周" + userInfo.getNowYunZhou().replace(",", "+");
                setTitle(nowYunzhou);
            }
        } else {
            setTitle("胎监");
        }
    }

    /**
     * +1动画
     */
    private void setAnimator() {
        // +1 effect: the label fades from opaque to clear while moving up 20 px, with both parts
        // running together over 800 ms.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(getBinding().tvAddAnim, "alpha", 1, 0);
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(getBinding().tvAddAnim, "translationY", 0, -20);

        plusAnimator = new AnimatorSet();
        plusAnimator.setDuration(800);
        plusAnimator.playTogether(alphaAnim, translateAnim);
        plusAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                getBinding().tvAddAnim.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                getBinding().tvAddAnim.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });

        // Connecting spinner: one full turn per second at constant speed, repeating until
        // stopAnimation cancels it.
        connectAnimator = ObjectAnimator.ofFloat(getBinding().ivDeviceTip, "rotation", 0, 360);
        connectAnimator.setDuration(1000);
        connectAnimator.setInterpolator(new LinearInterpolator());
        connectAnimator.setRepeatCount(ValueAnimator.INFINITE);

    }

    /**
     * Started by changeStatus(2) each time the screen enters the connecting state.
     */
    private void startAnimation() {
        if (connectAnimator == null) {
            return;
        }
        connectAnimator.start();
    }

    private void stopAnimation() {
        if (connectAnimator == null) {
            return;
        }
        if (connectAnimator.isRunning()) {
            connectAnimator.cancel();
        }
        // Resets the angle so the icon is upright after being cancelled mid-turn.
        getBinding().ivDeviceTip.setRotation(0);
    }

    /**
     * Called from onDestroy so neither animator keeps running against the released views.
     */
    private void cancelAnimator() {
        if (plusAnimator != null) {
            plusAnimator.cancel();
        }

        if (connectAnimator != null) {
            connectAnimator.cancel();
        }
    }

    private void setMonitorView() {
        // The view and this activity share dataList.
        mMonitorView = getBinding().fhrview;
        mMonitorView.setDataList(dataList);
    }

    //检测是否已经进行过胎心监护
    private void checkExit() {
        // Only an active recording asks for confirmation; otherwise the screen closes at once.
        if (hasStart) {//已记录
            showExitDialog();
        } else {
            finish();
        }
    }

    // 连接状态 1:连接失败 2:连接中 3:已连接
    private void changeStatus(int type) {
        // Status codes: 1 failed (red, spinner stopped, reported), 2 connecting (amber, spinner
        // on, reported), 3 connected (green, device name appended). Any other code is ignored.
        Timber.d("changeStatus: %s ", type);
        switch (type) {
            case 1:
                getBinding().tvDeviceTip.setText(getString(R.string.fhr_connect_failed));
                getBinding().tvDeviceTip.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                getBinding().ivDeviceTip.setImageResource(R.drawable.icon_break);
                stopAnimation();
                CrashUtils.postCatchedException("设备已断开");
                break;
            case 2:
                getBinding().tvDeviceTip.setText(getString(R.string.fhr_connect_loading));
                getBinding().tvDeviceTip.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_FFBC47));
                getBinding().ivDeviceTip.setImageResource(R.drawable.icon_link);
                startAnimation();
                CrashUtils.postCatchedException("设备正在重连");
                break;
            case 3:
                // deviceName is filled by saveRecentDevice, which connectSuccess calls just before
                // this, so it is empty when the Bluetooth permission was missing.
                getBinding().tvDeviceTip.setText(getString(R.string.fhr_connect_success) + deviceName);
                getBinding().tvDeviceTip.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_23c288));
                getBinding().ivDeviceTip.setImageResource(R.drawable.icon_blueb);
                stopAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化
     */
    private void initBleData() {
        // Extras from the launching screen; device_type is expected to be "ble" or "spp", and
        // healThLog is passed unchanged to the upload call.
        mBtDevice = getIntent().getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        deviceType = getIntent().getStringExtra("device_type");//ble   spp
        dcType = getIntent().getIntExtra("dcType", 0);//蓝牙设备类型
        mHealThLog = getIntent().getStringExtra("healThLog");
    }

    private void setViewModel() {
        mFhrViewModel = new ViewModelProvider(FHRActivity2.this).get(FhrViewModel.class);
        // Result code 1 means the upload succeeded and 2 that it failed; both close the progress
        // dialog and show the result, while null and other values are ignored.
        mFhrViewModel.getResultLiveData().observe(FHRActivity2.this, isSuccess -> {
            if (isSuccess == null) {
                return;
            }
            if (isSuccess == 1) {
                hideUploadDialog();
                showSuccessDialog(true);
            } else if (isSuccess == 2) {
                hideUploadDialog();
                showSuccessDialog(false);
            }
        });
        // Network timeout and retry notices only change the progress dialog text, and stop doing
        // so once an upload has succeeded.
        mFhrViewModel.getAlertLiveData().observe(FHRActivity2.this, isAlert -> {
            Timber.d("网络计时器弹窗: %s ", isAlert);
            if (uploadSuccess) {
                return;
            }
            setUploadMessage(getString(R.string.guard_network_error));
        });
        mFhrViewModel.getRetryLiveData().observe(FHRActivity2.this, isAlert -> {
            if (isAlert == null) {
                return;
            }
            if (uploadSuccess) {
                return;
            }
            setUploadMessage(getString(R.string.guard_network_error2, isAlert));
        });
    }

    /**
     * 宫缩值归零
     */
    private void addTocoReset() {
        // The guards are checked in order: a bound service, a live link, and a recording in
        // progress as reported by the service.
        if (mBluetoothBaseService == null) {
            toast(getResources().getString(R.string.start_bluetooth_connect));
            return;
        }

        if (!isConnecting) {
            toast("设备已断开，请重新连接");
            return;
        }

        if (!mBluetoothBaseService.getRecordStatus()) {// 判断是否监护 | 录制才能宫缩归零
            toast(getResources().getString(R.string.fhr_start_tips));
            return;
        }
        if (mMonitorView == null) {
            return;
        }
        // Marks the reset on the chart, then tells the device to zero the contraction value.
        mMonitorView.addTocoReset();

        mBluetoothBaseService.setTocoReset(1);

    }

    /**
     * 手动胎动
     */
    private void addSelfBeat() {
        if (mBluetoothBaseService == null) {
            toast(getResources().getString(R.string.start_bluetooth_connect));
            return;
        }

        if (!isConnecting) {
            toast("设备已断开，请重新连接");
            return;
        }

        if (!mBluetoothBaseService.getRecordStatus()) {// 判断是否监护 | 录制才能记录胎动
            toast(getResources().getString(R.string.fhr_start_tips));
            return;
        }
        // Presses during the 6-second lockout are dropped silently.
        if (!canSelfBeat) {
            return;
        }
        //胎动后六秒才能再按
        setSelfBeatDelay();

        // The movement is shown, counted and sent to the device only while the drawing timer runs,
        // although the lockout has already begun.
        if (mDataRecordDis != null) {
            if (plusAnimator != null) {
                plusAnimator.start();
            }
            mMonitorView.addSelfBeat();
            mBluetoothBaseService.setFM();
            selfBeatCount++;
            getBinding().txtFmVal.setText(String.valueOf(selfBeatCount));
        }
    }

    private void setSelfBeatDelay() {
        // Observable.timer emits once after BEAT_DELAY seconds on RxJava's computation scheduler,
        // since no scheduler is given, and that emission re-enables the button. If clearDisposable
        // disposes it early, canSelfBeat stays false until startRecord sets it true.
        canSelfBeat = false;
        Observable.timer(BEAT_DELAY, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mBeatDelayDis = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                if (mBeatDelayDis != null) {
                    mBeatDelayDis.dispose();
                }
                canSelfBeat = true;
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 开启监护
     */
    private void checkDataRecord() {
        // Starting needs a bound service whose reading status is true; stopping needs only that
        // the service still reports recording.
        if (mBluetoothBaseService == null) {
            toast(getResources().getString(R.string.start_bluetooth_connect));
            return;
        }

        if (!mBluetoothBaseService.getReadingStatus()) {// 判断设备是否连接成功
            toast(getResources().getString(R.string.start_bluetooth_connect));
            return;
        }
        if (mBluetoothBaseService.getRecordStatus()) {//停止记录(设备不能断线才能停止记录）
            stopRecord();
        } else {// 判断胎心数据值是否存在------开始记录
            // Scans the samples gathered before recording: one heart rate above 20 is enough to
            // start, so [0, 0, 135] starts, while [0, 18] shows the probe warning.
            boolean goStart = false;
            for (Integer integer : mHeartRateConvertList) {
                if (integer != null && integer > 20) {
                    goStart = true;
                }
            }
            for (Integer item : mTocoConvertList) {
                if (item != null) {
                    item.intValue();
                }
            }
            if (goStart) {
                startRecord();
            } else {
                showSingleDialog("未监测到胎心数据，请检查探头是否绑好，如已绑好请确认胎心有没找到");
            }
        }
    }

    private void startRecord() {
        // 设备未连接时不能开始录制
        if (!isConnecting) {
            // With no live link the session ends through the finish dialog, whose button closes
            // the screen.
            showSingleFinishDialog("设备连接异常，请重新连接", "退出");
            return;
        }
        // Resets the per-recording counters and both time bases so the new recording counts from
        // 0.
        isEndUpData = false;
        nowTsLong = 0L;
        disConnectTsLong = 0L;

        canSelfBeat = true;
        selfBeatCount = 0;
        getBinding().txtFmVal.setText(String.valueOf(selfBeatCount));

        // Old samples are cleared before the service is told to record, so the first stored sample
        // belongs to this run.
        clearData();
        mBluetoothBaseService.recordStart();//开始监护
        // startDate is the base later used to derive endDate and the total time for the upload.
        startDate = DateUtil.getAsia();

        isTipsEnd = false;
        // Starts the 1-second duration timer; the call returns early if one is already running.
        startTsRecord();

        hasStart = true;
        setBtnState(true);
        toast(getResources().getString(R.string.record_start));
        CrashUtils.postCatchedException("用户开启了录制数据，当前电量值：" + devicePower);

        // While recording, the idle alert and the refresh timer are stopped; the drawing timer
        // keeps the numbers current and the duration timer the elapsed time.
        if (mNoneRecordAlertDis != null) {
            mNoneRecordAlertDis.dispose();
            mNoneRecordAlertDis = null;
        }

        if (mRefreshViewDis != null) {
            mRefreshViewDis.dispose();
            mRefreshViewDis = null;
        }
    }

    /**
     * Discards a failed recording: stops it in the service, restores the start button, stops the
     * timers, clears counters and samples, and restarts the refresh so the numbers keep updating.
     */
    private void restViewDataAndState() {
        mBluetoothBaseService.recordFinished();
        setBtnState(false);
        clearDisposable();
        resetCount();
        clearData();
        setRefreshViewTimer();// 恢复曲线滚动
        hasStart = false;
    }

    /**
     * Empties the stored sample lists and the chart; called at every recording start and for every
     * discarded or abandoned recording.
     */
    private void clearData() {
        // 重置所有图形点数至最初状态
        mHeartRateConvertList.clear();
        recordCopyList.clear(); //清空上一次采集的数据
        heartRateCompleteList.clear();
        mMonitorView.clear();
    }

    /**
     * Resumes after a reconnect: closes the reconnect notice and restarts the duration timer,
     * which adds its ticks to disConnectTsLong.
     */
    private void reStartRecord() {
        Timber.d("开始重新计时");
        hideSingleFinishDialog();
        startTsRecord();
    }

    private void stopRecord() {
        CrashUtils.postCatchedException("用户手动停止了录制数据，当前电量值：" + devicePower);
        // At or below 1200 s (20 minutes) the user is asked to continue or give up; beyond that
        // the recording is finished and uploaded at once.
        if (nowTsLong <= MAX_RECORD) {
            showExitConfirm();
        } else {
            toast(getResources().getString(R.string.record_finished));
            isEndUpData = true;
            isUpData = true;
            finishRecordAndUpload();
        }
    }

    private void finishRecordAndUpload() {
        mBluetoothBaseService.recordFinished();
        setBtnState(false);
        // endDate and endTs must be derived before resetCount zeros nowTsLong; with 1500 s
        // elapsed, for example, 1501 is passed to getTsEnd.
        endDate = DateUtil.getTsEnd(startDate, nowTsLong + 1L);
        endTs = DateUtils.tsHHMMss(endDate, startDate);
        // Stopping the duration timer here means no later tick runs the data checks against a
        // finished recording.
        clearDisposable();
        resetCount();
        upRecord();//这里已停止监护，上传记录到服务器
    }

    /**
     * Returns the number texts, the movement count and the timer display to their idle values, and
     * zeros both time bases.
     */
    private void resetCount() {
        getBinding().txtTocoVal.setText("---");
        getBinding().txtFhrVal.setText("---");
        selfBeatCount = 0;
        getBinding().txtFmVal.setText(String.valueOf(selfBeatCount));
        nowTsLong = 0L;
        disConnectTsLong = 0L;
        @SuppressLint("DefaultLocale") String time = Listener.formatTime(nowTsLong.intValue());
        getBinding().timingTv.setText(time);
    }

    /**
     * true gives the stop icon, colours and label; false gives the start ones.
     */
    private void setBtnState(boolean isRecording) {
        if (isRecording) {
            getBinding().ivRecord.setImageResource(R.drawable.icon_stop);
            getBinding().sllStartRecord.getShapeDrawableBuilder()//
                    .setSolidColor(ContextCompat.getColor(getActivity(), R.color.color_FDDDEF))
                    .setSolidPressedColor(ContextCompat.getColor(getActivity(), R.color.color_14F453B0))
                    .intoBackground();
            getBinding().tvRecord.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_F453B0));
            getBinding().tvRecord.setText("停止胎监");
        } else {
            getBinding().ivRecord.setImageResource(R.drawable.icon_begin);
            getBinding().sllStartRecord.getShapeDrawableBuilder()//
                    .setSolidColor(ContextCompat.getColor(getActivity(), R.color.color_F453B0))
                    .setSolidPressedColor(ContextCompat.getColor(getActivity(), R.color.color_F453B0_press))
                    .intoBackground();
            getBinding().tvRecord.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            getBinding().tvRecord.setText("开始胎监");
        }
    }


    /**
     * Bind ble service
     */
    private void bindBleService() {
        // Shows the connecting state before binding; the actual connection result arrives later
        // through the service status callback.
        changeStatus(2);
        toast(R.string.fhr_device_connecting);
        // BIND_AUTO_CREATE creates the service if needed; both kinds use the same mConnection, and
        // onServiceConnected casts the binder by deviceType.
        if (TextUtils.equals("ble", deviceType)) {
            Intent intent = new Intent(FHRActivity2.this.getActivity(), BLEBluetoothService.class);
            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        } else if (TextUtils.equals("spp", deviceType)) {
            Intent intent = new Intent(FHRActivity2.this.getActivity(), SPPBluetoothService.class);
            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * unbind service
     */
    private void unbindBluerService() {
        // unbindService throws when the connection is not bound (for example, for an unknown
        // deviceType), so the error is reported and cleanup continues.
        try {
            unbindService(mConnection);
        } catch (Exception e) {
            CrashUtils.postCatchedException(e);
        }

        // Cleared first, so any callback that arrives afterwards is dropped by the guard in
        // mCallback.
        serviceBindFlag = false;
        if (mBluetoothBaseService != null) {
            mBluetoothBaseService.cancel();
            mBluetoothBaseService = null;
        }
        recordCopyList.clear();
        heartRateCompleteList.clear();
        mHeartRateConvertList.clear();
        mTocoConvertList.clear();
    }

    /**
     * 设备连接成功处理
     */
    private void connectSuccess() {
        Timber.d("设备连接成功");
        // Samples from before this connection are discarded, so the start check only sees data
        // from the current link.
        mHeartRateConvertList.clear();
        mTocoConvertList.clear();
        // A running reconnect countdown means this is a reconnection inside the 30-second window:
        // the countdown is stopped and the reconnect notice builder is dropped, so a fresh one is
        // built next time.
        if (mReconnectDis != null) {//提示重连的时间框
            mReconnectDis.dispose();
            mReconnectDis = null;
            if (mSingleDialog != null) {
                mSingleDialog.dismiss();
                mSingleDialog = null;
            }
        }
        saveRecentDevice();
        // isConnecting is set before the branch so reStartRecord and later button presses see a
        // live link.
        isConnecting = true;
        changeStatus(3);
        // reConnectStatus is false on the first connection, so the 3-minute idle alert starts;
        // after a reconnect it is cleared and, if a recording was running, timing continues from
        // disConnectTsLong.
        if (!reConnectStatus) {//第一次
            setNoneRecord();//判断是否三分钟未开启,弹窗
        } else {//非第一次
            reConnectStatus = false;
            if (hasStart) {
                //从断线时的时长继续计时
                reStartRecord();
            }
        }
        // Only the first call starts the drawing timer, since nothing but onDestroy disposes it.
        setDataThread();
    }


    /**
     * 保存可用（已连接）设备
     */
    private void saveRecentDevice() {
        toast(getString(R.string.fhr_device_connect));
        // On API 31 and later, getAddress and getName need BLUETOOTH_CONNECT; without it the
        // device is not saved and deviceName stays empty, although the connected toast has already
        // been shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S // api>=31
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (mBtDevice != null) {
            BaseSingleUser.getInstance().setDevMac(mBtDevice.getAddress());
            BaseSingleUser.getInstance().setDevName(mBtDevice.getName());
            // defaultString turns a null name into an empty string, so the status text never shows
            // "null".
            deviceName = StringUtils.defaultString(mBtDevice.getName());

        }
    }

    /**
     * 曲线绘制线程
     */
    private void setDataThread() {

        // Only one drawing timer may exist; it runs from the first connection until onDestroy.
        if (mDataRecordDis != null) {//绘制线程只能开一次
            return;
        }
        // The timer ticks every 100 ms and its work is delivered on the main thread.
        // hasNewData is a single flag, not a queue, so each tick handles at most the latest
        // sample. The number text is updated by posting MSG_REFRESH to the main-thread handler.
        Observable.interval(0, 100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDataRecordDis = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // The flag is consumed before drawing so the next tick does not draw the
                        // same sample again.
                        if (hasNewData) {
                            hasNewData = false;
                            // fish flips on every consumed sample, and only the flip to 0
                            // continues below, so consumed samples alternate between skipped and
                            // drawn.
                            if (fish == 0) {
                                fish = 1;
                            } else {
                                fish = 0;
                            }
                            if (fish == 0) {
                                // Built from the latest fields the handler stored; the last two
                                // arguments are passed as 0.
                                TimeData t = new TimeData(heartRate, tocoWave, afmWave, status1, 0, 0);
                                mMonitorView.addBeat(t);
                                handler.sendEmptyMessage(MSG_REFRESH);
                                Timber.d("绘制线程，心率：" + heartRate);
                                // The sample is stored for upload only while the service reports
                                // recording; a heart rate of 0 is stored in recordCopyList but not
                                // counted as valid.
                                if (mBluetoothBaseService != null && mBluetoothBaseService.getRecordStatus()) {
                                    TimeDataCopy tt = new TimeDataCopy(UUID.randomUUID().toString(),
                                            new Date(), t);
                                    recordCopyList.add(tt);
                                    if (heartRate > 0) {
                                        heartRateCompleteList.add(1);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // When the timer ends or fails, any pending refresh is dropped.
                        handler.removeMessages(MSG_REFRESH);
                    }

                    @Override
                    public void onComplete() {
                        handler.removeMessages(MSG_REFRESH);
                    }
                });
    }

    private void closeDataThread() {
        if (mDataRecordDis != null) {// 绘制线程停止
            mDataRecordDis.dispose();
            mDataRecordDis = null;
        }
    }

    /**
     * 断开连接后重连计时
     */
    private void setReconnectTimber() {
        // The elapsed time is saved on every disconnect and the duration timer is stopped, so no
        // time accrues while the link is down.
        disConnectTsLong = nowTsLong;
        if (mTsRecordDis != null) {//关闭正在记录数据的计时器
            mTsRecordDis.dispose();
            mTsRecordDis = null;
        }
        // A second disconnect while the countdown is already running does not restart the
        // 30-second window.
        if (mReconnectDis != null) {
            return;
        }
        // interval emits 0 after 1 s, so s == 10 comes about 11 s after the drop and s == 30 about
        // 31 s after it.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //使取数据在主线程
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mReconnectDis = d;
                        // Set here so the next connect success treats itself as a reconnection.
                        reConnectStatus = true;
                        Timber.d("重连计时开始,%s", disConnectTsLong);
                    }

                    @Override
                    public void onNext(@NonNull Long s) {
                        if (mBluetoothBaseService != null) {
                            Timber.d("重连中: %s，s=%s ", mBluetoothBaseService.isDataLostFlag(), s);
                            if (RECONNECT_COUNT == s) {//10秒
                                showSingleDialog("设备正在重连，请确保设备已开机和设备电量充足。");
                            } else if (30L == s) {//重连时间到了
                                // After 30 ticks the service is stopped and the final disconnect
                                // path runs on the handler, whose clearDisposable also nulls this
                                // timer's field.
                                if (mBluetoothBaseService != null) {
                                    mBluetoothBaseService.cancel();
                                }
                                if (mReconnectDis != null) {
                                    mReconnectDis.dispose();
                                }
                                handler.sendEmptyMessage(MSG_BLUETOOTH_DISCONNECT);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("重连计时被关闭,%s", disConnectTsLong);
                    }
                });
    }

    /**
     * 三分钟未开启记录提示
     */
    private void setNoneRecord() {
        // Idle watchdog between connection and recording start: each second it refreshes the
        // numbers, and at tick 180 (about 181 s) it stops the service and shows a dialog whose
        // button closes the screen.
        if (mNoneRecordAlertDis != null) {
            return;
        }
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //使取数据在主线程
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mNoneRecordAlertDis = d;
                    }

                    @Override
                    public void onNext(@NonNull Long s) {
                        Timber.v("进入页面，已连接计时: %s ", s);
                        // While recording the ticks do nothing; startRecord disposes this timer
                        // when it starts.
                        if (!hasStart) {
                            handler.sendEmptyMessage(MSG_REFRESH); //设置数字与状态
                            if (s == (MIN_3 * 60L)) {
                                if (mBluetoothBaseService != null) {
                                    mBluetoothBaseService.cancel();
                                }
                                if (mNoneRecordAlertDis != null) {
                                    mNoneRecordAlertDis.dispose();
                                }
                                showSingleFinishDialog("超3分钟还未开启录制，请准备好后重新连接。", "知道了");
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 计时器
     */
    private void startTsRecord() {
        // Returns early if a timer is already running, so repeated start or resume calls never
        // double the counting speed.
        if (mTsRecordDis != null) {
            return;
        }
        Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //使取数据在主线程
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mTsRecordDis = d;
                    }

                    @Override
                    public void onNext(@NonNull Long s) {
                        // For example, a drop at 400 s sets disConnectTsLong to 400; after the
                        // reconnect the first tick (s = 0) shows 400 and the next one 401.
                        nowTsLong = disConnectTsLong + s;
                        Timber.v("胎监时长=%ss,数据=%s,有效数据=%s", nowTsLong,
                                recordCopyList.size(), heartRateCompleteList.size());
                        @SuppressLint("DefaultLocale") String time = Listener.formatTime(nowTsLong.intValue());
                        getBinding().timingTv.setText(time);
                        //检测有无心率
                        checkTsDataRecord();
                        //时间达到上限结束录制
                        if (nowTsLong >= tsLong) {//到时间停掉
                            // Hitting the 3600 s cap ends the recording: with more than 1920 valid
                            // samples it is finished and uploaded, otherwise it is discarded and
                            // the user is told to record again.
                            isEndUpData = true;
                            isTipsEnd = true;
                            if (!checkDataComplete(MIN_20)) {
                                restViewDataAndState();
                                showSingleFinishDialog("未满足20分钟内有效胎心数据，医生无法判图，请重新录制！", "知道了");
                            } else {
                                isUpData = true;
                                finishRecordAndUpload();//上传
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // If the timer ends or fails, the record button and the counters return to
                        // idle.
                        setBtnState(false);
                        resetCount();
                        clearDisposable();
                    }

                    @Override
                    public void onComplete() {
                        setBtnState(false);
                        resetCount();
                        clearDisposable();
                    }
                });
    }


    /**
     * Replaces any running refresh timer; each second it posts MSG_REFRESH while no recording
     * runs, so the numbers stay live between recordings.
     */
    private void setRefreshViewTimer() {
        if (mRefreshViewDis != null) {
            mRefreshViewDis.dispose();
        }
        Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //使取数据在主线程
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mRefreshViewDis = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (!hasStart) {
                            //设置数字与状态
                            handler.sendEmptyMessage(MSG_REFRESH);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs on every tick until isTipsEnd is set. The 300 s and 600 s checks use equality, so each
     * fires on a single tick; the 1200 s check uses >= and sets isTipsEnd, so it runs once per
     * recording.
     */
    private void checkTsDataRecord() {
        if (!isTipsEnd) {
            if (nowTsLong == (PER_TIPS)) {
                // At 300 s with, say, 400 valid samples (more than 480 are needed), the recording
                // is discarded and the two-button dialog offers a retry or exit.
                if (!checkDataComplete(MIN_5)) {
                    restViewDataAndState();
                    showDoubleAlertDialog("未检测到5分钟内有效胎心数据，请检查探头是否绑好，如已绑好请确认胎心有没找到，请准备完成后再重新录制！",
                            "知道了", "退出");
                }
            } else if (nowTsLong == (PER_TIPS * 2L)) {
                if (!checkDataComplete(MIN_10)) {
                    restViewDataAndState();
                    showDoubleAlertDialog("未检测到10分钟内有效胎心数据，请检查探头是否绑好，如已绑好请确认胎心有没找到，请准备完成后再重新录制！",
                            "知道了", "退出");
                }
            } else if (nowTsLong >= MAX_RECORD) {
                // With enough data the recording keeps going; the user can upload from the dialog,
                // otherwise recording continues toward the one-hour cap.
                isEndUpData = true;
                isTipsEnd = true;
                if (!checkDataComplete(MIN_20)) {
                    restViewDataAndState();
                    showSingleFinishDialog("未满足20分钟内有效胎心数据，医生无法判图，请重新录制！",
                            "知道了");
                } else {
                    showUploadDialog();
                }
            }
        }
    }

    /**
     * Compares the valid-sample count with 96 per minute times fen, using strictly greater: for
     * fen 20 the threshold is 1920.0, so exactly 1920 fails and 1921 passes.
     */
    private boolean checkDataComplete(int fen) {
        float tipBase = PER_MIN_COMPLETE_AMOUNT * fen;
        Timber.d("%s分钟，期望：%s，实际有效：%s，完整数据：%s",
                fen, tipBase, heartRateCompleteList.size(), recordCopyList.size());
        return heartRateCompleteList.size() > tipBase;
    }

    /**
     * Stops the idle alert, duration, movement-delay and reconnect timers; the drawing and refresh
     * timers are left running and are handled separately.
     */
    private void clearDisposable() {
        if (mNoneRecordAlertDis != null) {
            mNoneRecordAlertDis.dispose();
            mNoneRecordAlertDis = null;
        }

        if (mTsRecordDis != null) {
            mTsRecordDis.dispose();
            mTsRecordDis = null;
        }

        if (mBeatDelayDis != null) {
            mBeatDelayDis.dispose();
            mBeatDelayDis = null;
        }

        if (mReconnectDis != null) {
            mReconnectDis.dispose();
            mReconnectDis = null;
        }
    }

    /**
     * 上传录制记录
     */
    private void upRecord() {
        Timber.d("停止监听，开始上传记录到服务器,是否有上传%s", isUpData);
        // hasStart is cleared even when no upload follows, so the back key then closes the screen
        // without asking.
        hasStart = false;// 录制结束
        if (!isUpData) {
            return;
        }
        // Cleared before any other work so a second call cannot upload again.
        isUpData = false;
        // 停止蓝牙服务
        if (mBluetoothBaseService != null) {
            // The service is cancelled and the field nulled, so buttons pressed afterwards show
            // the connect-first toast.
            mBluetoothBaseService.cancel();
            mBluetoothBaseService = null;
        }

        FhrRecordInfo fhrRecordInfo = new FhrRecordInfo();
        // The saved MAC address is stored with its colons removed; the device name and power are
        // added as stored or last received.
        fhrRecordInfo.setDevMac(BaseSingle.getDevMac().replace(":", ""));
        fhrRecordInfo.setDevName(BaseSingle.getDevName());
        fhrRecordInfo.setStartTime(DateUtil.parseToss(startDate));
        fhrRecordInfo.setEndTime(DateUtil.parseToss(endDate));
        fhrRecordInfo.setTotalTime(endTs);/*录制总时长*/
        fhrRecordInfo.setCreateTime(DateUtil.getAsia());
        fhrRecordInfo.setUpTime(DateUtil.parseToss(DateUtil.getAsia()));
        fhrRecordInfo.setStatus(0);
        fhrRecordInfo.setDevPower(devicePower + "");

        // This check counts every recorded sample, valid or not, and needs more than 1920; a
        // recording that passed the valid-sample check passes this one too, since every valid
        // entry is added together with a stored sample.
        if (recordCopyList != null && recordCopyList.size() > MIN_20 * PER_MIN_COMPLETE_AMOUNT) {
            setUploadDialog();
            mFhrViewModel.startUploadRecord(recordCopyList, fhrRecordInfo, mHealThLog);
        } else {
            showSingleFinishDialog("未满足20分钟内有效胎心数据，医生无法判图，请重新录制！", "知道了");
        }
    }

    /**
     * 退出检查提示框
     */
    private void showExitCheckDialog() {

        // Offered once: with more than 1920 valid samples and no earlier end handling, the user
        // may upload what was recorded before the drop; otherwise only exit remains.
        if (checkDataComplete(MIN_20) && !isEndUpData) {
            isEndUpData = true;
            showDisConnectDialog();
        } else {
            showSingleFinishDialog("设备异常中断连接，请检查设备电量，准备完成后重新连接", "退出");
        }
    }

    /**
     * 胎儿监护满20分钟，提示上传
     */
    private void showUploadDialog() {
        // Offers the upload at the 20-minute point; there is no cancel button, and confirming ends
        // and uploads the recording.
        new ResultDialog.Builder(getActivity())
                .setImageRes(R.drawable.pic_updoctor)
                .setTitle(getString(R.string.guard_upload_title_1))
                .setMessage(getString(R.string.guard_upload_msg_1))
                .setConfirm(getString(R.string.guard_upload_now))
                .setCancel(null)
                .setCountDown(10)
                .setListener(new ResultDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        isUpData = true;
                        finishRecordAndUpload();//上传
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();

    }


    private void setUploadDialog() {
        // The builder and the dialog are created once and reused; dismissing before showing brings
        // the dialog up again even if it was already visible.
        if (mUploadBuilder == null) {
            mUploadBuilder = new UploadDialog.Builder(getActivity()).setMessage("数据正在上传，请耐心等候");
            mUploadDialog = mUploadBuilder.create();
        }
        if (mUploadDialog != null) {
            if (mUploadDialog.isShowing()) {
                mUploadDialog.dismiss();
            }
            mUploadDialog.show();
        }
    }

    private void setUploadMessage(String overTime) {
        if (mUploadBuilder != null) {
            mUploadBuilder.setMessage(overTime);
        }
    }

    private void hideUploadDialog() {
        // Skipped when the activity is finishing or destroyed, since the upload result can arrive
        // after the user has left.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mUploadDialog != null && mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
    }

    //上传结果显示弹窗
    private void showSuccessDialog(boolean isSuccess) {
        // Stored so that later network notices are ignored after a success.
        uploadSuccess = isSuccess;
        String desc = isSuccess ? "数据上传成功" : "很抱歉，数据上传失败，请您移步到网络环境较好的地方，再尝试重新上传";
        new MessageDialog.Builder(getActivity())
                // 标题可以不用填写
                .setTitle("提示")
                // 内容必须要填写
                .setMessage(desc)
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 设置 null 表示不显示取消按钮
                .setCancel(null)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Confirm opens the home screen on the record list and broadcasts the
                        // result locally under ACTION_UPLOAD_RESULT with the success flag.
                        HomeActivity.start(getActivity(), RecordFragment.class);
                        Intent intent = new Intent("ACTION_UPLOAD_RESULT");
                        intent.putExtra("ACTION_UPLOAD_RESULT_KEY", isSuccess);
                        LocalBroadcastManager.getInstance(getActivity())
                                .sendBroadcast(intent);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 未完成监护退出提示框
     */
    private void showExitConfirm() {
        new MessageDialog.Builder(getActivity())
                .setTitle("录制未完成")
                .setLogo(R.drawable.pic_unfinish)
                .setMessage("胎儿监护时长不能低于20分钟再坚持一下哦~")
                .setConfirm("继续监护")
                .setCancel("仍要退出")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Giving up: with isUpData false, upRecord returns without uploading, the
                        // samples are cleared, and the refresh restarts. setNoneRecord comes after
                        // finishRecordAndUpload because that call's clearDisposable would
                        // otherwise stop the new idle alert.
                        toast(getResources().getString(R.string.record_finished));
                        isEndUpData = true;
                        isUpData = false;
                        setRefreshViewTimer();// 恢复曲线滚动
                        clearData();
                        finishRecordAndUpload();
                        setNoneRecord();
                    }
                })
                .show();
    }

    /**
     * 退出询问提示框
     */
    private void showExitDialog() {
        // Confirming closes the screen; onDestroy then unbinds the service.
        new MessageDialog.Builder(getActivity())
                // 标题可以不用填写
                .setTitle("提示")
                // 内容必须要填写
                .setMessage("是否退出胎监？")
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();

    }

    /**
     * 设备意外断开显示提示框
     */
    private void showDisConnectDialog() {
        CrashUtils.postCatchedException("设备异常中断连接，检测到有效录制数据，为保证数据不丢失，请点击确认上传");
        // Offered after a final disconnect with enough valid data; confirming finishes and uploads
        // using the saved start time and elapsed seconds.
        new ResultDialog.Builder(getActivity())
                // 自定义图标
                .setImageRes(R.drawable.pic_updoctor)
                // 标题可以不用填写
                .setTitle("提示")
                .setMessage("设备异常中断连接，检测到有效录制数据，为保证数据不丢失，请点击确认上传")
                .setConfirm("确认")
                // 设置 null 表示不显示取消按钮
                .setCancel(null)
                .setCountDown(10)
                .setListener(new ResultDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        toast(getResources().getString(R.string.record_finished));
                        isUpData = true;
                        finishRecordAndUpload();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * 单个按钮的提示框
     */
    private void showSingleDialog(String desc) {
        // One shared info dialog: it is created on first use, its text is replaced on each call,
        // and it is shown only if hidden, so a newer message overwrites one still on screen.
        CrashUtils.postCatchedException(desc);
        if (mSingleDialog == null) {
            mSingleDialog = new MessageDialog.Builder(getActivity())
                    // 标题可以不用填写
                    .setTitle("提示")
                    // 内容必须要填写
                    .setMessage(desc)
                    // 确定按钮文本
                    .setConfirm("知道了")
                    // 设置 null 表示不显示取消按钮
                    .setCancel(null)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    });
        }
        mSingleDialog.setMessage(desc);
        if (!mSingleDialog.isShowing()) {
            mSingleDialog.show();
        }
    }

    /**
     * Closes the shared info dialog (mSingleDialog) if it is showing.
     */
    private void hideSingleFinishDialog() {
        if (mSingleDialog == null) {
            return;
        }
        if (mSingleDialog.isShowing()) {
            mSingleDialog.dismiss();
        }
    }

    /**
     * 显示单个按钮，确认后关闭页面
     */
    private void showSingleFinishDialog(String desc, String confirm) {
        // Shared dialog whose button always closes the activity; the message and the button text
        // are refreshed on every call.
        Timber.d("单个按钮: %s ", desc);
        CrashUtils.postCatchedException(desc);
        if (mSingleFinishDialog == null) {
            mSingleFinishDialog = new MessageDialog.Builder(getActivity())
                    // 标题可以不用填写
                    .setTitle("提示")
                    // 内容必须要填写
                    .setMessage(desc)
                    // 确定按钮文本
                    .setConfirm(confirm)
                    // 设置 null 表示不显示取消按钮
                    .setCancel(null)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            finish();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    });
        }
        mSingleFinishDialog.setMessage(desc);
        mSingleFinishDialog.setConfirm(confirm);
        if (!mSingleFinishDialog.isShowing()) {
            mSingleFinishDialog.show();
        }
    }

    /**
     * 显示两个按钮的提示框
     */
    private void showDoubleAlertDialog(String desc, String leftText, String rightText) {
        // The left button restarts the 3-minute idle alert and the right one closes the screen. On
        // reuse the message and left text are refreshed, while the right text stays as set by the
        // first call.
        if (mDoubleDialog == null) {
            mDoubleDialog = new MessageDialog.Builder(getActivity())
                    // 标题可以不用填写
                    .setTitle("提示")
                    // 内容必须要填写
                    .setMessage(desc)
                    // 确定按钮文本
                    .setConfirm(leftText)
                    .setCancel(rightText)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            setNoneRecord();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            finish();
                        }

                    });
        }
        mDoubleDialog.setMessage(desc);
        mDoubleDialog.setConfirm(leftText);
        if (!mDoubleDialog.isShowing()) {
            mDoubleDialog.show();
        }
    }

    /**
     * Class for interacting with the main interface of the service.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName arg0, IBinder service) {
            // Marks the binding, so callbacks are accepted from now on.
            serviceBindFlag = true;
            if (TextUtils.equals("ble", deviceType)) {
                mBluetoothBaseService = ((BLEBluetoothService.BluetoothBinder) service).getService();
            } else if (TextUtils.equals("spp", deviceType)) {
                mBluetoothBaseService = ((SPPBluetoothService.BluetoothBinder) service).getService();
            }

            // The device kind and the device are set before start(), then the callback is
            // attached. This point is reached only for "ble" or "spp", because no service is bound
            // for any other deviceType.
            mBluetoothBaseService.setDcType(dcType);
            mBluetoothBaseService.setBluetoothDevice(mBtDevice);
            mBluetoothBaseService.start();
            mBluetoothBaseService.setCallback(mCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Timber.d("服务中断: %s ", arg0);
            // Only the reference and the flag are cleared here; the UI is left unchanged.
            mBluetoothBaseService = null;
            serviceBindFlag = false;
        }

    };

    /**
     * 输出返回的状态信息及零点标志
     */
    private final BluetoothBaseService.Callback mCallback = new BluetoothBaseService.Callback() {

        /**
         * Display the receive message
         */
        public void dispInfor(String result) {
            // Callbacks are dropped after unbinding; accepted ones are passed to the main-thread
            // handler instead of touching views directly.
            if (!serviceBindFlag) {
                return;
            }
            Message m = Message.obtain();
            Bundle b = new Bundle();
            b.clear();
            b.putString("infor", result);
            m.setData(b);
            m.what = MSG_SERVICE_INFO;
            handler.sendMessage(m);
        }

        /**
         * Display the receive message
         */
        public void dispServiceStatus(String result) {
            if (!serviceBindFlag) {
                return;
            }
            Timber.d("蓝牙连接状态: %s, %s ", result, Thread.currentThread().getName());
            if (result != null) {
                // Status strings from the service: "0" connected, "-1" BLE reconnect, "-2" SPP
                // reconnect, "-3" final disconnect. "88" only queries the recording status and
                // discards the result, and any other value is ignored.
                if ("0".equals(result)) {
                    handler.sendEmptyMessage(MSG_CONNECT_SUCCESS);
                } else if ("-1".equals(result)) {
                    handler.sendEmptyMessage(MSG_RECONNECT_BLUE_BLE);
                } else if ("-2".equals(result)) {
                    handler.sendEmptyMessage(MSG_RECONNECT_BLUE_SPP);
                } else if ("-3".equals(result)) {
                    handler.sendEmptyMessage(MSG_BLUETOOTH_DISCONNECT);
                } else if ("88".equals(result)) {
                    mBluetoothBaseService.getRecordStatus();//重新获取录制状态
                }
            }
        }

        /**
         * Display the receive message
         * data and set the turning point
         */
        public void dispData(FhrData RXData) {
            if (!serviceBindFlag) {
                return;
            }
            // status1 packs bits 0-1 signal strength, bit 2 afmFlag, bit 3 fmFlag and bit 4
            // tocoFlag, so signal 2 with fmFlag 1 gives 2 + 8 = 10. status2 puts power in bits 0-2
            // and FHR1, FHR2, toco and AFM presence in bits 4-7. Bit 3 stays 0, and with the AFM
            // bit set the byte cast turns 128 into -128.
            status1 = (byte) ((RXData.fhrSignal & 3) + ((RXData.afmFlag << 2) & 4) + ((RXData.fmFlag << 3) & 8) + ((RXData.tocoFlag << 4) & 16));
            //isHaveToco  0:表示没有宫缩    1:表示有宫缩
            //isHaveAfm   设备是否有AFM胎动。 0：无    1：有
            status2 = (byte) ((RXData.devicePower & 7) + ((RXData.isHaveFhr1 << 4) & 16) + ((RXData.isHaveFhr2 << 5) & 32) + ((RXData.isHaveToco << 6) & 64) + ((RXData.isHaveAfm << 7) & 128));

            // Message.obtain reuses a pooled message; the handler copies the four values it needs
            // into fields.
            Message m = Message.obtain();
            Bundle b = new Bundle();
            b.clear();
            b.putInt("fhr1", RXData.fhr1);//FHR1胎心率
            b.putInt("toco", RXData.toco);//Toco宫缩值
            b.putInt("afm", RXData.afm);//Afm胎动
            b.putInt("fhrSignal", RXData.fhrSignal);//信号强度
            b.putInt("devicePower", RXData.devicePower);//电池电量
            b.putInt("isHaveFhr1", RXData.isHaveFhr1);//FHR1是否有效
            b.putInt("isHaveToco", RXData.isHaveToco);//是否有宫缩
            b.putInt("isHaveAfm", RXData.isHaveAfm);//设备是否有AFM胎动
            m.setData(b);
            m.what = MSG_SERVICE_DATA;
            handler.sendMessage(m);
        }
    };

}
