/*
 * Adds to commons-lang NumberUtils null-or-zero checks for boxed numbers, plus defaulting helpers
 * that return a fallback when the value is null or zero.
 */
package com.belnevia.msc.b.utils;

import org.apache.commons.lang3.math.NumberUtils;

public class NumUtils extends NumberUtils {

    public static boolean isEmpty(Byte data) {
        return data == null || data == 0;
    }
    
    public static boolean isNotEmpty(Byte data) {
        return !isEmpty(data);
    }
    
    public static boolean isEmpty(Short data) {
        return data == null || data == 0;
    }
    
    public static boolean isNotEmpty(Short data) {
        return !isEmpty(data);
    }
    
    public static boolean isEmpty(Integer data) {
        return data == null || data == 0;
    }
    
    public static boolean isNotEmpty(Integer data) {
        return !isEmpty(data);
    }
    
    public static boolean isEmpty(Long data) {
        return data == null || data == 0;
    }
    
    public static boolean isNotEmpty(Long data) {
        return !isEmpty(data);
    }
    
    public static boolean isEmpty(Double data) {
        // Doubles within 1e-7 of zero also count as empty, so 5e-8 is treated like null.
        return data == null || (Math.abs(data) < 1e-7);
    }
    
    public static boolean isNotEmpty(Double data) {
        return !isEmpty(data);
    }
    
    public static int defaultInteger(Integer data, int defaultVl) {
        // Zero is replaced just as null is, so defaultInteger(0, 10) returns 10.
        return isEmpty(data) ? defaultVl : data;
    }
    
    public static short defaultShort(Short data, short defaultVl) {
        return isEmpty(data) ? defaultVl : data;
    }
    
    public static double defaultDouble(Double data, double defaultVl) {
        return isEmpty(data) ? defaultVl : data;
    }
    
    public static long defaultLong(Long data, long defaultVl) {
        return isEmpty(data) ? defaultVl : data;
    }
}
