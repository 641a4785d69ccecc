/*
 * Shows the user's profile summary on the "mine" tab and routes taps on its rows to other screens.
 * initView registers the click targets and the profile observer, then requests user info; each
 * response stores the woman id, so later resumes refresh by that id instead. The info line and the
 * complete-info prompt are rebuilt from each response.
 */
package com.ellazo.woman.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.IntentUtils;
import com.ellazo.woman.R;
import com.ellazo.woman.app.TitleBarFragment;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.databinding.FragmentMineBinding;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.ui.activity.ContactInfoActivity;
import com.ellazo.woman.ui.activity.HomeActivity;
import com.ellazo.woman.ui.activity.MyDeviceActivity;
import com.ellazo.woman.ui.activity.MyDoctorActivity;
import com.ellazo.woman.ui.activity.MyOrderActivity;
import com.ellazo.woman.ui.activity.SettingActivity;
import com.ellazo.woman.ui.activity.WebActivity;
import com.ellazo.woman.viewmodel.ContactViewModel;

public class MineFragment extends TitleBarFragment<HomeActivity, FragmentMineBinding> {

    private ContactViewModel mContactViewModel;

    /**
     * Empty until the first profile response; onResume uses it to choose between the two profile
     * requests.
     */
    private String mWmId;

    /**
     * Set by the first profile response, so the resume that follows initView does not send a
     * second request.
     */
    private boolean hasFirstLoad = false;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected FragmentMineBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentMineBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasFirstLoad) {
            // With no id yet, the general user-info request is repeated; otherwise the profile is
            // fetched for that id.
            if (TextUtils.isEmpty(mWmId)) {
                mContactViewModel.getUserInfo();
            } else {
                mContactViewModel.getZdWomenInfo(mWmId);
            }
        }
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.iv_setting,
            R.id.iv_avatar,
            R.id.sll_bind_devices,
            R.id.sll_buy,
            R.id.sll_hire,
            R.id.sll_my_devices,
            R.id.sll_mine_my_hospital,
            R.id.sll_mine_my_doctor,
            R.id.sll_mine_my_case,
            R.id.sll_mine_my_q,
            R.id.sll_mine_my_service);
        mContactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        mContactViewModel
            .getZdWomenInfoData()
            .observe(this,
                response -> {
                    hasFirstLoad = true;
                    mWmId = response.getWomanId();
                    getBinding().tvName.setText(response.getName());
                    // Example: with both fields present the line reads the converted pregnancy
                    // value, "天/", then "预产日期" and the due date; an empty field drops its part,
                    // and both empty leave the line blank.
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(response.getNowYunZhou())) {
                        builder.append(response.getNowYunZhouConvert());
                        builder.append("天/");
                    }
                    if (!TextUtils.isEmpty(response.getDueDate())) {
                        builder.append("预产日期");
                        builder.append(response.getDueDate());
                    }
                    getBinding().tvInfo.setText(builder);
                    if (response.isCompleteInfo()) {
                        getBinding().tvComplete.setVisibility(View.GONE);
                    } else {
                        getBinding().tvComplete.setVisibility(View.VISIBLE);
                        // The prompt's click listener is registered only while it is visible.
                        setOnClickListener(R.id.tv_complete);
                    }
                });
        mContactViewModel.getUserInfo();
    } 

    @Override
    protected void initData() {
    }
    @Override
    public void onClick(View v) {
        if (v == getBinding().ivSetting) {
            startActivity(SettingActivity.class);
        } else if (v == getBinding().sllHire) {
            MyOrderActivity.start(getAttachActivity());
        } else if (v == getBinding().sllMyDevices) {
            MyDeviceActivity.start(getAttachActivity());
        } else if (v == getBinding().sllMineMyHospital) {
            MyDoctorActivity.startHospital(getAttachActivity());
        } else if (v == getBinding().sllMineMyDoctor) {
            MyDoctorActivity.startDoctor(getAttachActivity());
        } else if (v == getBinding().sllMineMyCase) {
            startActivity(ContactInfoActivity.class);
        } else if (v == getBinding().sllMineMyQ) {
            // The current session token is appended straight onto the feedback URL.
            WebActivity.start(getAttachActivity(), ApiUrl.APP_FEEDBACK + LongSession.get().getToken());
        } else if (v == getBinding().sllMineMyService) {
            // Starting an activity throws when no installed app handles the dial intent, so the
            // exception is caught rather than crashing.
            try {
                startActivity(IntentUtils.getDialIntent("400-0000-000"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == getBinding().tvComplete) {
            startActivity(ContactInfoActivity.class);
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }
}
