/*
 * Fetches the user's hospital and doctor, checking for a network connection before each request.
 * Failures go to the base class's failure message. Hospital picture ids are expanded into full
 * image URLs before the response is posted.
 */
package com.ellazo.woman.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.woman.app.BaseViewModel;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.net.bean.response.MyDoctorResponse;
import com.ellazo.woman.net.bean.response.MyHospitalResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.MainHttp;

import java.util.ArrayList;
import java.util.List;

public class MyDoctorViewModel extends BaseViewModel {

    private final MutableLiveData<MyHospitalResponse> hospitalLiveData = new MutableLiveData<>();
    private final MutableLiveData<MyDoctorResponse> doctorLiveData = new MutableLiveData<>();

    /**
     * Null responses are dropped without posting anything.
     */
    public void loadMyHospital() {
        if (!hasNet()) {
            setNetError();
            return;
        }
        MainHttp.get().getMyHospital(new BaseCallBack<MyHospitalResponse>() {
            @Override
            public void onSucceed(MyHospitalResponse response) {
                if (response != null) {
                    List<String> imgList = new ArrayList<>();
                    // An empty picUrl still gives an empty list, so picFullList is never left null
                    // on a posted response.
                    if (!TextUtils.isEmpty(response.getPicUrl())) {
                        // Example: "x,y" is split into two full URLs, while "x" alone becomes one
                        // URL without splitting.
                        if (response.getPicUrl().contains(",")) {
                            String[] split = response.getPicUrl().split(",");
                            for (String s : split) {
                                imgList.add(ApiUrl.getFullImage(s));
                            }
                        } else {
                            imgList.add(ApiUrl.getFullImage(response.getPicUrl()));
                        }
                    }
                    response.setPicFullList(imgList);
                    hospitalLiveData.setValue(response);
                }
            }

            @Override
            public void onError(String message) {
                setFailedMessage(message);
            }
        });
    }

    public void loadMyDoctor() {
        if (!hasNet()) {
            setNetError();
            return;
        }
        // The doctor response is posted as received, with no further processing.
        MainHttp.get().getMyDoctor(new BaseCallBack<MyDoctorResponse>() {
            @Override
            public void onSucceed(MyDoctorResponse response) {
                if (response != null) {
                    doctorLiveData.setValue(response);
                }
            }

            @Override
            public void onError(String message) {
                setFailedMessage(message);
            }
        });
    }

    public LiveData<MyHospitalResponse> getHospitalLiveData() {
        return hospitalLiveData;
    }

    public LiveData<MyDoctorResponse> getDoctorLiveData() {
        return doctorLiveData;
    }

}
