package com.belnevia.msc.openapi.parttime;

import org.apache.thrift.TEnum;

/**
 * 工资结算类型
 */
public enum TClearingType implements TEnum {
  /**
   * These numbers are the Thrift wire values. Renumbering or adding a constant needs a matching
   * case in findByValue.
   */
  DAILY(0),
  WEEKLY(1),
  MONTHLY(2),
  WORKED(3);

  private final int value;

  private TClearingType(int value) {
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
  public static TClearingType findByValue(int value) { 
    switch (value) {
      case 0:
        return DAILY;
      case 1:
        return WEEKLY;
      case 2:
        return MONTHLY;
      case 3:
        return WORKED;
      default:
        // An unknown integer yields null rather than an exception, so callers must handle null.
        return null;
    }
  }
}
