/*
 * Holds fixed string keys as public constants with no behavior; INTENT_TITLE is "title" and
 * INTENT_TX_DATA is "txData", while every other value equals its constant's own name.
 */
package com.ellazo.woman.data;

public class Constant {

    public final static String INTENT_TITLE = "title";
    public final static String INTENT_ID = "INTENT_ID";
    public final static String INTENT_DOCTOR_TYPE = "INTENT_DOCTOR_TYPE";
    public final static String ACTION_UPLOAD_RESULT = "ACTION_UPLOAD_RESULT";
    public final static String ACTION_UPLOAD_RESULT_KEY = "ACTION_UPLOAD_RESULT_KEY";
    public final static String ACTION_SET_LOCAL = "ACTION_SET_LOCAL";
    public final static String INTENT_TX_DATA = "txData";
}
