package com.belnevia.msc.openapi.pay;

import org.apache.thrift.TEnum;

/**
 * Transaction status codes, numbered 0 to 12 in declaration order. The numbers, not the ordinals,
 * are the encoded form, so they must not be renumbered.
 */
public enum TTStatus implements TEnum {
  COMPLETED(0),
  AUDITING(1),
  PENDING(2),
  FREEZING(3),
  CANCELED(4),
  CLOSED(5),
  DISABLED(6),
  DELETED(7),
  CHARGEING(8),
  PAYING(9),
  PAYED(10),
  REFUNDING(11),
  REFUNDED(12);

  private final int value;

  private TTStatus(int value) {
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
  public static TTStatus findByValue(int value) { 
    switch (value) {
      case 0:
        return COMPLETED;
      case 1:
        return AUDITING;
      case 2:
        return PENDING;
      case 3:
        return FREEZING;
      case 4:
        return CANCELED;
      case 5:
        return CLOSED;
      case 6:
        return DISABLED;
      case 7:
        return DELETED;
      case 8:
        return CHARGEING;
      case 9:
        return PAYING;
      case 10:
        return PAYED;
      case 11:
        return REFUNDING;
      case 12:
        return REFUNDED;
      default:
        // Any number outside 0 to 12 yields null instead of throwing.
        return null;
    }
  }
}
