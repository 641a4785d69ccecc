package com.ellazo.woman.event;

/**
 * Posted on EventBus with WeChat Pay's answer: errCode 0 paid, -1 failed, -2 cancelled.
 */
public class WxPayResultEvent {

    public int errCode;

    public WxPayResultEvent(int errCode) {
        this.errCode = errCode;
    }
}
