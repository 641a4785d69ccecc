/*
 * Uploads a fetal heart rate recording and reports progress through three LiveData streams.
 * startUploadRecord starts an alert timer, then on a disk executor fills in user details, saves
 * the record locally and builds the request parameters. uploadRecord posts the record, retries
 * failed attempts, and on success marks the local record uploaded and sends a follow-up request
 * that also carries the sample data. The retry counter and the two Disposable fields are shared
 * between these callbacks, and all LiveData writes run on the main thread.
 */
package com.ellazo.woman.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvefen.lib.common.utils.DateUtil;
import com.ralvefen.lib.netserver.http.HttpServer;
import com.ellazo.woman.MyApp;
import com.ellazo.woman.app.BaseViewModel;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.greendao.bean.FhrRecordInfo;
import com.ellazo.woman.greendao.service.FhrRecordService;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.net.bean.response.UploadResultResponse;
import com.ellazo.woman.net.bean.response.UserInfoResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.record.RecordSave;
import com.ellazo.woman.utils.lkn.Listener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class FhrViewModel extends BaseViewModel {

    /**
     * Local store that receives each record before upload and whose status is updated once the
     * server returns ids.
     */
    private FhrRecordService fhrRecordService = new FhrRecordService();
    /**
     * Subscription of the latest upload attempt, replaced on every retry.
     */
    private Disposable mUploadDisposable;
    /**
     * Timer subscription; it is disposed on success, on reaching alertTotal, on a restart or when
     * the ViewModel is cleared.
     */
    private Disposable mCountDisposable;

    /**
     * The interval emits 0, 1, 2… once per second, so the value 8 arrives about eight seconds
     * after the upload starts.
     */
    private long alertTotal = 8;
    /**
     * Failed attempts since the last success or final failure; reset to 0 in both cases.
     */
    private int retryCount = 0;
    /**
     * With retryMax 3 a record is tried at most four times: the first attempt plus three retries.
     */
    private int retryMax = 3;

    /**
     * Posts 1 when the record upload succeeds and 2 when all retries have failed.
     */
    private final MutableLiveData<Integer> resultLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> retryLiveData = new MutableLiveData<>();
    private final MutableLiveData<Long> alertLiveData = new MutableLiveData<>();

    /**
     * Starts the timer on the caller's thread before any work is queued, so the timer measures the
     * whole upload. The rest runs on the disk executor because it serialises samples and writes to
     * the local database. A null data list skips the local save and leaves tdData empty.
     */
    public void startUploadRecord(final LinkedList<Listener.TimeDataCopy> data, final FhrRecordInfo fhrRecordInfo, final String healThLog) {
        recordUploadTime();
        MyApp.getAppExecutors().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // When no user is cached, the record keeps whatever name and userId it already
                // had.
                UserInfoResponse userResponse = BaseSingleUser.getInstance().getUserResponse();
                if (userResponse != null) {
                    fhrRecordInfo.setName(userResponse.getName());
                    fhrRecordInfo.setUserId(userResponse.getId());
                }

                String tdData = "";
                if (data != null) {
                    // A failed conversion or insert is only printed, so the upload still goes
                    // ahead with the record's existing txData.
                    try {
                        //保存到本地一份
                        String txData = RecordSave.convertToJsonCopy(data);
                        fhrRecordInfo.setTxData(txData);
                        fhrRecordService.add(fhrRecordInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The second serialisation is kept aside and sent only in the follow-up
                    // request after the record upload succeeds.
                    tdData = RecordSave.convertToJsonCopy2(data);
                }

                Map<String, String> params = ApiUrl.params();
                params.put("upId", fhrRecordInfo.getUpId());
                params.put("devMac", fhrRecordInfo.getDevMac());
                params.put("devName", fhrRecordInfo.getDevName());
                params.put("txData", fhrRecordInfo.getTxData());
                params.put("startTime", fhrRecordInfo.getStartTime());
                params.put("endTime", fhrRecordInfo.getEndTime());
                params.put("totalTime", fhrRecordInfo.getTotalTime());
                // The upload time is taken when the request is built, not when the recording
                // ended.
                params.put("upTime", DateUtil.parseToss(DateUtil.getAsia()));
                params.put("devPower", fhrRecordInfo.getDevPower());
                // The health log is URL-encoded before being put into the parameter map.
                params.put("healthLog", URLEncoder.encode(healThLog));

                uploadRecord(params, tdData);
            }
        });
    }

    /**
     * Wraps the callback-based HTTP call in an Observable so results arrive on the main thread,
     * where LiveData.setValue must run. The same params map is reused across retries and later
     * receives tdData.
     */
    private void uploadRecord(final Map<String, String> params, final String tdData) {
        Observable.create(new ObservableOnSubscribe<UploadResultResponse>() {
            @Override
            public void subscribe(ObservableEmitter<UploadResultResponse> emitter) throws Throwable {
                MainHttp.get().uploadFhr(params, new BaseCallBack<UploadResultResponse>() {
                    @Override
                    public void onSucceed(UploadResultResponse response) {
                        // A null success response emits nothing, so neither onNext nor onError
                        // runs for that attempt.
                        if (response != null) {
                            emitter.onNext(response);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        emitter.onError(new Exception(message));
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadResultResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mUploadDisposable = d;
                        Timber.d("onSubscribe: %s ", mUploadDisposable);
                    }

                    @Override
                    public void onNext(UploadResultResponse response) {
                        Timber.d("onNext: %s ", response);
                        if (response != null) {
                            // Success resets the counter so a later upload gets its own three
                            // retries.
                            retryCount = 0;
                            String dataNo = response.getDataNo();
                            String upId = response.getUpId();
                            // The returned data number is cached on the user singleton even if it
                            // is empty.
                            BaseSingleUser.getInstance().setUploadRecordId(dataNo);
                            Timber.d("%s %s", dataNo, upId);
                            // The local record is marked with status 1 only when both ids are
                            // present; otherwise it keeps its earlier status.
                            if (!TextUtils.isEmpty(dataNo) && !TextUtils.isEmpty(upId)) {
                                fhrRecordService.updateStatus(upId, dataNo, 1);
                            }
                            // Stopping the timer here means no alert is posted once the upload has
                            // succeeded.
                            if (mCountDisposable != null) {
                                mCountDisposable.dispose();
                            }
                            resultLiveData.setValue(1);
                            // tdData is added only now, so the first request never carries it and
                            // the follow-up request carries everything plus tdData.
                            params.put("tdData", tdData);
                            uploadFhrData(params);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "retryCount = %s", retryCount);
                        // Example: on the fourth failure retryCount is already 3, so the else
                        // branch resets it and posts 2.
                        if (retryCount < retryMax) {
                            retryCount++;
                            Timber.d("重试中: %s ", retryCount);
                            // Cancels any pending request on the upload URL before the current
                            // subscription is disposed and a new attempt starts.
                            HttpServer.getInstance().cancel(ApiUrl.fhrUpUrl);
                            retryLiveData.setValue(retryCount);
                            Timber.d("onError: %s ", mUploadDisposable);
                            if (mUploadDisposable != null) {
                                mUploadDisposable.dispose();
                            }
                            uploadRecord(params, tdData);
                        } else {
                            retryCount = 0;
                            resultLiveData.setValue(2);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("onComplete ");
                    }
                });
    }


    /**
     * Follow-up upload whose result is not reported anywhere.
     */
    private void uploadFhrData(final Map<String, String> map) {
        MainHttp.get().uploadFhrData(map, new BaseCallBack<UploadResultResponse>() {
            @Override
            public void onSucceed(UploadResultResponse response) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Disposes any earlier timer first, so repeated uploads never run two timers at once.
     */
    private void recordUploadTime() {
        if (mCountDisposable != null) {
            mCountDisposable.dispose();
        }
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCountDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Timber.d("网络上传计时: %s ", aLong);
                        // Fires once at the eighth tick, posts that value and stops the timer.
                        if (aLong == alertTotal) {
                            alertLiveData.setValue(aLong);
                            if (mCountDisposable != null) {
                                mCountDisposable.dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public LiveData<Integer> getResultLiveData() {
        return resultLiveData;
    }

    public LiveData<Long> getAlertLiveData() {
        return alertLiveData;
    }

    public LiveData<Integer> getRetryLiveData() {
        return retryLiveData;
    }

    /**
     * Stops the timer so no alert is posted after the owner is gone.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCountDisposable != null) {
            mCountDisposable.dispose();
        }
    }

}
