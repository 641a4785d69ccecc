/*
 * Shows a bottom-animated dialog with an image and a message. Back presses and outside touches
 * cannot close it, and it sets up no buttons or click handling of its own, so closing it is left
 * to the code that shows it.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;

public class UploadDialog {

    /**
     * Same shape as the result dialog's callback, with an optional onCancel that does nothing by
     * default.
     */
    public interface OnListener {
        void onConfirm(BaseDialog dialog);
        default void onCancel(BaseDialog dialog) {
        }
    }


    public static final class Builder extends BaseDialog.Builder<UpdateDialog.Builder> {

        private AppCompatImageView mIvLogo;
        private AppCompatTextView mTvContent;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_upload);
            setAnimStyle(BaseDialog.ANIM_BOTTOM); // 进入和退出的动画
            setCancelable(false); // 按返回键不可以取消
            setCanceledOnTouchOutside(false);
            mIvLogo = findViewById(R.id.iv_logo);
            mTvContent = findViewById(R.id.tv_content);

            addOnShowListener(new BaseDialog.OnShowListener() {
                @Override
                public void onShow(BaseDialog dialog) {}
            });

            addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {}
            });
        }

        /**
         * Both setters write straight into the views, so they can be called before or after the
         * dialog is shown.
         */
        public Builder setImageRes(@DrawableRes int id) {
            mIvLogo.setImageResource(id);
            return this;
        }


        public Builder setMessage(CharSequence text) {
            mTvContent.setText(text);
            return this;
        }


        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

    }
}
