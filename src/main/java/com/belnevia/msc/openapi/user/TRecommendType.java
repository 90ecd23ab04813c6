/*
 * Lists five recommendation types with fixed wire integers 0 to 4; getValue() gives the integer
 * sent over Thrift, and findByValue maps it back, returning null for any other number.
 */
package com.belnevia.msc.openapi.user;

import org.apache.thrift.TEnum;

public enum TRecommendType implements TEnum {
	/** 定点推荐 */
	POINT(0),
	/** 活跃推荐 */
	ACTIVE(1),
	/** 关系推荐 */
	RELATION(2),
	/** 附近推荐 */
	NEARBY(3),
	/** 同校推荐 */
	AT(4);

	private final int value;

	private TRecommendType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static TRecommendType findByValue(int value) {

		switch (value) { case 0:
			return POINT;
         case 1:
			return ACTIVE;
         case 2:
			return RELATION;
         case 3:
			return NEARBY;
         case 4:

			return AT;
         default:

			return null;
		}
	}
}
