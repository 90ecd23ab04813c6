/*
 * Three gender values with int codes 0 to 2, exposed through getValue and looked up by
 * findByValue.
 */
package com.belnevia.msc.openapi.type;

import org.apache.thrift.TEnum;

public enum TGender implements TEnum {
    /**
     * Male (0)
     */
    MALE(0),

    /**
     * Female (1)
     */
    FEMALE(1),

    /**
     * Unknown (2)
     */
    UNKNOWN(2);

    private final int value;

    /**
     * 构造器
     * 
     * @param val
     */
    private TGender(int val) {
        this.value = val;
    }

    /**
     * 枚举转换
     * 
     * @return
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * 枚举
     * 
     * @param value
     * @return
     */
    public static TGender findByValue(int value) {
        // Returns null for any code outside 0 to 2. UNKNOWN is 2 here but 0 in TDeviceType, so
        // codes do not line up across these enums.
        switch (value) {
        case 0:
            return MALE;
        case 1:
            return FEMALE;
        case 2:
            return UNKNOWN;
        default:
            return null;
        }
    }
}
