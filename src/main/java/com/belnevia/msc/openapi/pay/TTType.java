package com.belnevia.msc.openapi.pay;

import org.apache.thrift.TEnum;

/**
 * Transaction kinds, numbered 0 to 5. The numbers are the encoded form and must stay fixed.
 */
public enum TTType implements TEnum {
  INCOME(0),
  PAY(1),
  WITHDRAW(2),
  CHARGE(3),
  REFUND(4),
  TRANSFER(5);

  private final int value;

  private TTType(int value) {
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
   * @return null if the value is not found.
   */
  public static TTType findByValue(int value) { 
    switch (value) {
      case 0:
        return INCOME;
      case 1:
        return PAY;
      case 2:
        return WITHDRAW;
      case 3:
        return CHARGE;
      case 4:
        return REFUND;
      case 5:
        return TRANSFER;
      default:
        // Any number outside 0 to 5 yields null, so callers must check the result.
        return null;
    }
  }
}
