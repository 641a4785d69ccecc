/*
 * Password login through VerifyCodeViewModel. loginByPwd trims and checks both fields, hides the
 * keyboard, shows a progress dialog and hands the credentials to the view model. Any value on the
 * login LiveData is treated as success and opens HomeActivity. The state LiveData turns errors
 * into toasts. In debug builds, tapping the logo opens VerifyCodeActivity.
 */
package com.ellazo.woman.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.app.AppConfig;
import com.ellazo.woman.databinding.ActivityLogin2Binding;
import com.ellazo.woman.net.bean.NetworkState;
import com.ellazo.woman.net.bean.response.VerifyWmResponse;
import com.ellazo.woman.viewmodel.VerifyCodeViewModel;

/**
 * 密码登录界面
 */

public class LoginActivity2 extends AppActivity<ActivityLogin2Binding> {

    private VerifyCodeViewModel mVerifyCodeViewModel;

    /**
     * FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK. It removes
     * the existing task, so this screen becomes the only activity, for example after a logout.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected ActivityLogin2Binding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityLogin2Binding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Both views route their clicks to onClick below.
        setOnClickListener(R.id.sbtn_login,R.id.iv_logo);
    }

    @Override
    protected void initData() {
        mVerifyCodeViewModel = new ViewModelProvider(this).get(VerifyCodeViewModel.class);
        mVerifyCodeViewModel.getLoginLiveData().observe(this, new Observer<VerifyWmResponse>() {
            @Override
            public void onChanged(VerifyWmResponse loginResponse) {
                // The response content is not read; any emitted value closes the dialog and
                // navigates.
                hideDialog();
                LoginActivity2.this.navHome();
            }
        });
        mVerifyCodeViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                // The dialog closes for any state. A network error shows the generic string
                // resource, other failures show the server message, and any other state shows
                // nothing.
                hideDialog();
                if (null != networkState) {
                    if (networkState.isNetError()) {
                        toast(R.string.status_layout_error_network);
                    } else if (networkState.isFailed()) {
                        toast(networkState.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().sbtnLogin) {
            loginByPwd();
        } else if (v == getBinding().ivLogo) {
            // The logo shortcut works only when AppConfig reports a debug build.
            if (AppConfig.isDebug()) {
                startActivity(VerifyCodeActivity.class);
            }
        }
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts the base class choice of status bar font color for this screen.
        return !super.isStatusBarDarkFont();
    }

    /**
     * 密码登录
     */
    private void loginByPwd() {
        String account = getAccount();
        String pwd = getPwd();
        // Both values are already trimmed, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(account)) {
            toast(R.string.reg_account_tip);
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            toast(R.string.reg_pwd_tip);
            return;
        }

        hideKeyboard(getBinding().etAccount);
        hideKeyboard(getBinding().etPwd);

        showDialogWithMsg("登录中");
        //登陆
        mVerifyCodeViewModel.loginByPwd(account, pwd);
    }

    private String getAccount() {
        return getBinding().etAccount.getText().toString().trim();
    }

    private String getPwd() {
        return getBinding().etPwd.getText().toString().trim();
    }

    /**
     * Finishing keeps Back on the home screen from returning to the login screen.
     */
    private void navHome() {
        startActivity(HomeActivity.class);
        finish();
    }
}
