package com.belnevia.crm.openapi.customer;

import org.apache.thrift.TEnum;

/**
 * 沟通结果类型
 */
public enum TResultType implements TEnum {
    
    /**
     * 完成
     */
    DONE(0),
    
    /**
     * 下次联系
     */
    NEXT_TIME(1),
    
    /**
     * 失败
     */
    FAILED(2);
    
    /**
     * Wire value. Renumbering breaks results sent by peers.
     */
    private final int value;
    private TResultType(int value) {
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
    public static TResultType findByValue(int value) { 
        // Values outside 0 to 2 return null rather than throwing, so callers must check for it.
        switch (value) {
        case 0:
          return DONE;
        case 1:
          return NEXT_TIME;
        case 2:
          return FAILED;
        default:
          return null;
        }
    }
}
