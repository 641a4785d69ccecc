/*
 * Drives the verify-code login, register and complete-info screens through Robolectric by clicking
 * their buttons, then reads the latest toast and the next started screen through SignedIn to check
 * two things: the order in which each screen validates its input, and where it leads once the
 * input is accepted. Only the login test starts a backend, through TestBackend, and it stops it in
 * a finally block. Register and complete info are driven with no server started here.
 */
package com.ellazo.woman.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ellazo.woman.R;
import com.ellazo.woman.SignedIn;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.base.LongSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Verify-code login, register and complete info: their checks and where each leads. */
@RunWith(RobolectricTestRunner.class)
public class SignUpScreensTest {

    /**
     * The first click, with nothing filled in, reports the agreement, so the agreement is checked
     * before any field. Once iv_select ticks it, the complaint moves on to the phone field.
     */
    @Test
    public void verifyCodeLoginAsksForTheAgreementAndTheFieldsShowsAWrongPasswordThenGoesHome() throws Exception {
        // The finally block stops the server even when an assertion throws, so no later test
        // inherits it.
        BackendServer server = TestBackend.start();
        try {
            VerifyCodeActivity login = Robolectric.buildActivity(VerifyCodeActivity.class).setup().get();
            login.findViewById(R.id.sbtn_login).performClick();
            assertEquals(login.getString(R.string.reg_agreement_tip), SignedIn.latestToast());
            login.findViewById(R.id.iv_select).performClick();
            login.findViewById(R.id.sbtn_login).performClick();
            assertEquals(login.getString(R.string.reg_phone_tip), SignedIn.latestToast());

            // The register link leads to RegisterActivity, and nextScreen reports that class name
            // for the login screen.
            login.findViewById(R.id.tv_reg).performClick();
            assertEquals(RegisterActivity.class.getName(), SignedIn.nextScreen(login));

            // Switching to password login hides et_phone, so the clicks that follow go through the
            // account and password fields.
            login.findViewById(R.id.sll_pwd_login).performClick();
            assertFalse(login.findViewById(R.id.et_phone).isShown());
            ((EditText) login.findViewById(R.id.et_account)).setText("13800000000");
            ((EditText) login.findViewById(R.id.et_pwd)).setText("654321");
            login.findViewById(R.id.sbtn_login).performClick();
            // The request completes asynchronously, so the test waits for the server's
            // wrong-password message to appear as a toast before checking dialogs.
            SignedIn.await(() -> "密码错误".equals(SignedIn.latestToast()));
            // After the refused login, the login screen reports no dialog showing.
            assertFalse(login.isShowDialog());
            ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
            login.findViewById(R.id.sbtn_login).performClick();
            // The correct password finishes the login screen, leaves a token in LongSession and
            // opens HomeActivity.
            SignedIn.await(login::isFinishing);
            assertTrue(LongSession.get().existToken());
            assertEquals(HomeActivity.class.getName(), SignedIn.nextScreen(login));
        } finally {
            server.stop();
        }
    }

    /**
     * Register complains in a fixed order. The account comes first. With account, password and
     * code filled but no code requested, it asks for a code. After btn_send it asks for the
     * agreement, and only with the agreement ticked does it start CompleteActivity.
     */
    @Test
    public void registerChecksItsFieldsInOrderThenCompleteInfoLeadsHome() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.sbtn_register).performClick();
        assertEquals(register.getString(R.string.reg_account_tip), SignedIn.latestToast());
        ((EditText) register.findViewById(R.id.et_reg_account)).setText("13800000001");
        ((EditText) register.findViewById(R.id.et_reg_pwd)).setText("123456");
        ((EditText) register.findViewById(R.id.et_reg_code)).setText("1234");
        register.findViewById(R.id.sbtn_register).performClick();
        assertEquals(register.getString(R.string.reg_get_code_plz), SignedIn.latestToast());
        register.findViewById(R.id.btn_send).performClick();
        register.findViewById(R.id.sbtn_register).performClick();
        assertEquals(register.getString(R.string.reg_agreement_tip), SignedIn.latestToast());
        register.findViewById(R.id.iv_select).performClick();
        register.findViewById(R.id.sbtn_register).performClick();
        Intent complete = shadowOf(register).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), complete.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes complete info start in a cleared task, so back cannot
        // return to register.
        assertTrue((complete.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Built from the very intent register started, so complete info sees whatever extras
        // register put in it.
        CompleteActivity info = Robolectric.buildActivity(CompleteActivity.class, complete).setup().get();
        info.findViewById(R.id.sfl_men).performClick();
        // Choosing men shows its tick and hides the women tick.
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_m_select).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.iv_w_select).getVisibility());
        // Back does not finish complete info, so the user must submit to leave.
        info.onBackPressed();
        assertTrue(!info.isFinishing());
        info.findViewById(R.id.sbtn_submit).performClick();
        // Submitting asks for confirmation. Confirming opens HomeActivity and finishes complete
        // info.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals(HomeActivity.class.getName(), SignedIn.nextScreen(info));
        assertTrue(info.isFinishing());
    }
}
