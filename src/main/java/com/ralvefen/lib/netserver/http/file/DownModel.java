package com.ralvefen.lib.netserver.http.file;

import java.io.InputStream;

/**
 * A download still open: the body stream and its length (-1 when the server sent none).
 */
public class DownModel {
    private final InputStream inputStream;
    private final long length;

    public DownModel(InputStream inputStream, long length) {
        this.inputStream = inputStream;
        this.length = length;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

}
