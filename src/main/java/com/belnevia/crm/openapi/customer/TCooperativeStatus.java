package com.belnevia.crm.openapi.customer;

import org.apache.thrift.TEnum;

/**
 * Each value is the integer written on the wire; renumbering breaks existing encoded data.
 */
public enum TCooperativeStatus implements TEnum {
  UNCOOPERATION(0), 
  NORMAL(1), 
  CLEARING(2), 
  FULL_CTL(3); 

  private final int value;

  private TCooperativeStatus(int value) {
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
  public static TCooperativeStatus findByValue(int value) { 
    // Unknown codes return null rather than throwing.
    switch (value) {
      case 0:
        return UNCOOPERATION;
      case 1:
        return NORMAL;
      case 2:
        return CLEARING;
      case 3:
        return FULL_CTL;
      default:
        return null;
    }
  }
}
