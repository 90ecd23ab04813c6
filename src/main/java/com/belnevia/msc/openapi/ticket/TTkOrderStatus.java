/*
 * Maps order status codes 0 to 4 to enum constants and back; findByValue returns null for any
 * other code, which callers must handle.
 */
package com.belnevia.msc.openapi.ticket;

import org.apache.thrift.TEnum;

public enum TTkOrderStatus
  implements TEnum
{
  GOT(0), 
  USED(1), 
  CANCEL(2), 
  REJECT(3), 
  RATED(4);

  private final int value;

  private TTkOrderStatus(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return this.value;
  }

  public static TTkOrderStatus findByValue(int value)
  {
    switch (value)
    {
    case 0:
      return GOT;
    case 1:
      return USED;
    case 2:
      return CANCEL;
    case 3:
      return REJECT;
    case 4:
      return RATED;
    }
    return null;
  }
}
