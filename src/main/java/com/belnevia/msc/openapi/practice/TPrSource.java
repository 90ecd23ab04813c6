package com.belnevia.msc.openapi.practice;

import org.apache.thrift.TEnum;

public enum TPrSource implements TEnum {
    /**
     * 自有数据
     */
    OWNED(0),

    /**
     * 外部实习数据
     */
    THIRD(1);

    private final int value;

    private TPrSource(int value) {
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
    public static TPrSource findByValue(int value) {
        // Only 0 and 1 map to constants. Any other number returns null, and TPractice.read stores
        // that null as src, replacing the OWNED default.
        switch (value)
        {
            case 0:
                return OWNED;
            case 1:
                return THIRD;
            default:
                return null;
        }
    }
}
