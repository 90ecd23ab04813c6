/*
 * Pairs the three constants A, B and C with wire codes 0, 1 and 2; findByValue returns null for
 * any other code.
 */
package com.belnevia.msc.openapi.parttime;

import org.apache.thrift.TEnum;

/**
 * 兼职类型
 * 
 */
public enum TPtType implements TEnum {
	A(0), B(1), C(2);

	private final int value;

	private TPtType(final int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static TPtType findByValue(final int value) {
		return switch (value) {
		case 0 -> A;
		case 1 -> B;
		case 2 -> C;
		default -> null;
		};
	}
}
