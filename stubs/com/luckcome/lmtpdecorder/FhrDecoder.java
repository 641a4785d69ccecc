/*
 * Stand-in for the fetal monitor maker's decoder library (com.luckcome.lmtpdecorder), which no
 * registry serves here. The device is not rebuilt, so this decoder speaks a byte format of its
 * own, written down below.
 *
 * Monitor to app, one sample per frame of 7 bytes:
 *   0  0x55 header
 *   1  fhr1, fetal heart rate in bpm (0 to 255, unsigned)
 *   2  toco, contraction pressure (0 to 255, unsigned)
 *   3  afm, fetal movement value (0 to 255, unsigned)
 *   4  bits 0-1 fhrSignal, bit 2 afmFlag, bit 3 fmFlag, bit 4 tocoFlag
 *   5  bits 0-2 devicePower, bit 4 isHaveFhr1, bit 5 isHaveFhr2, bit 6 isHaveToco, bit 7 isHaveAfm
 *   6  checksum: the sum of bytes 0 to 5, low 8 bits
 * Frames may arrive split over several reads or notifications, or several in one. Bytes before a
 * header are skipped; a frame whose checksum does not match is dropped and the search for the
 * next header goes on from the byte after its header.
 *
 * App to monitor, one command per frame of 4 bytes:
 *   0  0xAA header
 *   1  command: 0x01 toco zero (value: the zero level), 0x02 fetal movement marked by the mother
 *   2  value
 *   3  checksum: the sum of bytes 0 to 2, low 8 bits
 */
package com.luckcome.lmtpdecorder;

import com.luckcome.lmtpdecorder.data.FhrData;

public class FhrDecoder {

    private static final int FRAME_LENGTH = 7;
    private static final byte HEADER = 0x55;
    private static final byte COMMAND_HEADER = (byte) 0xAA;
    private static final int COMMAND_TOCO_RESET = 0x01;
    private static final int COMMAND_FM = 0x02;

    /** Receives each decoded sample, on the thread that handed over its last byte. */
    public interface Listener {
        void onFhrData(FhrData data);
    }

    private final Listener listener;
    private final byte[] frame = new byte[FRAME_LENGTH];
    private int length;

    public FhrDecoder(Listener listener) {
        this.listener = listener;
    }

    /** Decodes the next bytes of the monitor's stream. */
    public void put(byte[] data, int offset, int count) {
        for (int i = offset; i < offset + count; i++) {
            FhrData sample = null;
            synchronized (this) {
                if (length == 0 && data[i] != HEADER) {
                    continue;
                }
                frame[length++] = data[i];
                if (length == FRAME_LENGTH) {
                    if (checksum(frame, FRAME_LENGTH - 1) == frame[FRAME_LENGTH - 1]) {
                        sample = decode(frame);
                        length = 0;
                    } else {
                        resync();
                    }
                }
            }
            if (sample != null) {
                listener.onFhrData(sample);
            }
        }
    }

    /** Forgets a partly received frame, as when the link is closed or opened anew. */
    public synchronized void reset() {
        length = 0;
    }

    public static byte[] tocoResetCommand(int value) {
        return command(COMMAND_TOCO_RESET, value);
    }

    public static byte[] fmCommand() {
        return command(COMMAND_FM, 0);
    }

    private static byte[] command(int command, int value) {
        byte[] bytes = {COMMAND_HEADER, (byte) command, (byte) value, 0};
        bytes[3] = checksum(bytes, 3);
        return bytes;
    }

    /** Drops the bad frame's header and keeps what follows from the next header on. */
    private void resync() {
        int next = 1;
        while (next < length && frame[next] != HEADER) {
            next++;
        }
        System.arraycopy(frame, next, frame, 0, length - next);
        length -= next;
    }

    private static FhrData decode(byte[] f) {
        FhrData d = new FhrData();
        d.fhr1 = f[1] & 0xFF;
        d.toco = f[2] & 0xFF;
        d.afm = f[3] & 0xFF;
        d.fhrSignal = f[4] & 3;
        d.afmFlag = (f[4] >> 2) & 1;
        d.fmFlag = (f[4] >> 3) & 1;
        d.tocoFlag = (f[4] >> 4) & 1;
        d.devicePower = f[5] & 7;
        d.isHaveFhr1 = (f[5] >> 4) & 1;
        d.isHaveFhr2 = (f[5] >> 5) & 1;
        d.isHaveToco = (f[5] >> 6) & 1;
        d.isHaveAfm = (f[5] >> 7) & 1;
        return d;
    }

    private static byte checksum(byte[] bytes, int count) {
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += bytes[i] & 0xFF;
        }
        return (byte) sum;
    }
}
