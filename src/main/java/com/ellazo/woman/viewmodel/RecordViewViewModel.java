/*
 * Loads the full monitor data for one record number and publishes it through a single LiveData.
 * Network and request failures go to the base class instead.
 */
package com.ellazo.woman.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.woman.app.BaseViewModel;
import com.ellazo.woman.net.bean.response.MonitorFullDataResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.MainHttp;

public class RecordViewViewModel extends BaseViewModel {

    private final MutableLiveData<MonitorFullDataResponse> mMonitorViewLiveData = new MutableLiveData<>();

    public void load(String recordNo) {
        // When offline, it reports a network error and sends no request, so mMonitorViewLiveData
        // keeps its previous value.
        if (!hasNet()) {
            setNetError();
            return;
        }

        MainHttp.get().getMonitorFullData(recordNo, new BaseCallBack<MonitorFullDataResponse>() {
            @Override
            public void onSucceed(MonitorFullDataResponse data) {
                mMonitorViewLiveData.setValue(data);
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }


    public LiveData<MonitorFullDataResponse> getMonitorViewLiveData() {
        return mMonitorViewLiveData;
    }
}
