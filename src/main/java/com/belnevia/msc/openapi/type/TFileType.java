/*
 * A fixed set of file kinds, each tied to an int code from 0 to 6; TFile writes a kind through
 * getValue and reads it back through findByValue.
 */
package com.belnevia.msc.openapi.type;

import org.apache.thrift.TEnum;

public enum TFileType implements TEnum {
    /**
     * Bin (0)
     */
    BIN(0),

    /**
     * Text (1)
     */
    TEXT(1),

    /**
     * Image (2)
     */
    IMAGE(2),

    /**
     * Audio (3)
     */
    AUDIO(3),

    /**
     * Video (4)
     */
    VIDEO(4),

    /**
     * Doc (5)
     */
    DOC(5),

    /**
     * Zip (6)
     */
    ZIP(6);

    private final int value;

    /**
     * 构造器
     * 
     * @param val
     */
    private TFileType(int val) {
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
    public static TFileType findByValue(int value) {
        // The inverse of getValue for codes 0 to 6; any other code, such as 7, returns null, which
        // TFile.read then stores as a null type.
        switch (value) {
        case 0:
            return BIN;
        case 1:
            return TEXT;
        case 2:
            return IMAGE;
        case 3:
            return AUDIO;
        case 4:
            return VIDEO;
        case 5:
            return DOC;
        case 6:
            return ZIP;
        default:
            return null;
        }
    }
}
