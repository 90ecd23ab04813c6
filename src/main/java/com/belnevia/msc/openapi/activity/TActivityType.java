/*
 * Lists the activity filters with the fixed integers used on the wire; getValue gives the number
 * and findByValue maps it back.
 */
package com.belnevia.msc.openapi.activity;

import org.apache.thrift.TEnum;

public enum TActivityType implements TEnum
{
	ALL(0), TODAY(1), TO_BEGIN(2), ENDED(3);

	private final int	value;

	private TActivityType(int value)
	{
		this.value = value;
	}

	@Override
	public int getValue()
	{
		return value;
	}

	public static TActivityType findByValue(int value)
	{
		switch (value)
		{
		case 0:
			return ALL;
		case 1:
			return TODAY;
		case 2:
			return TO_BEGIN;
		case 3:
			return ENDED;
		default:
			// Any other number yields null rather than an exception.
			return null;
		}
	}
}
