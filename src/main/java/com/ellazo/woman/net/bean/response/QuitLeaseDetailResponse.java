/*
 * Adds to the inherited lease detail what the return page shows: amounts kept as the strings the
 * server sends, the refund type name, the finish time, the voucher picture ids and a list of
 * refund steps. Only getCutPackMoney2 changes a value, supplying a default for an empty deduction.
 * The nested log type is a plain holder with one status name, one detail and one time per entry.
 */
package com.ellazo.woman.net.bean.response;

import android.text.TextUtils;

import java.util.List;

/**
 * The detail of a lease being returned (ggbLease/getQuitLeaseDetail): the lease detail plus the
 * refund figures and the refund log. Its order rows are LeaseDetailResponse.OrderDetailListDTO.
 * pzPicUrl holds comma-separated file ids; picUrlList is filled on the client.
 */
public class QuitLeaseDetailResponse extends LeaseDetailResponse {

    /**
     * Amounts such as this and cutPackMoney are strings, so no arithmetic happens on them in this
     * class.
     */
    private String totalCash;
    private String refTypeName;
    private String cutPackMoney;
    private String finshTime;
    /**
     * Raw id string; picUrlList holds the URLs built from it on the client.
     */
    private String pzPicUrl;
    private List<String> picUrlList;
    /**
     * Null when the reply has no log key; each entry is one step of the refund.
     */
    private List<OrderRefundLogListDTO> orderRefundLogList;

    public String getTotalCash() {
        return totalCash;
    }

    public void setTotalCash(String totalCash) {
        this.totalCash = totalCash;
    }

    public String getRefTypeName() {
        return refTypeName;
    }

    public void setRefTypeName(String refTypeName) {
        this.refTypeName = refTypeName;
    }

    public String getCutPackMoney() {
        return cutPackMoney;
    }

    public void setCutPackMoney(String cutPackMoney) {
        this.cutPackMoney = cutPackMoney;
    }

    public String getFinshTime() {
        return finshTime;
    }

    public void setFinshTime(String finshTime) {
        this.finshTime = finshTime;
    }

    public String getPzPicUrl() {
        return pzPicUrl;
    }

    public void setPzPicUrl(String pzPicUrl) {
        this.pzPicUrl = pzPicUrl;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public List<OrderRefundLogListDTO> getOrderRefundLogList() {
        return orderRefundLogList;
    }

    public void setOrderRefundLogList(List<OrderRefundLogListDTO> orderRefundLogList) {
        this.orderRefundLogList = orderRefundLogList;
    }

    /**
     * Shown after "-¥", so an empty amount reads "0".
     */
    public String getCutPackMoney2() {
        // Null or "" gives "0", so the line reads "-¥0"; "12.5" is returned as it is and reads
        // "-¥12.5".
        return TextUtils.isEmpty(cutPackMoney) ? "0" : cutPackMoney;
    }

    /**
     * One refund step: the status name, a detail text, and the time that step was passed.
     */
    public static class OrderRefundLogListDTO {
        private String passStatusName;
        private String passStatusDetail;
        private String passTime;

        public String getPassStatusName() {
            return passStatusName;
        }

        public void setPassStatusName(String passStatusName) {
            this.passStatusName = passStatusName;
        }

        public String getPassStatusDetail() {
            return passStatusDetail;
        }

        public void setPassStatusDetail(String passStatusDetail) {
            this.passStatusDetail = passStatusDetail;
        }

        public String getPassTime() {
            return passTime;
        }

        public void setPassTime(String passTime) {
            this.passTime = passTime;
        }
    }
}
