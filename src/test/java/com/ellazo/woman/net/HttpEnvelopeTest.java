/*
 * Starts a local JDK HttpServer that answers every request with the body the test last stored in
 * reply. It then posts a form through HttpManager and waits for the callback. post uses a
 * BaseCallBack and records in Outcome which of onSucceed or onError came, and whether it came on
 * the main looper. The last test uses a ResultCallBack directly and waits for its error text. Each
 * test gets a fresh server on a free port, stopped after the test.
 */
package com.ellazo.woman.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.ellazo.woman.SignedIn;
import com.ellazo.woman.net.bean.response.BaseResponse;
import com.ellazo.woman.net.bean.response.NoneResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.ResultCallBack;
import com.ralvefen.lib.netserver.http.HttpManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Replies that the backend stand-in never gives, from a local server that answers one fixed body,
 * parsed by HttpManager and handed over on the main thread by BaseCallBack: a success without data
 * (as checkAppToken, logout and editPwd may get) still succeeds, and a body that is no JSON (a
 * gateway's page) reaches onError; a failure without data reaches ResultCallBack's onError.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpEnvelopeTest {

    private HttpServer server;
    /**
     * Written on the test thread and read on the server's handler thread, hence volatile; it must
     * be set before each post.
     */
    private volatile String reply;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which the tests read back through getAddress
        // when building the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The form body is read and dropped so the request is fully consumed before the reply
            // goes out.
            exchange.getRequestBody().readAllBytes();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // Giving the exact length sends the reply with a fixed Content-Length rather than
            // chunked.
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

    @Test
    public void successWithoutDataStillReachesOnSucceed() {
        Outcome outcome = post("{\"code\":200,\"msg\":\"ok\"}");
        assertTrue(outcome.succeeded);
        assertNull(outcome.error);
    }

    @Test
    public void aReplyThatIsNoJsonReachesOnError() {
        Outcome outcome = post("<html>Bad Gateway</html>");
        assertFalse(outcome.succeeded);
        assertNotNull(outcome.error);
    }

    @Test
    public void aFailureWithoutDataReachesResultCallBacksOnError() {
        // Code 500 with only a msg: the message text itself must arrive as the error string.
        reply = "{\"code\":500,\"msg\":\"订单不存在\"}";
        String[] error = new String[1];
        HttpManager.postForm("http://127.0.0.1:" + server.getAddress().getPort() + "/lease",
                Collections.singletonMap("token", "t"), new ResultCallBack<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onError(String err) {
                        error[0] = err;
                    }

                    @Override
                    public void onSucceed(BaseResponse<NoneResponse> data) {
                    }
                });
        // The callback arrives after postForm returns, so the test waits until error[0] is filled
        // before asserting.
        SignedIn.await(() -> error[0] != null);
        assertEquals("订单不存在", error[0]);
    }

    /** What reached onSucceed or onError; done only when it came on the main thread. */
    private static class Outcome {
        /**
         * Set last in each callback, and true only on the main looper, so a callback delivered
         * elsewhere never ends the wait in post.
         */
        boolean done;
        boolean succeeded;
        String error;
    }

    private Outcome post(String body) {
        reply = body;
        Outcome outcome = new Outcome();
        HttpManager.postForm("http://127.0.0.1:" + server.getAddress().getPort() + "/logout",
                Collections.singletonMap("token", "t"), new BaseCallBack<NoneResponse>() {
                    @Override
                    public void onSucceed(NoneResponse data) {
                        outcome.succeeded = true;
                        // succeeded is written before done, so once the wait ends both fields are
                        // already in place.
                        outcome.done = Looper.myLooper() == Looper.getMainLooper();
                    }

                    @Override
                    public void onError(String msg) {
                        outcome.error = msg;
                        outcome.done = Looper.myLooper() == Looper.getMainLooper();
                    }
                });
        // Blocks until a callback has come on the main thread; the outcome is returned only then.
        SignedIn.await(() -> outcome.done);
        return outcome;
    }
}
