/*
 * A fixed set of device kinds, each tied to an int code from 0 to 5, exposed through getValue and
 * mapped back by findByValue.
 */
package com.belnevia.msc.openapi.type;

import org.apache.thrift.TEnum;

public enum TDeviceType implements TEnum {
    /**
     * Unknown (0)
     */
    UNKNOWN(0),

    /**
     * Android (1)
     */
    ANDROID(1),

    /**
     * IOS (2)
     */
    IOS(2),

    /**
     * IOS_EP (3)
     */
    IOS_EP(3),

    /**
     * WP (4)
     */
    WP(4),

    /**
     * PC (5)
     */
    PC(5);

    private final int value;

    /**
     * 构造器
     * 
     * @param val
     */
    private TDeviceType(int val) {
        this.value = val;
    }

    /**
     *  枚举转换
     * @return
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     *  枚举
     * @param value
     * @return
     */
    public static TDeviceType findByValue(int value) {
        // The inverse of getValue; any code outside 0 to 5, such as 6 or -1, returns null instead
        // of throwing, so callers must handle null.
        switch (value) {
        case 0:
            return UNKNOWN;
        case 1:
            return ANDROID;
        case 2:
            return IOS;
        case 3:
            return IOS_EP;
        case 4:
            return WP;
        case 5:
            return PC;
        default:
            return null;
        }
    }
}
