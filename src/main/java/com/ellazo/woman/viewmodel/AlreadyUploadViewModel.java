/*
 * Fetches one page of monitoring records for a Bluetooth device within a date range and publishes
 * it through LiveData. getPage first checks connectivity. It then reads the serial number and name
 * from the user info cached in BaseSingleUser and sends them to MainHttp together with the device
 * id and dates. A non-null response is pushed to mPageLiveData; a null response or an error goes
 * to setFailedMessage.
 */
package com.ellazo.woman.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.woman.app.BaseViewModel;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.net.bean.response.MonitorPageResponse2;
import com.ellazo.woman.net.bean.response.UserInfoResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.MainHttp;

public class AlreadyUploadViewModel extends BaseViewModel {
    private final MutableLiveData<MonitorPageResponse2> mPageLiveData = new MutableLiveData<>();

    public void getPage(String btDeviceId, String startDate, String endDate) {
        if (!hasNet()) {
            setNetError();
            return;
        }
        UserInfoResponse userInfoResponse = BaseSingleUser.getInstance().getUserResponse();
        // Without cached user info the request is dropped silently, with no error message and no
        // LiveData update.
        if (userInfoResponse == null) return;

        String serialNo = userInfoResponse.getSerialNo();
        String usedId = userInfoResponse.getName();

        MainHttp.get().ggbWomenMonitorPage(btDeviceId, serialNo, usedId, startDate, endDate, new BaseCallBack<MonitorPageResponse2>() {
            @Override
            public void onSucceed(MonitorPageResponse2 response) {
                if (response != null) {
                    mPageLiveData.setValue(response);
                }else{
                    AlreadyUploadViewModel.this.setFailedMessage("暂无数据");
                }
            }

            @Override
            public void onError(String errMsg) {
                AlreadyUploadViewModel.this.setFailedMessage(errMsg);
            }
        });
    }

    public LiveData<MonitorPageResponse2> getPageLiveData() {
        return mPageLiveData;
    }
}
