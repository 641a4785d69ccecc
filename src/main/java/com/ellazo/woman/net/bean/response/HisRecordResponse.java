/*
 * A paged history reply: each ListDTO keeps the raw strings from the server and adds display
 * getters that convert the week string and decode the logs, while the two picture lists start
 * empty and are filled on the client from picUrl.
 */
package com.ellazo.woman.net.bean.response;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of the woman's history records (ggbWomanHisRecord/page).
 */
public class HisRecordResponse {

    /**
     * Stays null when the reply has no list key.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One record; picUrl holds comma-separated file ids, turned into the two URL lists on the client.
     */
    public static class ListDTO {
        private String picUrl;
        private String hisYunZhou;
        private String createTime;
        private String healthLog;
        private String fetalLog;
        /**
         * Both lists start empty rather than null, so client code can add to them or iterate them
         * without a null check.
         */
        private List<String> picUrlList = new ArrayList<>();
        private List<String> picFullUrlList = new ArrayList<>();

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getHisYunZhou() {
            return hisYunZhou;
        }

        public void setHisYunZhou(String hisYunZhou) {
            this.hisYunZhou = hisYunZhou;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getHealthLog() {
            return healthLog;
        }

        public void setHealthLog(String healthLog) {
            this.healthLog = healthLog;
        }

        public String getFetalLog() {
            return fetalLog;
        }

        public void setFetalLog(String fetalLog) {
            this.fetalLog = fetalLog;
        }

        public List<String> getPicUrlList() {
            return picUrlList;
        }

        public void setPicUrlList(List<String> picUrlList) {
            this.picUrlList = picUrlList;
        }

        public List<String> getPicFullUrlList() {
            return picFullUrlList;
        }

        public void setPicFullUrlList(List<String> picFullUrlList) {
            this.picFullUrlList = picFullUrlList;
        }

        /**
         * Reuses WomenResponse.convertYunZhou, so "12,4" shows as "12周+4" and an empty value shows
         * as "".
         */
        public String getHisYunZhouConvert() {
            return WomenResponse.convertYunZhou(hisYunZhou);
        }

        /**
         * The logs are sent URL-encoded (MainHttp.addWomenHisRecord), so they are decoded here.
         */
        public String getHealthLog2() {
            return decode(healthLog);
        }

        public String getFetalLog2() {
            return decode(fetalLog);
        }

        /**
         * Null or empty gives "---"; otherwise the text is URL-decoded, so "a%20b+c" becomes "a b
         * c", because a plus sign decodes to a space.
         */
        private static String decode(String log) {
            return TextUtils.isEmpty(log) ? "---" : URLDecoder.decode(log);
        }
    }
}
