/*
 * A settings screen that checks the app version, opens two web pages and logs the user out.
 * initData creates both view models and subscribes to their LiveData. onClick sends each tap to a
 * version check, WebActivity or a confirmation dialog. Confirming the dialog calls logoutAction,
 * which shows a progress dialog that the logout and state observers hide before they open
 * LoginActivity2. Version results from HomeViewModel go to showUpdateDialog, which reuses the
 * single UpdateDialog.Builder in mUpdateBuilder, and a download id that arrives later is pushed
 * into that same builder.
 */
package com.ellazo.woman.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.databinding.ActivitySettingBinding;
import com.ellazo.woman.net.bean.NetworkState;
import com.ellazo.woman.net.bean.response.AppVersion;
import com.ellazo.woman.ui.dialog.MessageDialog;
import com.ellazo.woman.ui.dialog.UpdateDialog;
import com.ellazo.woman.utils.AppUtils;
import com.ellazo.woman.viewmodel.HomeViewModel;
import com.ellazo.woman.viewmodel.SettingViewModel;

public class SettingActivity  extends AppActivity<ActivitySettingBinding> {

    @Override
    protected ActivitySettingBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySettingBinding.inflate(layoutInflater);
    }

    private SettingViewModel mSettingViewModel;
    private HomeViewModel mHomeViewModel;
    /**
     * Null until the first version result reaches showUpdateDialog, then kept for the activity's
     * life so the download-id observer can reach the current dialog.
     */
    private UpdateDialog.Builder mUpdateBuilder;

    @Override
    protected void initView() {
        setOnClickListener(getBinding().stvLogout,
                getBinding().sbSettingVersion,
                getBinding().sbSettingPolicy,
                getBinding().sbSettingAgg);
    }

    @Override
    protected void initData() {
        // ViewModelProvider(this) scopes both view models to this activity, so they outlive
        // configuration changes and their LiveData is observed again here.
        mSettingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Only a non-null value leads to the login screen; a null emission just closes the
        // progress dialog that logoutAction opened.
        mSettingViewModel.getLogoutLiveData().observe(this, aBoolean -> {
            hideDialog();
            if (aBoolean != null) {
                LoginActivity2.start(getActivity());
                finish();
            }
        });
        // The emitted value is never inspected, so any emission clears the stored session and
        // returns the user to login.
        mSettingViewModel.getStateLiveData().observe(this, netState -> {
            hideDialog();
            LongSession.get().clear();
            LoginActivity2.start(getActivity());
            finish();
        });
        mHomeViewModel.getAppVersionLiveData().observe(this, appVersion -> {
            showUpdateDialog(appVersion);
        });
        // Drops ids that are empty or that arrive before any update dialog has been built.
        mHomeViewModel.getDownloadIdLiveData().observe(this, downloadId -> {
            if (mUpdateBuilder != null && !TextUtils.isEmpty(downloadId)) {
                mUpdateBuilder.setDownloadId(downloadId);
            }
        });
        // Whatever string is emitted, the toast always shows the fixed update_new resource.
        mHomeViewModel.getToastLiveData().observe(this, s -> toast(R.string.update_new));

        // Shows "当前版本：" followed by the installed version name from AppUtils.
        getBinding().sbSettingVersion.setLeftText("当前版本：" + AppUtils.getAppVersionName());
    }

    @Override
    public void onClick(View view) {
        // Each branch returns once handled, so a tap triggers at most one action.
        if (view == getBinding().sbSettingVersion) {
            if (mHomeViewModel != null) {
                // The result comes back later through getAppVersionLiveData, observed in initData,
                // not as a return value.
                mHomeViewModel.checkAppVersion(true);
            }
            return;
        }

        if (view == getBinding().sbSettingPolicy) {
            WebActivity.start(getActivity(), "http://policy-site.example/xy/privacy_yf.html", "隐私政策");
            return;
        }

        if (view == getBinding().sbSettingAgg) {
            WebActivity.start(getActivity(), "http://www.consent-site.example/xy/agreement.html", "知情同意书");
            return;
        }

        if (view == getBinding().stvLogout) {
            showLogoutDialog();
            return;
        }
    }

    /**
     * force is true only when isMust is exactly 1; null or any other value gives an optional
     * update. A dialog that is already showing is dismissed first, so the same builder can be
     * shown again with new data.
     */
    private void showUpdateDialog(AppVersion appVersion) {
        if (appVersion == null) return;
        boolean force = (appVersion.getIsMust() != null && appVersion.getIsMust() == 1);
        if (mUpdateBuilder == null) {
            mUpdateBuilder = new UpdateDialog.Builder(getActivity());
        }
        if (mUpdateBuilder.isShowing()) {
            mUpdateBuilder.dismiss();
        }

        mUpdateBuilder.setVersionName("V" + appVersion.getVersionName())
                .setForceUpdate(force)
                .setUpdateLog(appVersion.getRemark())
                .setDownloadUrl(appVersion.getDownUrl())
                .setDownloadCallBack(new UpdateDialog.OnDownload() {
                    @Override
                    public void onClick() {
                        if (mHomeViewModel != null) {
                            // Logs the tap with an empty download id; after a successful download
                            // the log is saved again with the id held by BaseSingleUser.
                            mHomeViewModel.saveDownLog("", appVersion.getId());
                        }
                    }

                    @Override
                    public void onDownloadSuccess() {
                        if (mHomeViewModel != null) {
                            final String downloadId = BaseSingleUser.getInstance().getDownloadId();
                            if (!TextUtils.isEmpty(downloadId)) {
                                mHomeViewModel.saveDownLog(downloadId, appVersion.getId());
                            }
                        }

                    }

                }).show();
    }


    /**
     * Only confirm starts the logout; the cancel callback is empty.
     */
    private void showLogoutDialog() {
        new MessageDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("是否退出登录？")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        logoutAction();
                    }


                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * The progress dialog is shown before the request and stays visible until either observer in
     * initData hides it.
     */
    private void logoutAction() {
        showDialog();
        mSettingViewModel.logout();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }
}
