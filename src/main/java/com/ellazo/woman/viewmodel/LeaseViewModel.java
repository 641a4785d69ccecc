/*
 * Loads the details of a lease return and sends a refund confirmation. For the details, a
 * comma-separated list of picture ids is turned into authenticated download URLs before the
 * response is posted. Failures from either request, and from building the URLs, go to the base
 * class's failure message.
 */
package com.ellazo.woman.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.woman.app.BaseViewModel;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.net.bean.response.BaseResponse;
import com.ellazo.woman.net.bean.response.NoneResponse;
import com.ellazo.woman.net.bean.response.QuitLeaseDetailResponse;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.net.http.ResultCallBack;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LeaseViewModel extends BaseViewModel {

    //租赁退货详情
    private MutableLiveData<QuitLeaseDetailResponse> mQuitLeaseData = new MutableLiveData<>();
    /**
     * Posts 11 after each successful refund confirmation.
     */
    private final MutableLiveData<Integer> mRefundData = new MutableLiveData<>();

    /**
     * Nothing is posted when the response or its data is null. When no picture ids are present,
     * the data is posted without a URL list.
     */
    public void getQuitLeaseDetail(String objectId) {
        MainHttp.get().getQuitLeaseDetail(objectId, new ResultCallBack<BaseResponse<QuitLeaseDetailResponse>>() {
            @Override
            public void onSucceed(BaseResponse<QuitLeaseDetailResponse> response) {
                if (response != null) {
                    if (response.getData() != null) {
                        if (!TextUtils.isEmpty(response.getData().getPzPicUrl())) {
                            // Without schedulers this chain runs synchronously on the thread that
                            // delivered the callback, so the list is attached before the data is
                            // posted.
                            Observable.just(response.getData().getPzPicUrl())
                                    .map(new Function<String, List<String>>() {
                                        @Override
                                        public List<String> apply(String s) throws Throwable {
                                            // Example: the ids a,b give two URLs, each with its
                                            // objectId and the current session token as query
                                            // parameters.
                                            String[] image = s.split(",");
                                            List<String> picUrlList = new ArrayList<>();
                                            for (String id : image) {
                                                String url = ApiUrl.DOWNLOAD_IMAGE + "?objectId=" + id + "&token=" + LongSession.get().getToken();
                                                picUrlList.add(url);
                                            }
                                            Timber.d("apply: %s ", picUrlList.size());
                                            return picUrlList;
                                        }
                                    })
                                    .subscribe(new Observer<List<String>>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(List<String> strings) {
                                            response.getData().setPicUrlList(strings);
                                            mQuitLeaseData.setValue(response.getData());
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            setFailedMessage(e.getMessage());
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            // Here the picture URL list is left as the response delivered it.
                            mQuitLeaseData.setValue(response.getData());
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                setFailedMessage(message);
            }
        });
    }

    /**
     * The reason is sent as text, so 2 becomes "2". The success body is not inspected.
     */
    public void confirmRefund(String objectId, final int reason) {
        MainHttp.get().confirmRefund(objectId, String.valueOf(reason), new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NoneResponse> response) {
                mRefundData.setValue(11);
            }

            @Override
            public void onError(String message) {
                setFailedMessage(message);
            }
        });
    }

    public LiveData<QuitLeaseDetailResponse> getQuitLeaseData() {
        return mQuitLeaseData;
    }

    public LiveData<Integer> getRefundData() {
        return mRefundData;
    }
}
