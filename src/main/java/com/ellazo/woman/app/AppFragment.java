/*
 * Fragment base that adds toast helpers and forwards loading-dialog calls to the hosting
 * AppActivity. Each dialog method first looks up the attached activity. When the fragment is
 * detached, it returns false or does nothing instead of failing, so these calls have no effect
 * before attach or after detach.
 */
package com.ellazo.woman.app;

import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBinding;

import com.ellazo.base.BaseFragment;
import com.ellazo.woman.action.ToastAction;

public abstract class AppFragment<A extends AppActivity, VB extends ViewBinding> extends BaseFragment<A,VB> implements ToastAction {
    public boolean isShowDialog() {
        AppActivity activity = getAttachActivity();
        if (activity == null) {
            return false;
        }
        return activity.isShowDialog();
    }

    public void showDialog() {
        AppActivity activity = getAttachActivity();
        if (activity == null) {
            return;
        }
        activity.showDialog();
    }

    public void showDialogWithMsg(@StringRes int msgRes) {
        AppActivity activity = getAttachActivity();
        if (activity == null) {
            return;
        }
        activity.showDialogWithMsg(msgRes);
    }

    public void hideDialog() {
        AppActivity activity = getAttachActivity();
        if (activity == null) {
            return;
        }
        activity.hideDialog();
    }

    public void hideDialogDelay() {
        AppActivity activity = getAttachActivity();
        if (activity == null) {
            return;
        }
        activity.hideDialogDelay();
    }
}
