/*
 * Turns a distance in metres into a short display label of under one kilometre, a rounded
 * kilometre count, or over thirty kilometres.
 */
package com.belnevia.widget.utils;

public class LocationUtility {

    private static final String M = "<1km"; // M单位 1000m以内的
    private static final String KM = "km"; // KM单位 1000m以外的
    private static final String KM_UP = "30km"; // 最远只显示30km以上的
    private static final int MIN_DISTANCE = 1000; // 单位M
    private static final int MAX_DISTANCE = 30000;
    private static final String PREFIX = ">";

    /*
     * 返回以设定好了格式的距离。 距离小于1000M是：<1km 距离1000M-30000M是：xxkm 距离>30000M是：>30km
     */
    public static String getFormatDistance(Integer distance) {
        String result;
        // Null or zero gives an empty label; a negative value falls through to "<1km".
        if (distance == null || distance == 0) {
            result = "";
        } else {
            if (distance > MAX_DISTANCE) {

                // Anything above 30000 m gives ">30km".
                result = PREFIX + KM_UP;
            } else {

                // Example: 1499 becomes 1.499 and rounds to "1km", 1500 gives "2km" and 30000
                // gives "30km"; exactly 1000 is not above MIN_DISTANCE and gives "<1km".
                if (distance > MIN_DISTANCE && distance <= MAX_DISTANCE) {
                    float tmp = (float) distance / 1000;
                    // 四舍五入
                    result = Math.round(tmp) + KM;
                } else {

                    result = M;
                }
            }
        }
        return result;
    }

}
