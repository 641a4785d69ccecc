package com.ellazo.woman.net.bean.response;

/**
 * The monitor the woman may use (ggbWomenUser/ValidDev): devNo is the monitor's advertised Bluetooth name, devType its protocol variant.
 */
public class ValidDevResponse {

    private String devNo;
    private int devType;

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }
}
