/*
 * Shows live readings from a Bluetooth fetal monitor, records a monitoring session and uploads it,
 * then opens RecordActivity. The "device_type" extra picks whether the BLE or the SPP service is
 * bound; once connected, the service reports readings through mCallback, which posts them to the
 * handler. The handler stores the latest values, and the DataThread timer turns every second new
 * sample into a chart point, a Listener beat and, while recording, an entry in recordDataList. The
 * record button starts an RxJava one-second counter whose ticks update the timer text and trigger
 * the completion dialog; stopping leads to upRecord or straight to RecordActivity. Teardown in
 * finish or onDestroy unbinds the service and stops both timers.
 */
package com.ellazo.woman.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.ralvefen.lib.common.utils.DateUtil;
import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ellazo.woman.R;
import com.ellazo.woman.base.BaseActivity;
import com.ellazo.woman.base.BaseSingle;
import com.ellazo.woman.databinding.ActivityFhrBinding;
import com.ellazo.woman.net.bean.response.LoginResponse;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.record.RecordSave;
import com.ellazo.woman.service.BLEBluetoothService;
import com.ellazo.woman.service.BluetoothBaseService;
import com.ellazo.woman.service.SPPBluetoothService;
import com.ellazo.woman.ui.dialog.ToastUtil;
import com.ellazo.woman.ui.view.MonitorView;
import com.ellazo.woman.utils.lkn.Listener;
import com.luckcome.lmtpdecorder.data.FhrData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class FHRActivity extends BaseActivity {
    ActivityFhrBinding binding;
    private final String TAG = getClass().getName();
    /**
     * Every what code used below (1 to 7 and 13) goes through the same handler switch, so a new
     * code must differ from all of them.
     */
    public final static int CONNECT_SUCCESS = 4;
    public final static int RECONNECT_BLUE_SPP = 5; //spp 连接服务自动重连
    public final static int RECONNECT_BLUE_BLE = 6; //ble 连接服务自动重连
    public final static int BLUETOOTH_DISCONNECT = 7; //连接断开
    private final int MSG_SERVICE_INFOR = 1;
    private final int MSG_SERVICE_DATA = 2;
    public final int REFRESH = 3;
    /**
     * Its messages carry the formatted elapsed recording time in msg.obj rather than in a Bundle.
     */
    public final int refresh_record_ts = 13;
    private BluetoothDevice mBtDevice;
    private BluetoothBaseService mBluetoothBaseService = null;
    private MonitorView mMonitorView;
    /**
     * Handed to the chart in initView; nothing else in this class adds to this list.
     */
    private LinkedList<Listener.TimeData> dataList = new LinkedList<>();
    /**
     * The three reading fields are written by the handler on the main thread and read by the
     * DataThread timer task on the Timer's own thread.
     */
    private int heartRate;
    private int tocoWave;
    private int afmWave;
    /**
     * Packed bit flags built in dispData; status1 is stored in every TimeData, while status2 is
     * only assigned.
     */
    public byte status1 = 0;
    public byte status2 = 0;
    public byte afmFlag = 0;
    /**
     * Incremented for each packet whose afmFlag is 1.
     */
    public int afmCount = 0;
    /**
     * Set right after bindService and cleared in unbindBluerService, so onDestroy skips a second
     * unbind after finish has already run.
     */
    public boolean serveiceBindFlag = false;
    private DataThread dataThread;
    private boolean isListen = false;
    private String device_type = null;
    private boolean isRecord = false;
    /**
     * One-slot handoff between handler and timer: if several data messages arrive between two 100
     * ms ticks, only the last stored values are used.
     */
    private boolean hasNewData = false;
    private DataLostDetector dataLostDetector;

    /**
     * Toggled on every new sample, and only samples that leave it at 0 are kept, so samples 1, 2,
     * 3, 4 give 1, 0, 1, 0 and only the 2nd and 4th reach the chart.
     */
    private int fish = 0;
    private ArrayList<int[]> tmpBuffer = new ArrayList<>();

    /**
     * Counts the samples kept while recording; formatTime is fed timeCount / 2.
     */
    private int timeCount = 0; //数据个数
    private String formatTime = null;//数据格式化时间，便于展示


    /**
     * Samples kept during recording; cleared when a recording starts, after it is converted to
     * JSON, and on unbind.
     */
    private LinkedList<Listener.TimeData> recordDataList = new LinkedList<>();
    /**
     * Only ever set to true, so the completion dialog appears at most once per activity instance.
     */
    private boolean isTipsEnd = false; //是否弹出时长的提示框
    /**
     * Read by upRecord: when false it returns without uploading or leaving the activity.
     */
    private boolean isUpData = true;   //是否上传数据
    /**
     * Stays null until the first recording starts; tsMin and tsHHMMss then measure from it.
     */
    private Date startDate;
    private Date endDate;


    /**
     * Messages sent here run on the looper of the thread that built the activity. startTsRecord
     * and stopTsRecord send their timer text here as messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SERVICE_INFOR:
                    break;
                // Only stores the values; the text views are refreshed by REFRESH from the timer
                // task, so the display follows the kept samples rather than every packet.
                case MSG_SERVICE_DATA:
                    Bundle bd1 = msg.getData();
                    heartRate = bd1.getInt("fhr1");
                    tocoWave = bd1.getInt("toco");
                    afmWave = bd1.getInt("afm");
                    hasNewData = true;
                    break;
                case REFRESH:
                    // Values outside 50 to 240 show "---": 45 shows "---", 140 shows "140".
                    if (heartRate >= 50 && heartRate <= 240) {
                        if (null != binding.txtFhrVal) {
                            binding.txtFhrVal.setText(heartRate + "");
                        }
                    } else {
                        binding.txtFhrVal.setText("---");
                    }
                    // Contraction values outside 0 to 100 show "---".
                    if (tocoWave > 100 || tocoWave < 0) {
                        binding.txtTocoVal.setText("---");
                    } else {
                        binding.txtTocoVal.setText(tocoWave + "");
                    }
                    break;

                case refresh_record_ts:
                    if (msg.obj != null) {
                        binding.timingTv.setText(msg.obj + "");
                        Timber.d("handleMessage: %s ", Thread.currentThread());

                    }
                    break;

                case CONNECT_SUCCESS:
                    // A cancelled Timer cannot be scheduled again, so each successful connection
                    // builds a fresh DataThread.
                    dataThread = new DataThread();
                    dataThread.start();
                    break;
                case RECONNECT_BLUE_SPP:
                    if (mBluetoothBaseService != null) {
                        mBluetoothBaseService.reconnectBluetoothSPP();
                    }
                    break;
                case RECONNECT_BLUE_BLE:
                    if (mBluetoothBaseService != null) {
                        mBluetoothBaseService.reconnectBluetoothBLE();
                    }
                    break;
                case BLUETOOTH_DISCONNECT:
                    // Stops the timer work; the dataThread field still refers to the stopped
                    // thread, so the movement button keeps counting into its listener.
                    if (dataThread != null) {
                        dataThread.stopSelf();
                    }
                    break;
            }
        }
    };

    private boolean isBz = true;

    /**
     * 点击btn，然后6s后才可再次点击
     */

    private void tsClickBz() {
        isBz = false;
        Observable.timer(6, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Throwable {
                isBz = true;
            }
        });
    }


    private Disposable disposable = null;
    /**
     * Counter ticks, one per second, so the recording timer stops itself at the tick whose value
     * is 3600.
     */
    private Long tsLong = 3600L;
    private Long nowTsLong = 0L;

    /**
     * The guard keeps a single counter: onSubscribe runs during subscribe and stores the
     * Disposable, so a second call returns early until stopTsRecord clears it. interval emits 0
     * after one second, then 1, 2 and so on.
     */
    private void startTsRecord() {
        if (disposable != null) {
            return;
        }
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // 定时任务执行的操作
                        Log.e(TAG, "onNext: " + aLong);
                        String times = Listener.formatTime(aLong.intValue());
                        Log.e(TAG, "onNext: " + times);
                        nowTsLong = aLong;
                        Message msg = Message.obtain();
                        msg.what = refresh_record_ts;
                        msg.obj = times;
                        // onNext runs on the computation thread, so the text reaches the views
                        // through the handler.
                        handler.sendMessage(msg);
                        // Called on every tick, which is how the completion dialog is triggered
                        // while recording.
                        showStopRecord();
                        if (aLong.equals(tsLong)) {
                            stopTsRecord();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        stopTsRecord();
                    }

                    @Override
                    public void onComplete() {
                        stopTsRecord();
                    }
                });


    }

    /**
     * Called from the counter thread (at 3600 or on error) and from dialog clicks on the main
     * thread; it always resets the display to formatTime(0) even when no counter was running.
     */
    private void stopTsRecord() {
        if (disposable != null) {
            // 取消定时任务的订阅
            disposable.dispose();
            disposable = null;
        }
        nowTsLong = 0L;
        String times = Listener.formatTime(nowTsLong.intValue());
        Message msg = Message.obtain();
        msg.what = refresh_record_ts;
        msg.obj = times;
        handler.sendMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole monitoring session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityFhrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // device_type must be read before bindBlueService, which picks the service class from it,
        // and the chart must exist before readings arrive.
        initBlueData();
        initView();
        onClickListener();
        bindBlueService();
    }

    private void initView() {
        if (BaseSingle.myInfoData != null) {
            // Commas in the week value become "+", so "12,3" is shown as "孕周12+3".
            binding.txtYunZhou.setText("孕周" + BaseSingle.myInfoData.getNowYunZhou().replace(",","+"));
        }
        mMonitorView = binding.fhrview;
        mMonitorView.setDataList(dataList);

    }

    private void onClickListener() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btnTocoRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBluetoothBaseService == null) {
                    ToastUtil.refreshToast(getApplicationContext(), getResources().getString(R.string.start_bluetooth_connect));
                    return;
                }
                // Marks the reset on the chart and sends 1 to the device through the service.
                mMonitorView.addTocoReset();
                if (mBluetoothBaseService != null) {
                    mBluetoothBaseService.setTocoReset(1);
                }
            }
        });

        binding.btnBeginRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both limits are today's date at 8:00:00 and 20:00:00; outside that window
                // recording is refused before any Bluetooth check.
                Calendar startTime = Calendar.getInstance();
                startTime.set(Calendar.HOUR_OF_DAY, 8);
                startTime.set(Calendar.MINUTE, 0);
                startTime.set(Calendar.SECOND, 0);
                Calendar endTime = Calendar.getInstance();
                endTime.set(Calendar.HOUR_OF_DAY, 20);
                endTime.set(Calendar.MINUTE, 0);
                endTime.set(Calendar.SECOND, 0);
                Date curDate = new Date();

                if (!DateUtil.belongCalendar(curDate, startTime.getTime(), endTime.getTime())) {
                    ToastUtil.refreshToast(getApplicationContext(), "录制停用\r\n现阶段服务时间：8:00~20:00");
                    return;
                }

                if (mBluetoothBaseService == null) {
                    ToastUtil.refreshToast(getApplicationContext(), getResources().getString(R.string.start_bluetooth_connect));
                    return;

                }
                // Recording needs a service that reports it is reading; getRecordStatus then
                // decides whether this click stops or starts a recording.
                if (mBluetoothBaseService.getReadingStatus()) {

                    if (mBluetoothBaseService.getRecordStatus()) {

                        endDate = new Date();
                        // The whole elapsed minutes, for example 1 h 1 min gives 61, are compared
                        // against tipsTs.
                        if (startDate == null || (endDate.getTime() - startDate.getTime()) / (60 * 1000) <= tipsTs) {
                            new AlertDialog.Builder(mActivity).setTitle("录制未完成").setCancelable(false).setMessage("胎儿监护时长不能低于20分钟再坚持一下哦~").setPositiveButton("仍要退出",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            stopTsRecord();
                                            // With isUpData false, upRecord returns early, so this
                                            // path only resets the button and stays on this screen
                                            // without uploading.
                                            isUpData = false;
                                            mBluetoothBaseService.recordFinished();
                                            ToastUtil.refreshToast(getApplicationContext(), getResources().getString(R.string.record_finished));
                                            binding.recordIco.setImageResource(R.mipmap.icon_begin);
                                            binding.btnBeginRecord.setBackground(getResources().getDrawable(R.drawable.bg_rad_44dp));
                                            binding.txtRecordMsg.setTextColor(getResources().getColor(R.color.white));
                                            binding.txtRecordMsg.setText("开始胎监");
                                            upRecord();
                                        }
                                    }).setNegativeButton("继续监护",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();

                                        }
                                    }).show();
                        } else {
                            stopTsRecord();
                            // Enough time has passed, so upRecord uploads and then leaves for
                            // RecordActivity.
                            isUpData = true;
                            mBluetoothBaseService.recordFinished();
                            ToastUtil.refreshToast(getApplicationContext(), getResources().getString(R.string.record_finished));
                            binding.recordIco.setImageResource(R.mipmap.icon_begin);
                            binding.btnBeginRecord.setBackground(getResources().getDrawable(R.drawable.bg_rad_44dp));
                            binding.txtRecordMsg.setTextColor(getResources().getColor(R.color.white));
                            binding.txtRecordMsg.setText("开始胎监");
                            upRecord();
                        }


                    } else {
                        // State is reset before recordStart so samples from an earlier session are
                        // not mixed in, and startDate is set before the counter so showStopRecord
                        // has a start time on its first tick.
                        nowTsLong = 0L;
                        recordDataList.clear();
                        mBluetoothBaseService.recordStart();
                        startDate = new Date();
                        startTsRecord();
                        ToastUtil.refreshToast(getApplicationContext(), getResources().getString(R.string.record_start));
                        binding.recordIco.setImageResource(R.mipmap.icon_stop);
                        binding.btnBeginRecord.setBackground(getResources().getDrawable(R.drawable.bg_rad_fddef));
                        binding.txtRecordMsg.setTextColor(getResources().getColor(R.color.color_F453B0));
                        binding.txtRecordMsg.setText("停止胎监");

                    }
                } else {
                    ToastUtil.refreshToast(getApplicationContext(), getResources().getString(R.string.start_bluetooth_connect));
                }

            }
        });
        binding.imgBtnFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks during the six-second lock are ignored before any other check.
                if (!isBz) {
                    return;
                }
                tsClickBz();
                if (mBluetoothBaseService == null) {
                    ToastUtil.refreshToast(getApplicationContext(), getResources().getString(R.string.start_bluetooth_connect));
                    return;
                }
                // The movement count lives in the DataThread's Listener, so nothing is counted
                // before the first successful connection.
                if (dataThread == null)
                    return;
                dataThread.listener.beatTimes++;

                mMonitorView.addSelfBeat();
                mBluetoothBaseService.setFM();
                binding.txtFmVal.setText(Integer.toString(dataThread.listener.beatTimes));
            }
        });
    }

    /**
     * Measured in minutes of recording.
     */
    private int tipsTs = 2;

    /**
     * Runs on the counter thread every second. tsMin yields only the minutes part of the
     * difference, so with tipsTs 2 the dialog opens around two minutes in: 2 min 30 s gives 2.
     */
    private void showStopRecord() {
        if (isTipsEnd) {
            return;
        }
        endDate = new Date();
        if (tsMin(endDate, startDate) >= tipsTs) {

            isTipsEnd = true;
            FHRActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(mActivity).setTitle("录制已完成").setCancelable(false).setMessage("上传数据，获取专业的监护报告").setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            stopTsRecord();
                            // Minutes since the last tick before the dialog, again only the
                            // minutes part: a tap after 10 minutes gives 10 and uploads, after 45
                            // gives 45 and skips the upload, after 65 gives 5 and uploads.
                            long haveTs = tsMin(new Date(), endDate);
                            if (haveTs < 40) {
                                isUpData = true;
                            } else {
                                isUpData = false;
                            }
                            mBluetoothBaseService.recordFinished();
                            upRecord();
                        }
                    }).setNegativeButton("暂不上传", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            stopTsRecord();
                            isUpData = false;
                            mBluetoothBaseService.recordFinished();
                            // Converts and clears the samples, then leaves for RecordActivity
                            // without uploading.
                            RecordSave.convertToJson(recordDataList);
                            recordDataList.clear();
                            Intent intent = new Intent(mActivity, RecordActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }).show();

                }
            });
        }
    }

    private void upRecord() {
        Log.d(TAG, "停止监听，开始上传记录到服务器[updata]");
        // endDate and the HH:MM:SS length are computed before the isUpData check, so endDate moves
        // on even when nothing is uploaded.
        endDate = new Date();
        String ts = tsHHMMss(endDate, startDate);
        if (!isUpData) {
            return;
        }
        showWaitingDialog("数据上传中", false);
        // A one-thread pool runs the upload off the main thread; shutdown at the end lets the
        // submitted task finish but accepts no new ones.
        ExecutorService singleThreadExecutor = Executors.newFixedThreadPool(1);
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String json = RecordSave.convertToJson(recordDataList);
                recordDataList.clear();
                // Start and end are formatted by DateUtil.parseToss and the length comes from
                // tsHHMMss; failure and success both dismiss the dialog and open RecordActivity.
                MainHttp.get().UpFrData(json, DateUtil.parseToss(startDate), DateUtil.parseToss(endDate), ts, new HttpCallback<LoginResponse>() {
                    @Override
                    public void onFail(Exception e) {
                        dismissWaitingDialog();
                        Log.d(TAG, "上传记录到服务器[失败异常]：" + e.getMessage());
                        Intent intent2 = new Intent(mActivity, RecordActivity.class);
                        startActivity(intent2);
                        finish();
                    }

                    @Override
                    public void onSuccess(LoginResponse data) {
                        dismissWaitingDialog();


                        Log.d(TAG, "上传记录到服务器[成功]");
                        Intent intent1 = new Intent(mActivity, RecordActivity.class);
                        startActivity(intent1);
                        finish();
                    }
                });

            }
        });
        singleThreadExecutor.shutdown();
    }


    /**
     * run only schedules the Timer and returns; the sampling itself runs on the Timer's own thread
     * every 100 ms. stopSelf cancels both and drops queued REFRESH messages so no stale refresh
     * runs afterwards.
     */
    private class DataThread extends Thread {
        Listener listener = new Listener();
        Timer timer = new Timer();

        @Override
        public void run() {
            timer.schedule(timerTask, 0, 100);
        }

        public void stopSelf() {
            if (null != timerTask) {
                timerTask.cancel();
            }
            if (null != timer) {
                timer.cancel();
            }
            handler.removeMessages(REFRESH);
        }

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Check and clear in one pass, so each stored reading is considered at most once.
                if (true == hasNewData) {
                    hasNewData = false;
                    if (fish == 0)
                        fish = 1;
                    else
                        fish = 0;
                    if (fish == 0) {
                        // Built from the latest stored values and status1, with the last two
                        // fields set to 0.
                        Listener.TimeData td = new Listener.TimeData(heartRate, tocoWave, afmWave, status1, 0, 0);
                        mMonitorView.addBeat(td);
                        listener.addBeat(td);
                        handler.sendEmptyMessage(REFRESH);
                        if (mBluetoothBaseService.getRecordStatus() == true) {
                            timeCount++;
                            // Kept samples are halved for the time text: timeCount 7 gives
                            // formatTime(3).
                            formatTime = Listener.formatTime(timeCount / 2);
                            recordDataList.add(td);
                        }
                    }
                }
            }
        };
    }

    /**
     * device_type must be "ble" or "spp", the only two cases that assign the service here. The
     * device is set and the service started before the callback is attached.
     */
    private ServiceConnection mSCon = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder icBinder) {
            ToastUtil.refreshToast(FHRActivity.this, "设备连接成功");
            //通过绑定服务传递的Binder对象，获取Service提供的服务，调用Service的方法
            if (null != device_type) {
                if (device_type.equals("ble")) {
                    mBluetoothBaseService = ((BLEBluetoothService.BluetoothBinder) icBinder).getService();
                } else if (device_type.equals("spp")) {
                    mBluetoothBaseService = ((SPPBluetoothService.BluetoothBinder) icBinder).getService();
                }
            }
            mBluetoothBaseService.setBluetoothDevice(mBtDevice);
            mBluetoothBaseService.start();
            mBluetoothBaseService.setCallback(mCallback);
            startListen();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so the button handlers, which check for null, stop using the service.
            mBluetoothBaseService = null;
        }
    };

    /**
     * Service callbacks may arrive off the main thread (the logs print the thread), so each one
     * forwards its data to the handler instead of touching views.
     */
    BluetoothBaseService.Callback mCallback = new BluetoothBaseService.Callback() {
        @Override
        public void dispInfor(String InforMessage) {
            Timber.d("dispInfor: %s ， %s ", InforMessage, Thread.currentThread().getName());
            Message msg = Message.obtain();
            Bundle bd = new Bundle();
            bd.clear();
            bd.putString("infor", InforMessage);
            msg.setData(bd);
            msg.what = MSG_SERVICE_INFOR;
            handler.sendMessage(msg);
        }

        @Override
        public void dispServiceStatus(String status) {
            Timber.d("dispInfor: %s ", status);
            if (status != null) {
                // "0" starts the DataThread; "-1" asks for a BLE reconnect and replaces the
                // data-loss detector, cancelling the old timer first so only one runs; "-2" asks
                // for an SPP reconnect; "-3" stops the DataThread.
                if (status.equals("0")) {//成功开启
                    handler.sendEmptyMessage(CONNECT_SUCCESS);
                } else if (status.equals("-1")) {
                    handler.sendEmptyMessage(RECONNECT_BLUE_BLE);
                    if (dataLostDetector != null) {
                        dataLostDetector.timer.cancel();
                    }
                    dataLostDetector = new DataLostDetector();
                    dataLostDetector.startCounter();
                } else if (status.equals("-2")) {
                    handler.sendEmptyMessage(RECONNECT_BLUE_SPP);
                } else if (status.equals("-3")) {
                    handler.sendEmptyMessage(BLUETOOTH_DISCONNECT);
                } else if (status.equals("11")) {
                    //正在数据采集标志
                } else if (status.equals("88")) {
                    //录制状态获取
                    mBluetoothBaseService.getRecordStatus();
                }
            }
        }

        @Override
        public void dispData(FhrData fhrData) {
            Timber.d("dispInfor: %s ", fhrData);
            // Bits 0 to 1 hold fhrSignal, bit 2 afmFlag, bit 3 fmFlag and bit 4 tocoFlag:
            // fhrSignal 2 with afmFlag 1 gives 2 + 4 = 6.
            status1 = (byte) (((fhrData.fhrSignal & 0x03)) + ((fhrData.afmFlag << 2) & 0x04) + ((fhrData.fmFlag << 3) & 0x08) + ((fhrData.tocoFlag << 4) & 0x10));
            // Bits 0 to 2 hold devicePower, bits 4 to 7 the four isHave flags, and bit 3 stays 0:
            // devicePower 5 with isHaveFhr1 1 gives 5 + 16 = 21. With isHaveAfm set the byte is
            // negative, as 0x80 becomes -128.
            status2 = (byte) ((fhrData.devicePower & 0x07) + ((fhrData.isHaveFhr1 << 4) & 0x10) + ((fhrData.isHaveFhr2 << 5) & 0x20) + ((fhrData.isHaveToco << 6) & 0x40) + ((fhrData.isHaveAfm << 7) & 0x80));

            afmFlag = (byte) fhrData.afmFlag;
            // Each packet flagged this way adds an automatic movement mark to the chart.
            if (afmFlag == 1) {
                afmCount++;
                mMonitorView.addAutoBeat();
            }

            //UI显示
            Message msg = Message.obtain();
            Bundle bd = new Bundle();
            bd.clear();
            // The handler reads only fhr1, toco and afm from this Bundle.
            bd.putInt("fhr1", fhrData.fhr1);
            bd.putInt("toco", fhrData.toco);
            bd.putInt("afm", fhrData.afm);

            bd.putInt("fhrSignal", fhrData.fhrSignal);
            bd.putInt("devicePower", fhrData.devicePower);

            bd.putInt("isHaveFhr1", fhrData.isHaveFhr1);
            bd.putInt("isHaveToco", fhrData.isHaveToco);
            bd.putInt("isHaveAfm", fhrData.isHaveAfm);

            msg.setData(bd);
            msg.what = MSG_SERVICE_DATA;
            handler.sendMessage(msg);
        }
    };


    private void initBlueData() {
        //传递数据获取mBtDevice对象
        Intent intent = getIntent();
        // Both extras come from the launching intent; device_type later selects the service class
        // and binder type.
        mBtDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        device_type = intent.getStringExtra("device_type");
    }

    //绑定蓝牙服务
    private void bindBlueService() {
        // clazz stays null unless device_type is "ble" or "spp".
        Class<?> clazz = null;
        if (null != device_type) {
            if (device_type.equals("ble")) {
                clazz = BLEBluetoothService.class;
            } else if (device_type.equals("spp")) {
                clazz = SPPBluetoothService.class;
            }
        }
        ToastUtil.refreshToast(this, "设备连接中...");
        Intent intent = new Intent(this, clazz);
        // BIND_AUTO_CREATE creates the service if needed; the flag is set without checking the
        // result of bindService.
        bindService(intent, mSCon, Context.BIND_AUTO_CREATE);
        serveiceBindFlag = true;
    }

    //解绑蓝牙服务
    private void unbindBluerService() {
        // Order: unbind, stop the sampling timer, cancel the data-loss timer, cancel the service,
        // clear the samples. Runs from finish and, while the bind flag is still set, from
        // onDestroy.
        if (true) {
            unbindService(mSCon);
            serveiceBindFlag = false;
        }

        if (null != dataThread) {
            dataThread.stopSelf();
            dataThread = null;
        }

        if (null != dataLostDetector) {
            dataLostDetector.timer.cancel();
            dataLostDetector = null;
        }

        if (null != mBluetoothBaseService) {
            mBluetoothBaseService.cancel(); //线程结束
            mBluetoothBaseService = null;
        }
        recordDataList.clear();
    }

    private void startListen() {
        if (!isListen) {
            isListen = true;
            isRecord = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels the service and finishes, returning true so the default back handling does
        // not run; other keys go to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (null != mBluetoothBaseService) {
                    mBluetoothBaseService.cancel(); //线程结束
                }
                finish();
            }
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // Skipped when finish already unbound, since unbindBluerService clears the flag.
        if (serveiceBindFlag) {
            unbindBluerService();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Teardown runs here, and in onDestroy when the activity goes away without this
        // method.
        super.finish();
        unbindBluerService();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Builds "luckcome/example" under the external storage root one level at a time so the parent
     * exists first; the File is returned whether or not mkdir succeeded.
     */
    public static File getRecordDir() {
        File baseDir = new File(Environment.getExternalStorageDirectory(), "luckcome");
        if (!baseDir.isDirectory())
            baseDir.mkdir();
        File recordDir = new File(baseDir, "example");
        if (!recordDir.isDirectory()) {
            recordDir.mkdir();
        }
        return recordDir;
    }

    /**
     * Returns only the minutes part within the hour: 3,720,000 ms (62 min) gives day 0, hour 1,
     * min 2. A null date throws inside the try, and the method returns 0.
     */
    private long tsMin(Date curData, Date pastData) {
        Long difference = 0L;
        try {
            //获得两个时间的毫秒时间差异
            difference = curData.getTime() - pastData.getTime();
            //计算差多少天
            Long day = difference / (24 * 60 * 60 * 1000);
            //计算差多少小时
            Long hour = (difference / (60 * 60 * 1000) - day * 24);
            //计算差多少分钟
            Long min = ((difference / (60 * 1000)) - day * 24 * 60 - hour * 60);
            //计算差多少秒
            return min;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Days are dropped and the hours, minutes and seconds within the day are padded to two digits:
     * 3,725,000 ms gives "01:02:05". A null date yields "".
     */
    private String tsHHMMss(Date curData, Date pastData) {
        Long difference = 0L;
        try {
            //获得两个时间的毫秒时间差异
            difference = curData.getTime() - pastData.getTime();
            //计算差多少天
            Long day = difference / (24 * 60 * 60 * 1000);
            //计算差多少小时
            Long hour = (difference / (60 * 60 * 1000) - day * 24);
            //计算差多少分钟
            Long min = ((difference / (60 * 1000)) - day * 24 * 60 - hour * 60);
            //计算差多少秒
            Long s = (difference / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            return String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format("%02d", s);

        } catch (Exception e) {
        }
        return "";
    }


    /**
     * Ticks every 25 s, starting 25 s after startCounter. The first tick with the service flag
     * false sets it true; if it is still true on the next tick, the timer is cancelled and a
     * disconnect is sent, so the earliest disconnect comes 50 s after start unless something
     * resets the flag in between.
     */
    private class DataLostDetector {

        Timer timer = new Timer();

        public void startCounter() {
            if (timer != null)
                timer.schedule(new MyTimerTread(), 25000, 25000);
        }

        class MyTimerTread extends TimerTask {
            @Override
            public void run() {
                // 如果超过指定时间没有数据，发送断开通知
                if (null != mBluetoothBaseService) {
                    if (mBluetoothBaseService.isDataLostFlag() == false) {
                        mBluetoothBaseService.setDataLostFlag(true);
                    } else {
                        if (timer != null)
                            timer.cancel();
                        handler.sendEmptyMessage(BLUETOOTH_DISCONNECT);
                    }
                }
            }
        }
    }
}
