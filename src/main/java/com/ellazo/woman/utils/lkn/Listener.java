package com.ellazo.woman.utils.lkn;

import android.annotation.SuppressLint;

import java.util.Date;
import java.util.LinkedList;

/**
 * Samples of a monitoring session and the time format its clocks show. An instance follows one
 * session: its samples and the fetal movements the mother marked.
 */
public class Listener {

    /** Fetal movements marked by hand in this session (FHRActivity counts the button presses). */
    public int beatTimes;

    private final LinkedList<TimeData> beats = new LinkedList<>();

    /** Keeps one sample of the session. */
    public void addBeat(TimeData data) {
        beats.add(data);
    }

    /**
     * A count of seconds as "mm:ss"; the minutes go past 59 for long sessions.
     */
    @SuppressLint("DefaultLocale")
    public static String formatTime(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * One sample of the monitor. Stored as the seven ints afmWave, beatBd, beatZd, heartRate,
     * status1, status2, tocoWave (RecordSave).
     */
    public static class TimeData {
        public int heartRate;
        public int tocoWave;
        public int afmWave;
        public int status1;
        public int status2;
        /** Fetal movement, counted automatically or by the mother. */
        public int beatZd;
        /** Fetal movement marked by hand. */
        public int beatBd;

        public TimeData() {
        }

        public TimeData(int heartRate, int tocoWave) {
            this.heartRate = heartRate;
            this.tocoWave = tocoWave;
        }

        public TimeData(int heartRate, int tocoWave, int afmWave, int status1, int status2, int beatZd) {
            this(heartRate, tocoWave);
            this.afmWave = afmWave;
            this.status1 = status1;
            this.status2 = status2;
            this.beatZd = beatZd;
        }
    }

    /**
     * A stored sample with its own id and the time it was taken.
     */
    public static class TimeDataCopy {
        public String id;
        public Date recordTime;
        public TimeData timeData;

        public TimeDataCopy(String id, Date recordTime, TimeData timeData) {
            this.id = id;
            this.recordTime = recordTime;
            this.timeData = timeData;
        }
    }
}
