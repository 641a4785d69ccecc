package com.ellazo.woman.net.bean;

/**
 * Values for WSMsgInfo.cmd.
 */
public interface WSCmdEnum {

   final static int cmd_heart = 1; //心跳

   final static int cmd_hand = 2; //握手

   final static int cmd_c_pull = 3; //拉取

   final static int cmd_s_notice = 4; //通知

   final static int cmd_s_push = 5; //推送

}
