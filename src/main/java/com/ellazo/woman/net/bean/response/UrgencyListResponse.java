package com.ellazo.woman.net.bean.response;

/**
 * An emergency contact of the woman (ggbContacts/getListByRId), with the keys the add and edit forms send.
 */
public class UrgencyListResponse {

    private String id;
    private String relType;
    private String name;
    private String tel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelType() {
        return relType;
    }

    public void setRelType(String relType) {
        this.relType = relType;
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
}
