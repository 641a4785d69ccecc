/*
 * Builds a consent dialog on the common frame: setCustomView places the agreement layout under the
 * title, and the builder keeps a tick state in mSelected. Taps on the tick, confirm and cancel are
 * only forwarded to OnListener. The builder never toggles the tick or dismisses on its own, so the
 * listener calls changeSelect or dismisses as it needs. With no listener set, the taps do nothing.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;

/**
 * The consent dialog: the terms text, the links to the consent and privacy pages, and a tick
 * that must be set before confirm is enabled. No button closes it by itself: the listener
 * decides.
 */
public final class AgreementDialog {

    public interface OnListener {
        /** The tick was tapped. */
        void onAgreement(BaseDialog dialog);

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final ImageView mSelectView;
        private final TextView mMessageView;
        private final TextView mAgreementView;
        private boolean mSelected;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_agreement);
            mSelectView = findViewById(R.id.iv_select);
            mMessageView = findViewById(R.id.tv_message_message);
            mAgreementView = findViewById(R.id.tv_reg_agreement);
            // The tick starts unset, matching mSelected's default of false.
            mSelectView.setImageResource(R.drawable.button_read);
            // Adds the tick to the views whose clicks reach onClick, beside the confirm and cancel
            // buttons the frame already registered.
            setOnClickListener(mSelectView);
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setAgreement(CharSequence text) {
            mAgreementView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public TextView getMessageView() {
            return mMessageView;
        }

        public TextView getRegAgreement() {
            return mAgreementView;
        }

        /** Toggles the tick; confirm is enabled while it is set. */
        public void changeSelect() {
            // Each call flips the state, so two calls return it to where it was.
            mSelected = !mSelected;
            mSelectView.setImageResource(mSelected ? R.drawable.button_read_sel : R.drawable.button_read);
            getConfirmView().setEnabled(mSelected);
        }

        @Override
        public void onClick(View view) {
            if (mListener == null) {
                return;
            }
            // The tick is matched by reference, while the buttons are matched by their ids from
            // dialog_common.
            if (view == mSelectView) {
                mListener.onAgreement(getDialog());
            } else if (view.getId() == R.id.tv_ui_confirm) {
                mListener.onConfirm(getDialog());
            } else if (view.getId() == R.id.tv_ui_cancel) {
                mListener.onCancel(getDialog());
            }
        }
    }
}
