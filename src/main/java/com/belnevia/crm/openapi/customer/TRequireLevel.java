package com.belnevia.crm.openapi.customer;

import org.apache.thrift.TEnum;

/**
 * 需求等级
 */
public enum TRequireLevel implements TEnum {
    
    /**
     * 未选择
     */
    UNKNOWN(0),
    
    /**
     * A级
     */
    A(1),
    
    /**
     * B级
     */
    B(2),
    
    /**
     * C级
     */
    C(3),
    
    /**
     * D级
     */
    D(4);
    
    /**
     * Wire value. Renumbering breaks levels stored or sent by peers.
     */
    private final int value;
    private TRequireLevel(int value) {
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
    public static TRequireLevel findByValue(int value) { 
        // 0 still maps to UNKNOWN. Only values outside 0 to 4, such as 5, return null.
        switch (value) {
        case 0:
          return UNKNOWN;
        case 1:
          return A;
        case 2:
          return B;
        case 3:
          return C;
        case 4:
          return D;
        default:
          return null;
        }
    }
}
