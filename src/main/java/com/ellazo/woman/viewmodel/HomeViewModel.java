/*
 * Handles start-up checks and app update logging for the home screen. checkToken, getUserInfo and
 * checkAppVersion form a chain: a valid token loads the user profile, and a loaded profile
 * triggers a silent version check. Download and install logging share a download id stored on the
 * user singleton: saveDownLog stores the id, and saveInstallLog reports it and then clears it.
 * Results reach the UI through LiveData that is always set on the main thread.
 */
package com.ellazo.woman.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ellazo.woman.MyApp;
import com.ellazo.woman.app.AppConfig;
import com.ellazo.woman.app.BaseViewModel;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.net.bean.response.AppVersion;
import com.ellazo.woman.net.bean.response.NoneResponse;
import com.ellazo.woman.net.bean.response.UserInfoResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.net.http.ResultCallBack;
import com.ellazo.woman.utils.CrashUtils;

import timber.log.Timber;

public class HomeViewModel extends BaseViewModel {

    private final MutableLiveData<AppVersion> mAppVersionLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> mDownloadIdLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> mToastLiveData = new MutableLiveData<>();
    /**
     * Carries the message shown when the token check fails.
     */
    private final MutableLiveData<String> mTokenError = new MutableLiveData<>();

    /**
     * Without a network connection the chain stops here with a network error and no request is
     * sent.
     */
    public void checkToken() {
        if (!hasNet()) {
            setNetError();
            return;
        }
        MainHttp.get().checkAppToken(new BaseCallBack<NoneResponse>() {
            @Override
            public void onSucceed(NoneResponse response) {
                // Only a valid token leads to the profile load and, through it, to the version
                // check.
                getUserInfo();
            }

            @Override
            public void onError(String message) {
                Timber.d("onError: %s ", message);
                // The message tells the user the login has expired and asks them to log in again.
                mTokenError.setValue("用户登录已过期，请重新登录。");
            }
        });
    }

    public void getUserInfo() {
        MainHttp.get().getUseInfo(new BaseCallBack<UserInfoResponse>() {
            @Override
            public void onSucceed(UserInfoResponse response) {
                // The profile is cached before crash reporting is configured, and only then is the
                // version checked, with click set to false so no toast is posted.
                BaseSingleUser.getInstance().saveUserResponse(response);
                CrashUtils.setBugly(response);
                checkAppVersion(false);
            }

            @Override
            public void onError(String message) {
                // A failed profile load clears the stored session before the token error is shown.
                LongSession.get().clear();
                showTokenError();
            }
        });
    }

    /**
     * The click flag is used only on failure, where it decides whether saveInstallLog posts a
     * toast.
     */
    public void checkAppVersion(final boolean click) {
        MainHttp.get().checkVersion(new BaseCallBack<AppVersion>() {
            @Override
            public void onSucceed(AppVersion version) {
                if (version != null) {
                    if (version.getVersionCode() != null) {
                        // An update is posted only when the server's code is strictly greater than
                        // the local one. For example, server 12 against local 12 posts nothing.
                        if (version.getVersionCode() > AppConfig.getVersionCode()) {
                            mAppVersionLiveData.setValue(version);
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                // The install log is sent only from this failure path.
                saveInstallLog(click);
            }
        });
    }

    /**
     * The server returns a new download id only when download is empty; for a non-empty download
     * the response is ignored.
     */
    public void saveDownLog(final String download, String log) {
        if (!hasNet()) {
            setNetError();
            return;
        }
        MainHttp.get().saveDownLog(download, log, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                if (object != null) {
                    if (object.getInteger("code") == ResultCallBack.CODE_SUCCESS) {
                        if (TextUtils.isEmpty(download)) {
                            final String dataId = object.getString("data");
                            // setValue must run on the main thread, so the id is stored and posted
                            // from the main executor.
                            MyApp.getAppExecutors().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    BaseSingleUser.getInstance().setDownloadId(dataId);
                                    mDownloadIdLiveData.setValue(dataId);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Does nothing on the network when no download id is stored; the toast decision does not
     * depend on that.
     */
    private void saveInstallLog(boolean toast) {
        final String downloadId = BaseSingleUser.getInstance().getDownloadId();
        if (!TextUtils.isEmpty(downloadId)) {
            MainHttp.get().saveInstallLog(downloadId, new HttpCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject object) {
                    MyApp.getAppExecutors().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing the id after a successful report means the same install is
                            // not logged twice.
                            BaseSingleUser.getInstance().setDownloadId("");
                        }
                    });
                }

                @Override
                public void onFail(Exception e) {

                }
            });
        }
        if (toast)
            mToastLiveData.setValue("toast");
    }

    public LiveData<AppVersion> getAppVersionLiveData() {
        return mAppVersionLiveData;
    }

    public LiveData<String> getDownloadIdLiveData() {
        return mDownloadIdLiveData;
    }

    public LiveData<String> getToastLiveData() {
        return mToastLiveData;
    }

    public LiveData<String> getTokenError() {
        return mTokenError;
    }
}
