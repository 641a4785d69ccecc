package com.ellazo.woman.net.bean.response;

/**
 * Reply to the legacy login, read whole: data holds the token and the user id.
 */
public class LoginResponse extends BaseResponse<LoginResponse> {

    private String token;
    private Long uid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
