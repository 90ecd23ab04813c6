package com.belnevia.msc.openapi.pay;

import org.apache.thrift.TEnum;

/**
 * These numbers, not the ordinals, are what withdraw, charge and pay put on the wire. Existing
 * values must stay fixed when constants are added.
 */
public enum TTChannel implements TEnum {
  TXBB(0),
  ALIPAY(1),
  WEIXIN(2),
  UNIONPAY(3),
  ALIPAY_WAP(4),
  WEIXIN_PUB(5),
  UNIONPAY_WAP(6);

  private final int value;

  private TTChannel(int value) {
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
  public static TTChannel findByValue(int value) { 
    switch (value) {
      case 0:
        return TXBB;
      case 1:
        return ALIPAY;
      case 2:
        return WEIXIN;
      case 3:
        return UNIONPAY;
      case 4:
        return ALIPAY_WAP;
      case 5:
        return WEIXIN_PUB;
      case 6:
        return UNIONPAY_WAP;
      default:
        // An unknown number yields null rather than an exception, so callers must check the
        // result.
        return null;
    }
  }
}
