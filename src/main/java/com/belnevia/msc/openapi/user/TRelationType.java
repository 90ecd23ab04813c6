package com.belnevia.msc.openapi.user;

import org.apache.thrift.TEnum;

public enum TRelationType implements TEnum {
    /**
     * These numbers are the wire values; renumbering them breaks decoding against the other side.
     */
    FOLLOW(0), FAN(1), BAN(2);
    
    private final int value;
    
    TRelationType(int value) {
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
    public static TRelationType findByValue(int value) {
        switch (value) {
            case 0: 
                return FOLLOW;
            case 1: 
                return FAN;
            case 2: 
                return BAN;
            default: 
                // An unknown wire value yields null, not an exception.
                return null;
        }
    }
}
