package com.belnevia.msc.openapi.practice;

import org.apache.thrift.TEnum;

/**
 * 订单状态
 */
public enum TPrOrderStatus implements TEnum {
    /**
     * 请求加入
     */
    JOIN(0),

    /**
     * 已读
     */
    READ(1),

    /**
     * 拒绝
     */
    REJECT(2),

    /**
     * 收藏
     */
    FAVOR(3),

    /**
     * 邀请面试
     */
    INTVIEW(4);

    private final int value;

    private TPrOrderStatus(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this enum value, as defined in the Thrift IDL.
     */
    public int getValue() {
        return value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     * @return null if the value is not found.
     */
    public static TPrOrderStatus findByValue(int value) {
        // Any number outside 0 to 4 returns null, and TPrOrder.read stores that null as the
        // status. These numbers are sent on the wire, so existing ones must not be renumbered.
        switch (value)
        {
            case 0:
                return JOIN;
            case 1:
                return READ;
            case 2:
                return REJECT;
            case 3:
                return FAVOR;
            case 4:
                return INTVIEW;
            default:
                return null;
        }
    }
}
