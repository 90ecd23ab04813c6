package com.belnevia.msc.openapi.parttime;

import org.apache.thrift.TEnum;

/**
 * Part-time scene types. Each number is the Thrift value that findByValue maps back.
 */
public enum TPtScene implements TEnum{
	/**
	 * 兼职场景
	 */
    DEFAULT(0),
    PROMPT(1),
    SMS(2);

    private final int value;

    private TPtScene(int value) {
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
    public static TPtScene findByValue(int value) { 
      switch (value) {
        case 0:
          return DEFAULT;
        case 1:
          return PROMPT;
        case 2:
          return SMS;
        // Any value other than 0, 1 or 2 yields null, so callers must handle a missing scene.
        default:
          return null;
      }
    }
  }
