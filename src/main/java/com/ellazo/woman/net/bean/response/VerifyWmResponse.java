package com.ellazo.woman.net.bean.response;

/**
 * Reply to the password login: the session token.
 */
public class VerifyWmResponse extends BaseResponse<VerifyWmResponse> {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
