package com.belnevia.msc.openapi.parttime;

import org.apache.thrift.TEnum;

/**
 * Special position types. Reordering the constants keeps their numbers, but changing a number
 * changes the Thrift value.
 */
public enum TPtSpecial implements TEnum{
	/**
	 * 兼职特殊职位类型
	 */
    HW(0),
    PHOTO(1),
    HEALTH(2),
    BANK(3),
    RESUME(4);

    private final int value;

    private TPtSpecial(int value) {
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
    public static TPtSpecial findByValue(int value) { 
      switch (value) {
        case 0:
          return HW;
        case 1:
          return PHOTO;
        case 2:
          return HEALTH;
        case 3:
          return BANK;
        case 4:
          return RESUME;
        // Values outside 0 to 4 give null instead of an exception.
        default:
          return null;
      }
    }
  }
