/*
 * Order lifecycle states with fixed integer codes 0 to 5 used on the wire; findByValue maps a code
 * back to its state.
 */
package com.belnevia.msc.openapi.mall;

import org.apache.thrift.TEnum;

public enum TPdOrderStatus implements TEnum
{
  /**
   * 已下单
   */
  ORDERED(0),
  /**
   * 已支付
   */
  PAYED(1),
  /**
   * 已发货
   */
  DELIVERED(2),
  /**
   * 已完成
   */
  COMPLETED(3),
  /**
   * 退款中
   */
  REFUNDING(4),
  /**
   * 已关闭
   */
  CLOSED(5);

  private final int value;

  TPdOrderStatus(int value) { this.value = value; }



  public int getValue() { return this.value; }


  public static TPdOrderStatus findByValue(int value) { 
    switch (value)
    {
      case 0:
        return ORDERED;
      case 1:
        return PAYED;
      case 2:
        return DELIVERED;
      case 3:
        return COMPLETED;
      case 4:
        return REFUNDING;
      case 5:
        return CLOSED;
      default:
        // Codes outside 0 to 5 give null, so TPdOrder.read leaves the status null.
        return null;
    }
  }
}
