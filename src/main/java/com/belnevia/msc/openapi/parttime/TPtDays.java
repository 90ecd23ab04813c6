package com.belnevia.msc.openapi.parttime;

import org.apache.thrift.TEnum;

public enum TPtDays implements TEnum {
  ANY(0),
  ALL(1);

  private final int value;

  private TPtDays(int value) {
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
  public static TPtDays findByValue(int value) { 
    // Unknown wire values return null rather than throwing, so callers must null-check what they
    // read from the protocol.
    switch (value) {
      case 0:
        return ANY;
      case 1:
        return ALL;
      default:
        return null;
    }
  }
}
