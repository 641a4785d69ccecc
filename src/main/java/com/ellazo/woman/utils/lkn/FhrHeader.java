package com.ellazo.woman.utils.lkn;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * The header of a raw .fhr recording of 6-byte samples, when it has one: the tag "FHR" and then
 * the header's whole length as a 4-byte big-endian int. The samples follow it.
 */
public class FhrHeader {

    private static final byte[] TAG = {'F', 'H', 'R'};

    /** Bytes to skip before the first sample; 0 without a header. */
    public int length;

    public void readFromFile(File file) throws IOException {
        length = 0;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] tag = new byte[TAG.length];
            if (in.read(tag) == TAG.length && Arrays.equals(tag, TAG)) {
                length = in.readInt();
            }
        }
    }

    public boolean isHaveHead() {
        return length > 0;
    }
}
