/*
 * A launch screen that makes app start depend on a consent dialog, then sends the user to home or
 * login. initData calls showAgreement, which reads the stored agreement flag: 0 shows the dialog,
 * and any other value goes straight to checkUserToken. The dialog's two links open
 * PrivacyActivity, but only the user-agreement page can set the agreement field, through its
 * result; confirm and the agreement toggle both refuse while that field is 0. hasOpen keeps
 * repeated taps from opening several pages and is cleared in onResume when the user comes back.
 */
package com.ellazo.woman.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.ellazo.base.BaseActivity;
import com.ellazo.base.BaseDialog;
import com.ellazo.woman.MyApp;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.app.AppConfig;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.databinding.ActivitySplashBinding;
import com.ellazo.woman.ui.dialog.AgreementDialog;
import com.ellazo.woman.ui.dialog.MessageDialog;
import com.ellazo.woman.utils.NetworkUtils;
import com.ellazo.woman.utils.TextViewUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.commonsdk.UMConfigure;

import timber.log.Timber;

public class SplashActivity extends AppActivity<ActivitySplashBinding> {

    @Override
    protected ActivitySplashBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySplashBinding.inflate(layoutInflater);
    }

    private AgreementDialog.Builder mBuilder;
    /**
     * 0 until the consent page returns an intent; after that it holds that intent's TYPE_RETURN
     * extra, which also defaults to 0.
     */
    private int agreement = 0;
    /**
     * Set by a link tap and reset in onResume, so further taps are ignored until the opened page
     * is left.
     */
    private boolean hasOpen = false;

    @Override
    protected void initData() {
        showAgreement();
    }

    @Override
    protected void initView() {
    }

    /**
     * 状态栏配置：隐藏状态栏和导航栏
     */
    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                .hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("onResume: %s ", hasOpen);
        // Coming back from PrivacyActivity triggers onResume, which makes the links active again.
        hasOpen = false;
    }

    private void showAgreement() {
        if (LongSession.get().getAgreement() == 0) {
            showAgreementDialog();
        } else {
            checkUserToken();
        }
    }

    /**
     * With a stored token but no connection, the user still goes to login after a network-error
     * toast. In every case the splash finishes, so Back does not return to it.
     */
    private void checkUserToken() {
        if (LongSession.get().existToken()) {
            if (NetworkUtils.isConnected()) {
                HomeActivity.start(getContext());
            } else {
                toast(R.string.common_network_error);
                startActivity(LoginActivity2.class);
            }
        } else {
            startActivity(LoginActivity2.class);
        }
        finish();
    }

    private void showAgreementDialog() {
        // The two leading characters are placeholders that the transparent span below hides,
        // giving the paragraph a visual indent.
        String text1 = "缩进" + getString(R.string.privacy_content) + "\n请您在使用前仔细阅读并同意";

        SpannableStringBuilder builder = new SpannableStringBuilder(text1);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.TRANSPARENT);
        // Covers indices 0 and 1, the two placeholders, so they take up space but stay invisible.
        builder.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder agreemenBuilder = new SpannableStringBuilder("《用户知情同意书》和《用户隐私政策》。");

        // Indices 0 to 9 cover the nine characters of 《用户知情同意书》. The second range, 10 to 18,
        // covers 《用户隐私政策》 and skips 和 at index 9.
        TextViewUtils.setUserPolicy(agreemenBuilder, 0
                , 9,
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (!hasOpen) {
                            hasOpen = true;
                            final Intent itent = new Intent(SplashActivity.this, PrivacyActivity.class);
                            itent.putExtra("TYPE", PrivacyActivity.TYPE_AGREE);
                            // Only this page returns a result. Its TYPE_RETURN value goes into
                            // agreement, which unlocks confirm and the toggle; a null intent
                            // leaves agreement unchanged.
                            SplashActivity.this.startActivityForResult(itent, null, new BaseActivity.OnActivityCallback() {
                                @Override
                                public void onActivityResult(int resultCode, Intent data) {
                                    if (data != null) {
                                        int type = data.getIntExtra("TYPE_RETURN", 0);
                                        agreement = type;
                                    }
                                }
                            });
                        }
                    }
                });

        TextViewUtils.setUserPolicy(agreemenBuilder, 10
                , 18, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (!hasOpen) {
                    hasOpen = true;
                    final Intent itent1 = new Intent(SplashActivity.this, PrivacyActivity.class);
                    itent1.putExtra("TYPE", PrivacyActivity.TYPE_PRIVACY);
                    // The privacy page is started without a result, so reading it never changes
                    // agreement.
                    startActivity(itent1);
                }
            }
        });

        // The dialog cannot be closed with Back or by touching outside it, so the user must choose
        // agree or disagree.
        mBuilder = new AgreementDialog.Builder(getActivity())
                .setTitle(getString(R.string.privacy_title))
                .setMessage(builder)
                .setAgreement(agreemenBuilder)
                .setConfirm(getString(R.string.privacy_agree))
                .setCancel(getString(R.string.privacy_dis_agree))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new AgreementDialog.OnListener() {
                    @Override
                    public void onAgreement(final BaseDialog dialog) {
                        // The dialog's selection is toggled only after the consent page has
                        // returned a non-zero value.
                        if (agreement == 0) {
                            toast("请点击阅读并同意《用户知情同意书》");
                        } else {
                            if (mBuilder != null) {
                                mBuilder.changeSelect();
                            }
                        }
                    }

                    @Override
                    public void onConfirm(final BaseDialog dialog) {
                        if (agreement == 0) {
                            toast("请点击阅读并同意《用户知情同意书》");
                            return;
                        }

                        // Storing both flags as 1 lets showAgreement skip the dialog on the next
                        // launch. The UMConfigure SDK is initialised only after this consent.
                        LongSession.get().setAgreement(1);
                        LongSession.get().setKnowableAgreement(1);

                        UMConfigure.init(MyApp.instance(), AppConfig.getUMengKey(),
                                AppConfig.getAppChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");

                        checkUserToken();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Declining stores 0 in both flags and closes the splash, so the dialog
                        // appears again on the next launch.
                        LongSession.get().setAgreement(0);
                        LongSession.get().setKnowableAgreement(0);
                        dialog.dismiss();
                        finish();
                    }
                });

        // LinkMovementMethod below makes the ClickableSpans react to taps; without it the links
        // are drawn but do nothing.
        mBuilder.show();

        if (mBuilder.getMessageView() != null) {
            mBuilder.getMessageView().setMovementMethod(LinkMovementMethod.getInstance());
            mBuilder.getMessageView().setHighlightColor(getResources().getColor(R.color.color_14F453B0));
        }

        if (mBuilder.getRegAgreement() != null) {
            mBuilder.getRegAgreement().setMovementMethod(LinkMovementMethod.getInstance());
            mBuilder.getRegAgreement().setHighlightColor(getResources().getColor(R.color.color_14F453B0));
        }

        if (mBuilder.getConfirmView() != null) {
            // Confirm starts disabled, and onConfirm checks agreement again before it continues.
            mBuilder.getConfirmView().setEnabled(false);
        }
    }

    /**
     * A message dialog with only a confirm button; both listener callbacks are empty.
     */
    private void showAlert() {
        new MessageDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(R.string.privacy_click_agree)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(null)
                .setListener(new MessageDialog.OnListener() {


                    @Override
                    public void onConfirm(BaseDialog dialog) {
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }


}
