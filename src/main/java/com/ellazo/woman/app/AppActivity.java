/*
 * Base screen fed by a subclass's view binding. initLayout sets the binding as content, finds the
 * first TitleBar in it, routes its clicks here and sets up the immersive status bar. It also owns
 * two dialogs, a blocking loading dialog reused for every message and a login-expired dialog; each
 * is built on first show and kept for the activity's life.
 */
package com.ellazo.woman.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBinding;

import com.ellazo.base.BaseActivity;
import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.action.ToastAction;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.ui.activity.LoginActivity2;
import com.ellazo.woman.ui.dialog.MessageDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * The app's screen: its view binding, the title bar found in it, the immersive status bar, the
 * shared loading dialog and the dialog that sends an expired login back to the login screen.
 */
public abstract class AppActivity<VB extends ViewBinding> extends BaseActivity
        implements ToastAction, OnTitleBarListener {

    /**
     * Set in initLayout; null before that.
     */
    private VB mBinding;
    private TitleBar mTitleBar;
    private ImmersionBar mImmersionBar;
    @SuppressWarnings("rawtypes")
    private BaseDialog.Builder mLoadingBuilder;
    private TextView mLoadingMessageView;
    private MessageDialog.Builder mTokenErrorBuilder;

    /**
     * Subclasses inflate their binding here, e.g. with the binding class's static
     * inflate(inflater).
     */
    protected abstract VB onCreateViewBinding(LayoutInflater inflater);

    /** Kept after onDestroy: some screens clean up through it there. */
    protected VB getBinding() {
        return mBinding;
    }

    @Override
    protected void initLayout() {
        // The binding must exist before setContentView and before the title bar search, since both
        // use its root.
        mBinding = onCreateViewBinding(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mTitleBar = findTitleBar(mBinding.getRoot());
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
        }
        // The status bar is set up before the title bar is placed below it; returning false from
        // isStatusBarEnabled skips both steps.
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (mTitleBar != null) {
                ImmersionBar.setTitleBar(this, mTitleBar);
            }
        }
    }

    /** The first TitleBar in this view tree, or null. */
    static TitleBar findTitleBar(View view) {
        // Depth-first in child order: for root > [A > [TitleBar X], TitleBar Y], X is returned
        // because A's subtree is searched before Y.
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    @Nullable
    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }

    /** Dark status bar text, for the light title bars. */
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * Built on first use and cached, so later calls return the same ImmersionBar.
     */
    private ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /**
     * Subclasses override this to add options; it only builds the config, and init runs in
     * initLayout.
     */
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont());
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    @Override
    public void onLeftClick(View view) {
        // The title bar's left button acts as back.
        onBackPressed();
    }

    @Override
    public void onRightClick(View view) {
    }

    public boolean isShowDialog() {
        // False until the loading dialog has been built at least once.
        return mLoadingBuilder != null && mLoadingBuilder.isShowing();
    }

    public void showDialog() {
        showDialogWithMsg(R.string.common_loading);
    }

    public void showDialogWithMsg(@StringRes int id) {
        showDialogWithMsg(getString(id));
    }

    @SuppressWarnings("rawtypes")
    public void showDialogWithMsg(String message) {
        // On a finishing or destroyed screen the call is dropped and no dialog is shown.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The first call builds the dialog and caches its message view; later calls only swap the
        // text, so one dialog serves every message.
        if (mLoadingBuilder == null) {
            mLoadingBuilder = new BaseDialog.Builder(this)
                    .setContentView(R.layout.dialog_wait)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
            mLoadingMessageView = (TextView) mLoadingBuilder.findViewById(R.id.tv_wait_message);
        }
        mLoadingMessageView.setText(message);
        mLoadingBuilder.show();
    }

    public void hideDialog() {
        // Does nothing if the dialog was never built or the screen is already destroyed.
        if (mLoadingBuilder != null && !isDestroyed()) {
            mLoadingBuilder.dismiss();
        }
    }

    public void hideDialogDelay() {
        // Hides the dialog 300 ms after this call rather than at once.
        postDelayed(this::hideDialog, 300);
    }

    /**
     * The login has expired: the stored token is dropped and the only way on is back to the
     * login screen, which starts a new task.
     */
    public void showTokenErrorDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Built on the first call and reused on later ones.
        if (mTokenErrorBuilder == null) {
            mTokenErrorBuilder = new MessageDialog.Builder(this)
                    .setTitle(R.string.common_network_error_tip)
                    .setMessage("用户登录已过期，请重新登录。")
                    .setConfirm(R.string.common_network_error_relogin)
                    .setCancel(null)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setListener(dialog -> {
                        // The session is cleared before the login screen starts, and this screen
                        // then finishes.
                        LongSession.get().clear();
                        LoginActivity2.start(this);
                        finish();
                    });
        }
        mTokenErrorBuilder.show();
    }
}
