package com.ellazo.woman.app;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellazo.woman.manager.ActivityManager;
import com.ellazo.woman.net.bean.NetworkState;

/**
 * setSuccess, setDataEmpty and setNetError use setValue and need the main thread. A pending
 * setFailedMessage post can overwrite a later setValue.
 */
public class BaseViewModel extends ViewModel {
    private final MutableLiveData<NetworkState> mStateLiveData;

    public BaseViewModel() {
        super();
        mStateLiveData = new MutableLiveData<>();
    }

    /**
     * 接口成功
     */
    public void setSuccess() {
        mStateLiveData.setValue(NetworkState.LOADED);
    }

    /**
     * 数据为空
     */
    public void setDataEmpty() {
        mStateLiveData.setValue(NetworkState.EMPTY);
    }

    public void setNetError() {
        mStateLiveData.setValue(NetworkState.NO_NET);
    }

    /**
     * 错误信息
     */
    public void setFailedMessage(String msg) {
        mStateLiveData.postValue(new NetworkState(NetworkState.Status.FAILED, msg));
    }

    /**
     * 返回数据加载状态livedata
     */
    public LiveData<NetworkState> getStateLiveData() {
        return mStateLiveData;
    }

    /**
     * 判断是否有网络
     */
    public boolean hasNet() {
        // This uses the utilcode NetworkUtils, not the app's own class that StatusAction calls.
        return NetworkUtils.isConnected();
    }

    /**
     * The login has expired: the screen on top, when it is an AppActivity, closes its loading
     * dialog and shows the expiry dialog. Runs on the main thread.
     */
    public void showTokenError() {
        Activity activity = ActivityManager.getInstance().getTopActivity();
        if (activity instanceof AppActivity) {
            ((AppActivity<?>) activity).hideDialog();
            ((AppActivity<?>) activity).showTokenErrorDialog();
        }
    }
}
