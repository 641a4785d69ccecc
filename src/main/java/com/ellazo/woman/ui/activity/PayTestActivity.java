/*
 * Test screen that asks the server for a prepay id when a button is tapped, then sends a WeChat
 * pay request built from that id. onCreate calls initData to create and register the WeChat API
 * before the click listener can reach sendPay.
 */
package com.ellazo.woman.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ellazo.woman.databinding.ActivityPayTestBinding;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.wxapi.SignUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

import timber.log.Timber;

public class PayTestActivity extends AppCompatActivity {

    //关键API
    private IWXAPI api;

    private ActivityPayTestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPayTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();

        binding.btnPay.setOnClickListener(onClickListener);
    }

    /**
     * On a tap it calls subWxPay and reads the response's "data" field as the prepay id. A null
     * response or a failure does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == binding.btnPay) {
                MainHttp.get().subWxPay(new HttpCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        if (jsonObject != null) {
                            final String prepayId = jsonObject.getString("data");
                            Timber.d("预支付id：%s", prepayId);
                            sendPay(prepayId);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
            }
        }
    };

    protected void initData() {
        // The app must be registered with WeChat before sendReq is called.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    private void sendPay(String prepayId) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = "YOUR_WX_PARTNER_ID";
        req.prepayId = prepayId;
        // The package value stays fixed. nonceStr is a random UUID without dashes, which gives 32
        // hex characters, and timeStamp is in seconds since the epoch.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = (System.currentTimeMillis()  / 1000) + "";
        try {
            // Signs appId, timeStamp, nonceStr and prepayId. If signing throws, sign stays unset
            // and the request is still sent.
            req.sign = SignUtil.sign(req.appId, req.timeStamp, req.nonceStr, req.prepayId);
        } catch (Exception e) {
        }

        api.sendReq(req);
    }
}
