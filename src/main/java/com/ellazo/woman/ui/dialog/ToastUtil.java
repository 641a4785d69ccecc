/*
 * Shows short toasts through one static Toast, cancelling the previous one first so a new message
 * replaces it at once instead of queueing behind it; showText uses the custom common_toast layout,
 * and refreshToast uses the standard toast.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ellazo.woman.R;

public class ToastUtil {
    /**
     * Holds the last toast shown by either method, so the next call can cancel it.
     */
    private static Toast mytoast;

    /**
     * 显示自定义布局的Toast提示
     */
    public static void showText(Context context, String str) {
        if (mytoast != null) {
            mytoast.cancel();
        }
        View toastRoot = View.inflate(context, R.layout.common_toast, null);
        mytoast = new Toast(context);
        mytoast.setView(toastRoot);
        TextView common_toast_tv = (TextView) toastRoot.findViewById(R.id.common_toast_tv);
        common_toast_tv.setText(str);
        mytoast.setDuration(Toast.LENGTH_SHORT);
        mytoast.show();
    }

    public static void refreshToast(Context context ,String s){
        if (mytoast != null) {
            mytoast.cancel();
        }

        mytoast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        mytoast.setText(s);
        mytoast.show();
    }
}
