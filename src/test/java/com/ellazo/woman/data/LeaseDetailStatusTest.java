/*
 * Checks the three LeaseDetailStatus predicates for every leaseStatus from 0 to 13 and for an
 * order with no leaseStatus at all. Each order is parsed with fastjson, so the predicates see what
 * a server reply would give them. A null detail must not allow paying.
 */
package com.ellazo.woman.data;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.ellazo.woman.net.bean.response.LeaseDetailResponse;

import org.junit.Test;

/** What a lease order lets the user do, for every status the server sends and for none. */
public class LeaseDetailStatusTest {

    /**
     * Comma-separated statuses that allow each action; here only 0 and 3 allow paying.
     */
    private static final String PAY = "0,3";
    private static final String CANCEL_CONFIRM = "4,5";
    private static final String RENT_CONFIRM = "8,9";

    @Test
    public void detailActionsFollowTheLeaseStatus() {
        // Status -1 builds an order without the field, so the absent case runs through the same
        // loop and expects every action refused.
        for (int status = -1; status <= 13; status++) {
            LeaseDetailResponse detail = JSON.parseObject(json(status), LeaseDetailResponse.class);
            String message = "leaseStatus " + status;
            assertEquals(message, allowed(PAY, status), LeaseDetailStatus.canPay(detail));
            assertEquals(message, allowed(CANCEL_CONFIRM, status), LeaseDetailStatus.canCancelConfirm(detail));
            assertEquals(message, allowed(RENT_CONFIRM, status), LeaseDetailStatus.canRentConfirm(detail));
        }
        assertEquals(false, LeaseDetailStatus.canPay((LeaseDetailResponse) null));
    }

    /** -1 stands for an order without a leaseStatus. */
    private static String json(int status) {
        return status < 0 ? "{\"leaseNo\":\"L1\"}" : "{\"leaseNo\":\"L1\",\"leaseStatus\":" + status + "}";
    }

    private static boolean allowed(String codes, int status) {
        // Both sides are wrapped in commas so only whole codes match: for "0,3", status 3 looks
        // for ",3," in ",0,3," and is allowed, while 13 looks for ",13," and is not.
        return ("," + codes + ",").contains("," + status + ",");
    }
}
