package com.belnevia.msc.openapi.crm;

public enum TQueryType implements org.apache.thrift.TEnum {
  DELAY(0),
  MORE(1);

  private final int value;

  private TQueryType(int value) {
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
  public static TQueryType findByValue(int value) { 
    // Any value other than 0 or 1 yields null; readers store that null, and write then leaves the
    // field out.
    switch (value) {
      case 0:
        return DELAY;
      case 1:
        return MORE;
      default:
        return null;
    }
  }
}
