package com.ellazo.woman.net.bean.response;

/**
 * Reply to a record upload: the server's record number and the upId it echoes.
 */
public class UploadResultResponse extends BaseResponse<UploadResultResponse> {

    private String dataNo;
    private String upId;

    public String getDataNo() {
        return dataNo;
    }

    public void setDataNo(String dataNo) {
        this.dataNo = dataNo;
    }

    public String getUpId() {
        return upId;
    }

    public void setUpId(String upId) {
        this.upId = upId;
    }
}
