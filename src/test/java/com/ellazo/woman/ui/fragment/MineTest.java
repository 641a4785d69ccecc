package com.ellazo.woman.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ellazo.woman.R;
import com.ellazo.woman.SignedIn;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.ui.activity.HomeActivity;
import com.ellazo.woman.ui.activity.MyDeviceActivity;
import com.ellazo.woman.ui.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The mine tab's entries against the backend stand-in: my device and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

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
    public void myDeviceShowsTheBoundNumberOrTheServersMessage() throws Exception {
        Intent device = tapOnTheMineTab(R.id.sll_my_devices);
        assertEquals("LCK-0001", deviceText(device));

        server.stop();
        server = TestBackend.start("src/test/resources/backend/no-device.json");
        SignedIn.login();
        assertEquals("您还没有绑定设备", deviceText(device));
    }

    @Test
    public void feedbackPageCarriesTheCurrentToken() {
        Intent page = tapOnTheMineTab(R.id.sll_mine_my_q);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals(ApiUrl.APP_FEEDBACK + LongSession.get().getToken(),
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private static Intent tapOnTheMineTab(int entry) {
        HomeActivity home = SignedIn.home();
        MineFragment mine = SignedIn.tab(home, 3, MineFragment.class);
        return SignedIn.tap(home, mine.requireView().findViewById(entry));
    }

    /** What My Device shows once the stand-in has answered. */
    private static String deviceText(Intent device) {
        TextView number = Robolectric.buildActivity(MyDeviceActivity.class, device).setup().get()
                .findViewById(R.id.tv_dev_no);
        SignedIn.await(() -> number.length() > 0);
        return number.getText().toString();
    }
}
