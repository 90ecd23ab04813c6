package com.belnevia.msc.openapi.comment;

import org.apache.thrift.TEnum;

public enum TCType
    implements TEnum
{

  /**
   * 评论
   * 
   */
  COMMENT(0),

  /**
   * 评分
   * 
   */
  RATE(1),

  /**
   * 举报
   * 
   */
  TIPOFF(2)
  ;

  private final int value;

  private TCType(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static TCType findByValue(int value) { 
    // Codes outside 0 to 2 return null instead of throwing, so a TComment read with an unknown
    // type code ends up with a null type.
    switch (value) {
      case 0:
        return COMMENT;
      case 1:
        return RATE;
      case 2:
        return TIPOFF;
      default:
        return null;
    }
  }
}
