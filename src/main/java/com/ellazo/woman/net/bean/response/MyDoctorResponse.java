/*
 * The doctor bean read as its own envelope; it carries only the name.
 */
package com.ellazo.woman.net.bean.response;

/**
 * The woman's doctor (myDoctInfo).
 */
public class MyDoctorResponse extends BaseResponse<MyDoctorResponse> {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
