/*
 * Stand-in for the fetal monitor maker's decoded sample (com.luckcome.lmtpdecorder.data.FhrData),
 * which no registry serves here: one sample of the monitor, with the fields the activities read.
 * FhrDecoder fills it from the monitor's bytes.
 */
package com.luckcome.lmtpdecorder.data;

public class FhrData {

    /** Fetal heart rate (bpm), contraction pressure (toco) and fetal movement (afm) values. */
    public int fhr1;
    public int toco;
    public int afm;
    /** Signal quality, 0 to 3 (2 bits). */
    public int fhrSignal;
    /** Battery level, 0 to 7 (3 bits). */
    public int devicePower;
    /** 1 when the device detected a movement, a marked movement, or a toco reset in this sample. */
    public int afmFlag;
    public int fmFlag;
    public int tocoFlag;
    /** 1 when the device measures that channel. */
    public int isHaveFhr1;
    public int isHaveFhr2;
    public int isHaveToco;
    public int isHaveAfm;
}
