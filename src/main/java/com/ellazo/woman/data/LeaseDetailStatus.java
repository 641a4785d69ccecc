/*
 * Names the integer lease status codes 0 through 13 and answers, for either a detail response or a
 * list item, whether getLeaseStatus2 falls in the pay, cancel-confirm or rent-confirm group. Each
 * check returns false for a null argument, and the two overload sets test identical code pairs.
 * The checks compare against literal numbers rather than these constants, so renumbering a
 * constant needs the matching literal changed too.
 */
package com.ellazo.woman.data;

import com.ellazo.woman.net.bean.response.LeaseDetailResponse;
import com.ellazo.woman.net.bean.response.LeaseResponse;

public class LeaseDetailStatus {

    public final static int WAIT_PAY = 0;
    public final static int WAIT_BOUND = 1;
    public final static int ALREADY_RENT = 2;
    public final static int RENT_WAIT_PAY = 3;
    public final static int CANCEL_WAIT_CONFIRM = 4;
    public final static int RENT_WAIT_CONFIRM = 5;
    public final static int OUT_DATE = 6;
    public final static int QUIT_LEASE = 7;
    public final static int ALREADY_RENT_WAIT_CONFIRM = 8;
    public final static int RENT_ADD_MORE_WAIT_CONFIRM = 9;
    public final static int CANCEL_WAIT = 10;
    public final static int RENT_WAIT_VERIFY = 11;
    public final static int FORBID_FAILED = 12;
    public final static int CANCEL = 13;

    /**
     * True only for codes 0 (WAIT_PAY) and 3 (RENT_WAIT_PAY); for example code 1 (WAIT_BOUND)
     * returns false.
     */
    public static boolean canPay(LeaseDetailResponse detailResponse) {
        if (detailResponse == null)
            return false;
        if (detailResponse.getLeaseStatus2() == 0 || 3 == detailResponse.getLeaseStatus2())
            return true;
        return false;
    }

    /**
     * Code 4 matches CANCEL_WAIT_CONFIRM and 5 matches RENT_WAIT_CONFIRM; code 10 (CANCEL_WAIT) is
     * not included and returns false.
     */
    public static boolean canCancelConfirm(LeaseDetailResponse detailResponse) {
        if (detailResponse == null)
            return false;
        if (4 == detailResponse.getLeaseStatus2() || 5 == detailResponse.getLeaseStatus2())
            return true;
        return false;
    }

    /**
     * Accepts only 8 (ALREADY_RENT_WAIT_CONFIRM) and 9 (RENT_ADD_MORE_WAIT_CONFIRM).
     */
    public static boolean canRentConfirm(LeaseDetailResponse detailResponse) {
        if (detailResponse == null)
            return false;
        if (8 == detailResponse.getLeaseStatus2() || 9 == detailResponse.getLeaseStatus2())
            return true;
        return false;

    }

    /**
     * Same pay rule as the detail overload, applied to a list entry; the two must be kept in step.
     */
    public static boolean canPay(LeaseResponse.ListDTO detailResponse) {
        if (detailResponse == null)
            return false;
        if (detailResponse.getLeaseStatus2() == 0 || 3 == detailResponse.getLeaseStatus2())
            return true;
        return false;
    }

    public static boolean canCancelConfirm(LeaseResponse.ListDTO detailResponse) {
        if (detailResponse == null)
            return false;
        if (4 == detailResponse.getLeaseStatus2() || 5 == detailResponse.getLeaseStatus2())
            return true;
        return false;
    }

    public static boolean canRentConfirm(LeaseResponse.ListDTO detailResponse) {
        if (detailResponse == null)
            return false;
        if (8 == detailResponse.getLeaseStatus2() || 9 == detailResponse.getLeaseStatus2())
            return true;
        return false;

    }
}
