/*
 * A plain platform Dialog with the WaitingDialog style and the dialog_waiting layout. It is
 * created only through newDialog, and setMessage replaces the text of its tv_message view.
 */
package com.ellazo.woman.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ellazo.woman.R;

/**
 * A spinner with a message, for the legacy screens.
 */
public class WaitingDialog extends Dialog {

    private final TextView mMessageView;

    private WaitingDialog(Context context) {
        super(context, R.style.WaitingDialog);
        setContentView(R.layout.dialog_waiting);
        mMessageView = findViewById(R.id.tv_message);
    }

    public static WaitingDialog newDialog(Context context) {
        return new WaitingDialog(context);
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
    }
}
