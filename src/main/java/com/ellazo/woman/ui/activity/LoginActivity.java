/*
 * Login screen that calls MainHttp directly through a callback rather than through a view model.
 * onCreate runs the permission check, inflates the binding and wires the login button. The button
 * validates both fields, shows a waiting dialog and calls Login. Both callback branches close the
 * dialog first. A failure toasts a fixed message, and a rejected login toasts the server's
 * message.
 */
package com.ellazo.woman.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ellazo.woman.base.BaseActivity;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.databinding.ActivityLoginBinding;
import com.ellazo.woman.net.bean.response.LoginResponse;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.net.http.ResultCallBack;
import com.ellazo.woman.permission.PermissionsManager;
import com.ellazo.woman.permission.PermissionsResultAction;
import com.ellazo.woman.ui.dialog.ToastUtil;
import com.ellazo.woman.utils.lkn.PermisionUtils;

/**
 * Phone and password login through MainHttp. On code 200 it stores the token and uid in
 * LongSession, then opens HomeActivity.
 */
public class LoginActivity extends BaseActivity   {

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission check runs before the layout is set.
        PermisionUtils.checkSelfPermission(this);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("登陆操作: =============","");
                // Only empty fields are rejected. The text is not trimmed, so whitespace counts as
                // input.
                if(binding.editPhone.getText().length()< 1){
                    ToastUtil.refreshToast(getApplicationContext(), "请输入账号");
                    return;
                }
                if(binding.editPwd.getText().length()<1){
                    ToastUtil.refreshToast(getApplicationContext(), "请输入密码");
                    return;
                }
                // Shown before the request; onFail and onSuccess each dismiss it.
                showWaitingDialog("登录中....", false);
                Login();

            }
        });
    }



    private void Login() {
        MainHttp.get().Login(binding.editPhone.getText().toString(), binding.editPwd.getText().toString(), new HttpCallback<LoginResponse>() {
            @Override
            public void onFail(Exception e) {
                dismissWaitingDialog();
                // The toast is posted through runOnUiThread so it shows on the main thread
                // whichever thread invokes the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.refreshToast(getApplicationContext(), "登录失败");
                    }
                });
                Log.e("登陆失败: =============","" + e);
            }

            @Override
            public void onSuccess(LoginResponse response) {
                dismissWaitingDialog();
                // response.getData() is read only in this branch, where the code matches
                // ResultCallBack.CODE_SUCCESS.
                if (response.getCode() == ResultCallBack.CODE_SUCCESS) {
                    LongSession.get().setSession(response.getData().getToken(), response.getData().getUid());
                    startActivity(new Intent(mActivity, HomeActivity.class));
                    // Finishing removes the login screen, so Back from HomeActivity does not
                    // return here.
                    LoginActivity.this.finish();
                } else {
                    // On any other code, the server's message is logged and then toasted.
                    Log.e("Toast=======", response.getMsg());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.refreshToast(getApplicationContext(), response.getMsg());
                        }
                    });
                }
            }
        });
    }



    private void requestPermissions() {
        // Asks for every permission declared in the manifest; grants and denials are only logged,
        // and onFail does nothing.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Log.d("tttt", "All permissions have been granted");
            }

            @Override
            public void onDenied(String permission) {
                Log.d("tttt", "Permission " + permission + " has been denied");
            }

            @Override
            public void onFail() {

            }
        });
    }

}
