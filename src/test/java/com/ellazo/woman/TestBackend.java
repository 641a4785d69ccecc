package com.ellazo.woman;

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
}
