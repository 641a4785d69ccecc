/*
 * The hospital bean read as its own envelope: all fields are server strings except picFullList,
 * which the client builds from picUrl.
 */
package com.ellazo.woman.net.bean.response;

import java.util.List;

/**
 * The woman's hospital (myHisInfo). picUrl holds comma-separated file ids, remark is URL-encoded; picFullList is filled on the client.
 */
public class MyHospitalResponse extends BaseResponse<MyHospitalResponse> {

    private String hisName;
    private String address;
    private String phone;
    /**
     * Needs URL-decoding before it is shown.
     */
    private String remark;
    private String picUrl;
    /**
     * Has no initializer, unlike the lists in HisRecordResponse, so it stays null until the client
     * sets it.
     */
    private List<String> picFullList;

    public String getHisName() {
        return hisName;
    }

    public void setHisName(String hisName) {
        this.hisName = hisName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public List<String> getPicFullList() {
        return picFullList;
    }

    public void setPicFullList(List<String> picFullList) {
        this.picFullList = picFullList;
    }
}
