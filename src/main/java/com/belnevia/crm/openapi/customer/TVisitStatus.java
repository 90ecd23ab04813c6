package com.belnevia.crm.openapi.customer;

import org.apache.thrift.TEnum;

/**
 * 拜访状态
 */
public enum TVisitStatus implements TEnum {
	/**
	 * 计划
	 */
	PLANNED(0),
	/**
	 * 正在拜访
	 */
	VISITING(1),
	/**
	 * 签到完成
	 */
	CHECKIN(2),
	/**
	 * 拜访完成
	 */
	COMPLETED(3);

	private final int value;

	private TVisitStatus(int value) {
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
	public static TVisitStatus findByValue(int value) { 
		// Maps the wire integer back to a status. Any value outside 0 to 3, such as 4, yields
		// null, so callers must check for it.
		switch (value) {
			case 0:
				return PLANNED;
			case 1:
				return VISITING;
			case 2:
				return CHECKIN;
			case 3:
				return COMPLETED;
			default:
				return null;
		}
	}
}
