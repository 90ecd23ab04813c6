package com.belnevia.msc.openapi.parttime;

import org.apache.thrift.TEnum;

/**
 * The numbers, not the declaration order, travel on the wire, so keep them stable and unique.
 * Values below 0 or above 12 come back from findByValue as null, so an unfamiliar status reads as
 * absent.
 */
public enum TPtOrderStatus implements TEnum {
  JOIN(0),
  CANCEL(1),
  WORKED(2),
  REJECT(3),
  RATED(4),
  CONFIRM(5),
  WORKING(6),
  INT_PASS(7),
  INT_FAIL(8),
  INT_NOT(9),
  WORK_NOT(10),
  ACK(11),
  CLEARED(12);

  private final int value;

  private TPtOrderStatus(int value) {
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
  public static TPtOrderStatus findByValue(int value) { 
    switch (value) {
      case 0:
        return JOIN;
      case 1:
        return CANCEL;
      case 2:
        return WORKED;
      case 3:
        return REJECT;
      case 4:
        return RATED;
      case 5:
        return CONFIRM;
      case 6:
        return WORKING;
      case 7:
        return INT_PASS;
      case 8:
        return INT_FAIL;
      case 9:
        return INT_NOT;
      case 10:
        return WORK_NOT;
      case 11:
        return ACK;
      case 12:
        return CLEARED;
      default:
        return null;
    }
  }
}
