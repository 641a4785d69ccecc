package com.ellazo.woman.utils;

/**
 * Checks of what the user types.
 */
public class RegexUtils {

    /**
     * A valid 18-character ID number: a plausible birth date and the right check character
     * (0-9 or X, lower-case x allowed).
     */
    public static boolean correctId(String id) {
        return id != null && com.blankj.utilcode.util.RegexUtils.isIDCard18Exact(id.toUpperCase());
    }
}
