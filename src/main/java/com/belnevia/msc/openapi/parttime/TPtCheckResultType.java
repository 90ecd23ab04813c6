/*
 * Result types with fixed wire integers 0 to 3. findByValue maps an integer back to its constant
 * and returns null for any other value, so callers must handle null.
 */
package com.belnevia.msc.openapi.parttime;

import org.apache.thrift.TEnum;

public enum TPtCheckResultType implements TEnum{
	NONE(0),
	REDPACK(1),
	CREDIT(2),
	COUPON(3);
	
	private final int value;
	
	private TPtCheckResultType(int value) {
	    this.value = value;
	}
	
	public int getValue() {
	    return value;
	}
	
	public static TPtCheckResultType findByValue(int value) { 
	    switch (value) {
	    case 0:
	    	return NONE;
	    case 1:
	    	return REDPACK;
	    case 2:
	    	return CREDIT;
	    case 3:
	    	return COUPON;
	    default:
	    	return null;
		}
	}
}
