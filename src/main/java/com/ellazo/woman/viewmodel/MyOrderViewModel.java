/*
 * Backs the order and lease screens. Each public method sends one MainHttp request, and its
 * callback publishes the outcome into one of seven LiveData fields, which the getters at the end
 * expose read-only. Most failures go to the base class through setFailedMessage, but the WeChat
 * pay request reports its errors through its own stream. No method returns its result, so the UI
 * has to observe the matching LiveData to see any outcome.
 */
package com.ellazo.woman.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.woman.app.BaseViewModel;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.net.bean.response.BaseResponse;
import com.ellazo.woman.net.bean.response.LeaseDetailResponse;
import com.ellazo.woman.net.bean.response.LeaseResponse;
import com.ellazo.woman.net.bean.response.NoneResponse;
import com.ellazo.woman.net.bean.response.WxResponse;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.net.http.ResultCallBack;

public class MyOrderViewModel extends BaseViewModel {

    /**
     * Holds the latest page of leases. It is replaced only when a response actually carries data.
     */
    private final MutableLiveData<LeaseResponse> mLeaseData = new MutableLiveData<>();
    private final MutableLiveData<LeaseDetailResponse> mLeaseDetailData = new MutableLiveData<>();
    /**
     * Shared by payLease and payOrder, and always set to 1, so an observer learns that a payment
     * succeeded but not which of the two calls produced it.
     */
    private final MutableLiveData<Integer> mPayResultData = new MutableLiveData<>();
    /**
     * Receives the refund type that was sent, so the observer knows which kind of confirmation
     * succeeded.
     */
    private final MutableLiveData<Integer> mRefundData = new MutableLiveData<>();
    private final MutableLiveData<String> mWxPayData = new MutableLiveData<>();
    private final MutableLiveData<String> mWxPayError = new MutableLiveData<>();
    /**
     * Receives a lease number instead of a detail object when the detail's getLeaseStatus2 is in
     * the set checked in getMyOrderDetail.
     */
    private final MutableLiveData<String> mReloadData=new MutableLiveData<>();

    /**
     * Does nothing, not even a failure message, when no user is stored, because the consumer id
     * for the request comes from that user.
     */
    public void getMyOrder(String status,int pageNum,int pageSize) {
        if(BaseSingleUser.getInstance().getUserResponse()==null){
            return;
        }
        String consumerId = BaseSingleUser.getInstance().getUserResponse().getId();
        MainHttp.get().getLeasePage(consumerId, status, pageNum, pageSize, new ResultCallBack<BaseResponse<LeaseResponse>>() {
            @Override
            public void onSucceed(BaseResponse<LeaseResponse> response) {
                // A response without data leaves mLeaseData unchanged, so observers keep showing
                // the previous page.
                if(response.getData()!=null) {
                    mLeaseData.setValue(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    public void getMyOrderDetail(String id) {

        MainHttp.get().getLeaseDetail(id, new ResultCallBack<BaseResponse<LeaseDetailResponse>>() {
            @Override
            public void onSucceed(BaseResponse<LeaseDetailResponse> response) {
                LeaseDetailResponse list = response.getData();
                // Each detail response feeds exactly one of two streams. For example, status 7
                // publishes only getLeaseNo() to mReloadData, while status 6 publishes the whole
                // detail to mLeaseDetailData.
                if (7 == list.getLeaseStatus2() || 5 == list.getLeaseStatus2()
                  || 11 == list.getLeaseStatus2() || 12 == list.getLeaseStatus2()) {
                    mReloadData.setValue(list.getLeaseNo());
                } else {
                    mLeaseDetailData.setValue(list);
                }
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    public void payLease(String orderId, String payType) {
        MainHttp.get().payLease(orderId, payType, new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NoneResponse> response) {
                mPayResultData.setValue(1);
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    /**
     * Both overloads only extract the order id and delegate to startWxPay(String).
     */
    public void startWxPay(LeaseDetailResponse response) {
        startWxPay(response.getOrderId());
    }
    public void startWxPay(LeaseResponse.ListDTO response) {
        startWxPay(response.getOrderId());
    }
    public void startWxPay(String orderId) {
        // Always sends the fixed pay type "2" along with the order id.
        MainHttp.get().startWxPay(orderId, "2", new ResultCallBack<BaseResponse<WxResponse>>() {
            @Override
            public void onSucceed(BaseResponse<WxResponse> response) {
                // The order id is stored before the prepay id is published, so an observer
                // reacting to mWxPayData can already read it from BaseSingleUser.
                BaseSingleUser.getInstance().setOrderId(orderId);
                mWxPayData.setValue(response.getData().getPrepayId());
            }

            @Override
            public void onError(String msg) {
                // A null or empty error text is replaced by a default payment-failed message, so
                // the observer always receives something to display.
                String message = TextUtils.isEmpty(msg)?"支付失败":msg;
                mWxPayError.setValue(message);
            }
        });
    }

    public void payOrder(String orderId, String payType) {
        MainHttp.get().payOrder(orderId, payType, new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NoneResponse> response) {
                mPayResultData.setValue(1);
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    public void confirmRefund(String orderId, int type) {
        // The int type is sent as a string, and the same int is echoed to mRefundData on success.
        MainHttp.get().confirmRefund(orderId, String.valueOf(type), new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NoneResponse> response) {
                mRefundData.setValue(type);
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    public LiveData<LeaseResponse> getLeaseData() {
        return mLeaseData;
    }

    public LiveData<LeaseDetailResponse> getLeaseDetailData() {
        return mLeaseDetailData;
    }

    public LiveData<Integer> getPayResultData() {
        return mPayResultData;
    }

    public LiveData<Integer> getRefundData() {
        return mRefundData;
    }

    public LiveData<String> getWxPayData() {
        return mWxPayData;
    }

    public LiveData<String> getWxPayError() {
        return mWxPayError;
    }

    public LiveData<String> getReloadData() {
        return mReloadData;
    }
}
