package com.belnevia.crm.openapi.customer;

import org.apache.thrift.TEnum;

public enum TVisitType implements TEnum {
	/**
	 * 延长还款期限
	 */
	EXTEND_JOBS(0),
	/**
	 * 还款提醒
	 */
	REMIND_REPAYMENT(1),
	/**
	 * 签约借款合同
	 */
	SIGN_CONTRACT(2);

	private final int value;

	private TVisitType(int value) {
		this.value = value;
	}

	/**
	 * Get the integer value of this enum value, as defined in the Thrift IDL.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Find a the enum type by its integer value, as defined in the Thrift IDL.
	 * @return null if the value is not found.
	 */
	public static TVisitType findByValue(int value) { 
		// Maps the wire integer back to a type. Values outside 0 to 2, such as 3, yield null
		// rather than throwing.
		switch (value) {
			case 0:
				return EXTEND_JOBS;
			case 1:
				return REMIND_REPAYMENT;
			case 2:
				return SIGN_CONTRACT;
			default:
				return null;
		}
	}
}
