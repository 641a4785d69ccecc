/*
 * Mutable, generic envelope for WebSocket messages, with cmd values from WSCmdEnum. The ok,
 * handshake and heart methods overwrite fields on this same object, stamp time with the current
 * milliseconds and return it for chaining. Fields they do not set keep values left by an earlier
 * call. They return the raw type, so the type argument is lost unless the caller casts. For Java
 * serialization, data must itself be serializable.
 */
package com.ellazo.woman.net.bean;

import java.io.Serializable;

public class WSMsgInfo<T> implements Serializable {

    private String sid;
    private String devno;
    private Integer cmd;
    private Integer code;
    private T data;
    private long time;

    /**
     * Clears data to null and sets code to 200, which handshake and heart do not do for data.
     */
    public WSMsgInfo ok(String sid, String devno, Integer cmd){
        this.sid = sid;
        this.devno = devno;
        this.cmd = cmd;
        this.code = 200;
        this.data = null;
        this.time = System.currentTimeMillis();
        return this;
    }
    public WSMsgInfo ok(String sid, String devno, Integer cmd, T data){
        this.sid = sid;
        this.devno = devno;
        this.cmd = cmd;
        this.code = 200;
        this.data = data;
        this.time = System.currentTimeMillis();
        return this;
    }

    public WSMsgInfo ok(String sid, String devno, Integer cmd, Integer code, T data){
        this.sid = sid;
        this.devno = devno;
        this.cmd = cmd;
        this.code = code;
        this.data = data;
        this.time = System.currentTimeMillis();
        return this;
    }

    /**
     * Sets only sid, cmd, code and time; devno and data keep whatever an earlier call left.
     */
    public WSMsgInfo handshake(String sid){
        this.sid = sid;
        this.cmd = WSCmdEnum.cmd_hand;
        this.code = 200;
        this.time = System.currentTimeMillis();
        return this;
    }

    public WSMsgInfo heart(String sid, String devno){
        this.sid = sid;
        this.devno = devno;
        // data is not cleared here either.
        this.cmd = WSCmdEnum.cmd_heart;
        this.code = 200;
        this.time = System.currentTimeMillis();
        return this;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getDevno() {
        return devno;
    }

    public void setDevno(String devno) {
        this.devno = devno;
    }

    public Integer getCmd() {
        return cmd;
    }

    public void setCmd(Integer cmd) {
        this.cmd = cmd;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
