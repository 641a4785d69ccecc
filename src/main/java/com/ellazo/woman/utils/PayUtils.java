/*
 * Sends a WeChat Pay request through the WeChat Open SDK for the given activity. Before sending,
 * it registers a receiver that registers the app ID with WeChat again whenever the SDK's refresh
 * broadcast arrives.
 */
package com.ellazo.woman.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayUtils {

    public void startWechatPay(Activity activity) {
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, "你申请的wxappID", false);
        // 将该app注册到微信
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The receiver reuses the same api object, captured as a final local, on every
                // refresh broadcast.
                api.registerApp("你申请的wxappID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        PayReq request = new PayReq();
        request.appId = "你申请的wxappID";
        request.partnerId = " ";             //微信支付分配的商户号
        request.prepayId = " ";              //预支付交易会话ID
        request.nonceStr = " ";              // 随机字符串
        request.timeStamp = " ";             //时间戳
        request.packageValue = "Sign=WXPay"; // 固定值"Sign=WXPay"
        request.sign = "  ";                 // 签名

        // The request goes out right after the receiver is registered; this method does not return
        // the payment outcome.
        api.sendReq(request);
    }

}
