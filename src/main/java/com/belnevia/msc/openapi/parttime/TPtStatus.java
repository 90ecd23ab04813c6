/*
 * Pairs each status constant with a fixed int code for Thrift and maps codes back; findByValue
 * returns null for any code outside 0 to 3.
 */
package com.belnevia.msc.openapi.parttime;

import org.apache.thrift.TEnum;

/**
 * 兼职状态
 * 
 */
public enum TPtStatus implements TEnum {
	OPEN(0), FULL(1), CLOSE(2), PRE_OPEN(3);

	private final int value;

	private TPtStatus(final int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static TPtStatus findByValue(final int value) {
		return switch (value) {
		case 0 -> OPEN;
		case 1 -> FULL;
		case 2 -> CLOSE;
		case 3 -> PRE_OPEN;
		default -> null;
		};
	}
}
