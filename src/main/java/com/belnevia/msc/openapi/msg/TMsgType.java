/*
 * Maps message types to the integer codes used on the wire and back.
 */
package com.belnevia.msc.openapi.msg;

import org.apache.thrift.TEnum;

public enum TMsgType implements TEnum {
  PUB(0),
  PRIV(1),
  EMP(2),
  ;

  private final int value;

  private TMsgType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Unknown codes, e.g. 3, return null rather than throwing.
   */
  public static TMsgType findByValue(int value) {
    switch(value){
      case 0:
        return PUB;
      case 1:
        return PRIV;
      case 2:
        return EMP;
      default:
        return null;
    }
  }
}
