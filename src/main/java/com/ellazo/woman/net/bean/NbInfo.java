/*
 * Holds device fields; the JSONField pattern sets how fastjson writes and parses lastOnTime.
 */
package com.ellazo.woman.net.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.time.LocalDateTime;

public class NbInfo {
    private long id;
    private String deviceNo;
    private Integer parkingState;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime lastOnTime;
}
