/*
 * Registration form with account, password and verification code fields, an agreement checkbox and
 * tappable policy links. Taps on the checkbox, send button and register button all reach onClick.
 * Depending on the view, it toggles the agreement, marks the code as sent, or checks the fields in
 * order and then opens CompleteActivity in a fresh task. Two boolean flags carry state between
 * taps.
 */
package com.ellazo.woman.ui.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.databinding.ActivityRegisterBinding;
import com.ellazo.woman.utils.TextViewUtils;

public class RegisterActivity extends AppActivity<ActivityRegisterBinding> {

    //是否选中了用户隐私协议，默认为未选中
    private boolean isAgreementSelect = false;
    //验证码是否已发送，默认为false
    private boolean hasSend = false;

    @Override
    protected ActivityRegisterBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityRegisterBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.sbtn_register, R.id.btn_send, R.id.iv_select);

        //----------设置协议文本及点击跳转--------------
        String inString = "阅读并同意《用户服务协议》和《用户隐私政策》";
        // The two spans cover the bracketed titles, characters 5 to 12 and 14 to 21 of the
        // 22-character text. Each opens PrivacyActivity with its own title in the "title" extra.
        SpannableStringBuilder style = new SpannableStringBuilder(inString);
        TextViewUtils.setUserPolicy(style, 5, 13, new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), PrivacyActivity.class);
                intent.putExtra("title", "用户服务协议");
                startActivity(intent);
            }
        });
        TextViewUtils.setUserPolicy(style, 14, 22, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), PrivacyActivity.class);
                intent.putExtra("title", "用户隐私政策");
                startActivity(intent);
            }
        });

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        getBinding().tvRegAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        //去掉点击后的灰色背景
        getBinding().tvRegAgreement.setHighlightColor(getResources().getColor(R.color.transparent));
        getBinding().tvRegAgreement.setText(style);
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().ivSelect) {
            // Each tap flips the flag and swaps the checkbox image to match.
            if (!isAgreementSelect) {
                setAgreementSelect();
            } else {
                setAgreementUnSelect();
            }
        } else if (view == getBinding().btnSend) {
            //验证码发送暂直接视为成功
            hasSend = true;
        } else if (view == getBinding().sbtnRegister) {
            // Inputs are trimmed, so whitespace-only fields count as empty. The checks stop at the
            // first failure, in this order: account, password, code requested, code entered,
            // agreement. For example, a filled account with an empty password shows only the
            // password tip.
            String regAccount = getRegAccount();
            String regPwd = getRegPwd();
            String regCode = getRegCode();
            if (TextUtils.isEmpty(regAccount)) {
                toast(R.string.reg_account_tip);
                return;
            }
            if (TextUtils.isEmpty(regPwd)) {
                toast(R.string.reg_pwd_tip);
                return;
            }
            // hasSend is never reset, so one tap on send satisfies this check for the rest of the
            // screen's life.
            if (!hasSend) {
                toast(R.string.reg_get_code_plz);
                return;
            }
            if (TextUtils.isEmpty(regCode)) {
                toast(R.string.reg_code_tip);
                return;
            }

            if (!isAgreementSelect) {
                showAgreementPopup();
            } else {
                //跳转页面
                navCompletePage();
            }
        }
    }

    private void setAgreementSelect() {
        // Flips the flag; onClick calls this only while it is false, so it ends up true.
        isAgreementSelect = !isAgreementSelect;
        getBinding().ivSelect.setImageResource(R.drawable.button_read_sel);
    }

    private void setAgreementUnSelect() {
        // Called only while the flag is true, so the flip leaves it false.
        isAgreementSelect = !isAgreementSelect;
        getBinding().ivSelect.setImageResource(R.drawable.button_read);
    }

    //提示需同意用户协议
    private void showAgreementPopup() {
        toast(R.string.reg_agreement_tip);
    }

    private String getRegAccount() {
        return getBinding().etRegAccount.getText().toString().trim();
    }

    private String getRegPwd() {
        return getBinding().etRegPwd.getText().toString().trim();
    }

    private String getRegCode() {
        return getBinding().etRegCode.getText().toString().trim();
    }

    private void navCompletePage() {
        Intent intent = new Intent(getActivity(),CompleteActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the current task's activities before
        // CompleteActivity starts, so going back does not return to this form.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //状态栏字体深色模式 true为深色
    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }
}
