/*
 * Pairs each of the four account type constants with a fixed int code from 0 to 3; findByValue
 * returns null for any other code, including negatives.
 */
package com.belnevia.msc.openapi.pay;

import org.apache.thrift.TEnum;

/**
 * 用户帐户类型
 * 
 */
public enum TAType implements TEnum {
	WALLET(0), TRUST(1), WALLET_EMP(2), TRUST_EMP(3);

	private final int value;

	private TAType(final int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static TAType findByValue(final int value) {
		return switch (value) {
		case 0 -> WALLET;
		case 1 -> TRUST;
		case 2 -> WALLET_EMP;
		case 3 -> TRUST_EMP;
		default -> null;
		};
	}
}
