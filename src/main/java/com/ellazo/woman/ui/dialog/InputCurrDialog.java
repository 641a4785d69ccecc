/*
 * Input dialog that caps its text box at a fixed number of characters and shows a live count
 * beside it. A text watcher set up in the builder's constructor updates the count and cuts off any
 * overflow on each edit. The show listener focuses the box and raises the keyboard after a short
 * delay, and the dismiss listener hides the keyboard. Tapping the go button closes the dialog and
 * passes the trimmed text to the registered OnListener.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.ClearEditText;
import com.ellazo.woman.R;
import com.ellazo.woman.action.ToastAction;
import com.hjq.shape.view.ShapeButton;

/**
 *    desc   : 可以自动弹出输入法、限制字数的输入对话框
 */
public class InputCurrDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> implements BaseDialog.OnShowListener, BaseDialog.OnDismissListener, ToastAction {

        private ClearEditText mEtContent;
        private TextView mTvHint;
        private ShapeButton mSbtnGo;

        private OnListener mListener;
        /**
         * Character limit used for both the counter and truncation; nothing here changes it from
         * 200.
         */
        private int num = 200;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_input_curr);
            mEtContent = findViewById(R.id.et_content);
            mTvHint = findViewById(R.id.tv_hint);
            mSbtnGo = findViewById(R.id.sbtn_go);
            setOnClickListener(mSbtnGo);

            mEtContent.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start,int count, int after) {}

                public void onTextChanged(CharSequence s, int start, int before,int count) {
                    Editable editable = mEtContent.getText();
                    int len = editable.length();
                    // The counter is refreshed before truncation, so an over-long edit first
                    // shows, e.g., 205/200 until the nested call below writes 200/200.
                    mTvHint.setText(len+"/"+num);

                    if (len > num) {
                        int selEndIndex = Selection.getSelectionEnd(editable);
                        String str = editable.toString();
                        //截取新字符串
                        String newStr = str.substring(0, num);
                        // Replacing the text fires onTextChanged again; that nested call sees
                        // length equal to num and skips this branch, so the truncation does not
                        // recurse. Only the first num characters are kept, so text inserted
                        // mid-way pushes the tail off the end.
                        mEtContent.setText(newStr);
                        editable = mEtContent.getText();

                        //新字符串的长度
                        int newLen = editable.length();
                        //旧光标位置超过字符串长度
                        if (selEndIndex > newLen) {
                            // Clamp the old cursor to the new end: a cursor at 205 after a paste
                            // lands at 200, while one at 50 stays at 50.
                            selEndIndex = editable.length();
                        }
                        //设置新光标所在的位置
                        Selection.setSelection(editable, selEndIndex);
                    }
                }

                public void afterTextChanged(Editable s) {

                }
            });

            addOnShowListener(this);
            addOnDismissListener(this);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * {@link BaseDialog.OnShowListener}
         */

        @Override
        public void onShow(BaseDialog dialog) {
            // Focus and keyboard are requested 150 ms after the show callback, not inside it.
            postDelayed(new Runnable() {

                @Override
                public void run() {
                    mEtContent.requestFocus();
                    showKeyboard(mEtContent);
                }
            }, 150);


        }

        /**
         * {@link BaseDialog.OnDismissListener}
         */

        @Override
        public void onDismiss(BaseDialog dialog) {
            hideKeyboard(mEtContent);
        }

        /**
         * {@link View.OnClickListener}
         */

        @Override
        public void onClick(View v) {
            if (v == mSbtnGo) {
                // Without a listener or text, the tap does nothing and the dialog stays open.
                if (mListener == null) {
                    return;
                }
                if (mEtContent == null) {
                    return;
                }
                if (mEtContent.getText() == null) {
                    return;
                }
                // The dialog is dismissed before the text is read, and the listener receives the
                // text with surrounding whitespace trimmed.
                dismiss();
                String string = mEtContent.getText().toString().trim();
                mListener.onConfirm(getDialog(), string);
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }

}
