/*
 * Offers a two-choice dialog that a back press or an outside touch can close. Its buttons dismiss
 * it and report the choice through the OnSelect callback given to setOnSelect.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.view.View;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.action.ToastAction;
import com.hjq.shape.view.ShapeTextView;

public class SelectImageTypeDialog {

    /**
     * Exactly one of these is called per tap, matching the button that was pressed.
     */
    public interface OnSelect {
        void onCameraSelect();
        void omAbSelect();
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements ToastAction {

        private OnSelect mOnSelect;

        private ShapeTextView mTvCamera;
        private ShapeTextView mTvAb;


        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_select_image_type);
            setCancelable(true); // 按返回键可以取消
            setCanceledOnTouchOutside(true); // 触摸外层可以取消
            mTvCamera = (ShapeTextView) findViewById(R.id.tv_camera);
            mTvAb = (ShapeTextView) findViewById(R.id.tv_ab);

            /* 设置点击事件监听 */
            setOnClickListener(mTvCamera, mTvAb);
        }

        @Override
        public void onClick(View view) {
            // The null check comes before dismiss, so without a callback a tap neither closes the
            // dialog nor does anything else.
            if (mOnSelect == null) {
                return;
            }

            dismiss();
            // 回调监听器方法
            if (view == mTvCamera) {
                mOnSelect.onCameraSelect();
            } else if (view == mTvAb) {
                mOnSelect.omAbSelect();
            }
        }

        public Builder setOnSelect(OnSelect onSelect) {
            mOnSelect = onSelect;
            return this;
        }
    }


}
