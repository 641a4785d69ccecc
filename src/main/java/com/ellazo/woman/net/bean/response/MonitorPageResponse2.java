/*
 * Carries one page of fetal heart monitoring records: the outer class holds the row list plus the
 * paging numbers total, pageNum and current, and the nested ListResponse holds one summary row per
 * record. fastjson fills both levels from the keys named in @JSONField, building each list element
 * as a ListResponse from the generic type. Nothing checks that the list size agrees with total or
 * that the page numbers are in range; they pass through as sent. Row helpers turn the numeric
 * dataStatus into booleans, and the page's toString nests each row's toString.
 */
package com.ellazo.woman.net.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Page wrapper; list stays null when the server omits the key, so callers iterating it should
 * check first.
 */
@SuppressWarnings({"unused", "StringBufferMayBeStringBuilder"})
public class MonitorPageResponse2 extends BaseResponse<MonitorPageResponse2> {

    // The generic element type tells the deserializer to build each array item as a ListResponse
    // row.
    @JSONField(name = "list")
    private List<ListResponse> list;
    // Paging numbers are boxed Integers and remain null when missing, so unboxing them needs a
    // null check.
    @JSONField(name = "total")
    private Integer total;
    @JSONField(name = "pageNum")
    private Integer pageNum;
    @JSONField(name = "current")
    private Integer current;

    // Returns the stored List itself, not a copy, so changes made by a caller show up in this
    // response.
    public List<ListResponse> getList() {
        return list;
    }

    public void setList(List<ListResponse> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    // Includes list, whose own toString calls ListResponse.toString on each row, so a full page
    // produces one very long line.
    @Override
    public String toString() {
        return "MonitorPageResponse2{" +
                "list=" + list +
                ", total=" + total +
                ", pageNum=" + pageNum +
                ", current=" + current +
                '}';
    }

    // One record as it appears in a page: a smaller field set than MonitorFullDataResponse, adding
    // devMac and replay but without age, pregnancy counts, health log or phone numbers. Rows are
    // filled independently by fastjson and share no state.
    @SuppressWarnings({"unused", "StringBufferMayBeStringBuilder"})
    public static class ListResponse {

        // A String like the full record's id, so a row and its full record can be matched with
        // equals.
        @JSONField(name = "id")
        private String id;
        /**
         * 胎心监护数据编号
         */
        @JSONField(name = "dataNo")
        private String dataNo;
        /**
         * 设备mac地址
         */
        @JSONField(name = "devMac")
        private String devMac;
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
         * 监测状态(0正常,1风险,2异常)
         */
        @JSONField(name = "dataStatus")
        private Integer dataStatus;
        /**
         * 处理状态(已处理,未处理)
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
         * 上传时间
         */
        @JSONField(name = "upTime")
        private String upTime;
        /**
         * 原始数据
         */
        @JSONField(name = "txData")
        private String txData;
        /**
         * 月经孕周
         */
        @JSONField(name = "regYunZhou")
        private String regYunZhou;
        /**
         * 当前孕周
         */
        @JSONField(name = "nowYunZhou")
        private String nowYunZhou;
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
        // Separate from reply: each is filled only from its own JSON key and nothing copies one
        // into the other, so readers must check whichever key the server actually sends.
        @JSONField(name = "replay")
        private String replay;

        // 监护类型
        @JSONField(name = "dcType")
        private String dcType;
        @JSONField(name = "doctorName")
        private String doctorName; // 复检医生
        @JSONField(name = "replydocId")
        private Long replydocId; // 回复的医生ID
        @JSONField(name = "replydocName")
        private String replydocName; // 回复的医生

        @JSONField(name = "regDate")
        private String regDate; // 登记时间
        // No @JSONField, so default property naming decides its key; unlike in the full record,
        // toString here prints it.
        private String dsName;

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

        public String getDevMac() {
            return devMac;
        }

        public void setDevMac(String devMac) {
            this.devMac = devMac;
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

        // Raw 0, 1 or 2 code that the helpers at the end of the class test.
        public Integer getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(Integer dataStatus) {
            this.dataStatus = dataStatus;
        }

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

        public String getUpTime() {
            return upTime;
        }

        public void setUpTime(String upTime) {
            this.upTime = upTime;
        }

        public String getTxData() {
            return txData;
        }

        public void setTxData(String txData) {
            this.txData = txData;
        }

        public String getRegYunZhou() {
            return regYunZhou;
        }

        public void setRegYunZhou(String regYunZhou) {
            this.regYunZhou = regYunZhou;
        }

        public String getNowYunZhou() {
            return nowYunZhou;
        }

        public void setNowYunZhou(String nowYunZhou) {
            this.nowYunZhou = nowYunZhou;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getReplay() {
            return replay;
        }

        public void setReplay(String replay) {
            this.replay = replay;
        }

        // A String here but an Integer in MonitorFullDataResponse, so equal types can arrive in
        // two forms.
        public String getDcType() {
            return dcType;
        }

        public void setDcType(String dcType) {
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

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getDsName() {
            return dsName;
        }

        public void setDsName(String dsName) {
            this.dsName = dsName;
        }

        // True only for dataStatus 0. The comparison unboxes the Integer, so a row without
        // dataStatus throws NullPointerException.
        public boolean isNormal() {
            return this.dataStatus == 0;
        }

        // Code 1 means risk; with code 1, isNormal and isException both return false.
        public boolean isRisk() {
            return this.dataStatus == 1;
        }

        // Code 2 means abnormal; any other value, such as 3, leaves all three helpers false.
        public boolean isException() {
            return this.dataStatus == 2;
        }

        // Quotes every String field, dataNo included, and lists dsName, so rows and pages can be
        // read apart in logs.
        @Override
        public String toString() {
            return "ListResponse{" +
                    "id='" + id + '\'' +
                    ", dataNo='" + dataNo + '\'' +
                    ", devMac='" + devMac + '\'' +
                    ", serialNo='" + serialNo + '\'' +
                    ", name='" + name + '\'' +
                    ", dataStatus=" + dataStatus +
                    ", doStatus=" + doStatus +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", totalTime='" + totalTime + '\'' +
                    ", upTime='" + upTime + '\'' +
                    ", txData='" + txData + '\'' +
                    ", regYunZhou='" + regYunZhou + '\'' +
                    ", nowYunZhou='" + nowYunZhou + '\'' +
                    ", replyTime='" + replyTime + '\'' +
                    ", reply='" + reply + '\'' +
                    ", replay='" + replay + '\'' +
                    ", dcType='" + dcType + '\'' +
                    ", doctorName='" + doctorName + '\'' +
                    ", replydocId=" + replydocId +
                    ", replydocName='" + replydocName + '\'' +
                    ", regDate='" + regDate + '\'' +
                    ", dsName='" + dsName + '\'' +
                    '}';
        }
    }

}
