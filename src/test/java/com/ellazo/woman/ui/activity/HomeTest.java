/*
 * Each test starts the backend, reaches HomeActivity through the SignedIn helpers and follows one
 * path. The weight tile opens WebActivity, whose JavaScript bridge hands out the token only while
 * a page on ApiUrl.WEIGHT's origin has started. HomeActivity.start with RecordFragment lands on
 * pager page 2. Two back presses close the home.
 */
package com.ellazo.woman.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewpager.widget.ViewPager;

import com.ellazo.woman.R;
import com.ellazo.woman.SignedIn;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.ui.fragment.IndexFragment;
import com.ellazo.woman.ui.fragment.RecordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;

import backend.BackendServer;

/** HomeActivity as a signed-in user meets it: the home tab's tools, and leaving by back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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
    public void toolTileOpensItsPageWhoseBridgeGivesTheTokenOnlyToThatOrigin() {
        HomeActivity home = SignedIn.home();
        IndexFragment index = SignedIn.tab(home, 0, IndexFragment.class);
        Intent page = SignedIn.tap(home, index.requireView().findViewById(R.id.sll_weight));
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        // The page must load the weight address exactly as ApiUrl gives it.
        assertEquals(ApiUrl.WEIGHT, shadowOf(view).getLastLoadedUrl());
        WebActivity.AndroidToJs bridge = (WebActivity.AndroidToJs) shadowOf(view).getJavascriptInterface("android");
        WebViewClient client = shadowOf(view).getWebViewClient();
        // onPageStarted is called by hand because the Robolectric WebView loads nothing. The
        // bridge's answer follows the page that started last.
        client.onPageStarted(view, ApiUrl.WEIGHT, null);
        assertEquals(LongSession.get().getToken(), bridge.token());

        // The same machine under another host name is another origin.
        int port = URI.create(ApiUrl.WEIGHT).getPort();
        client.onPageStarted(view, "http://localhost:" + port + "/view/h5/weight.html", null);
        assertNull(bridge.token());
    }

    @Test
    public void startedForTheRecordsTabOpensOnIt() {
        // Signs in without building a home, because start is given the application context.
        SignedIn.login();
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity.start(app, RecordFragment.class);
        // The intent started from the application is taken from its shadow and built into the
        // activity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Page 2 is the records tab, the same index FetalMonitorTest checks.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
    }

    @Test
    public void backOnceShowsTheHintAndTwiceWithinTheWindowExits() {
        HomeActivity home = SignedIn.home();
        pressBack(home);
        // Idling a second runs the posted work so the hint toast appears, while the activity stays
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(home.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // The second press comes about a second after the first, and it must finish the activity.
        pressBack(home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(home.isFinishing());
    }

    private static void pressBack(HomeActivity home) {
        // Down and up are both sent, as a real key press would send them, so the back press
        // reaches the activity whichever event it handles.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
