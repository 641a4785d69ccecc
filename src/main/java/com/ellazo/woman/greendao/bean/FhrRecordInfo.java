/*
 * A plain holder of one session's fields, with no logic of its own. FhrRecordService.add writes
 * these values to its table, and read fills a new instance from a row. The times other than
 * createTime are kept as strings and are neither parsed nor checked.
 */
package com.ellazo.woman.greendao.bean;

import java.util.Date;

/**
 * A recorded monitoring session kept on the phone (FhrRecordService): status 0 waits for upload,
 * 1 is uploaded (dataNo is then the server's record number). upId identifies the session to the
 * server, which echoes it back on upload.
 */
public class FhrRecordInfo {

    /**
     * Row id: set by add from the insert result, which is -1 when the insert failed, and by read
     * from _id.
     */
    private Long id;
    /**
     * add treats null and empty alike, assigning a random UUID string and writing it back to this
     * object.
     */
    private String upId;
    private String userId;
    private String name;
    private String devMac;
    private String devName;
    private String txData;
    private String startTime;
    private String endTime;
    private String totalTime;
    /**
     * Stored by add as epoch milliseconds; null is kept as SQL NULL, and read turns it back into
     * null.
     */
    private Date createTime;
    private String upTime;
    /**
     * An int defaults to 0, so a new object counts as waiting for upload until its status is set
     * otherwise.
     */
    private int status;
    /**
     * Null while the session waits; updateStatus fills it together with the status.
     */
    private String dataNo;
    private String devPower;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUpId() {
        return upId;
    }

    public void setUpId(String upId) {
        this.upId = upId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDevMac() {
        return devMac;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getTxData() {
        return txData;
    }

    public void setTxData(String txData) {
        this.txData = txData;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDataNo() {
        return dataNo;
    }

    public void setDataNo(String dataNo) {
        this.dataNo = dataNo;
    }

    public String getDevPower() {
        return devPower;
    }

    public void setDevPower(String devPower) {
        this.devPower = devPower;
    }
}
