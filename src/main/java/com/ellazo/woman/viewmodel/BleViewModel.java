/*
 * Holds the state observers need around a Bluetooth device: whether records are waiting to be
 * uploaded, and the result of validating the device with the server. checkExitWaitUpload queries
 * FhrRecordService on the disk executor and hands the answer back to the main thread before
 * setting hasWaitLiveData. validDev and retryValidDev send the same request and differ only in
 * which LiveData receives the data, so an observer can tell a first check from a retry. Both
 * report errors through the shared mBindErrorData.
 */
package com.ellazo.woman.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.woman.app.BaseViewModel;
import com.ellazo.woman.executor.AppExecutors;
import com.ellazo.woman.greendao.service.FhrRecordService;
import com.ellazo.woman.net.bean.response.BaseResponse;
import com.ellazo.woman.net.bean.response.ValidDevResponse;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.net.http.ResultCallBack;

public class BleViewModel extends BaseViewModel {
    private final FhrRecordService service = new FhrRecordService();
    private final AppExecutors mAppExecutors = new AppExecutors();
    private final MutableLiveData<Boolean> hasWaitLiveData = new MutableLiveData<>();
    private final MutableLiveData<ValidDevResponse> mBindData = new MutableLiveData<>();
    private final MutableLiveData<ValidDevResponse> mRetryBindData = new MutableLiveData<>();
    private final MutableLiveData<String> mBindErrorData = new MutableLiveData<>();

    public void checkExitWaitUpload() {
        // A one-element array lets the anonymous Runnable store a result even though captured
        // locals must be effectively final; the value is written on the disk thread and read later
        // on the main thread.
        final boolean[] hasExitWaitUpload = {false};
        mAppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                hasExitWaitUpload[0] = service.existUnLoad();
                // setValue must run on the main thread, hence the hop back before publishing the
                // result.
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        hasWaitLiveData.setValue(hasExitWaitUpload[0]);
                    }
                });
            }
        });
    }

    public void validDev() {
        if (!hasNet()) {
            setNetError();
            return;
        }
        MainHttp.get().validDev(new ResultCallBack<BaseResponse<ValidDevResponse>>() {
            @Override
            public void onSucceed(BaseResponse<ValidDevResponse> response) {
                mBindData.setValue(response.getData());
            }

            @Override
            public void onError(String errMsg) {
                mBindErrorData.setValue(errMsg);
            }
        });
    }

    public void retryValidDev() {
        if (!hasNet()) {
            setNetError();
            return;
        }
        // Same request as validDev; only here does success land in mRetryBindData instead of
        // mBindData.
        MainHttp.get().validDev(new ResultCallBack<BaseResponse<ValidDevResponse>>() {
            @Override
            public void onSucceed(BaseResponse<ValidDevResponse> response) {
                mRetryBindData.setValue(response.getData());
            }

            @Override
            public void onError(String errMsg) {
                mBindErrorData.setValue(errMsg);
            }
        });
    }

    public LiveData<Boolean> getHasWaitLiveData() {
        return hasWaitLiveData;
    }

    public LiveData<ValidDevResponse> getBindData() {
        return mBindData;
    }

    public LiveData<String> getBindErrorData() {
        return mBindErrorData;
    }

    public LiveData<ValidDevResponse> getRetryBindData() {
        return mRetryBindData;
    }

}
