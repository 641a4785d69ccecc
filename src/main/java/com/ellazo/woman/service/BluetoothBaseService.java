package com.ellazo.woman.service;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.luckcome.lmtpdecorder.FhrDecoder;
import com.luckcome.lmtpdecorder.data.FhrData;

/**
 * Bound service that reads the fetal monitor over one kind of Bluetooth link, decodes its samples
 * and hands them, with the link's status, to the Callback of the monitoring page.
 */
public abstract class BluetoothBaseService extends Service {

    /** Status codes handed to Callback.dispServiceStatus. */
    protected static final String STATUS_CONNECTED = "0";
    protected static final String STATUS_LOST_BLE = "-1";
    protected static final String STATUS_LOST_SPP = "-2";
    protected static final String STATUS_GAVE_UP = "-3";

    /**
     * Receives the link's status ("0" connected and reading, "-1" BLE link lost, "-2" SPP link
     * lost, "-3" no link) and each decoded sample, on any thread.
     */
    public interface Callback {
        void dispInfor(String info);

        void dispServiceStatus(String status);

        void dispData(FhrData data);
    }

    /**
     * Handed to the page on binding. Being a member of this class, it is also the
     * BLEBluetoothService.BluetoothBinder and SPPBluetoothService.BluetoothBinder the page casts to.
     */
    public class BluetoothBinder extends Binder {
        public BluetoothBaseService getService() {
            return BluetoothBaseService.this;
        }
    }

    private final IBinder mBinder = new BluetoothBinder();
    protected BluetoothDevice mDevice;
    protected int mDcType;
    /** Set by cancel(): the link is being closed on purpose, so its end is not reported. */
    protected volatile boolean mCancelled;
    private volatile boolean mConnectedOnce;
    private volatile boolean mReading;
    private volatile boolean mRecording;
    private volatile boolean mDataLostFlag;
    private volatile Callback mCallback;
    /** The last status reported before a Callback was set (start() comes before setCallback). */
    private String mPendingStatus;
    private final FhrDecoder mDecoder = new FhrDecoder(this::onFhrData);

    /** Opens the link to mDevice. */
    protected abstract void connect();

    /** Opens the link again after it was lost. */
    protected abstract void reconnect();

    /** Closes the link; no status follows. */
    protected abstract void disconnect();

    /** Sends a command frame to the monitor, if the link is up. */
    protected abstract void send(byte[] command);

    public void setDcType(int dcType) {
        mDcType = dcType;
    }

    public void setBluetoothDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public void start() {
        mCancelled = false;
        mConnectedOnce = false;
        mReading = false;
        mDecoder.reset();
        connect();
    }

    public void setCallback(Callback callback) {
        String pending;
        synchronized (this) {
            mCallback = callback;
            pending = mPendingStatus;
            mPendingStatus = null;
        }
        if (callback != null && pending != null) {
            callback.dispServiceStatus(pending);
        }
    }

    public void cancel() {
        mCancelled = true;
        mReading = false;
        mRecording = false;
        disconnect();
        mDecoder.reset();
    }

    public void reconnectBluetoothBLE() {
        relink();
    }

    public void reconnectBluetoothSPP() {
        relink();
    }

    public boolean getReadingStatus() {
        return mReading;
    }

    public boolean getRecordStatus() {
        return mRecording;
    }

    public void recordStart() {
        mRecording = true;
    }

    public void recordFinished() {
        mRecording = false;
    }

    public void setTocoReset(int value) {
        send(FhrDecoder.tocoResetCommand(value));
    }

    public void setFM() {
        send(FhrDecoder.fmCommand());
    }

    public boolean isDataLostFlag() {
        return mDataLostFlag;
    }

    public void setDataLostFlag(boolean dataLostFlag) {
        mDataLostFlag = dataLostFlag;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        cancel();
        super.onDestroy();
    }

    /** Hands bytes read from the link to the decoder. */
    protected void onBytes(byte[] data, int count) {
        mDecoder.put(data, 0, count);
    }

    protected void reportConnected() {
        mConnectedOnce = true;
        mReading = true;
        reportStatus(STATUS_CONNECTED);
    }

    /**
     * A link that had been up is reported lost, so the page reconnects; a first connection that
     * fails is reported as no link.
     */
    protected void reportLinkDown(String lostStatus) {
        mReading = false;
        if (mCancelled) {
            return;
        }
        reportStatus(mConnectedOnce ? lostStatus : STATUS_GAVE_UP);
    }

    protected void reportStatus(String status) {
        Callback callback;
        synchronized (this) {
            callback = mCallback;
            if (callback == null) {
                mPendingStatus = status;
                return;
            }
        }
        callback.dispServiceStatus(status);
    }

    private void relink() {
        mReading = false;
        mDecoder.reset();
        reconnect();
    }

    private void onFhrData(FhrData data) {
        mDataLostFlag = false;
        Callback callback = mCallback;
        if (callback != null) {
            callback.dispData(data);
        }
    }
}
