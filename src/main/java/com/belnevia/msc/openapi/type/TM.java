package com.belnevia.msc.openapi.type;

import org.apache.thrift.TEnum;

/**
 * A part of the day, as a free time slot of TFreeTime. The numbers, not the ordinals, go on the
 * wire.
 */
public enum TM implements TEnum {
    /**
     * Morning (0)
     */
    MORNING(0),

    /**
     * Afternoon (1)
     */
    AFTERNOON(1),

    /**
     * Evening (2)
     */
    EVENING(2);

    private final int value;

    /**
     * 构造器
     * 
     * @param val
     */
    private TM(int val) {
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
    public static TM findByValue(int value) {
        // Numbers with no constant return null.
        switch (value) {
        case 0:
            return MORNING;
        case 1:
            return AFTERNOON;
        case 2:
            return EVENING;
        default:
            return null;
        }
    }
}
