package com.ellazo.woman.utils;

import java.util.Calendar;

public class AgeUtil {

    /**
     * Age in whole years today from the birth date in digits 7-14 (yyyyMMdd) of an 18-character
     * ID number; 0 when the number is too short or the date is not digits.
     */
    public static int getAgeByIDNumber(String id18) {
        if (id18 == null || id18.length() < 14) {
            return 0;
        }
        int year;
        int month;
        int day;
        try {
            year = Integer.parseInt(id18.substring(6, 10));
            month = Integer.parseInt(id18.substring(10, 12));
            day = Integer.parseInt(id18.substring(12, 14));
        } catch (NumberFormatException e) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }
}
