package com.ellazo.woman.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellazo.woman.net.bean.response.ImageUploadResponse;
import com.ellazo.woman.net.bean.response.NoneResponse;
import com.ellazo.woman.net.bean.response.UserInfoResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.BaseListCallBack;
import com.ralvefen.lib.netserver.http.HttpManager;
import com.ralvefen.lib.netserver.http.file.FileUpModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Replies of a local server, parsed by HttpManager into the callback's type and handed over on
 * the main thread by the app's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpEnvelopeTest {

    private HttpServer server;
    private final Map<String, String> replies = new HashMap<>();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = replies.get(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String url(String path, String reply) {
        replies.put(path, reply);
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** What reached onSucceed or onError; done only when it came on the main thread. */
    private static class Outcome<T> {
        boolean done;
        T data;
        String error;

        void succeed(T data) {
            this.data = data;
            done = Looper.myLooper() == Looper.getMainLooper();
        }

        void fail(String msg) {
            error = msg;
            done = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    private void await(Outcome<?> outcome) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!outcome.done && System.nanoTime() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("a callback ran on the main thread", true, outcome.done);
    }

    private Outcome<UserInfoResponse> userInfo(String reply) throws InterruptedException {
        Outcome<UserInfoResponse> outcome = new Outcome<>();
        HttpManager.postForm(url("/getByToken", reply), Collections.singletonMap("token", "t"),
                new BaseCallBack<UserInfoResponse>() {
                    @Override
                    public void onSucceed(UserInfoResponse data) { outcome.succeed(data); }

                    @Override
                    public void onError(String msg) { outcome.fail(msg); }
                });
        await(outcome);
        return outcome;
    }

    @Test
    public void baseCallBackHandsOverDataOrTheReason() throws Exception {
        Outcome<UserInfoResponse> ok = userInfo(
                "{\"code\":200,\"msg\":\"ok\",\"data\":{\"id\":\"w1\",\"name\":\"李娜\",\"nowYunZhou\":\"28,3\"}}");
        assertEquals("w1", ok.data.getId());
        assertEquals("28,3", ok.data.getNowYunZhou());

        assertEquals("用户登录已过期，请重新登录。", userInfo("{\"code\":4000,\"msg\":\"token expired\"}").error);
        assertEquals("账号不存在", userInfo("{\"code\":500,\"msg\":\"账号不存在\"}").error);
        assertNotNull(userInfo("<html>Bad Gateway</html>").error);
    }

    @Test
    public void successWithoutDataStillReachesOnSucceed() throws Exception {
        Outcome<NoneResponse> outcome = new Outcome<>();
        HttpManager.postForm(url("/logout", "{\"code\":200,\"msg\":\"ok\"}"), new HashMap<>(),
                new BaseCallBack<NoneResponse>() {
                    @Override
                    public void onSucceed(NoneResponse data) { outcome.succeed(data); }

                    @Override
                    public void onError(String msg) { outcome.fail(msg); }
                });
        await(outcome);
        assertNull(outcome.error);
        assertNull(outcome.data);
    }

    @Test
    public void anUploadReplyArrivesWhole() throws Exception {
        File image = File.createTempFile("photo", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        FileUpModel model = new FileUpModel();
        model.setFileFormName(image.getName());
        model.setFile(image);
        Outcome<ImageUploadResponse> outcome = new Outcome<>();
        HttpManager.upFileProgress(url("/upload", "{\"code\":200,\"data\":[{\"upFileId\":\"f1\"},{\"upFileId\":\"f2\"}]}"),
                new HashMap<>(), Collections.singletonList(model), new BaseListCallBack<ImageUploadResponse>() {
                    @Override
                    public void onSucceed(ImageUploadResponse data) { outcome.succeed(data); }

                    @Override
                    public void onError(String msg) { outcome.fail(msg); }
                });
        await(outcome);
        assertEquals(2, outcome.data.getData().size());
        assertEquals("f2", outcome.data.getData().get(1).getUpFileId());
    }
}
