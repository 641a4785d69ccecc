/*
 * Immutable load state made of a Status, a display message and a code that defaults to
 * DEFAULT_CODE. The shared constants cover the common states and can be compared or reused freely
 * because no field can change. Each predicate compares only the status, so a custom instance with
 * the same Status answers the same way as the matching constant.
 */
package com.ellazo.woman.net.bean;

//网络状态实体类
public class NetworkState {

    private final Status status;
    private final String msg;
    private final String code;

    public static final String DEFAULT_CODE = "0000";
    public static final NetworkState LOADED = new NetworkState(Status.SUCCESS, "加载完成");
    public static final NetworkState LOADING = new NetworkState(Status.RUNNING, "加载中");
    public static final NetworkState FAILED = new NetworkState(Status.FAILED, "加载失败");
    /**
     * Built with Status.EMPTY, so isEmpty() is true and isFailed() is false for this constant.
     */
    public static final NetworkState EMPTY = new NetworkState(Status.EMPTY, "暂无数据");
    public static final NetworkState NO_NET = new NetworkState(Status.NO_NET, "暂无网络连接");

    //网络状态的枚举
    public enum Status {
        RUNNING,//加载中
        SUCCESS,//加载完成
        FAILED, //加载失败
        EMPTY,//数据为空
        NO_NET//无网络
    }

    /**
     * The two-argument form fills the code with DEFAULT_CODE, as every shared constant above does.
     */
    public NetworkState(Status status, String msg) {
        this(status, msg, DEFAULT_CODE);
    }

    public NetworkState(Status status, String msg, String code) {
        this.status = status;
        this.msg = msg;
        this.code = code;
    }

    public Status getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public boolean isLoading() {
        return status == Status.RUNNING;
    }

    /**
     * Checks the status, not identity. For example, new NetworkState(Status.FAILED, "timeout",
     * "500") is also failed, while NO_NET and EMPTY are not.
     */
    public boolean isFailed() {
        return status == Status.FAILED;
    }

    public boolean isEmpty() {
        return status == Status.EMPTY;
    }

    public boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    public boolean isNetError() {
        return status == Status.NO_NET;
    }
}
