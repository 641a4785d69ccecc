package com.ellazo.woman.net.bean.response;

/**
 * Server envelope {code, msg, data}: 200 is success, 4000 an expired token. Beans read as a whole
 * envelope extend it with themselves as T.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
