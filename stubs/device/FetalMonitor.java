/*
 * Stand-in for the fetal monitor, a Bluetooth LE device, which is not rebuilt here. It advertises
 * under its device number and, while a link is open, sends one sample every 250 ms in the 7-byte
 * frame format of the decoder stand-in (stubs/com/luckcome/lmtpdecorder/FhrDecoder.java). Each
 * sample's heart rate, toco and battery level (0 to 7) come from the series it is given, one
 * "fhr toco battery" line a sample, read again from the top when it runs out; series.txt beside
 * this file is a sample. It obeys the app's command frames: after toco zero the pressure of that
 * moment reads as the given level, and a fetal movement marked by the mother is passed on; each
 * shows, with its flag, in the frames of the next second. It can drop the link (out of range) and
 * come back, when the link that the app is waiting with opens. A host (in the tests, Robolectric's
 * Bluetooth shadows) carries its advertisement, frames and commands; its timing runs on the main
 * looper.
 */
package device;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class FetalMonitor {

    /** The app's end of a link, as the host carries it. */
    public interface Link {
        void onConnected();

        void onFrame(byte[] frame);

        void onDropped();
    }

    private static final long FRAME_MILLIS = 250;
    private static final int FLAG_FRAMES = 4;

    private final String number;
    private final String address;
    private final List<int[]> series;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sender = this::send;
    private boolean inRange = true;
    private Link link;
    private Link waiting;
    private int next;
    private int tocoOffset;
    private int tocoFlagFrames;
    private int fmFlagFrames;

    public FetalMonitor(String number, String address, List<int[]> series) {
        this.number = number;
        this.address = address;
        this.series = series;
    }

    /** Reads a series file: one "fhr toco battery" line a sample. */
    public static List<int[]> readSeries(Path file) throws IOException {
        List<int[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            if (f.length == 3) {
                rows.add(new int[]{Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2])});
            }
        }
        return rows;
    }

    public String getNumber() {
        return number;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The advertising data (flags, the device number as the complete local name, then a
     * manufacturer-specific field a8 11 10 21, by which the app's older scan screen knows a
     * monitor), or null while the monitor is linked or out of range and so not advertising.
     */
    public byte[] advertisement() {
        if (!inRange || link != null) {
            return null;
        }
        byte[] name = number.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[11 + name.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (name.length + 1);
        record[4] = 0x09;
        System.arraycopy(name, 0, record, 5, name.length);
        System.arraycopy(new byte[]{5, (byte) 0xFF, (byte) 0xA8, 0x11, 0x10, 0x21}, 0, record, 5 + name.length, 6);
        return record;
    }

    /** Opens a link now, or as soon as the monitor is back in range; a link already open closes. */
    public void connect(Link newLink) {
        disconnect(link);
        waiting = null;
        if (inRange) {
            open(newLink);
        } else {
            waiting = newLink;
        }
    }

    /** The app closed its end of the link. */
    public void disconnect(Link closed) {
        if (closed != null && waiting == closed) {
            waiting = null;
        }
        if (closed != null && link == closed) {
            link = null;
            handler.removeCallbacks(sender);
        }
    }

    /** A command frame from the app; one that is not well formed is ignored. */
    public void write(byte[] command) {
        if (command == null || command.length != 4 || command[0] != (byte) 0xAA
                || (byte) ((command[0] & 0xFF) + (command[1] & 0xFF) + (command[2] & 0xFF)) != command[3]) {
            return;
        }
        if (command[1] == 0x01) {
            tocoOffset = current()[1] - (command[2] & 0xFF);
            tocoFlagFrames = FLAG_FRAMES;
        } else if (command[1] == 0x02) {
            fmFlagFrames = FLAG_FRAMES;
        }
    }

    /** The monitor goes out of range: the open link drops. */
    public void dropLink() {
        inRange = false;
        Link dropped = link;
        disconnect(dropped);
        if (dropped != null) {
            dropped.onDropped();
        }
    }

    /** Back in range: a link that the app is waiting with opens. */
    public void comeBack() {
        inRange = true;
        if (waiting != null) {
            Link l = waiting;
            waiting = null;
            open(l);
        }
    }

    private void open(Link newLink) {
        link = newLink;
        newLink.onConnected();
        handler.postDelayed(sender, FRAME_MILLIS);
    }

    private int[] current() {
        return series.get(next % series.size());
    }

    private void send() {
        Link l = link;
        if (l == null) {
            return;
        }
        int[] row = current();
        next++;
        int fhr = Math.max(0, Math.min(255, row[0]));
        int toco = Math.max(0, Math.min(255, row[1] - tocoOffset));
        int status1 = (fhr > 0 ? 3 : 0) | (fmFlagFrames > 0 ? 8 : 0) | (tocoFlagFrames > 0 ? 16 : 0);
        int status2 = (row[2] & 7) | 16 | 64;
        fmFlagFrames = Math.max(0, fmFlagFrames - 1);
        tocoFlagFrames = Math.max(0, tocoFlagFrames - 1);
        byte[] frame = {0x55, (byte) fhr, (byte) toco, 0, (byte) status1, (byte) status2, 0};
        for (int i = 0; i < 6; i++) {
            frame[6] += frame[i];
        }
        handler.postDelayed(sender, FRAME_MILLIS);
        l.onFrame(frame);
    }
}
