/*
 * Update-check bean read as its own envelope, so the server's data object carries these same
 * fields; it has only getters and setters and makes no decisions itself.
 */
package com.ellazo.woman.net.bean.response;

/**
 * The newest app version (ggbAppVersion/checkVersion); isMust 1 forces the update.
 */
public class AppVersion extends BaseResponse<AppVersion> {

    private String id;
    /**
     * Integer rather than int, so a reply without the key leaves null instead of 0; check for null
     * before unboxing it for a comparison.
     */
    private Integer versionCode;
    /**
     * Also an Integer and so possibly null; only the value 1 has a documented meaning.
     */
    private Integer isMust;
    private String versionName;
    private String remark;
    /**
     * Where the new package is fetched from.
     */
    private String downUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public Integer getIsMust() {
        return isMust;
    }

    public void setIsMust(Integer isMust) {
        this.isMust = isMust;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
