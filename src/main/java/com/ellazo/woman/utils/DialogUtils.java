/*
 * Provides one shared instance that builds and immediately shows the app's standard dialogs on
 * whichever activity ActivityManager reports as topmost. Each method creates a fresh builder, so
 * nothing is kept between calls. The message-dialog methods differ only in the cancel text,
 * whether back presses and outside taps may dismiss the dialog, and the listener passed in. The
 * input dialogs use their own builders and are shown without a separate create() step.
 */
package com.ellazo.woman.utils;

import com.ellazo.woman.manager.ActivityManager;
import com.ellazo.woman.ui.dialog.InputCurrDialog;
import com.ellazo.woman.ui.dialog.InputDialog;
import com.ellazo.woman.ui.dialog.MessageDialog;
import com.ellazo.woman.ui.dialog.YunInputDialog;

public class DialogUtils {

    /**
     * Initialization-on-demand holder: INSTANCE is built when getInstance first touches Holder,
     * and JVM class initialization makes that creation happen once, even across threads.
     */
    private static class Holder {
        private static final DialogUtils INSTANCE = new DialogUtils();
    }

    public static DialogUtils getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Private so that Holder.INSTANCE stays the only instance.
     */
    private DialogUtils() {}

    /**
     * fix dialog
     */
    public void showFixDialog(String message, String confirm, MessageDialog.OnListener listener) {
        // Both cancel flags are false here, so the caller's listener is the intended way out; the
        // confirm variants set them to true.
        new MessageDialog.Builder(ActivityManager.getInstance().getTopActivity())
                .setTitle("提示")
                .setMessage(message)
                .setConfirm(confirm)
                .setCancel(null)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(listener)
                .create()
                .show();
    }

    /**
     * confirm dialog
     */
    public void showConfirmDialog(String message, String confirm, MessageDialog.OnListener listener) {
        new MessageDialog.Builder(ActivityManager.getInstance().getTopActivity())
                .setTitle("提示")
                .setMessage(message)
                .setConfirm(confirm)
                .setCancel(null)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setListener(listener)
                .create()
                .show();
    }

    /**
     * confirm dialog
     */
    public void showConfirmDialog(String message, String confirm) {
        // Passes a null listener, for callers that only need the message shown and want no result.
        new MessageDialog.Builder(ActivityManager.getInstance().getTopActivity())
                .setTitle("提示")
                .setMessage(message)
                .setConfirm(confirm)
                .setCancel(null)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setListener(null)
                .create()
                .show();
    }

    /**
     * full dialog
     */
    public void showFullDialog(String message, String confirm, String cancel, MessageDialog.OnListener listener) {
        // This method and showSingleConfirmDialog are the only message variants that forward a
        // caller-supplied cancel text instead of null.
        new MessageDialog.Builder(ActivityManager.getInstance().getTopActivity())
                .setTitle("提示")
                .setMessage(message)
                .setConfirm(confirm)
                .setCancel(cancel)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setListener(listener)
                .create()
                .show();
    }

    /**
     * Uses the same builder settings as showFullDialog, step for step.
     */
    public void showSingleConfirmDialog(String message, String confirm, String cancel, MessageDialog.OnListener listener) {
        new MessageDialog.Builder(ActivityManager.getInstance().getTopActivity())
                .setTitle("提示")
                .setMessage(message)
                .setConfirm(confirm)
                .setCancel(cancel)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setListener(listener)
                .create()
                .show();
    }

    /**
     * 输入dialog
     */
    public void showInputDialog(String title, String content, String hint, int maxLength, int type, InputDialog.OnListener listener) {
        // The confirm text is fixed, and maxLength and type go to the builder unchanged; show() is
        // called on the builder directly, unlike the message dialogs.
        new InputDialog.Builder(ActivityManager.getInstance().getTopActivity())
                .setTitle(title)
                .setContent(content)
                .setHint(hint)
                .setMaxLength(maxLength)
                .setInputType(type)
                .setConfirm("确定")
                .setListener(listener)
                .show();
    }

    /**
     * input yunzhou dialog
     */
    public void showYunZhouInputDialog(YunInputDialog.OnListener listener) {
        // The title is fixed and both cancel flags are false, so this dialog can't be dismissed by
        // a back press or an outside tap.
        new YunInputDialog.Builder(ActivityManager.getInstance().getTopActivity())
                .setTitle("请输入孕周")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(listener)
                .show();
    }

    /**
     * input curr dialog
     */
    public void showInputCurrDialog(InputCurrDialog.OnListener listener) {
        // A back press may cancel this dialog, but a tap outside it may not.
        new InputCurrDialog.Builder(ActivityManager.getInstance().getTopActivity())
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setListener(listener)
                .show();
    }

}
