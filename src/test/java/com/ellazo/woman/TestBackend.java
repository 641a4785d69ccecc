package com.ellazo.woman;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.net.bean.response.VerifyWmResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.MainHttp;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Paths;

import backend.BackendServer;

/**
 * The backend stand-in on the port that the build gives the tests (ggb.base.url, which ApiUrl
 * reads), with the sample data loaded afresh.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static BackendServer start() throws IOException {
        return start("stubs/backend/data.json");
    }

    public static BackendServer start(String dataFile) throws IOException {
        BackendServer server = new BackendServer(Paths.get(dataFile));
        server.start("127.0.0.1", URI.create(System.getProperty("ggb.base.url")).getPort());
        return server;
    }

    /** Logs the sample account in through MainHttp and stores its token, as the login screen does. */
    public static void logIn() throws InterruptedException {
        String[] token = new String[1];
        MainHttp.get().login("13800000000", "123456", new BaseCallBack<VerifyWmResponse>() {
            @Override
            public void onSucceed(VerifyWmResponse data) {
                token[0] = data.getToken();
            }

            @Override
            public void onError(String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        for (long end = System.currentTimeMillis() + 10_000; token[0] == null; Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        LongSession.get().setToken(token[0]);
    }
}
