package com.belnevia.crm.openapi.customer;

import org.apache.thrift.TEnum;

/**
 * 客户来源
 */
public enum TCustomerSource implements TEnum {
    
    /**
     * 到访
     */
    SITE_VISIT(0),
    
    /**
     * 网络
     */
    ONLINE_VISIT(1);
    
    /**
     * Wire value. Changing it breaks peers that still send the old number.
     */
    private final int value;
    private TCustomerSource(int value) {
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
    public static TCustomerSource findByValue(int value) { 
        // Any value other than 0 or 1 returns null, so callers must handle a missing source.
        switch (value) {
        case 0:
          return SITE_VISIT;
        case 1:
          return ONLINE_VISIT;
        default:
          return null;
        }
    }
}
