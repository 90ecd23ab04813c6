package com.belnevia.msc.openapi.employer;

import org.apache.thrift.TEnum;

public enum TEmCreditRank implements TEnum {
    /**
    * 及格
    */
    NORMAL(0),
    /**
    * 真实
    */
    REAL(1),
    /**
    * 诚信
    */
    TRUST(2);

  private final int value;

  private TEmCreditRank(int value) {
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
  public static TEmCreditRank findByValue(int value) { 
    // Each case must match the constructor argument above. An unknown number returns null, so
    // callers must check for it.
    switch (value) {
      case 0:
        return NORMAL;
      case 1:
        return REAL;
      case 2:
        return TRUST;
      default:
        return null;
    }
  }
}
