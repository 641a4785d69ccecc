package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;

/**
 * "Submitting…": a progress dialog that neither back nor a touch outside closes.
 */
public class DataUploadDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mContentView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_data_upload);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            mContentView = findViewById(R.id.tv_content);
        }

        /** Also changes the text of a dialog already shown. */
        public Builder setMessage(CharSequence text) {
            mContentView.setText(text);
            return this;
        }
    }
}
