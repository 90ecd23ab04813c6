package com.belnevia.crm.openapi.customer;

import org.apache.thrift.TEnum;

/**
 * Each value is the i32 written on the wire; renumbering breaks decoding of existing data.
 */
public enum TCustomeType implements TEnum {
  VALUABLE(0), 
  WORTHLESS(1), 
  BLACKLIST(2); 

  private final int value;

  private TCustomeType(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value.
   * 
   * @return null if the value is not found.
   */
  public static TCustomeType findByValue(int value) { 
    // Unknown codes map to null rather than throwing.
    switch (value) {
      case 0:
        return VALUABLE;
      case 1:
        return WORTHLESS;
      case 2:
        return BLACKLIST;
      default:
        return null;
    }
  }
}
