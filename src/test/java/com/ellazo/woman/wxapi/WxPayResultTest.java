package com.ellazo.woman.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.TextView;

import com.ellazo.base.widget.WrapRecyclerView;
import com.ellazo.woman.R;
import com.ellazo.woman.SignedIn;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.ui.activity.MyOrderDetailActivity;
import com.ellazo.woman.ui.activity.WxPayResultActivity;
import com.ralvefen.lib.netserver.http.HttpServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.Billing;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import okhttp3.OkHttpClient;

/**
 * Paying from the order screen hands the prepay id to WeChat; WeChat's answer comes back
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
            RxJavaPlugins.reset();
        }
    }

    private void pay(BackendServer server) throws Exception {
        // EventBus's default instance outlives Robolectric's reset between tests, holding the lease
        // lists of earlier tests, which would poll for this pay answer too; this screen alone hears it.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        SignedIn.login();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // The app's requests go through a client of the test's, so it can see when none is under way.
        OkHttpClient client = new OkHttpClient();
        HttpServer.getInstance().setOkHttpClient(client);

        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent().putExtra(MyOrderDetailActivity.KEY_NO, "ZL202601001")).setup().get();
        SignedIn.await(() -> ((WrapRecyclerView) detail.findViewById(R.id.rv_zulin)).getHeaderViewsCount() > 0);
        detail.findViewById(R.id.sfl_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        SignedIn.await(() -> "OD202610200001".equals(BaseSingleUser.getInstance().getOrderId()));

        // The screen polls once a second on RxJava's clock, which the test moves.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> clock);
        // WeChat's answer, sent to the pay entry the way the SDK's message channel sends it.
        Bundle answer = new Bundle();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.toBundle(answer);
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = answer;
        assertTrue(MMessageActV2.send(app, args));
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(entry.isFinishing());
        Dialog waiting = SignedIn.shownDialogWith(R.id.tv_content);
        assertEquals("正在获取支付结果", ((TextView) waiting.findViewById(R.id.tv_content)).getText().toString());

        // The first poll's answer, unpaid, has come back: the screen keeps waiting.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        SignedIn.idle();
        SignedIn.await(() -> client.dispatcher().runningCallsCount() == 0);
        SignedIn.idle();
        assertFalse(receiptOpened());
        assertFalse(BaseSingleUser.getInstance().isPayResult());
        assertTrue(waiting.isShowing());

        Billing.markPaid(server, "OD202610200001");
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        SignedIn.await(this::receiptOpened);
        assertTrue(BaseSingleUser.getInstance().isPayResult());
        assertFalse(waiting.isShowing());
    }

    private boolean receiptOpened() {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (WxPayResultActivity.class.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }
}
