/*
 * Reads a raw resource by id through the application instance's resources and returns its full
 * contents decoded as UTF-8, or an empty string if reading fails with an IOException.
 */
package com.ellazo.woman.utils;

import com.ellazo.woman.MyApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class RawUtils {

    public static String getRawFiles(int id) {
        String Result = "";
        try (InputStream inputStream = MyApp.instance().getResources().openRawResource(id);
             Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
            Writer writer = new StringWriter();
            // a zero-length buffer would make read() return 0 forever
            char[] buffer = new char[Math.max(inputStream.available(), 1)];
            int n;
            // read may fill fewer chars than the buffer holds, so only the first n are written on
            // each pass; -1 marks the end of the stream.
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            Result = writer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Result;
    }

}
