/*
 * Holds one page of lease summaries: the rows themselves plus the total, pageNum and current
 * paging numbers, all nullable and set only through setters. Each row is a ListDTO that carries
 * much the same identity, status and money fields as LeaseDetailResponse, plus refund and returned
 * counters and a renewal flag. Its helper getters turn null counts into 0 and a null status into
 * -1, so callers can do arithmetic or comparisons on primitives. Nothing checks that the list size
 * agrees with total or with the page fields.
 */
package com.ellazo.woman.net.bean.response;

import java.util.List;

public class LeaseResponse {

    /**
     * This list may be null. getList returns this same list rather than a copy, so callers must
     * handle an absent list as well as an empty one.
     */
    private List<ListDTO> list;
    /**
     * total, pageNum and current are stored as given. None is computed from the list or from the
     * others, and each may be null.
     */
    private Integer total;
    private Integer pageNum;
    private Integer current;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    /**
     * Represents one summary row in the page. Unlike LeaseDetailResponse it has no per-order list,
     * address or contact fields, but it counts refunds and returns.
     */
    public static class ListDTO {

        private String leaseId;
        private String womenName;
        private String womenUserId;
        private String leaseNo;
        private String leaseName;
        private String salesmanId;
        private Integer status;
        private String statusName;
        private String createTime;
        private String endTime;
        private Integer leaseStatus;
        private String leaseStatusName;
        private Integer paidCount;
        private String paidSum;
        private Integer unpaidCount;
        private String unpaidSum;
        private String refundSum;
        /**
         * The refund and returned counts are nullable Integers sitting beside their String sums.
         * Use the getters ending in 2 wherever null must count as zero.
         */
        private Integer refundCount;
        private String returnedSum;
        private Integer returnedCount;
        private String devNo;
        private String packTypeId;
        /**
         * This is a boxed Boolean, so it has three states: true, false and null. Using it directly
         * in an if statement unboxes it and throws on null.
         */
        private Boolean leaseRenewal;
        private String lastOverDays;
        private String lastOverDaysName;
        private String cash;
        private String balanceMoney;
        /**
         * This is a single orderId per row. The row holds no per-order list, unlike the detail
         * response.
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
         * A null status becomes -1, which matches none of the LeaseDetailResponse status constants
         * (0 to 6 and 8).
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

        /**
         * A null count reads as 0, not the -1 the status helper uses, so a missing count adds
         * nothing to a total. For example, null gives 0 and 3 gives 3.
         */
        public int getUnpaidCount2() {
            if (unpaidCount == null) {
                return 0;
            }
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

        public Integer getRefundCount() {
            return refundCount;
        }

        /**
         * Applies the same null-to-0 rule as getUnpaidCount2, so a missing refund count reads as
         * none.
         */
        public int getRefundCount2() {
            if (refundCount == null) {
                return 0;
            }
            return refundCount;
        }

        public void setRefundCount(Integer refundCount) {
            this.refundCount = refundCount;
        }

        public String getReturnedSum() {
            return returnedSum;
        }

        public void setReturnedSum(String returnedSum) {
            this.returnedSum = returnedSum;
        }

        public Integer getReturnedCount() {
            return returnedCount;
        }

        /**
         * Applies the same null-to-0 rule to returnedCount, so callers can add or compare it
         * without a null check.
         */
        public int getReturnedCount2() {
            if (returnedCount == null) {
                return 0;
            }
            return returnedCount;
        }

        public void setReturnedCount(Integer returnedCount) {
            this.returnedCount = returnedCount;
        }

        public String getDevNo() {
            return devNo;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public String getPackTypeId() {
            return packTypeId;
        }

        public void setPackTypeId(String packTypeId) {
            this.packTypeId = packTypeId;
        }

        public Boolean getLeaseRenewal() {
            return leaseRenewal;
        }

        public void setLeaseRenewal(Boolean leaseRenewal) {
            this.leaseRenewal = leaseRenewal;
        }

        public String getLastOverDays() {
            return lastOverDays;
        }

        public void setLastOverDays(String lastOverDays) {
            this.lastOverDays = lastOverDays;
        }

        public String getLastOverDaysName() {
            return lastOverDaysName;
        }

        public void setLastOverDaysName(String lastOverDaysName) {
            this.lastOverDaysName = lastOverDaysName;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getBalanceMoney() {
            return balanceMoney;
        }

        public void setBalanceMoney(String balanceMoney) {
            this.balanceMoney = balanceMoney;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
