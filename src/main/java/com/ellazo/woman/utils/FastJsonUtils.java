/*
 * Converts objects to JSON text and parses JSON text back into an object of the given class, using
 * fastjson.
 */
package com.ellazo.woman.utils;

import com.alibaba.fastjson.JSON;

public class FastJsonUtils {

    public static String convertObjectToJSON(Object object) {
        return JSON.toJSONString(object);
    }

    public static Object convertJSONToObject(String json, Class<?> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
