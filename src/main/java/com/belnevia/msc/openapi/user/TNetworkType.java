package com.belnevia.msc.openapi.user;

import org.apache.thrift.TEnum;

/**
 * Each constant carries the integer sent on the wire, so those numbers must stay fixed even if the
 * declaration order changes.
 */
public enum TNetworkType implements TEnum {
  WIFI(0),

  G2(1),

  G3(2),

  G4(3);

  private final int value;

  TNetworkType(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  @Override
  public int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static TNetworkType findByValue(int value) { 
    // Any value outside 0 to 3, such as 4 or -1, yields null.
    switch (value) {
      case 0:
        return WIFI;
      case 1:
        return G2;
      case 2:
        return G3;
      case 3:
        return G4;
      default:
        return null;
    }
  }
}
