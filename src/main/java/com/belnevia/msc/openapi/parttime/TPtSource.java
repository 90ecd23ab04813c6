package com.belnevia.msc.openapi.parttime;

import org.apache.thrift.TEnum;

/**
 * Source types of position data, identified by their numbers rather than their names.
 */
public enum TPtSource implements TEnum{
	/**
	 * 兼职职位数据来源类型
	 */
    OWNED(0),
    THIRD(1),
    BD(2),
    OTHER(3);

    private final int value;

    private TPtSource(int value) {
      this.value = value;
    }

    /**
     * Get the integer value of this enum value, as defined in the Thrift IDL.
     */
    public int getValue() {
      return value;
    }
    
    /**
     * Find the enum type by its integer value, as defined in the Thrift IDL.
     * @return null if the value is not found.
     */
    public static TPtSource findByValue(int value) { 
      switch (value) {
        case 0:
          return OWNED;
        case 1:
          return THIRD;
        case 2:
          return BD;
        case 3:
          return OTHER;
        // Values outside 0 to 3 give null instead of an exception.
        default:
          return null;
      }
    }
  }
