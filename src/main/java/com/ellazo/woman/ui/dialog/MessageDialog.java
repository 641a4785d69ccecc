/*
 * Builds a confirm/cancel message dialog on CommonDialog.Builder. The constructor installs the
 * dialog_message layout and keeps its text view, and setMessage fills that view from a string
 * resource or from text. onClick sends the two button ids to an optional listener, which can be
 * set any time before a tap.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;

/**
 * A message with confirm and cancel: either button closes the dialog, then tells the listener.
 */
public final class MessageDialog {

    public interface OnListener {
        void onConfirm(BaseDialog dialog);

        /**
         * This callback is empty by default, so a caller who only cares about confirm implements
         * only onConfirm.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final TextView mMessageView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_message);
            // The view is looked up after setCustomView because it exists only once that layout is
            // inflated.
            mMessageView = findViewById(R.id.tv_message_message);
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_ui_confirm) {
                // autoDismiss runs before the callback on both buttons. Clicks on any other view
                // id are ignored.
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }
}
