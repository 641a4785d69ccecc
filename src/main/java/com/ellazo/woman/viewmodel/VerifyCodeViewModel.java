/*
 * Sends a phone-number and password login, stores the returned token in LongSession and then
 * publishes the response. Being offline or a failed request goes to the base class failure
 * handling instead.
 */
package com.ellazo.woman.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.woman.app.BaseViewModel;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.net.bean.response.VerifyWmResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.MainHttp;

/**
 * 验证码 viewmodel
 */
public class VerifyCodeViewModel extends BaseViewModel {

    private final MutableLiveData<VerifyWmResponse> mLoginLiveData = new MutableLiveData<>();

    public void loginByPwd(String phoneNumber, String password) {
        if (!hasNet()) {
            setNetError();
            return;
        }

        MainHttp.get().login(phoneNumber, password, new BaseCallBack<VerifyWmResponse>() {
            @Override
            public void onSucceed(VerifyWmResponse data) {
                // A successful call with no data publishes nothing, neither a result nor a failure
                // message.
                if (data != null) {
                    // The token is saved before setValue, so any observer that reacts to the login
                    // can already make requests that read the token from LongSession.
                    LongSession.get().setToken(data.getToken());
                    mLoginLiveData.setValue(data);
                }
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    public LiveData<VerifyWmResponse> getLoginLiveData() {
        return mLoginLiveData;
    }
}
