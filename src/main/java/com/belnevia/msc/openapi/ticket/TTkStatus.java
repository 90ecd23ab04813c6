/*
 * Maps codes 0 to 2 to three status constants and back; findByValue yields null for any other
 * integer, such as 3 or -1.
 */
package com.belnevia.msc.openapi.ticket;

import org.apache.thrift.TEnum;

public enum TTkStatus
  implements TEnum
{
  OPEN(0), 
  FULL(1), 
  CLOSE(2);

  private final int value;

  private TTkStatus(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return this.value;
  }

  public static TTkStatus findByValue(int value)
  {
    switch (value)
    {
    case 0:
      return OPEN;
    case 1:
      return FULL;
    case 2:
      return CLOSE;
    }
    return null;
  }
}
