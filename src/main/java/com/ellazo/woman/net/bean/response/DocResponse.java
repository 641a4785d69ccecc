/*
 * One entry of the doctor list returned for a hospital: an id, which is what gets sent back when
 * the entry is chosen, and a display name.
 */
package com.ellazo.woman.net.bean.response;

/**
 * A doctor of the selected hospital (ggbHisDoctor/listByHis).
 */
public class DocResponse {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
