/*
 * Shared storage constants: a data folder under external storage and a file suffix.
 */
package com.ellazo.woman.base;

import android.os.Environment;

public class BaseFile {

    /*app文件根目录 存放胎心数据data*/
    public static String localFileDir = Environment.getExternalStorageDirectory()+"/ggbtj/data";
    //胎心文件后缀
    public static String fhrFileSuffix = ".fhr";

}
