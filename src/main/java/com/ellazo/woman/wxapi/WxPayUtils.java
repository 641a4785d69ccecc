package com.ellazo.woman.wxapi;

import com.ellazo.woman.MyApp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * Hands the server's prepay id to WeChat, the way PayTestActivity.sendPay builds its PayReq.
 * WeChat answers through WXPayEntryActivity; whether the order is paid is only read from the server.
 */
public class WxPayUtils {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String PARTNER_ID = "YOUR_WX_PARTNER_ID";

    private static volatile WxPayUtils sInstance;

    private IWXAPI api;

    private WxPayUtils() {
    }

    public static WxPayUtils getInstance() {
        if (sInstance == null) {
            synchronized (WxPayUtils.class) {
                if (sInstance == null) {
                    sInstance = new WxPayUtils();
                }
            }
        }
        return sInstance;
    }

    IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(MyApp.instance(), APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }

    public void sendPay(String prepayId) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = (System.currentTimeMillis() / 1000) + "";
        try {
            req.sign = SignUtil.sign(req.appId, req.timeStamp, req.nonceStr, req.prepayId);
        } catch (Exception e) {
            // No merchant key here: the request stays unsigned.
        }
        getApi().sendReq(req);
    }
}
