package com.ellazo.woman.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ralvefen.lib.netserver.http.HttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The app's requests (ApiUrl, the token from LongSession, HttpManager and its callbacks, the beans)
 * against the backend stand-in, started on a free loopback port with the sample data. MainHttp
 * isn't in the build yet (it needs ResultCallBack's AppActivity and utils.lkn), so the forms are
 * built here as MainHttp builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {

    private static BackendServer server;
    private static int port;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(Paths.get("stubs/backend/data.json"));
        // The first start takes a free port; ApiUrl, not yet loaded, then reads it once.
        port = server.start("127.0.0.1", port);
        for (String key : new String[]{"ggb.base.url", "ggb.upload.url", "ggb.web.url"}) {
            System.setProperty(key, "http://127.0.0.1:" + port);
        }
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void loginGivesATokenThatHoldsUntilLogout() {
        assertEquals("密码错误", login("654321").error);
        LongSession.get().setToken(login("123456").data.getToken());

        assertTrue(post(ApiUrl.CheckTokenUrl, ApiUrl.params(), new Answer<NoneResponse>() {}).succeeded);
        assertTrue(post(ApiUrl.LoginOutUrl, ApiUrl.params(), new Answer<NoneResponse>() {}).succeeded);
        assertEquals("用户登录已过期，请重新登录。",
                post(ApiUrl.CheckTokenUrl, ApiUrl.params(), new Answer<NoneResponse>() {}).error);
    }

    @Test
    public void uploadedRecordIsPagedAndViewedOnce() {
        LongSession.get().setToken(login("123456").data.getToken());
        Map<String, String> record = ApiUrl.params();
        record.put("upId", "up-1");
        record.put("txData", "[[0,0,0,140,0,0,12]]");
        record.put("totalTime", "00:20:00");
        UploadResultResponse first = post(ApiUrl.fhrUpUrl, record, new Answer<UploadResultResponse>() {}).data;
        // The app retries an upload; the same upId must not make a second record.
        UploadResultResponse again = post(ApiUrl.fhrUpUrl, record, new Answer<UploadResultResponse>() {}).data;
        assertEquals("up-1", first.getUpId());
        assertEquals(first.getDataNo(), again.getDataNo());

        Map<String, String> page = ApiUrl.params();
        page.put("dataNo", "");
        page.put("offset", "1");
        page.put("limit", "5");
        MonitorPageResponse2 list = post(ApiUrl.fhrRecordUrl, page, new Answer<MonitorPageResponse2>() {}).data;
        assertEquals(Integer.valueOf(1), list.getTotal());
        MonitorPageResponse2.ListResponse row = list.getList().get(0);
        assertEquals(first.getDataNo(), row.getDataNo());
        assertEquals(Integer.valueOf(0), row.getDoStatus());

        Map<String, String> view = ApiUrl.params();
        view.put("id", row.getId());
        MonitorFullDataResponse full = post(ApiUrl.fhrRecordViewFullUrl, view, new Answer<MonitorFullDataResponse>() {}).data;
        assertEquals("[[0,0,0,140,0,0,12]]", full.getTxData());
        assertEquals("00:20:00", full.getTotalTime());
    }

    @Test
    public void confirmedRentLeavesTheLeaseRented() {
        LongSession.get().setToken(login("123456").data.getToken());
        assertTrue(LeaseDetailStatus.canRentConfirm(leaseDetail("ZL202609002")));

        Map<String, String> confirm = ApiUrl.params();
        confirm.put("leaseNo", "ZL202609002");
        confirm.put("type", "0");
        assertEquals(200, raw(ApiUrl.PAY_ORDER, confirm, new Raw<BaseResponse<NoneResponse>>() {}).getCode());
        LeaseDetailResponse after = leaseDetail("ZL202609002");
        assertEquals(LeaseDetailStatus.ALREADY_RENT, after.getLeaseStatus2());
        assertFalse(LeaseDetailStatus.canRentConfirm(after));
        // A second confirm finds nothing left to confirm.
        assertEquals("当前订单状态不能确认", raw(ApiUrl.PAY_ORDER, confirm, new Raw<BaseResponse<NoneResponse>>() {}).getMsg());
    }

    @Test
    public void payStateStaysUnpaidUntilTheOrderIsPaid() {
        LongSession.get().setToken(login("123456").data.getToken());
        LeaseDetailResponse lease = leaseDetail("ZL202601001");
        assertTrue(LeaseDetailStatus.canPay(lease));

        Map<String, String> pay = ApiUrl.params();
        pay.put("orderId", lease.getOrderId());
        pay.put("tradeType", "2");
        BaseResponse<WxResponse> prepay = raw(ApiUrl.WX_PAY, pay, new Raw<BaseResponse<WxResponse>>() {});
        assertFalse(prepay.getData().getPrepayId().isEmpty());

        Map<String, String> state = ApiUrl.params();
        state.put("orderId", lease.getOrderId());
        BaseResponse<WxResponse> unpaid = raw(ApiUrl.CHECK_PAY_STATE, state, new Raw<BaseResponse<WxResponse>>() {});
        assertEquals("订单未支付", unpaid.getMsg());

        server.markPaid(lease.getOrderId());
        BaseResponse<WxResponse> paid = raw(ApiUrl.CHECK_PAY_STATE, state, new Raw<BaseResponse<WxResponse>>() {});
        assertEquals(200, paid.getCode());
        assertEquals("ZL202601001", paid.getData().getLeaseNo());
        assertEquals(LeaseDetailStatus.WAIT_BOUND, leaseDetail("ZL202601001").getLeaseStatus2());
    }

    private static Answer<VerifyWmResponse> login(String pwd) {
        Map<String, String> form = new HashMap<>();
        form.put("account", "13800000000");
        form.put("pwd", pwd);
        return post(ApiUrl.LoginUrl, form, new Answer<VerifyWmResponse>() {});
    }

    private static LeaseDetailResponse leaseDetail(String leaseNo) {
        Map<String, String> form = ApiUrl.params();
        form.put("leaseNo", leaseNo);
        BaseResponse<LeaseDetailResponse> reply = raw(ApiUrl.LEASE_PAGE_DETAIL, form, new Raw<BaseResponse<LeaseDetailResponse>>() {});
        assertNotNull(reply.getMsg(), reply.getData());
        return reply.getData();
    }

    /** Posts the form and runs the main looper until the BaseCallBack has answered. */
    private static <A extends Answer<?>> A post(String url, Map<String, String> form, A answer) {
        HttpManager.postForm(url, form, answer);
        long end = System.currentTimeMillis() + 10_000;
        while (!answer.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("no answer from " + url, answer.done);
        return answer;
    }

    /** Posts the form and waits for the parsed envelope, as ResultCallBack receives it. */
    private static <T> T raw(String url, Map<String, String> form, Raw<T> raw) {
        HttpManager.postForm(url, form, raw);
        synchronized (raw) {
            long end = System.currentTimeMillis() + 10_000;
            while (raw.value == null && System.currentTimeMillis() < end) {
                try {
                    raw.wait(100);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertNotNull("no answer from " + url, raw.value);
        return raw.value;
    }

    private abstract static class Answer<T> extends BaseCallBack<T> {
        volatile boolean done;
        boolean succeeded;
        T data;
        String error;

        @Override
        public void onSucceed(T data) {
            this.data = data;
            succeeded = true;
            done = true;
        }

        @Override
        public void onError(String msg) {
            error = msg;
            done = true;
        }
    }

    private abstract static class Raw<T> extends HttpCallback<T> {
        T value;

        @Override
        public synchronized void onSuccess(T t) {
            value = t;
            notifyAll();
        }

        @Override
        public void onFail(Exception e) {
            throw new AssertionError(e);
        }
    }
}
