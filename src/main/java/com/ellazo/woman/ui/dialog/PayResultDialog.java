/*
 * Payment result dialog that slides in from the bottom and closes only through its confirm button
 * or close icon. Back presses and outside touches are disabled, and both buttons just dismiss the
 * dialog with no callback.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeTextView;

/**
 *    desc   : 支付结果对话框
 */
public class PayResultDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private CardView mCardUpdate;
        private TextView mTvPayResult;
        private TextView mTvPayResult2;
        private ShapeTextView mTvConfirm;
        private ImageView mIvClose;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_pay_result);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);

            // With both flags off, the dialog stays up until one of the two registered views is
            // tapped.
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            mCardUpdate = findViewById(R.id.card_update);
            mTvPayResult = findViewById(R.id.tv_pay_result);
            mTvPayResult2 = findViewById(R.id.tv_pay_result2);
            mTvConfirm = findViewById(R.id.tv_confirm);
            mIvClose = findViewById(R.id.iv_close);

            setOnClickListener(mTvConfirm, mIvClose);
        }

        @Override
        public void onClick(View v) {
            // Confirm and close act the same; taps on other views are ignored.
            if (v == mTvConfirm){
                dismiss();
            } else if (v == mIvClose){
                dismiss();
            }
        }

    }

}
