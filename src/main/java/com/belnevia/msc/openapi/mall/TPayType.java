package com.belnevia.msc.openapi.mall;

import org.apache.thrift.TEnum;

/**
 * The numbers 0 and 1 are what travel on the wire, and peers rely on them.
 */
public enum TPayType implements TEnum {
  /**
    * online payment
    */
  ONLINE(0),

  /**
    * offline payment
    */
  OFFLINE(1);

  private final int value;

  private TPayType(int value) {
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
  public static TPayType findByValue(int value) { 
    // Any other int returns null, so callers must handle null. A new constant needs its own case
    // here.
    switch (value) {
      case 0:
        return ONLINE;
      case 1:
        return OFFLINE;
      default:
        return null;
    }
  }
}
