/*
 * Singleton wrapper around SPUtils for the login token, uid, a device name and two agreement
 * flags. Every getter re-reads preferences and overwrites its field, so preferences stay the
 * source of truth and the fields only echo the last value read or written. clear() blanks the
 * token and sets uid to -1, and BaseActivity calls it when the token check fails.
 */
package com.ellazo.woman.base;

import com.ralvefen.lib.common.utils.SPUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 保存用户登入信息，持久化存储。
 */
public class LongSession {
    /**
     * Both constructors are public, so instances other than get() can exist, and neither writes
     * anything to preferences.
     */
    public LongSession() {
    }

    private static class Instance {
        private static final LongSession ls = new LongSession();
    }

    public static LongSession get(){
        return Instance.ls;
    }

    private String token;
    private Long uid;
    private String bleName;
    private int agreement = 0;
    private int knowableAgreement = 0;

    public int getAgreement(){
        agreement = SPUtils.getIntData("agreement");
        return agreement;
    }

    public void setAgreement(int agreement){
        this.agreement = agreement;
        SPUtils.setIntData("agreement",agreement);
    }

    public int getKnowableAgreement(){
        knowableAgreement = SPUtils.getIntData("knowableAgreement");
        return knowableAgreement;
    }

    public void setKnowableAgreement(int agreement){
        this.knowableAgreement = agreement;
        SPUtils.setIntData("knowableAgreement",agreement);
    }

    public LongSession(String token, Long uid) {
        this.token = token;
        this.uid = uid;
    }

    /**
     * Persists the token before the uid and returns this for chaining.
     */
    public LongSession setSession(String token, Long uid){
        setToken(token);
        setUid(uid);
        return this;
    }

    public boolean existToken(){
        token = SPUtils.getStringData("token");
        // isNotBlank also rejects whitespace, so a stored " " reports no token.
        return StringUtils.isNotBlank(token);
    }

    /**
     * The agreement flags and bleName are left untouched, so they survive a logout.
     */
    public LongSession clear(){
        SPUtils.setStringData("token","");
        SPUtils.setlongData("uid",-1L);
        return this;
    }

    public String getToken(){
        token = SPUtils.getStringData("token");
        return token;
    }

    public void setToken(String token){
        this.token = token;
        SPUtils.setStringData("token",token);
    }

    public Long getUid(){
        uid = SPUtils.getlongData("uid");
        return uid;
    }

    public void setUid(Long uid){
        this.uid = uid;
        SPUtils.setlongData("uid",uid);
    }

    public void setBleName(String bleName){
        this.bleName = bleName;
        SPUtils.setStringData("bleName",bleName);
    }

    public String getBleName(){
        bleName = SPUtils.getStringData("bleName");
        return bleName;
    }


}
