package com.ellazo.woman;

import org.junit.rules.ExternalResource;

import java.nio.file.Paths;

import backend.BackendServer;

/**
 * Runs the backend stand-in with the sample data around each test, on the loopback port the
 * app's ApiUrl points at.
 */
public final class StandInServer extends ExternalResource {

    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = new BackendServer(Paths.get("stubs/backend/data.json"));
        // ApiUrl reads the address once per class loader: a test that ran before keeps its port.
        String url = System.getProperty("ggb.base.url");
        int port = server.start("127.0.0.1", url == null ? 0 : Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
        for (String key : new String[]{"ggb.base.url", "ggb.upload.url", "ggb.web.url"}) {
            System.setProperty(key, "http://127.0.0.1:" + port);
        }
    }

    @Override
    protected void after() {
        server.stop();
    }
}
