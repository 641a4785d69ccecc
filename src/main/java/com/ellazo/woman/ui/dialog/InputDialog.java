/*
 * Text input dialog built on the common dialog layout that places the cursor after any preset text
 * and opens the keyboard shortly after the dialog appears. Chained setters configure the hint,
 * length limit, input type, preset content and input regex on the edit view. Confirming through
 * the confirm view or the keyboard's Done action passes non-empty text to the OnListener.
 * Cancelling dismisses the dialog and then notifies the listener.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.RegexEditText;
import com.ellazo.woman.R;
import com.ellazo.woman.action.ToastAction;
import com.ellazo.woman.utils.AllCapTransformationMethod;

/**
 *    desc   : 可以自动弹出输入法的对话框
 */
public class InputDialog {

    public static final class Builder
            extends CommonDialog.Builder<Builder> implements BaseDialog.OnShowListener, TextView.OnEditorActionListener, ToastAction {

        private final RegexEditText mInputView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setCustomView(R.layout.dialog_input);
            mInputView = findViewById(R.id.tv_input_message);

            mInputView.setOnEditorActionListener(this);
            addOnShowListener(this);
        }

        public Builder setHint(@StringRes int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            // setFilters replaces every filter already on the view, so afterwards only this length
            // limit applies.
            mInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

            // The all-caps transformation is switched on only when the limit is exactly 18; other
            // limits leave the display transformation as it was.
            if (maxLength == 18) {
                mInputView.setTransformationMethod(new AllCapTransformationMethod(true));
            }
            return this;
        }

        public Builder setInputType(int type) {
            mInputView.setInputType(type);
            return this;
        }

        public Builder setContent(@StringRes int id) {
            return setContent(getString(id));
        }

        public Builder setContent(CharSequence text) {
            mInputView.setText(text);

            Editable editable = mInputView.getText();
            if (editable == null) {
                return this;
            }

            int length = editable.length();
            if (length <= 0) {
                return this;
            }

            // Focus and an end cursor are set only when the new text is non-empty; null or empty
            // text returns early and leaves focus and cursor unchanged.
            mInputView.requestFocus();
            mInputView.setSelection(length);
            return this;
        }

        public Builder setInputRegex(String inputRegex) {
            mInputView.setInputRegex(inputRegex);
            return this;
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
            // Each time the dialog shows, the cursor moves to the end of any existing text, and
            // the keyboard opens 300 ms later.
            if (mInputView.getText() != null && !TextUtils.isEmpty(mInputView.getText().toString())) {
                mInputView.setSelection(mInputView.getText().toString().length());
            }
            postDelayed(new Runnable() {

                @Override
                public void run() {
                    showKeyboard(mInputView);
                }
            }, 300);
        }

        /**
         * {@link View.OnClickListener}
         */

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // This branch never dismisses the dialog, but the listener receives the dialog and
                // can close it. An empty entry instead toasts the title text and keeps the dialog
                // open.
                if (mListener == null) {
                    return;
                }
                String string = mInputView.getText().toString();
                if (TextUtils.isEmpty(string)) {
                    toast(getTitleView().getText().toString());
                    return;
                }
                mListener.onConfirm(getDialog(), string);

            } else if (viewId == R.id.tv_ui_cancel) {
                // Cancel dismisses first, even with no listener set, and only then calls onCancel.
                dismiss();
                if (mListener == null) {
                    return;
                }
                mListener.onCancel(getDialog());
            }
        }

        /**
         * {@link TextView.OnEditorActionListener}
         */

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The Done key goes through the same confirm path, including the empty-text check.
                // Returning true consumes the action; other actions return false and keep default
                // handling.
                onClick(findViewById(R.id.tv_ui_confirm));
                return true;
            }
            return false;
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
