package com.ellazo.woman.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.ellazo.base.widget.WrapRecyclerView;
import com.ellazo.woman.R;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.net.bean.response.VerifyWmResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.ui.activity.MyOrderDetailActivity;
import com.ellazo.woman.ui.activity.WxPayResultActivity;
import com.ralvefen.lib.netserver.http.HttpServer;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Billing;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * J22/J23: paying from the order screen hands the prepay id to WeChat; WeChat's answer comes back
 * through WXPayEntryActivity, and the screen polls the server. errCode 0 alone shows no receipt;
 * the receipt opens only once the server says the order is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class WxPayResultTest {

    @Test
    public void weChatOkPollsTheServerAndOnlyItsPaidStateOpensTheReceipt() throws Exception {
        BackendServer server = TestBackend.start();
        try {
            pay(server);
        } finally {
            server.stop();
            HttpServer.getInstance().resetHttp();
        }
    }

    private void pay(BackendServer server) throws Exception {
        VerifyWmResponse[] login = new VerifyWmResponse[1];
        MainHttp.get().login("13800000000", "123456", new BaseCallBack<VerifyWmResponse>() {
            @Override
            public void onSucceed(VerifyWmResponse data) {
                login[0] = data;
            }

            @Override
            public void onError(String msg) {
            }
        });
        until(() -> login[0] != null);
        LongSession.get().setToken(login[0].getToken());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent().putExtra(MyOrderDetailActivity.KEY_NO, "ZL202601001")).setup().get();
        until(() -> ((WrapRecyclerView) detail.findViewById(R.id.rv_zulin)).getHeaderViewsCount() > 0);
        detail.findViewById(R.id.sfl_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        until(() -> "OD202610200001".equals(BaseSingleUser.getInstance().getOrderId()));

        // In place of the app's client, one that counts the pay-state answers to the screen's polls.
        AtomicInteger polls = new AtomicInteger();
        HttpServer.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Response answer = chain.proceed(chain.request());
            if (chain.request().url().encodedPath().endsWith("/wxpay/refPayState")) {
                polls.incrementAndGet();
            }
            return answer;
        }).build());
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());

        // The first unpaid answer has reached the screen by the time the second comes back.
        until(() -> polls.get() >= 2);
        assertFalse(receiptOpened());
        assertFalse(BaseSingleUser.getInstance().isPayResult());

        Billing.markPaid(server, "OD202610200001");
        until(this::receiptOpened);
        assertTrue(BaseSingleUser.getInstance().isPayResult());
    }

    private boolean receiptOpened() {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (WxPayResultActivity.class.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
