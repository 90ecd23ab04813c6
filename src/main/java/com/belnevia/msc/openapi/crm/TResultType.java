package com.belnevia.msc.openapi.crm;

public enum TResultType implements org.apache.thrift.TEnum {
  DONE(0),
  NEXT_TIME(1),
  FAILED(2);

  private final int value;

  private TResultType(int value) {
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
  public static TResultType findByValue(int value) { 
    // Any value other than 0, 1 or 2 yields null; TVisit.read stores that null, so a rewritten
    // visit omits its result type.
    switch (value) {
      case 0:
        return DONE;
      case 1:
        return NEXT_TIME;
      case 2:
        return FAILED;
      default:
        return null;
    }
  }
}
