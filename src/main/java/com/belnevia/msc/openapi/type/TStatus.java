package com.belnevia.msc.openapi.type;

import org.apache.thrift.TEnum;

/**
 * Status of a user, a content, a file or a message, and the audit state of an employer. The
 * numbers, not the ordinals, go on the wire; ENABLED is 0, the default the structs start from.
 */
public enum TStatus implements TEnum {
    /**
     * Enabled (0)
     */
    ENABLED(0),

    /**
     * Disabled (1)
     */
    DISABLED(1),

    /**
     * Auditing (2)
     */
    AUDITING(2),

    /**
     * Rejected (3)
     */
    REJECTED(3);

    private final int value;

    /**
     * 构造器
     * 
     * @param val
     */
    private TStatus(int val) {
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
    public static TStatus findByValue(int value) {
        // Numbers with no constant return null.
        switch (value) {
        case 0:
            return ENABLED;
        case 1:
            return DISABLED;
        case 2:
            return AUDITING;
        case 3:
            return REJECTED;
        default:
            return null;
        }
    }
}
