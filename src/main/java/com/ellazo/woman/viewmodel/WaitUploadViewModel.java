/*
 * Handles pending records held in the local database. getDbList reads one page on the disk
 * executor and hands it to the main thread to publish through mPageLiveData. uploadData sends a
 * single record over an RxJava chain and reports the outcome through the base class success and
 * failure setters. The two paths share no state, so refreshing the list after an upload is up to
 * the caller.
 */
package com.ellazo.woman.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.woman.app.BaseViewModel;
import com.ellazo.woman.executor.AppExecutors;
import com.ellazo.woman.greendao.bean.FhrRecordInfo;
import com.ellazo.woman.greendao.service.FhrRecordService;
import com.ellazo.woman.greendao.util.PageData;
import com.ellazo.woman.net.bean.response.BaseResponse;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.net.http.ResultCallBack;
import com.ellazo.woman.utils.CrashUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 待上传
 */
public class WaitUploadViewModel extends BaseViewModel {

    private final static String TAG = "WaitUploadViewModel";
    private FhrRecordService service = new FhrRecordService();
    private MutableLiveData<PageData<FhrRecordInfo>> mPageLiveData = new MutableLiveData<>();
    private AppExecutors mAppExecutors = new AppExecutors();

    /**
     * The query runs on diskIO() so the database read stays off the calling thread.
     */
    public void getDbList(int pageSize, int current) {
        mAppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                PageData<FhrRecordInfo> pageData = service.getPageList(pageSize, current);
                // LiveData.setValue must run on the main thread, so the page is passed to the
                // mainThread() executor instead of being set from the disk thread.
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        mPageLiveData.setValue(pageData);
                    }
                });
            }
        });
    }

    public LiveData<PageData<FhrRecordInfo>> getPageLiveData() {
        return mPageLiveData;
    }

    public void uploadData(FhrRecordInfo data) {
        if (!hasNet()) {
            setNetError();
            return;
        }

        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // so the callbacks below can call the base class setters directly.
        MainHttp.get().rxUpTJData(null, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A response that arrives is still checked. Only CODE_SUCCESS counts as
                        // success, and any other code shows the server's own message.
                        if (response.getCode() == ResultCallBack.CODE_SUCCESS) {
                            setSuccess();
                        } else {
                            setFailedMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport-level error shows a fixed upload-failed hint in place of the
                        // exception text, and the exception is passed to CrashUtils for reporting.
                        setFailedMessage("上传失败!\n请您移步到网络环境较好的地方，再尝试重新上传。\n可尝试关闭wifi采用4G/5G网络重试上传。");
                        CrashUtils.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
