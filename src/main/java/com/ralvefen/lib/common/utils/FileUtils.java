package com.ralvefen.lib.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for RecordSave.
 */
public class FileUtils {

    public static boolean makeDir(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }

    /**
     * Copies the stream into path and closes it; false when the write fails.
     */
    public static boolean inputStreamToFile(InputStream in, String path) {
        try (InputStream is = in; OutputStream os = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
