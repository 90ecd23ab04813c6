package com.belnevia.msc.openapi.parttime;

import org.apache.thrift.TEnum;

/**
 * 甲方认证类型
 */
public enum TEmAuditType implements TEnum {
  /**
   * These wire values match the 0/1/2 listed on TEmployer.getAuditType. Keep both in step.
   */
  NONE(0),
  REAL(1),
  INFO(2);

  private final int value;

  private TEmAuditType(int value) {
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
  public static TEmAuditType findByValue(int value) { 
    switch (value) {
      case 0:
        return NONE;
      case 1:
        return REAL;
      case 2:
        return INFO;
      default:
        // An unknown value returns null. TEmployer.read then stores a null audit type.
        return null;
    }
  }
}
