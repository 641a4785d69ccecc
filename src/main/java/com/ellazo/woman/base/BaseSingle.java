/*
 * Process-wide static holders for the current user, device and recorded data. Only the device name
 * and MAC are persisted, through SPUtils under the keys devName and devMac.
 */
package com.ellazo.woman.base;

import com.ralvefen.lib.common.utils.SPUtils;
import com.ellazo.woman.net.bean.response.UserInfoResponse;
import com.ellazo.woman.utils.lkn.Listener;

import java.util.ArrayList;

public class BaseSingle {

	public static UserInfoResponse myInfoData;
	public static String devName = "";
	public static String devMac = "";
	public static String token = "";
	public static int uid;
	public static String tmpRecordFname = "";

	public static ArrayList<int[]> tdList = new ArrayList<>();
	public static Listener.TimeData[] cacheFrDatas;


	/**
	 * Writes only to preferences and leaves the static devName and devMac fields as they were, so
	 * read saved values through the getters.
	 */
	public static void setBle(String name,String mac) {
		SPUtils.setStringData("devName", name);
		SPUtils.setStringData("devMac", mac);
	}

	public  static String getDevName(){
		return SPUtils.getStringData("devName");
	}

	public  static String getDevMac(){
		return SPUtils.getStringData("devMac");
	}


}
