/*
 * Opens the older screens one by one from their own Intents under Robolectric, each against a test
 * backend started before every test. Tests that need a session either log in through the legacy
 * MainHttp call and store the token themselves, or go through SignedIn; the Answer callback adapts
 * those legacy calls to a lambda. Teardown stops the server and resets the shared HTTP client,
 * which the pay test replaces with one that intercepts answers. The other tests check login, the
 * record list, detail and chart, the profile, the sound replay, the spinning image and the contact
 * form.
 */
package com.ellazo.woman.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ellazo.woman.R;
import com.ellazo.woman.SignedIn;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.base.BaseFile;
import com.ellazo.woman.base.BaseSingle;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.net.bean.response.LoginResponse;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.ui.view.RecordView;
import com.ellazo.woman.utils.lkn.DensityUtil;
import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ralvefen.lib.netserver.http.HttpServer;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/** The older screens, each opened directly as nothing in today's flow starts them. */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
        // HttpServer is a singleton, so the client set by the pay test would otherwise stay in
        // place for later tests.
        HttpServer.getInstance().resetHttp();
    }

    @Test
    public void loginRefusesAnEmptyFieldShowsTheServersMessageAndOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both fields are empty, so the screen refuses locally with a toast and no request.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("请输入账号", SignedIn.latestToast());

        ((EditText) login.findViewById(R.id.editPhone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.editPwd)).setText("654321");
        login.findViewById(R.id.btnLogin).performClick();
        // The wrong password gets the server's message as a toast, and no token is stored.
        SignedIn.await(() -> "密码错误".equals(SignedIn.latestToast()));
        assertFalse(LongSession.get().existToken());

        ((EditText) login.findViewById(R.id.editPwd)).setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        // The answer comes on the network thread, which opens home and then finishes the screen.
        SignedIn.await(login::isFinishing);
        assertTrue(LongSession.get().existToken());
        Intent next = shadowOf(login).getNextStartedActivity();
        // Started Intents without a component are skipped until the one that names the next
        // screen.
        while (next.getComponent() == null) {
            next = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordsAreListedOverBothPagesViewedAndDrawn() {
        // The uploads below need a session before they are sent.
        logIn();
        // Five uploads beside the sample's two records: the list asks five a page and loads the
        // second as its last row shows.
        AtomicInteger uploaded = new AtomicInteger();
        for (int i = 1; i <= 5; i++) {
            // Each upload's first heart rate is 13 followed by i, so the fifth and newest upload
            // starts at 135.
            MainHttp.get().UpFrData("[[0,0,0,13" + i + ",0,0,20],[0,0,0,140,0,0,30]]", "2026-12-16 10:00:00",
                    "2026-12-16 10:20:00", "00:20:00", new Answer(r -> uploaded.incrementAndGet()));
            int count = i;
            // Uploads go one at a time, each waiting for its answer, so their order on the server
            // is fixed.
            SignedIn.await(() -> uploaded.get() == count);
        }
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.reclFhrDataList);
        // The first page is 5 rows; with the sample's two records the full count is 5 + 2 = 7.
        SignedIn.await(() -> list.getAdapter().getItemCount() == 5);
        // Showing the last row of the first page makes the list ask for the second.
        list.scrollToPosition(4);
        SignedIn.await(() -> list.getAdapter().getItemCount() == 7);
        list.scrollToPosition(0);
        // Waits until position 0 is laid out at the top, so getChildAt(0) below is the first row.
        SignedIn.await(() -> list.getChildCount() > 0 && list.getChildAdapterPosition(list.getChildAt(0)) == 0);

        list.getChildAt(0).findViewById(R.id.llItemView).performClick();
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(RecordViewActivity.class.getName(), open.getComponent().getClassName());
        RecordViewActivity view = Robolectric.buildActivity(RecordViewActivity.class, open).setup().get();
        TextView dataNo = view.findViewById(R.id.txtDataNo);
        SignedIn.await(() -> dataNo.getText().length() > 0);
        assertEquals(((TextView) list.getChildAt(0).findViewById(R.id.txtDataNo)).getText().toString(), dataNo.getText().toString());
        assertEquals("诊断中...", ((TextView) view.findViewById(R.id.txtStatus)).getText().toString());

        view.findViewById(R.id.llBtnChart).performClick();
        Intent chart = shadowOf(view).getNextStartedActivity();
        assertEquals(RecordChartActivity.class.getName(), chart.getComponent().getClassName());
        // The first row's chart carries the fifth upload, with 135, so the list puts the newest
        // record first.
        assertEquals("[[0,0,0,135,0,0,20],[0,0,0,140,0,0,30]]", chart.getStringExtra("txData").replace(" ", ""));
        RecordView curve = Robolectric.buildActivity(RecordChartActivity.class, chart).setup().get().findViewById(R.id.recordView);
        // Native graphics mode lets this draw produce real pixels to count.
        Bitmap drawn = Bitmap.createBitmap(curve.getWidth(), curve.getHeight(), Bitmap.Config.ARGB_8888);
        curve.draw(new Canvas(drawn));
        // The heart-rate curve (pink) between the two samples, right of the scale's labels and
        // above the minute labels.
        int pink = 0;
        for (int x = DensityUtil.dip2px(36) + 1; x < curve.getWidth(); x++) {
            for (int y = 0; y < curve.getHeight() * 480 / 760; y++) {
                int pixel = drawn.getPixel(x, y);
                // A pixel counts as pink when it is not transparent, with red above 0xE0 and green
                // below 0x80.
                if (Color.alpha(pixel) > 0 && Color.red(pixel) > 0xE0 && Color.green(pixel) < 0x80) {
                    pink++;
                }
            }
        }
        assertTrue(pink > 0);
    }

    @Test
    public void myInfoShowsTheUserLoadedByTheHome() {
        // Cleared so the wait sees the home's own load and not a value left by an earlier test.
        BaseSingle.myInfoData = null;
        SignedIn.home();
        SignedIn.await(() -> BaseSingle.myInfoData != null);
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        assertEquals("李小红", ((TextView) info.findViewById(R.id.txtName)).getText().toString());
        // The week part is matched by a pattern; only the due date is fixed.
        assertTrue(((TextView) info.findViewById(R.id.txtYunZhou)).getText().toString().matches("孕周\\d+\\+\\d/预产期2027-03-15"));
    }

    @Test
    public void payTestAsksTheStandInForAPrepayIdAndHandsItToTheWeChatApi() throws Exception {
        logIn();
        // The app's requests go through a client that keeps the stand-in's answer to pay/sub.
        String[] answer = new String[1];
        HttpServer.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            if (chain.request().url().encodedPath().equals("/api/app/pay/sub")) {
                // peekBody reads up to 4096 bytes without consuming the body, so the app still
                // gets the whole answer.
                answer[0] = JSONObject.parseObject(response.peekBody(4096).string()).getString("data");
            }
            return response;
        }).build());
        PayTestActivity pay = Robolectric.buildActivity(PayTestActivity.class).setup().get();
        // The screen's WeChat API, seen through a proxy that notes each request it is given.
        Field api = PayTestActivity.class.getDeclaredField("api");
        api.setAccessible(true);
        // The original API is kept so the proxy can forward every call to it.
        IWXAPI weChat = (IWXAPI) api.get(pay);
        PayReq[] sent = new PayReq[1];
        // Each call is forwarded unchanged; only sendReq's argument is noted first.
        api.set(pay, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent[0] = (PayReq) args[0];
            }
            return method.invoke(weChat, args);
        }));
        pay.findViewById(R.id.btnPay).performClick();
        SignedIn.await(() -> sent[0] != null);
        // The prepay id the server issued must reach the request unchanged.
        assertTrue(answer[0].startsWith("wx"));
        assertEquals(answer[0], sent[0].prepayId);
        // The WeChat API refuses it: WeChat is not installed.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        // Nothing was started after the API refused the request.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void playdemoReplaysTheRecordingWithItsSound() throws Exception {
        // Written before the screen is built, since the screen looks for both files while it
        // starts.
        writeDemoSound();
        new File(BaseFile.localFileDir).mkdirs();
        Files.write(new File(BaseFile.localFileDir, "ggb_1649248121706.fhr").toPath(),
                "[[0,0,0,130,0,0,10],[0,0,0,131,0,0,11],[0,0,0,132,0,0,12],[0,0,0,133,0,0,13]]".getBytes());

        PlaydemoActivity play = Robolectric.buildActivity(PlaydemoActivity.class).setup().get();
        // The 60,000 ms registered for the sound gives the 01:00 total.
        assertEquals("00:00/01:00", ((TextView) play.findViewById(R.id.time)).getText().toString());
        play.findViewById(R.id.play).performClick();
        assertEquals("停止", ((TextView) play.findViewById(R.id.play)).getText().toString());
        // Samples show at 0, 500 and 1,000 ms, so 1,300 ms of looper time reaches the third, with
        // 132 and 12.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        // One sample per 500 ms: a second in, the third sample shows.
        assertEquals("132", ((TextView) play.findViewById(R.id.fhr)).getText().toString());
        assertEquals("12", ((TextView) play.findViewById(R.id.toco)).getText().toString());
    }

    @Test
    public void playdemoWithoutItsRecordingOpensAndDoesNotPlay() throws Exception {
        writeDemoSound();
        // Only the recording is removed; the sound is still in place.
        new File(BaseFile.localFileDir, "ggb_1649248121706.fhr").delete();

        PlaydemoActivity play = Robolectric.buildActivity(PlaydemoActivity.class).setup().get();
        play.findViewById(R.id.play).performClick();
        // The button keeps its start label, showing playback did not begin.
        assertEquals("开始", ((TextView) play.findViewById(R.id.play)).getText().toString());
    }

    @Test
    public void mainSpinsUntilTapped() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The animation set at start is cleared by the tap.
        assertNotNull(main.findViewById(R.id.img).getAnimation());
        main.findViewById(R.id.img).performClick();
        assertNull(main.findViewById(R.id.img).getAnimation());
    }

    @Test
    public void urgencyFillsEachFieldFromItsDialogAndSaveCloses() {
        UrgencyActivity urgency = Robolectric.buildActivity(UrgencyActivity.class).setup().get();
        urgency.findViewById(R.id.sll_phone).performClick();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.tv_input_message)).setText("13912345678");
        // Confirming copies the typed number to the screen and closes the input dialog.
        input.findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals("13912345678", ((TextView) urgency.findViewById(R.id.tv_phone)).getText().toString());
        assertFalse(input.isShowing());

        urgency.findViewById(R.id.sll_sex).performClick();
        android.app.Dialog select = ShadowDialog.getLatestDialog();
        // Confirming without choosing takes the dialog's default selection.
        select.findViewById(R.id.tv_ui_confirm).performClick();
        // The selection reaches the screen through a posted task, so the looper must run before
        // the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("男", ((TextView) urgency.findViewById(R.id.tv_sex)).getText().toString());

        urgency.findViewById(R.id.sbtn_save).performClick();
        assertTrue(urgency.isFinishing());

        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class).setup().get();
        // The article screen is opened only to check its title comes from the string resource.
        assertEquals(article.getString(R.string.home_item_test_title), article.getTitle().toString());
    }

    /** A minute of sound in the record folder, where PlaydemoActivity takes the .mp3 from. */
    private static void writeDemoSound() throws Exception {
        // The file's bytes are never decoded: the registered media info gives the player a 60,000
        // ms duration for that path so it can prepare it.
        File sound = new File(FHRActivity.getRecordDir(), "demo.mp3");
        Files.write(sound.toPath(), new byte[16]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.toString()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    private void logIn() {
        LoginResponse[] login = new LoginResponse[1];
        // The legacy call parses into LoginResponse through Answer; the consumer keeps it for the
        // wait below.
        MainHttp.get().Login("13800000000", "123456", new Answer(r -> login[0] = r));
        SignedIn.await(() -> login[0] != null);
        // Stores the token and user id so later legacy requests carry this session.
        LongSession.get().setSession(login[0].getData().getToken(), login[0].getData().getUid());
    }

    /** The legacy calls' answer; HttpCallback parses into the type its subclass names. */
    private static class Answer extends HttpCallback<LoginResponse> {
        /**
         * Runs only on success, so a failed call leaves the tests' waits to time out.
         */
        private final Consumer<LoginResponse> done;

        Answer(Consumer<LoginResponse> done) {
            this.done = done;
        }

        @Override
        public void onSuccess(LoginResponse response) {
            // Called from the HTTP layer's thread; the tests poll for the consumer's effect rather
            // than expect a return.
            done.accept(response);
        }

        @Override
        public void onFail(Exception e) {
            // Only prints; the tests that use Answer see a failure as their wait timing out.
            e.printStackTrace();
        }
    }
}
