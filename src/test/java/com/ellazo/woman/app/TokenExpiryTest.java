package com.ellazo.woman.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ellazo.woman.R;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.ui.activity.PrivacyActivity;
import com.ellazo.woman.viewmodel.HomeViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * Job 3's expiry path: a stored token the backend stand-in no longer knows (code 4000) makes the
 * screen on top show the expiry dialog, drops the token, and its confirm leads to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void expiredTokenShowsTheDialogAndLeadsToLogin() throws Exception {
        LongSession.get().setToken("expired-token");
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra(PrivacyActivity.TYPE, PrivacyActivity.TYPE_PRIVACY)).setup();

        new HomeViewModel().getUserInfo();
        Dialog dialog = null;
        for (long end = System.currentTimeMillis() + 10_000; dialog == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
            Thread.sleep(20);
        }

        assertTrue(dialog != null && dialog.isShowing());
        assertEquals("用户登录已过期，请重新登录。",
                ((TextView) dialog.findViewById(R.id.tv_message_message)).getText().toString());
        assertFalse(LongSession.get().existToken());

        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.ellazo.woman.ui.activity.LoginActivity2", next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
