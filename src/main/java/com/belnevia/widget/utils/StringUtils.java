package com.belnevia.widget.utils;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * str, or defaultStr when str is null.
     */
    public static String defaultString(String str, String defaultStr) {
        return str == null ? defaultStr : str;
    }

    /**
     * Length in whole characters where a Chinese (non-ASCII) character counts 1 and an ASCII
     * character counts half, rounded up: "ab" is 1, "abc" is 2, "中文" is 2. Null counts 0.
     */
    public static int count(String str) {
        if (str == null) {
            return 0;
        }
        int halves = 0;
        for (int i = 0; i < str.length(); i++) {
            halves += str.charAt(i) < 128 ? 1 : 2;
        }
        return (halves + 1) / 2;
    }
}
