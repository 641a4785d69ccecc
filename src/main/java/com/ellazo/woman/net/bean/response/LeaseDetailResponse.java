/*
 * Holds the detail of one lease as plain mutable fields with getters and setters, along with a
 * nested list of per-order rows. Money amounts are kept as Strings, and counts, days and status
 * codes as nullable Integers, so nothing here parses, checks or converts them. A few derived
 * getters turn null or empty values into values ready for display: the status helpers map null to
 * -1, the pay-type helper maps codes to labels or an empty string, and the nested order row shows
 * missing times as "---". Each getter reads only its own object's fields, so no state is shared
 * and no call order is required.
 */
package com.ellazo.woman.net.bean.response;

import android.text.TextUtils;

import java.util.List;

/**
 * The status constants are primitive ints while the status fields are boxed Integers. Comparing a
 * constant with a null field would unbox it and throw a NullPointerException, which is why
 * getLeaseStatus2 exists.
 */
public class LeaseDetailResponse {

    /**
     * The codes run from 0 to 6 and then jump to 8, so no constant has the value 7. The -1 that
     * getLeaseStatus2 returns for null matches none of them.
     */
    public static final int WAIT_PAY = 0;//待支付
    public static final int WAIT_BOUND = 1;//待绑电池
    public static final int RENTING = 2;//租赁中
    public static final int WAIT_EXECUTE = 3;//待执行
    public static final int ALREADY_CANCEL = 4;//已取消
    public static final int ALREADY_USE = 5;//已使用
    public static final int CANCEL_WAIT_CONFIRM = 6;//待取消确认
    public static final int FINISH = 8;//已结束


    private String leaseId;
    private String womenName;
    private String womenUserId;

    private String leaseNo;
    private String leaseName;
    private String salesmanId;
    /**
     * status and leaseStatus are two separate codes, each paired with its own name string
     * (statusName and leaseStatusName). Nothing in this class keeps a code and its name in step.
     */
    private Integer status;
    private String statusName;
    private String createTime;
    private String endTime;
    private Integer leaseStatus;
    private String leaseStatusName;
    /**
     * Each count is a nullable Integer while the matching sum is a String. Amounts therefore keep
     * whatever text form they were set with, and any arithmetic on them needs parsing first.
     */
    private Integer paidCount;
    private String paidSum;
    private Integer unpaidCount;
    private String unpaidSum;
    private String refundSum;
    /**
     * This is the raw pay-method code. getPayType2 gives a label only for 0, 1 and 2.
     */
    private Integer payType;
    private String cash;

    private String packMoney;
    private Integer leaseDays;
    private String rentMoney;
    /**
     * The overdue days, their display name and the overdue hours are three independent Strings.
     * Nothing here derives one from another.
     */
    private String lastOverDays;
    private String lastOverDaysName;
    private String lastOverHours;
    private String totalPackMoney;
    private String balanceMoney;

    private String womenTel;
    private String salesmanTel;
    private String salesmanName;

    private String hisName;

    private String address;

    private String devNo;

    private String refMoney;

    private String packTypeId;

    private String refDesc;

    /**
     * This list may be null. getOrderDetailList returns this same list object rather than a copy,
     * so a caller that changes it also changes this response.
     */
    private List<OrderDetailListDTO> orderDetailList;

    /**
     * This lease-level orderId is separate from the orderId held by each OrderDetailListDTO.
     * Nothing here links or compares them.
     */
    private String orderId;

    public String getLeaseId() {
        return leaseId;
    }

    public void setLeaseId(String leaseId) {
        this.leaseId = leaseId;
    }

    public String getWomenName() {
        return womenName;
    }

    public void setWomenName(String womenName) {
        this.womenName = womenName;
    }

    public String getWomenUserId() {
        return womenUserId;
    }

    public void setWomenUserId(String womenUserId) {
        this.womenUserId = womenUserId;
    }

    public String getLeaseNo() {
        return leaseNo;
    }

    public void setLeaseNo(String leaseNo) {
        this.leaseNo = leaseNo;
    }

    public String getLeaseName() {
        return leaseName;
    }

    public void setLeaseName(String leaseName) {
        this.leaseName = leaseName;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getLeaseStatus() {
        return leaseStatus;
    }

    /**
     * Returns a primitive so callers can switch on it or compare it with == against the constants
     * above. A null field becomes -1, for example null gives -1 and 2 gives 2 (RENTING). Returning
     * the Integer field straight as an int would unbox null and throw.
     */
    public int getLeaseStatus2() {
        if (leaseStatus == null) {
            return -1;
        }
        return leaseStatus;
    }

    public void setLeaseStatus(Integer leaseStatus) {
        this.leaseStatus = leaseStatus;
    }

    public String getLeaseStatusName() {
        return leaseStatusName;
    }

    public void setLeaseStatusName(String leaseStatusName) {
        this.leaseStatusName = leaseStatusName;
    }

    public Integer getPaidCount() {
        return paidCount;
    }

    public void setPaidCount(Integer paidCount) {
        this.paidCount = paidCount;
    }

    public String getPaidSum() {
        return paidSum;
    }

    public void setPaidSum(String paidSum) {
        this.paidSum = paidSum;
    }

    public Integer getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(Integer unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public String getUnpaidSum() {
        return unpaidSum;
    }

    public void setUnpaidSum(String unpaidSum) {
        this.unpaidSum = unpaidSum;
    }

    public String getRefundSum() {
        return refundSum;
    }

    public void setRefundSum(String refundSum) {
        this.refundSum = refundSum;
    }

    public Integer getPayType() {
        return payType;
    }

    /**
     * Maps the pay code to a fixed display label: 0 gives WeChat Pay, 1 gives Alipay and 2 gives
     * offline payment. Null or any other code, such as 3, yields an empty string, so the result is
     * never null.
     */
    public String getPayType2() {
        // This check must stay first, because each comparison below unboxes payType and would
        // throw a NullPointerException on null.
        if (payType == null) {
            return "";
        }
        if (0 == payType) {
            return "微信支付";
        } else if (1 == payType) {
            return "支付宝支付";
        } else if (2 == payType) {
            return "线下支付";
        }

        return "";
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }


    public String getPackMoney() {
        return packMoney;
    }

    public void setPackMoney(String packMoney) {
        this.packMoney = packMoney;
    }


    public Integer getLeaseDays() {
        return leaseDays;
    }

    public void setLeaseDays(Integer leaseDays) {
        this.leaseDays = leaseDays;
    }

    public String getRentMoney() {
        return rentMoney;
    }

    public void setRentMoney(String rentMoney) {
        this.rentMoney = rentMoney;
    }


    public String getLastOverDays() {
        return lastOverDays;
    }

    public void setLastOverDays(String lastOverDays) {
        this.lastOverDays = lastOverDays;
    }

    public String getLastOverHours() {
        return lastOverHours;
    }

    public void setLastOverHours(String lastOverHours) {
        this.lastOverHours = lastOverHours;
    }

    public String getTotalPackMoney() {
        return totalPackMoney;
    }

    public void setTotalPackMoney(String totalPackMoney) {
        this.totalPackMoney = totalPackMoney;
    }

    public String getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }


    public String getWomenTel() {
        return womenTel;
    }

    public void setWomenTel(String womenTel) {
        this.womenTel = womenTel;
    }

    public String getSalesmanTel() {
        return salesmanTel;
    }

    public void setSalesmanTel(String salesmanTel) {
        this.salesmanTel = salesmanTel;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getHisName() {
        return hisName;
    }

    public void setHisName(String hisName) {
        this.hisName = hisName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }


    public List<OrderDetailListDTO> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetailListDTO> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public String getRefMoney() {
        return refMoney;
    }

    public void setRefMoney(String refMoney) {
        this.refMoney = refMoney;
    }

    public String getPackTypeId() {
        return packTypeId;
    }

    public void setPackTypeId(String packTypeId) {
        this.packTypeId = packTypeId;
    }

    public String getLastOverDaysName() {
        return lastOverDaysName;
    }

    public void setLastOverDaysName(String lastOverDaysName) {
        this.lastOverDaysName = lastOverDaysName;
    }

    public String getRefDesc() {
        return refDesc;
    }

    public void setRefDesc(String refDesc) {
        this.refDesc = refDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Represents one order row within the lease. It keeps its own times, money Strings and three
     * status codes, and adds fallback getters for display.
     */
    public static class OrderDetailListDTO {

        private String orderId;
        private String packName;
        private Integer leaseDays;
        private String payMoney;
        private String packMoney;
        private String totalPackMoney;
        private String orderNo;
        private String startTime;
        private String endTime;
        /**
         * The lease-order, pay and order statuses are three independent codes, each paired with a
         * name String. Only leaseOrderStatus has a null-to-primitive helper.
         */
        private Integer leaseOrderStatus;
        private String leaseOrderStatusName;
        private Integer payStatus;
        private String payStatusName;
        private Integer orderStatus;
        private String orderStatusName;
        private String createTime;
        private String totalLeaseDays;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPackName() {
            return packName;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public Integer getLeaseDays() {
            return leaseDays;
        }

        public void setLeaseDays(Integer leaseDays) {
            this.leaseDays = leaseDays;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPackMoney() {
            return packMoney;
        }

        public void setPackMoney(String packMoney) {
            this.packMoney = packMoney;
        }

        public String getTotalPackMoney() {
            return totalPackMoney;
        }

        public void setTotalPackMoney(String totalPackMoney) {
            this.totalPackMoney = totalPackMoney;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * TextUtils.isEmpty treats both null and a zero-length string as empty, so either one
         * shows as "---". A whitespace-only value is not empty by that test and is returned
         * unchanged.
         */
        public String getStartTime2() {
            if (TextUtils.isEmpty(startTime)) {
                return "---";
            }
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Applies the same rule as getStartTime2, but to endTime.
         */
        public String getEndTime2() {
            if (TextUtils.isEmpty(endTime)) {
                return "---";
            }
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Falls back to "---" only when both startTime and endTime are empty. Otherwise the two
         * values are joined with "至", an empty one showing as "---".
         */
        public String getDisplayTime() {
            // Testing both values first keeps a fully unknown range as a single "---" rather than
            // "---至---". For example, start "A" with end null gives "A至---".
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                return "---";
            }
            return getStartTime2() + "至" + getEndTime2();
        }

        public Integer getLeaseOrderStatus() {
            return leaseOrderStatus;
        }

        /**
         * A null leaseOrderStatus becomes -1, so callers can compare the result as an int without
         * unboxing null.
         */
        public int getLeaseOrderStatus2() {
            if (leaseOrderStatus == null) {
                return -1;
            }
            return leaseOrderStatus;
        }

        public void setLeaseOrderStatus(Integer leaseOrderStatus) {
            this.leaseOrderStatus = leaseOrderStatus;
        }

        public String getLeaseOrderStatusName() {
            return leaseOrderStatusName;
        }

        public void setLeaseOrderStatusName(String leaseOrderStatusName) {
            this.leaseOrderStatusName = leaseOrderStatusName;
        }

        public Integer getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Integer payStatus) {
            this.payStatus = payStatus;
        }

        public String getPayStatusName() {
            return payStatusName;
        }

        public void setPayStatusName(String payStatusName) {
            this.payStatusName = payStatusName;
        }

        public Integer getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTotalLeaseDays() {
            return totalLeaseDays;
        }

        public void setTotalLeaseDays(String totalLeaseDays) {
            this.totalLeaseDays = totalLeaseDays;
        }

        // Per-order fields of the quit-lease detail (QuitLeaseDetailResponse).
        private String lastOverHours;
        /**
         * These overdue and predicted-money values are per-order Strings, kept apart from the
         * lease-level lastOverDays and lastOverHours. Nothing sums or copies them across.
         */
        private String lastOverDays;
        private String predictMoney;
        private String isRenewalName;

        public String getLastOverHours() {
            return lastOverHours;
        }

        public void setLastOverHours(String lastOverHours) {
            this.lastOverHours = lastOverHours;
        }

        public String getLastOverDays() {
            return lastOverDays;
        }

        public void setLastOverDays(String lastOverDays) {
            this.lastOverDays = lastOverDays;
        }

        public String getPredictMoney() {
            return predictMoney;
        }

        public void setPredictMoney(String predictMoney) {
            this.predictMoney = predictMoney;
        }

        public String getIsRenewalName() {
            return isRenewalName;
        }

        public void setIsRenewalName(String isRenewalName) {
            this.isRenewalName = isRenewalName;
        }
    }
}
