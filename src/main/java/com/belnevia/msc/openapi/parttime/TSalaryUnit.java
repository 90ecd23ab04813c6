/*
 * Pairs each of the four unit constants with a fixed int code for Thrift and maps codes back;
 * findByValue returns null outside 0 to 3.
 */
package com.belnevia.msc.openapi.parttime;

import org.apache.thrift.TEnum;

/**
 * 工资计算时间单位
 * 
 */
public enum TSalaryUnit implements TEnum {
	HOUR(0), DAY(1), MONTH(2), UNIT(3);

	private final int value;

	private TSalaryUnit(final int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static TSalaryUnit findByValue(final int value) {
		return switch (value) {
		case 0 -> HOUR;
		case 1 -> DAY;
		case 2 -> MONTH;
		case 3 -> UNIT;
		default -> null;
		};
	}
}
