/*
 * The profile bean that the client shows and edits and then sends back: plain server fields, three
 * boolean flags, a client-only editMode flag kept out of JSON, and display getters that put a
 * placeholder in place of an empty value. convertYunZhou turns a "weeks,days" string into the
 * shown form and is also used by HisRecordResponse.
 */
package com.ellazo.woman.net.bean.response;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The woman's profile (ggbWomenUser/viewZdWomen), edited on the client and sent back by editWomen.
 */
public class WomenResponse {

    private String womanId;
    private String account;
    private String name;
    private String tel;
    private String idCard;
    private String age;
    /**
     * The ids of the chosen hospital and doctor are kept next to their names; the name fields are
     * only for display.
     */
    private String hisId;
    private String hisName;
    private String doctorId;
    private String doctorName;
    private String hstatus;
    private String dueDate;
    /**
     * Both pregnancy-week fields hold "weeks,days" strings and are shown through convertYunZhou.
     */
    private String regYunZhou;
    private String nowYunZhou;
    /**
     * Integer rather than int, so a count the server leaves out stays null instead of reading as
     * 0.
     */
    private Integer yunci;
    private Integer chanci;
    private Integer fetusNum;
    /**
     * Three server flags; a reply without a key leaves that flag false.
     */
    private boolean completeInfo;
    private boolean contacts;
    private boolean record;
    private boolean editMode;

    public String getWomanId() {
        return womanId;
    }

    public void setWomanId(String womanId) {
        this.womanId = womanId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHisId() {
        return hisId;
    }

    public void setHisId(String hisId) {
        this.hisId = hisId;
    }

    public String getHisName() {
        return hisName;
    }

    public void setHisName(String hisName) {
        this.hisName = hisName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHstatus() {
        return hstatus;
    }

    public void setHstatus(String hstatus) {
        this.hstatus = hstatus;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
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

    public Integer getYunci() {
        return yunci;
    }

    public void setYunci(Integer yunci) {
        this.yunci = yunci;
    }

    public Integer getChanci() {
        return chanci;
    }

    public void setChanci(Integer chanci) {
        this.chanci = chanci;
    }

    public Integer getFetusNum() {
        return fetusNum;
    }

    public void setFetusNum(Integer fetusNum) {
        this.fetusNum = fetusNum;
    }

    public boolean isCompleteInfo() {
        return completeInfo;
    }

    public void setCompleteInfo(boolean completeInfo) {
        this.completeInfo = completeInfo;
    }

    public boolean isContacts() {
        return contacts;
    }

    public void setContacts(boolean contacts) {
        this.contacts = contacts;
    }

    public boolean isRecord() {
        return record;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }

    /**
     * Set on the client while the profile is edited; never sent or read as JSON.
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * The setter carries the annotation as well, because fastjson looks at the getter when writing
     * and at the setter when reading; marking both keeps the key out in either direction.
     */
    @JSONField(serialize = false, deserialize = false)
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public String getIdCard2() {
        // An empty id card shows the input prompt text instead of a blank.
        return TextUtils.isEmpty(idCard) ? "请输入身份证号" : idCard;
    }

    public String getAge2() {
        // Age and doctor name fall back to "---" when they are null or empty.
        return TextUtils.isEmpty(age) ? "---" : age;
    }

    public String getDoctorName2() {
        return TextUtils.isEmpty(doctorName) ? "---" : doctorName;
    }

    /**
     * Both converted getters go through convertYunZhou, so "28,3" shows as "28周+3".
     */
    public String getNowYunZhouConvert() {
        return convertYunZhou(nowYunZhou);
    }

    public String getRegYunZhouConvert() {
        return convertYunZhou(regYunZhou);
    }

    /**
     * "weeks,days" as shown: "28,3" gives "28周+3".
     */
    static String convertYunZhou(String yunZhou) {
        // Null or empty returns "" rather than "周+0", so an unknown week shows as a blank.
        if (TextUtils.isEmpty(yunZhou)) {
            return "";
        }
        // Only the first two parts are used: "28" gives "28周+0" and "28,3,1" gives "28周+3". The
        // method is package-private so HisRecordResponse can call it.
        String[] parts = yunZhou.split(",");
        return parts[0] + "周+" + (parts.length > 1 ? parts[1] : "0");
    }
}
