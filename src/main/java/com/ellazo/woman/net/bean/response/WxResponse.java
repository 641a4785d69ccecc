/*
 * A WeChat Pay order kept as three strings and passed between screens as a Parcelable; the parcel
 * constructor and writeToParcel must handle the fields in the same order.
 */
package com.ellazo.woman.net.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A WeChat Pay order (wxpay/sub, wxpay/refPayState); travels to WxPayResultActivity in an Intent.
 */
public class WxResponse implements Parcelable {

    private String prepayId;
    private String leaseNo;
    private String payMoney;

    public WxResponse() {
    }

    /**
     * Reads prepayId, leaseNo and payMoney in exactly the order writeToParcel writes them;
     * swapping either side would put values into the wrong fields.
     */
    protected WxResponse(Parcel in) {
        prepayId = in.readString();
        leaseNo = in.readString();
        payMoney = in.readString();
    }

    /**
     * Android needs this public static CREATOR to rebuild the object, and arrays of it, from an
     * Intent.
     */
    public static final Creator<WxResponse> CREATOR = new Creator<WxResponse>() {
        @Override
        public WxResponse createFromParcel(Parcel in) {
            return new WxResponse(in);
        }

        @Override
        public WxResponse[] newArray(int size) {
            return new WxResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prepayId);
        dest.writeString(leaseNo);
        dest.writeString(payMoney);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getLeaseNo() {
        return leaseNo;
    }

    public void setLeaseNo(String leaseNo) {
        this.leaseNo = leaseNo;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
