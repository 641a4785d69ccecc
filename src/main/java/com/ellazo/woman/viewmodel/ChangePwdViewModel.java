/*
 * Sends a password change with the new password, its confirmation and a code after a connectivity
 * check; only failures are surfaced, through setFailedMessage, and success updates no state here.
 */
package com.ellazo.woman.viewmodel;

import com.ellazo.woman.app.BaseViewModel;
import com.ellazo.woman.net.bean.response.NoneResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.MainHttp;

public class ChangePwdViewModel extends BaseViewModel {

    public void editPwd(String newPwd, String confirmPwd, String code) {
        if (!hasNet()) {
            setNetError();
            return;
        }
        MainHttp.get().editPwd(newPwd, confirmPwd, code, new BaseCallBack<NoneResponse>() {
            @Override
            public void onSucceed(NoneResponse response) {

            }

            @Override
            public void onError(String errMsg) {
                setFailedMessage(errMsg);
            }
        });
    }
}
