/*
 * Login screen with two modes, verification code and password, switched by tabs that show one pair
 * of input rows, hide the other and record the mode in verifyType. The login button first requires
 * the agreement checkbox, then checks the fields of the active mode. The password path shows a
 * dialog and calls the view model; its login LiveData leads to the home screen and its state
 * LiveData reports failures. initData must run before a login click, because loginByPwd uses the
 * view model created there. The agreement line carries two clickable spans that open
 * PrivacyActivity with different title extras.
 */
package com.ellazo.woman.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.databinding.ActivityVerifyCodeBinding;
import com.ellazo.woman.net.bean.NetworkState;
import com.ellazo.woman.net.bean.response.VerifyWmResponse;
import com.ellazo.woman.utils.TextViewUtils;
import com.ellazo.woman.viewmodel.VerifyCodeViewModel;
import com.hjq.shape.view.ShapeTextView;

public class VerifyCodeActivity extends AppActivity<ActivityVerifyCodeBinding> {

    /**
     * Scoped to this activity by ViewModelProvider in initData and null until then.
     */
    private VerifyCodeViewModel mVerifyCodeViewModel;

    // 同意协议
    private boolean isAgreementSelect = false;

    // 登录方式 true 验证码登录 false 密码登录
    private boolean verifyType = true;

    /**
     * Starts this screen as the root of a new task: CLEAR_TASK together with NEW_TASK removes
     * every activity already in the task, so pressing back here leaves the app. NEW_TASK also lets
     * a non-activity Context make the call.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected ActivityVerifyCodeBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityVerifyCodeBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Registers each view that onClick compares against.
        setOnClickListener(getBinding().ivSelect, getBinding().btnSend, getBinding().sllVerifyLogin, getBinding().sllPwdLogin,
                getBinding().tvReg, getBinding().tvPwd, getBinding().sbtnLogin);

        // Code login is the default mode, so the phone and code rows show first and verifyType
        // starts true.
        setVerifyView();
        setAgreementView();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by comparing the clicked view with binding fields; the checkbox toggles
        // through two helpers that each flip the flag and swap the icon.
        if (view == getBinding().ivSelect) {
            if (!isAgreementSelect) {
                setAgreementSelect();
            } else {
                setAgreementUnSelect();
            }
        } else if (view == getBinding().btnSend) {
            sendVerifyCode();
        } else if (view == getBinding().sllVerifyLogin) {
            setVerifyView();
        } else if (view == getBinding().sllPwdLogin) {
            setPwdView();
        } else if (view == getBinding().tvReg) {
            startActivity(RegisterActivity.class);
        } else if (view == getBinding().tvPwd) {
            // 忘记密码
        } else if (view == getBinding().sbtnLogin) {
            // Closes the keyboard first, then refuses to log in until the agreement is ticked;
            // only after that does verifyType pick the code or password path.
            hideKeyboard(getCurrentFocus());
            if (!isAgreementSelect) {
                showAgreementPopup();
                return;
            }
            if (verifyType) {
                loginByCode();
            } else {
                loginByPwd();
            }
        }
    }

    @Override
    protected void initData() {
        // loginByPwd calls this instance, so it has to exist before any login click; on rotation
        // the provider hands back the same instance.
        mVerifyCodeViewModel = new ViewModelProvider(this).get(VerifyCodeViewModel.class);

        // Any emitted login response counts as success: the dialog opened by loginByPwd is closed
        // and the home screen replaces this one. The response content is not read.
        mVerifyCodeViewModel.getLoginLiveData().observe(this, new Observer<VerifyWmResponse>() {
            @Override
            public void onChanged(VerifyWmResponse verifyResponse) {
                hideDialog();
                navHome();
            }
        });
        // A failure hides the dialog and shows the network message or the server's text, as
        // LoginActivity2 does.
        mVerifyCodeViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                // The dialog is hidden for every state, including null or a state that is neither
                // a network error nor a failure; those cases show no toast.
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
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * Switches to code login: shows the phone and code rows, hides account and password, and sets
     * verifyType so the login button takes loginByCode.
     */
    private void setVerifyView() {
        verifyType = true;
        getBinding().llPhone.setVisibility(View.VISIBLE);
        getBinding().llVerifyCode.setVisibility(View.VISIBLE);
        getBinding().llAccount.setVisibility(View.GONE);
        getBinding().llPwd.setVisibility(View.GONE);
        setSelectTab(getBinding().tvVerifyLogin, getBinding().tvVerifyLine);
        setUnSelectTab(getBinding().tvPwdLogin, getBinding().tvPwdLine);
        hideKeyboard(getCurrentFocus());
    }

    /**
     * Mirror of setVerifyView. Each call sets all four rows and both tabs, so switching back and
     * forth always leaves exactly one pair of rows visible.
     */
    private void setPwdView() {
        verifyType = false;
        getBinding().llPhone.setVisibility(View.GONE);
        getBinding().llVerifyCode.setVisibility(View.GONE);
        getBinding().llAccount.setVisibility(View.VISIBLE);
        getBinding().llPwd.setVisibility(View.VISIBLE);
        setSelectTab(getBinding().tvPwdLogin, getBinding().tvPwdLine);
        setUnSelectTab(getBinding().tvVerifyLogin, getBinding().tvVerifyLine);
        hideKeyboard(getCurrentFocus());
    }

    /**
     * Highlights a tab in the accent color and shows its underline. setUnSelectTab uses INVISIBLE
     * rather than GONE, so a hidden underline still keeps its space in the layout.
     */
    private void setSelectTab(ShapeTextView stvTab, ShapeTextView stvLine) {
        stvTab.setTextColor(getResources().getColor(R.color.color_F453B0));
        stvLine.setVisibility(View.VISIBLE);
    }

    private void setUnSelectTab(ShapeTextView stvTab, ShapeTextView stvLine) {
        stvTab.setTextColor(getResources().getColor(R.color.black));
        stvLine.setVisibility(View.INVISIBLE);
    }

    private void setAgreementView() {
        // The span offsets below index into this exact text. 5 to 13 covers 《用户服务协议》 with its
        // brackets, and 14 to 22 covers 《用户隐私政策》, ending at the text length of 22. Changing the
        // wording means recounting them.
        SpannableStringBuilder str = new SpannableStringBuilder("阅读并同意《用户服务协议》和《用户隐私政策》");

        TextViewUtils.setUserPolicy(str, 5, 13, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Both spans open PrivacyActivity and differ only in the title extra.
                Intent intent = new Intent(getActivity(), PrivacyActivity.class);
                intent.putExtra("title", "用户服务协议"); // 用户服务协议
                startActivity(intent);
            }
        });
        TextViewUtils.setUserPolicy(str, 14, 22, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PrivacyActivity.class);
                intent.putExtra("title", "用户隐私政策"); // 用户隐私政策
                startActivity(intent);
            }
        });

        // LinkMovementMethod makes the ClickableSpans respond to taps, and the transparent
        // highlight color stops the tapped span from being tinted.
        getBinding().tvRegAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvRegAgreement.setHighlightColor(getResources().getColor(R.color.transparent));
        getBinding().tvRegAgreement.setText(str);
    }

    private void setAgreementSelect() {
        // Negating instead of assigning works because onClick calls this only while the flag is
        // false, and setAgreementUnSelect only while it is true. Under that rule the icon always
        // matches the new value.
        isAgreementSelect = !isAgreementSelect;
        getBinding().ivSelect.setImageResource(R.drawable.button_read_sel);
    }

    private void setAgreementUnSelect() {
        isAgreementSelect = !isAgreementSelect;
        getBinding().ivSelect.setImageResource(R.drawable.button_read);
    }

    private void showAgreementPopup() {
        toast(R.string.reg_agreement_tip);
    }

    /**
     * Requires a non-empty trimmed phone number and shows the hint toast otherwise.
     */
    private void sendVerifyCode() {
        if (TextUtils.isEmpty(getPhone())) {
            toast(R.string.reg_phone_tip);
            return;
        }

    }

    /**
     * Checks the phone first, then the code, and reports only the first empty field.
     */
    private void loginByCode() {
        if (TextUtils.isEmpty(getPhone())) {
            toast(R.string.reg_phone_tip);
            return;
        }

        if (TextUtils.isEmpty(getVerifyCode())) {
            toast(R.string.reg_code_tip);
            return;
        }

    }

    /**
     * Same order for password login: account, then password. Only when both are filled does it
     * show the dialog that the observers in initData later hide.
     */
    private void loginByPwd() {
        if (TextUtils.isEmpty(getAccount())) {
            toast(R.string.reg_account_tip);
            return;
        }

        if (TextUtils.isEmpty(getPwd())) {
            toast(R.string.reg_pwd_tip);
            return;
        }

        showDialog();
        // The fields are read again here, so the values sent are the trimmed text at this moment.
        mVerifyCodeViewModel.loginByPwd(getAccount(), getPwd());
    }

    private void navHome() {
        // Finishing removes the login screen, so back from home does not return to it.
        startActivity(HomeActivity.class);
        finish();
    }

    /**
     * Each getter trims its field, so input made only of spaces counts as empty in the checks
     * above.
     */
    private String getPhone() {
        return getBinding().etPhone.getText().toString().trim();
    }

    private String getVerifyCode() {
        return getBinding().etCode.getText().toString().trim();
    }

    private String getAccount() {
        return getBinding().etAccount.getText().toString().trim();
    }

    private String getPwd() {
        return getBinding().etPwd.getText().toString().trim();
    }

}
