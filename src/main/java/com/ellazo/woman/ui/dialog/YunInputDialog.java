/*
 * Builds a dialog that collects a week count and a day count in two fields and hands both to an
 * OnListener. Each field is checked on every edit, week against 0 to 42 and day against 0 to 6,
 * and an out-of-range entry is cleared with a toast. The confirm button and the keyboard's Done
 * action on either field run the same onClick path. That path needs both fields filled before it
 * dismisses the dialog and reports a display string and a comma-joined string. The keyboard is
 * raised on the week field shortly after the dialog shows.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.RegexEditText;
import com.ellazo.woman.R;
import com.ellazo.woman.action.ToastAction;

public final class YunInputDialog {

    /**
     * Acts as its own show listener, editor-action listener and click handler, so every callback
     * below shares the listener and the two fields set up in the constructor.
     */
    public static final class Builder
            extends CommonDialog.Builder<YunInputDialog.Builder>
            implements BaseDialog.OnShowListener, TextView.OnEditorActionListener, ToastAction {

        private OnListener mListener;

        private LinearLayoutCompat mTvInputMessage;

        private RegexEditText mEtWeek, mEtDay;

        public Builder(Context context) {
            super(context);

            // The fields are looked up in this layout, so it is set before any findViewById call.
            setCustomView(R.layout.dialog_input_yun);
            mTvInputMessage = findViewById(R.id.tv_input_message);
            mEtWeek =  findViewById(R.id.et_week);
            mEtDay =  findViewById(R.id.et_day);
            mEtWeek.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text throws NumberFormatException here and is only logged, so the
                    // field may be left blank. The setText("") below re-enters this watcher with
                    // empty text and ends in that same catch.
                    try {
                        int parsedInt = Integer.parseInt(s.toString());
                        // Example: typing 43 clears the field with a toast, while 42 stays.
                        if (parsedInt < 0 || parsedInt > 42) {
                            toast("请输入正确的孕周");
                            mEtWeek.setText("");
                        }

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });

            mEtDay.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        int parsedInt = Integer.parseInt(s.toString());
                        // Same check for days, limited to 0..6; typing 7 clears the field.
                        if (parsedInt < 0 || parsedInt > 6) {
                            toast("请输入正确的天数");
                            mEtDay.setText("");
                        }

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
            mEtWeek.setOnEditorActionListener(this);
            mEtDay.setOnEditorActionListener(this);
            addOnShowListener(this);
        }

        public Builder setHint(@StringRes int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence text) {
            return this;
        }


        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
        @Override
        public void onShow(BaseDialog dialog) {
            // 自动弹出软键盘
            postDelayed(() -> {
                // The keyboard request is postponed 500 ms after the show callback rather than
                // made inside it.
                showKeyboard(mEtWeek);
            }, 500);
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (mListener == null) return;
                Editable editableWeek = mEtWeek.getText();
                Editable editableDay = mEtDay.getText();
                if (editableWeek == null || editableDay == null) return;

                String week = editableWeek.toString();
                String day = editableDay.toString();
                // Either field empty keeps the dialog open and shows a toast.
                if (TextUtils.isEmpty(week) || TextUtils.isEmpty(day)){
                    toast("请输入孕周");
                    return;
                }

                dismiss();
                // Example: week 12 and day 3 give "孕周12+3" for display and "12,3" as the second
                // string.
                String weekShow = "孕周" + editableWeek + "+"+editableDay;
                String weekHttp = editableWeek + "," +editableDay;
                // weekShow arrives as content and weekHttp as original.
                mListener.onConfirm(getDialog(), weekShow, weekHttp);
            }
            else if (viewId == R.id.tv_ui_cancel) {
                // autoDismiss runs before the listener check, so it runs even when no listener is
                // set.
                autoDismiss();
                if (mListener == null) {
                    return;
                }

                mListener.onCancel(getDialog());
            }
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done on either field behaves like tapping confirm, with the same checks. Other
            // actions return false so their default handling still applies.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onClick(findViewById(R.id.tv_ui_confirm));
                return true;
            }
            return false;
        }
    }

    public interface OnListener {
        void onConfirm(BaseDialog dialog, String content, String original);

        /**
         * Default no-op, so implementers only need onConfirm.
         */
        default void onCancel(BaseDialog dialog){}
    }
}
