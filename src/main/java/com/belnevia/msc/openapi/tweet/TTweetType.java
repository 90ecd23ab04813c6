/*
 * Maps each tweet type to the int code used on the wire, for example HOT to 3.
 */
package com.belnevia.msc.openapi.tweet;

import org.apache.thrift.TEnum;

public enum TTweetType implements TEnum
{
	ALL(0),
	ME(1),
	FRIEND(2),
	HOT(3),
	;

	private final int value;

	private TTweetType(int value)
	{
		this.value = value;
	}

	@Override
	public int getValue()
	{
		return value;
	}

	/**
	 * Reverse of getValue; an unknown code such as 7 yields null instead of throwing.
	 */
	public static TTweetType findByValue(int value)
	{
		switch (value)
		{
			case 0:
				return ALL;
			case 1:
				return ME;
			case 2:
				return FRIEND;
			case 3:
				return HOT;
			default:
				return null;
		}
	}

}
