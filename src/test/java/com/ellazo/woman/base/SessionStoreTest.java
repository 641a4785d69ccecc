package com.ellazo.woman.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ellazo.woman.net.bean.response.UserInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session and the user outlive the process through SPUtils. */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {

    @Test
    public void tokenAndConsentSurviveAndLogoutClearsOnlyTheToken() {
        LongSession session = LongSession.get();
        assertFalse(session.existToken());
        assertEquals(0, session.getAgreement());

        session.setSession("tok-1", 7L);
        session.setAgreement(1);
        assertTrue(new LongSession().existToken());
        assertEquals("tok-1", new LongSession().getToken());

        session.clear();
        assertFalse(session.existToken());
        assertEquals(-1L, (long) session.getUid());
        assertEquals(1, session.getAgreement());
    }

    @Test
    public void theUserIsReadBackAfterARestart() {
        assertNull(new BaseSingleUser().getUserResponse());
        assertEquals("", new BaseSingleUser().getDevMac());

        UserInfoResponse user = new UserInfoResponse();
        user.setId("w1");
        user.setName("李娜");
        user.setNowYunZhou("28,3");
        BaseSingleUser.getInstance().saveUserResponse(user);
        BaseSingleUser.getInstance().setDevMac("AA:BB");

        BaseSingleUser restarted = new BaseSingleUser();
        assertEquals("w1", restarted.getUserResponse().getId());
        assertEquals("李娜", restarted.getUserResponse().getName());
        assertEquals("28,3", restarted.getUserResponse().getNowYunZhou());
        assertEquals("AA:BB", restarted.getDevMac());
    }
}
