/*
 * Shows a finished payment's order number, a payment-method label and the amount, read from a
 * Parcelable WxResponse extra. The finish button clears the stored order id, resets the pay-result
 * flag in BaseSingleUser and posts PayResultEvent(true) on EventBus before closing. onDestroy
 * resets the flag on every exit path.
 */
package com.ellazo.woman.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.databinding.ActivityPayResultBinding;
import com.ellazo.woman.event.PayResultEvent;
import com.ellazo.woman.net.bean.response.WxResponse;

import org.greenrobot.eventbus.EventBus;

public class WxPayResultActivity extends AppActivity<ActivityPayResultBinding> {

    private static final String KEY_DATA = "DATA";

    public static void start(Context context, WxResponse wxResponse) {
        Intent intent = new Intent(context, WxPayResultActivity.class);
        intent.putExtra(KEY_DATA, wxResponse);
        context.startActivity(intent);
    }

    @Override
    protected ActivityPayResultBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityPayResultBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Registered by id; onClick matches it through the binding field stvFinish that view
        // binding generates from the same id.
        setOnClickListener(R.id.stv_finish);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected void initData() {
        WxResponse wxResponse = getParcelable(KEY_DATA);
        // With no extra the labels keep their layout text.
        if (wxResponse == null) {
            return;
        }

        getBinding().tvNo.setText(wxResponse.getLeaseNo());
        getBinding().tvPayType.setText("微信支付");
        // The amount only gets the yuan sign in front, with no formatting, so a value of 12.5
        // shows as ¥12.5.
        getBinding().tvTotal.setText("¥" + wxResponse.getPayMoney());
    }

    @Override
    protected void onDestroy() {
        // Runs on back as well as after the finish button, so the flag is cleared however the
        // screen closes.
        BaseSingleUser.getInstance().setPayResult(false);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().stvFinish) {
            // Order state is reset before the event is posted, so subscribers that read it see the
            // cleared values.
            BaseSingleUser.getInstance().setOrderId("");
            BaseSingleUser.getInstance().setPayResult(false);
            EventBus.getDefault().post(new PayResultEvent(true));
            finish();
        }
    }

}
