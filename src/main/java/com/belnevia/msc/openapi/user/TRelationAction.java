/*
 * Lists four relation actions with wire integers 0 to 3; getValue() supplies the Thrift value, and
 * findByValue reverses it, returning null outside that range.
 */
package com.belnevia.msc.openapi.user;

import org.apache.thrift.TEnum;

public enum TRelationAction implements TEnum {
	/** 关注 */
	FOLLOW(0),
	/** 取消关注 */
	UN_FOLLOW(1),
	/** 屏蔽 */
	BAN(2),
	/** 取消屏蔽 */
	UN_BAN(3);

	private final int value;

	private TRelationAction(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static TRelationAction findByValue(int value) {

		switch (value) { case 0:
			return FOLLOW;
         case 1:
			return UN_FOLLOW;
         case 2:
			return BAN;
         case 3:

			return UN_BAN;
         default:

			return null;
		}
	}
}
