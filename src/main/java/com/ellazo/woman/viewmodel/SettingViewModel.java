/*
 * Logs the user out through MainHttp and reports through a Boolean LiveData whether the server
 * call succeeded.
 */
package com.ellazo.woman.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.woman.app.BaseViewModel;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.net.bean.response.NoneResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.MainHttp;

public class SettingViewModel extends BaseViewModel {

    private final MutableLiveData<Boolean> mLogoutLiveData = new MutableLiveData<>();

    public void logout() {
        // Offline, it returns before anything is cleared, so the stored session survives until a
        // logout can actually be sent.
        if (!hasNet()) {
            setNetError();
            return;
        }

        MainHttp.get().logout(new BaseCallBack<NoneResponse>() {
            @Override
            public void onSucceed(NoneResponse data) {
                // The local session is cleared on success and on error alike. The published true
                // or false only tells the observer whether the server accepted the logout.
                LongSession.get().clear();
                mLogoutLiveData.setValue(true);
            }

            @Override
            public void onError(String msg) {
                LongSession.get().clear();
                mLogoutLiveData.setValue(false);
            }
        });
    }

    public LiveData<Boolean> getLogoutLiveData() {
        return mLogoutLiveData;
    }
}
