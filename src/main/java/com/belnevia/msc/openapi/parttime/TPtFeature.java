package com.belnevia.msc.openapi.parttime;

import org.apache.thrift.TEnum;

/**
 * The numbers, not the declaration order, are the wire encoding. Reordering constants is harmless,
 * but changing a number breaks peers that still send the old one.
 */
public enum TPtFeature implements TEnum {
  INSURANCE(0),
  COMPENSATE(1),
  CERTIFIED(2),
  FREE(3);

  private final int value;

  private TPtFeature(int value) {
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
  public static TPtFeature findByValue(int value) { 
    switch (value) {
      case 0:
        return INSURANCE;
      case 1:
        return COMPENSATE;
      case 2:
        return CERTIFIED;
      case 3:
        return FREE;
      default:
        return null;
    }
  }
}
