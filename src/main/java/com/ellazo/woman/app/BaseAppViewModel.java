/*
 * Holds one LiveData of NetworkState that screens observe to react to empty and failure states.
 */
package com.ellazo.woman.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.woman.net.bean.NetworkState;

public class BaseAppViewModel extends AndroidViewModel {
    /**
     * setDataEmpty uses setValue, so it must run on the main thread. setFailedMessage uses
     * postValue and may be called from a background thread.
     */
    private MutableLiveData<NetworkState> mStateLiveData;

    public BaseAppViewModel(@NonNull Application application) {
        super(application);
        mStateLiveData = new MutableLiveData<>();
    }


    public void setDataEmpty() {
        mStateLiveData.setValue(NetworkState.EMPTY);
    }

    public LiveData<NetworkState> getStateLiveData() {
        return mStateLiveData;
    }

    /**
     * Replacing the field means observers that took the earlier object from getStateLiveData no
     * longer receive updates.
     */
    public void setStateLiveData(MutableLiveData<NetworkState> stateLiveData) {
        mStateLiveData = stateLiveData;
    }

    protected void setFailedMessage(String msg) {
        mStateLiveData.postValue(new NetworkState(NetworkState.Status.FAILED, msg));
    }
}
