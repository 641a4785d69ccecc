/*
 * Base screen that, when created, asks the server through MainHttp whether the stored login token
 * is still valid, except on the login screen itself. A reply code other than 200, or a failed
 * request, clears the persisted session through LongSession. Subclasses also get a shared waiting
 * dialog.
 */
package com.ellazo.woman.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.ui.activity.LoginActivity;
import com.ellazo.woman.ui.dialog.WaitingDialog;

public class BaseActivity extends AppCompatActivity {

    public Activity mActivity;
	private WaitingDialog waitingDialog;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		mActivity = this;

		//判断当前的activity是否是登陆界面，是的话则不判断token
		if (!(this instanceof LoginActivity)){
			//请求 token 是否失效
			refreshToken();
		}

	}

	private void refreshToken() {

		MainHttp.get().checkToken(new HttpCallback<JSONObject>() {
			@Override
			public void onSuccess(JSONObject json) {
				if (json != null) {
					int code = json.getInteger("code");
					// For example, code 401 blanks the token and sets uid to -1, so a later
					// LongSession.existToken() returns false.
					if (code!=200){
						LongSession.get().clear();
						Log.e("Login", "服务器token失效，code="+code);
					}else  Log.e("Login", "服务器token有效，code="+code);
				}
			}
			@Override
			public void onFail(Exception e) {
				Log.e("Login", "服务器token失效，"+e.getMessage());
				LongSession.get().clear();
			}

		});
	}


	public void showWaitingDialog(String message,boolean b) {
		Log.d("test","打开了====showWaitingDialog");
		// Each call builds a new dialog and replaces the reference, so dismissWaitingDialog closes
		// only the latest one and needs a prior showWaitingDialog call.
		waitingDialog = WaitingDialog.newDialog(mActivity);
		waitingDialog.setMessage(message);
		waitingDialog.setCancelable(b);
		waitingDialog.show();
	}

	public void dismissWaitingDialog() {
		Log.d("test","关闭了====showWaitingDialog");
		waitingDialog.dismiss();
	}

}
