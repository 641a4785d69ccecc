package com.ellazo.woman.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellazo.woman.TestBackend;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.data.LeaseDetailStatus;
import com.ellazo.woman.net.bean.response.BaseResponse;
import com.ellazo.woman.net.bean.response.LeaseDetailResponse;
import com.ellazo.woman.net.bean.response.MonitorFullDataResponse;
import com.ellazo.woman.net.bean.response.MonitorPageResponse2;
import com.ellazo.woman.net.bean.response.NoneResponse;
import com.ellazo.woman.net.bean.response.UploadResultResponse;
import com.ellazo.woman.net.bean.response.VerifyWmResponse;
import com.ellazo.woman.net.bean.response.WxResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.net.http.ResultCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.BackendServer;
import backend.Billing;

/** The app's own MainHttp calls against the backend stand-in, one group of endpoints a test. */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void loginGivesATokenThatHoldsUntilLogout() {
        assertEquals("密码错误", login("654321").error);
        LongSession.get().setToken(login("123456").data.getToken());

        assertNull(await(new Answer<NoneResponse>() {}, a -> MainHttp.get().checkAppToken(a)).error);
        assertNull(await(new Answer<NoneResponse>() {}, a -> MainHttp.get().logout(a)).error);
        assertEquals("用户登录已过期，请重新登录。",
                await(new Answer<NoneResponse>() {}, a -> MainHttp.get().checkAppToken(a)).error);
    }

    @Test
    public void uploadedRecordIsPagedAndViewedOnce() {
        LongSession.get().setToken(login("123456").data.getToken());
        Map<String, String> record = ApiUrl.params();
        record.put("upId", "up-1");
        record.put("txData", "[[0,0,0,140,0,0,12]]");
        record.put("totalTime", "00:20:00");
        UploadResultResponse first = await(new Answer<UploadResultResponse>() {}, a -> MainHttp.get().uploadFhr(record, a)).data;
        // The app retries an upload; the same upId must not make a second record.
        UploadResultResponse again = await(new Answer<UploadResultResponse>() {}, a -> MainHttp.get().uploadFhr(record, a)).data;
        assertEquals("up-1", first.getUpId());
        assertEquals(first.getDataNo(), again.getDataNo());

        MonitorPageResponse2 list = await(new Answer<MonitorPageResponse2>() {},
                a -> MainHttp.get().ggbWomenMonitorPage("", "", "", "1", "5", a)).data;
        // The sample data's two earlier records, and this one.
        assertEquals(Integer.valueOf(3), list.getTotal());
        MonitorPageResponse2.ListResponse row = list.getList().get(0);
        assertEquals(first.getDataNo(), row.getDataNo());
        assertEquals(Integer.valueOf(0), row.getDoStatus());

        MonitorFullDataResponse full = await(new Answer<MonitorFullDataResponse>() {},
                a -> MainHttp.get().getMonitorFullData(row.getId(), a)).data;
        assertEquals("[[0,0,0,140,0,0,12]]", full.getTxData());
        assertEquals("00:20:00", full.getTotalTime());
    }

    @Test
    public void confirmedRentLeavesTheLeaseRented() {
        LongSession.get().setToken(login("123456").data.getToken());
        assertTrue(LeaseDetailStatus.canRentConfirm(leaseDetail("ZL202609002")));

        assertTrue(await(new Result<BaseResponse<NoneResponse>>() {},
                r -> MainHttp.get().payOrder("ZL202609002", "0", r)).data != null);
        LeaseDetailResponse after = leaseDetail("ZL202609002");
        assertEquals(LeaseDetailStatus.ALREADY_RENT, after.getLeaseStatus2());
        assertFalse(LeaseDetailStatus.canRentConfirm(after));
        // A second confirm finds nothing left to confirm.
        assertEquals("当前订单状态不能确认", await(new Result<BaseResponse<NoneResponse>>() {},
                r -> MainHttp.get().payOrder("ZL202609002", "0", r)).error);
    }

    @Test
    public void payStateStaysUnpaidUntilTheOrderIsPaid() {
        LongSession.get().setToken(login("123456").data.getToken());
        LeaseDetailResponse lease = leaseDetail("ZL202601001");
        assertTrue(LeaseDetailStatus.canPay(lease));

        WxResponse prepay = await(new Result<BaseResponse<WxResponse>>() {},
                r -> MainHttp.get().startWxPay(lease.getOrderId(), "2", r)).data.getData();
        assertFalse(prepay.getPrepayId().isEmpty());

        // Unpaid: no 200, so the app's poll gets no receipt and goes on.
        Result<BaseResponse<WxResponse>> unpaid = await(new Result<BaseResponse<WxResponse>>() {},
                r -> MainHttp.get().checkWxPay(lease.getOrderId(), r));
        assertNull(unpaid.data);
        assertEquals("订单未支付", unpaid.error);

        Billing.markPaid(server, lease.getOrderId());
        WxResponse paid = await(new Result<BaseResponse<WxResponse>>() {},
                r -> MainHttp.get().checkWxPay(lease.getOrderId(), r)).data.getData();
        assertEquals("ZL202601001", paid.getLeaseNo());
        assertEquals(LeaseDetailStatus.WAIT_BOUND, leaseDetail("ZL202601001").getLeaseStatus2());
    }

    private static Answer<VerifyWmResponse> login(String pwd) {
        return await(new Answer<VerifyWmResponse>() {}, a -> MainHttp.get().login("13800000000", pwd, a));
    }

    private static LeaseDetailResponse leaseDetail(String leaseNo) {
        return await(new Result<BaseResponse<LeaseDetailResponse>>() {},
                r -> MainHttp.get().getLeaseDetail(leaseNo, r)).data.getData();
    }

    private interface Call<C> {
        void send(C callback);
    }

    /** Sends the call and runs the main looper until the callback has answered. */
    private static <C extends Done> C await(C callback, Call<C> call) {
        call.send(callback);
        long end = System.currentTimeMillis() + 10_000;
        while (!callback.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("no answer", callback.isDone());
        return callback;
    }

    private interface Done {
        boolean isDone();
    }

    private abstract static class Answer<T> extends BaseCallBack<T> implements Done {
        volatile boolean done;
        T data;
        String error;

        @Override
        public boolean isDone() {
            return done;
        }

        @Override
        public void onSucceed(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(String msg) {
            error = msg;
            done = true;
        }
    }

    private abstract static class Result<T extends BaseResponse<?>> extends ResultCallBack<T> implements Done {
        volatile boolean done;
        T data;
        String error;

        @Override
        public boolean isDone() {
            return done;
        }

        @Override
        public void onSucceed(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(String err) {
            error = err;
            done = true;
        }
    }
}
