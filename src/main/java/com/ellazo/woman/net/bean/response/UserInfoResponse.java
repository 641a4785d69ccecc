/*
 * The logged-in woman's bean, read as its own envelope, with only getters and setters; the same
 * object is also stored as JSON in shared preferences and read back from there.
 */
package com.ellazo.woman.net.bean.response;

/**
 * The logged-in woman (ggbWomenUser/getByToken); also kept as JSON under SP "user_json". nowYunZhou reads "weeks,days".
 */
public class UserInfoResponse extends BaseResponse<UserInfoResponse> {

    private String id;
    private String name;
    private String serialNo;
    /**
     * The raw "weeks,days" string such as "28,3"; unlike WomenResponse, this class has no
     * converted getter for it.
     */
    private String nowYunZhou;
    private String dueDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getNowYunZhou() {
        return nowYunZhou;
    }

    public void setNowYunZhou(String nowYunZhou) {
        this.nowYunZhou = nowYunZhou;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }
}
