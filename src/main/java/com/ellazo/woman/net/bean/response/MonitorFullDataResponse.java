/*
 * Holds one fetal heart monitoring record as sent by the server, with fastjson mapping each key
 * named in @JSONField onto the matching private field. Values stay as raw strings or boxed
 * numbers, and nothing here parses the times, gestational weeks or the txData payload. Callers
 * read fields through the getters and branch on the numeric status codes through the boolean
 * helpers at the end, which unbox those codes and so need them to be present. toString dumps the
 * fields for logging.
 */
package com.ellazo.woman.net.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 胎心监护全局数据
 */
public class MonitorFullDataResponse extends BaseResponse<MonitorFullDataResponse> {

    /**
     * Held as a String, so comparisons on it need equals rather than ==.
     */
    @JSONField(name = "id")
    private String id;
    /**
     * 胎心监护数据编号
     */
    @JSONField(name = "dataNo")
    private String dataNo;
    /**
     * 设备序列号
     */
    @JSONField(name = "serialNo")
    private String serialNo;
    /**
     * 用户名称
     */
    @JSONField(name = "name")
    private String name;
    /**
     * 年龄
     */
    @JSONField(name = "age")
    private Integer age;
    /**
     * 监测时间(上传时间)
     */
    @JSONField(name = "upTime")
    private String upTime;
    /**
     * 原始数据
     */
    @JSONField(name = "txData")
    private String txData;
    /**
     * 当前孕周
     */
    @JSONField(name = "nowYunZhou")
    private String nowYunZhou;
    /**
     * 月经孕周
     */
    @JSONField(name = "regYunZhou")
    private String regYunZhou;
    /**
     * 预产期
     */
    @JSONField(name = "dueDate")
    private String dueDate;
    /**
     * 产次
     */
    @JSONField(name = "chanci")
    private Integer chanci;
    /**
     * 孕次
     */
    @JSONField(name = "yunci")
    private Integer yunci;
    /**
     * 胎数
     */
    @JSONField(name = "fetusNum")
    private Integer fetusNum;
    /**
     * 监测状态(0正常,1风险,2异常)
     */
    @JSONField(name = "dataStatus")
    private Integer dataStatus;
    /**
     * 处理状态
     */
    @JSONField(name = "doStatus")
    private Integer doStatus;
    /**
     * 开始监测时间
     */
    @JSONField(name = "startTime")
    private String startTime;
    /**
     * 结束监测时间
     */
    @JSONField(name = "endTime")
    private String endTime;
    /**
     * 监测总计时间
     */
    @JSONField(name = "totalTime")
    private String totalTime;
    /**
     * 回复时间
     */
    @JSONField(name = "replyTime")
    private String replyTime;
    /**
     * 回复建议
     */
    @JSONField(name = "reply")
    private String reply;
    /**
     * 健康记录（观察附言）
     */
    @JSONField(name = "healthLog")
    private String healthLog;
    /**
     * 电话
     */
    @JSONField(name = "tel")
    private String tel;
    /**
     * 联系电话
     */
    @JSONField(name = "contactTel")
    private String contactTel;
    /**
     * Registration date kept as the raw server string; no format is checked or enforced here.
     */
    @JSONField(name = "regDate")
    private String regDate;
    private String dsName;

    /**
     * 监护类型
     */
    @JSONField(name = "dcType")
    private Integer dcType;
    /**
     * The three doctor fields are independent: doctorName is the re-check doctor, and replydocId
     * with replydocName is whoever replied, and nothing here ties them together.
     */
    @JSONField(name = "doctorName")
    private String doctorName; // 复检医生
    /**
     * Boxed Long, so it stays null when the key is absent instead of defaulting to 0.
     */
    @JSONField(name = "replydocId")
    private Long replydocId; // 回复的医生ID
    @JSONField(name = "replydocName")
    private String replydocName; // 回复的医生

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDataNo() {
        return dataNo;
    }

    public void setDataNo(String dataNo) {
        this.dataNo = dataNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the boxed value; unboxing it into an int throws NullPointerException when age was
     * missing from the JSON.
     */
    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    /**
     * Returns the raw monitoring payload untouched; any decoding happens in callers.
     */
    public String getTxData() {
        return txData;
    }

    public void setTxData(String txData) {
        this.txData = txData;
    }

    /**
     * Current and menstrual gestational weeks are both plain strings, so comparing or sorting them
     * is textual unless a caller parses them.
     */
    public String getNowYunZhou() {
        return nowYunZhou;
    }

    public void setNowYunZhou(String nowYunZhou) {
        this.nowYunZhou = nowYunZhou;
    }

    public String getRegYunZhou() {
        return regYunZhou;
    }

    public void setRegYunZhou(String regYunZhou) {
        this.regYunZhou = regYunZhou;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public Integer getChanci() {
        return chanci;
    }

    public void setChanci(Integer chanci) {
        this.chanci = chanci;
    }

    public Integer getYunci() {
        return yunci;
    }

    public void setYunci(Integer yunci) {
        this.yunci = yunci;
    }

    public Integer getFetusNum() {
        return fetusNum;
    }

    public void setFetusNum(Integer fetusNum) {
        this.fetusNum = fetusNum;
    }

    /**
     * Raw status code; 0, 1 and 2 are the values that isNormal, isRisk and isException test.
     */
    public Integer getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(Integer dataStatus) {
        this.dataStatus = dataStatus;
    }

    /**
     * Raw handling status; isDealing treats exactly 0 as the dealing state.
     */
    public Integer getDoStatus() {
        return doStatus;
    }

    public void setDoStatus(Integer doStatus) {
        this.doStatus = doStatus;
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

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    /**
     * An Integer here, while the page row in MonitorPageResponse2 holds dcType as a String, so
     * values compared across the two types need converting.
     */
    public Integer getDcType() {
        return dcType;
    }

    public void setDcType(Integer dcType) {
        this.dcType = dcType;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public Long getReplydocId() {
        return replydocId;
    }

    public void setReplydocId(Long replydocId) {
        this.replydocId = replydocId;
    }

    public String getReplydocName() {
        return replydocName;
    }

    public void setReplydocName(String replydocName) {
        this.replydocName = replydocName;
    }

    public String getHealthLog() {
        return healthLog;
    }

    public void setHealthLog(String healthLog) {
        this.healthLog = healthLog;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getDsName() {
        return dsName;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    /**
     * True only when doStatus is exactly 0. The comparison with an int literal unboxes doStatus,
     * so a record whose JSON lacked doStatus throws NullPointerException here rather than
     * returning false.
     */
    public boolean isDealing(){ return doStatus == 0;}

    /**
     * Status helpers follow the field comment: 0 normal, 1 risk, 2 abnormal. Each unboxes
     * dataStatus, so a null code throws. A code outside that range, say 3, makes all three return
     * false, so callers branching through them need a fallback case.
     */
    public boolean isNormal(){ return dataStatus == 0;}
    public boolean isRisk(){ return dataStatus == 1;}
    public boolean isException(){ return dataStatus == 2;}

    /**
     * Concatenates the fields into one line; it includes tel, contactTel and the full txData
     * string, so the output can be long.
     */
    @Override
    public String toString() {
        return "MonitorFullDataResponse{" +
                "id='" + id + '\'' +
                ", dataNo=" + dataNo +
                ", serialNo='" + serialNo + '\'' +
                ", name='" + name + '\'' +
                ", age=" + age +
                ", upTime='" + upTime + '\'' +
                ", txData='" + txData + '\'' +
                ", nowYunZhou='" + nowYunZhou + '\'' +
                ", regYunZhou='" + regYunZhou + '\'' +
                ", dueDate='" + dueDate + '\'' +
                ", chanci=" + chanci +
                ", yunci=" + yunci +
                ", fetusNum=" + fetusNum +
                ", dataStatus=" + dataStatus +
                ", doStatus=" + doStatus +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", totalTime='" + totalTime + '\'' +
                ", reply='" + reply + '\'' +
                ", replyTime='" + replyTime + '\'' +
                ", regDate='" + regDate + '\'' +
                ", dcType=" + dcType +
                ", doctorName='" + doctorName + '\'' +
                ", replydocId=" + replydocId +
                ", replydocName='" + replydocName + '\'' +
                ", healthLog='" + healthLog + '\'' +
                ", tel='" + tel + '\'' +
                ", contactTel='" + contactTel + '\'' +
                '}';
    }
}
