/*
 * Plays the app's start chain in Robolectric: the splash screen's consent dialog, the consent page
 * with its timed agree button, LoginActivity2's checks and server login, and the splash screen's
 * routing when a token is already stored. Each test gets a fresh backend from TestBackend in
 * @Before. @After stops that backend and resets RxJavaPlugins. Consent and token are kept in
 * LongSession, which the tests read to see what each step stored and which the last test seeds
 * before launch.
 */
package com.ellazo.woman.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ellazo.woman.R;
import com.ellazo.woman.SignedIn;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.base.LongSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** The start chain as a user meets it: consent, login, and the stored token's check. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
        // Undoes the computation-scheduler handler that the consent test installs. Without this
        // reset, later tests' Rx timers would run on a TestScheduler that nobody advances.
        RxJavaPlugins.reset();
    }

    @Test
    public void consentIsGivenOnlyAfterTheConsentPageWasRead() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView confirm = dialog.findViewById(R.id.tv_ui_confirm);
        // Confirm starts disabled. Ticking the box before the consent page has been read is
        // refused with a toast and leaves confirm disabled.
        assertFalse(confirm.isEnabled());
        dialog.findViewById(R.id.iv_select).performClick();
        assertEquals("请点击阅读并同意《用户知情同意书》", SignedIn.latestToast());
        assertFalse(confirm.isEnabled());

        // The consent link opens the consent page, whose agree button waits out its countdown.
        TextView links = dialog.findViewById(R.id.tv_reg_agreement);
        ((Spanned) links.getText()).getSpans(0, 9, ClickableSpan.class)[0].onClick(links);
        // The first clickable span within the first nine characters of tv_reg_agreement starts
        // PrivacyActivity for a result, which the splash screen needs back before it accepts the
        // tick.
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(PrivacyActivity.class.getName(), request.intent.getComponent().getClassName());
        TestScheduler clock = new TestScheduler();
        // The handler is installed before PrivacyActivity is built, so the schedulers the page
        // obtains come from this clock. Its countdown then moves only when the test advances time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, request.intent).setup().get();
        WebView web = page.findViewById(R.id.wb_privacy);
        // Robolectric's WebView loads nothing, so the client's onPageFinished is called by hand
        // with the view's URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        TextView agree = page.findViewById(R.id.btn_agree);
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        SignedIn.idle();
        // After 5 seconds agree is still disabled. After the second 5 seconds, 10 in all, the
        // click is accepted and finishes the page.
        assertFalse(agree.isEnabled());
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        SignedIn.idle();
        agree.performClick();
        assertTrue(page.isFinishing());
        // The page's result code and intent are handed to the splash screen by hand, since the two
        // activities are built separately and Robolectric does not deliver the result between
        // them.
        shadowOf(splash).receiveResult(request.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        dialog.findViewById(R.id.iv_select).performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // An agreement of 1 in LongSession records consent. The last test seeds the same value to
        // skip the dialog.
        assertEquals(1, LongSession.get().getAgreement());
        assertEquals(LoginActivity2.class.getName(), SignedIn.nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineFinishesAndAsksAgainOnTheNextLaunch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_cancel).performClick();
        // Declining finishes the splash screen and stores an agreement of 0, so the next launch
        // shows the dialog again and starts no activity.
        assertTrue(splash.isFinishing());
        assertEquals(0, LongSession.get().getAgreement());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void loginRefusesEmptyFieldsShowsTheServersMessageAndOpensHome() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        login.findViewById(R.id.sbtn_login).performClick();
        // With both fields empty, the account is the first thing refused.
        assertEquals(login.getString(R.string.reg_account_tip), SignedIn.latestToast());

        ((EditText) login.findViewById(R.id.et_account)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("654321");
        // A wrong password leaves no token in LongSession.
        login.findViewById(R.id.sbtn_login).performClick();
        SignedIn.await(() -> "密码错误".equals(SignedIn.latestToast()));
        assertFalse(LongSession.get().existToken());

        ((EditText) login.findViewById(R.id.et_pwd)).setText(" 123456 ");
        // The password padded with spaces is still accepted, and the login stores a token and
        // opens HomeActivity.
        login.findViewById(R.id.sbtn_login).performClick();
        SignedIn.await(LongSession.get()::existToken);
        assertEquals(HomeActivity.class.getName(), SignedIn.nextScreen(login));
    }

    @Test
    public void storedTokenGoesHomeAndAnExpiredOneBackToLogin() {
        // Consent and some token are stored before launch. The splash screen goes to HomeActivity,
        // and the token is refused only once home talks to the backend.
        LongSession.get().setAgreement(1);
        LongSession.get().setToken("expired-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // Home's request is asynchronous, so the test waits until a dialog is showing before
        // reading its message.
        SignedIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog expired = ShadowDialog.getLatestDialog();
        assertEquals("用户登录已过期，请重新登录。",
                ((TextView) expired.findViewById(R.id.tv_message_message)).getText().toString());
        // Confirming the expired-login dialog opens LoginActivity2 and clears the stored token.
        expired.findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals(LoginActivity2.class.getName(), SignedIn.nextScreen(homeActivity));
        assertFalse(LongSession.get().existToken());
    }
}
