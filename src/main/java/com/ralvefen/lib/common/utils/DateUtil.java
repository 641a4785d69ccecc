/*
 * Static date helpers: today's date as Chinese text in the GMT+8 zone, an inclusive time-range
 * check, fixed-pattern formatters, the current instant, and a seconds offset that falls back to a
 * usable date instead of throwing.
 */
package com.ralvefen.lib.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Title:DateUtil
 * Description: 时间设置工具类
 */
public class DateUtil {

    public static String stringDate() {//获取今天时间（YYYY年MM月DD日 星期WW）
        String year;//获取年
        String month;//获取月
        String day;//获取日
        String week;//获取星期
        // The zone is set before any field is read, so year, month, day and weekday are those of
        // GMT+8 whatever the device zone is.
        Calendar now = Calendar.getInstance();
        now.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        year = String.valueOf(now.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so January comes back as 0 and becomes "1"; no value is
        // zero-padded, so March gives "3", not "03".
        month = String.valueOf(now.get(Calendar.MONTH) + 1);
        day = String.valueOf(now.get(Calendar.DAY_OF_MONTH));
        week = String.valueOf(now.get(Calendar.DAY_OF_WEEK));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so 1 maps to 天 and the output
        // reads 星期天.
        if ("1".equals(week)) {
            week = "天";
        } else if ("2".equals(week)) {
            week = "一";
        } else if ("3".equals(week)) {
            week = "二";
        } else if ("4".equals(week)) {
            week = "三";
        } else if ("5".equals(week)) {
            week = "四";
        } else if ("6".equals(week)) {
            week = "五";
        } else if ("7".equals(week)) {
            week = "六";
        }
        return year + "年" + month + "月" + day + "日" + " 星期" + week;
    }


    /**
     * 判断时间是否在时间段内
     *
     * @param nowTime
     * @param beginTime
     * @param endTime
     * @return
     */
    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        Calendar date = Calendar.getInstance();// 当前时间
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();// 开始时间
        begin.setTime(beginTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);// 结束时间
        // A time strictly between the bounds counts as inside, and so does a time equal to either
        // bound to the millisecond, which makes the range inclusive at both ends; if begin is
        // after end, only those two equality cases can return true.
        if (date.after(begin) && date.before(end)) {
            return true;
        } else if (nowTime.compareTo(beginTime) == 0 || nowTime.compareTo(endTime) == 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取格式化时间
     *
     * @param d
     * @return yyyy-MM-dd
     */
    public static String parseTodd(java.util.Date d) {
        // A new SimpleDateFormat is built on every call, so no formatter state is shared between
        // threads; the text is in the JVM default zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    public static String parseToss(java.util.Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    public static String parseToms(java.util.Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(d);
    }


    /**
     * 获取亚洲时区时间
     *
     * @return
     */
    public static Date getAsia() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return calendar.getTime();
    }


    /**
     * 返回在给定时间上增加指定秒数后的时间
     *
     * @param date
     * @param timeStamp 增加的秒数
     * @return
     */
    public static Date getTsEnd(Date date, Long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        try {
            // A null date makes setTime throw; the method then returns the current time that
            // calendar2 captured on entry.
            calendar.setTime(date);
        } catch (Exception e) {
            calendar = calendar2; // 出错取系统时间
            return calendar.getTime();
        }
        try {
            // intValue keeps only the low 32 bits, so a Long outside the int range wraps; 90 moves
            // the date forward a minute and a half and -60 moves it back a minute; a null
            // timeStamp throws here, and the date is then returned unchanged.
            calendar.add(Calendar.SECOND, timeStamp.intValue()); // 时间秒数增
        } catch (Exception e2) { // 出错 取原时间
        }
        return calendar.getTime();
    }
}
