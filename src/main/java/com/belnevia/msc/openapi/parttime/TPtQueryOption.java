package com.belnevia.msc.openapi.parttime;

import org.apache.thrift.TEnum;

/**
 * Query options sent as I32 in field 3 of TPtQuery. The numbers are the wire values, so
 * renumbering a constant changes what peers receive.
 */
public enum TPtQueryOption implements TEnum{
	/**
	 * 兼职职位查询选项
	 */
    DEFAULT(0),
    NEAREST(1),
    HIGH(2),
    DAILY(3),
    WEEKEND(4),
    CUTOFF(5),
    PUBLISHED(6);

    private final int value;

    private TPtQueryOption(int value) {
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
    public static TPtQueryOption findByValue(int value) { 
      switch (value) {
        case 0:
          return DEFAULT;
        case 1:
          return NEAREST;
        case 2:
          return HIGH;
        case 3:
          return DAILY;
        case 4:
          return WEEKEND;
        case 5:
          return CUTOFF;
        case 6:
          return PUBLISHED;
        // Values outside 0 to 6 map to null rather than throwing.
        default:
          return null;
      }
    }
  }
