package com.belnevia.msc.openapi.feed;

import org.apache.thrift.TEnum;

/**
 * The constants map to fixed wire ints 0 to 5. Renumbering them would change how already-encoded
 * values decode.
 */
public enum TFeedType implements TEnum {
  ME(0),
  WITH_ME(1),
  FRIEND(2),
  PUBLIC(3),
  HOT(4),
  FAV(5);

  private final int value;

  private TFeedType(int value) {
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
  public static TFeedType findByValue(int value) { 
    // Any int outside 0 to 5 yields null, so callers must check the result before use.
    switch (value) {
      case 0:
        return ME;
      case 1:
        return WITH_ME;
      case 2:
        return FRIEND;
      case 3:
        return PUBLIC;
      case 4:
        return HOT;
      case 5:
        return FAV;
      default:
        return null;
    }
  }
}
